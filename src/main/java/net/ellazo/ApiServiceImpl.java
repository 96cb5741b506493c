/*
 * Wraps ApiEndpoints for the article and periodical-article comment, reply, Zan and user-article
 * endpoints, plus a file upload. Each method makes exactly one ApiEndpoints call and returns its
 * Flowable unchanged. The only state is the api field set by the constructor. ApiService declares
 * no methods, so callers need an ApiServiceImpl reference to reach these.
 */
package net.ellazo;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UploadFileBean;

import io.reactivex.Flowable;

import net.ellazo.client.ApiEndpoints;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiServiceImpl implements ApiService {
    /**
     * Public and not final, so it can be swapped after construction; each method reads it at call
     * time.
     */
    public ApiEndpoints api;

    /**
     * There is no null check, so a null api only fails with a NullPointerException on the first
     * method call.
     */
    public ApiServiceImpl(ApiEndpoints api) {
        this.api = api;
    }

    /**
     * Sends articleId and content as query parameters of the addArticlePingList POST, not as a
     * form body.
     */
    public Flowable<CommonInfo> commentArticle(int articleId, String content) {
        return api.addArticlePingList(articleId, content);
    }

    /**
     * The file is not read here, because RequestBody.create only wraps it; a missing or unreadable
     * path surfaces when the request body is written, not from this method.
     */
    public Flowable<UploadFileBean> uploadFile(String filePath) {
        File file = new File(filePath);

        // 表单类型必须是 multipart
        // 创建RequestBody:封装file参数
        MediaType fileType = MediaType.parse("multipart/form-data");
        RequestBody fileBody = RequestBody.create(fileType, file);
        String fileName = file.getName();
        // Builds a throwaway form body only to get a single part named file. Just its parts list
        // is kept, since the @Multipart upload method builds the outer envelope. For the path
        // photos/cover.png, the part carries the filename cover.png.
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody)
                .build().parts();

        return api.upload(parts);
    }

    public Flowable<CommonInfo> likePeriodicalArticlePing(int pingId) {
        return api.addPeriodicalArticlePingZan(pingId);
    }

    public Flowable<CommonInfo> likePeriodicalArticleReply(int replyId) {
        return api.addPeriodicalArticleReplyZan(replyId);
    }

    public Flowable<CommonInfo> addUserArticle(int articleId) {
        return api.addUserArticleList(articleId);
    }

    public Flowable<CommonInfo> addUserPeriodicalArticle(int articleId) {
        return api.addUserPeriodicalArticle(articleId);
    }

    public Flowable<CommonInfo> unlikeArticlePing(int pingId) {
        return api.delArticlePingZan(pingId);
    }

    public Flowable<CommonInfo> unlikeArticleReply(int replyId) {
        return api.delArticleReplyZan(replyId);
    }

    public Flowable<CommonInfo> unlikePeriodicalArticlePing(int pingId) {

        return api.delPeriodicalArticlePingZan(pingId);
    }

    public Flowable<CommonInfo> unlikePeriodicalArticleReply(int replyId) {

        return api.delPeriodicalArticleReplyZan(replyId);
    }


    public Flowable<CommonInfo> deleteUserArticle(int articleId) {

        return api.delUserArticleList(articleId);
    }

    public Flowable<CommonInfo> deletePeriodicalArticle(int articleId) {

        return api.delPeriodicalArticle(articleId);
    }


    public Flowable<CommonInfo> likeArticlePing(int pingId) {

        return api.addArticlePingZan(pingId);
    }

    /**
     * userId goes out as targetUserId; replyArticleReply below also sends replyId as
     * targetReplyId.
     */
    public Flowable<CommonInfo> replyArticlePing(int articleId, int pingId, String replyContent, int userId) {

        return api.addArticleReply(articleId, pingId, replyContent, userId);
    }

    public Flowable<CommonInfo> replyArticleReply(int articleId, int pingId, String replyContent, int replyId, int userId) {

        return api.addArticleAgainReply(articleId, pingId, replyContent, replyId, userId);
    }

    /**
     * Unlike deleteUserArticle, this takes a String id and calls delUserArticle, which sends it as
     * query parameter id.
     */
    public Flowable<CommonInfo> deleteUserArticleById(String id) {

        return api.delUserArticle(id);
    }

    public Flowable<CommonInfo> likeArticleReply(int replyId) {

        return api.addArticleReplyZan(replyId);
    }


    public Flowable<CommonInfo> commentPeriodicalArticle(int articleId, String content) {

        return api.addPeriodicalArticlePingList(articleId, content);
    }

    public Flowable<CommonInfo> replyPeriodicalArticle(int articleId, int pingId, String replyContent, int userId) {
        return api.addPeriodicalArticleReply(articleId, pingId, replyContent, userId);
    }


    /**
     * Same parameter mapping as replyArticleReply, but against the periodical-article endpoint.
     */
    public Flowable<CommonInfo> replyPeriodicalArticleReply(int articleId,
                                                       int pingId,
                                                       String replyContent,
                                                       int replyId,
                                                       int userId) {
        return api.addPeriodicalArticleAgainReply(articleId, pingId, replyContent, replyId, userId);
    }
}
