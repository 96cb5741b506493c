/*
 * Shows one school-room periodical: it reads periodicalId, articleId and cateName from the
 * launching intent, requests the periodical detail, picks a lesson video to start, and shows the
 * intro, course list and paginated comments as three ViewPager pages kept in step with a
 * RadioGroup. articleId is the shared state: it starts as the intent value, is replaced by
 * whichever lesson is chosen, and is what comment loading, replying and sharing use. So
 * showRoomDetail picks the lesson before it makes the first comment request. Comment, reply, zan
 * and favorite requests go straight to presenter.dataManager.api. Their result callbacks dismiss
 * the loading dialog and, on code 200, either reload comments from page 1 or update favoriteType.
 */
package com.wc.ebook.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;
import com.wc.ebook.view.widget.JZMediaExo;
import com.wc.ebook.view.widget.JzvdStdTinyWindow;

import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.ebook.view.SchoolRoomDetailView;
import net.ellazo.ApiServiceImpl;
import app.presenter.ArticlePingPresenter;
import app.presenter.BookmarkInfoCallback;
import app.presenter.CancelPingZanSubscriber;
import app.presenter.ReadingInfoCallback;
import app.presenter.FavoriteSubscriber;
import app.presenter.HistoryInfoCallback;
import app.presenter.ReplySubscriber;
import app.presenter.ReplyZanSubscriber;
import app.presenter.SchoolRoomDetailCallback;
import app.ui.adapter.ArticlePingAdapter;
import app.ui.adapter.SchoolRoomVideoAdapter;
import app.ui.listeners.SchoolRoomCommentListener;
import app.ui.listeners.SchoolRoomReplyListener;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.rx.RxHelper;
import app.util.CommonUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolRoomDetailActivity extends BaseActivity<ArticlePingPresenter> implements SchoolRoomDetailView {

    /**
     * -1 when the intent has no articleId, which selects the first-lesson path in showRoomDetail.
     * It is overwritten by the lesson that gets played. Sharing is offered only when it is neither
     * -1 nor 0.
     */
    public int articleId;
    /**
     * Category name from the intent. Together with articleId it selects which category and lesson
     * start playing in showRoomDetail.
     */
    public String cateName;
    public RadioGroup group;
    public RadioButton rbIntroduce;
    public RadioButton rbComment;
    public RadioButton rbCourse;
    public ImageView iv_love_school;
    public ViewPager viewPager;
    public View introduceView;
    public View courseView;
    public View commentView;
    public RecyclerView courseRecyclerView;
    public RecyclerView commentRecyclerView;
    public LinearLayout commentLayout;
    /**
     * 0 means not collected and 1 means collected. The value comes from the detail reply and
     * changes only after a 200 collect or uncollect result. onClick reads it to choose between the
     * add and delete requests.
     */
    public int favoriteType = 0;
    /**
     * A single field shared by the comment, reply, sub-reply and share sheets; opening any of them
     * replaces it. The share sheet's cancel button and the sub-reply send button dismiss whatever
     * sheet the field holds when they are clicked.
     */
    public BottomSheetDialog bottomSheetDialog;
    public List<SchoolRoomDetailBean.DataBean.ArticleListBeanX> courseList = new ArrayList<>();
    public SchoolRoomVideoAdapter courseAdapter;

    /**
     * The order is fixed at index 0 intro, 1 course, 2 comment. The RadioGroup switch and
     * onPageSelected both rely on these indices.
     */
    public List<View> pageViews = new ArrayList<>();

    /**
     * The list backing commentAdapter. A refresh result or reloadComments empties it before new
     * pages are added.
     */
    public List<ArticlePingListBean.DataBean> commentList = new ArrayList<>();
    public ArticlePingAdapter commentAdapter;

    public LinearLayout noDataLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * The 1-based comment page. A refresh and reloadComments reset it to 1, and load-more
     * increments it before the request is made.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    public TextView tvAuthor;
    public TextView tvTitle;
    public TextView introTextView;

    public JzvdStdTinyWindow jzVideo;
    /**
     * Tells showRoomPingList whether the arriving page replaces the list (true) or is appended
     * (false). Only the refresh and load-more listeners set it.
     */
    public boolean isRefresh = true;
    /**
     * Read with Bundle.getInt and no default, so it is 0 when the extra is absent. It is used for
     * the detail request and for collecting or uncollecting.
     */
    public int periodicalId;

    /**
     * The share fields are filled from the periodical in showRoomDetail and stay null until a 200
     * detail reply that has a periodical.
     */
    public String shareText;
    public String shareTitle;
    public String shareImageUrl;
    /**
     * Receives share results from every ShareSDK target in onClick. A cancel shows the same toast
     * as an error.
     */
    public PlatformActionListener shareListener =new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtil.show("分享成功", 1000);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtil.show("分享失败", 1000);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtil.show("分享失败", 1000);
        }
    };


    @Override
    public void initData() {
        //设置状态栏和导航栏样式
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true, 0.2F);
        immersionBar.init();
        // getExtras() is dereferenced for each of these extras. articleId defaults to -1 so that
        // "no preselected lesson" can be told apart from a real id.
        periodicalId = this.getIntent().getExtras().getInt("periodicalId");
        articleId = this.getIntent().getExtras().getInt("articleId",-1);
        cateName = this.getIntent().getExtras().getString("cateName");
        LayoutInflater lf = getLayoutInflater();
        // The pages are inflated with no parent. The PagerAdapter below attaches them to the
        // ViewPager and detaches them later.
        introduceView = lf.inflate(R.layout.layout_introduce, null);
        introTextView = (TextView) introduceView.findViewById(R.id.videoDesc);

        courseView = lf.inflate(R.layout.layout_course, null);
        courseRecyclerView = (RecyclerView) courseView.findViewById(R.id.videos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseRecyclerView.setLayoutManager(linearLayoutManager);
        courseAdapter = new SchoolRoomVideoAdapter(courseList);
        courseRecyclerView.setAdapter(courseAdapter);
        // status -1 only shows the loading dialog. Any other status loads the tapped lesson into
        // the player, marks it as playing and starts it.
        courseAdapter.callback = new VideoSelectCallback() {
            @Override
            public void onItemChildClick(SchoolRoomDetailBean.DataBean.ArticleListBeanX.ArticleListBean video, int status) {
                if(status == -1){
                    showLoadingDialog();
                }else {
                    dismissDialog();
                    // JZMediaExo is passed as the media engine class for this source.
                    jzVideo.setUp(video.getMultiUrl(),video.getTitle(),Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                    jzVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(activity).load(video.getImgUrl()).into(jzVideo.thumbImageView);
                    jzVideo.setType(video.getMultiType());
                    video.setPlay(true);
                    jzVideo.startVideo();
                    // articleId must be updated before reloadComments, because the reload requests
                    // comments for whatever articleId holds at that moment.
                    articleId = video.getArticleId();
                    reloadComments();
                }

            }

            @Override
            public void onCloseVideo(int position) {

            }
        };

        commentView = lf.inflate(R.layout.layout_comment, null);
        commentRecyclerView = (RecyclerView) commentView.findViewById(R.id.pingRecycleView);
        refreshLayout = (SmartRefreshLayout) commentView.findViewById(R.id.smartRefreshLayout);
        commentLayout = (LinearLayout) commentView.findViewById(R.id.comment);
        // The comment bar opens an input sheet only when logged in. Otherwise it starts
        // LogInActivity for a result with loginType 1 and request code 1.
        commentLayout.setOnClickListener((View v)-> {
                if(SetMealUtils.isLoggedIn()){
                    bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
                    bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    View v1 = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
                    final EditText editText = (EditText)v1.findViewById(R.id.comment);
                    final TextView send = (TextView)v1.findViewById(R.id.send);
                    //添加视图
                    bottomSheetDialog.setContentView(v1);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    //从父布局获取BottomSheetBehavior对象
                    BottomSheetBehavior behavior = BottomSheetBehavior.from((View) v1.getParent());
                    //手动计算LinearLayout高度
                    v1.measure(0, 0);
                    //设置弹窗弹出时的高度
                    behavior.setPeekHeight(v1.getMeasuredHeight());
                    // Sending and validating the text is left to SchoolRoomCommentListener, which
                    // gets this activity and the EditText.
                    send.setOnClickListener(new SchoolRoomCommentListener(this,editText));
                    bottomSheetDialog.show();
                }else {
                    Bundle extras = new Bundle();
                    extras.putInt("loginType", 1);
                    CommonUtils.startActivityForResultWithExtras(activity, LogInActivity.class, extras, 1);
                }

        });
        noDataLayout = (LinearLayout)commentView.findViewById(R.id.no_data);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(linearLayoutManager1);
        // The adapter is built over commentList itself, so clearing commentList and then calling
        // notifyDataSetChanged empties what is shown.
        commentAdapter = new ArticlePingAdapter(commentList);
        commentRecyclerView.setAdapter(commentAdapter);

        pageViews.add(introduceView);
        pageViews.add(courseView);
        pageViews.add(commentView);

        // Each page is a view inflated in advance. instantiateItem adds that same view and returns
        // it as the key, which is why isViewFromObject can compare by identity. destroyItem only
        // detaches the view, so it can be attached again later.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }
            // 从viewpager中移除要销毁的View
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }
            // 初始化要显示的View
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
        viewPager.setAdapter(pagerAdapter);

        // Maps tab ids to pager indices. Checked ids other than these three are ignored.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_course:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_introduce:
                        viewPager.setCurrentItem(0);

                        break;
                    case R.id.rb_comment:
                        viewPager.setCurrentItem(2);
                        break;
                }
            }
        });

        // Mirrors the page back to the tab. setChecked fires the RadioGroup listener again, but
        // that listener then asks for the page that is already showing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rbIntroduce.setChecked(true);
                        break;
                    case 1:
                        rbCourse.setChecked(true);
                        break;
                    case 2:
                        rbComment.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // In the normal screen mode back leaves the activity. In any other mode, such as
        // fullscreen, it only returns the player to the normal screen.
        jzVideo.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jzVideo.screen == Jzvd.SCREEN_NORMAL) {
                    finish();
                } else {
                    jzVideo.gotoScreenNormal();
                }
            }
        });
        // The player's list-play event only shows the loading dialog. Hiding it is left to the
        // next result callback that calls dismissDialog.
        jzVideo.setListener(new RoomListener() {
            @Override
            public void onListPlay(int position) {
                showLoadingDialog();
            }
        });
        // The loading dialog stays up until showRoomDetail dismisses it.
        showLoadingDialog();
        // The detail request runs on RxHelper's schedulers and is bound to stop at the activity's
        // DESTROY event. Its subscriber is registered with the presenter through addSubscribe.
        Flowable detailFlowable = RxHelper.applySchedulers(presenter.dataManager.api.getSchoolRoomDetail(periodicalId))
                .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        SchoolRoomDetailCallback detailSubscriber = new SchoolRoomDetailCallback(presenter, presenter.view);
        detailFlowable.subscribe(detailSubscriber);
        presenter.addSubscribe(detailSubscriber);
        // A refresh resets to page 1 and marks the result as a replacement. finishRefresh is
        // called right after the request is issued, so the spinner stops before the data arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                presenter.loadArticlePings(pageNum, pageSize,articleId);
                refreshLayout.finishRefresh();
            }
        });
        // Load-more requests the next page as an append. For example, after the first page,
        // pageNum becomes 2 and page 2 of size 10 is requested. finishLoadMore also runs before
        // the reply arrives.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isRefresh = false;
                presenter.loadArticlePings(pageNum, pageSize,articleId);
                refreshLayout.finishLoadMore();
            }
        });
        // The replyTo and zan children of a comment row both need login. When logged out,
        // onBackPressedSupport runs and then LogInActivity opens, with no result code.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same adapter instance is read as both adapter and commentAdapter, so
                // dataBean and the zan-type lookup refer to the same row.
                ArticlePingListBean.DataBean dataBean = null;
                int i = view.getId();
                if (i == R.id.replyTo) {
                    if (SetMealUtils.isLoggedIn()) {
                        dataBean = (ArticlePingListBean.DataBean) adapter.getData().get(position);
                        showReplyDialog(dataBean.getPingId(),dataBean.getUserName());
                    } else {
                        onBackPressedSupport();
                        CommonUtils.startActivity(activity, LogInActivity.class);
                    }

                } else if (i == R.id.zan) {
                    if (SetMealUtils.isLoggedIn()) {
                        // The zan type picks the request: 0 sends addSchoolRoomPingZan and 1 sends
                        // delSchoolRoomPingZan for the row's pingId. Any other value sends
                        // nothing.
                        if (adapter.getData() != null && adapter.getData().size() > 0) {
                            dataBean = (ArticlePingListBean.DataBean) adapter.getData().get(position);
                            if (commentAdapter.getData().get(position).getPingZanType() == 0) {
                                Flowable zanFlowable = RxHelper.applySchedulers(presenter.dataManager.api.addSchoolRoomPingZan(dataBean.getPingId()))
                                        .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                // The add-zan result is handled by HistoryInfoCallback, which is
                                // built with the presenter and its view like the other subscribers
                                // here.
                                HistoryInfoCallback zanSubscriber = new HistoryInfoCallback(presenter, presenter.view);
                                zanFlowable.subscribe(zanSubscriber);
                                presenter.addSubscribe(zanSubscriber);
                            } else if (commentAdapter.getData().get(position).getPingZanType() == 1) {
                                Flowable cancelZanFlowable = RxHelper.applySchedulers(presenter.dataManager.api.delSchoolRoomPingZan(dataBean.getPingId()))
                                        .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                CancelPingZanSubscriber cancelZanSubscriber = new CancelPingZanSubscriber(presenter, presenter.view);
                                cancelZanFlowable.subscribe(cancelZanSubscriber);
                                presenter.addSubscribe(cancelZanSubscriber);
                            }

                        }
                    } else {
                        onBackPressedSupport();
                        CommonUtils.startActivity(activity, LogInActivity.class);
                    }

                }
            }
        });
        // Reply-level actions from ArticlePingAdapter. Each needs login and otherwise takes the
        // same onBackPressedSupport-then-login path.
        commentAdapter.replyCallback = new ArticlePingAdapter.ArticlePingReplyCallback() {
            @Override
            public void zanReply(int replyId) {
                if (SetMealUtils.isLoggedIn()) {
                    Flowable zanReplyFlowable = RxHelper.applySchedulers(presenter.dataManager.api.addSchoolRoomReplyZan(replyId))
                            .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ReplyZanSubscriber zanReplySubscriber = new ReplyZanSubscriber(presenter, presenter.view);
                    zanReplyFlowable.subscribe(zanReplySubscriber);
                    presenter.addSubscribe(zanReplySubscriber);
                } else {
                    onBackPressedSupport();
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }

            @Override
            public void cancelReplyZan(int replyId) {
                if (SetMealUtils.isLoggedIn()) {
                    Flowable cancelReplyFlowable = RxHelper.applySchedulers(presenter.dataManager.api.delSchoolRoomReplyZan(replyId))
                            .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ReadingInfoCallback cancelReplySubscriber = new ReadingInfoCallback(presenter, presenter.view);
                    cancelReplyFlowable.subscribe(cancelReplySubscriber);
                    presenter.addSubscribe(cancelReplySubscriber);
                } else {
                    onBackPressedSupport();
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }

            @Override
            public void replyTo(int pingId, int replyId, int userId, String userName) {
                if (SetMealUtils.isLoggedIn()) {
                    showSubReplyDialog(pingId,replyId,userId,userName);
                } else {
                    onBackPressedSupport();
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }

            }
        };
    }

    /**
     * Opens a one-line reply sheet for a top-level comment. The hint shows the target's userName,
     * and the send button is handled by SchoolRoomReplyListener with pingId. measure(0, 0) uses an
     * unspecified spec, so the peek height equals the content's natural height.
     * BottomSheetBehavior.from only works after setContentView, because v1 gets its sheet parent
     * there.
     */
    public final void showReplyDialog(int pingId, String userName) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View v1 = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText editText = (EditText) v1.findViewById(R.id.comment);
        final TextView send = (TextView) v1.findViewById(R.id.send);
        //添加视图
        bottomSheetDialog.setContentView(v1);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setHint("回复"+userName);

        //从父布局获取BottomSheetBehavior对象
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) v1.getParent());
        //手动计算LinearLayout高度
        v1.measure(0, 0);
        //设置弹窗弹出时的高度
        behavior.setPeekHeight(v1.getMeasuredHeight());
        send.setOnClickListener(new SchoolRoomReplyListener(this,editText,pingId));
        bottomSheetDialog.show();
    }

    /**
     * Shows an empty list at once, then requests page 1 for the current articleId. It does not
     * touch isRefresh. Clearing commentList here means the first page lands in an empty list even
     * when isRefresh was left false by an earlier load-more.
     */
    public final void reloadComments() {
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        pageNum = 1;
        showLoadingDialog();
        presenter.loadArticlePings(pageNum, pageSize,articleId);
    }

    @Override
    public void initInjector() {
        // Reaches the data manager through casts of the activity and app components and fails
        // through checkNotNull if it is null. The presenter built from it supplies
        // presenter.dataManager.api for every direct request in this class.
        ApiServiceImpl dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new ArticlePingPresenter(dataManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_room_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the video player's current playback along with the activity. onPause pauses it.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Read-count results get no handling on this screen.
     */
    @Override
    public void onReadNumAdded(CommonInfo commonInfo) {}

    /**
     * Shared pattern for the comment and reply result callbacks: hide the loading dialog, then on code 200
     * show a success toast and reload comments from page 1; on any other code show the server's
     * message.
     */
    @Override
    public void onPingLiked(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode() == 200){
            ToastUtil.show("点赞成功",1000);
            reloadComments();
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }


    @Override
    public void onReplyReplied(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode() == 200){
            ToastUtil.show("回复成功",1000);
            reloadComments();
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }

    @Override
    public void onPingUnliked(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode() == 200){
            ToastUtil.show("点赞成功",1000);
            reloadComments();
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }

    @Override
    public void onReplyLiked(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode() == 200){
            ToastUtil.show("点赞成功",1000);
            reloadComments();
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }

    @Override
    public void onPingReplied(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode() == 200){
            ToastUtil.show("回复成功",1000);
            reloadComments();
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }

    /**
     * On success the collected state and the filled icon are set together, so the next ll_love tap
     * sends the delete request.
     */
    @Override
    public void onRoomCollected(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode()==200){
            ToastUtil.show("收藏成功",1000);
            favoriteType = 1;
            iv_love_school.setImageResource(R.mipmap.love_1);
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }

    /**
     * On success the state and the icon go back to 0 and the outline icon, so the next tap
     * collects again.
     */
    @Override
    public void onRoomUncollected(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode()==200){
            ToastUtil.show("取消收藏成功",1000);
            favoriteType = 0;
            iv_love_school.setImageResource(R.mipmap.no_love_1);
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }

    @Override
    public void onCommentSent(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode() == 200){
            ToastUtil.show("评论成功",1000);
            reloadComments();
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }

    @Override
    public void onReplyUnliked(CommonInfo commonInfo) {
        dismissDialog();
        if(commonInfo.getCode() == 200){
            ToastUtil.show("点赞成功",1000);
            reloadComments();
        }else{
            ToastUtil.show(commonInfo.getMsg(),1000);
        }
    }


    /**
     * Only a 200 reply is applied; any other code just toasts the server message. The periodical
     * block fills the header, intro, share fields and favorite state. The article list is a list
     * of categories, each holding lessons, and one lesson is chosen to load and start. Comments
     * for the final articleId are requested last, even when the list is empty, in which case
     * articleId keeps the intent value.
     */
    @Override
    public void showRoomDetail(SchoolRoomDetailBean schoolRoomDetailBean) {
        dismissDialog();
        if (schoolRoomDetailBean.getCode() == 200) {
            if(schoolRoomDetailBean.getData().getPeriodical() != null){
                tvTitle.setText(schoolRoomDetailBean.getData().getPeriodical().getTitle());
                tvAuthor.setText(schoolRoomDetailBean.getData().getPeriodical().getAuthor());
                // A favoriteType of 0 shows the outline icon. Any other value shows the filled
                // one.
                if(schoolRoomDetailBean.getData().getPeriodical().getFavoriteType() == 0){
                    iv_love_school.setImageResource(R.mipmap.no_love_1);
                }else {
                    iv_love_school.setImageResource(R.mipmap.love_1);
                }
                shareText = schoolRoomDetailBean.getData().getPeriodical().getAuthor();
                shareTitle = schoolRoomDetailBean.getData().getPeriodical().getTitle();
                shareImageUrl = schoolRoomDetailBean.getData().getPeriodical().getCoverImg();
                favoriteType = schoolRoomDetailBean.getData().getPeriodical().getFavoriteType();

                introTextView.setText(schoolRoomDetailBean.getData().getPeriodical().getIntro());
            }
            if(schoolRoomDetailBean.getData().getArticleList() != null && schoolRoomDetailBean.getData().getArticleList().size()>0){
                Log.i("cham","cateName:"+cateName);
                Log.i("cham","articleId:"+articleId);
                // With both a category name and a preselected id, that lesson is searched for.
                // Otherwise the first lesson of the first category plays.
                if(!TextUtils.isEmpty(cateName) && articleId != -1){
                    if(schoolRoomDetailBean.getData().getArticleList() != null && schoolRoomDetailBean.getData().getArticleList().size()>0){
                        // Every category whose name equals cateName is marked as playing, and each
                        // lesson inside it whose id equals articleId is loaded and started.
                        // Example: with cateName "A" and articleId 12, category "A" is marked and
                        // its lesson 12 starts. If nothing matches, no video is set up and
                        // articleId keeps the intent value.
                        for(int i=0;i<schoolRoomDetailBean.getData().getArticleList().size();i++){
                            if(schoolRoomDetailBean.getData().getArticleList().get(i).getCateName().equals(cateName)){
                                schoolRoomDetailBean.getData().getArticleList().get(i).setPlay(true);
                                for(int j=0;j<schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().size();j++){
                                    Log.i("cham","list:"+schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().get(j).getArticleId());
                                    if(schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().get(j).getArticleId() == articleId){
                                        schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().get(j).setPlay(true);

                                        jzVideo.setUp(schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().get(j).getMultiUrl(),
                                                schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().get(j).getTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                                        jzVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        Glide.with(activity).load(schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().get(j).getImgUrl()).into(jzVideo.thumbImageView);
                                        jzVideo.setType(schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().get(j).getMultiType());
                                        articleId = schoolRoomDetailBean.getData().getArticleList().get(i).getArticleList().get(j).getArticleId();
                                        jzVideo.startVideo();
                                    }

                                }
                            }
                        }
                    }
                }else {
                    // The first category may have no lessons. In that case nothing plays,
                    // articleId keeps its value, and the course list is still shown.
                    if(schoolRoomDetailBean.getData().getArticleList().get(0).getArticleList() != null && schoolRoomDetailBean.getData().getArticleList().get(0).getArticleList().size()>0){

                        jzVideo.setUp(schoolRoomDetailBean.getData().getArticleList().get(0).getArticleList().get(0).getMultiUrl(),
                                schoolRoomDetailBean.getData().getArticleList().get(0).getArticleList().get(0).getTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                        jzVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(activity).load(schoolRoomDetailBean.getData().getArticleList().get(0).getArticleList().get(0).getImgUrl()).into(jzVideo.thumbImageView);
                        jzVideo.setType(schoolRoomDetailBean.getData().getArticleList().get(0).getArticleList().get(0).getMultiType());
                        schoolRoomDetailBean.getData().getArticleList().get(0).setPlay(true);
                        schoolRoomDetailBean.getData().getArticleList().get(0).getArticleList().get(0).setPlay(true);
                        articleId = schoolRoomDetailBean.getData().getArticleList().get(0).getArticleList().get(0).getArticleId();
                        jzVideo.startVideo();
                    }
                }

                // The play flags are set on the beans before they are handed to the adapter, so
                // the chosen category and lesson appear marked in the course list.
                courseAdapter.setNewData(schoolRoomDetailBean.getData().getArticleList());
                courseAdapter.notifyDataSetChanged();
            }
            // This runs after the lesson is chosen, so the first comment page belongs to the
            // lesson that is now playing.
            presenter.loadArticlePings(pageNum, pageSize,articleId);

        } else {
            ToastUtil.show(schoolRoomDetailBean.getMsg(), 1000);
        }
    }

    /**
     * On code 200 the received comments are added to commentList, which a refresh empties
     * first. With no comments, the empty-state layout takes the place of the refresh layout, and
     * the refresh gestures are hidden along with it.
     */
    @Override
    public void showRoomPingList(ArticlePingListBean articlePingListBean) {
        dismissDialog();
        if (articlePingListBean.getCode() == 200) {
            if (isRefresh) {
                commentList.clear();
            }
            // Example: after a refresh has shown 10 comments, a load-more page of 10 with
            // isRefresh false adds to them, giving 20 rows.
            commentAdapter.addData(articlePingListBean.getData());
            commentAdapter.notifyDataSetChanged();
            // Visibility is decided from the adapter's data after the add, so an empty page
            // appended to an existing list keeps the list visible.
            if (commentAdapter.getData() == null || commentAdapter.getData().size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.show(articlePingListBean.getMsg(), 1000);
        }
    }

    /**
     * When Jzvd.backPress() reports that it handled the back action, the base onBackPressedSupport is
     * skipped.
     */
    @Override
    public void onBackPressedSupport() {
        if(Jzvd.backPress()){
            return;
        }
        // The login-redirect paths in initData also call this method before they open
        // LogInActivity.
        super.onBackPressedSupport();

    }

    /**
     * Handles the ll_love and ll_share views. Clicks on other ids do nothing.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_love) {
            // When logged out, the favorite button takes the same login-for-result route as the
            // comment bar, with loginType 1 and request code 1.
            if (SetMealUtils.isLoggedIn()) {
                // favoriteType 0 sends addCollectionSchoolRoom and 1 sends delCollectionSchoolRoom for
                // periodicalId. favoriteType itself changes only in onRoomCollected and onRoomUncollected
                // after a 200 reply.
                if(favoriteType==0){
                    showLoadingDialog();
                    Flowable favoriteFlowable = RxHelper.applySchedulers(presenter.dataManager.api.addCollectionSchoolRoom(periodicalId))
                            .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    FavoriteSubscriber favoriteSubscriber = new FavoriteSubscriber(presenter, presenter.view);
                    favoriteFlowable.subscribe(favoriteSubscriber);
                    presenter.addSubscribe(favoriteSubscriber);
                }else if(favoriteType == 1){
                    showLoadingDialog();
                    Flowable cancelFavoriteFlowable = RxHelper.applySchedulers(presenter.dataManager.api.delCollectionSchoolRoom(periodicalId))
                            .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    // The uncollect result is handled by BookmarkInfoCallback. The collect result
                    // is handled by FavoriteSubscriber.
                    BookmarkInfoCallback cancelFavoriteSubscriber = new BookmarkInfoCallback(presenter, presenter.view);
                    cancelFavoriteFlowable.subscribe(cancelFavoriteSubscriber);
                    presenter.addSubscribe(cancelFavoriteSubscriber);
                }

            } else {
                Bundle extras = new Bundle();
                extras.putInt("loginType", 1);
                CommonUtils.startActivityForResultWithExtras(activity, LogInActivity.class, extras, 1);
            }

        } else if (i == R.id.ll_share) {
            // Sharing needs a real lesson id. While articleId is -1 or 0 the share sheet is not
            // opened.
            if(articleId != -1 && articleId != 0 ){
                bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
                bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                View v1 = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
                //添加视图
                bottomSheetDialog.setContentView(v1);
                LinearLayout wechat = v1.findViewById(R.id.wechart);
                LinearLayout wechartComment = v1.findViewById(R.id.wechart_comment);
                LinearLayout qqFriend = v1.findViewById(R.id.qq);
                LinearLayout qqKongjian = v1.findViewById(R.id.qq_kongjian);
                LinearLayout sinaWeibo = v1.findViewById(R.id.copy_url);
                TextView cancle = v1.findViewById(R.id.cancle);

                // One link, built from the current articleId and a fixed path suffix, is used by
                // every share target and by the copy button.
                String url = "https://app.manager.periodical.example/schoolRoom/shares/"+articleId+"/2";
                wechat.setOnClickListener((View v2) ->{
                    // Each target builds a web-page share from the title, author text and cover
                    // image, and reports through shareListener.
                    Platform platform= ShareSDK.getPlatform(Wechat.NAME);
                    Platform.ShareParams shareParams=new Platform.ShareParams();
                    shareParams.setText(shareText);
                    shareParams.setTitle(shareTitle);
                    shareParams.setUrl(url);
                    shareParams.setImageUrl(shareImageUrl);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(shareParams);
                });
                wechartComment.setOnClickListener((View v2) ->{
                    Platform platform= ShareSDK.getPlatform(WechatMoments.NAME);
                    Platform.ShareParams shareParams=new Platform.ShareParams();
                    shareParams.setText(shareText);
                    shareParams.setTitle(shareTitle);
                    shareParams.setUrl(url);
                    shareParams.setImageUrl(shareImageUrl);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(shareParams);
                });
                qqFriend.setOnClickListener((View v2) ->{
                    Platform platform= ShareSDK.getPlatform(QQ.NAME);
                    Platform.ShareParams shareParams=new Platform.ShareParams();
                    shareParams.setText(shareText);
                    shareParams.setTitle(shareTitle);
                    // The QQ target sets the link through setTitleUrl instead of setUrl and sends
                    // no image URL.
                    shareParams.setTitleUrl(url);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(shareParams);
                });
                qqKongjian.setOnClickListener((View v2) ->{
                    Platform platform= ShareSDK.getPlatform(QZone.NAME);
                    Platform.ShareParams shareParams=new Platform.ShareParams();
                    shareParams.setText(shareText);
                    shareParams.setTitle(shareTitle);
                    shareParams.setUrl(url);
                    shareParams.setImageUrl(shareImageUrl);
                    platform.setPlatformActionListener(shareListener);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    platform.share(shareParams);
                });
                // Despite its name, this view is the copy_url item. It copies the link to the
                // clipboard and shows a toast, without any ShareSDK call.
                sinaWeibo.setOnClickListener((View v2) ->{
                    CommonUtils.copyToClipboard(activity,url);
                    ToastUtil.show("复制链接成功", 1000);
                });
                cancle.setOnClickListener((View v2) ->{
                    if(bottomSheetDialog!=null){
                        bottomSheetDialog.dismiss();
                    }
                });

                // The sheet's behavior can only be taken from v1's parent after setContentView has
                // run above.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) v1.getParent());
                //手动计算LinearLayout高度
                v1.measure(0, 0);
                //设置弹窗弹出时的高度
                behavior.setPeekHeight(v1.getMeasuredHeight());
                bottomSheetDialog.show();
            }
        }
    }

    /**
     * Reply to a reply. pingId, replyId and userId go unchanged to replyPing, together with the
     * articleId current at send time.
     */
    public final void showSubReplyDialog(int pingId, int replyId, int userId, String userName) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View v1 = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText editText = (EditText)v1.findViewById(R.id.comment);
        final TextView send = (TextView)v1.findViewById(R.id.send);

        bottomSheetDialog.setContentView(v1);
        editText.setHint("回复"+userName);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        //从父布局获取BottomSheetBehavior对象
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) v1.getParent());
        //手动计算LinearLayout高度
        v1.measure(0, 0);
        //设置弹窗弹出时的高度
        behavior.setPeekHeight(v1.getMeasuredHeight());
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty. In that
                // case a toast is shown and the sheet stays open.
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    showLoadingDialog();
                    // The reply text is URL-encoded before it is sent. articleId is read at click
                    // time, so a lesson switched while the sheet was open changes the target.
                    String encodedContent = CommonUtils.urlEncode(content);
                    Flowable replyFlowable = RxHelper.applySchedulers(presenter.dataManager.api.addSchoolRoomAgainReply(articleId, pingId, encodedContent, replyId, userId))
                            .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ReplySubscriber replySubscriber = new ReplySubscriber(presenter, presenter.view);
                    replyFlowable.subscribe(replySubscriber);
                    presenter.addSubscribe(replySubscriber);
                    // The sheet closes right after the request is subscribed, without waiting for
                    // the result. The result comes back through ReplySubscriber.
                    bottomSheetDialog.dismiss();
                } else {
                    ToastUtil.show("请输入你的回复!", 1000);
                }
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The player's listener: JzvdStdTinyWindow reaches this screen's presenter and articleId
     * through it when a video starts.
     */
    public abstract class RoomListener implements JzvdStdTinyWindow.Listener {
        /**
         * A handle on the enclosing activity, kept as a field. The anonymous subclass in initData
         * only supplies onListPlay.
         */
        public final SchoolRoomDetailActivity activity = SchoolRoomDetailActivity.this;
    }

    /**
     * The course list's callback: VideoItemClickListener reaches this screen through it when a
     * lesson is tapped.
     */
    public abstract class VideoSelectCallback implements SchoolRoomVideoAdapter.SchoolRoomCallback {
        /**
         * Same enclosing-activity handle as in RoomListener. The anonymous subclass in initData
         * handles onItemChildClick and leaves onCloseVideo empty.
         */
        public final SchoolRoomDetailActivity activity = SchoolRoomDetailActivity.this;
    }

}
