package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

/**
 * 下拉刷新、上拉（或点底部）加载更多的列表
 */
public class XListView extends ListView {

	/** 刷新与加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final float OFFSET_RADIO = 1.8f;
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private IXListViewListener mListener;
	private final View mHeaderContent;
	private final TextView mHeaderHint;
	private final TextView mHeaderTime;
	private final View mHeaderProgress;
	private final View mHeaderArrow;
	private final View mFooter;
	private final TextView mFooterHint;
	private final View mFooterProgress;
	private int mHeaderHeight;
	private boolean mRefreshing;
	private boolean mLoading;
	private boolean mPullLoad;
	private boolean mFooterAdded;
	private float mLastY = -1;
	private float mPullUp;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		mHeaderProgress = header.findViewById(R.id.xlistview_header_progressbar);
		mHeaderArrow = header.findViewById(R.id.xlistview_header_arrow);
		mHeaderContent.measure(0, 0);
		mHeaderHeight = mHeaderContent.getMeasuredHeight();
		setVisibleHeight(0);
		addHeaderView(header, null, false);
		mFooter = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterHint = (TextView) mFooter.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterProgress = mFooter.findViewById(R.id.xlistview_footer_progressbar);
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooter, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoad = enable;
		mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
		mFooterProgress.setVisibility(View.GONE);
		mFooterHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	public void stopRefresh() {
		mRefreshing = false;
		setVisibleHeight(0);
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooterProgress.setVisibility(View.GONE);
		mFooterHint.setText(R.string.xlistview_footer_hint_normal);
	}

	private void startLoadMore() {
		if (!mPullLoad || mLoading || mListener == null) {
			return;
		}
		mLoading = true;
		mFooterProgress.setVisibility(View.VISIBLE);
		mFooterHint.setText(R.string.xlistview_header_hint_loading);
		mListener.onLoadMore();
	}

	private void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		if (lp == null) {
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		}
		lp.height = Math.max(height, 0);
		mHeaderContent.setLayoutParams(lp);
	}

	private int visibleHeight() {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		return lp == null ? 0 : lp.height;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (!mRefreshing && getFirstVisiblePosition() == 0 && (visibleHeight() > 0 || dy > 0)) {
				setVisibleHeight(visibleHeight() + (int) (dy / OFFSET_RADIO));
				boolean ready = visibleHeight() > mHeaderHeight;
				mHeaderHint.setText(ready ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
				mHeaderArrow.setVisibility(View.VISIBLE);
				mHeaderProgress.setVisibility(View.GONE);
				setSelection(0);
			} else if (getLastVisiblePosition() == getCount() - 1 && dy < 0) {
				mPullUp -= dy;
				if (mPullLoad && !mLoading) {
					mFooterHint.setText(mPullUp > PULL_LOAD_MORE_DELTA ? R.string.xlistview_footer_hint_ready
							: R.string.xlistview_footer_hint_normal);
				}
			}
			break;
		default:
			mLastY = -1;
			if (!mRefreshing && visibleHeight() > mHeaderHeight && mListener != null) {
				mRefreshing = true;
				mHeaderArrow.setVisibility(View.GONE);
				mHeaderProgress.setVisibility(View.VISIBLE);
				mHeaderHint.setText(R.string.xlistview_header_hint_loading);
				setVisibleHeight(mHeaderHeight);
				mListener.onRefresh();
			} else if (!mRefreshing) {
				setVisibleHeight(0);
			}
			if (mPullUp > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
