/*
 * Exercises the periodical screens against the test server and the local LitePal store: the
 * article list, the reader, all comments, the note writer and the notebook. Static helpers seed
 * comments straight into server.state, drive clicks and menu choices, and idle the main looper so
 * that posted work runs before assertions. The reader drives its page through javascript: URLs, so
 * lastJs reads the last one loaded. The page's answers are simulated by calling the web view's
 * jsInterface methods directly, and notes and underlined HTML are then checked in LitePal for the
 * logged-in account.
 */
package com.wc.ebook;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.app.App;
import com.wc.ebook.model.db.NoteBean;
import com.wc.ebook.model.db.PeriodicalBean;
import com.wc.ebook.view.activity.AllCommentActivity;
import com.wc.ebook.view.activity.LogInActivity;
import com.wc.ebook.view.activity.NoteBookActivity;
import com.wc.ebook.view.activity.PeriodicalArticleDetailActivity;
import com.wc.ebook.view.activity.PeriodicalArticleDetailListActivity;
import com.wc.ebook.view.activity.WriteNoteActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.base.ui.widget.dialog.TipDialog;
import cn.jzvd.Jzvd;
import cn.sharesdk.framework.ShareSDK;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a periodical: its article list, the reader (fonts, media, collect, share, comments,
 * notes), all comments and the notebook.
 */
public class PeriodicalTest extends AppTest {

    /** The recharge screen (area of issue 4), named here by class name. */
    static final String RECHARGE = "com.wc.ebook.view.activity.RechargeActivity";

    // ---- helpers

    static void comment(int articleId, String content) {
        // Incrementing nextId gives each seeded comment a fresh pingId, so like keys built as
        // "ping:" plus the pingId never collide. userId 2 differs from 1, the id the like
        // assertions expect for the logged-in account.
        State.Comment c = new State.Comment();
        c.pingId = ++server.state.nextId;
        c.area = "periodical";
        c.articleId = articleId;
        c.userId = 2;
        c.content = content;
        c.createTime = "2024-01-01 10:00:00";
        server.state.comments.add(c);
    }

    static void clickIn(View root, int id) {
        // Looks the view up under root, so it reaches buttons inside list rows, dialogs and popups
        // alike.
        tap(root.findViewById(id));
    }

    static void clickRow(RecyclerView list, int position) {
        // performClick returns true only when the row has a click listener, so a dead row fails
        // here; idling then runs whatever the click posted.
        assertTrue(list.getChildAt(position).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reader with the page loaded and the article shown. */
    static PeriodicalArticleDetailActivity read(int articleId, int periodicalId) {
        PeriodicalArticleDetailActivity reader = open(PeriodicalArticleDetailActivity.class,
                extras("articleId", articleId, "periodicalId", periodicalId, "titleStr", "读者园地"));
        // Robolectric's web view renders nothing, so onPageFinished is invoked by hand to run the
        // reader's page-ready path.
        shadowOf(reader.webview).getWebViewClient().onPageFinished(reader.webview, "file:///android_asset/content.html");
        // Both the title and the in-reader article list must be filled before the reader counts as
        // loaded.
        waitFor(() -> reader.title_tv.getText().length() > 0 && reader.periodicalArticleDetail.getChildCount() > 0);
        // A further 150 ms of looper time lets delayed posts of up to that length run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return reader;
    }

    static String lastJs(PeriodicalArticleDetailActivity reader) {
        // The page receives commands as javascript: URLs, which Robolectric records, so the last
        // loaded URL is the last script sent.
        return shadowOf(reader.webview).getLastLoadedUrl();
    }

    /** s as CustomWebView writes it into a script. */
    static String js(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            sb.append(c < 128 && Character.isLetterOrDigit(c) || c == ' ' ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    static String clipboard() {
        // Reads the first item of the primary clip, so it throws if nothing has been copied yet.
        return ((ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static Dialog dialog() {
        // The most recent dialog Robolectric saw, which may already be dismissed; tests check
        // isShowing where that matters.
        return ShadowDialog.getLatestDialog();
    }

    static void send(String text) {
        ((EditText) dialog().findViewById(R.id.comment)).setText(text);
        // The send button lives in the dialog's own window, so it is found from that window's
        // decor view.
        clickIn(dialog().getWindow().getDecorView(), R.id.send);
    }

    /** The text selection menu the reader's web view offers. */
    static Menu selectionMenu(PeriodicalArticleDetailActivity reader) {
        // The web view fills the menu through customizeActionMode, and the stub ActionMode only
        // hands it this RoboMenu, so the returned menu holds what the reader offers for a
        // selection.
        Menu menu = new RoboMenu(reader);
        reader.webview.customizeActionMode(new ActionMode() {
            public void setTitle(CharSequence title) { }
            public void setTitle(int resId) { }
            public void setSubtitle(CharSequence subtitle) { }
            public void setSubtitle(int resId) { }
            public void setCustomView(View view) { }
            public void invalidate() { }
            public void finish() { }
            public Menu getMenu() { return menu; }
            public CharSequence getTitle() { return null; }
            public CharSequence getSubtitle() { return null; }
            public View getCustomView() { return null; }
            public MenuInflater getMenuInflater() { return null; }
        });
        return menu;
    }

    static void choose(Menu menu, int index) {
        ((RoboMenuItem) menu.getItem(index)).click();
        // RoboMenuItem.click runs the item's handler; idling then runs what the handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NoteBean note(int noteId) {
        // LitePal binds query arguments as strings, hence noteId + "", and rows are scoped to the
        // account that logIn used.
        return LitePal.where("username = ? AND noteid = ?", "13800000001", noteId + "").findFirst(NoteBean.class);
    }

    static PeriodicalBean content(int articleId) {
        // The same lookup for an article's stored HTML, keyed by article id.
        return LitePal.where("username = ? AND articleid = ?", "13800000001", articleId + "").findFirst(PeriodicalBean.class);
    }

    // ---- jobs

    @Test
    public void articleListShowsArticlesAndOpensAFreeOne() {
        PeriodicalArticleDetailListActivity list = open(PeriodicalArticleDetailListActivity.class, extras("periodicalId", 2, "titleStr", "科学少年"));
        // Periodical 2 lists three articles: row 0 is free article 104 and row 1 the members-only
        // article that the gating test opens as 105.
        waitFor(() -> list.recyclerView.getChildCount() == 3);
        assertEquals("科学少年", text(list.findViewById(android.R.id.content), R.id.title));
        assertEquals("会员专享：人工智能简史", text(list.recyclerView.getChildAt(1), R.id.title));
        clickRow(list.recyclerView, 0);
        // The recorded intent carries the tapped article's id plus the periodical id and title
        // passed through from the list.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PeriodicalArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(104, next.getIntExtra("articleId", 0));
        assertEquals(2, next.getIntExtra("periodicalId", 0));
        assertEquals("科学少年", next.getStringExtra("titleStr"));
    }

    @Test
    public void articleListAddsToShelfAndSubscribeLeadsToRecharge() {
        logIn("13800000001", "123456");
        PeriodicalArticleDetailListActivity list = open(PeriodicalArticleDetailListActivity.class, extras("periodicalId", 1, "titleStr", "读者园地"));
        // The add-to-shelf bar shows while periodical 1 is not on the shelf and hides once the
        // server confirms the add.
        waitFor(() -> list.addUserPeriodical_ll.getVisibility() == View.VISIBLE);
        click(list, R.id.addUserPeriodical);
        waitForToast("添加到书架成功");
        assertEquals(1, server.state.shelf.get(0).targetId);
        waitFor(() -> list.addUserPeriodical_ll.getVisibility() == View.GONE);
        click(list, R.id.subscribe);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RECHARGE, next.getComponent().getClassName());
        // -1 as the default makes a missing vipType extra fail instead of reading as 0.
        assertEquals(0, next.getIntExtra("vipType", -1));
    }

    @Test
    public void readerShowsTheArticleAndItsFontsListAndMedia() {
        PeriodicalArticleDetailActivity reader = read(101, 1);
        assertEquals("冬日的第一场雪", reader.title_tv.getText().toString());
        assertEquals("写在岁末", reader.label.getText().toString());
        assertEquals("作者：林雨", reader.author.getText().toString());
        // The article body reaches the page through setContent, its text escaped the way js builds
        // it.
        assertTrue(lastJs(reader).startsWith("javascript: android.selection.setContent("));
        assertTrue(lastJs(reader).contains(js("清晨推开窗")));
        // a link to an outside page opens in the browser, not in the reader
        shadowOf(reader.webview).getWebViewClient().shouldOverrideUrlLoading(reader.webview, "https://outside.example/");
        // The started intent carries the link as its data, and the next check shows that no new
        // script replaced the article.
        assertEquals("https://outside.example/", shadowOf(reader).getNextStartedActivity().getDataString());
        assertTrue(lastJs(reader).contains(js("清晨推开窗")));
        // font size, brightness and family
        click(reader, R.id.font_size);
        assertEquals(View.VISIBLE, reader.ll_fontSize.getVisibility());
        // One large step gives 14 and two small steps give 10, so each step is 2 from a start of
        // 12; every change is sent as setFontSize.
        click(reader, R.id.large);
        assertEquals("14", reader.size.getText().toString());
        assertEquals("javascript: android.selection.setFontSize(14);", lastJs(reader));
        click(reader, R.id.small);
        click(reader, R.id.small);
        assertEquals("10", reader.size.getText().toString());
        // Brightness follows the seek bar over 0 to 255: progress 128 gives 128/255, about 0.502.
        reader.seekBar.setProgress(128);
        assertEquals(128 / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001);
        click(reader, R.id.fontFamily_3);
        // The family name reaches the script escaped and wrapped in single quotes.
        assertEquals("javascript: android.selection.setFontFamily('" + js("楷体") + "');", lastJs(reader));
        // audio through the player
        assertEquals(View.VISIBLE, reader.ivAudio.getVisibility());
        click(reader, R.id.iv_audio);
        // Audio plays in the same Jzvd player used for video, which must show, be in STATE_PLAYING
        // and hold the article's own media URL.
        assertEquals(View.VISIBLE, reader.jzVideo.getVisibility());
        assertEquals(Jzvd.STATE_PLAYING, reader.jzVideo.state);
        assertEquals("http://127.0.0.1/media/a101.mp3", reader.jzVideo.jzDataSource.getCurrentUrl());
        // another article from the list, with a video
        click(reader, R.id.list);
        assertEquals(View.VISIBLE, reader.periodicalArticleDetail_ll.getVisibility());
        // Row 2 of the in-reader list is article 103; picking it reloads the reader in place and
        // closes the list panel.
        clickRow(reader.periodicalArticleDetail, 2);
        waitFor(() -> "一棵老槐树".equals(reader.title_tv.getText().toString()));
        assertEquals(103, reader.articleId);
        assertEquals(View.GONE, reader.ivAudio.getVisibility()); // article 103 has no audio
        assertEquals(View.GONE, reader.periodicalArticleDetail_ll.getVisibility());
        click(reader, R.id.iv_video);
        assertEquals("http://127.0.0.1/media/a103.mp4", reader.jzVideo.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PLAYING, reader.jzVideo.state);
    }

    @Test
    public void readerCollectsSharesAndLikesAComment() {
        logIn("13800000001", "123456");
        comment(101, "写得真好");
        PeriodicalArticleDetailActivity reader = read(101, 1);
        // A second tap undoes the first collect, and each result is checked both by toast and in
        // server.state.collections.
        click(reader, R.id.periodical_love);
        waitForToast("收藏成功");
        assertEquals(101, server.state.collections.get(0).targetId);
        click(reader, R.id.periodical_love);
        waitForToast("取消收藏成功");
        assertTrue(server.state.collections.isEmpty());
        // share panel
        click(reader, R.id.periodical_share);
        // Each share button records its call in ShareSDK.shared, so the last entry holds its
        // parameters; qq puts the URL in titleUrl, and copy_url puts it on the clipboard.
        View panel = dialog().getWindow().getDecorView();
        clickIn(panel, R.id.wechart);
        assertEquals("https://app.reader.example/periodicalArticle/shares/101/2", ShareSDK.shared.get(ShareSDK.shared.size() - 1).sharedParams.getUrl());
        assertEquals("冬日的第一场雪", ShareSDK.shared.get(ShareSDK.shared.size() - 1).sharedParams.getTitle());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        clickIn(panel, R.id.qq);
        assertEquals("https://app.reader.example/periodicalArticle/shares/101/2", ShareSDK.shared.get(ShareSDK.shared.size() - 1).sharedParams.getTitleUrl());
        clickIn(panel, R.id.copy_url);
        assertEquals("https://app.reader.example/periodicalArticle/shares/101/2", clipboard());
        assertEquals("复制链接成功", ShadowToast.getTextOfLatestToast());
        // like the comment
        clickIn(reader.articlePing.getChildAt(0), R.id.zan);
        // After the zan tap, readNum becomes 1 and the server's like set for this comment holds
        // user id 1.
        waitFor(() -> "1".equals(text(reader.articlePing.getChildAt(0), R.id.readNum)));
        assertTrue(server.state.likes.get("ping:" + server.state.comments.get(0).pingId).contains(1));
    }

    @Test
    public void readerShowsFirstCommentsTakesNewOnesAndRepliesAndOpensAll() {
        logIn("13800000001", "123456");
        for (int i = 1; i <= 4; i++) {
            comment(101, "评论" + i);
        }
        PeriodicalArticleDetailActivity reader = read(101, 1);
        // Four comments are seeded but the reader shows three, newest first, so "评论4" is row 0 and
        // the bottom tip offers the rest.
        waitFor(() -> reader.articlePing.getChildCount() == 3);
        assertEquals("评论4", text(reader.articlePing.getChildAt(0), R.id.pingContent));
        assertEquals("点击查看更多评论", reader.bottomTips.getText().toString());
        // write one
        click(reader, R.id.writeComment);
        // The new comment goes in through the dialog and appears at row 0, bringing the server to
        // five.
        send("好文章");
        waitFor(() -> "好文章".equals(text(reader.articlePing.getChildAt(0), R.id.pingContent)));
        assertEquals(5, server.state.comments.size());
        // reply to it
        clickIn(reader.articlePing.getChildAt(0), R.id.replyTo);
        send("同意");
        // The reply appears in the nested reply list inside that comment's row.
        waitFor(() -> ((RecyclerView) reader.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildCount() == 1);
        assertEquals("同意", text(((RecyclerView) reader.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildAt(0), R.id.replyContent));
        // all comments
        tap(reader.bottomTips);
        // The bottom tip opens AllCommentActivity with the article id, the author line as
        // contentStr and the article image URL.
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("articleId", 0));
        assertEquals("作者：林雨", next.getStringExtra("contentStr"));
        assertEquals("http://127.0.0.1/img/a101.jpg", next.getStringExtra("imgUrl"));
    }

    @Test
    public void selectedTextBecomesAStoredNoteShownUnderlined() {
        logIn("13800000001", "123456");
        PeriodicalArticleDetailActivity reader = read(101, 1);
        Menu menu = selectionMenu(reader);
        // The items are copy, underline and note, in that order. Choosing note (index 2) sends
        // setUnderLine with 2 as its second argument, where underline (index 1) sends 1.
        assertEquals("复制", menu.getItem(0).getTitle());
        assertEquals("画线", menu.getItem(1).getTitle());
        assertEquals("笔记", menu.getItem(2).getTitle());
        choose(menu, 2);
        assertEquals("javascript: android.selection.setUnderLine(1,2,'custom-underline','custom-dot');", lastJs(reader));
        // the page underlines the selection and reports it
        String underlined = "<p><i class=\"custom-underline custom-underline-1\">清晨推开窗</i>，雪已经落满了院子。</p>";
        // Simulates the page's answer: the selected text, the page HTML with the new underline,
        // and note id 1. The reader then starts WriteNoteActivity for a result with request code
        // 100.
        reader.webview.jsInterface.onNoteEdited("清晨推开窗", underlined, 1);
        shadowOf(Looper.getMainLooper()).idle();
        StartedForResult started = new StartedForResult(reader);
        assertEquals(WriteNoteActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        // write and save it
        WriteNoteActivity writer = Robolectric.buildActivity(WriteNoteActivity.class, started.intent).setup().get();
        // Robolectric does not launch the recorded intent, so the writer is built from it directly
        // and shows the selected text.
        assertEquals("清晨推开窗", writer.selectText.getText().toString());
        writer.etNote.setText("开篇很美");
        // Row 0 of the label list is picked, so the saved note gets that label, and the underlined
        // HTML is stored beside the note.
        clickRow(writer.recyclerView, 0);
        click(writer, R.id.tv_save);
        assertTrue(writer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());
        assertEquals("开篇很美", note(1).getNote());
        assertEquals("重点", note(1).getLabel());
        assertEquals(underlined, content(101).getContent());
        // opened again, the article shows the stored content with the underline
        PeriodicalArticleDetailActivity again = read(101, 1);
        // On reopening, setContent receives the stored HTML instead of the server text.
        assertEquals("javascript: android.selection.setContent('" + js(underlined) + "');", lastJs(again));
    }

    @Test
    public void underlineCopyAndRemoveInTheReader() {
        logIn("13800000001", "123456");
        PeriodicalArticleDetailActivity reader = read(101, 1);
        // underline
        choose(selectionMenu(reader), 1);
        // Plain underline sends 1 as the second argument, against 2 for the note item.
        assertEquals("javascript: android.selection.setUnderLine(1,1,'custom-underline','custom-dot');", lastJs(reader));
        String underlined = "<p><i class=\"custom-underline custom-underline-1\">雪</i></p>";
        // onNoteAdded stores the note and the updated HTML without opening the writer.
        reader.webview.jsInterface.onNoteAdded("雪", underlined, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("雪", note(1).getSelectText());
        assertEquals(underlined, content(101).getContent());
        // copy
        choose(selectionMenu(reader), 0);
        assertEquals("javascript: android.selection.copy();", lastJs(reader));
        // The copy item only asks the page for its selection; the text reaches the clipboard when
        // the page answers through onTextCopied.
        reader.webview.jsInterface.onTextCopied("清晨");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清晨", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // tapping the underline offers copy and delete
        reader.webview.jsInterface.onShowNotePopup(1, 1, 40, 20);
        shadowOf(Looper.getMainLooper()).idle();
        // The popup for this underline offers delete but hides its edit item.
        PopupWindow popup = shadowOf(App.instance).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.popup_edit).getVisibility());
        // Delete sends deleteLine and closes the popup. When the page answers with HTML that lacks
        // the underline, the note is removed and the stored content is replaced.
        clickIn(popup.getContentView(), R.id.popup_delete);
        assertEquals("javascript: android.selection.deleteLine(1,1);", lastJs(reader));
        assertFalse(popup.isShowing());
        reader.webview.jsInterface.onNoteTextChanged(1, "<p>雪</p>");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(note(1));
        assertEquals("<p>雪</p>", content(101).getContent());
    }

    @Test
    public void allCommentsPageByPageWithLikesRepliesCollectAndShare() {
        logIn("13800000001", "123456");
        for (int i = 1; i <= 12; i++) {
            // The oldest of the twelve comments reads "100%", so a percent sign must survive the
            // trip through the server.
            comment(101, i == 1 ? "100%" : "评论" + i);
        }
        AllCommentActivity all = open(AllCommentActivity.class,
                extras("articleId", 101, "titleStr", "冬日的第一场雪", "contentStr", "作者：林雨", "imgUrl", "http://127.0.0.1/img/a101.jpg"));
        // Pages hold ten comments: the first load shows ten, load-more adds two, and the oldest
        // ends in row 11.
        waitFor(() -> all.articlePing.getChildCount() == 10);
        all.smartRefreshLayout.autoLoadMore();
        waitFor(() -> all.articlePing.getChildCount() == 12);
        assertEquals("100%", text(all.articlePing.getChildAt(11), R.id.pingContent));
        // A refresh clears the rows at once, then refills the first page.
        assertTrue(all.smartRefreshLayout.autoRefresh());
        assertEquals(0, all.articlePing.getChildCount()); // the old rows go at once
        waitFor(() -> all.articlePing.getChildCount() == 10);
        // like and unlike a comment
        clickIn(all.articlePing.getChildAt(0), R.id.zan);
        waitFor(() -> "1".equals(text(all.articlePing.getChildAt(0), R.id.readNum)));
        // A second zan tap takes the like back, returning readNum to 0.
        clickIn(all.articlePing.getChildAt(0), R.id.zan);
        waitFor(() -> "0".equals(text(all.articlePing.getChildAt(0), R.id.readNum)));
        // reply to the comment, then to that reply, then like the reply
        clickIn(all.articlePing.getChildAt(0), R.id.replyTo);
        send("说得对1+1");
        // Index 11 is the twelfth comment seeded, the newest, which is row 0 on screen.
        State.Comment newest = server.state.comments.get(11);
        waitFor(() -> newest.replies.size() == 1);
        waitFor(() -> ((RecyclerView) all.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildCount() == 1);
        // Tapping a reply row answers that reply, so the second reply's targetReplyId names the
        // first reply.
        clickRow(all.articlePing.getChildAt(0).findViewById(R.id.reply), 0);
        send("谢谢100%");
        waitFor(() -> newest.replies.size() == 2);
        assertEquals(newest.replies.get(0).replyId, newest.replies.get(1).targetReplyId);
        waitFor(() -> ((RecyclerView) all.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildCount() == 2);
        // replyZan likes a reply under the key "reply:" plus its replyId; a second tap empties
        // that set and the count returns to 0.
        clickIn(((RecyclerView) all.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildAt(0), R.id.replyZan);
        waitFor(() -> server.state.likes.containsKey("reply:" + newest.replies.get(0).replyId)
                && "1".equals(text(((RecyclerView) all.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildAt(0), R.id.readNum)));
        clickIn(((RecyclerView) all.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildAt(0), R.id.replyZan);
        waitFor(() -> server.state.likes.get("reply:" + newest.replies.get(0).replyId).isEmpty());
        waitFor(() -> "0".equals(text(((RecyclerView) all.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildAt(0), R.id.readNum)));
        assertEquals("谢谢100%", text(((RecyclerView) all.articlePing.getChildAt(0).findViewById(R.id.reply)).getChildAt(1), R.id.replyContent));
        // write a comment; the reader shows it and the replies as typed
        click(all, R.id.writeComment);
        // The '+' in "1+1" must not turn into a space on its way to the server. The reader then
        // shows this comment first, and the earlier reply under the newest seeded comment, now row
        // 1.
        send("风筝1+1飞得比树高");
        waitFor(() -> "风筝1+1飞得比树高".equals(text(all.articlePing.getChildAt(0), R.id.pingContent)));
        PeriodicalArticleDetailActivity reader = read(101, 1);
        waitFor(() -> reader.articlePing.getChildCount() == 3);
        assertEquals("风筝1+1飞得比树高", text(reader.articlePing.getChildAt(0), R.id.pingContent));
        assertEquals("说得对1+1", text(((RecyclerView) reader.articlePing.getChildAt(1).findViewById(R.id.reply)).getChildAt(0), R.id.replyContent));
        // collect and share the article
        click(all, R.id.periodical_love);
        // The wechart_comment share below takes the title and the author line that came in as
        // contentStr.
        waitForToast("收藏成功");
        assertEquals(101, server.state.collections.get(0).targetId);
        click(all, R.id.periodical_share);
        clickIn(dialog().getWindow().getDecorView(), R.id.wechart_comment);
        assertEquals("冬日的第一场雪", ShareSDK.shared.get(ShareSDK.shared.size() - 1).sharedParams.getTitle());
        assertEquals("作者：林雨", ShareSDK.shared.get(ShareSDK.shared.size() - 1).sharedParams.getText());
    }

    @Test
    public void notebookListsEditsDeletesAndOpensNotes() {
        logIn("13800000001", "123456");
        // The HTML holds note 1's underline class and a matching dot marker, so deleting note 1
        // can be seen to strip both.
        PeriodicalBean stored = new PeriodicalBean(101, "<p><i class=\"custom-underline custom-underline-1\" style=\"x\">清晨</i><img class=\"custom-dot dot-style-1\">推开窗</p>");
        stored.setUserName("13800000001");
        stored.save();
        for (int id = 1; id <= 2; id++) {
            NoteBean n = new NoteBean(id, 1, "笔记" + id);
            n.setArticleId(101);
            n.setUserName("13800000001");
            n.setSelectText("清晨");
            n.setTitle("冬日的第一场雪");
            n.setTitleStr("读者园地");
            n.setLabel(id == 1 ? "重点,疑问" : "");
            // Note 1 is stamped one second before now and note 2 two seconds before, so note 1 is
            // newer and listed first.
            n.setDataTime(System.currentTimeMillis() - id * 1000L + "");
            n.save();
        }
        NoteBookActivity book = open(NoteBookActivity.class, null);
        waitFor(() -> book.recyclerView.getChildCount() == 2);
        assertEquals("笔记1", text(book.recyclerView.getChildAt(0), R.id.note));
        // The label "重点,疑问" splits at the comma into two label rows; note 2 has none.
        assertEquals(2, ((RecyclerView) book.recyclerView.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount());
        // open its article
        clickIn(book.recyclerView.getChildAt(0), R.id.article);
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(PeriodicalArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("articleId", 0));
        // edit it
        clickIn(book.recyclerView.getChildAt(0), R.id.layout_more);
        // layout_more opens a sheet whose edit item starts WriteNoteActivity for a result, request
        // code 100, with the note and its labels as extras.
        clickIn(dialog().getWindow().getDecorView(), R.id.layout_edit);
        StartedForResult edit = new StartedForResult(book);
        assertEquals(WriteNoteActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(100, edit.requestCode);
        assertEquals("笔记1", edit.intent.getStringExtra("note"));
        assertEquals("重点,疑问", edit.intent.getStringExtra("label"));
        // cancel keeps it, delete removes it and its underline
        clickIn(book.recyclerView.getChildAt(0), R.id.layout_more);
        clickIn(dialog().getWindow().getDecorView(), R.id.tv_cancel);
        // Cancel closes the sheet with both notes still stored.
        assertEquals(2, LitePal.findAll(NoteBean.class).size());
        clickIn(book.recyclerView.getChildAt(0), R.id.layout_more);
        // Delete removes note 1 from LitePal, along with its underline class and dot marker in the
        // stored HTML.
        clickIn(dialog().getWindow().getDecorView(), R.id.layout_delect);
        waitFor(() -> book.recyclerView.getChildCount() == 1);
        assertNull(note(1));
        assertFalse(content(101).getContent().contains("custom-underline-1"));
        assertFalse(content(101).getContent().contains("dot-style-1"));
    }

    // ---- rules

    @Test
    public void vipArticlesAreGatedByTheUsersType() {
        // logged out: to login
        PeriodicalArticleDetailListActivity list = open(PeriodicalArticleDetailListActivity.class, extras("periodicalId", 2, "titleStr", "科学少年"));
        waitFor(() -> list.recyclerView.getChildCount() == 3);
        // Row 1 is the members-only article.
        clickRow(list.recyclerView, 1);
        assertEquals(LogInActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // an ordinary user: the tip, whose cancel keeps the list and whose confirm leads to recharge
        logIn("13800000001", "123456");
        PeriodicalArticleDetailListActivity again = open(PeriodicalArticleDetailListActivity.class, extras("periodicalId", 2, "titleStr", "科学少年"));
        waitFor(() -> again.recyclerView.getChildCount() == 3);
        clickRow(again.recyclerView, 1);
        TipDialog tip = (TipDialog) dialog();
        assertEquals("VIP过期或是普通用户，请充值", tip.contentText.getText().toString());
        tap(tip.cancelButton);
        assertFalse(tip.isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
        clickRow(again.recyclerView, 1);
        tap(((TipDialog) dialog()).confirmButton);
        assertEquals(RECHARGE, shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // a VIP reads it
        logIn("13900000002", "vip888888");
        PeriodicalArticleDetailListActivity vip = open(PeriodicalArticleDetailListActivity.class, extras("periodicalId", 2, "titleStr", "科学少年"));
        waitFor(() -> vip.recyclerView.getChildCount() == 3);
        clickRow(vip.recyclerView, 1);
        // The VIP account opens row 1 directly as article 105.
        assertEquals(105, shadowOf(vip).getNextStartedActivity().getIntExtra("articleId", 0));
    }

    @Test
    public void loggedOutActionsSendToLoginAndSendNothing() {
        PeriodicalArticleDetailListActivity list = open(PeriodicalArticleDetailListActivity.class, extras("periodicalId", 1, "titleStr", "读者园地"));
        waitFor(() -> list.addUserPeriodical_ll.getVisibility() == View.VISIBLE);
        click(list, R.id.addUserPeriodical);
        assertEquals(LogInActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // A logged-out tap sends the user to login and finishes the reader, so each button gets a
        // fresh reader.
        for (int id : new int[]{R.id.writeComment, R.id.periodical_love}) {
            PeriodicalArticleDetailActivity reader = read(101, 1);
            click(reader, id);
            assertEquals(LogInActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
            assertTrue(reader.isFinishing());
        }
        comment(101, "评论");
        AllCommentActivity all = open(AllCommentActivity.class, extras("articleId", 101, "titleStr", "冬日的第一场雪"));
        waitFor(() -> all.articlePing.getChildCount() == 1);
        // On the all-comments screen, writing, collecting, liking and replying each lead to login
        // too.
        for (View target : new View[]{all.findViewById(R.id.writeComment), all.findViewById(R.id.periodical_love),
                all.articlePing.getChildAt(0).findViewById(R.id.zan), all.articlePing.getChildAt(0).findViewById(R.id.replyTo)}) {
            tap(target);
            assertEquals(LogInActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        }
        // No attempt reached the server: shelf, collections and likes stay empty, and only the
        // seeded comment exists.
        assertTrue(server.state.shelf.isEmpty());
        assertTrue(server.state.collections.isEmpty());
        assertTrue(server.state.likes.isEmpty());
        assertEquals(1, server.state.comments.size());
    }

    @Test
    public void emptyCommentOrReplyIsRefused() {
        logIn("13800000001", "123456");
        comment(101, "评论");
        PeriodicalArticleDetailActivity reader = read(101, 1);
        click(reader, R.id.writeComment);
        // Whitespace-only text counts as empty: it is refused with a toast and the dialog stays
        // open.
        send("   ");
        assertEquals("请输入你的评论!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        AllCommentActivity all = open(AllCommentActivity.class, extras("articleId", 101, "titleStr", "冬日的第一场雪"));
        waitFor(() -> all.articlePing.getChildCount() == 1);
        clickIn(all.articlePing.getChildAt(0), R.id.replyTo);
        // An empty reply gets its own toast; the server keeps one comment with no replies.
        send("");
        assertEquals("请输入你的回复!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state.comments.size());
        assertTrue(server.state.comments.get(0).replies.isEmpty());
    }

    @Test
    public void aFailedLikeLeavesTheCountAsItWas() {
        logIn("13800000001", "123456");
        comment(101, "评论");
        PeriodicalArticleDetailActivity reader = read(101, 1);
        waitFor(() -> reader.articlePing.getChildCount() == 1);
        // liked meanwhile elsewhere: the server refuses a second like
        server.state.likes.computeIfAbsent("ping:" + server.state.comments.get(0).pingId, k -> new java.util.HashSet<>()).add(1);
        clickIn(reader.articlePing.getChildAt(0), R.id.zan);
        waitForToast("您已经点过赞了");
        // The refused like leaves readNum at 0.
        assertEquals("0", text(reader.articlePing.getChildAt(0), R.id.readNum));
    }

    /** The activity started for a result last, with its request code. */
    static class StartedForResult {
        final Intent intent;
        final int requestCode;

        StartedForResult(Activity activity) {
            // Takes Robolectric's next recorded start-for-result, consuming it, and keeps its
            // intent and request code.
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            intent = started.intent;
            requestCode = started.requestCode;
        }
    }
}
