/*
 * Counterpart of the GET list view, built for AutoLoadPostAdapter. It tracks the visible range in
 * onScroll and asks the adapter for another page when the list settles at its end or its last row
 * is selected. The adapter answers through ListStateListener to show or hide the loading footer or
 * to add a retry footer; each is added only while no footer exists. showRetryView(int) is empty
 * here, so the list does not move after a normal load. Network changes are forwarded only to a
 * watcher other than the view itself.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AutoLoadPostListView extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener, ListStateListener, NetworkStateListener {

	private View loadingView;
    private View retryView;
    AutoLoadPostAdapter<?> loadAdapter;
    /**
     * Wired to the button whose id getRetryId returns, if the retry view contains one.
     */
    private final OnClickListener retryClickListener = new PostListLoadClickListener(this);
    private NetworkStateListener networkStateWatcher;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    
    /**
     * Passes null attributes, so the view can be created in code.
     */
    public AutoLoadPostListView(final Context context) {
        this(context, null);
    }

    public AutoLoadPostListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public AutoLoadPostListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnScrollListener(this);
		this.setOnItemSelectedListener(this);
        setVerticalFadingEdgeEnabled(false);
        setVerticalScrollBarEnabled(true);
        
        this.loadingView = new PostListLoadingView(this, context);
        
        final View retryView = new PostListRetryView(this, context);
        final int retryId = ((PostListRetryView) retryView).getRetryId();
        if (retryView != null){
            final View btn = retryView.findViewById(retryId);
            if (btn != null)
                btn.setOnClickListener(retryClickListener);
        }
        this.retryView = retryView;
        setNetworkStateWatcher(this);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

	@Override
	public void onNetworkStateChange(boolean isNetworkAvailable) {
		// The view is its own default watcher; forwarding to itself would recurse forever.
		if (this.networkStateWatcher != null && this.networkStateWatcher != this) {
			this.networkStateWatcher.onNetworkStateChange(isNetworkAvailable);
		}
	}

	@Override
	public void hideLoadingView() {
		// Only the loading footer is removed; if the retry view is the current footer, it stays.
		if (loadingView != null && getFooterViewsCount() > 0) {
			removeFooterView(loadingView);
		}
	}

	@Override
	public void showLoadingView() {
		if (loadingView != null && getFooterViewsCount() == 0) {
			addFooterView(loadingView, null, false);
            loadingView.setEnabled(false);
            loadingView.setClickable(false);
            // Selects the new last row, the footer, so the loading indicator is visible.
            setSelection(getCount() - 1);
		}
	}

	@Override
	public void showRetryView(int count) {}

	@Override
	public void showRetryView() {
		if (this.retryView != null && this.getFooterViewsCount() == 0) {
			this.addFooterView(this.retryView, null, false);
            this.setSelection(this.getCount() - 1);
		}
	}
	
	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
	    AutoLoadPostAdapter<?> adapter = this.loadAdapter;
        if (adapter != null && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
        	// The end counts as reached when the last visible position equals getCount(), footers
        	// included, e.g. rows 30 to 39 visible out of 40.
        	if (this.firstVisibleItem + this.visibleItemCount == this.getCount()){
        		adapter.startLoadMore(this.firstVisibleItem, this.visibleItemCount, this.totalItemCount);
        	}
        }
	}
	
	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
	    this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
	}
	
	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		AutoLoadPostAdapter<?> adapter = loadAdapter;
		if (position == getCount() - 1) {
			// Needs setAdapter to have run first, since loadAdapter is read here.
			adapter.startLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
		}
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
	public void addFooterView(final View v) {
	    // Calls are ignored.
	}

	public final void removeRetryView()
    {
        if (retryView != null && getFooterViewsCount() > 0) 
            removeFooterView(retryView);
    }
	
	@Override
	public void setAdapter(final ListAdapter adapter) {
	    if (adapter == null)
            throw new IllegalArgumentException("Adapter must not be null");
        if (!(adapter instanceof AutoLoadPostAdapter))
            throw new IllegalArgumentException("This adapter must be AutoLoadAdapter or the subclass of AutoLoadAdapter");
        
        final AutoLoadPostAdapter<?> loadAdapter = (AutoLoadPostAdapter<?>) adapter;
        // The loading footer is present when super.setAdapter runs, so ListView wraps the adapter
        // and footers can come and go later. showRetryView adds nothing because a footer already
        // exists, and the loading footer is removed just after.
        showLoadingView();
        showRetryView();
        
        super.setAdapter(loadAdapter);
        hideLoadingView();
        removeRetryView();
        // Registers this view for the adapter's loading and retry callbacks.
        loadAdapter.setListViewStateListener(this);
        this.loadAdapter = loadAdapter;
	}

	public void setNetworkStateWatcher(final NetworkStateListener networkStateWatcher) {
		this.networkStateWatcher = networkStateWatcher;
	}
}
