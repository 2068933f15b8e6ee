// Stand-in for the pull-to-refresh library: pull-to-refresh around a ListView.
package com.cylalix.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {
	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}

	public final void addFooterView(View v) {
		getRefreshableView().addFooterView(v);
	}

	public final boolean removeFooterView(View v) {
		return getRefreshableView().removeFooterView(v);
	}
}
