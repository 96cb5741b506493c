/*
 * Lists notes and lets each one be opened, edited or deleted. initData sets up the RecyclerView
 * over noteList and asks the presenter for notes, and showNoteList adds the results and switches
 * the loading layout between its success and empty states. Tapping a note's article opens the
 * article screen. Its more button opens a bottom menu: edit starts WriteNoteActivity for request
 * code 100, and delete rewrites the stored article HTML and removes the note in the local LitePal
 * database. Every reload first clears noteList and shows the loading dialog, because showNoteList
 * only appends.
 */
package com.wc.ebook.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.db.NoteBean;
import com.wc.ebook.model.db.PeriodicalBean;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

import app.util.CommonUtils;
import app.component.ActivityComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.NoteListView;
import app.presenter.NotePresenter;
import app.util.SetMealUtils;
import app.ui.adapter.NoteAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.litepal.LitePal;

public class NoteBookActivity extends BaseActivity<NotePresenter> implements NoteListView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public LoadDataLayout loadData;

    /**
     * List handed to the adapter at creation; each reload clears it before new results are
     * appended.
     */
    public List<NoteBean> noteList = new ArrayList<>();
    public NoteAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notebook;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // StaggeredGridLayoutManager.VERTICAL has the same value as RecyclerView.VERTICAL, so the
        // list stays vertical.
        linearLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NoteAdapter(noteList);
        recyclerView.setAdapter(adapter);
        // The dialog opens before the first load, and showNoteList dismisses it when results
        // arrive.
        showLoadingDialog();
        presenter.loadNotes();
        // Positions are looked up in adapter.getData(), so each tap resolves to the note currently
        // shown at that row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.article:
                        Bundle bundle = new Bundle();
                        bundle.putInt("articleId", NoteBookActivity.this.adapter.getData().get(position).getArticleId());
                        bundle.putInt("periodicalId", NoteBookActivity.this.adapter.getData().get(position).getPeriodicalId());
                        bundle.putString("titleStr", NoteBookActivity.this.adapter.getData().get(position).getTitleStr());
                        CommonUtils.startActivityWithExtras(activity, PeriodicalArticleDetailActivity.class, bundle);
                        break;
                    case R.id.layout_more:
                        showNoteMenu(NoteBookActivity.this.adapter.getData().get(position).getNoteId(), NoteBookActivity.this.adapter.getData().get(position).getArticleId());
                        break;
                }
            }
        });
        // finishRefresh is called right after the load is started, so the refresh header closes
        // and the loading dialog, dismissed in showNoteList, covers the wait.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                noteList.clear();
                showLoadingDialog();
                presenter.loadNotes();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initInjector() {
        // Builds the presenter from the app component's data manager; it must be set before
        // initData calls loadNotes.
        ApiServiceImpl dataManager = ((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new NotePresenter(dataManager);
    }

    /**
     * Shows a bottom dialog with edit, delete and cancel choices, and each choice dismisses it.
     * The listeners capture noteId and articleId, so the menu always acts on the note it was
     * opened for.
     */
    public final void showNoteMenu(int noteId, int articleId) {
        Dialog mCameraDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        mCameraDialog.setContentView(view);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mCameraDialog.show();
        mCameraDialog.findViewById(R.id.layout_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is not reloaded here; onActivityResult reloads it once the editor
                // returns RESULT_OK.
                editNote(noteId, articleId);
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.findViewById(R.id.layout_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNote(noteId, articleId);
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one editNote uses. Only a RESULT_OK return reloads, so a
        // cancelled edit leaves the list as it was.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    noteList.clear();
                    showLoadingDialog();
                    presenter.loadNotes();
                }
                break;
        }
    }

    /**
     * Loads the note and its article from LitePal by the current user name and ids, then passes
     * the article HTML, the note's selected text, its metadata and its text to WriteNoteActivity.
     * The ids go into the queries as strings, so noteId 7 becomes "7". Both rows must exist, since
     * their fields are read directly.
     */
    public final void editNote(int noteId, int articleId) {
        NoteBean noteBean = LitePal.where("username = ? AND noteid = ? AND articleid = ?", SetMealUtils.getUserName(), noteId + "", articleId + "").findFirst(NoteBean.class);
        PeriodicalBean periodicalBean = LitePal.where("username = ? AND  articleid=?", SetMealUtils.getUserName(), articleId + "").findFirst(PeriodicalBean.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", periodicalBean.getContent());
        bundle.putString("selectedText", noteBean.getSelectText());
        bundle.putInt("noteId", noteId);
        bundle.putInt("periodicalId", noteBean.getPeriodicalId());
        bundle.putInt("articleId", articleId);
        bundle.putString("imgUrl", noteBean.getImgUrl());
        bundle.putString("title", noteBean.getTitle());
        bundle.putString("titleStr", noteBean.getTitleStr());
        bundle.putString("note", noteBean.getNote());
        bundle.putString("label", noteBean.getLabel());
        CommonUtils.startActivityForResultWithExtras(activity, WriteNoteActivity.class, bundle, 100);
    }

    /**
     * Undoes a note's marks in the stored article HTML, then deletes the note row and reloads the
     * list. Every <i> with class custom-underline-<noteId> gets a normal font style, an empty
     * onclick and loses that class. Every <img> with class dot-style-<noteId> is removed. For
     * noteId 7 the classes are custom-underline-7 and dot-style-7.
     */
    public final void deleteNote(int noteId, int articleId) {
        NoteBean noteBean = LitePal.where("username = ? AND noteid = ? AND articleid = ?", SetMealUtils.getUserName(), noteId + "", articleId + "").findFirst(NoteBean.class);
        PeriodicalBean periodicalBean = LitePal.where("username = ? AND  articleid=?", SetMealUtils.getUserName(), articleId + "").findFirst(PeriodicalBean.class);
        Document document = Jsoup.parse(periodicalBean.getContent());
        ArrayList<Element> contactsJ = document.getElementsByTag("i");
        if (contactsJ != null && contactsJ.size() > 0) {
            for (Element element : contactsJ) {
                if (element.hasClass("custom-underline-" + noteId)) {
                    element.attr("style", "font-style:normal;");
                    element.attr("onclick", "");
                    element.removeClass("custom-underline-" + noteId);
                }
            }
        }
        ArrayList<Element> contactsI = document.getElementsByTag("img");
        if (contactsI != null && contactsI.size() > 0) {
            for (Element element : contactsI) {
                if (element.hasClass("dot-style-" + noteId)) {
                    element.remove();
                }
            }
        }
        // Jsoup.parse wraps the content in html, head and body tags, so these are stripped before
        // saving and every run of four spaces is deleted. For example
        // "<html><head></head><body><p>x</p></body></html>" is saved as "<p>x</p>".
        periodicalBean.setContent(document.toString().replaceAll("<html>", "").replaceAll("<head></head>", "").replaceAll("<body>", "").replaceAll("</body>", "").replaceAll("</html>", "").replaceAll("    ", ""));
        periodicalBean.save();
        noteBean.delete();
        noteList.clear();
        showLoadingDialog();
        presenter.loadNotes();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    /**
     * Appends rather than replaces, so callers clear noteList first. A null or empty result
     * switches to the empty state without touching the adapter.
     */
    @Override
    public void showNoteList(List<NoteBean> list) {
        dismissDialog();
        if (list != null && list.size() > 0) {
            loadData.setStatus(LoadDataLayout.SUCCESS);
            adapter.addData(list);
        } else {
            loadData.setStatus(LoadDataLayout.EMPTY);
        }
    }
}
