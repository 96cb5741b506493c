/*
 * Forwards each call from the reader page's JavaScript, with the same arguments, to the matching
 * method of CustomWebView. Each method posts a runnable and returns at once, so the page never
 * waits for the web view. The runnables run one by one on the UI thread, in the order the page
 * made the calls.
 */
package lib.ebook.app.ui.widget.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.wc.ebook.view.widget.webview.CustomWebView;

/**
 * The object the reader page (assets/content.html) calls as window.noteBridge. The page calls it
 * on the web view's background thread; each call is passed on to the web view on the main thread.
 */
public class JsInterface {

    public final Context context;
    public final CustomWebView webView;
    /**
     * Bound to the main looper, so every forwarded call may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public JsInterface(Context context, CustomWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * The name the page's scripts use; it must match the name under which this object is added to
     * the web view.
     */
    public String getInterfaceName() {
        return "noteBridge";
    }

    @JavascriptInterface
    public void onJsError(String error) {
        handler.post(() -> webView.onJsError(error));
    }

    @JavascriptInterface
    public void onNoteAdded(String selectedText, String content, int noteId) {
        handler.post(() -> webView.onNoteAdded(selectedText, content, noteId));
    }

    @JavascriptInterface
    public void onNoteEdited(String selectedText, String content, int noteId) {
        handler.post(() -> webView.onNoteEdited(selectedText, content, noteId));
    }

    @JavascriptInterface
    public void onNoteRemoved(int noteId) {
        handler.post(() -> webView.onNoteRemoved(noteId));
    }

    @JavascriptInterface
    public void onNoteTextChanged(int noteId, String content) {
        handler.post(() -> webView.onNoteTextChanged(noteId, content));
    }

    /**
     * The coordinates are passed on as the page gives them; no conversion to view pixels is done
     * here.
     */
    @JavascriptInterface
    public void onShowNotePopup(int lineId, int type, int top, int left) {
        handler.post(() -> webView.onShowNotePopup(lineId, type, top, left));
    }

    @JavascriptInterface
    public void onTextScaleChanged(float height) {
        handler.post(() -> webView.onTextScaleChanged(height));
    }

    @JavascriptInterface
    public void onTextCopied(String text) {
        handler.post(() -> webView.onTextCopied(text));
    }
}
