package com.wc.ebook.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.wc.ebook.R;
import com.wc.ebook.base.SimpleActivity;
import com.wc.ebook.model.db.LabelBean;
import com.wc.ebook.model.db.NoteBean;
import com.wc.ebook.model.db.PeriodicalBean;

import app.ui.adapter.LabelAdapter;
import app.ui.listeners.NonScrollableLayoutManager;
import app.util.SetMealUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

/**
 * 写笔记: the note on a passage of a periodical article, with labels. Started for request 100 by
 * the reader and the notebook with the article's content (the passage underlined in it),
 * selectedText, noteId, periodicalId, articleId, imgUrl, title and titleStr, and to edit a note
 * also its note and label. Saving stores the content and the note for the logged-in user and
 * answers RESULT_OK; back answers RESULT_CANCELED.
 */
public class WriteNoteActivity extends SimpleActivity {
    public TextView selectText;
    public EditText etNote;
    public RecyclerView recyclerView;

    /**
     * The stored labels; select marks the ones of this note.
     */
    public List<LabelBean> labels = new ArrayList<>();
    public LabelAdapter labelAdapter;
    public String content;
    public String selectedText;
    public String imgUrl;
    public String title;
    public String titleStr;
    public int noteId;
    public int periodicalId;
    public int articleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_note;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        content = extras.getString("content");
        selectedText = extras.getString("selectedText");
        noteId = extras.getInt("noteId");
        periodicalId = extras.getInt("periodicalId");
        articleId = extras.getInt("articleId");
        imgUrl = extras.getString("imgUrl");
        title = extras.getString("title");
        titleStr = extras.getString("titleStr");
        selectText.setText(selectedText);
        etNote.setText(extras.getString("note"));
        List<String> chosen = extras.getString("label") == null ? new ArrayList<>() : Arrays.asList(extras.getString("label").split(","));
        // 标签存在本机, 第一次使用时存入默认标签
        labels.addAll(LitePal.findAll(LabelBean.class));
        if (labels.isEmpty()) {
            for (String name : getResources().getStringArray(R.array.note_labels)) {
                LabelBean labelBean = new LabelBean(name);
                labelBean.save();
                labels.add(labelBean);
            }
        }
        for (LabelBean labelBean : labels) {
            labelBean.setSelect(chosen.contains(labelBean.getName()));
        }
        recyclerView.setLayoutManager(new NonScrollableLayoutManager(new WriteNoteCallback(this), activity, FlexDirection.ROW, FlexWrap.WRAP));
        labelAdapter = new LabelAdapter(labels);
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                labels.get(position).setSelect(!labels.get(position).isSelect());
                labelAdapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(labelAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save:
                saveNote();
                break;
        }
    }

    /**
     * Stores the article's content and the note (one row per user, article and note id, updated
     * when it exists), then answers RESULT_OK.
     */
    public void saveNote() {
        String userName = SetMealUtils.getUserName();
        PeriodicalBean periodicalBean = LitePal.where("username = ? AND articleid = ?", userName, articleId + "").findFirst(PeriodicalBean.class);
        if (periodicalBean == null) {
            periodicalBean = new PeriodicalBean(articleId, content);
            periodicalBean.setUserName(userName);
        } else {
            periodicalBean.setContent(content);
        }
        periodicalBean.save();
        NoteBean noteBean = LitePal.where("username = ? AND noteid = ? AND articleid = ?", userName, noteId + "", articleId + "").findFirst(NoteBean.class);
        if (noteBean == null) {
            noteBean = new NoteBean(noteId, periodicalId, null);
        }
        List<String> chosen = new ArrayList<>();
        for (LabelBean labelBean : labels) {
            if (labelBean.isSelect()) {
                chosen.add(labelBean.getName());
            }
        }
        noteBean.setNote(etNote.getText().toString().trim());
        noteBean.setLabel(SetMealUtils.listToString(chosen));
        noteBean.setSelectText(selectedText);
        noteBean.setArticleId(articleId);
        noteBean.setTitle(title);
        noteBean.setTitleStr(titleStr);
        noteBean.setImgUrl(imgUrl);
        noteBean.setHeadImg(SetMealUtils.getAvatar());
        noteBean.setUserName(userName);
        noteBean.setDataTime(System.currentTimeMillis() + "");
        noteBean.save();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The note editor owning the label list (NonScrollableLayoutManager takes it).
     */
    public static class WriteNoteCallback {
        public final WriteNoteActivity activity;

        public WriteNoteCallback(WriteNoteActivity activity) {
            this.activity = activity;
        }
    }
}
