// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (AAR-only): only its orientation constants.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
}
