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

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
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
    Flowable<RechargeListBean> getVipRechargeList();


    /**
     * 充值协议
     */
    @GET("app/rechargeAgreement")
    Flowable<IntegralRuleBean> getRechargeAgreement();


    /**
     * 会员充值 支付宝
     */
    @POST("app/addUserVipRechargeOrder")
    Flowable<AliPayBean> addUserVipRechargeOrderForAlipay(@Query("month") int month,
                                                     @Query("payType") int payType,
                                                     @Query("payMoney") String payMoney,
                                                     @Query("rechargeId") int rechargeId,
                                                     @Query("integralCount") String integralCount
    );


    /**
     * 会员充值 微信
     */
    @POST("app/addUserVipRechargeOrder")
    Flowable<WeixinPayBean> addUserVipRechargeOrderForWeixin(@Query("month") int month,
                                                        @Query("payType") int payType,
                                                        @Query("payMoney") String payMoney,
                                                        @Query("rechargeId") int rechargeId,
                                                        @Query("integralCount") String integralCount
    );


    /**
     * 充值订单列表
     */
    @GET("app/getUserVipRechargeOrderList")
    Flowable<RechargeOrderListBean> getUserVipRechargeOrderList(@Query("page") int page,
                                                           @Query("pageSize") int pageSize);
    /**------------------- 学校阅览室 接口-------------------**/

    /**
     * 学校阅览室 广告列表
     */
    @GET("app/getSchoolRoomAdList")
    Flowable<SchoolRoomAdListBean> getSchoolRoomAdList();


    /**
     * 学校阅览室 期刊列表
     */
    @GET("app/getSchoolRoomPeriodicalList")
    Flowable<SchoolRoomPeriodicalListBean> getSchoolRoomPeriodicalList(@Query("page") int page,
                                                                  @Query("pageSize") int pageSize);


    /**
     * 学校阅览室 详情
     */
    @GET("app/getSchoolRoomDetail")
    Flowable<SchoolRoomDetailBean> getSchoolRoomDetail(@Query("periodicalId") int periodicalId);


    /**
     * 获取学校阅览室的评论列表
     */
    @GET("app/getSchoolRoomPingList")
    Flowable<ArticlePingListBean> getSchoolRoomPingList(@Query("page") int page,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("articleId") int articleId);


    /**
     * 学校阅览室 评论点赞
     */
    @POST("app/addSchoolRoomPingZan")
    Flowable<CommonInfo> addSchoolRoomPingZan(@Query("pingId") int pingId);


    /**
     * 学校阅览室 取消评论点赞
     */
    @POST("app/delSchoolRoomPingZan")
    Flowable<CommonInfo> delSchoolRoomPingZan(@Query("pingId") int pingId);


    /**
     * 学校阅览室 添加评论
     */
    @POST("app/addSchoolRoomPingList")
    Flowable<CommonInfo> addSchoolRoomPingList(@Query("articleId") int articleId, @Query("content") String content);


    /**
     * 学校阅览室 取消回复点赞
     */
    @POST("app/delSchoolRoomReplyZan")
    Flowable<CommonInfo> delSchoolRoomReplyZan(@Query("replyId") int replyId);


    /**
     * 学校阅览室 回复点赞
     */
    @POST("app/addSchoolRoomReplyZan")
    Flowable<CommonInfo> addSchoolRoomReplyZan(@Query("replyId") int replyId);


    /**
     * 学校阅览室 阅读计数
     */
    @POST("app/addSchoolRoomReadNum")
    Flowable<CommonInfo> addSchoolRoomReadNum(@Query("articleId") int articleId);


    /**
     * 学校阅览室 点赞数 (收藏)
     */
    @POST("app/addCollectionSchoolRoom")
    Flowable<CommonInfo> addCollectionSchoolRoom(@Query("periodicalId") int periodicalId);


    /**
     * 学校阅览室 取消点赞数 (取消收藏)
     */
    @POST("app/delCollectionSchoolRoom")
    Flowable<CommonInfo> delCollectionSchoolRoom(@Query("periodicalId") int periodicalId);

    /**
     * 获取用户学校阅览室列表
     */
    @GET("app/getUserSchoolRoomList")
    Flowable<UserArticleListBean> getUserSchoolRoomList(@Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * 学校阅览室 添加评论回复
     */
    @POST("app/addSchoolRoomReply")
    Flowable<CommonInfo> addSchoolRoomReply(@Query("articleId") int articleId, @Query("pingId") int pingId, @Query("replyContent") String replyContent);

    /**
     * 学校阅览室 添加评论点评
     */
    @POST("app/addSchoolRoomAgainReply")
    Flowable<CommonInfo> addSchoolRoomAgainReply(@Query("articleId") int articleId,
                                            @Query("pingId") int pingId,
                                            @Query("replyContent") String replyContent,
                                            @Query("targetReplyId") int replyId,
                                            @Query("targetUserId") int userId);


    /**------------------- 报刊 接口-------------------**/

    /**
     * 首页
     */
    @GET("app/main")
    Flowable<MainBean> getMain();


    /**
     * 报刊检索
     */
    @GET("app/periodicalSearchList")
    Flowable<SearcherListBean> periodicalSearchList(@Query("page") int page,
                                               @Query("pageSize") int pageSize,
                                               @Query("title") String title);


    /**
     * 报刊热门检索
     */
    @GET("app/periodicalSearch")
    Flowable<HotSearcherBean> periodicalSearch();


    /**
     * 期刊文章 点赞数 (收藏)
     */
    @POST("app/addUserPeriodicalArticle")
    Flowable<CommonInfo> addUserPeriodicalArticle(@Query("articleId") int articleId);


    /**
     * 期刊文章 取消点赞数 (收藏)
     */
    @POST("app/delPeriodicalArticle")
    Flowable<CommonInfo> delPeriodicalArticle(@Query("articleId") int articleId);


    /**
     * 期刊文章 点评论点赞
     */
    @POST("app/addPeriodicalArticlePingZan")
    Flowable<CommonInfo> addPeriodicalArticlePingZan(@Query("pingId") int pingId);


    /**
     * 期刊文章 取消点评论点赞
     */
    @POST("app/delPeriodicalArticlePingZan")
    Flowable<CommonInfo> delPeriodicalArticlePingZan(@Query("pingId") int pingId);


    /**
     * 期刊文章 点回复的评论点赞
     */
    @POST("app/addPeriodicalArticleReplyZan")
    Flowable<CommonInfo> addPeriodicalArticleReplyZan(@Query("replyId") int replyId);


    /**
     * 期刊文章 取消点回复的评论点赞
     */
    @POST("app/delPeriodicalArticleReplyZan")
    Flowable<CommonInfo> delPeriodicalArticleReplyZan(@Query("replyId") int replyId);


    /**
     * 期刊文章 添加评论点评
     */
    @POST("app/addPeriodicalArticleAgainReply")
    Flowable<CommonInfo> addPeriodicalArticleAgainReply(@Query("articleId") int articleId,
                                                   @Query("pingId") int pingId,
                                                   @Query("replyContent") String replyContent,
                                                   @Query("targetReplyId") int replyId,
                                                   @Query("targetUserId") int userId);


    /**
     * 期刊文章 添加评论
     */
    @POST("app/addPeriodicalArticlePingList")
    Flowable<CommonInfo> addPeriodicalArticlePingList(@Query("articleId") int articleId,
                                                 @Query("content") String content);


    /**
     * 期刊文章 添加评论回复
     */
    @POST("app/addPeriodicalArticleReply")
    Flowable<CommonInfo> addPeriodicalArticleReply(@Query("articleId") int articleId,
                                              @Query("pingId") int pingId,
                                              @Query("replyContent") String replyContent,
                                              @Query("targetUserId") int userId);


    /**
     * 获取文章详情所对应的评论列表
     */
    @GET("app/getPeriodicalArticlePingList")
    Flowable<PeriodicalArticlePingBean> getPeriodicalArticlePingList(@Query("page") int page,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("articleId") int articleId);


    /**
     * 期刊文章 详情
     */
    @GET("app/getPeriodicalArticleDetail")
    Flowable<PeriodicalArticleDetailBean> getPeriodicalArticleDetail(@Query("articleId") int articleId);


    /**
     * 期刊详情
     */
    @GET("app/getPeriodicalArticleDetailList")
    Flowable<PeriodicalArticleDetailListBean> getPeriodicalArticleDetailList(@Query("periodicalId") int periodicalId);


    /**
     * 获取期刊文章列表
     */
    @GET("app/getPeriodicalAriticleByAndrio")
    Flowable<PeriodicalAriticleListBean> getPeriodicalArticleList(@Query("periodicalId") int periodicalId);


    /**
     * 获取所有期刊列表
     */
    @GET("app/getPeriodicalList")
    Flowable<AllPeriodicalListBean> getPeriodicalList();


    /**
     * 按年份获取期刊列表
     */
    @GET("app/getPeriodicalAllList")
    Flowable<PeriodicalAllListBean> getPeriodicalAllList(@Query("year") String year);


    /**
     * 获取所有期刊对应年份
     */
    @GET("app/getPeriodicalYearList")
    Flowable<PeriodicalYearListBean> getPeriodicalYearList();


    /**
     * 增加期刊
     */
    @POST("app/addUserPeriodical")
    Flowable<CommonInfo> addUserPeriodical(@Query("periodicalId") int periodicalId);


    /**
     * 删除期刊
     */
    @POST("app/delUserPeriodical")
    Flowable<CommonInfo> delUserPeriodical(@Query("id") String periodicalId);


    /**
     * 期刊列表
     */
    @GET("app/getUserPeriodicalList")
    Flowable<BookShelfBean> getUserPeriodicalList();


    /**------------------- 通知 接口-------------------**/

    /**
     * 通知列表
     */
    @GET("app/getNoticeList")
    Flowable<NoticeListBean> getNoticeList(@Query("page") int page,
                                      @Query("pageSize") int pageSize,
                                      @Query("noticeType") int noticeType);


    /**
     * 通知详情
     */
    @GET("app/getNoticeDetail")
    Flowable<NoticeDetailBean> getNoticeDetail(@Query("noticeId") int noticeId);


    /**
     * 配置已读公告
     */
    @POST("app/editReadType")
    Flowable<EditReadTypeBean> editReadType(@Query("noticeId") int noticeId);

    /**------------------- 文章 接口-------------------**/

    /**
     * 文章单条详情
     */
    @GET("app/getArticleDetail")
    Flowable<ArticleDetailbean> getArticleDetail(@Query("articleId") int articleId);


    /**
     * 增加文章
     */
    @POST("app/addUserArticleList")
    Flowable<CommonInfo> addUserArticleList(@Query("articleId") int articleId);


    /**
     * 删除文章
     */
    @POST("app/delUserArticleList")
    Flowable<CommonInfo> delUserArticleList(@Query("articleId") int articleId);


    /**
     * 删除文章 id
     */
    @POST("app/delUserArticle")
    Flowable<CommonInfo> delUserArticle(@Query("id") String id);


    /**
     * 获取文章评论列表
     */
    @GET("app/getArticlePingList")
    Flowable<ArticlePingListBean> getArticlePingList(@Query("page") int page,
                                                @Query("pageSize") int pageSize,
                                                @Query("articleId") int articleId);


    /**
     * 取消文章评论点赞 pingId
     */
    @POST("app/delArticlePingZan")
    Flowable<CommonInfo> delArticlePingZan(@Query("pingId") int pingId);


    /**
     * 取消文章评论回复点赞 replyId
     */
    @POST("app/delArticleReplyZan")
    Flowable<CommonInfo> delArticleReplyZan(@Query("replyId") int replyId);


    /**
     * 文章评论点赞 pingId
     */
    @POST("app/addArticlePingZan")
    Flowable<CommonInfo> addArticlePingZan(@Query("pingId") int pingId);


    /**
     * 文章评论回复点赞 replyId
     */
    @POST("app/addArticleReplyZan")
    Flowable<CommonInfo> addArticleReplyZan(@Query("replyId") int replyId);


    /**
     * 文章添加评论
     */
    @POST("app/addArticlePingList")
    Flowable<CommonInfo> addArticlePingList(@Query("articleId") int articleId, @Query("content") String content);


    /**
     * 文章添加评论回复
     */
    @POST("app/addArticleReply")
    Flowable<CommonInfo> addArticleReply(@Query("articleId") int articleId,
                                    @Query("pingId") int pingId,
                                    @Query("replyContent") String replyContent,
                                    @Query("targetUserId") int userId);


    /**
     * 文章添加评论回复点评
     */
    @POST("app/addArticleAgainReply")
    Flowable<CommonInfo> addArticleAgainReply(@Query("articleId") int articleId,
                                         @Query("pingId") int pingId,
                                         @Query("replyContent") String replyContent,
                                         @Query("targetReplyId") int replyId,
                                         @Query("targetUserId") int userId);


    /**------------------- 公共 接口-------------------**/

    /**
     * 用户反馈列表
     */
    @GET("app/getUserPerList")
    Flowable<UserPerListBean> getUserPerList(@Query("page") int page,
                                        @Query("pageSize") int pageSize);


    /**
     * 上传文件
     */
    @Multipart
    @POST("/app/upload")
    Flowable<UploadFileBean> upload(@Part List<MultipartBody.Part> avatar);


    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("app/updatePwd")
    Flowable<CommonInfo> updatePwd(@Field("oldPwd") String oldPwd,
                              @Field("newPwd") String newPwd);


    /**
     * 用户规则
     */
    @GET("app/userRule")
    Flowable<IntegralRuleBean> getUserRule();


    /**
     * 积分规则
     */
    @GET("app/integralRule")
    Flowable<IntegralRuleBean> getIntegralRule();


    /**
     * 用户获取积分列表
     */
    @GET("app/getUserIntegralList")
    Flowable<IntegralRecordBean> getUserIntegralList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("app/updateAccount")
    Flowable<CommonInfo> updateAccount(@Query("account") String account,
                                  @Field("password") String password,
                                  @Query("code") String code);


    /**
     * 获取协议
     */
    @GET("app/agreement")
    Flowable<AgreementBean> getAgreement();


    /**
     * 获取验证码
     */
    @POST("app/sendIdentifyingCodebymobile")
    Flowable<CommonInfo> sendIdentifyingCodeByMobile(@Query("mobile") String mobile);


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app/register")
    Flowable<CommonInfo> register(@Query("account") String account,
                             @Field("password") String password,
                             @Query("code") String code);


    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("app/forgetPwd")
    Flowable<CommonInfo> forgetPwd(@Query("account") String account,
                              @Field("password") String newPassword,
                              @Query("code") String code);


    /**
     * 退出登录
     */
    @POST("app/logout")
    Flowable<CommonInfo> logout();


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/login")
    Flowable<LogInBean> login(@Query("account") String account,
                         @Field("password") String password,
                         @Query("pushId") String deviceId);


    /**
     * 获取新版信息
     */
    @GET("app/getNewPackage")
    Flowable<AppInfoBean> getNewPackage(@Query("platform") int platform);


    /**
     * 获取群信息
     */
    @GET("app/groupDetail")
    Flowable<GroupDetailBean> getGroupDetail(@Query("licence") String licence);


    /**
     * 添加群
     */
    @POST("app/addGroup")
    Flowable<CommonInfo> addGroup(@Query("licence") String licence);

    /**
     * 获取用户信息
     */
    @GET("app/getUserInfo")
    Flowable<UserInfo> getUserInfo();


    /**
     * 修改用户昵称
     */
    @POST("app/updateNickName")
    Flowable<CommonInfo> updateNickName(@Query("nickName") String nickName);


    /**
     * 修改用户头像
     */
    @POST("app/updateHeadImg")
    Flowable<CommonInfo> updateHeadImg(@Query("headImg") String headImg);


    /**
     * 获取用户签到数据
     */
    @GET("app/getUserSignList")
    Flowable<UserSignListBean> getUserSignList(@Query("signTime") String signTime);


    /**
     * 用户签到
     */
    @POST("app/addUserSign")
    Flowable<CommonInfo> addUserSign();


    /**
     * 添加统计
     */
    @POST("app/addStatistics")
    Flowable<CommonInfo> addStatistics(@Query("adId") int adId);

}
