/*
 * Shows the user's collected school-room articles as a paged list with pull-to-refresh, load-more
 * and a multi-select delete mode. initData builds the RecyclerView over articleList, asks the
 * presenter for page 1, and wires the refresh, load-more, reload and row-tap handlers. Results
 * come back through showUserArticles, which replaces the rows on page 1 and appends them on later
 * pages. Edit mode is switched by EventBus events received between onStart and onStop. The bound
 * delete button calls onClick, and a confirmed deletion comes back through onCollectionDeleted,
 * which reloads from page 1.
 */
package com.wc.ebook.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wc.ebook.R;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UserArticleListBean;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

import app.base.BaseMvpFragment;
import app.base.Presenter;
import net.ellazo.ApiServiceImpl;
import app.component.FragmentComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.UserArticlePresenter;
import app.ebook.view.UserArticleView;
import app.ui.adapter.CollectionNewAdapter;
import app.ui.listener.CollectionNewCancelListener;
import app.ui.listener.CollectionNewDeleteListener;
import app.util.DividerDecoration;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.util.CommonUtils;
import app.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionNewFragment extends BaseMvpFragment<UserArticlePresenter> implements UserArticleView {

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public LoadDataLayout loadData;
    public LinearLayout layoutBittom;
    public CheckBox listItemCb;

    public CollectionNewAdapter adapter;
    /**
     * page is the 1-based page that the next loadUserArticles call asks for. Refresh, reload and a
     * successful delete set it to 1, load-more adds one, and a failed later page takes one back
     * off.
     */
    public int page = 1, pageSize = 10;
    /**
     * Backing list handed to the adapter. onClick reads isSelect() and getId() from it, and the
     * row-tap handler indexes it by adapter position.
     */
    public List<UserArticleListBean.DataBean> articleList = new ArrayList<>();

    /**
     * Static accessor that lets code holding a fragment reference reach its presenter as the base
     * Presenter type.
     */
    public static Presenter getPresenter(CollectionNewFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_new;
    }

    @Override
    public void initComponent() {
        // Walks from the fragment component to the app-level repository component to get the
        // ApiServiceImpl. Both casts assume those concrete component classes and throw
        // ClassCastException otherwise.
        ApiServiceImpl dataManager = ((RepositoryComponentImpl) ((FragmentComponentImpl) getFragmentComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new UserArticlePresenter(dataManager);
    }

    @Override
    public void initData() {
        // The delete bar starts hidden and is shown only by an edit-mode event that arrives while
        // the list has rows.
        layoutBittom.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 0, 1, getResources().getColor(R.color.line)));
        recyclerView.setLayoutManager(manager);
        adapter = new CollectionNewAdapter(getContext(), articleList);
        recyclerView.setAdapter(adapter);

        // Checking select-all marks every row selected and redraws; unchecking calls
        // resetSelection. Calling setChecked(false) in code also fires this listener when the box
        // was checked.
        listItemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    adapter.selectAll(true);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.resetSelection();
                }
            }
        });

        loadPageData();

        presenter.loadUserArticles(page, pageSize);

        // finishRefresh runs as soon as loadUserArticles returns, without waiting for
        // showUserArticles, so the refresh header closes before the new rows arrive.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Setting page to 1 makes showUserArticles clear the list before adding rows, so a
                // refresh replaces the rows.
                page = 1;

                layoutBittom.setVisibility(View.GONE);
                listItemCb.setChecked(false);
                adapter.editMode = false;
                adapter.resetSelection();
                adapter.notifyDataSetChanged();

                // Posts event type "11" on the default bus. handleEvent in this class does nothing
                // with that type.
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("11");
                EventBus.getDefault().post(carrier);

                loadPageData();

                presenter.loadUserArticles(page, pageSize);

                refreshLayout.finishRefresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing first makes the request and the later showUserArticles see the new
                // page. For example, going from page 2 to 3 appends the third page's rows.
                page++;

                layoutBittom.setVisibility(View.GONE);
                listItemCb.setChecked(false);
                adapter.editMode = false;
                adapter.resetSelection();
                adapter.notifyDataSetChanged();

                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("11");
                EventBus.getDefault().post(carrier);

                loadPageData();

                presenter.loadUserArticles(page, pageSize);

                refreshLayout.finishLoadMore();
            }
        });

        // Reload from the LoadDataLayout does the same reset as pull-to-refresh, but there is no
        // refresh header to finish.
        loadData.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                page = 1;

                layoutBittom.setVisibility(View.GONE);
                listItemCb.setChecked(false);
                adapter.editMode = false;
                adapter.resetSelection();
                adapter.notifyDataSetChanged();

                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("11");
                EventBus.getDefault().post(carrier);

                loadPageData();

                presenter.loadUserArticles(page, pageSize);
            }
        });

        // A row tap opens SchoolRoomDetailActivity. It passes the tapped row's article id, read
        // from articleList by position, under the bundle key "periodicalId", then leaves edit
        // mode.
        adapter.listener = new CollectionNewAdapter.CollectionNewListener() {
            @Override
            public void onItemClick(int position, List<UserArticleListBean.DataBean> dataBeans) {

                Bundle bundle = new Bundle();
                bundle.putInt("periodicalId", articleList.get(position).getArticleId());
                CommonUtils.startActivity(getContext(), SchoolRoomDetailActivity.class, bundle);

                layoutBittom.setVisibility(View.GONE);
                listItemCb.setChecked(false);
                adapter.editMode = false;
                adapter.resetSelection();
                adapter.notifyDataSetChanged();

                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("11");
                EventBus.getDefault().post(carrier);
            }
        };

    }

    @Override
    public void showUserArticles(UserArticleListBean userArticleListBean) {
        hideLoading();

        // A response while page is 1 or less counts as a first page, so the old rows are dropped
        // before any new ones are added.
        if (page <= 1) {
            articleList.clear();
            adapter.notifyDataSetChanged();
        }

        // Only code 200 adds rows. The LoadDataLayout then shows SUCCESS or EMPTY depending on
        // whether articleList ended up with any rows.
        if (userArticleListBean.getCode() == 200) {
            adapter.dataList.addAll(userArticleListBean.getData());
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();

            if (articleList != null && articleList.size() > 0) {
                loadData.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadData.setStatus(LoadDataLayout.EMPTY);
            }
        } else {
            // A non-200 response only toasts the server message and leaves the LoadDataLayout
            // status as it was.
            ToastUtil.show(userArticleListBean.getMsg(), 1000);
            // 加载更多失败时退回页码，下次仍请求这一页
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * On code 200 this reloads page 1 and leaves edit mode, so the deleted rows are gone from the
     * refetched list. On any other code it toasts the message and leaves edit mode and the
     * selection as they were.
     */
    @Override
    public void onCollectionDeleted(CommonInfo info) {
        hideLoading();

        if (info.getCode() == 200) {

            ToastUtil.show("删除成功", 1000);

            loadPageData();

            page = 1;

            layoutBittom.setVisibility(View.GONE);
            listItemCb.setChecked(false);
            adapter.editMode = false;
            adapter.resetSelection();
            adapter.notifyDataSetChanged();

            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("11");
            EventBus.getDefault().post(carrier);

            presenter.loadUserArticles(page, pageSize);
        } else {
            ToastUtil.show(info.getMsg(), 1000);
        }
    }

    /**
     * This is a sticky subscription delivered on the main thread. Registering in onStart hands
     * over the latest sticky EventBusCarrier at once. Type "2" enters edit mode only when rows
     * exist, type "4" leaves it, and every other type is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {

        String type = carrier.getEventType();

        if (type.equals("2")) {

            if (articleList.size() > 0) {
                layoutBittom.setVisibility(View.VISIBLE);
                adapter.editMode = true;
                adapter.notifyDataSetChanged();
            } else {
                layoutBittom.setVisibility(View.GONE);
            }

        } else if (type.equals("4")) {

            layoutBittom.setVisibility(View.GONE);
            // Unchecking select-all clears the selection through the checkbox listener only when
            // the box was checked.
            listItemCb.setChecked(false);
            adapter.editMode = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Gathers the ids of rows whose isSelect() is true, joins them with SetMealUtils.listToString
     * and asks for confirmation. The confirm listener receives this fragment, the dialog and the
     * joined ids. For example, selecting the rows with ids 3 and 5 gives areaIDs ["3", "5"]. With
     * nothing selected it only shows a toast.
     */
    public void onClick() {

        List<String> areaIDs = new ArrayList<>();
        for (int i = 0; i < articleList.size(); i++) {
            if (articleList.get(i).isSelect()) {
                areaIDs.add("" + articleList.get(i).getId());
            }
        }

        if (areaIDs.size() > 0) {

            Log.v("-----------", SetMealUtils.listToString(areaIDs));

            String artid = SetMealUtils.listToString(areaIDs);
            CustomDialog dialog = new CustomDialog(getContext());
            dialog.titleView.setText("提示");
            dialog.messageView.setText("是否删除!");
            dialog.confirmButton.setTextColor(getResources().getColor(R.color.colordialog));
            dialog.cancelButton.setTextColor(getResources().getColor(R.color.colordialog));
            dialog.titleView.setTextColor(getResources().getColor(R.color.colordialog));
            dialog.messageView.setTextColor(getResources().getColor(R.color.colordialog));
            dialog.confirmButton.setTextSize(14);
            dialog.cancelButton.setTextSize(14);
            dialog.titleView.setTextSize(16);
            dialog.messageView.setTextSize(14);

            //确认按钮点击事件
            dialog.confirmButton.setOnClickListener(new CollectionNewDeleteListener(this, dialog, artid));
            //取消按钮点击事件
            dialog.cancelButton.setOnClickListener(new CollectionNewCancelListener(this, dialog));
            //显示dialog
            dialog.show();
        } else {
            ToastUtil.show("没有选中要删除的数据", 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with the register in onStart, so no events arrive while the
        // fragment is stopped. It also keeps the next onStart from registering it a second time,
        // which EventBus rejects.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
}
