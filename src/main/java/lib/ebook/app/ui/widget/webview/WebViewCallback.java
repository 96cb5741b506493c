package lib.ebook.app.ui.widget.webview;

/**
 * What the reader page reports to its web view through JsInterface.
 */
public interface WebViewCallback {
    void onJsError(String error);

    /**
     * An underline was drawn: the selected text, the page's whole content with it, its note id.
     */
    void onNoteAdded(String uid, String serializedData, int articleid);

    void onScale(float scale);

    /**
     * A note's underline was drawn and its text is to be written: as onNoteAdded.
     */
    void onNoteEdited(String uid, String serializedData, int articleid);

    /**
     * The mark of a note was tapped.
     */
    void onNoteRemoved(int noteId);

    /**
     * An underline was removed: its note id and the page's whole content without it.
     */
    void onNoteTextChanged(int noteid, String newText);

    /**
     * An underline was tapped: its id, type (1 underline, 2 note) and the tap's position.
     */
    void onShowNotePopup(int lineId, int type, int ytop, int xleft);

    void onTouchReleased();

    void onTouchStarted();

    void onSelection(String x, String y, String width, String height);

    /**
     * The page's content height changed (new content or font).
     */
    void onTextScaleChanged(float textZoom);

    void onTextCopied(String text);
}
