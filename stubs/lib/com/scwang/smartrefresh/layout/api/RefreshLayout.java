// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.1, AAR-only): the
// pull-to-refresh / load-more control the listeners are handed.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Also turns loading more on (it is off while no listener is set).
     */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /**
     * Ends loading more and marks that there is no more data: loading more stays off until setNoMoreData(false).
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    /**
     * Starts a refresh as a pull-down does: calls the refresh listener; false while a refresh or a load is running.
     */
    boolean autoRefresh();

    /**
     * Starts loading more as a pull-up does: calls the load-more listener; false if busy, loading more is off,
     * or there is no more data.
     */
    boolean autoLoadMore();
}
