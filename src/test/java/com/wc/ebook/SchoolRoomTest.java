/*
 * Drives the school-room tab, course detail, school-room periodicals list, article detail, article
 * comment list and ad page under Robolectric, and checks both what the views show and what the
 * test server recorded in server.state. The static helpers seed comments and replies whose ids
 * come from the shared nextId counter, count likes under a key, build the intent extras the
 * screens read, and type into the latest bottom-sheet dialog. A test seeds records, opens a
 * screen, waits with waitFor for its asynchronous loads, taps views, and then asserts on rows,
 * started intents, toasts and server.state. Tests that post comments, likes or favorites log in
 * first, since loggedOutActionsOpenLogInAndSendNothing shows those taps start the login screen
 * instead.
 */
package com.wc.ebook;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wc.ebook.app.App;
import com.wc.ebook.view.activity.ArticleActivity;
import com.wc.ebook.view.activity.ArticleDetailActivity;
import com.wc.ebook.view.activity.ArticlePingListActivity;
import com.wc.ebook.view.activity.LinkUrlActivity;
import com.wc.ebook.view.activity.LogInActivity;
import com.wc.ebook.view.activity.MainActivity;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity;
import com.wc.ebook.view.fragment.NewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Courses and articles: the school-room tab, a course with its lessons and comments, the
 * school-room periodicals, an article with its comments, and the ad page.
 */
public class SchoolRoomTest extends AppTest {

    /**
     * Ten more school rooms (ids 13 to 22) after the seed's two, so the list has a second page.
     */
    static void addRooms() {
        // The rooms are stored with put under their own id, so calling this twice replaces the
        // same ten entries rather than adding more; the two seeded rooms plus these ten give 12
        // rows, which the list tests see as 10 and then 12 after one load-more.
        for (int id = 13; id <= 22; id++) {
            JsonObject room = new JsonObject();
            room.addProperty("periodicalId", id);
            room.addProperty("title", "阅览室" + id);
            room.addProperty("author", "老师" + id);
            room.addProperty("intro", "简介" + id);
            room.addProperty("coverImg", "http://127.0.0.1/img/r" + id + ".jpg");
            room.addProperty("readNum", 0);
            // Each added room gets an empty categories array instead of no key, so anything that
            // reads categories finds an array.
            room.add("categories", new JsonArray());
            server.state.rooms.put(id, room);
        }
    }

    /**
     * Seeds one comment in the test server and returns it so the test can attach replies or
     * compare ids. The area picks the screen that lists it: the course tests use "room" with
     * lesson id 201, and the article tests use "article" with article id 11. Comments are appended
     * in call order, so a comment the app posts after one seeded comment sits at index 1, as
     * courseCommentsWriteReplyAndLike relies on.
     */
    static State.Comment comment(String area, int articleId, int userId, String content) {
        State.Comment c = new State.Comment();
        // Pre-increment: with nextId at n the comment gets n+1 and the counter stays at n+1.
        // Replies draw from the same counter, so a pingId and a replyId never share a value.
        c.pingId = ++server.state.nextId;
        c.area = area;
        c.articleId = articleId;
        c.userId = userId;
        c.content = content;
        // A fixed creation time keeps the order and text of the rows independent of the clock.
        c.createTime = "2024-03-01 10:00:00";
        server.state.comments.add(c);
        return c;
    }

    /**
     * Seeds a reply on comment c, aimed at the comment's author through targetUserId, with its id
     * taken from the same counter as the comments. It is added to c.replies, the same list that
     * later grows when the app posts replies, so the tests can read the app's replies by index
     * after this one.
     */
    static State.Reply reply(State.Comment c, int userId, String text) {
        State.Reply r = new State.Reply();
        r.replyId = ++server.state.nextId;
        r.pingId = c.pingId;
        r.userId = userId;
        r.targetUserId = c.userId;
        r.replyContent = text;
        r.createTime = "2024-03-01 11:00:00";
        c.replies.add(r);
        return r;
    }

    /**
     * Returns how many entries are stored under a like key, or 0 when the key is absent. The tests
     * build keys as "ping:" plus a pingId or "reply:" plus a replyId.
     */
    static int likes(String key) {
        return server.state.likes.containsKey(key) ? server.state.likes.get(key).size() : 0;
    }

    /**
     * Extras for SchoolRoomDetailActivity; the tests add articleId and cateName when they need a
     * specific lesson.
     */
    static Bundle course(int periodicalId) {
        Bundle extras = new Bundle();
        extras.putInt("periodicalId", periodicalId);
        return extras;
    }

    /**
     * Extras for the article detail and article comment list screens; the list test adds titleStr,
     * contentStr and imgUrl on top.
     */
    static Bundle article(int articleId) {
        Bundle extras = new Bundle();
        extras.putInt("articleId", articleId);
        return extras;
    }

    /**
     * Types text into the open bottom sheet and taps send.
     */
    static void send(String text) {
        // Asserting that the sheet is showing makes the test stop here when the tap before it
        // opened nothing, instead of typing into an older dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.comment)).setText(text);
        tap(sheet.findViewById(R.id.send));
    }

    /**
     * getChildAt gives the attached child at that index, which matches the adapter position only
     * while the list is laid out from its top; a position that is not laid out gives null.
     */
    static View row(RecyclerView list, int position) {
        return list.getChildAt(position);
    }

    /**
     * The last Platform in ShareSDK.shared is the most recent share; calling this before any share
     * throws IndexOutOfBoundsException.
     */
    static Platform lastShare() {
        return ShareSDK.shared.get(ShareSDK.shared.size() - 1);
    }

    // ------------------------------------------------------------ the jobs

    @Test
    public void roomTabListsRoomsWithAdsAndOpensThem() {
        // Twelve rooms in total, so the first page holds ten and load-more brings the last two.
        addRooms();
        // showTab(2) selects the school-room tab, and fragments[2] is the NewFragment behind it.
        MainActivity main = open(MainActivity.class, null);
        main.showTab(2);
        NewFragment tab = (NewFragment) main.fragments[2];
        waitFor(() -> tab.adapter != null && tab.adapter.getData().size() == 10);
        // The banner gets one image url for each of the two seeded ads.
        assertEquals(2, tab.banner2.imageUrls.size());
        assertEquals("语文名师课堂", text(row(tab.recyclerView, 0), R.id.title));
        tab.smartRefreshLayout.autoLoadMore();
        waitFor(() -> tab.adapter.getData().size() == 12);

        // The second row is room 12, so the started detail screen receives periodicalId 12.
        tap(row(tab.recyclerView, 1));
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolRoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(12, room.getIntExtra("periodicalId", 0));

        // Tapping the first banner image opens the ad page with that ad's id and link as extras.
        tap(tab.banner2.getChildAt(0));
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(LinkUrlActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(1, ad.getIntExtra("adId", 0));
        assertEquals("http://127.0.0.1/ad/1.html", ad.getStringExtra("linkUrl"));

        // a refresh empties the list at once; with the ads gone the placeholder banner opens nothing
        server.state.seed.add("ads", new JsonArray());
        // autoRefresh returns true when the refresh starts; the rows are gone before the reload,
        // and the first page comes back with ten rooms.
        assertTrue(tab.smartRefreshLayout.autoRefresh());
        assertEquals(0, tab.recyclerView.getChildCount());
        waitFor(() -> tab.adapter.getData().size() == 10);
        tap(tab.banner2.getChildAt(0));
        // Null means no activity was started by the tap.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void courseShowsItsLessonsAndPlaysTheChosenOne() {
        // With articleId 202 in the extras the screen starts on that lesson instead of the first
        // one.
        Bundle extras = course(11);
        extras.putInt("articleId", 202);
        extras.putString("cateName", "古诗词");
        SchoolRoomDetailActivity a = open(SchoolRoomDetailActivity.class, extras);
        waitFor(() -> "语文名师课堂".equals(a.tvTitle.getText().toString()));
        assertEquals("张老师", a.tvAuthor.getText().toString());
        assertEquals("名师讲解古诗词与阅读写作。", a.introTextView.getText().toString());
        assertEquals(2, a.courseAdapter.getData().size());
        // Lesson 202's media is an audio file, played with jzVideo type 1; lesson 203 below is a
        // video, played with type 2.
        assertEquals("http://127.0.0.1/media/l202.mp3", a.jzVideo.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PLAYING, a.jzVideo.state);
        assertEquals(1, a.jzVideo.type);
        // Playing a lesson makes the server raise its read count; waitFor is needed because the
        // count is posted asynchronously.
        waitFor(() -> server.state.lessons.get(202).get("readNum").getAsInt() == 26);

        // the second category's lesson
        RecyclerView lessons = row(a.courseRecyclerView, 1).findViewById(R.id.recyclerView);
        assertEquals("如何写好开头", text(row(lessons, 0), R.id.videoName));
        tap(row(lessons, 0));
        // Tapping a lesson switches articleId and the player to it, and marks only its category as
        // playing: category 1 true, category 0 false.
        assertEquals(203, a.articleId);
        assertEquals("http://127.0.0.1/media/l203.mp4", a.jzVideo.jzDataSource.getCurrentUrl());
        assertEquals(2, a.jzVideo.type);
        assertEquals(Jzvd.STATE_PLAYING, a.jzVideo.state);
        assertTrue(a.courseAdapter.getData().get(1).isPlay());
        assertFalse(a.courseAdapter.getData().get(0).isPlay());
        waitFor(() -> server.state.lessons.get(203).get("readNum").getAsInt() == 19);
    }

    @Test
    public void courseFavoriteAndShare() {
        logIn("13800000001", "123456");
        SchoolRoomDetailActivity a = open(SchoolRoomDetailActivity.class, course(11));
        // Without an articleId extra the screen picks lesson 201, the first lesson of course 11.
        waitFor(() -> a.articleId == 201);
        click(a, R.id.ll_love);
        waitForToast("收藏成功");
        assertEquals(1, a.favoriteType);
        // The favorite is stored against the course id 11, not against the lesson 201 being
        // played.
        assertEquals(11, server.state.collections.get(0).targetId);
        click(a, R.id.ll_love);
        waitForToast("取消收藏成功");
        assertEquals(0, a.favoriteType);
        // The second tap removes the collection, so the server list is empty again.
        assertTrue(server.state.collections.isEmpty());

        // The share dialog buttons record a Platform in ShareSDK.shared; the same link built from
        // lesson 201 is used as the url for one platform, as the title url for the other, and
        // copied to the clipboard by the copy button.
        click(a, R.id.ll_share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.wechart));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Wechat", lastShare().getName());
        assertEquals("https://app.manager.periodical.example/schoolRoom/shares/201/2", lastShare().sharedParams.getUrl());
        assertEquals("语文名师课堂", lastShare().sharedParams.getTitle());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.qq));
        assertEquals("QQ", lastShare().getName());
        assertEquals("https://app.manager.periodical.example/schoolRoom/shares/201/2", lastShare().sharedParams.getTitleUrl());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.copy_url));
        ClipboardManager clipboard = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app.manager.periodical.example/schoolRoom/shares/201/2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void courseCommentsComePageByPage() {
        // Twelve comments on lesson 201, created from 评论1 up to 评论12.
        for (int i = 1; i <= 12; i++) {
            comment("room", 201, 2, "评论" + i);
        }
        SchoolRoomDetailActivity a = open(SchoolRoomDetailActivity.class, course(11));
        waitFor(() -> a.commentAdapter.getData().size() == 10);
        // Row 0 is the last comment created, so the list runs newest first.
        assertEquals("评论12", text(row(a.commentRecyclerView, 0), R.id.pingContent));
        a.refreshLayout.autoLoadMore();
        waitFor(() -> a.commentAdapter.getData().size() == 12);
        // The first row is still the newest after load-more, so the second page is appended below;
        // row 10 is 评论2, the eleventh newest, and pageNum has moved to 2.
        assertEquals("评论12", text(row(a.commentRecyclerView, 0), R.id.pingContent));
        assertEquals("评论2", text(row(a.commentRecyclerView, 10), R.id.pingContent));
        assertEquals(2, a.pageNum);
    }

    @Test
    public void courseCommentsWriteReplyAndLike() {
        logIn("13800000001", "123456");
        State.Comment first = comment("room", 201, 2, "讲得好");
        State.Reply answer = reply(first, 2, "谢谢");
        SchoolRoomDetailActivity a = open(SchoolRoomDetailActivity.class, course(11));
        waitFor(() -> a.commentAdapter.getData().size() == 1);

        tap(a.commentLayout);
        send("好课");
        waitForToast("评论成功");
        // The seeded comment is at index 0, so the app's new one is at index 1; its content is
        // stored URL-encoded, so it is decoded before comparing.
        State.Comment written = server.state.comments.get(1);
        assertEquals(201, written.articleId);
        assertEquals("好课", URLDecoder.decode(written.content, StandardCharsets.UTF_8));
        waitFor(() -> a.commentAdapter.getData().size() == 2);
        // The new comment is shown at row 0, which moves the seeded comment to row 1.
        assertEquals("好课", text(row(a.commentRecyclerView, 0), R.id.pingContent));

        // a reply to the comment
        tap(row(a.commentRecyclerView, 1).findViewById(R.id.replyTo));
        send("同意");
        waitForToast("回复成功");
        assertEquals(2, first.replies.size());
        assertEquals(0, first.replies.get(1).targetReplyId);
        assertEquals("同意", URLDecoder.decode(first.replies.get(1).replyContent, StandardCharsets.UTF_8));

        // a reply to the reply
        ShadowToast.reset();
        // Waits until the reply list in row 1 shows both the seeded reply and the new one before
        // its first row is tapped.
        waitFor(() -> ((RecyclerView) row(a.commentRecyclerView, 1).findViewById(R.id.reply)).getChildCount() == 2);
        tap(row(row(a.commentRecyclerView, 1).findViewById(R.id.reply), 0));
        send("不客气");
        waitForToast("回复成功");
        assertEquals(3, first.replies.size());
        // Tapping a reply row aims the new reply at that reply: targetReplyId is the seeded
        // reply's id and targetUserId its author, user 2.
        assertEquals(answer.replyId, first.replies.get(2).targetReplyId);
        assertEquals(2, first.replies.get(2).targetUserId);

        // like and unlike the comment, then the reply
        waitFor(() -> a.commentRecyclerView.getChildCount() == 2); // the comments are back
        // The first tap on zan adds a like under the comment's key and the reloaded data shows
        // pingZanType 1; the second tap removes it and the flag returns to 0.
        tap(row(a.commentRecyclerView, 1).findViewById(R.id.zan));
        waitFor(() -> likes("ping:" + first.pingId) == 1);
        waitFor(() -> a.commentAdapter.getData().get(1).getPingZanType() == 1);
        tap(row(a.commentRecyclerView, 1).findViewById(R.id.zan));
        waitFor(() -> likes("ping:" + first.pingId) == 0);
        waitFor(() -> a.commentAdapter.getData().get(1).getPingZanType() == 0);
        View replyRow = row(row(a.commentRecyclerView, 1).findViewById(R.id.reply), 0);
        // Replies are liked under their own "reply:" key, apart from the comment's likes.
        tap(replyRow.findViewById(R.id.replyZan));
        waitFor(() -> likes("reply:" + answer.replyId) == 1);
        waitFor(() -> a.commentAdapter.getData().get(1).getArticleReplyEntityList().get(0).getReplyZanType() == 1);
        // The reply row is looked up again rather than reusing replyRow, since the list is rebuilt
        // after the like reloads it.
        tap(row(row(a.commentRecyclerView, 1).findViewById(R.id.reply), 0).findViewById(R.id.replyZan));
        waitFor(() -> likes("reply:" + answer.replyId) == 0);
    }

    @Test
    public void schoolRoomPeriodicalsPageAndOpenAnArticle() {
        // The periodicals list reads the same rooms, so it pages as ten and then twelve.
        addRooms();
        ArticleActivity a = open(ArticleActivity.class, null);
        waitFor(() -> a.adapter.getData().size() == 10);
        assertEquals(2, a.banner2.imageUrls.size());
        a.smartRefreshLayout.autoLoadMore();
        waitFor(() -> a.adapter.getData().size() == 12);
        assertTrue(a.smartRefreshLayout.autoRefresh());
        // Right after the refresh starts, the recycler has no children.
        assertEquals(0, a.recyclerView.getChildCount()); // the old rows go at once
        waitFor(() -> a.adapter.getData().size() == 10);
        // Row 0 is room 11, and the detail screen it opens receives that id as articleId.
        tap(row(a.recyclerView, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("articleId", 0));
    }

    @Test
    public void articleShowsItsDetailRelatedArticlesAndFirstComments() {
        // Five comments on article 11, so there are more than the detail screen lists.
        for (int i = 1; i <= 5; i++) {
            comment("article", 11, 2, "感想" + i);
        }
        ArticleDetailActivity a = open(ArticleDetailActivity.class, article(11));
        waitFor(() -> "语文名师课堂".equals(a.title.getText().toString()));
        assertEquals("张老师", a.author.getText().toString());
        assertEquals("101", a.readNum.getText().toString());
        assertEquals("2024-02-01", a.remark.getText().toString());
        // The article body is loaded into the web view with loadDataWithBaseURL, so the test
        // checks that the loaded data contains the intro text.
        assertTrue(shadowOf(a.webview).getLastLoadDataWithBaseURL().data.contains("名师讲解古诗词与阅读写作。"));
        assertEquals(3, a.articleAdapter.getData().size());
        // The detail screen lists three comments and shows a tip that opens the full list.
        waitFor(() -> a.pingAdapter.getData().size() == 3);
        assertEquals("4", a.commentCount.getText().toString());
        assertEquals("点击查看更多评论", a.bottomTips.getText().toString());

        // The tip starts the comment list with the article id, its title, the author as contentStr
        // and the cover url as imgUrl.
        click(a, R.id.bottomTips);
        Intent all = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticlePingListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(11, all.getIntExtra("articleId", 0));
        assertEquals("语文名师课堂", all.getStringExtra("titleStr"));
        assertEquals("张老师", all.getStringExtra("contentStr"));
        assertEquals("http://127.0.0.1/img/r11.jpg", all.getStringExtra("imgUrl"));
    }

    @Test
    public void articleCommentLikeSubscribeAndShare() {
        logIn("13800000001", "123456");
        ArticleDetailActivity a = open(ArticleDetailActivity.class, article(11));
        // With no comments yet the tip shows the text that invites a comment.
        waitFor(() -> "期待你的评论".equals(a.bottomTips.getText().toString()));

        click(a, R.id.writeComment);
        send("读完了");
        waitFor(() -> a.pingAdapter.getData().size() == 1);
        // Here the stored content is compared as typed, without URL-decoding as in the course
        // test.
        assertEquals("读完了", server.state.comments.get(0).content);
        assertEquals("已显示全部内容", a.bottomTips.getText().toString());

        tap(row(a.articlePing, 0).findViewById(R.id.zan));
        // The like reloads the comments, so the wait checks both the row count and the like flag
        // of the first row.
        waitFor(() -> a.pingAdapter.getData().size() == 1 && a.pingAdapter.getData().get(0).getPingZanType() == 1);
        assertEquals(1, likes("ping:" + server.state.comments.get(0).pingId));

        click(a, R.id.love);
        waitForToast("收藏成功");
        assertTrue(a.isCollected);
        // Article favorites are stored with kind "article".
        assertEquals("article", server.state.collections.get(0).kind);
        click(a, R.id.love);
        waitForToast("已取消收藏");
        assertFalse(a.isCollected);
        assertTrue(server.state.collections.isEmpty());

        click(a, R.id.share);
        // This button shares to the moments platform, with the article link and its cover as the
        // image.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.wechart_comment));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("WechatMoments", lastShare().getName());
        assertEquals("https://app.example/article/shares/11/2", lastShare().sharedParams.getUrl());
        assertEquals("http://127.0.0.1/img/r11.jpg", lastShare().sharedParams.getImageUrl());
    }

    @Test
    public void articleCommentsPageLikeReplyCollectAndShare() {
        logIn("13800000001", "123456");
        // Twelve comments in total: the oldest, ten more, then the newest, which carries the
        // seeded reply.
        State.Comment oldest = comment("article", 11, 2, "第一条");
        for (int i = 2; i <= 11; i++) {
            comment("article", 11, 2, "第" + i + "条");
        }
        State.Comment newest = comment("article", 11, 2, "最新");
        State.Reply answer = reply(newest, 2, "补充");
        Bundle extras = article(11);
        extras.putString("titleStr", "语文名师课堂");
        extras.putString("contentStr", "张老师");
        extras.putString("imgUrl", "http://127.0.0.1/img/r11.jpg");
        ArticlePingListActivity a = open(ArticlePingListActivity.class, extras);
        waitFor(() -> a.adapter.getData().size() == 10);
        a.smartRefreshLayout.autoLoadMore();
        waitFor(() -> a.adapter.getData().size() == 12);
        // Index 11 is the oldest comment, which places it last after both pages are loaded.
        assertEquals(oldest.pingId, a.adapter.getData().get(11).getPingId());

        tap(row(a.articlePing, 0).findViewById(R.id.zan));
        waitFor(() -> likes("ping:" + newest.pingId) == 1);
        // A like reloads the first page, so the data drops back to ten rows before the flag is
        // checked.
        waitFor(() -> a.adapter.getData().size() == 10 && a.adapter.getData().get(0).getPingZanType() == 1);
        tap(row(a.articlePing, 0).findViewById(R.id.zan));
        waitFor(() -> likes("ping:" + newest.pingId) == 0);

        waitFor(() -> a.adapter.getData().size() == 10 && a.adapter.getData().get(0).getPingZanType() == 0);
        tap(row(row(a.articlePing, 0).findViewById(R.id.reply), 0).findViewById(R.id.replyZan));
        waitFor(() -> likes("reply:" + answer.replyId) == 1);
        waitFor(() -> a.adapter.getData().size() == 10 && a.adapter.getData().get(0).getArticleReplyEntityList().get(0).getReplyZanType() == 1);
        tap(row(row(a.articlePing, 0).findViewById(R.id.reply), 0).findViewById(R.id.replyZan));
        waitFor(() -> likes("reply:" + answer.replyId) == 0);

        waitFor(() -> a.adapter.getData().size() == 10 && a.adapter.getData().get(0).getArticleReplyEntityList().get(0).getReplyZanType() == 0);
        // A reply from the comment row targets the comment, with targetReplyId 0.
        tap(row(a.articlePing, 0).findViewById(R.id.replyTo));
        send("赞同");
        waitFor(() -> newest.replies.size() == 2);
        assertEquals(0, newest.replies.get(1).targetReplyId);
        waitFor(() -> a.adapter.getData().size() == 10 && a.adapter.getData().get(0).getArticleReplyEntityList().size() == 2);
        // Row 0 of the nested reply list is the seeded reply, so this reply targets its id.
        tap(row(row(a.articlePing, 0).findViewById(R.id.reply), 0));
        send("同感");
        waitFor(() -> newest.replies.size() == 3);
        assertEquals(answer.replyId, newest.replies.get(2).targetReplyId);
        assertEquals("同感", newest.replies.get(2).replyContent);

        click(a, R.id.love);
        waitForToast("收藏成功");
        assertEquals(11, server.state.collections.get(0).targetId);
        click(a, R.id.love);
        waitForToast("已取消收藏");
        assertTrue(server.state.collections.isEmpty());

        click(a, R.id.share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.qq_kongjian));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("QZone", lastShare().getName());
        // The share link names article 11, the text is the contentStr extra and the image is the
        // imgUrl extra.
        assertEquals("https://app.manager.reader.example/article/shares/11", lastShare().sharedParams.getUrl());
        assertEquals("张老师", lastShare().sharedParams.getText());
        assertEquals("http://127.0.0.1/img/r11.jpg", lastShare().sharedParams.getImageUrl());
    }

    @Test
    public void adPageShowsTheLinkAndCountsTheClick() {
        // The ad screen reads adId and linkUrl from its extras.
        Bundle extras = new Bundle();
        extras.putInt("adId", 2);
        extras.putString("linkUrl", "http://127.0.0.1/ad/2.html");
        LinkUrlActivity a = open(LinkUrlActivity.class, extras);
        // The ad page loads the link url straight into its web view.
        assertEquals("http://127.0.0.1/ad/2.html", shadowOf(a.webView).getLastLoadedUrl());
        // The click is counted on the server after the page opens; Integer.valueOf(1).equals also
        // copes with no entry yet, when get returns null.
        waitFor(() -> Integer.valueOf(1).equals(server.state.adClicks.get(2)));
    }

    // ------------------------------------------------------------ rules

    @Test
    public void emptyCommentsAndRepliesAreRefused() {
        // Blank comments and replies are refused with a toast; the toast is read right away, since
        // no server call is made.
        logIn("13800000001", "123456");
        comment("room", 201, 2, "讲得好");
        SchoolRoomDetailActivity course = open(SchoolRoomDetailActivity.class, course(11));
        waitFor(() -> course.commentAdapter.getData().size() == 1);
        tap(course.commentLayout);
        // Whitespace-only text counts as empty, as does "" below.
        send("   ");
        assertEquals("请输入你的评论!", ShadowToast.getTextOfLatestToast());
        tap(row(course.commentRecyclerView, 0).findViewById(R.id.replyTo));
        send("");
        assertEquals("请输入你的回复!", ShadowToast.getTextOfLatestToast());

        ArticleDetailActivity detail = open(ArticleDetailActivity.class, article(11));
        waitFor(() -> "语文名师课堂".equals(detail.title.getText().toString()));
        click(detail, R.id.writeComment);
        send(" ");
        assertEquals("请输入你的评论!", ShadowToast.getTextOfLatestToast());

        comment("article", 11, 2, "感想");
        ArticlePingListActivity all = open(ArticlePingListActivity.class, article(11));
        waitFor(() -> all.adapter.getData().size() == 1);
        tap(row(all.articlePing, 0).findViewById(R.id.replyTo));
        send("  ");
        assertEquals("请输入你的回复!", ShadowToast.getTextOfLatestToast());

        // Only the two seeded comments exist, and the first has no replies, so none of the blank
        // inputs reached the server.
        assertEquals(2, server.state.comments.size());
        assertTrue(server.state.comments.get(0).replies.isEmpty());
    }

    @Test
    public void loggedOutActionsOpenLogInAndSendNothing() {
        // Logged out: commenting, favoriting and liking start LogInActivity instead of posting.
        comment("room", 201, 2, "讲得好");
        SchoolRoomDetailActivity course = open(SchoolRoomDetailActivity.class, course(11));
        waitFor(() -> course.commentAdapter.getData().size() == 1);
        tap(course.commentLayout);
        Intent login = shadowOf(course).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with loginType 1 from this screen.
        assertEquals(1, login.getIntExtra("loginType", 0));
        click(course, R.id.ll_love);
        assertEquals(1, shadowOf(course).getNextStartedActivity().getIntExtra("loginType", 0));
        tap(row(course.commentRecyclerView, 0).findViewById(R.id.zan));
        assertEquals(LogInActivity.class, nextStarted(course));

        ArticleDetailActivity detail = open(ArticleDetailActivity.class, article(11));
        waitFor(() -> "语文名师课堂".equals(detail.title.getText().toString()));
        click(detail, R.id.writeComment);
        assertEquals(LogInActivity.class, nextStarted(detail));
        click(detail, R.id.love);
        assertEquals(LogInActivity.class, nextStarted(detail));

        ArticlePingListActivity all = open(ArticlePingListActivity.class, article(11));
        click(all, R.id.writeComment);
        assertEquals(LogInActivity.class, nextStarted(all));

        // The server still holds only the seeded comment, with no likes and no collections.
        assertEquals(1, server.state.comments.size());
        assertTrue(server.state.likes.isEmpty());
        assertTrue(server.state.collections.isEmpty());
    }

    @Test
    public void aRefusedActionShowsTheServersMessageAndKeepsTheList() {
        logIn("13800000001", "123456");
        comment("room", 201, 2, "讲得好");
        SchoolRoomDetailActivity course = open(SchoolRoomDetailActivity.class, course(11));
        waitFor(() -> course.commentAdapter.getData().size() == 1);
        // Once the tokens are expired the server refuses the next requests, and the app shows the
        // server's message as a toast.
        server.expireTokens();
        tap(row(course.commentRecyclerView, 0).findViewById(R.id.zan));
        waitForToast("登录已过期");
        // The same message is expected again, so the recorded toasts are cleared first.
        ShadowToast.reset();
        click(course, R.id.ll_love);
        waitForToast("登录已过期");
        // After the refusal the favorite flag, the comment list and the like flag keep their
        // previous values.
        assertEquals(0, course.favoriteType);
        assertEquals(1, course.commentAdapter.getData().size());
        assertEquals(0, course.commentAdapter.getData().get(0).getPingZanType());

        comment("article", 11, 2, "感想");
        ArticlePingListActivity all = open(ArticlePingListActivity.class, article(11));
        waitFor(() -> all.adapter.getData().size() == 1);
        ShadowToast.reset();
        tap(row(all.articlePing, 0).findViewById(R.id.zan));
        waitForToast("登录已过期");
        assertEquals(1, all.adapter.getData().size());
        // The refused like and favorite left no records on the server.
        assertTrue(server.state.likes.isEmpty());
        assertTrue(server.state.collections.isEmpty());
    }
}
