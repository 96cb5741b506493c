/*
 * Shows one notice in a WebView. initData reads the "noticeId" extra, sets up the WebView and
 * requests the notice detail, and showNoticeDetail renders the reply. The reply's content, or its
 * title when the content is empty, is wrapped in a fixed HTML page. That page is parsed with Jsoup
 * so every image can be stretched to the screen width, then loaded as HTML text. The back button
 * is bound to onClick, which finishes the activity.
 */
package com.wc.ebook.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.NoticeDetailBean;

import io.reactivex.Flowable;
import net.ellazo.ApiServiceImpl;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.NoticeDetailSubscriber;
import app.presenter.NoticePresenter;
import app.ebook.view.NoticeDetailView;
import app.util.ToastUtil;
import app.rx.RxHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.util.CommonUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class MessageDetailActivity extends BaseActivity<NoticePresenter> implements NoticeDetailView {

    public WebView webView;

    /**
     * Id read from the launch extras. Bundle.getInt gives 0 when the key is missing.
     */
    public int noticeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initInjector() {
        // Same data manager lookup as the list screen. checkNotNull stops with that message if it
        // is null.
        ApiServiceImpl dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new NoticePresenter(dataManager);
    }

    @Override
    public void initData(){
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true, 0.2F);
        statusBar.navigationBarColor(R.color.white);
        statusBar.navigationBarDarkIcon(true, 0.2F);
        statusBar.init();
        // Expects the extras bundle built by the caller, as MessageActivity does with a "noticeId"
        // int.
        noticeId = getIntent().getExtras().getInt("noticeId");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 启动js功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lets the page's device-width viewport meta tag set
        // the layout width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // A transparent background lets the activity's own background show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // showNoticeDetail closes this loading dialog on either outcome.
        showLoadingDialog();
        NoticePresenter noticePresenter = presenter;
        int id = noticeId;
        // load the notice detail, bound to the view's lifecycle
        Flowable<NoticeDetailBean> observable = RxHelper.applySchedulers(noticePresenter.api.api.getNoticeDetail(id))
                .compose(CommonUtils.bindUntilEvent(noticePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        NoticeDetailSubscriber subscriber = new NoticeDetailSubscriber(noticePresenter, noticePresenter.view);
        observable.subscribe(subscriber);
        noticePresenter.addSubscribe(subscriber);
    }

    public void onClick() {
        finish();
    }

    @Override
    public void showNoticeDetail(NoticeDetailBean data) {
        dismissDialog();
        // Only code 200 renders the page. Any other code shows the server message and leaves the
        // WebView as it was.
        if(data.getCode() == 200) {
            // Fixed page wrapper whose style caps every element at the screen width, with 15px
            // text and a 22px line height. The body falls back to the title when TextUtils.isEmpty
            // reports the content as null or of length zero.
            String sb = "<!DOCTYPE html>\n<html>\n<head>\n" +
                    "    <meta charset=\"utf-8\">\n" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                    "    <title>lucky</title>\n" +
                    "    <meta name=\"viewport\"\n" +
                    "          content=\"width=device-width,height=device-height,inital-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n" +
                    "    <meta name=\"apple-mobile-web-app-capable\" content=\"yes\">\n" +
                    "    <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\">\n" +
                    "  \n" +
                    "    <style>\n" +
                    "        *{max-width: 100%;line-height: 22px;font-size: 15px;}\n" +
                    "        #contents img{max-width: 100%;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "<div id=\"article\" class=\"article-con\">\n" +
                    "    <div id=\"contents\">" +
                    (TextUtils.isEmpty(data.getData().getContent()) ? data.getData().getTitle() : data.getData().getContent()) +
                    "</div>\n" +
                    "</div>\n" +
                    "</body>\n" +
                    "</html>";
            // parseBodyFragment turns the markup into a Jsoup document so its img tags can be
            // changed before loading. toString below writes out the whole document.
            Element element = Jsoup.parseBodyFragment(sb);
            // make images fit the screen width
            ArrayList<Element> images = element.getElementsByTag("img");
            if (images != null && images.size() > 0) {
                // Each image's style attribute is replaced with full width and automatic height,
                // which overrides any inline size it came with.
                for (Element image : images) {
                    image.attr("style", "width:100%;height:auto;");
                }
            }
            // A null base URL makes WebView use about:blank. The string is passed as HTML in
            // UTF-8.
            webView.loadDataWithBaseURL(null, element.toString(), "text/html", "utf-8", null);
        }else{
            ToastUtil.show(data.getMsg(), 1000);
        }

    }
}
