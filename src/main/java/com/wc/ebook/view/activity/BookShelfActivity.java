/*
 * Shows the user's book shelf as a three-column grid and lets the user select and delete books.
 * initData builds the grid and asks the presenter to load the shelf, and showBookShelf takes the
 * result and appends it, followed by one blank entry. The edit button switches edit mode on and
 * off through three things kept in step: the button label, adapter.editMode and the bottom bar.
 * The delete view gathers the selected ids and opens a confirmation dialog. After a successful
 * deletion onBookShelfDeleted leaves edit mode, reloads the whole shelf and posts an EventBus
 * event.
 */
package com.wc.ebook.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.BookShelfBean;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.event.EventBusCarrier;

import app.base.Presenter;
import net.ellazo.ApiServiceImpl;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.BookShelfPresenter2;
import app.ebook.view.BookShelfView;
import app.ui.adapter.BookShelfAdapter;
import app.ui.listeners.BookShelfCancelListener;
import app.ui.listeners.BookShelfOrderListener;
import app.util.GridSpacingItemDecoration;
import app.util.SetMealUtils;
import app.util.ToastUtil;

import com.gyf.immersionbar.ImmersionBar;
import app.util.CommonUtils;
import app.ui.dialog.CustomDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架页面
 */
public class BookShelfActivity extends BaseActivity<BookShelfPresenter2> implements BookShelfView {
    public RecyclerView recyclerView;
    public BookShelfAdapter adapter;
    /**
     * Entries shown on the shelf; the adapter is built with this list in initData, and
     * showBookShelf appends a blank entry to it after each successful load.
     */
    public List<BookShelfBean.DataBean> books = new ArrayList<>();
    /**
     * Bottom bar made visible on entering edit mode and hidden again on leaving it or after a
     * successful deletion.
     */
    public LinearLayout layoutBittom;
    public Button btnEdit;
    public CheckBox listItemCb;

    /**
     * Returns the given activity's presenter typed as the base Presenter, so code outside the
     * class can reach it.
     */
    public static Presenter getPresenter(BookShelfActivity activity) {
        return activity.presenter;
    }

    /**
     * 初始化页面
     */
    @Override
    public void initData() {
        // Status bar takes the top colour and fits system windows, the navigation bar is white;
        // init applies the settings, so it has to come after the setters.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();

        adapter = new BookShelfAdapter(this, books);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The decoration is given the same span count, 3, as the layout manager above; keep the
        // two in step when changing the grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
        recyclerView.setAdapter(adapter);

        // The loading dialog shown here is closed by dismissDialog in showBookShelf; presenter is
        // dereferenced here, so initInjector must already have created it.
        showLoadingDialog();
        presenter.loadBookShelf();

        // Select-all checkbox: checking it sets the adapter's check-all flag to true and
        // unchecking sets it to false, and both branches redraw the whole grid.
        listItemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.setCheckAll(true);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setCheckAll(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 返回值 layoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_bookshelf;
    }

    /**
     * 创建 Presenter
     */
    @Override
    public void initInjector() {
        // Reaches the data manager by casting the activity component to its concrete
        // implementation classes; a component of another type makes these casts throw
        // ClassCastException.
        ApiServiceImpl repository = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        presenter = new BookShelfPresenter2(repository);
    }

    /**
     * Receives clicks on btn_back, btn_edit and tv_delete from BookShelfActivity_ViewBinding.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:

                // Edit mode can only be entered while books holds a book besides the blank item
                // that ends it; otherwise a toast is shown.
                if (books.size() > 1) {

                    // The button label is the only record of edit state: "编辑" means not editing.
                    // The strings compared here must match those set in this method and in
                    // onBookShelfDeleted.
                    if (btnEdit.getText().toString().equals("编辑")) {
                        btnEdit.setText("取消");
                        layoutBittom.setVisibility(View.VISIBLE);
                        adapter.editMode = true;
                        adapter.notifyDataSetChanged();
                    } else {
                        btnEdit.setText("编辑");
                        layoutBittom.setVisibility(View.GONE);
                        adapter.editMode = false;
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.show("没有要删除的数据", 1000);
                }
                break;
            case R.id.tv_delete:
                // Collects the id of every entry whose isSelect is true, as a string; for example,
                // selected entries with ids 5 and 9 give ["5", "9"].
                List<String> bookList = new ArrayList<>();
                for (int i = 0; i < books.size(); i++) {
                    if (books.get(i).isSelect()) {
                        bookList.add(books.get(i).getId() + "");
                    }
                }

                // With nothing selected no dialog opens and only a toast is shown.
                if (bookList.size() > 0) {
                    Log.v("-----------", SetMealUtils.listToString(bookList));
                    // The selected ids are joined into one string by SetMealUtils.listToString and
                    // handed to the confirm listener.
                    String oredrIds = SetMealUtils.listToString(bookList);
                    CustomDialog dialog = new CustomDialog(activity);
                    //设置标题内容等
                    dialog.titleView.setText("提示");
                    dialog.messageView.setText("是否删除!");
                    //设置颜色
                    dialog.confirmButton.setTextColor(getResources().getColor(R.color.colordialog));
                    dialog.cancelButton.setTextColor(getResources().getColor(R.color.colordialog));
                    dialog.titleView.setTextColor(getResources().getColor(R.color.colordialog));
                    dialog.messageView.setTextColor(getResources().getColor(R.color.colordialog));

                    //设置字号
                    dialog.confirmButton.setTextSize(14.0F);
                    dialog.cancelButton.setTextSize(14.0F);
                    dialog.titleView.setTextSize(16.0F);
                    dialog.messageView.setTextSize(14.0F);

                    // What confirm and cancel do is left to BookShelfOrderListener and
                    // BookShelfCancelListener; both get this activity and the dialog, and the
                    // confirm listener also gets the joined ids.
                    dialog.confirmButton.setOnClickListener(new BookShelfOrderListener(BookShelfActivity.this, dialog, oredrIds));
                    dialog.cancelButton.setOnClickListener(new BookShelfCancelListener(BookShelfActivity.this, dialog));

                    //调用show()方法弹出对话框
                    dialog.show();
                } else {
                    ToastUtil.show("没有选中要删除的数据", 1000);
                }
                break;
        }
    }

    /**
     * Takes the shelf load result. dismissDialog closes the loading dialog whatever the code. On
     * 200 the entries are appended to the adapter's dataList and a blank entry with zero ids and
     * empty strings is appended to books; any other code shows the server message instead.
     */
    @Override
    public void showBookShelf(BookShelfBean bean) {
        dismissDialog();
        if (bean.getCode() == 200) {
            adapter.dataList.addAll(bean.getData());
            adapter.notifyDataSetChanged();
            //末尾追加一个空白项
            BookShelfBean.DataBean temp = new BookShelfBean.DataBean();
            temp.setId(0);
            temp.setCoverImage("");
            temp.setCreateTime("");
            temp.setPeriodicalId(0);
            temp.setPerName("");
            temp.setReadTime("");
            temp.setType(0);
            temp.setUsersId(0);
            books.add(temp);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(bean.getMsg(), 1000);
        }
    }

    /**
     * Handles the deletion result. On 200 it leaves edit mode the same way as the cancel branch of
     * the edit button, so the label, bottom bar and adapter flag stay in step.
     */
    @Override
    public void onBookShelfDeleted(CommonInfo info) {
        dismissDialog();
        if (info.getCode() == 200) {
            ToastUtil.show("删除成功", 1000);
            btnEdit.setText("编辑");
            layoutBittom.setVisibility(View.GONE);
            adapter.editMode = false;
            // books is emptied before the reload because showBookShelf appends rather than
            // replaces; without this the old entries would remain alongside the reloaded ones.
            books.clear();
            adapter.notifyDataSetChanged();
            // A new loading dialog covers the reload and is closed again in showBookShelf.
            showLoadingDialog();
            presenter.loadBookShelf();

            // Posts an EventBusCarrier with event type "1" to the default bus, only after a
            // successful deletion.
            EventBusCarrier mEventBusCarrier = new EventBusCarrier();
            mEventBusCarrier.setEventType("1");
            EventBus.getDefault().post(mEventBusCarrier);

        } else {
            ToastUtil.show(info.getMsg(), 1000);
        }
    }
}
