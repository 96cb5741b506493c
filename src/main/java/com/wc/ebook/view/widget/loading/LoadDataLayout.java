package com.wc.ebook.view.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a screen's content and shows either it or an empty state with a reload button. The content (the
 * children from the layout) shows until setStatus says otherwise.
 */
public class LoadDataLayout extends FrameLayout {

    /** The content is shown. */
    public static final int SUCCESS = 11;
    /** The content is hidden and the empty state is shown. */
    public static final int EMPTY = 12;

    public int status = SUCCESS;
    public OnReloadListener onReloadListener;
    public OnRetryListener onRetryListener;
    /** The empty state: emptyText above reloadButton; hidden while the content shows. */
    public LinearLayout emptyView;
    public TextView emptyText;
    public TextView reloadButton;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyText = new TextView(context);
        emptyText.setText("暂无数据");
        reloadButton = new TextView(context);
        reloadButton.setText("重新加载");
        reloadButton.setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload(v, status);
            }
            if (onRetryListener != null) {
                onRetryListener.onRetry(v, status);
            }
        });
        emptyView.addView(emptyText);
        emptyView.addView(reloadButton);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * SUCCESS shows the content; EMPTY hides it and shows the empty state.
     */
    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == emptyView) {
                child.setVisibility(status == SUCCESS ? GONE : VISIBLE);
            } else {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    /**
     * Called by a click on the reload button, with the status then shown.
     */
    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    /**
     * Also called by a click on the reload button (after OnReloadListener), with the status then shown.
     */
    public interface OnRetryListener {
        void onRetry(View v, int status);
    }
}
