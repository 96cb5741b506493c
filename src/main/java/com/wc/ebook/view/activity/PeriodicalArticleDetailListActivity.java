/*
 * Lists the articles of one periodical and, from the server response, decides which subscribe and
 * add-to-bookshelf controls appear. initData reads the periodical id and title from the intent,
 * starts the load and wires item clicks. Each item click routes to the article, to login or to
 * recharge according to that item's flags. showArticleList refreshes the rows and stores vipStatus
 * and userExamType for later clicks. An EventBus event of type "1" reloads the list, including the
 * one this screen posts itself after a successful add to bookshelf.
 */
package com.wc.ebook.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.PeriodicalAriticleListBean;
import com.wc.ebook.model.event.EventBusCarrier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.util.CommonUtils;
import app.base.ui.widget.dialog.TipDialog;
import app.component.ActivityComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.PeriodicalArticleListView;
import app.presenter.ChapterInfoCallback;
import app.presenter.PeriodicalArticlePresenter;
import app.util.ToastUtil;
import app.util.SetMealUtils;
import app.rx.RxHelper;
import app.ui.adapter.PeriodicalArticleListAdapter;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PeriodicalArticleDetailListActivity extends BaseActivity<PeriodicalArticlePresenter>
    implements PeriodicalArticleListView {
  /**
   * From the last loaded response, and 0 until the first one arrives. onClick's subscribe branch
   * acts only on 0 or 1.
   */
  public int vipStatus = 0;

  /**
   * For items with vipStatus 1, 0 shows a recharge dialog and 1 shows a group-expired toast.
   */
  public int userExamType;

  public PeriodicalArticleListAdapter articleAdapter;

  public List<PeriodicalAriticleListBean.DataBean> articleList = new ArrayList<>();

  public int periodicalId;

  public String titleStr;

  public Button left_back;

  public TextView title;

  public RecyclerView recyclerView;

  public RelativeLayout subscribe_ll;

  public RelativeLayout addUserPeriodical_ll;

  public ImageView subscribe_iv;

  public LinearLayout foot;

  @Override
  public int getLayoutId() {
    return R.layout.activity_periodical_article_detail_list;
  }

  @Override
  public void initData() {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.fitsSystemWindows(true);
    immersionBar.statusBarColor(R.color.white);
    immersionBar.statusBarDarkFont(true, 0.2f);
    immersionBar.navigationBarColor(R.color.white);
    immersionBar.navigationBarDarkIcon(true, 0.2f);
    immersionBar.init();
    // getExtras() is used directly, so the launching intent has to carry extras. A missing
    // "periodicalId" reads as 0.
    periodicalId = getIntent().getExtras().getInt("periodicalId");
    titleStr = getIntent().getExtras().getString("titleStr");
    title.setText(titleStr);
    // showArticleList dismisses this dialog when a response arrives.
    showLoadingDialog();
    presenter.loadArticles(periodicalId);
    articleAdapter = new PeriodicalArticleListAdapter(articleList);
    articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // viewMode 0 opens the article at once. Otherwise the item's vipStatus decides: 0 goes to
        // login, and 2 opens the article with the same extras. Status 1 shows the recharge dialog
        // or the toast according to userExamType. Example: viewMode 1, vipStatus 1, userExamType 1
        // only shows the toast.
        if (articleAdapter.getData().get(position).getViewMode() == 0) {
          Bundle bundle = new Bundle();
          bundle.putInt("articleId", articleAdapter.getData().get(position).getArticleId());
          bundle.putInt("periodicalId", periodicalId);
          bundle.putString("titleStr", titleStr);
          CommonUtils.startActivityWithExtras(activity, PeriodicalArticleDetailActivity.class, bundle);
        } else {
          if (articleAdapter.getData().get(position).getVipStatus() == 0) {
            CommonUtils.startActivity(activity, LogInActivity.class);
          }
          if (articleAdapter.getData().get(position).getVipStatus() == 1) {
            if (userExamType == 0) {
              // Confirm opens RechargeActivity with vipType 0 and closes the dialog, while cancel
              // only closes it.
              final TipDialog dialog = new TipDialog(activity);
              dialog.titleText.setText("提示");
              dialog.contentText.setText("VIP过期或是普通用户，请充值");
              View.OnClickListener onClickListener =
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      Bundle bundle = new Bundle();
                      bundle.putInt("vipType", 0);
                      CommonUtils.startActivityWithExtras(activity, RechargeActivity.class, bundle);
                      dialog.cancel();
                    }
                  };
              dialog.confirmButton.setOnClickListener(onClickListener);
              View.OnClickListener onClickListener_cancel =
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      dialog.cancel();
                    }
                  };
              dialog.cancelButton.setOnClickListener(onClickListener_cancel);
              dialog.show();
            } else if (userExamType == 1) {
              ToastUtil.show("团体已到期，请联系管理员充值", 1000);
            }
          } else if (articleAdapter.getData().get(position).getVipStatus() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("articleId", articleAdapter.getData().get(position).getArticleId());
            bundle.putInt("periodicalId", periodicalId);
            bundle.putString("titleStr", titleStr);
            CommonUtils.startActivityWithExtras(activity, PeriodicalArticleDetailActivity.class, bundle);
          }
        }
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(articleAdapter);
    // Registering also delivers any sticky EventBusCarrier already posted, so a pending type "1"
    // starts a second load.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void initInjector() {
    // Take the data manager from the repository component and build the presenter with it
    ApiServiceImpl dataManager =
        ((ActivityComponentImpl) getActivityComponent()).appComponent
            .getDataManager();
    // Stops here with that message if the component supplies no data manager, rather than failing
    // later inside the presenter.
    CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
    presenter = new PeriodicalArticlePresenter(dataManager);
  }

  /**
   * Shared handler for the views bound in the view binding. Ids it does not list are ignored.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.addUserPeriodical:
        // 加入书架
        if (SetMealUtils.isLoggedIn()) {
          // The request is built straight from the presenter's data manager api for the current
          // periodicalId, not through a presenter method.
          showLoadingDialog();
          PeriodicalArticlePresenter articlePresenter = presenter;
          int id = periodicalId;
          // Request is bound to the view's lifecycle and dropped on DESTROY
          Flowable<CommonInfo> request = RxHelper.applySchedulers(articlePresenter.dataManager.api.addUserPeriodical(id))
              .compose(CommonUtils.bindUntilEvent(
                  articlePresenter.view.getLifecycleSubject(),
                  ActivityEvent.DESTROY));
          // The callback is both subscribed and handed to addSubscribe, so the presenter tracks it
          // with its other subscriptions.
          ChapterInfoCallback callback = new ChapterInfoCallback(articlePresenter, articlePresenter.view);
          request.subscribe(callback);
          articlePresenter.addSubscribe(callback);
        } else {
          CommonUtils.startActivity(activity, LogInActivity.class);
        }
        break;
      case R.id.left_back:
        finish();
        break;
      case R.id.subscribe:
        if (SetMealUtils.isLoggedIn()) {
          // A logged-in user with status 2 gets no action here.
          if (vipStatus == 0 || vipStatus == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("vipType", 0);
            CommonUtils.startActivityWithExtras(activity, RechargeActivity.class, bundle);
          }
        } else {
          CommonUtils.startActivity(activity, LogInActivity.class);
        }
        break;
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void handleEvent(EventBusCarrier carrier) {
    Log.i("cham", "----------*********期刊*************----------");
    if (carrier.getEventType().equals("1")) {
      // Removing the sticky copy first keeps a later registration from replaying it and triggering
      // another reload.
      EventBus.getDefault().removeStickyEvent(carrier);
      showLoadingDialog();
      presenter.loadArticles(periodicalId);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void showArticleList(PeriodicalAriticleListBean dataBean) {
    dismissDialog();
    // Emptied whatever the response code, so after a failed load this list is empty and only the
    // toast appears.
    articleList.clear();
    if (dataBean.getCode() == 200) {
      articleAdapter.addData(dataBean.getData());
      articleAdapter.notifyDataSetChanged();
    } else {
      ToastUtil.show(dataBean.getMsg(), 1000);
    }
    // Stored even on a non-200 code, so later clicks follow this response's flags.
    vipStatus = dataBean.getVipStatus();
    userExamType = dataBean.getUserExamType();
    // For book type 0, the bookshelf row shows and subscribe appears only for status 0 or 1 with
    // userExamType 0. For book type 1, the bookshelf row hides, and foot also hides unless status
    // is 0 or 1 with userExamType 0. Other combinations leave visibility unchanged. Example:
    // status 2, type 1 hides all controls and foot.
    if ((dataBean.getVipStatus() == 0 || dataBean.getVipStatus() == 1)
        && dataBean.getPeriodicalArticleBookType() == 0) {
      if (dataBean.getUserExamType() == 0) {
        subscribe_ll.setVisibility(View.VISIBLE); // 订阅
        subscribe_iv.setVisibility(View.VISIBLE);
        addUserPeriodical_ll.setVisibility(View.VISIBLE);
      } else {
        subscribe_ll.setVisibility(View.GONE); // 订阅
        subscribe_iv.setVisibility(View.GONE);
        addUserPeriodical_ll.setVisibility(View.VISIBLE); // 加入书架
      }
    } else if (dataBean.getVipStatus() == 2 && dataBean.getPeriodicalArticleBookType() == 0) {
      subscribe_ll.setVisibility(View.GONE); // 订阅
      subscribe_iv.setVisibility(View.GONE);
      addUserPeriodical_ll.setVisibility(View.VISIBLE); // 加入书架
    } else if ((dataBean.getVipStatus() == 0 || dataBean.getVipStatus() == 1)
        && dataBean.getPeriodicalArticleBookType() == 1) {
      if (dataBean.getUserExamType() == 0) {
        subscribe_ll.setVisibility(View.VISIBLE); // 订阅
        subscribe_iv.setVisibility(View.GONE);
        addUserPeriodical_ll.setVisibility(View.GONE); // 加入书架
      } else {
        subscribe_ll.setVisibility(View.GONE); // 订阅
        subscribe_iv.setVisibility(View.GONE);
        addUserPeriodical_ll.setVisibility(View.GONE); // 加入书架
        foot.setVisibility(View.GONE);
      }
    } else if (dataBean.getVipStatus() == 2 && dataBean.getPeriodicalArticleBookType() == 1) {
      subscribe_ll.setVisibility(View.GONE); // 订阅
      subscribe_iv.setVisibility(View.GONE);
      addUserPeriodical_ll.setVisibility(View.GONE); // 加入书架
      foot.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAddedToBookShelf(CommonInfo info) {
    dismissDialog();
    if (info.getCode() == 200) {
      ToastUtil.show("添加到书架成功", 1000);
      // A plain post of type "1" reaches this activity's own handleEvent while it is registered,
      // reloading the list and the controls. This activity ignores type "2".
      EventBus.getDefault().post(new EventBusCarrier("2"));
      EventBus.getDefault().post(new EventBusCarrier("1"));
    } else {
      ToastUtil.show(info.getMsg(), 1000);
    }
  }
}
