/*
 * Exercises search and the periodicals tab under Robolectric: the search screen's hot words and
 * on-device history, paged search results with the empty state, the login, recharge and
 * group-licence checks on a VIP article, the periodical carousel with its shop link, and the year
 * archive. The helpers read a text view from each laid-out row, click a row and build the title
 * extra that SearchResultActivity reads. Each test seeds or changes server.state, opens a screen,
 * waits for its asynchronous load and then asserts on views, started intents and toasts.
 */
package com.wc.ebook;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.view.activity.AllMagazineActivity;
import com.wc.ebook.view.activity.LogInActivity;
import com.wc.ebook.view.activity.MainActivity;
import com.wc.ebook.view.activity.PeriodicalArticleDetailActivity;
import com.wc.ebook.view.activity.PeriodicalArticleDetailListActivity;
import com.wc.ebook.view.activity.RechargeActivity;
import com.wc.ebook.view.activity.SearchActivity;
import com.wc.ebook.view.activity.SearchResultActivity;
import com.wc.ebook.view.fragment.NewMagazineFragment;
import com.wc.ebook.view.fragment.YearManagerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.CustomDialog;
import app.util.SetMealUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search (hot words, history, results) and the periodicals tab (carousel, year archive).
 */
public class SearchTest extends AppTest {

    // ---- helpers

    /** The text of view textId in each row of a list. */
    static List<String> rows(RecyclerView list, int textId) {
        // Reads only the rows that are attached, not the adapter's data, and casts the view to
        // TextView, so textId must name a TextView in each row.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static void clickRow(RecyclerView list, int position) {
        // performClick returns true only when a click listener ran, so a row without one fails the
        // test here.
        assertTrue(list.getChildAt(position).performClick());
    }

    /**
     * Extras for SearchResultActivity, which searches for the "title" string.
     */
    static Bundle title(String word) {
        Bundle extras = new Bundle();
        extras.putString("title", word);
        return extras;
    }

    // ---- Search

    @Test
    public void searchShowsHotWordsAndHistoryAndOpensTheResults() {
        SearchActivity search = open(SearchActivity.class, null);
        waitFor(() -> search.hotRecyclerView.getChildCount() == 3);
        assertEquals(List.of("风筝", "人工智能", "春天"), rows(search.hotRecyclerView, R.id.search_history_item));

        // The word is typed with spaces around it, and the started results screen receives it
        // trimmed.
        type(search, R.id.et_search, " 春天 ");
        click(search, R.id.tv_search);
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("春天", started.getStringExtra("title"));

        // Clicking a hot word searches it and puts it at the front of the history, ahead of the
        // earlier search.
        clickRow(search.hotRecyclerView, 0);
        assertEquals("风筝", shadowOf(search).getNextStartedActivity().getStringExtra("title"));
        assertEquals(List.of("风筝", "春天"), rows(search.historyRecyclerView, R.id.search_history_item));

        // Clicking the second history entry moves it to the front instead of adding a copy.
        clickRow(search.historyRecyclerView, 1);
        assertEquals("春天", shadowOf(search).getNextStartedActivity().getStringExtra("title"));
        assertEquals(List.of("春天", "风筝"), rows(search.historyRecyclerView, R.id.search_history_item));

        // the history stays on the device for the next visit
        SearchActivity again = open(SearchActivity.class, null);
        assertEquals(List.of("春天", "风筝"), rows(again.historyRecyclerView, R.id.search_history_item));
        // Clearing empties the list, and a fresh screen also shows no history, so the clear is
        // stored as well.
        click(again, R.id.tv_clear);
        assertEquals(0, again.historyRecyclerView.getChildCount());
        assertEquals(0, open(SearchActivity.class, null).historyRecyclerView.getChildCount());
    }

    @Test
    public void anEmptyWordIsNotSearchedAndAWordIsKeptOnce() {
        SearchActivity search = open(SearchActivity.class, null);
        // A blank word shows a toast, starts nothing and adds nothing to the history.
        type(search, R.id.et_search, "   ");
        click(search, R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(search));
        assertEquals(0, search.historyRecyclerView.getChildCount());

        // Searching 风筝, 春天, 风筝, 风筝 leaves two entries, newest first, so a repeated word is kept
        // once and moved to the front.
        for (String word : new String[]{"风筝", "春天", "风筝", "风筝"}) {
            type(search, R.id.et_search, word);
            click(search, R.id.tv_search);
        }
        assertEquals(List.of("风筝", "春天"), rows(search.historyRecyclerView, R.id.search_history_item));
    }

    // ---- Search results

    @Test
    public void resultsComePageByPageAndAnEmptyPageStopsLoadingMore() {
        // 8 more articles with 的 in the title: 14 results, 10 a page
        for (int i = 1; i <= 8; i++) {
            // deepCopy gives each new article its own object, so changing its id and title leaves
            // article 102 unchanged; the new ids run from 901 to 908.
            JsonObject a = server.state.periodicalArticles.get(102).deepCopy();
            a.addProperty("articleId", 900 + i);
            a.addProperty("title", "读书的乐趣 " + i);
            server.state.periodicalArticles.put(900 + i, a);
        }
        SearchResultActivity results = open(SearchResultActivity.class, title("的"));
        waitFor(() -> results.recyclerView.getChildCount() == 10);
        assertEquals("冬日的第一场雪", rows(results.recyclerView, R.id.title).get(0));
        assertEquals(11, results.loadData.status);

        SmartRefreshLayout srl = results.smartRefreshLayout;
        // Page 2 brings the last four results; a third load returns an empty page, which sets
        // noMoreData and leaves pageNo at 3.
        assertTrue(srl.autoLoadMore());
        waitFor(() -> results.recyclerView.getChildCount() == 14);
        assertTrue(srl.autoLoadMore());
        waitFor(() -> srl.noMoreData);
        assertEquals(3, results.pageNo);
        // With noMoreData set, autoLoadMore returns false and neither the page number nor the rows
        // change.
        assertFalse(srl.autoLoadMore());
        assertEquals(3, results.pageNo);
        assertEquals(14, results.recyclerView.getChildCount());

        // a refresh starts over from page 1 and may load more again
        assertTrue(srl.autoRefresh());
        assertEquals(0, results.recyclerView.getChildCount()); // the old rows go at once
        waitFor(() -> results.recyclerView.getChildCount() == 10);
        // The refresh resets pageNo to 1 and clears noMoreData.
        assertEquals(1, results.pageNo);
        assertFalse(srl.noMoreData);
    }

    @Test
    public void nothingFoundShowsTheEmptyState() {
        SearchResultActivity results = open(SearchResultActivity.class, title("没有这个词"));
        waitFor(() -> results.loadData.status == 12);
        // No match leaves the list empty and sets noMoreData.
        assertEquals(0, results.recyclerView.getChildCount());
        assertTrue(results.smartRefreshLayout.noMoreData);
    }

    @Test
    public void aReadableResultOpensTheArticle() {
        SearchResultActivity results = open(SearchResultActivity.class, title("风筝"));
        waitFor(() -> results.recyclerView.getChildCount() == 1);
        clickRow(results.recyclerView, 0);
        Intent started = shadowOf(results).getNextStartedActivity();
        assertEquals(PeriodicalArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        // A readable result opens the article with its own id, its periodical's id and that
        // periodical's title.
        assertEquals(109, started.getIntExtra("articleId", 0));
        assertEquals(3, started.getIntExtra("periodicalId", 0));
        assertEquals("读者园地 2024年第3期", started.getStringExtra("titleStr"));
    }

    @Test
    public void aVipResultAsksToRechargeOrToLogIn() {
        logIn("13800000001", "123456");
        SearchResultActivity results = open(SearchResultActivity.class, title("人工智能"));
        waitFor(() -> results.recyclerView.getChildCount() == 1);
        clickRow(results.recyclerView, 0);
        // A logged-in user without VIP gets a CustomDialog; confirming it starts RechargeActivity
        // with vipType 0 and closes the dialog.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("VIP过期或是普通用户，请充值", dialog.messageView.getText().toString());
        assertTrue(dialog.confirmButton.performClick());
        Intent started = shadowOf(results).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("vipType", -1));
        assertFalse(dialog.isShowing());

        // logged out: the same article asks for a login
        SetMealUtils.setLoggedIn(false);
        SetMealUtils.setToken("");
        SearchResultActivity loggedOut = open(SearchResultActivity.class, title("人工智能"));
        waitFor(() -> loggedOut.recyclerView.getChildCount() == 1);
        clickRow(loggedOut.recyclerView, 0);
        assertEquals(LogInActivity.class, nextStarted(loggedOut));
    }

    @Test
    public void aVipResultTellsAnExpiredGroupMemberToAskTheAdmin() {
        logIn("13800000001", "123456");
        // With a licence value set on user 1 the app shows a toast and starts no screen.
        server.state.users.get(1).licence = "TT20200001";
        SearchResultActivity results = open(SearchResultActivity.class, title("人工智能"));
        waitFor(() -> results.recyclerView.getChildCount() == 1);
        clickRow(results.recyclerView, 0);
        assertEquals("团体已到期，请联系管理员充值", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(results));
    }

    // ---- Periodical carousel

    NewMagazineFragment openMagazineTab(MainActivity main) {
        // Selecting the periodicals radio button shows fragments[1]; the helper returns once the
        // three seeded periodicals have loaded.
        main.findViewById(R.id.rb_magazine).performClick();
        NewMagazineFragment tab = (NewMagazineFragment) main.fragments[1];
        waitFor(() -> tab.periodicals.size() == 3);
        return tab;
    }

    @Test
    public void theCarouselShowsEveryPeriodicalWithTitleCountAndDate() {
        MainActivity main = open(MainActivity.class, null);
        NewMagazineFragment tab = openMagazineTab(main);
        // The carousel holds the three periodicals, and the header shows the first one's title,
        // article count and date.
        assertEquals(3, tab.mMZBanner.viewPager.getAdapter().getCount());
        assertEquals("读者园地 2023年第12期", tab.title.getText().toString());
        assertEquals("共3篇", tab.totalNum.getText().toString());
        assertEquals("2023-12-01", tab.publicationDate.getText().toString());

        // Moving the pager updates currentIndex and the header to that periodical; all three
        // carousel pages are created.
        tab.mMZBanner.viewPager.setCurrentItem(2);
        assertEquals(2, tab.currentIndex);
        assertEquals("读者园地 2024年第3期", tab.title.getText().toString());
        assertEquals("2024-03-01", tab.publicationDate.getText().toString());
        assertEquals(3, tab.mMZBanner.pages.stream().filter(p -> p != null).count());

        click(main, R.id.magazine_all);
        assertEquals(AllMagazineActivity.class, nextStarted(main));
    }

    @Test
    public void subscribeOpensTheShopPageOfTheShownPeriodical() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.rb_magazine).performClick();
        click(main, R.id.subscribe); // before the periodicals arrive: nothing
        assertNull(shadowOf(main).getNextStartedActivity());
        NewMagazineFragment tab = openMagazineTab(main);
        click(main, R.id.subscribe);
        // With periodicals loaded but no shop app installed, subscribing shows a toast and starts
        // nothing.
        assertEquals("请下载淘宝app在进行商品的购买!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Installing a package with the shop app's name lets the app open the shown periodical's
        // link in it: the intent targets that package and carries the item link as its data.
        PackageInfo shop = new PackageInfo();
        shop.packageName = "com.taobao.taobao";
        shadowOf(main.getPackageManager()).installPackage(shop);
        tab.mMZBanner.viewPager.setCurrentItem(1);
        click(main, R.id.subscribe);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.taobao.taobao", started.getComponent().getPackageName());
        assertEquals("https://item.taobao.com/item.htm?id=600000000002", started.getDataString());

        // a link that is no shop item is refused
        tab.mMZBanner.viewPager.setCurrentItem(2);
        click(main, R.id.subscribe);
        assertEquals("地址错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- Year archive

    @Test
    public void theYearArchiveShowsEachYearsPeriodicalsAndOpensOne() {
        AllMagazineActivity archive = open(AllMagazineActivity.class, null);
        // The tabs are the "all" tab followed by the years, newest first.
        waitFor(() -> archive.xTablayout.tabStrip.getChildCount() == 3);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            tabs.add(((TextView) archive.xTablayout.tabStrip.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("全部", "2024", "2023"), tabs);

        YearManagerFragment all = yearPage(archive, 0);
        waitFor(() -> covers(all).size() == 3);
        // Clicking the third tab creates the 2023 page, which holds a single periodical.
        archive.xTablayout.tabStrip.getChildAt(2).performClick();
        YearManagerFragment y2023 = yearPage(archive, 2);
        waitFor(() -> covers(y2023).size() == 1);

        // A cover opens the periodical's article list with its id and title.
        assertTrue(covers(y2023).get(0).performClick());
        Intent started = shadowOf(archive).getNextStartedActivity();
        assertEquals(PeriodicalArticleDetailListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("periodicalId", 0));
        assertEquals("读者园地 2023年第12期", started.getStringExtra("titleStr"));

        click(archive, R.id.searchContent);
        assertEquals(SearchActivity.class, nextStarted(archive));
    }

    /**
     * Finds the year page whose "key" argument equals the text of the tab at position; orElseThrow
     * fails the test when that page has not been attached yet.
     */
    static YearManagerFragment yearPage(AllMagazineActivity archive, int position) {
        return (YearManagerFragment) archive.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YearManagerFragment && f.getArguments().getString("key")
                        .equals(((TextView) archive.xTablayout.tabStrip.getChildAt(position)).getText().toString()))
                .findFirst().orElseThrow();
    }

    /** The cover views of a year page: a grid of 3 per row. */
    static List<View> covers(YearManagerFragment page) {
        List<View> covers = new ArrayList<>();
        // A page whose view is not created has a null recyclerView; returning an empty list lets
        // waitFor poll before the page exists.
        if (page.recyclerView == null) {
            return covers;
        }
        // Each row holds a nested grid, so the covers are collected cell by cell from every grid,
        // giving the total count across rows.
        for (int row = 0; row < page.recyclerView.getChildCount(); row++) {
            ViewGroup grid = page.recyclerView.getChildAt(row).findViewById(R.id.recyclerView);
            for (int i = 0; i < grid.getChildCount(); i++) {
                covers.add(grid.getChildAt(i).findViewById(R.id.coverImg));
            }
        }
        return covers;
    }
}
