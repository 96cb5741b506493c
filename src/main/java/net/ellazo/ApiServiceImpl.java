package net.ellazo;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UploadFileBean;

import g.a.c_2;

import net.ellazo.client.ApiEndpoints;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import k.e0;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import okio.ByteString;

public class ApiServiceImpl implements ApiService {
    public ApiEndpoints api;

    public ApiServiceImpl(ApiEndpoints reqUtils) {
        api = reqUtils;
    }

    public c_2<CommonInfo> likeArticleBlank(int pingId, String content) {
        return api.addArticlePingList(pingId, content);
    }

    public c_2<UploadFileBean> uploadFile(String filePath) {
        File file = new File(filePath);

        String boundary = UUID.randomUUID().toString();  //边界标识

        MediaType mediaType = MultipartBody.MIXED;
        List<MultipartBody.Part> parts = new ArrayList<>();
        ByteString boundarys = ByteString.d(boundary);

        // 表单类型必须是 multipart
        MediaType formType = MultipartBody.FORM;
        if (formType == null) {
            throw new NullPointerException("type == null");
        }
        if (!formType.type.equals("multipart")) {
            throw new IllegalArgumentException("multipart != " + formType);
        }

        // 创建RequestBody:封装file参数
        MediaType fileType = MediaType.b("multipart/form-data");
        e0 fileBody = new e0(fileType, file);
        String fileName = file.getName();
        StringBuilder disposition = new StringBuilder("form-data; name=");
        MultipartBody.appendQuotedString(disposition, "file");
        if (fileName != null) {
            disposition.append("; filename=");
            MultipartBody.appendQuotedString(disposition, fileName);
        }
        MultipartBody.Part part = MultipartBody.Part.create(
                Headers.of("Content-Disposition", disposition.toString()), fileBody);
        if (part == null) {
            throw new NullPointerException("part == null");
        }
        parts.add(part);
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }

        MultipartBody cc = new MultipartBody(boundarys, formType, parts);

        List<MultipartBody.Part> part2 = cc.parts;


        return api.upload(part2);
    }

    public c_2<CommonInfo> likePeriodicalArticlePing(int pingId) {
        return api.addPeriodicalArticlePingZan(pingId);
    }

    public c_2<CommonInfo> likePeriodicalArticleReply(int replyId) {
        return api.addPeriodicalArticleReplyZan(replyId);
    }

    public c_2<CommonInfo> addUserArticle(int articleId) {
        return api.addUserArticleList(articleId);
    }

    public c_2<CommonInfo> addUserPeriodicalArticle(int articleId) {
        return api.addUserPeriodicalArticle(articleId);
    }

    public c_2<CommonInfo> deleteArticlePing(int pingId) {
        return api.delArticlePingZan(pingId);
    }

    public c_2<CommonInfo> deleteArticleReply(int replyId) {
        return api.delArticleReplyZan(replyId);
    }

    public c_2<CommonInfo> unlikePeriodicalArticlePing(int pingId) {

        return api.delPeriodicalArticlePingZan(pingId);
    }

    public c_2<CommonInfo> unlikePeriodicalArticleReply(int replyId) {

        return api.delPeriodicalArticleReplyZan(replyId);
    }


    public c_2<CommonInfo> deleteUserArticle(int articleId) {

        return api.delUserArticleList(articleId);
    }

    public c_2<CommonInfo> deletePeriodicalArticle(int articleId) {

        return api.delPeriodicalArticle(articleId);
    }


    public c_2<CommonInfo> likeArticlePing(int pingId) {

        return api.addArticlePingZan(pingId);
    }

    public c_2<CommonInfo> replyArticlePing(int articleId, int pingId, String replyContent, int userId) {

        return api.addArticleReply(articleId, pingId, replyContent, userId);
    }

    public c_2<CommonInfo> replyArticleReply(int articleId, int pingId, String replyContent, int replyId, int userId) {

        return api.addArticleAgainReply(articleId, pingId, replyContent, replyId, userId);
    }

    public c_2<CommonInfo> deleteUserArticleById(String id) {

        return api.delUserArticle(id);
    }

    public c_2<CommonInfo> likeArticleReply(int replyId) {

        return api.addArticleReplyZan(replyId);
    }


    public c_2<CommonInfo> commentPeriodicalArticle(int articleId, String content) {

        return api.addPeriodicalArticlePingList(articleId, content);
    }

    public c_2<CommonInfo> replyPeriodicalArticle(int articleId, int pingId, String replyContent, int userId) {
        return api.addPeriodicalArticleReply(articleId, pingId, replyContent, userId);
    }


    public c_2<CommonInfo> replyPeriodicalArticleReply(int articleId,
                                                       int pingId,
                                                       String replyContent,
                                                       int replyId,
                                                       int userId) {
        return api.addPeriodicalArticleAgainReply(articleId, pingId, replyContent, replyId, userId);
    }
}
