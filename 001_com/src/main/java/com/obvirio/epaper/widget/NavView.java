/*
 * A horizontally scrolling tab bar that marks the selected tab with a slider image. Each adapter
 * item becomes a tab in nav_container, paired with an ImageView slider in slider_container at the
 * same index. setAdapter stores the adapter and start index and rebuilds both rows. Tapping a tab,
 * moveNextNav and moveToNav all go through updateView, which finds the tab's index, centres it in
 * the scroll bar and shows its slider, animated or immediately. mCurPosition and mPrePosition are
 * shared between these steps, and an animated move starts from the previous slider's position.
 * Left and right arrows appear only when there are more than four items.
 */
package com.obvirio.epaper.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvirio.epaper.ConfigureManager;
import com.obvirio.epaper.R;
import com.obvirio.epaper.util.Util;

public class NavView extends LinearLayout {
	private HorizontalScrollView bar;
	private FrameLayout barFrame;
	private LinearLayout slider_container;
	private LinearLayout nav_container;
	
	private View[] slider;
	private View[] navView;
	
	private BaseAdapter mBaseAdapter;
	private ImageView indicator_left;
	private ImageView indicator_right;

	private Drawable mSliderBg;
	
	/**
	 * Width used to size tabs; only the attribute constructor replaces it with the configured
	 * screen width, so the plain constructor keeps 480.
	 */
	private int screenWidth = 480;
	/**
	 * mPrePosition is where the slider last came to rest and is the start of the next animated
	 * move; mCurPosition is the selected index.
	 */
	int mPrePosition = 0;
	int mCurPosition = 0;
	
	/*一屏 navigatation view 显示 4 个标签 */
	private final int CELLSIZE = 4;
	private Context mContext;
	MoveListener ml;
	
	private ConfigureManager mConfigureManager;
	
	
	/*image background scale mode*/
	private ImageView.ScaleType m_sliderImgScaleMode =  ImageView.ScaleType.FIT_CENTER;
	
	/**
	 * Built from code, this constructor leaves mConfigureManager null, so setSliderBgDown then
	 * does nothing.
	 */
	public NavView(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	
	public NavView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		
		mConfigureManager = new ConfigureManager(context);
		screenWidth = mConfigureManager.getWidthPixels();
		
		initView(attrs);
	}

	/**
	 * Does nothing until an adapter is set. Tab width is screenWidth divided by the smaller of
	 * count and 4: 480 px with 6 items gives 120 px tabs, four visible at once and the rest
	 * reached by scrolling, while 3 items give 160 px each.
	 */
	private void UpdateView() {
		if (mBaseAdapter != null) {
			int count = mBaseAdapter.getCount();
			navView = new View[count];
			slider = new View[count];
			if (slider_container.getChildCount() > 0)
				slider_container.removeAllViews();//若之前有View 则清空
			if (nav_container.getChildCount() > 0)
				nav_container.removeAllViews();//若之前有View 则清空
			int nav_size = count;
			if (count <= CELLSIZE)
				nav_size = count;
			else {
				nav_size = CELLSIZE;
				// 子项个数超过一屏显示的item 个数则显示 indicator
				bar.setPadding(20, 0, 20, 0);
				indicator_left.setVisibility(View.INVISIBLE);
				indicator_right.setVisibility(View.VISIBLE);
			}
			// One params object is shared by every tab and slider, so slider i lines up under tab
			// i.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					screenWidth / nav_size, LayoutParams.FILL_PARENT);
			lp.gravity = Gravity.CENTER;
			
			for (int i = 0; i < count; i++) {
				// Passing null as convertView makes the adapter build a new view for every item on
				// each rebuild.
				navView[i] = mBaseAdapter.getView(i, null, nav_container);
				//viewmode=nav+slider
				//每个item都带一个slider 且做visible隐藏
				navView[i].setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// false asks for the animated path; if the tapped tab is already selected,
						// updateView switches to the immediate path.
						updateView(v, false);
						//当设置slider且有动画效果，moveSliderNav对于updateIndicator有滞后性
						updateIndicator();
					}
				});
				navView[i].setLayoutParams(lp);
				nav_container.addView(navView[i]);

				slider[i] = new ImageView(mContext);
				slider[i].setLayoutParams(lp);
				((ImageView)slider[i]).setScaleType(m_sliderImgScaleMode);
				if(mSliderBg != null){
					((ImageView)slider[i]).setImageDrawable(mSliderBg);
				}
				slider_container.addView(slider[i]);
			}
			// Selects the start position without animation, so mCurPosition must be a valid index
			// here.
			updateView(navView[mCurPosition], true);
		}
	}

	/**
	 * 监听滑动事件
	 */
	public interface MoveListener {
		/**
		 * @param v
		 * 开始滑动
		 */
		public void moveStart(View v);

		/**
		 * @param v
		 * 滑动结束
		 */
		public void moveEnd(View v);
	}
	
	private void initView(AttributeSet attrs) {
		initView();
		//设置Navigation background
		int bgAttr = attrs.getAttributeResourceValue(null, "sliderBg", 0);
		if (bgAttr > 0) {
			setSliderImage(getResources().getDrawable(bgAttr));
		}
	}

	/**
	 * 更新左右indicator显示状态
	 */
	public void updateIndicator() {
		// Example with 7 items, so size is 6: the right arrow shows for positions 0 to 3 (below
		// 6-4+2=4) and the left arrow for positions 3 to 6. With four or fewer items the arrows
		// are left as they are.
		if (mBaseAdapter != null && mBaseAdapter.getCount() > CELLSIZE) {
			int size = mBaseAdapter.getCount()-1;
			if (mCurPosition >= 0 && mCurPosition < size - CELLSIZE + 2)
				indicator_right.setVisibility(View.VISIBLE);
			else
				indicator_right.setVisibility(View.INVISIBLE);
			if (mCurPosition - CELLSIZE + 2 > 0 && mCurPosition <= size)
				indicator_left.setVisibility(View.VISIBLE);
			else
				indicator_left.setVisibility(View.INVISIBLE);
		}
	}
	

	/**
	 * @param v
	 * @param needScrollView
	 * 更新按钮及indicator
	 */
	final void updateView(View v, boolean needScrollView) {
		int index = searchView(v);
		// Reselecting the current tab forces the immediate path, so no zero-distance animation
		// runs.
		if(index == mCurPosition)
			needScrollView = true;
		mCurPosition = index;
		smothScrollView(v, needScrollView);
		moveSliderNav(v, needScrollView);
	}

	/**
	 * @param v
	 * @param toSelect
	 * 更新indicator位置并成为焦点
	 */
	private void moveSliderNav(final View v, boolean toSelect) {
		// Immediate path: mPrePosition is synced at once and only moveStart is reported. The
		// selected slider is disabled and visible, and all others are enabled and hidden.
		if (toSelect) {
			mPrePosition = mCurPosition;
			for (int i = 0; i < slider.length; i++) {
				if (i == mCurPosition) {
					slider[i].setVisibility(View.VISIBLE);
					slider[i].setEnabled(false);
				} else {
					slider[i].setVisibility(View.INVISIBLE);
					slider[i].setEnabled(true);
				}
			}
			slider[mCurPosition].requestFocus();
			if (ml != null)
				ml.moveStart(v);
		} else {
			// The new slider starts offset to where the old one was and slides back to rest;
			// moving from a tab at left 0 to one at left 240 starts it at -240 px.
			TranslateAnimation translateAnimation = new TranslateAnimation(0
					- (v.getLeft() - slider[mPrePosition].getLeft()), 0, 0, 0);
			translateAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation arg0) {
					// mPrePosition changes only when the animation ends, so a move started before
					// then animates from the older position.
					mPrePosition = mCurPosition;
					if (ml != null)
						ml.moveEnd(v);
				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationStart(Animation arg0) {
					if (ml != null)
						ml.moveStart(v);
				}
			});
			translateAnimation.setDuration(200);
			slider[mCurPosition].startAnimation(translateAnimation);
			// Visibility switches right after the animation starts, so only the new, moving slider
			// is seen.
			for (int i = 0; i < slider.length; i++) {
				if (i == mCurPosition) {
					slider[i].setVisibility(View.VISIBLE);
					slider[i].setEnabled(false);
				} else {
					slider[i].setVisibility(View.INVISIBLE);
					slider[i].setEnabled(true);
				}
			}
		}
	}

	/**
	 * @param v
	 * @return 按钮child index
	 * 查询按钮child index
	 */
	private int searchView(View v) {
		// Matches by identity along the tab row; v must be one of the tabs, otherwise the result
		// is -1.
		int index = -1;
		for (int i = 0; i < nav_container.getChildCount(); i++) {
			if (v == nav_container.getChildAt(i)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * @param v
	 * @param toSelect
	 * 更新HorizontalScrollView offset
	 */
	private void smothScrollView(View v, boolean toSelect) {
		// Scroll delta is the tab's on-screen centre minus this view's centre. With the view at
		// 0..480, a tab at 360..480 and scrollX 0, the bar scrolls by 420-240=180. It jumps when
		// toSelect is true and scrolls smoothly otherwise.
		if (toSelect)
			bar.scrollBy(getLeft()
					+ ((v.getLeft() + v.getRight()) / 2 - bar.getScrollX())
					- (getLeft() + getRight()) / 2, 0);
		else
			bar.smoothScrollBy(
					getLeft()
							+ ((v.getLeft() + v.getRight()) / 2 - bar
									.getScrollX()) - (getLeft() + getRight())
							/ 2, 0);
	}

	/**
	 * Hides the current slider and enables the current tab; both rows must already have been
	 * built.
	 */
	public void clearSelfFoucs(){
		slider[mCurPosition].setVisibility(View.INVISIBLE);
		navView[mCurPosition].setEnabled(true);
	}
	
	public MoveListener getMl() {
		return ml;
	}

	/**
	 * 获取Navigation Button
	 * @return
	 */
	public View[] getNavView() {
		return navView;
	}

	/**
	 * Inflates the layout into this view and caches the child views that every other method uses,
	 * so both constructors call it first.
	 */
	public void initView(){
		LayoutInflater inflater = (LayoutInflater) mContext
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(Util.getWrapperResId(mContext,"R.layout.obvirio_paper_nav_view",R.layout.obvirio_paper_nav_view), this, true);
		bar = (HorizontalScrollView) findViewById(Util.getWrapperResId(mContext,"R.id.bar",R.id.bar));

		//barFrame adjusting  navigation view` position in linearLayout
		barFrame = (FrameLayout) findViewById(Util.getWrapperResId(mContext,"R.id.bar_frame",R.id.bar_frame));
		slider_container = (LinearLayout) findViewById(Util.getWrapperResId(mContext,"R.id.slider_ll",R.id.slider_ll));
		nav_container = (LinearLayout) findViewById(Util.getWrapperResId(mContext,"R.id.nav_ll",R.id.nav_ll));
		indicator_left = (ImageView) findViewById(Util.getWrapperResId(mContext,"R.id.indicator_left",R.id.indicator_left));
		indicator_right =  (ImageView) findViewById(Util.getWrapperResId(mContext,"R.id.indicator_right",R.id.indicator_right));
	}
	
	/**
	 * @param v
	 * 使用动画切换导航器的游标
	 */
	public void moveNextNav(final View v) {
		updateView(v, false);
	}

	
	/**
	 * @param v
	 * 不使用动画切换导航器的游标
	 */
	public void moveToNav(final View v) {
		updateView(v, true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Empties both rows but keeps the arrays, adapter and positions.
	 */
	public void refreshNavView() {
		if (nav_container != null)
			nav_container.removeAllViews();
		if (slider_container != null)
			slider_container.removeAllViews();
	}

	/**
	 * @param adp
	 * 适配navigation view
	 */
	public void setAdapter(BaseAdapter adp) {
		setAdapter(adp, 0);
	}

	/**
	 * @param baseAdapter
	 * @param pos
	 * 刷新Navigation 当前游标位置
	 */
	public void setAdapter(BaseAdapter baseAdapter, int pos) {
		// pos is stored before the rebuild because UpdateView selects navView[mCurPosition].
		mBaseAdapter = baseAdapter;
		mCurPosition = pos;
		UpdateView();
	}

	public void setMl(MoveListener ml) {
		this.ml = ml;
	}
	
	/**
	 * Replaces only the array; the tabs on screen and their click handlers stay as they are.
	 */
	public void setNavView(final View[] navView) {
		this.navView = navView;
	}
	
	
	/**
	 * setPaddingBarFrame
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setPaddingBarFrame(int left,int top,int right,int bottom){
		barFrame.setPadding(left, top, right, bottom);
	}
	
	/**
	 * 将slider（即indicator 三角游标） 放到导航器的下方，然后再设置slider的图片
	 */
	public void setSliderBgDown()
	{
		if(mConfigureManager != null && slider_container != null)
		{
			// Top padding is 2.5% of screen height, e.g. 32 px on a 1280 px screen.
			int h = mConfigureManager.getHeightPixels();
			int top = (int)(h*0.025);
			slider_container.setPadding(0, top, 0, 0);
			slider_container.setGravity(Gravity.BOTTOM);
		}
	}
	
	/**
	 * @param drawable
	 * 更换指示器图片
	 */
	public void setSliderImage(Drawable drawable)
	{
		// null is ignored and the previous image is kept; a new image reaches only sliders built
		// by the next rebuild.
		if(null != drawable)
			mSliderBg = drawable;
	}
	/**
	 * 设置MoveSlider背景图片的ScaleType 
	 * @param moveSliderImgScaleMode
	 */
	public void setSliderScaleMode(ImageView.ScaleType moveSliderImgScaleMode)
	{
		// Like the image, this applies only to sliders built by the next rebuild.
		m_sliderImgScaleMode = moveSliderImgScaleMode;
	}
	

}
