/*
 * Builds a horizontal bar with a left arrow image, a horizontally scrolling strip of adapter item
 * views and a right arrow image. The constructor only reads the FloatNaviBar attributes and the
 * screen width. Nothing is laid out until setAdapter, which clears the bar, decides from the item
 * count whether the arrows are active, creates the three children and then adds one item view per
 * adapter position. Item widths split the screen width left over after both arrow drawables and 8
 * pixels evenly among tabCount slots, and the last item gets the leftover pixels. Tapping an arrow
 * scrolls the strip, and each scroll change swaps the arrow images depending on whether either end
 * of the strip is reached.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.core.R;

public class FloatBar extends LinearLayout implements View.OnClickListener {
	/**
	 * Width in pixels used when the context gives no WindowManager.
	 */
	static final int DEFAULT_SCREEN_WIDTH = 320;

	private boolean mIsTabArrowEnable;
	private Drawable mLeftDrawable, mRightDrawable;
	/**
	 * Number of items that share the visible width; items beyond it are reached by scrolling. It
	 * is used as a divisor, so a value of 0 (the default when tabCount is not set) makes item
	 * layout throw ArithmeticException.
	 */
	private int mTabCounts;
	private int mScreenWidth;
	private int mChildItemWidth;
	/**
	 * Pixels left over by the integer split in divideChildWidth, added to the last item's width.
	 */
	private int fixedDiff ;

	ImageView leftImgView;
	private ImageView rigthImgView;
	private MyHorizontalScrollView myHorizontalScrollView;
	private BaseAdapter mAdapter;
	private OnFloatItemClickListener mClickListener;

	public FloatBar(Context context) {
		this(context, null);
	}

	public FloatBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FloatNaviBar);
		mLeftDrawable = a.getDrawable(R.styleable.FloatNaviBar_tabLeft);
		mRightDrawable = a.getDrawable(R.styleable.FloatNaviBar_tabRight);
		mTabCounts = a.getInteger(R.styleable.FloatNaviBar_tabCount, 0);
		// This value from XML is overwritten by setAdapter, which decides it from the item count.
		mIsTabArrowEnable = a.getBoolean(
				R.styleable.FloatNaviBar_tabArrowEnabled, true);
		a.recycle();

		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		ensureParameters(context);

	}

	/**
	 * 给myHorizonalScrollView的每个item view
	 */
	private void bindUI() {
		// Each view is requested with no view to reuse and no parent, and is placed in the strip
		// in adapter order. The position and total let the last item take the leftover pixels.
		int count = mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			View view = mAdapter.getView(i, null, null);
			myHorizontalScrollView.setMyHorizontalScrollView(view, i, count);
		}
	}

	private LayoutParams divideChildWidth(int count) {
		// The arrow images are laid out in both cases, so their width is always taken from the
		// screen width before it is split.
		if (count > mTabCounts && mIsTabArrowEnable) {
			// Example: screen 480 and each arrow drawable 20 wide with tabCount 5 gives 480 - 20 -
			// 20 - 8 = 432, so each item is 86 wide and 2 pixels are left in fixedDiff. Both arrow
			// drawables must be non-null here, because their widths are read without a check.
			mChildItemWidth = (mScreenWidth - mLeftDrawable.getIntrinsicWidth()
					- mRightDrawable.getIntrinsicWidth() - 8)
					/ mTabCounts;
			fixedDiff = (mScreenWidth - mLeftDrawable.getIntrinsicWidth()
					- mRightDrawable.getIntrinsicWidth() - 8)
					% mTabCounts;

		} else {
			mChildItemWidth = (mScreenWidth - mLeftDrawable.getIntrinsicWidth()
					- mRightDrawable.getIntrinsicWidth() - 8) / mTabCounts;
			fixedDiff =(mScreenWidth - mLeftDrawable.getIntrinsicWidth()
					- mRightDrawable.getIntrinsicWidth() - 8)%mTabCounts;
		}

		// A new LayoutParams is returned on each call, so the caller can widen the last item's
		// copy without affecting the others.
		LayoutParams params = new LayoutParams(mChildItemWidth,
				LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		return params;
	}

	/**
	 * get width
	 */
	private void ensureParameters(Context context) {
		Context mContext = context;
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			// The default display width in pixels; it is read only from the constructor and is not
			// refreshed later.
			mScreenWidth = wm.getDefaultDisplay().getWidth();
		} else {
			mScreenWidth = DEFAULT_SCREEN_WIDTH;
		}
	}

	/**
	 * Must run before bindUI, because it creates the scroll strip that item views are added to.
	 * setAdapter calls it right after removeAllViews, so the bar holds these three children in the
	 * order left image, strip, right image.
	 */
	private void initFloatBar() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		leftImgView = new ImageView(this.getContext());
		leftImgView.setPadding(2, 0, 2, 0);
		addView(leftImgView, params);

		myHorizontalScrollView = new MyHorizontalScrollView(this.getContext());
		// The strip gets the same width that the item split uses, and weight 1 lets it take any
		// remaining row space.
		LayoutParams myparams = new LayoutParams(
				mScreenWidth - mLeftDrawable.getIntrinsicWidth()
						- mRightDrawable.getIntrinsicWidth() - 8,
				LayoutParams.FILL_PARENT);
		myparams.weight = 1;
		addView(myHorizontalScrollView, myparams);

		rigthImgView = new ImageView(this.getContext());
		rigthImgView.setPadding(2, 0, 2, 0);
		addView(rigthImgView, params);

		if (mLeftDrawable != null)
			leftImgView.setImageDrawable(mLeftDrawable);
		if (mRightDrawable != null)
			rigthImgView.setImageDrawable(mRightDrawable);
		
		// With arrows disabled, both images are set here and are not changed later, because
		// onScrollChanged also skips its update in that case.
		if(mIsTabArrowEnable == false){
			leftImgView.setImageResource(R.drawable.l_selected);
			rigthImgView.setImageResource(R.drawable.r_selected);
		}

		leftImgView.setOnClickListener(this);
		rigthImgView.setOnClickListener(this);

		// Posted to the view's queue, so the initial arrow images for the strip's start position
		// are applied after the current work on the UI thread.
		this.post(new Runnable() {
			public void run() {
				// 图标改变
				if (mIsTabArrowEnable) {
					
					leftImgView.setImageResource(R.drawable.l_selected);
					rigthImgView.setImageResource(R.drawable.r);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// getChildCount() here is the bar's own count, 3 after initFloatBar, so index 0 picks the
		// strip's only child, the content row. Scrolling by its right edge asks for a move of the
		// whole content width, and HorizontalScrollView limits the move to its scroll range.
		View childView = myHorizontalScrollView
				.getChildAt(getChildCount() - 3);

		if (v == leftImgView) {
			myHorizontalScrollView.smoothScrollBy(-childView.getRight(), 0);
		} else if (v == rigthImgView) {
			myHorizontalScrollView.smoothScrollBy(childView.getRight(), 0);
		}
	}

	/**
	 * Scroll strip holding one horizontal LinearLayout to which item views are appended. It reads
	 * the outer bar's arrow flag and width values and updates the bar's arrow images.
	 */
	protected class MyHorizontalScrollView extends HorizontalScrollView {

		private LinearLayout mContentView;

		public MyHorizontalScrollView(Context context) {
			this(context, null);
		}

		public MyHorizontalScrollView(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public MyHorizontalScrollView(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
			init(context);
		}

		/**
		 * Creates the content row only once. super.addView makes the row the scroll view's single
		 * child.
		 */
		private void ensureContentView(Context context) {
			if (mContentView == null) {
				mContentView = new LinearLayout(context);
				LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				params.gravity = Gravity.CENTER_VERTICAL;
				super.addView(mContentView, params);
			}
		}

		private void init(Context context) {
			ensureContentView(context);
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			// The last child is the content row. The right image becomes r_selected when the row's
			// right edge equals scrollX + width, meaning the strip is scrolled to its end. The
			// left image becomes l_selected when scrollX equals the row's left edge.
			View childView = getChildAt(getChildCount() - 1);
			if (mIsTabArrowEnable) {
				if ((childView.getRight() - (getWidth() + getScrollX())) == 0) {
					rigthImgView.setImageResource(R.drawable.r_selected);
				} else {
					rigthImgView.setImageResource(R.drawable.r);
				}

				if (childView.getLeft() == getScrollX()) {
					leftImgView.setImageResource(R.drawable.l_selected);
				} else {
					leftImgView.setImageResource(R.drawable.l);
				}
			}

			super.onScrollChanged(l, t, oldl, oldt);
		}

		/**
		 * 往水平滑动scroll view 添加view
		 * 
		 * @param itemView
		 * @param position
		 */
		public void setMyHorizontalScrollView(View itemView, int position,
				int count) {

			// Only the last position receives fixedDiff, so the items fill the strip width
			// exactly. In the example above, four items of 86 and one of 88 add up to 432.
			if(position==(count-1)){
				LinearLayout.LayoutParams params = divideChildWidth(count);
				params.width = params.width + fixedDiff;
				mContentView.addView(itemView,params);
			}else
			mContentView.addView(itemView, divideChildWidth(count));
		}

		/**
		 * 通知item被点击
		 * 
		 */
		private class ItemClick implements OnClickListener {
			private int mIndex;
			private Object mT;

			public ItemClick(int index, Object t) {
				mIndex = index;
				mT = t;
			}

			@Override
			public void onClick(View v) {

				if (mClickListener != null)
					mClickListener.OnItemClick(v, mIndex, mT);
			}
		}

	}

	public void setAdapter(BaseAdapter baseAdapter) {
		// Clearing first lets setAdapter be called again to rebuild the bar from a new adapter.
		this.removeAllViews();
		mAdapter = baseAdapter;

		// Arrows are active only when there are more items than visible slots. For example, with
		// tabCount 5, six items enable the arrows and five do not.
		if (mAdapter.getCount() > mTabCounts) {
			mIsTabArrowEnable = true;
		} else
			mIsTabArrowEnable = false;

		initFloatBar();
		bindUI();

	}

	public void setOnFloatItemClickListener(
			OnFloatItemClickListener TnOnItemClickListener) {
		mClickListener = TnOnItemClickListener;
	}

	public interface OnFloatItemClickListener {

		/**
		 * callback method to be invoked when an item in this view has been
		 * clicked
		 */
		void OnItemClick(View view, int position, Object t);
	}

}
