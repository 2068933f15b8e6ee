/*
 * A ListView that loads further pages from an AutoLoadAdapter when its end is reached. onScroll
 * records the visible range. When the list rests at its end, onScrollStateChanged calls
 * startLoadMore; onItemSelected does the same when the last row is selected. The adapter then
 * calls back through ListStateListener to show or hide a loading footer or a retry footer. The
 * show methods add a footer only while none is present, so the two footers replace each other at
 * the bottom. The view is its own default NetworkStateListener and forwards changes only to a
 * different watcher set later.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AutoLoadOldListView extends ListView implements AbsListView.OnScrollListener,
        AdapterView.OnItemSelectedListener, ListStateListener, NetworkStateListener {
    private View loadingView;
    private View retryView;
    AutoLoadAdapter<?> loadAdapter;
    /**
     * Attached to the retry button whose id getRetryId returns, if the retry view contains it.
     */
    private final OnClickListener retryClickListener = new OldListLoadClickListener(this);
    private NetworkStateListener networkStateWatcher;
    /**
     * Last values from onScroll; ListView counts header and footer rows in them.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    public AutoLoadOldListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadOldListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
        setOnItemSelectedListener(this);
        setVerticalFadingEdgeEnabled(false);
        setVerticalScrollBarEnabled(true);
        
        loadingView = new OldListLoadingView(this, context);
        
        View retryView = new OldListRetryView(this, context);
        int layoutId = ((OldListRetryView) retryView).getRetryId();
        
        if (retryView != null) {
            final View button = retryView.findViewById(layoutId);
            if (button != null)
                button.setOnClickListener(retryClickListener);
        }
        this.retryView = retryView;
        setNetworkStateWatcher(this);
    }

    /**
     * The show methods add footers through the three-argument overload, which this override leaves
     * untouched.
     */
    @Override
    public void addFooterView(final View v) {
        // Calls are ignored.
    }

    @Override
    public void hideLoadingView() {
        // If the current footer is the retry view, removeFooterView finds no loading view and
        // changes nothing.
        if (loadingView != null && getFooterViewsCount() > 0)
        	removeFooterView(loadingView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        AutoLoadAdapter<?> adapter = loadAdapter;
        // Serves key or trackball navigation: selecting the final row, which can be a footer,
        // starts the next load.
        if (position == getCount() - 1) {
            adapter.startLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onNetworkStateChange(final boolean isNetworkAvailable) {
        // The view is its own default watcher; forwarding to itself would recurse forever.
        if (networkStateWatcher != null && networkStateWatcher != this)
            networkStateWatcher.onNetworkStateChange(isNetworkAvailable);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(final AbsListView listView, final int scrollState) {
        AutoLoadAdapter<?> adapter = loadAdapter;
        if (adapter != null && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // Example: firstVisibleItem 12 plus visibleItemCount 8 equals getCount() 20, so the
            // list rests at its bottom and asks for more.
            if (firstVisibleItem + visibleItemCount == getCount())
                adapter.startLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        if (adapter == null)
            throw new IllegalArgumentException("Adapter must not be null");
        if (!(adapter instanceof AutoLoadAdapter))
            throw new IllegalArgumentException(
                    "This adapter must be AutoLoadAdapter or the subclass of AutoLoadAdapter");

        final AutoLoadAdapter<?> loadAdapter = (AutoLoadAdapter<?>) adapter;
        // A footer present when super.setAdapter runs makes ListView wrap the adapter so that
        // footers can be added and removed later; it is taken off again right after. The retry
        // view is not added here, because the loading footer already fills the footer count.
        showLoadingView();
        showRetryView();
        super.setAdapter(loadAdapter);
        hideLoadingView();
        removeRetryView();
        // From here on, the adapter's show and hide calls reach this view.
        loadAdapter.setListViewStateListener(this);
        this.loadAdapter = loadAdapter;
    }

    public void setNetworkStateWatcher(final NetworkStateListener networkStateWatcher) {
        this.networkStateWatcher = networkStateWatcher;
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null && getFooterViewsCount() == 0) {
            addFooterView(loadingView, null, false);
            loadingView.setEnabled(false);
            loadingView.setClickable(false);
            // Scrolls the footer into view. If this selection reaches onItemSelected, the
            // adapter's loading flag is already set and stops a second request.
            setSelection(getCount() - 1);
        }
    }

    @Override
    public void showRetryView() {
        if (retryView != null && getFooterViewsCount() == 0) {
            addFooterView(retryView, null, false);
            setSelection(getCount() - 1);
        }
    }

    @Override
    public void showRetryView(int countBeforeLoad) {
        if (retryView != null && getFooterViewsCount() == 0) {
            setSelection(countBeforeLoad - 1);
        }
    }
    
    public final void removeRetryView() {
        if (retryView != null && getFooterViewsCount() > 0) {
            removeFooterView(retryView);
        }
    }

}
