// Stand-in for androidx.recyclerview.widget.RecyclerView (AAR-only): a list that makes one ViewHolder per
// position (no recycling, no scrolling) and lays the item views out as its LayoutManager says.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    public Adapter adapter;
    public LayoutManager layoutManager;
    public final List<ItemDecoration> itemDecorations = new ArrayList<>();
    /**
     * One holder per adapter position, in order; their item views are this view's children.
     */
    public final List<ViewHolder> holders = new ArrayList<>();
    /**
     * True while the adapter creates or binds holders; a notify from inside that throws, as in the library.
     */
    public boolean inLayout;
    /**
     * Each child's frame (left, top, right, bottom), worked out by onMeasure and applied by onLayout.
     */
    private int[] frames = new int[0];
    private final State state = new State();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, which creates and binds only the holders that fit on screen during
     * layout and recycles them, this stub creates and binds a holder for every adapter position
     * right here, at once.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        fill();
    }

    /**
     * There is no check that the manager already belongs to another RecyclerView, which the
     * library rejects.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        itemDecorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    /**
     * The adapter position of the item shown by child, or NO_POSITION.
     */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.getAdapterPosition();
            }
        }
        return NO_POSITION;
    }

    /**
     * Drops every holder and makes one per position again (shows nothing without an adapter and a layout manager).
     */
    @SuppressWarnings("unchecked")
    void fill() {
        checkNotInLayout();
        for (ViewHolder holder : holders) {
            holder.owner = null;
        }
        holders.clear();
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        inLayout = true;
        try {
            int count = adapter.getItemCount();
            for (int position = 0; position < count; position++) {
                ViewHolder holder = create(position);
                holders.add(holder);
                addView(holder.itemView);
            }
        } finally {
            inLayout = false;
        }
    }

    /**
     * Binds position again into its holder, or makes a new holder when its view type changed.
     */
    @SuppressWarnings("unchecked")
    void rebind(int position) {
        checkNotInLayout();
        if (position < 0 || position >= holders.size() || adapter == null) {
            return;
        }
        ViewHolder holder = holders.get(position);
        inLayout = true;
        try {
            if (holder.itemViewType == adapter.getItemViewType(position)) {
                adapter.onBindViewHolder(holder, position);
            } else {
                holder.owner = null;
                removeView(holder.itemView);
                holder = create(position);
                holders.set(position, holder);
                addView(holder.itemView, position);
            }
        } finally {
            inLayout = false;
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private ViewHolder create(int position) {
        int viewType = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
        holder.itemViewType = viewType;
        holder.position = position;
        holder.owner = this;
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private void checkNotInLayout() {
        if (inLayout) {
            throw new IllegalStateException("Cannot call this method while RecyclerView is computing a layout or scrolling");
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int count = getChildCount();
        frames = new int[count * 4];
        boolean widthKnown = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
        int avail = widthKnown ? Math.max(0, MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) : 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        Rect offsets = new Rect();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        boolean linear = layoutManager instanceof LinearLayoutManager;
        boolean vertical = !linear || ((LinearLayoutManager) layoutManager).orientation == VERTICAL;
        // Any manager other than LinearLayoutManager or GridLayoutManager,
        // StaggeredGridLayoutManager included, gets wrapping rows here, unlike the library, where
        // each manager lays out its own items.
        int spans = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        int cellWidth = avail / spans;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            itemOffsets(child, offsets);
            LayoutParams lp = child.getLayoutParams();
            int spanX = offsets.left + offsets.right;
            int spanY = offsets.top + offsets.bottom;
            int childWidthSpec;
            if (linear && vertical && widthKnown) {
                childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), spanX, lp.width);
            } else if (widthKnown && lp.width != LayoutParams.WRAP_CONTENT) {
                childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY), spanX, lp.width);
            } else if (widthKnown && !linear) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, avail - spanX), MeasureSpec.AT_MOST);
            } else {
                childWidthSpec = getChildMeasureSpec(unspecified, spanX, lp.width);
            }
            int childHeightSpec = vertical ? getChildMeasureSpec(unspecified, spanY, lp.height)
                    : getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + spanY, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth() + spanX;
            int h = child.getMeasuredHeight() + spanY;
            if (linear && vertical) {
                // a grid row of spans cells, or one row per item for a list
                int column = (i % spans);
                if (column == 0 && i > 0) {
                    y += lineHeight;
                    lineHeight = 0;
                }
                x = column * cellWidth;
            } else if (!linear && widthKnown && x > 0 && x + w > avail) {
                // rows that wrap (flexbox)
                y += lineHeight;
                lineHeight = 0;
                x = 0;
            }
            int left = getPaddingLeft() + x + offsets.left;
            int top = getPaddingTop() + y + offsets.top;
            frames[i * 4] = left;
            frames[i * 4 + 1] = top;
            frames[i * 4 + 2] = left + child.getMeasuredWidth();
            frames[i * 4 + 3] = top + child.getMeasuredHeight();
            lineHeight = Math.max(lineHeight, h);
            contentWidth = Math.max(contentWidth, x + w);
            if (!(linear && vertical)) {
                x += w;
            }
        }
        int contentHeight = y + lineHeight;
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    private void itemOffsets(View child, Rect out) {
        Rect one = new Rect();
        out.set(0, 0, 0, 0);
        for (ItemDecoration decoration : itemDecorations) {
            one.set(0, 0, 0, 0);
            decoration.getItemOffsets(one, child, this, state);
            out.left += one.left;
            out.top += one.top;
            out.right += one.right;
            out.bottom += one.bottom;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i * 4 + 3 < frames.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(frames[i * 4], frames[i * 4 + 1], frames[i * 4 + 2], frames[i * 4 + 3]);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only onDraw is called; this stub has no onDrawOver pass, which the library runs after
        // the children are drawn.
        for (ItemDecoration decoration : itemDecorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Makes and binds the item views. Every notify remakes (or rebinds) the views of the attached RecyclerViews.
     */
    public abstract static class Adapter<VH extends ViewHolder> {

        /**
         * The RecyclerViews showing this adapter.
         */
        public final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every attached view synchronously, while the library only marks its views
         * invalid and rebinds them on the next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(recyclerViews)) {
                view.fill();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(recyclerViews)) {
                view.rebind(position);
            }
        }
    }

    /**
     * One item view and the position it shows.
     */
    public abstract static class ViewHolder {

        public final View itemView;
        public int position = NO_POSITION;
        public int itemViewType;
        /**
         * The RecyclerView showing this holder; null once it was dropped.
         */
        public RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    /**
     * Adds space around items (getItemOffsets) and draws under them (onDraw).
     */
    public abstract static class ItemDecoration {

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Says how items are placed: LinearLayoutManager in one column or row, GridLayoutManager in rows of
     * spanCount cells; any other manager (the flexbox one) in rows that wrap.
     */
    public abstract static class LayoutManager {

        public boolean canScrollVertically() {
            return false;
        }
    }

    /**
     * The state of the current layout, handed to item decorations.
     */
    public static class State {
    }
}
