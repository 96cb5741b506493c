/*
 * Drives the message screens, the push receiver and the home tab through Robolectric against the
 * server the base class starts, and checks what each screen shows and which activity or service it
 * starts. Tests change the server's seed and state (notices, ads, lessons, periodicals, the app
 * version) before opening a screen. They then wait on the main looper for answers arriving from
 * the server's thread. Started intents are popped one at a time with next, so each check has to
 * follow the click that caused it. Read marks are checked on the server side through read, keyed
 * by user id and notice id.
 */
package com.wc.ebook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.service.DownloadService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wc.ebook.app.App;
import com.wc.ebook.receiver.PushMessageReceiver;
import com.wc.ebook.view.activity.LogInActivity;
import com.wc.ebook.view.activity.MainActivity;
import com.wc.ebook.view.activity.MessageActivity;
import com.wc.ebook.view.activity.MessageDetailActivity;
import com.wc.ebook.view.activity.NoticeActivity;
import com.wc.ebook.view.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.CustomDialog;
import app.util.SetMealUtils;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 6: the message screens, the push receiver and the home tab.
 */
public class HomeMessageTest extends AppTest {

    // ------------------------------------------------------------ helpers

    /** Screens of other areas, named so this test compiles whether or not they are in the build. */
    static final String ROOM = "com.wc.ebook.view.activity.SchoolRoomDetailActivity",
            ARTICLE = "com.wc.ebook.view.activity.PeriodicalArticleDetailActivity",
            ARTICLES = "com.wc.ebook.view.activity.PeriodicalArticleDetailListActivity",
            LINK = "com.wc.ebook.view.activity.LinkUrlActivity";

    /** Lets answers with no visible effect arrive. */
    static void settle() {
        // Twelve rounds of idling plus a 25 ms sleep, about 300 ms in all. Used where nothing
        // visible can be awaited, such as to show that no row, dialog or service appeared.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static Intent next(Activity activity) {
        // Pops the next intent Robolectric recorded for the activity, so a second call returns the
        // one after it or null; a null after a tap means the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The titles shown by a list's item views. */
    static List<String> titles(RecyclerView list) {
        List<String> r = new ArrayList<>();
        // Reads the title of each child view, that is each row the RecyclerView has laid out, not
        // each adapter item; a row without an R.id.title TextView throws, which waitFor treats as
        // not ready yet.
        for (int i = 0; i < list.getChildCount(); i++) r.add(text(list.getChildAt(i), R.id.title));
        return r;
    }

    /** Taps a notice and waits until its read mark is answered (the loading dialog closes). */
    static void openNotice(MessageActivity m, int position) {
        tap(m.recyclerView.getChildAt(position));
        // The tap idles only once, so this wait covers the read request answered on the server's
        // thread; callers can check read and next straight after.
        waitFor(() -> !m.dialog.isShowing());
    }

    static MessageActivity messages(String noticeType, int expected) {
        // The type goes in as a String extra and the wait needs the exact row count, so a wrong
        // count fails only after waitFor's 400 tries of about 25 ms each, roughly ten seconds.
        MessageActivity m = open(MessageActivity.class, extras("noticeType", noticeType));
        waitFor(() -> m.recyclerView.getChildCount() == expected);
        return m;
    }

    static JsonObject notice(int noticeId) {
        // Searches the seed by noticeId and returns the element inside the array, not a copy, so a
        // property changed on it changes the seed itself; an id not in the seed throws.
        for (JsonElement e : server.state.seed.getAsJsonArray("notices"))
            if (e.getAsJsonObject().get("noticeId").getAsInt() == noticeId) return e.getAsJsonObject();
        throw new IllegalArgumentException("no notice " + noticeId);
    }

    static HomeFragment home(MainActivity main) {
        // The first fragment is the home tab; the wait for at least one article row means callers
        // get a feed that has loaded once.
        HomeFragment home = (HomeFragment) main.fragments[0];
        waitFor(() -> home.article.getChildCount() > 0);
        return home;
    }

    static boolean read(int userId, int noticeId) {
        // A user with no read notices maps to an empty set, so the answer is false instead of a
        // NullPointerException.
        return server.state.readNotices.getOrDefault(userId, java.util.Collections.emptySet()).contains(noticeId);
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void noticeEntriesOpenMessagesWithTheirType() {
        NoticeActivity notice = open(NoticeActivity.class, null);
        // Each entry is clicked and its intent popped before the next click, so system_notice must
        // carry type 1 and account_notice type 2, both as Strings.
        click(notice, R.id.system_notice);
        Intent system = next(notice);
        assertEquals(MessageActivity.class.getName(), system.getComponent().getClassName());
        assertEquals("1", system.getStringExtra("noticeType"));
        click(notice, R.id.account_notice);
        Intent account = next(notice);
        assertEquals("2", account.getStringExtra("noticeType"));
        // the type arrives: the account tab opens with the account notices
        MessageActivity m = open(MessageActivity.class, account.getExtras());
        waitFor(() -> titles(m.recyclerView).equals(List.of("会员权益升级通知")));
        // Reopening with the popped intent's extras proves the type is read: only the chosen tab's
        // title carries 0xFF25506B.
        assertEquals(0xFF25506B, ((TextView) m.findViewById(R.id.tv_account)).getCurrentTextColor());
    }

    @Test
    public void messageTabsListTheirNoticesAndOpenWhereTheStatusSays() {
        // Logged in so the tabs beyond the system one load; the read marks below are looked up
        // under user 1.
        logIn("13800000001", "123456");
        MessageActivity m = messages("1", 2);
        assertEquals(List.of("新刊上线：读者园地 2024年第3期", "系统维护通知"), titles(m.recyclerView));
        // The system row is checked straight after the tap, with no wait for a read mark; row 1
        // here is notice 1.
        tap(m.recyclerView.getChildAt(1));
        Intent detail = next(m);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("noticeId", 0));

        // A system refresh is put in flight before switching, so its answer can come back after
        // the tab change; the wait below passes only if the account row alone ends up shown.
        assertTrue(m.smartRefreshLayout.autoRefresh()); // the system tab's page is on its way
        assertTrue(m.findViewById(R.id.rl_account).performClick());
        assertEquals(0, m.recyclerView.getChildCount()); // the old rows go at once
        waitFor(() -> titles(m.recyclerView).equals(List.of("会员权益升级通知")));
        // Opening notice 4 both marks it read for user 1 and starts the detail screen with its id.
        openNotice(m, 0);
        assertTrue(read(1, 4));
        assertEquals(4, next(m).getIntExtra("noticeId", 0));

        // This tab lists two notices for the user, row 0 being notice 6 and row 1 notice 2, and
        // each status picks a different screen and extras.
        click(m, R.id.rl_dianzan);
        waitFor(() -> m.recyclerView.getChildCount() == 2);
        openNotice(m, 0); // status 6: a school room
        assertTrue(read(1, 6));
        Intent room = next(m);
        assertEquals(ROOM, room.getComponent().getClassName());
        assertEquals(12, room.getIntExtra("periodicalId", 0));
        openNotice(m, 1); // status 3: a periodical article
        assertTrue(read(1, 2));
        Intent article = next(m);
        assertEquals(ARTICLE, article.getComponent().getClassName());
        assertEquals(101, article.getIntExtra("articleId", 0));
        assertEquals(1, article.getIntExtra("periodicalId", 0));
        assertEquals("读者园地 2023年第12期", article.getStringExtra("titleStr"));

        click(m, R.id.rl_pinglun);
        waitFor(() -> titles(m.recyclerView).equals(List.of("有人回复了你在《月球上的一天》的评论", "有人回复了你在《静夜思赏析》的评论")));
        // Row 1 is notice 3, whose school room is periodical 11.
        openNotice(m, 1); // status 7: a school room
        assertTrue(read(1, 3));
        assertEquals(11, next(m).getIntExtra("periodicalId", 0));
        // The chosen colour has moved to tv_ping, and the system tab, chosen first, is back to
        // 0xFF878787.
        assertEquals(0xFF25506B, ((TextView) m.findViewById(R.id.tv_ping)).getCurrentTextColor());
        assertEquals(0xFF878787, ((TextView) m.findViewById(R.id.tv_system)).getCurrentTextColor());
    }

    @Test
    public void messagesLoadPageByPageAndRefreshFromTheFirstPage() {
        JsonArray notices = server.state.seed.getAsJsonArray("notices");
        // Eleven copies of notice 1 join the two seeded system notices, thirteen in all; deepCopy
        // keeps the id and title edits off notice 1 itself.
        for (int i = 0; i < 11; i++) {
            JsonObject n = notice(1).deepCopy();
            n.addProperty("noticeId", 100 + i);
            n.addProperty("title", "公告" + i);
            notices.add(n);
        }
        // Worked through: the first page holds 10 rows with copy 10 leading; loading more brings
        // the last 3 for 13 rows, ending with a seeded notice; a refresh starts again from page
        // one and leaves 10.
        MessageActivity m = messages("1", 10);
        assertEquals("公告10", titles(m.recyclerView).get(0));
        assertTrue(m.smartRefreshLayout.autoLoadMore());
        waitFor(() -> m.recyclerView.getChildCount() == 13);
        assertEquals("系统维护通知", titles(m.recyclerView).get(12));
        assertTrue(m.smartRefreshLayout.autoRefresh());
        waitFor(() -> m.recyclerView.getChildCount() == 10);
    }

    @Test
    public void loginOnlyTabsAskToLogInWhenLoggedOut() {
        // Begins logged out, since the base class clears the stored login; the system tab still
        // loads its two rows.
        MessageActivity m = messages("1", 2);
        click(m, R.id.rl_dianzan);
        // The login prompt is the latest dialog shown, and its confirm button leads to
        // LogInActivity.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还未登录，请先登录", dialog.messageView.getText().toString());
        assertEquals(2, m.recyclerView.getChildCount()); // the system tab stays
        tap(dialog.confirmButton);
        assertEquals(LogInActivity.class, nextStarted(m));
    }

    @Test
    public void aTypeOutsideTheTabsLoadsNothing() {
        // Type 5 matches no tab, so no list loads and no tab title takes the chosen colour.
        MessageActivity m = open(MessageActivity.class, extras("noticeType", "5"));
        // Nothing can be awaited here, so settle gives any answer time to land before the counts
        // are checked.
        settle();
        assertEquals(0, m.recyclerView.getChildCount());
        assertEquals(0xFF878787, ((TextView) m.findViewById(R.id.tv_system)).getCurrentTextColor());
    }

    @Test
    public void messageDetailShowsTheNoticeAsHtml() {
        // extras puts the Integer id as an int, which is how the detail screen reads noticeId.
        MessageDetailActivity d = open(MessageDetailActivity.class, extras("noticeId", 1));
        waitFor(() -> shadowOf(d.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(d.webView).getLastLoadDataWithBaseURL().data.contains("本周六凌晨进行系统维护"));

        // Notice 4's HTML is expected to reach the web view carrying the full-width, auto-height
        // style.
        MessageDetailActivity vip = open(MessageDetailActivity.class, extras("noticeId", 4));
        waitFor(() -> shadowOf(vip.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(vip.webView).getLastLoadDataWithBaseURL().data.contains("style=\"width:100%;height:auto;\""));

        MessageDetailActivity empty = open(MessageDetailActivity.class, extras("noticeId", 5)); // no content: the title
        waitFor(() -> shadowOf(empty.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(empty.webView).getLastLoadDataWithBaseURL().data.contains("新刊上线：读者园地 2024年第3期"));

        // Id 99 is not in the seed: the screen shows a toast and never loads the web view.
        MessageDetailActivity missing = open(MessageDetailActivity.class, extras("noticeId", 99));
        waitForToast("通知不存在");
        assertNull(shadowOf(missing.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void anOpenedPushOpensMessagesWithItsType() {
        PushMessageReceiver receiver = new PushMessageReceiver();
        NotificationMessage message = new NotificationMessage();
        // The extras are a JSON string; its noticeType passes to MessageActivity unchanged as a
        // String.
        message.notificationExtras = "{\"noticeType\":\"3\"}";
        receiver.onNotifyMessageOpened(App.instance, message);
        Intent intent = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("noticeType"));
        // The flags are compared whole, so any other flag fails; NEW_TASK is needed because the
        // start comes from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());

        message.notificationExtras = "{\"other\":1}"; // no type: nothing opens
        receiver.onNotifyMessageOpened(App.instance, message);
        assertNull(shadowOf(App.instance).getNextStartedActivity());
    }

    @Test
    public void theOtherPushCallbacksLog() {
        PushMessageReceiver receiver = new PushMessageReceiver();
        // Each of these callbacks is expected to log under the PushMessageReceiver tag and start
        // nothing; onRegister logs the registration id as given.
        receiver.onRegister(App.instance, "reg-1");
        receiver.onCommandResult(App.instance, new CmdMessage());
        receiver.onNotifyMessageArrived(App.instance, new NotificationMessage());
        Intent click = new Intent();
        // The action extra decides which line onMultiActionClicked logs; my_extra2 is expected to
        // give the line checked below.
        click.putExtra("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA", "my_extra2");
        receiver.onMultiActionClicked(App.instance, click);
        List<String> logs = new ArrayList<>();
        // Messages are collected so the checks can match by whole text or by prefix, as the
        // command and notification entries include the objects' toString.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushMessageReceiver")) logs.add(item.msg);
        assertTrue(logs.contains("[onRegister] reg-1"));
        assertTrue(logs.stream().anyMatch(s -> s.startsWith("[onCommandResult] CmdMessage")));
        assertTrue(logs.stream().anyMatch(s -> s.startsWith("[onNotifyMessageArrived] NotificationMessage")));
        assertTrue(logs.contains("[onMultiActionClicked] 用户点击通知栏按钮二"));
        assertNull(shadowOf(App.instance).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheFeedAndOpensItsItems() {
        logIn("13800000001", "123456");
        // Ad 1 loses its link, so tapping the first banner below must start nothing while ad 2
        // still opens its link screen.
        server.state.seed.getAsJsonArray("ads").get(0).getAsJsonObject().addProperty("linkUrl", ""); // an ad without a link
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = home(main);
        // The feed shows five article rows; rows 0 and 1 differ in type icon, checked through the
        // drawable's resource id.
        assertEquals(5, home.article.getChildCount());
        View first = home.article.getChildAt(0), second = home.article.getChildAt(1);
        assertEquals("静夜思赏析", text(first, R.id.title));
        assertEquals("40", text(first, R.id.readNum));
        assertEquals(R.mipmap.home_article_video, shadowOf(((ImageView) first.findViewById(R.id.home_article_type)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.home_article_audio, shadowOf(((ImageView) second.findViewById(R.id.home_article_type)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, home.article.getChildAt(4).findViewById(R.id.tips).getVisibility());
        assertEquals(List.of("http://127.0.0.1/img/ad1.jpg", "http://127.0.0.1/img/ad2.jpg"), home.banner2.imageUrls);
        assertEquals("读者园地 2024年第3期", home.title.getText().toString());
        assertEquals(List.of("春天的信", "图书馆里的猫", "风筝"), titles(home.newPeriodical));
        // Logged in with unread notices, so the unread mark shows; the logged-out test below
        // expects it hidden.
        assertEquals(View.VISIBLE, home.unreadCount.getVisibility());

        // Row 1 opens a school room with periodical 11, article 202 and its category name.
        tap(home.article.getChildAt(1));
        Intent room = next(main);
        assertEquals(ROOM, room.getComponent().getClassName());
        assertEquals(11, room.getIntExtra("periodicalId", 0));
        assertEquals(202, room.getIntExtra("articleId", 0));
        assertEquals("古诗词", room.getStringExtra("cateName"));
        tap(home.banner2.getChildAt(0));
        assertNull(next(main));
        tap(home.banner2.getChildAt(1));
        Intent ad = next(main);
        assertEquals(LINK, ad.getComponent().getClassName());
        assertEquals(2, ad.getIntExtra("adId", 0));
        assertEquals("http://127.0.0.1/ad/2.html", ad.getStringExtra("linkUrl"));
        // The periodical header opens the article list of periodical 3 with the same title shown
        // above.
        click(main, R.id.periodical);
        Intent periodical = next(main);
        assertEquals(ARTICLES, periodical.getComponent().getClassName());
        assertEquals(3, periodical.getIntExtra("periodicalId", 0));
        assertEquals("读者园地 2024年第3期", periodical.getStringExtra("titleStr"));
        click(main, R.id.message);
        Intent message = next(main);
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("1", message.getStringExtra("noticeType"));
        // The two more links switch MainActivity's tab index, 2 for articles and 1 for books,
        // without starting an activity.
        click(main, R.id.articleMore);
        assertEquals(2, main.currentTab);
        click(main, R.id.bookMore);
        assertEquals(1, main.currentTab);
    }

    @Test
    public void pullToRefreshReloadsTheFeed() {
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = home(main);
        assertEquals(View.INVISIBLE, home.unreadCount.getVisibility()); // logged out: nothing unread
        // The server's data changes after the first load: lesson 201's read count goes from 40 to
        // 41 and the second ad is removed, so the refresh must show both changes.
        server.state.lessons.get(201).addProperty("readNum", 41);
        server.state.seed.getAsJsonArray("ads").remove(1);
        assertTrue(home.smartRefreshLayout.autoRefresh());
        waitFor(() -> text(home.article.getChildAt(0), R.id.readNum).equals("41"));
        assertEquals(5, home.article.getChildCount());
        assertEquals(List.of("http://127.0.0.1/img/ad1.jpg"), home.banner2.imageUrls);
        // Row and periodical counts stay at 5 and 3, so the refresh replaces rows rather than
        // appending them.
        assertEquals(3, home.newPeriodical.getChildCount());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndHandsOverTheDownload() {
        // Raising the seeded version makes the check on open offer an update; the dialog comes
        // from an answer, so it is awaited.
        server.state.seed.getAsJsonObject("appVersion").addProperty("version", 2);
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本!", dialog.messageView.getText().toString());
        tap(dialog.confirmButton);
        assertFalse(dialog.isShowing());
        // Confirming hands over to DownloadService, and the shared DownloadManager instance holds
        // the url and file name the app set.
        Intent service = shadowOf(App.instance).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        DownloadManager manager = DownloadManager.getInstance(main);
        assertEquals("http://127.0.0.1/download/ebook.apk", manager.apkUrl);
        assertEquals("管理通鉴.apk", manager.apkName);
    }

    @Test
    public void theSameVersionOffersNothing() {
        MainActivity main = open(MainActivity.class, null);
        // Waiting for the feed and then settling gives the version answer time to arrive, so the
        // absence of a dialog means none was offered.
        home(main);
        settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest instanceof CustomDialog);
        assertNull(shadowOf(App.instance).getNextStartedService());
    }

    @Test
    public void aStoredAccountLogsInAgainAndKeepsTheNewToken() {
        // logIn stores token, account and password; opening MainActivity logs in again with them.
        logIn("13800000001", "123456");
        SetMealUtils.put("PWD", "123456");
        String old = prefs("TOKEN");
        home(open(MainActivity.class, null));
        // The new token must differ from the old one and be known to the server, and the nickname
        // from that login is stored too.
        waitFor(() -> !prefs("TOKEN").equals(old));
        assertTrue(server.state.tokens.containsKey(prefs("TOKEN")));
        assertEquals("书香小读者", prefs("NICKNAME"));
    }

    @Test
    public void aStoredAccountThatNoLongerLogsInIsLoggedOut() {
        logIn("13800000001", "123456");
        // The stored password no longer matches, so the repeated login fails and the app clears
        // the login.
        SetMealUtils.put("PWD", "changed-elsewhere");
        home(open(MainActivity.class, null));
        // prefs appends an empty string, so an absent key would read as the text null; isEmpty
        // here needs TOKEN stored as an empty string, and ACCOUNT likewise.
        waitFor(() -> prefs("TOKEN").isEmpty());
        assertEquals("false", prefs("IS_LOGIN"));
        assertEquals("", prefs("ACCOUNT"));
    }

    // ------------------------------------------------------------ rules

    @Test
    public void aReadMessageStaysReadOnReload() {
        logIn("13800000001", "123456");
        // The seed keeps only notice 2, so it is the user's one unread notice and the only row of
        // type 3.
        JsonArray only = new JsonArray();
        only.add(notice(2));
        server.state.seed.add("notices", only);
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = home(main);
        assertEquals(View.VISIBLE, home.unreadCount.getVisibility());

        MessageActivity m = messages("3", 1);
        openNotice(m, 0);
        assertTrue(read(1, 2));

        // The home refresh must pick up the read mark and hide the unread view, and a new
        // MainActivity must then start from the same state.
        home.smartRefreshLayout.autoRefresh();
        waitFor(() -> home.unreadCount.getVisibility() == View.INVISIBLE);
        HomeFragment again = home(open(MainActivity.class, null));
        settle();
        assertEquals(View.INVISIBLE, again.unreadCount.getVisibility());
        assertEquals(1, messages("3", 1).recyclerView.getChildCount()); // still listed
    }

    @Test
    public void anUnknownStatusOpensNothing() {
        logIn("13800000001", "123456");
        // The edit goes straight into the seed through notice, giving notice 2 a status no screen
        // is expected for; it is still marked read but starts nothing and the screen stays open.
        notice(2).addProperty("status", 5);
        MessageActivity m = messages("3", 2);
        openNotice(m, 1);
        assertTrue(read(1, 2));
        assertNull(next(m));
        assertFalse(m.isFinishing());
    }

    @Test
    public void aFailedFeedShowsItsMessageAndKeepsWhatWasShown() {
        logIn("13800000001", "123456");
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = home(main);
        server.state.periodicals.clear(); // the server can no longer build the feed
        home.smartRefreshLayout.autoRefresh();
        // After the failure toast, the title, unread mark, periodical list, article rows and
        // banners from the first load must all stay and still respond to taps.
        waitForToast("服务器繁忙，请稍后再试");
        assertEquals("读者园地 2024年第3期", home.title.getText().toString());
        assertEquals(View.VISIBLE, home.unreadCount.getVisibility());
        assertEquals(List.of("春天的信", "图书馆里的猫", "风筝"), titles(home.newPeriodical));
        tap(home.article.getChildAt(0)); // the items kept still open
        assertEquals(ROOM, next(main).getComponent().getClassName());
        tap(home.banner2.getChildAt(0));
        assertEquals(LINK, next(main).getComponent().getClassName());
    }
}
