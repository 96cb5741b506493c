/*
 * Lets the user pick a search word from the box, a grid of hot searches or the saved history, then
 * opens SearchResultActivity with the word under "title". The lists are filled through the
 * SearchView callbacks. The hot-search answer replaces hotSearches, and each history load replaces
 * histories; the adapters read both lists directly. Every search saves the word and reloads
 * history before navigating.
 */
package com.wc.ebook.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.HotSearcherBean;
import com.wc.ebook.model.db.SearchHistoryBean;

import app.component.ActivityComponentImpl;
import app.ebook.view.SearchView;
import app.presenter.SearchHistoryPresenter;
import app.ui.adapter.SearchHistoryAdapter;
import app.ui.adapter.SearchHistoryBeanAdapter;
import app.util.CommonUtils;
import app.util.SetMealUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: 热门搜索 (服务器) 和搜索历史 (本机, 最新的在前); 一个词打开 SearchResultActivity(title)
 */
public class SearchActivity extends BaseActivity<SearchHistoryPresenter> implements SearchView {

    public EditText etSearch;
    public RecyclerView hotRecyclerView;
    public RecyclerView historyRecyclerView;

    /**
     * The adapters wrap these same list objects, so the lists are cleared and refilled in place,
     * never replaced.
     */
    public List<String> hotSearches = new ArrayList<>();
    public List<SearchHistoryBean> histories = new ArrayList<>();
    public SearchHistoryAdapter hotAdapter;
    public SearchHistoryBeanAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initInjector() {
        presenter = new SearchHistoryPresenter(((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager());
    }

    @Override
    public void initData() {
        // Hot searches are shown three per row.
        hotRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        hotAdapter = new SearchHistoryAdapter(hotSearches);
        // Click positions index into the same lists the adapters show, so a tap searches the word
        // displayed at that position.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> search(hotSearches.get(position)));
        hotRecyclerView.setAdapter(hotAdapter);

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        historyAdapter = new SearchHistoryBeanAdapter(histories);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> search(histories.get(position).getItem()));
        historyRecyclerView.setAdapter(historyAdapter);

        // 键盘上的搜索键
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false and are left to the system.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });

        // Two independent loads whose results arrive through showHotSearch and showSearchHistory.
        presenter.loadHotSearch();
        presenter.loadSearchHistory();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_search:
                search(etSearch.getText().toString().trim());
                break;
            case R.id.tv_clear:
                // History is reloaded right after clearing to refresh the shown list.
                presenter.clearSearchHistory();
                presenter.loadSearchHistory();
                break;
        }
    }

    /**
     * Keeps the word as the newest history entry and opens its results; an empty word is not
     * searched.
     */
    public void search(String word) {
        if (SetMealUtils.isEmpty(word)) {
            ToastUtil.show("请输入搜索内容", 1000);
            return;
        }
        // Saved before reloading, so the new word is in the history list on return. How duplicates
        // and order are kept is decided by the presenter.
        presenter.saveSearchHistory(word);
        presenter.loadSearchHistory();
        Bundle bundle = new Bundle();
        bundle.putString("title", word);
        // Callers trim first, so typing "  cat " passes "cat" as the title.
        CommonUtils.startActivity(activity, SearchResultActivity.class, bundle);
    }

    @Override
    public void showSearchHistory(List<SearchHistoryBean> searchHistoryBeans) {
        histories.clear();
        histories.addAll(searchHistoryBeans);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHotSearch(HotSearcherBean hotSearcherBean) {
        // On a non-200 code the previous hot list stays and the server message is shown.
        if (hotSearcherBean.getCode() == 200) {
            hotSearches.clear();
            hotSearches.addAll(hotSearcherBean.getData());
            hotAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(hotSearcherBean.getMsg(), 1000);
        }
    }
}
