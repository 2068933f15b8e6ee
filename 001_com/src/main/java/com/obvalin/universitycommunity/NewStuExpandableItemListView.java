/*
 * A list view that can float a footer view over the last visible row. On each scroll, onScroll
 * checks whether that row's image area is showing. If it is, the footer is laid out inline with
 * the row or pinned to the bottom edge, and the row's own expand button is hidden. dispatchDraw
 * paints the footer after the children, and dispatchTouchEvent turns a tap on it into a click on
 * that row's expand button. Sizes recorded in onMeasure drive every placement, and delegateTouches
 * can redirect all touches to another view.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.cmcc.wificity.R;

public class NewStuExpandableItemListView extends XListView implements
		AbsListView.OnScrollListener {

	private View footerView;
	/**
	 * Expand button hidden by the previous onScroll, made visible again at the start of the next
	 * one.
	 */
	private View lastHiddenView;

	private int viewHeight;
	private int viewWidth;
	private int footerHeight;
	private int footerWidth;
	private float lastTouchX;
	/**
	 * Only the down position is stored; the up handler tests its own coordinates.
	 */
	private float lastTouchY2;

	/**
	 * Placement results of onScroll; only BOTTOM leaves the row's own expand button visible.
	 */
	private final int STATE_INLINE = 0;
	private final int STATE_BOTTOM = 1;
	private final int STATE_CLIPPED = 2;
	private boolean footerShown;
	private boolean footerPressed = false;
	private boolean ownTouchEnabled = true;
	private View touchDelegate;

	public NewStuExpandableItemListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public NewStuExpandableItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NewStuExpandableItemListView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * With enabled false and a non-null view, every event goes to that view and this list handles
	 * none of them.
	 */
	public void delegateTouches(boolean enabled, View view) {
		ownTouchEnabled = enabled;
		touchDelegate = view;
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		// Inflated with this list as parent for layout params but not attached, so it is measured,
		// laid out and drawn by hand here.
		footerView = inflater.inflate(
				R.layout.uc_new_stu_expandable_listiview_footer, this, false);
		
		setOnScrollListener(this);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (footerShown) {
			// Drawn after the children so it sits on top of the rows.
			drawChild(canvas, footerView, getDrawingTime());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = true;
		if (!ownTouchEnabled && touchDelegate != null) {
			// The delegate's result is ignored and true is returned, so this list keeps receiving
			// the rest of the gesture.
			touchDelegate.dispatchTouchEvent(ev);
		}
		else {
			if (footerShown) {
				switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						lastTouchX = ev.getX();
						lastTouchY2 = ev.getY();
						footerPressed = false;
						// A press counts only if it starts inside the footer's current bounds.
						if (lastTouchX >= footerView.getLeft()
								&& lastTouchX <= footerView.getRight()
								&& lastTouchY2 >= footerView.getTop()
								&& lastTouchY2 <= footerView.getBottom()) {
							footerPressed = true;
						}
						
						break;
					}
						
					case MotionEvent.ACTION_UP: {
						float eventX = ev.getX();
						float eventY = ev.getY();
						boolean isInFooterView = eventX >= footerView.getLeft()
								&& eventX <= footerView.getRight()
								&& eventY >= footerView.getTop()
								&& eventY <= footerView.getBottom();
						
						if (isInFooterView && footerPressed) {
							// Subtracting the first visible position turns the last visible
							// adapter position into a child index, e.g. positions 10 to 14 give
							// child 4.
							int beginIndex = getFirstVisiblePosition();
							int endIndex = getLastVisiblePosition()
									- beginIndex;
							
							View lastView = getChildAt(endIndex);
							// The row's expand button keeps its OnClickListener in its tag;
							// calling it directly makes the tap act as a tap on that button.
							if (lastView != null) {
								View expandButton = lastView
										.findViewById(R.id.imgExapnd_uc_new_stu_expandable_listitem);
								((View.OnClickListener)expandButton.getTag())
										.onClick(expandButton);
							}
							
							footerPressed = false;
							// The up event is consumed and not passed on, so no item click fires
							// underneath.
							return true;
						}
						footerPressed = false;
					}
				}
			}
			// Down events and up events that missed the footer still reach the list normally.
			ret = super.dispatchTouchEvent(ev);
		}
		return ret;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int beginIndex = getFirstVisiblePosition();
		int endIndex = getLastVisiblePosition() - beginIndex;
		int layoutState = STATE_BOTTOM;
		View lastView = getChildAt(endIndex);
		if (lastView != null) {
			// The earlier hidden button is restored first so only the current last row can have
			// its button hidden.
			if (lastHiddenView != null) {
				lastHiddenView.setVisibility(View.VISIBLE);
			}
			footerShown = false;
			if (lastView != null) {
				View imageView = lastView
						.findViewById(R.id.llImgArea_uc_new_stu_expandable_listitem);
				// Without a visible image area the footer is parked at the bottom and not drawn,
				// e.g. at 740 to 800 for an 800-pixel view and a 60-pixel footer.
				if (imageView == null || !imageView.isShown()) {
					footerView.layout(0, viewHeight - footerHeight, footerWidth,
							viewHeight);
					layoutState = STATE_BOTTOM;
				}
				else {
					// These comparisons use the footer's position from the previous placement; a
					// row lower than it on both edges gets the footer at the row's top.
					if (lastView.getBottom() > footerView.getBottom()
							&& lastView.getTop() > footerView.getTop()) {
						footerShown = true;
						footerView.layout(0, lastView.getTop(), footerWidth,
								lastView.getTop() + footerHeight);
						layoutState = STATE_INLINE;
					}
					else if (lastView.getBottom() > footerView.getBottom()) {
						// A row that starts above the footer but ends below it gets the footer at
						// the bottom edge, unless the row top is lower, in which case the footer
						// follows the row top.
						int top = viewHeight - footerHeight;
						int bottom = viewHeight;
						if (top < lastView.getTop()) {
							top = lastView.getTop();
							bottom = top + footerHeight;
						}

						footerView.layout(0, top, footerWidth, bottom);
						footerShown = true;
						layoutState = STATE_CLIPPED;
					}
					else {
						// A row ending above the footer needs no floating button, so it is parked
						// and not drawn.
						footerView.layout(0, viewHeight - footerHeight,
								footerWidth, viewHeight);
						layoutState = STATE_BOTTOM;
					}
				}
			}
			else {
				footerView.layout(0, viewHeight - footerHeight, footerWidth,
						viewHeight);
				layoutState = STATE_BOTTOM;
			}
			View button = lastView
					.findViewById(R.id.imgExapnd_uc_new_stu_expandable_listitem);
			// 浮动的展开按钮显示时，隐藏条目自身的展开按钮
			if (layoutState != STATE_BOTTOM) {
				// Invisible rather than gone, so the row keeps its layout while the floating copy
				// is drawn.
				button.setVisibility(View.INVISIBLE);
				lastHiddenView = button;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int i) {
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Every layout pass moves the footer back to the bottom edge; the next onScroll places it
		// again.
		footerView.layout(0, viewHeight - footerHeight, footerWidth, viewHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getWidth and getHeight return the size from the most recent layout, which is 0 before
		// the first one.
		viewWidth = getWidth();
		viewHeight = getHeight();

		// The footer is measured with the list's own specs so its height can be used for
		// placement.
		measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
		footerWidth = footerView.getMeasuredWidth();
		footerHeight = footerView.getMeasuredHeight();
	}
}
