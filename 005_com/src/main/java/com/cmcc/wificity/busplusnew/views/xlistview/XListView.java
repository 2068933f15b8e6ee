package com.cmcc.wificity.busplusnew.views.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/** The community's comment list: scrolled by the user to its end while pull-load is on, it asks its listener for more. */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private boolean pullLoad;
	private boolean loading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setPullRefreshEnable(boolean enable) {
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void stopLoadMore() {
		loading = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && pullLoad && !loading && listener != null
				&& getLastVisiblePosition() == getCount() - 1) {
			loading = true;
			listener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
	}
}
