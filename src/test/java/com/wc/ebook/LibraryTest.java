/*
 * Covers the My tab of MainActivity, the bookshelf and the collections screen against the test
 * server. Tests log in and seed records by calling the app's API object directly, blocking on each
 * call, then open screens and read their rows, dialogs and toasts. The bookshelf and collection
 * lists share one edit flow: btn_edit shows checkboxes, and tv_delete asks for confirmation in a
 * dialog where tv_left confirms and tv_right cancels. The server list is then queried again to see
 * what was really removed.
 */
package com.wc.ebook;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.app.App;
import com.wc.ebook.view.activity.BookShelfActivity;
import com.wc.ebook.view.activity.CollectionActivity;
import com.wc.ebook.view.activity.LogInActivity;
import com.wc.ebook.view.activity.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.ellazo.client.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends AppTest {

    /**
     * Returns the API object held by the app's data manager, so seeded records go through the same
     * client the screens use.
     */
    public static ApiEndpoints api() {
        return App.getAppComponent().getDataManager().api;
    }

    /**
     * Indexes the list's laid-out children, not adapter positions, so only rows currently on
     * screen can be reached.
     */
    public static View item(RecyclerView list, int position) {
        return ((ViewGroup) list).getChildAt(position);
    }

    /**
     * Switches the opened MainActivity to tab index 3; the always-true condition makes waitFor
     * return on its first check.
     */
    public static MainActivity myTab() {
        MainActivity main = open(MainActivity.class, null);
        main.showTab(3);
        waitFor(() -> true);
        return main;
    }

    @Test
    public void myPageShowsTheProfileAndOpensEachEntry() {
        // Makes Robolectric refuse to start any activity the manifest does not declare, so each
        // click below also proves its target exists.
        shadowOf(App.instance).checkActivities(true);
        logIn("13900000002", "vip888888");
        MainActivity main = myTab();
        // The profile loads asynchronously, so the name is awaited before the integral count, VIP
        // badge and hidden login link are read.
        waitFor(() -> "会员王老师".equals(text(main, R.id.tv_name)));
        assertEquals("120", text(main, R.id.tv_integralCount));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
        click(main, R.id.layout_bookshelf);
        assertEquals(BookShelfActivity.class, nextStarted(main));
        click(main, R.id.layout_collection);
        assertEquals(CollectionActivity.class, nextStarted(main));
        click(main, R.id.btn_setting);
        assertEquals("SettingActivity", started(main));
    }

    @Test
    public void loggedOutTheEntriesAskForALogin() {
        MainActivity main = myTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        click(main, R.id.layout_collection);
        // Logged out, the collection entry starts nothing and shows a dialog instead; that
        // dialog's tv_left and the login link both lead to LogInActivity.
        assertNull(nextStarted(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_left).performClick();
        assertEquals(LogInActivity.class, nextStarted(main));
        click(main, R.id.tv_login);
        assertEquals(LogInActivity.class, nextStarted(main));
    }

    @Test
    public void bookshelfListsOpensAndDeletesTheSelected() {
        logIn("13800000001", "123456");
        api().addUserPeriodical(1).blockingFirst();
        api().addUserPeriodical(2).blockingFirst();
        BookShelfActivity shelf = open(BookShelfActivity.class, null);
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        // Two shelf entries give three rows, so the list holds one row beyond its entries; an
        // empty shelf shows that row alone.
        waitFor(() -> list.getChildCount() == 3);
        // Periodical 2 was added last yet sits in row 0, so the newest entry comes first; deleting
        // row 0 must leave periodical 1.
        assertEquals("科学少年 2024年第1期", ((android.widget.TextView) item(list, 0).findViewById(R.id.tv_title)).getText().toString());
        item(list, 1).performClick();
        assertEquals("PeriodicalArticleDetailListActivity", started(shelf));

        click(shelf, R.id.btn_edit);
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.layout_bittom).getVisibility());
        ((CheckBox) item(list, 0).findViewById(R.id.list_item_cb)).setChecked(true);
        click(shelf, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        // The removal is checked first on the server, then in the list, which drops from three
        // rows to two; a GONE checkbox shows edit mode ended.
        waitFor(() -> api().getUserPeriodicalList().blockingFirst().getData().size() == 1);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(1, api().getUserPeriodicalList().blockingFirst().getData().get(0).getPeriodicalId());
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.list_item_cb).getVisibility());
    }

    @Test
    public void deletingNeedsASelectionAndCancelKeepsEverything() {
        logIn("13800000001", "123456");
        api().addUserPeriodical(1).blockingFirst();
        BookShelfActivity shelf = open(BookShelfActivity.class, null);
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        click(shelf, R.id.btn_edit);
        // With nothing checked, delete shows a toast and no confirmation dialog.
        click(shelf, R.id.tv_delete);
        assertEquals("没有选中要删除的数据", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "dialog" : null);

        ((CheckBox) shelf.findViewById(R.id.list_item_cb)).setChecked(true);
        click(shelf, R.id.tv_delete);
        // tv_right cancels, so the server still holds its single entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> true);
        assertEquals(1, api().getUserPeriodicalList().blockingFirst().getData().size());
    }

    @Test
    public void anEmptyShelfLeadsToThePeriodicalsTab() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = open(MainActivity.class, null);
        BookShelfActivity shelf = open(BookShelfActivity.class, null);
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        // On an empty shelf the lone extra row starts MainActivity.
        item(list, 0).performClick();
        assertEquals(MainActivity.class, nextStarted(shelf));
        // The test expects the main instance that is already open to switch to tab 1, and checks
        // the manifest gives MainActivity singleTask, under which Android reuses an existing
        // instance instead of creating another.
        waitFor(() -> main.currentTab == 1);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, App.instance.getPackageManager()
                .getActivityInfo(new ComponentName(App.instance, MainActivity.class), 0).launchMode);
    }

    @Test
    public void collectionsListCoursesAndArticlesAndDeleteTheSelected() {
        logIn("13800000001", "123456");
        api().addCollectionSchoolRoom(11).blockingFirst();
        api().addUserPeriodicalArticle(101).blockingFirst();
        CollectionActivity collection = open(CollectionActivity.class, null);
        ViewGroup pages = collection.findViewById(R.id.vp_collection);
        // The pager builds its pages asynchronously, so the wait is for any tv_title inside them;
        // page 0 holds the course list.
        waitFor(() -> pages.findViewById(R.id.tv_title) != null);
        RecyclerView courses = (RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals("语文名师课堂", ((android.widget.TextView) item(courses, 0).findViewById(R.id.tv_title)).getText().toString());
        item(courses, 0).performClick();
        assertEquals("SchoolRoomDetailActivity", started(collection));

        click(collection, R.id.btn_edit);
        ((CheckBox) item(courses, 0).findViewById(R.id.list_item_cb)).setChecked(true);
        // Each page has its own tv_delete, so the click goes through page 0's view rather than the
        // activity.
        pages.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitFor(() -> api().getUserSchoolRoomList(1, 10).blockingFirst().getData().isEmpty());

        ((androidx.viewpager.widget.ViewPager) pages).setCurrentItem(1);
        waitFor(() -> true);
        // Page 1 holds the article list, loaded separately and awaited by its row count.
        RecyclerView articles = (RecyclerView) pages.getChildAt(1).findViewById(R.id.recyclerView);
        waitFor(() -> articles.getChildCount() == 1);
        item(articles, 0).performClick();
        assertEquals("PeriodicalArticleDetailActivity", started(collection));
        assertTrue(shadowOf(collection).getNextStartedActivity() == null);

        // a refresh the server refuses empties the list
        server.expireTokens();
        ((SmartRefreshLayout) pages.getChildAt(1).findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitForToast("登录已过期");
        assertEquals(0, articles.getChildCount());
    }
}
