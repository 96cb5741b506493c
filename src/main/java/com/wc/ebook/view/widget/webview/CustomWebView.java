/*
 * Reading view that loads a local asset page, exposes a JsInterface built around itself to that
 * page, and drives the page by loading "javascript:" URLs that call functions on its
 * android.selection object. On text selection, both startActionMode overloads replace the system
 * menu with copy, underline and note items, which call the page and then close the menu. The
 * periodicalId and articleId fields must be set before those clicks, because the next note id is
 * read from LitePal by these two ids. The WebViewCallback methods with bodies forward to the
 * NoteListener when one is set. Links that are not asset pages go to an external viewer.
 */
package com.wc.ebook.view.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wc.ebook.model.db.NoteBean;
import com.wc.ebook.view.activity.LogInActivity;

import app.util.CommonUtils;
import app.util.SetMealUtils;
import lib.ebook.app.ui.widget.webview.JsInterface;
import lib.ebook.app.ui.widget.webview.WebViewCallback;

import org.litepal.LitePal;

import java.util.Locale;

public class CustomWebView extends WebView implements WebViewCallback{
    
    /**
     * Used to open the login screen and to start the external viewer in openLink.
     */
    public Context context;
    
    /**
     * Notified once per touch event, before the WebView itself handles it.
     */
    public TouchListener touchListener;
    /**
     * Together with articleId, selects the NoteBean rows when the next note id is computed; both
     * stay 0 until their setters run.
     */
    public int periodicalId;
    public int articleId;
    /**
     * Log tag used by onJsError.
     */
    public String TAG = "cham";
    // 底部菜单对象
    public ActionMode actionMode;
    /**
     * The click handler matches these titles by exact text, so a changed title needs the same
     * change in its equals checks.
     */
    public String[] menuItems = new String[]{"复制", "画线", "笔记"};
    public NoteListener noteListener;
    public JsInterface jsInterface = null;
    
    /**
     * When false, onInterceptTouchEvent returns false whatever the WebView would decide.
     */
    public boolean interceptTouch = true;
    
    public CustomWebView(Context context) {
        super(context);
        this.context = context;
        setup(context);
    }
    
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup(context);
    }
    
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup(context);
    }
    
    /**
     * 自定义底部菜单
     *
     * @param actionMode 底部菜单对象
     */
    public ActionMode customizeActionMode(ActionMode actionMode) {
        // super.startActionMode may return null; then no menu is changed, no mode is stored, and
        // null is returned.
        if (actionMode != null) {
            final Menu menu = actionMode.getMenu();
            // Clearing first removes the system's default items, so only the three entries from
            // menuItems are shown.
            menu.clear();
            for (int i = 0; i < menuItems.length; i++) {
                menu.add(menuItems[i]);
            }
            
            // Because the menu was cleared, index i is the item added for menuItems[i].
            for (int i = 0; i < menuItems.length; i++) {
                menu.getItem(i).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // 隐藏自定义菜单
                        String menuItemText = menuItem.getTitle().toString();
                        // The next id is the highest saved noteid for this periodical and article
                        // plus one: with notes 3 and 7 stored, the new line gets id 8. The query
                        // runs on every click, copy included.
                        int maxNoteId = LitePal.where("periodicalid = ? And articleid = ?", "" + getPeriodicalId(), "" + getArticleId()).max(NoteBean.class, "noteid", int.class);
                        
                        if (menuItemText.equals("复制")) {
                            loadUrl("javascript: android.selection.copy();");
                        } else if (menuItemText.equals("画线")) {
                            if(SetMealUtils.isLoggedIn()){
                                // The second argument is 1 for the underline item and 2 for the
                                // note item; both use the same two CSS class names.
                                loadUrl("javascript: android.selection.setUnderLine(" + (maxNoteId + 1) + ",1,'custom-underline','custom-dot');");
                            }else{
                                // Without a login, only the login screen opens, and the page is
                                // left unchanged.
                                CommonUtils.startActivity(context , LogInActivity.class);
                            }
                        } else if (menuItemText.equals("笔记")) {
                            if(SetMealUtils.isLoggedIn()){
                                loadUrl("javascript: android.selection.setUnderLine(" + (maxNoteId + 1) + ",2,'custom-underline','custom-dot');");
                            }else{
                                CommonUtils.startActivity(context , LogInActivity.class);
                            }
                        }
                        
                        // The menu is closed 200 ms after the click by a Handler bound to the
                        // current thread's looper, not inside the click handler.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finishActionMode();
                                Log.i("cham", "结束----");
                            }
                        }, 200);
                        // Returning true marks the click as consumed, so no other click handling
                        // runs for the item.
                        return true;
                    }
                });
            }
            
            // Kept so that finishActionMode can close this mode later.
            this.actionMode = actionMode;
        }
        
        return actionMode;
    }
    
    @Override
    public void onJsError(String error) {
        android.util.Log.e(TAG, "JSError: " + error);
    }
    
    /**
     * 关闭底部菜单对象
     */
    public void finishActionMode() {
        // The null check and the reset after finish make repeated calls do nothing.
        if (this.actionMode != null) {
            this.actionMode.finish();
            this.actionMode = null;
        }
    }
    
    /**
     * 获取文章标识ID
     */
    public int getArticleId() {
        return articleId;
    }
    
    /**
     * 获取期刊标识ID
     */
    public int getPeriodicalId() {
        return periodicalId;
    }
    
    /**
     * 是否拦截触屏事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are intercepted only when the flag is set and the WebView itself would
        // intercept.
        return interceptTouch && super.onInterceptTouchEvent(ev);
    }
    
    @Override
    public void onNoteAdded(String uid, String serializedData, int articleid) {
        if (noteListener != null) {
            noteListener.onNoteAdded(uid, serializedData, articleid);
        }
    }
    
    @Override
    public void onScale(float scale) {
    
    }
    
    @Override
    public void onNoteEdited(String uid, String serializedData, int articleid) {
        if (noteListener != null) {
            noteListener.onNoteEdited(uid, serializedData, articleid);
        }
    }
    
    @Override
    public void onNoteRemoved(int noteId) {
        // The removed note's id is passed to openNoteEditor.
        if (noteListener != null) {
            noteListener.openNoteEditor(noteId);
        }
    }
    
    @Override
    public void onNoteTextChanged(int noteid, String newText) {
        if (noteListener != null) {
            noteListener.onNoteTextChanged(noteid, newText);
        }
    }
    
    /**
     * 显示笔记弹框
     * @param lineId 语句id
     * @param type 是否有笔记
     * @param ytop 弹框对象上偏移量
     * @param xleft 弹框对象左偏移量
     */
    @Override
    public void onShowNotePopup(int lineId, int type, int ytop, int xleft) {
        if (noteListener != null) {
            // Line id, type and popup offsets are passed on unchanged.
            noteListener.showNotePopup(lineId, type, ytop, xleft);
        }
    }
    
    /**
     * 删除语句下划线
     * @param lineId 语句id
     * @param type 下划线类型
     */
    public void deleteLine(int lineId, int type) {
        // Both ids are ints, so they are joined into the script without quoting.
        loadUrl("javascript: android.selection.deleteLine(" + lineId + "," + type + ");");
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for every event, including down, move and up; the WebView's own result is
        // returned unchanged.
        if (touchListener != null) {
            touchListener.onTouch();
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public void onTouchReleased() {
    
    }
    
    @Override
    public void onTouchStarted() {
    
    }
    
    @Override
    public void onSelection(String x, String y, String width, String height) {
    
    }
    
    @Override
    public void onTextScaleChanged(float textZoom) {
        
        if (noteListener != null) {
            // The zoom ratio is passed on so the listener can resize the view.
            noteListener.updateWebViewHeight(textZoom);
        }
    }
    
    @Override
    public void onTextCopied(String text) {
        if (noteListener != null) {
            noteListener.onTextCopied(text);
        }
    }
    
    /**
     * 设置笔记内容到期刊文档中
     */
    public void setContent(String content) {
        // The content goes through toJsString, so quotes or line breaks in it stay inside the
        // script's string literal.
        loadUrl("javascript: android.selection.setContent(" + toJsString(content) + ");");
    }
    
    /**
     * 转换为单引号包裹的JavaScript字符串字面量
     */
    private static String toJsString(String value) {
        // String.valueOf turns null into the text "null", so a null value becomes the literal
        // 'null'.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2).append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == ' ') {
                sb.append(c);
            } else {
                // Locale.ROOT keeps the hex digits ASCII whatever the device locale is.
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }
    
    /**
     * 设置文章id
     */
    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
    
    /**
     * 设置字体
     */
    public void setFontFamily(String font) {
        // The font name is escaped in the same way as setContent's text.
        loadUrl("javascript: android.selection.setFontFamily(" + toJsString(font) + ");");
    }

    /**
     * 设置字号
     */
    public void setFontSize(int fontSize) {
        loadUrl("javascript: android.selection.setFontSize(" + fontSize + ");");
    }
    
    /**
     * 设置期刊笔记监听事件
     */
    public void setNoteListener(NoteListener listener) {
        this.noteListener = listener;
    }
    
    /**
     * 设置期刊id
     */
    public void setPeriodicalId(int periodicalId) {
        this.periodicalId = periodicalId;
    }
    
    /**
     * 设置触点监听事件
     */
    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }
    
    /**
     * 基础webview设置
     */
    public void setup(Context context) {
        // DOM storage, file access and JavaScript are enabled for the asset page and its script.
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setAllowFileAccess(true);
        this.getSettings().setJavaScriptEnabled(true);
        
        // This static switch turns on remote debugging for every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(true);
        jsInterface = new JsInterface(context, this);
        // Registered before the first loadUrl, so the asset page can reach the interface under the
        // name it reports.
        addJavascriptInterface(jsInterface, jsInterface.getInterfaceName());
        // 设置自定义的WebViewClient
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never navigates by itself; openLink chooses
                // where the URL goes.
                return openLink(url);
            }
        });
        // Each constructor loads this page, and later content and font calls are run against it.
        loadUrl("file:///android_asset/content.html");
    }

    /**
     * 本地页面在此加载；外部链接交给浏览器打开，不在带 JS 接口的阅读页里加载
     */
    public boolean openLink(String url) {
        if (url.startsWith("file:///android_asset/")) {
            loadUrl(url);
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context is not an
            // Activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }
    
    
    /**
     * 保留的接口，不做处理
     */
    public void setListener(TouchListener tl) {
    
    }
    
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Both overloads pass the mode through customizeActionMode, so the custom menu appears
        // whichever overload the system calls.
        ActionMode actionMode = customizeActionMode(super.startActionMode(callback));
        return actionMode;
    }
    
    /**
     * 底部菜单弹出事件
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode actionMode = customizeActionMode(super.startActionMode(callback, type));
        return actionMode;
    }
    
    /**
     * 触点监听事件
     */
    public interface TouchListener {
        /**
         * 触摸 WebView
         */
        void onTouch();
    }
    
    /**
     * 期刊笔记监听事件
     */
    public interface NoteListener {
        /**
         * 设置新笔记
         */
        void onNoteAdded(String uid, String serializedData, int articleid);
        
        /**
         * 编辑笔记
         */
        void onNoteEdited(String uid, String serializedData, int articleid);
        
        /**
         * 删除语句下划线回调
         */
        void removeUnderline(int id,int type);
        
        /**
         * 显示弹框
         * @param lineId 语句id
         * @param type 是否有笔记
         * @param ytop 弹框对象上偏移量
         * @param xleft 弹框对象左偏移量
         */
        void showNotePopup(int lineId, int type, int ytop, int xleft);
        
        /**
         * 打开笔记编辑框
         */
        public void openNoteEditor(int noteid);
        
        /**
         * 笔记内容修改
         * @param noteid 笔记id
         * @param noteText 修改内容
         */
        void onNoteTextChanged(int noteid, String noteText);
        
        /**
         * 文字复制回调
         * @param  copyText 复制内容
         */
        void onTextCopied(String copyText);
        
        /**
         * 更新webview高度
         * @param  textZoom 当前字号和默认字号的比例
         */
        void updateWebViewHeight(float textZoom);
    }
}
