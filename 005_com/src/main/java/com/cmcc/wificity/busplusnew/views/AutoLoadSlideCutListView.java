/*
 * Provides a ListView that pages in data through an AutoLoadPostAdapter and lets a row be swiped
 * right to remove it. A loading or retry footer shows paging state. An idle scroll to the bottom,
 * selecting the last row, or tapping retry calls startLoadMore with the latest onScroll values.
 * For swipes, dispatchTouchEvent records the touched row and decides when a drag is a slide.
 * onTouchEvent then moves the row and on release either animates it off or snaps it back.
 * computeScroll runs the animation and reports the removal, so setRemoveListener must be called
 * before a swipe completes.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.core.views.AutoLoadPostAdapter;
import com.cmcc.wificity.core.views.ListStateListener;
import com.cmcc.wificity.core.views.NetworkStateListener;
import com.cylalix.wicity.core.TYUiHelper;

public class AutoLoadSlideCutListView extends ListView implements AbsListView.OnScrollListener,
		AdapterView.OnItemSelectedListener, ListStateListener, NetworkStateListener {
	private View mLoadingView;
	private View mRetryView;
	AutoLoadPostAdapter<?> mAdapter;
	/**
	 * These three hold the latest onScroll arguments and are passed unchanged to every
	 * startLoadMore call.
	 */
	int mFitstVisibleItem;
	int mVisibleItemCount;
	int mTotalItemCount;
	private int mTouchSlop;
	private NetworkStateListener mNetworkStateWatcher;

	public AutoLoadSlideCutListView(Context context) {
		this(context, null);
	}

	public AutoLoadSlideCutListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * screenWidth is the full swipe distance, and half of it is the threshold that commits a
	 * removal.
	 */
	public AutoLoadSlideCutListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		scroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * Single-argument footer adds from outside are ignored; the view adds its own footers through
	 * the three-argument overload.
	 */
	@Override
	public void addFooterView(View v) {
	}

	public void addLoadingView(int loadingViewRes) {
		addLoadingView(LayoutInflater.from(getContext()).inflate(loadingViewRes, null));
	}

	public void addLoadingView(View loadingView) {
		mLoadingView = loadingView;
	}

	public void addRetryView(int retryViewRes, int retryBtnId) {
		addRetryView(LayoutInflater.from(getContext()).inflate(retryViewRes, null), retryBtnId);
	}

	/**
	 * If the view is null or lacks the button id, no click listener is set, but the view is still
	 * stored as the retry footer.
	 */
	public void addRetryView(View retryView, int retryBtnId) {
		if (retryView != null) {
			View btn = retryView.findViewById(retryBtnId);
			if (btn != null) {
				btn.setOnClickListener(mRetryOnClickListener);
			}
		}
		mRetryView = retryView;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				addVelocityTracker(ev);
				// While a removal animation is still running, no new slide target is chosen, so
				// slidePosition and itemView keep pointing at the animating row.
				if (!scroller.isFinished()) {
					return super.dispatchTouchEvent(ev);
				}
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				slidePosition = pointToPosition(downX, downY);
				if (slidePosition == AdapterView.INVALID_POSITION) {
					return super.dispatchTouchEvent(ev);
				}
				// The child index is the adapter position minus the first visible position. Rows
				// without this inner view, such as the loading footer, get an invalid position and
				// cannot slide.
				itemView = getChildAt(slidePosition - getFirstVisiblePosition()).findViewById(
						R.id.ll_constact_list_item_bg);
				if (itemView == null) {
					slidePosition = AdapterView.INVALID_POSITION;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Velocity is in pixels per second. A slide starts on any fling faster than 200,
				// or on a rightward move beyond the touch slop that drifts vertically less than
				// the slop. For example, with slop 16, x going from 100 to 120 with 5 px of
				// vertical drift counts.
				int velocityX = getScrollVelocity();
				if (Math.abs(velocityX) > SNAP_VELOCITY
						|| (((ev.getX() - downX) > mTouchSlop) && Math.abs(ev.getY() - downY) < mTouchSlop)) {
					isSlide = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// The tracker is recycled only after super returns, so onTouchEvent, reached
				// through super, can still read the release velocity.
				boolean handled = super.dispatchTouchEvent(ev);
				recycleVelocityTracker();
				return handled;
			default:
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void hideLoadingView() {
		// Only one footer is ever present, because the show methods add one only when the footer
		// count is zero.
		if (mLoadingView != null && getFooterViewsCount() > 0) {
			removeFooterView(mLoadingView);
		}
	}

	public void hideRetryView() {
		if (mRetryView != null && getFooterViewsCount() > 0) {
			removeFooterView(mRetryView);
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
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		AutoLoadPostAdapter<?> adapter = mAdapter;
		// The last position includes the footer row, so selecting it starts the next page load.
		if (position == getCount() - 1) {
			adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);
		}
	}

	@Override
	public void onNetworkStateChange(boolean networkAvaiable) {
		if (mNetworkStateWatcher != null) {
			mNetworkStateWatcher.onNetworkStateChange(networkAvaiable);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mFitstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;
		mTotalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		AutoLoadPostAdapter<?> adapter = mAdapter;
		// Loads only once the scroll has stopped, so a fling past the bottom triggers one request
		// rather than one per frame.
		if (adapter != null && scrollState == OnScrollListener.SCROLL_STATE_IDLE && isScrollToBottom()) {
			adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		// Gestures that are not slides, or that start on a row that cannot slide, go to normal
		// ListView handling; during a slide the list itself does not scroll and the event is
		// consumed.
		if (!isSlide || slidePosition == AdapterView.INVALID_POSITION) {
			result = super.onTouchEvent(event);
		} else {
			addVelocityTracker(event);
			final int action = event.getAction();
			int x = (int) event.getX();
			switch (action) {
				case MotionEvent.ACTION_UP:
					// Above 200 px/s to the right, the row animates off. Between -200 and 200, the
					// drag distance decides. A faster leftward fling takes neither branch, so the
					// row keeps its current offset.
					int velocityX = getScrollVelocity();
					if (velocityX > SNAP_VELOCITY) {
						scrollRight();
					} else if (velocityX >= -SNAP_VELOCITY) {
						scrollByDistanceX();
					}
					recycleVelocityTracker();
					isSlide = false;
					break;
				case MotionEvent.ACTION_MOVE:
					// Moving right gives a negative delta, which scrolls the row content right.
					// Updating downX makes each move apply only its own increment; for example,
					// downX 100 and x 130 give scrollBy(-30).
					int deltaX = downX - x;
					downX = x;
					itemView.scrollBy(deltaX, 0);
					changeBg();
					break;
				default:
					break;
			}
		}
		return result;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter == null) {
			throw new IllegalArgumentException("Adapter must not be null");
		}
		if (!(adapter instanceof AutoLoadPostAdapter<?>)) {
			throw new IllegalArgumentException("This adapter must be AutoLoadAdapter or the subclass of AutoLoadAdapter");
		}
		AutoLoadPostAdapter<?> listAdapter = (AutoLoadPostAdapter<?>) adapter;
		// add the footer views before setting the adapter, then remove them again.
		showLoadingView();
		// This adds nothing, because the loading footer was just added and the footer count is no
		// longer zero; only the loading footer is present while super.setAdapter runs.
		showRetryView();
		super.setAdapter(adapter);
		hideLoadingView();
		hideRetryView();

		// Registers this view so the adapter can call the show and hide footer methods as its
		// loading state changes.
		listAdapter.setListViewStateListener(this);
		mAdapter = listAdapter;
	}

	public void setNetworkStateWatcher(NetworkStateListener watcher) {
		mNetworkStateWatcher = watcher;
	}

	@Override
	public void showLoadingView() {
		if (mLoadingView != null && getFooterViewsCount() == 0) {
			addFooterView(mLoadingView, null, false);
			mLoadingView.setEnabled(false);
			mLoadingView.setClickable(false);
			// Selecting the last row scrolls the new footer into view.
			setSelection(getCount() - 1);
		}
	}

	@Override
	public void showRetryView() {
		if (mRetryView != null && getFooterViewsCount() == 0) {
			addFooterView(mRetryView, null, false);
			setSelection(getCount() - 1);
		}
	}

	@Override
	public void showRetryView(int size) {

	}

	private boolean isScrollToBottom() {
		// The count includes footer rows. For example, first 10 plus visible 6 equals a count of
		// 16, which means the bottom is reached.
		return mFitstVisibleItem + mVisibleItemCount == getCount();
	}

	/**
	 * Installs a built-in loading footer and retry footer. Their retry button is wired to
	 * mRetryOnClickListener before any adapter is set.
	 */
	private void init(Context context) {
		setOnScrollListener(this);
		setOnItemSelectedListener(this);
		setVerticalFadingEdgeEnabled(false);
		setVerticalScrollBarEnabled(true);
		addLoadingView(new LoadingView(context));
		final RetryView retryView = new RetryView(context);
		addRetryView(retryView, retryView.getRetryBtnId());
		setNetworkStateWatcher(this);
	}

	private final android.view.View.OnClickListener mRetryOnClickListener = new android.view.View.OnClickListener() {
		public void onClick(View v) {
			// hasMoreData is set to true before loading, so a page request that earlier ended in
			// failure can be made again.
			AutoLoadPostAdapter<?> adapter = mAdapter;
			if (adapter != null) {
				// reset has more data.
				adapter.setHasMoreData(true);
				hideRetryView();
				adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);
			}
		}
	};

	// 触发滑动的速度阈值
	private static final int SNAP_VELOCITY = 200;

	private int screenWidth;
	/**
	 * 滑动类 ：平滑滚动
	 */
	private Scroller scroller;
	/**
	 * 速率追踪
	 */
	private VelocityTracker velocityTracker;

	/**
	 * 当前手指触摸的View
	 */
	private View itemView;
	/**
	 * 当前手指滑动到的列表项
	 */
	private int slidePosition;
	/**
	 * 手指按下X的坐标
	 */
	private int downX;
	/**
	 * 手指按下的Y的坐标
	 */
	private int downY;
	/**
	 * 手指拖动item
	 */
	private boolean isSlide = false;
	/**
	 * Set only by scrollRight and handed to the RemoveListener when the animation ends.
	 */
	private RemoveDirection removeDirection;
	private RemoveListener mRemoveListener;

	private void addVelocityTracker(MotionEvent event) {
		if (velocityTracker == null) { // 获取VelocityTracker实例
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	private void changeBg() {
		// A scroll offset of -screenWidth/2 or less means the row has been dragged right by at
		// least half the screen; for example, with width 1080, -540 or less picks the under-fold
		// background.
		if (itemView.getScrollX() <= -screenWidth / 2){
			itemView.setBackgroundResource(R.drawable.bg_bus_under_fold);
			postInvalidate();
		}
			else {
			itemView.setBackgroundResource(R.drawable.bg_bus_over_fold);
			postInvalidate();
		}
	}

	@Override
	public void computeScroll() {
		// The framework calls this while drawing. Each step moves the row to the scroller's
		// position. When the scroller finishes, the row is reset to offset 0 before the listener
		// removes the item at slidePosition, and a missing listener throws.
		if (scroller.computeScrollOffset()) {
			itemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			// 滚动动画结束的时候调用回调接口
			if (scroller.isFinished()) {
				if (mRemoveListener == null) {
					throw new NullPointerException("RemoveListener is null, we should called setRemoveListener()");
				}
				itemView.scrollTo(0, 0);
				mRemoveListener.removeItem(removeDirection, slidePosition);
			}
		}
	}

	private int getScrollVelocity() {
		// A unit of 1000 makes the result pixels per second, matching SNAP_VELOCITY.
		velocityTracker.computeCurrentVelocity(1000);
		int velocity = (int) velocityTracker.getXVelocity();
		return velocity;
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * 移动item在X轴上的距离
	 */
	private void scrollByDistanceX() {
		// Past half the screen the removal animation starts; otherwise the row jumps back to 0
		// with no animation.
		if (itemView.getScrollX() <= -screenWidth / 2) {
			scrollRight();
		} else {
			itemView.scrollTo(0, 0);
		}
	}

	/**
	 * 向右滑动
	 */
	private void scrollRight() {
		removeDirection = RemoveDirection.RIGHT;
		// delta is the distance still needed to push the row fully off to the right. For example,
		// with width 1080 and scrollX -300, delta is 780, so the row scrolls from -300 to -1080
		// over 780 ms.
		final int delta = (screenWidth + itemView.getScrollX());
		// 调用startScroll方法来设置一些滚动的参数，我们在computeScroll（）方法中调用scrollTo来滚动item
		scroller.startScroll(itemView.getScrollX(), 0, -delta, 0, Math.abs(delta));
		postInvalidate();
	}

	/**
	 * 设置删除监听器
	 * 
	 * @param removeListener
	 */
	public void setRemoveListener(RemoveListener removeListener) {
		mRemoveListener = removeListener;
	}

	public enum RemoveDirection
	{
		RIGHT, LEFT
	}

	public interface RemoveListener {
		public void removeItem(RemoveDirection direction, int position);
	}

	/**
	 * A small spinner stacked above a loading caption, used as the default loading footer.
	 */
	class LoadingView extends LinearLayout {

		public LoadingView(Context context) {
			this(context, null);
		}

		public LoadingView(Context context, AttributeSet attrs) {
			super(context, attrs);
			setOrientation(LinearLayout.VERTICAL);
			setGravity(Gravity.CENTER);

			ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			addView(pb, param);

			TextView text = new TextView(context);
			TYUiHelper.styleText(text, "14sp");
			text.setGravity(Gravity.CENTER);
			text.setText("正在加载...");
			text.setTextColor(getResources().getColor(android.R.color.black));
			addView(text);
		}
	}

	/**
	 * A failure message that takes the spare width with weight 1, followed by a retry button. The
	 * button's id is what addRetryView looks up to attach the retry listener.
	 */
	class RetryView extends LinearLayout {

		public RetryView(Context context) {
			this(context, null);
		}

		public RetryView(Context context, AttributeSet attrs) {
			super(context, attrs);
			setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams param = null;

			TextView errorMsg = new TextView(context);
			param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			param.weight = 1;
			errorMsg.setLayoutParams(param);
			errorMsg.setText("连接失败");
			errorMsg.setTextColor(getResources().getColor(android.R.color.black));
			addView(errorMsg);

			retryBtn = new Button(context);
			retryBtn.setId(0x110);
			retryBtn.setText("重试");
			retryBtn.setTextColor(getResources().getColor(android.R.color.black));
			addView(retryBtn);
		}

		public int getRetryBtnId() {
			return retryBtn.getId();
		}

		private Button retryBtn;

	}
}
