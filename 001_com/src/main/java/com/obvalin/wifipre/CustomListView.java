/*
 * A ListView with a load-more footer that it shows or hides by comparing the rows loaded with
 * totalSize. It is its own scroll listener and rechecks the footer on every scroll state change
 * and in finishLoading. showLoading and finishLoading bracket a load: the first shows the spinner
 * and blocks footer clicks, the second hides the spinner and allows clicks again. An adapter must
 * be set before either check runs, because the check calls getAdapter().getCount().
 */
package com.obvalin.wifipre;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cmcc.wificity.R;

public class CustomListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * 底部加载视图
	 */
	private LinearLayout footerLayout;
	/**
	 * 底部原始高度
	 */
	private int footerHeight;
	/**
	 * 列表总条数
	 */
	private int totalSize;

	/**
	 * All three constructors call initView, so the footer exists however the view is created.
	 */
	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CustomListView(Context context) {
		super(context);
		initView();
	}

	/**
	 * 显示加载进度并禁止重复点击
	 */
	static void showLoading(CustomListView listView) {
		listView.loadingProgress.setVisibility(View.VISIBLE);
		listView.footerItem.setClickable(false);
	}

	private void initView() {
		setOnScrollListener(this);
		// Fixed footer height taken from a dimension resource and applied to the footer's first
		// child.
		footerHeight = getResources().getDimensionPixelSize(
				R.dimen.predetermine_px105);

		footerLayout = (LinearLayout) inflate(getContext(),
				R.layout.predetermine_footerview, null);
		// The registered footer is the outer LinearLayout, while the clickable item and spinner
		// are in its first child.
		footerItem = footerLayout.getChildAt(0);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, footerHeight);
		lp.gravity = Gravity.CENTER;

		footerItem.setLayoutParams(lp);

		// Added in the constructor, before any adapter can be set.
		addFooterView(footerLayout);
		loadingProgress = ((ProgressBar) footerItem
				.findViewById(R.id.pb_footerview));
		footerItem
				.setBackgroundResource(R.drawable.predetermine_list_item_selector);
		// 点击“加载中”
		footerItem.setOnClickListener(new ListViewClickListener(this));
	}

	/**
	 * 更新“加载中”样式的显示或者“更多”样式的显示
	 */
	private void updateFooterVisibility() {
		// 如果当前视图item的数量超过了总数量（已加载完所有内容）
		if (getAdapter().getCount() - getFooterViewsCount() >= totalSize) {
			// 不显示
			System.out.println("cs隐藏加载更多getAdapter.getCount()"
					+ getAdapter().getCount() + "mTotal" + totalSize);
			// getAdapter() wraps the list once a footer exists, so its count includes the footer,
			// which is left out here.
			footerItem.setVisibility(View.GONE);
		} else {
			System.out.println("cs隐藏加载更多getAdapter.getCount()"
					+ getAdapter().getCount() + "mTotal" + totalSize);
			footerItem.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 移除于最后的加载更多
	 */
	public final void removeFooter() {
		// Does nothing until both the footer and an adapter exist.
		if ((this.footerLayout == null) || (getAdapter() == null)) {
			return;
		}
		removeFooterView(this.footerLayout);
	}

	/**
	 * 加载完成
	 */
	public final void finishLoading() {
		updateFooterVisibility();
		this.loadingProgress.setVisibility(View.GONE);
		this.footerItem.setClickable(true);
	}

	/**
	 * 底部视图
	 */
	View footerItem;
	/**
	 * 底部加载进度
	 */
	ProgressBar loadingProgress;

	/**
	 * 滑动时调用
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	/**
	 * 滑动状态改变时调用
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		updateFooterVisibility();
	}

	OnClickMoreListener clickMoreListener;

	public void setClickMoreListener(OnClickMoreListener clickMoreListener) {
		this.clickMoreListener = clickMoreListener;
	}

	/**
	 * Does not refresh the footer by itself; the new total takes effect at the next scroll state
	 * change or finishLoading.
	 */
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public interface OnClickMoreListener {
		void onClick();
	}

}
