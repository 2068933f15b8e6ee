/*
 * ListView with a "load more" footer. Every constructor adds the footer and registers the view as
 * its own scroll listener. startLoading shows the spinner and makes the footer unclickable, and
 * finishLoading makes it clickable again and hides it once the loaded rows reach totalSize.
 * setTotalSize should run before finishLoading so the check uses the server's count.
 */
package com.calnolor.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cmcc.wificity.R;

public class HistoryListView extends ListView implements AbsListView.OnScrollListener {

	public interface LoadMoreListener {
		public void onClick();
	}

	private LinearLayout footerLayout;
	View footerView;
	ProgressBar footerProgress;
	LoadMoreListener clickMoreListener;

	private int totalSize = 0;

	final private void initFooter() {
		setOnScrollListener(this);

		footerLayout = (LinearLayout) inflate(this.getContext(),
				R.layout.account_listview_footerview, null);

		footerView = footerLayout.getChildAt(0);
		// Full width, 80 px high.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 80);
		params.gravity = Gravity.CENTER;
		footerView.setLayoutParams(params);
		// Added from the constructor, so it comes before any setAdapter call, which older Android
		// versions require for footers.
		addFooterView(footerLayout);

		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.pb_footerview);

		footerView.setBackgroundResource(R.drawable.account_list_item_selector);

		footerView.setOnClickListener(new HistoryListViewClickListener(this));
	}

	/**
	 * 显示加载进度，加载期间底部不可点击
	 */
	static void startLoading(HistoryListView view) {
		view.footerProgress.setVisibility(View.VISIBLE);
		view.footerView.setClickable(false);
	}

	private void updateFooterVisibility() {
		// getAdapter() counts the footer, so footers are subtracted. Example: 20 rows plus 1
		// footer with totalSize 35 gives 20 < 35, so the footer shows. A totalSize of 0 always
		// hides it. An adapter must be set before this runs.
		if (getAdapter().getCount() - getFooterViewsCount() >= totalSize) {
			System.out.println("cs隐藏加载更多getAdapter.getCount()"
					+ getAdapter().getCount() + "mTotal" + totalSize);
			footerView.setVisibility(View.GONE);
		} else {
			System.out.println("cs隐藏加载更多getAdapter.getCount()"
					+ getAdapter().getCount() + "mTotal" + totalSize);
			footerView.setVisibility(View.VISIBLE);
		}

	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Footer visibility is checked again on every scroll-state change.
		updateFooterVisibility();
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	final public void finishLoading() {
		updateFooterVisibility();
		footerProgress.setVisibility(View.GONE);
		footerView.setClickable(true);
	}

	public HistoryListView(Context context) {
		super(context);
		initFooter();
	}

	public HistoryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter();
	}

	public HistoryListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooter();
	}

	public void setClickMoreListener(LoadMoreListener clickMoreListener) {
		this.clickMoreListener = clickMoreListener;
	}

	public void setTotalSize(int mTotal) {
		this.totalSize = mTotal;
	}

}
