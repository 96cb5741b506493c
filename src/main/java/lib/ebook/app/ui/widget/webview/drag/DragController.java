package lib.ebook.app.ui.widget.webview.drag;

/**
 * Marker type of DragLayer's drag and drop roles; it declares nothing.
 */
public interface DragController {
}
