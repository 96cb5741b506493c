package net.ellazo.client;

import com.wc.ebook.model.bean.AgreementBean;
import com.wc.ebook.model.bean.AliPayBean;
import com.wc.ebook.model.bean.AllPeriodicalListBean;
import com.wc.ebook.model.bean.AppInfoBean;
import com.wc.ebook.model.bean.ArticleDetailbean;
import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.BookShelfBean;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.EditReadTypeBean;
import com.wc.ebook.model.bean.GroupDetailBean;
import com.wc.ebook.model.bean.HotSearcherBean;
import com.wc.ebook.model.bean.IntegralRecordBean;
import com.wc.ebook.model.bean.IntegralRuleBean;
import com.wc.ebook.model.bean.LogInBean;
import com.wc.ebook.model.bean.MainBean;
import com.wc.ebook.model.bean.NoticeDetailBean;
import com.wc.ebook.model.bean.NoticeListBean;
import com.wc.ebook.model.bean.PeriodicalAllListBean;
import com.wc.ebook.model.bean.PeriodicalAriticleListBean;
import com.wc.ebook.model.bean.PeriodicalArticleDetailBean;
import com.wc.ebook.model.bean.PeriodicalArticleDetailListBean;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;
import com.wc.ebook.model.bean.PeriodicalYearListBean;
import com.wc.ebook.model.bean.RechargeListBean;
import com.wc.ebook.model.bean.RechargeOrderListBean;
import com.wc.ebook.model.bean.SchoolRoomAdListBean;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;
import com.wc.ebook.model.bean.SearcherListBean;
import com.wc.ebook.model.bean.UploadFileBean;
import com.wc.ebook.model.bean.UserArticleListBean;
import com.wc.ebook.model.bean.UserInfo;
import com.wc.ebook.model.bean.UserPerListBean;
import com.wc.ebook.model.bean.UserSignListBean;
import com.wc.ebook.model.bean.WeixinPayBean;

import g.a.c_2;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * API interface
 */

public interface ApiEndpoints {
/**------------------- 订单 接口-------------------**/

    /**
     * 获取充值列表
     */
    @GET("app/getVipRechargeList")
    c_2<RechargeListBean> getVipRechargeList();


    /**
     * 充值协议
     */
    @GET("app/rechargeAgreement")
    c_2<IntegralRuleBean> getRechargeAgreement();


    /**
     * 会员充值 支付宝
     */
    @POST("app/addUserVipRechargeOrder")
    c_2<AliPayBean> addUserVipRechargeOrderForAlipay(@Query("month") int month,
                                                     @Query("payType") int payType,
                                                     @Query("payMoney") String payMoney,
                                                     @Query("rechargeId") int id,
                                                     @Query("integralCount") String integralCount
    );


    /**
     * 会员充值 微信
     */
    @POST("app/addUserVipRechargeOrder")
    c_2<WeixinPayBean> addUserVipRechargeOrderForWeixin(@Query("month") int month,
                                                        @Query("payType") int payType,
                                                        @Query("payMoney") String payMoney,
                                                        @Query("rechargeId") int id,
                                                        @Query("integralCount") String integralCount
    );


    /**
     * 充值订单列表
     */
    @GET("app/getUserVipRechargeOrderList")
    c_2<RechargeOrderListBean> getUserVipRechargeOrderList(@Query("page") int page,
                                                           @Query("pageSize") int pageSize);
    /**------------------- 学校阅览室 接口-------------------**/

    /**
     * 学校阅览室 广告列表
     */
    @GET("app/getSchoolRoomAdList")
    c_2<SchoolRoomAdListBean> getSchoolRoomAdList();


    /**
     * 学校阅览室 期刊列表
     */
    @GET("app/getSchoolRoomPeriodicalList")
    c_2<SchoolRoomPeriodicalListBean> getSchoolRoomPeriodicalList(@Query("page") int page,
                                                                  @Query("pageSize") int pageSize);


    /**
     * 学校阅览室 详情
     */
    @GET("app/getSchoolRoomDetail")
    c_2<SchoolRoomDetailBean> getSchoolRoomDetail(@Query("periodicalId") int periodicalId);


    /**
     * 获取学校阅览室的评论列表
     */
    @GET("app/getSchoolRoomPingList")
    c_2<ArticlePingListBean> getSchoolRoomPingList(@Query("page") int page,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("articleId") int articleId);


    /**
     * 学校阅览室 评论点赞
     */
    @POST("app/addSchoolRoomPingZan")
    c_2<CommonInfo> addSchoolRoomPingZan(@Query("pingId") int pingId);


    /**
     * 学校阅览室 取消评论点赞
     */
    @POST("app/delSchoolRoomPingZan")
    c_2<CommonInfo> delSchoolRoomPingZan(@Query("pingId") int pingId);


    /**
     * 学校阅览室 添加评论
     */
    @POST("app/addSchoolRoomPingList")
    c_2<CommonInfo> addSchoolRoomPingList(@Query("articleId") int articleId, @Query("content") String content);


    /**
     * 学校阅览室 取消回复点赞
     */
    @POST("app/delSchoolRoomReplyZan")
    c_2<CommonInfo> delSchoolRoomReplyZan(@Query("replyId") int replyId);


    /**
     * 学校阅览室 回复点赞
     */
    @POST("app/addSchoolRoomReplyZan")
    c_2<CommonInfo> addSchoolRoomReplyZan(@Query("replyId") int replyId);


    /**
     * 学校阅览室 阅读计数
     */
    @POST("app/addSchoolRoomReadNum")
    c_2<CommonInfo> addSchoolRoomReadNum(@Query("articleId") int articleId);


    /**
     * 学校阅览室 点赞数 (收藏)
     */
    @POST("app/addCollectionSchoolRoom")
    c_2<CommonInfo> addCollectionSchoolRoom(@Query("periodicalId") int articleId);


    /**
     * 学校阅览室 取消点赞数 (取消收藏)
     */
    @POST("app/delCollectionSchoolRoom")
    c_2<CommonInfo> delCollectionSchoolRoom(@Query("periodicalId") int articleId);

    /**
     * 获取用户学校阅览室列表
     */
    @GET("app/getUserSchoolRoomList")
    c_2<UserArticleListBean> getUserSchoolRoomList(@Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 学校阅览室 添加评论回复
     */
    @POST("app/addSchoolRoomReply")
    c_2<CommonInfo> addSchoolRoomReply(@Query("articleId") int articleId, @Query("pingId") int pingId, @Query("replyContent") String replyContent);

    /**
     * 学校阅览室 添加评论点评
     */
    @POST("app/addSchoolRoomAgainReply")
    c_2<CommonInfo> addSchoolRoomAgainReply(@Query("articleId") int articleId,
                                            @Query("pingId") int pingId,
                                            @Query("replyContent") String replyContent,
                                            @Query("targetReplyId") int replyId,
                                            @Query("targetUserId") int userId);


    /**------------------- 报刊 接口-------------------**/

    /**
     * 首页
     */
    @GET("app/main")
    c_2<MainBean> getMain();


    /**
     * 报刊检索
     */
    @GET("app/periodicalSearchList")
    c_2<SearcherListBean> periodicalSearchList(@Query("page") int page,
                                               @Query("pageSize") int pageSize,
                                               @Query("title") String title);


    /**
     * 报刊热门检索
     */
    @GET("app/periodicalSearch")
    c_2<HotSearcherBean> periodicalSearch();


    /**
     * 期刊文章 点赞数 (收藏)
     */
    @POST("app/addUserPeriodicalArticle")
    c_2<CommonInfo> addUserPeriodicalArticle(@Query("articleId") int articleId);


    /**
     * 期刊文章 取消点赞数 (收藏)
     */
    @POST("app/delPeriodicalArticle")
    c_2<CommonInfo> delPeriodicalArticle(@Query("articleId") int articleId);


    /**
     * 期刊文章 点评论点赞
     */
    @POST("app/addPeriodicalArticlePingZan")
    c_2<CommonInfo> addPeriodicalArticlePingZan(@Query("pingId") int pingId);


    /**
     * 期刊文章 取消点评论点赞
     */
    @POST("app/delPeriodicalArticlePingZan")
    c_2<CommonInfo> delPeriodicalArticlePingZan(@Query("pingId") int pingId);


    /**
     * 期刊文章 点回复的评论点赞
     */
    @POST("app/addPeriodicalArticleReplyZan")
    c_2<CommonInfo> addPeriodicalArticleReplyZan(@Query("replyId") int replyId);


    /**
     * 期刊文章 取消点回复的评论点赞
     */
    @POST("app/delPeriodicalArticleReplyZan")
    c_2<CommonInfo> delPeriodicalArticleReplyZan(@Query("replyId") int replyId);


    /**
     * 期刊文章 添加评论点评
     */
    @POST("app/addPeriodicalArticleAgainReply")
    c_2<CommonInfo> addPeriodicalArticleAgainReply(@Query("articleId") int articleId,
                                                   @Query("pingId") int pingId,
                                                   @Query("replyContent") String replyContent,
                                                   @Query("targetReplyId") int replyId,
                                                   @Query("targetUserId") int userId);


    /**
     * 期刊文章 添加评论
     */
    @POST("app/addPeriodicalArticlePingList")
    c_2<CommonInfo> addPeriodicalArticlePingList(@Query("articleId") int articleId,
                                                 @Query("content") String content);


    /**
     * 期刊文章 添加评论回复
     */
    @POST("app/addPeriodicalArticleReply")
    c_2<CommonInfo> addPeriodicalArticleReply(@Query("articleId") int articleId,
                                              @Query("pingId") int pingId,
                                              @Query("replyContent") String replyContent,
                                              @Query("targetUserId") int userId);


    /**
     * 获取文章详情所对应的评论列表
     */
    @GET("app/getPeriodicalArticlePingList")
    c_2<PeriodicalArticlePingBean> getPeriodicalArticlePingList(@Query("page") int page,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("articleId") int articleId);


    /**
     * 期刊文章 详情
     */
    @GET("app/getPeriodicalArticleDetail")
    c_2<PeriodicalArticleDetailBean> getPeriodicalArticleDetail(@Query("articleId") int articleId);


    /**
     * 期刊详情
     */
    @GET("app/getPeriodicalArticleDetailList")
    c_2<PeriodicalArticleDetailListBean> getPeriodicalArticleDetailList(@Query("periodicalId") int periodicalId);


    /**
     * 获取期刊文章列表
     */
    @GET("app/getPeriodicalAriticleByAndrio")
    c_2<PeriodicalAriticleListBean> getPeriodicalArticleList(@Query("periodicalId") int periodicalId);


    /**
     * 获取所有期刊列表
     */
    @GET("app/getPeriodicalList")
    c_2<AllPeriodicalListBean> getPeriodicalList();


    /**
     * 按年份获取期刊列表
     */
    @GET("app/getPeriodicalAllList")
    c_2<PeriodicalAllListBean> getPeriodicalAllList(@Query("year") String year);


    /**
     * 获取所有期刊对应年份
     */
    @GET("app/getPeriodicalYearList")
    c_2<PeriodicalYearListBean> getPeriodicalYearList();


    /**
     * 增加期刊
     */
    @POST("app/addUserPeriodical")
    c_2<CommonInfo> addUserPeriodical(@Query("periodicalId") int periodicalId);


    /**
     * 删除期刊
     */
    @POST("app/delUserPeriodical")
    c_2<CommonInfo> delUserPeriodical(@Query("id") String periodicalId);


    /**
     * 期刊列表
     */
    @GET("app/getUserPeriodicalList")
    c_2<BookShelfBean> getUserPeriodicalList();


    /**------------------- 通知 接口-------------------**/

    /**
     * 通知列表
     */
    @GET("app/getNoticeList")
    c_2<NoticeListBean> getNoticeList(@Query("page") int page,
                                      @Query("pageSize") int pageSize,
                                      @Query("noticeType") int noticeType);


    /**
     * 通知详情
     */
    @GET("app/getNoticeDetail")
    c_2<NoticeDetailBean> getNoticeDetail(@Query("noticeId") int noticeId);


    /**
     * 配置已读公告
     */
    @POST("app/editReadType")
    c_2<EditReadTypeBean> editReadType(@Query("noticeId") int noticeId);

    /**------------------- 文章 接口-------------------**/

    /**
     * 文章单条详情
     */
    @GET("app/getArticleDetail")
    c_2<ArticleDetailbean> getArticleDetail(@Query("articleId") int articleId);


    /**
     * 增加文章
     */
    @POST("app/addUserArticleList")
    c_2<CommonInfo> addUserArticleList(@Query("articleId") int articleId);


    /**
     * 删除文章
     */
    @POST("app/delUserArticleList")
    c_2<CommonInfo> delUserArticleList(@Query("articleId") int articleId);


    /**
     * 删除文章 id
     */
    @POST("app/delUserArticle")
    c_2<CommonInfo> delUserArticle(@Query("id") String id);


    /**
     * 获取文章评论列表
     */
    @GET("app/getArticlePingList")
    c_2<ArticlePingListBean> getArticlePingList(@Query("page") int page,
                                                @Query("pageSize") int pageSize,
                                                @Query("articleId") int articleId);


    /**
     * 取消文章评论点赞 pingId
     */
    @POST("app/delArticlePingZan")
    c_2<CommonInfo> delArticlePingZan(@Query("pingId") int pingId);


    /**
     * 取消文章评论回复点赞 replyId
     */
    @POST("app/delArticleReplyZan")
    c_2<CommonInfo> delArticleReplyZan(@Query("replyId") int replyId);


    /**
     * 文章评论点赞 pingId
     */
    @POST("app/addArticlePingZan")
    c_2<CommonInfo> addArticlePingZan(@Query("pingId") int pingId);


    /**
     * 文章评论回复点赞 replyId
     */
    @POST("app/addArticleReplyZan")
    c_2<CommonInfo> addArticleReplyZan(@Query("replyId") int replyId);


    /**
     * 文章添加评论
     */
    @POST("app/addArticlePingList")
    c_2<CommonInfo> addArticlePingList(@Query("articleId") int articleId, @Query("content") String content);


    /**
     * 文章添加评论回复
     */
    @POST("app/addArticleReply")
    c_2<CommonInfo> addArticleReply(@Query("articleId") int articleId,
                                    @Query("pingId") int pingId,
                                    @Query("replyContent") String replyContent,
                                    @Query("targetUserId") int userId);


    /**
     * 文章添加评论回复点评
     */
    @POST("app/addArticleAgainReply")
    c_2<CommonInfo> addArticleAgainReply(@Query("articleId") int articleId,
                                         @Query("pingId") int pingId,
                                         @Query("replyContent") String replyContent,
                                         @Query("targetReplyId") int replyId,
                                         @Query("targetUserId") int userId);


    /**------------------- 公共 接口-------------------**/

    /**
     * 用户反馈列表
     */
    @GET("app/getUserPerList")
    c_2<UserPerListBean> getUserPerList(@Query("page") int page,
                                        @Query("pageSize") int pageSize);


    /**
     * 上传文件
     */
    @Multipart
    @POST("/app/upload")
    c_2<UploadFileBean> upload(@Part List<MultipartBody.Part> avatar);


    /**
     * 设置密码
     */
    @POST("app/updatePwd")
    c_2<CommonInfo> updatePwd(@Query("oldPwd") String oldPwd,
                              @Query("newPwd") String newPwd);


    /**
     * 用户规则
     */
    @GET("app/userRule")
    c_2<IntegralRuleBean> getUserRule();


    /**
     * 积分规则
     */
    @GET("app/integralRule")
    c_2<IntegralRuleBean> getIntegralRule();


    /**
     * 用户获取积分列表
     */
    @GET("app/getUserIntegralList")
    c_2<IntegralRecordBean> getUserIntegralList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 修改手机号
     */
    @POST("app/updateAccount")
    c_2<CommonInfo> updateAccount(@Query("account") String account,
                                  @Query("password") String password,
                                  @Query("code") String code);


    /**
     * 获取协议
     */
    @GET("app/agreement")
    c_2<AgreementBean> getAgreement();


    /**
     * 获取验证码
     */
    @POST("app/sendIdentifyingCodebymobile")
    c_2<CommonInfo> sendIdentifyingCodeByMobile(@Query("mobile") String mobile);


    /**
     * 注册
     */
    @POST("app/register")
    c_2<CommonInfo> register(@Query("account") String account,
                             @Query("password") String password,
                             @Query("code") String code);


    /**
     * 找回密码
     */
    @GET("app/forgetPwd")
    c_2<CommonInfo> forgetPwd(@Query("account") String account,
                              @Query("password") String newPassword,
                              @Query("code") String code);


    /**
     * 退出登录
     */
    @POST("app/logout")
    c_2<CommonInfo> logout();


    /**
     * 登录
     */
    @POST("app/login")
    c_2<LogInBean> login(@Query("account") String account,
                         @Query("password") String password,
                         @Query("pushId") String deviceId);


    /**
     * 获取新版信息
     */
    @GET("app/getNewPackage")
    c_2<AppInfoBean> getNewPackage(@Query("platform") int platform);


    /**
     * 获取群信息
     */
    @GET("app/groupDetail")
    c_2<GroupDetailBean> getGroupDetail(@Query("licence") String licence);


    /**
     * 添加群
     */
    @POST("app/addGroup")
    c_2<CommonInfo> addGroup(@Query("licence") String licence);

    /**
     * 获取用户信息
     */
    @GET("app/getUserInfo")
    c_2<UserInfo> getUserInfo();


    /**
     * 修改用户昵称
     */
    @POST("app/updateNickName")
    c_2<CommonInfo> updateNickName(@Query("nickName") String nickName);


    /**
     * 修改用户头像
     */
    @POST("app/updateHeadImg")
    c_2<CommonInfo> updateHeadImg(@Query("headImg") String headImg);


    /**
     * 获取用户签到数据
     */
    @GET("app/getUserSignList")
    c_2<UserSignListBean> getUserSignList(@Query("signTime") String signTime);


    /**
     * 用户签到
     */
    @POST("app/addUserSign")
    c_2<CommonInfo> addUserSign();


    /**
     * 添加统计
     */
    @POST("app/addStatistics")
    c_2<CommonInfo> addStatistics(@Query("adId") int adId);

}
