/*
 * Builds a horizontal row of equal-width tabs from a string array, highlights the selected one and
 * scrolls a surrounding HorizontalScrollView so that the tab sits centred. setTabContent stores
 * the labels, the start index, the sizes and the scroll view, then inflates one item per label and
 * selects the start tab; it must run before setCurrentTab or ChangeIndexTipsStatus, which read the
 * tabs array length. A click, while enabled, selects a tab by the index stored in its tag and
 * reports it to the OnFloatItemClickListener. The pending scroll is kept in mTabSelector, so it
 * can be dropped on detach and posted again on attach.
 */
package com.cmcc.wificity.bbs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;

/**
 * 通用tab类 须和HorizontalScrollView配合使用
 */

public class TabBar extends LinearLayout{
	private String[] contents;// 内容数组
	private OnFloatItemClickListener mOnFloatItemClickListener;
	private Button[] tabs;// 每一个tab对象
	/**
	 * Tab selected when the items are built.
	 */
	private int index;
	/**
	 * Number of tabs that share the width, capped at 5.
	 */
	private int count;

	/**
	 * Total width passed to setTabContent, used both to size the tabs and to centre the selected
	 * one.
	 */
	int width;
	private int height;
	private static final int Padding = 2;
	HorizontalScrollView scrollView;
	
	
	/**
	 * Pending scroll to the selected tab; it is cleared when it runs, so a non-null value means a
	 * scroll is still waiting.
	 */
	Runnable mTabSelector;
	
	/**
	 * Tab切换处理
	 */
	boolean enabled = true;
	
	/**
	 * Each tag holds the tab index as a string, set in initView.
	 */
	OnClickListener listener = new OnClickListener() {

		public void onClick(View arg0) {
			if (enabled) {
				int index = Integer.parseInt(arg0.getTag().toString());
				setCurrentTab(index);
			}
		}
	};
	
	
	
	
	public interface  OnFloatItemClickListener{
		public void OnFloatItemClick(int index);
	}
	/****** 代码实现方式一:构造函数 **********/
	public TabBar(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/**
	 * 代码实现方式二:构造函数 在XML中实例化该类会使用该构造函数
	 */
	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
	}
	private void InitTab(String[] content){
		DisplayMetrics dm = new DisplayMetrics();  
		WindowManager manager = (WindowManager) getContext()  
	        .getSystemService(Context.WINDOW_SERVICE);  
		manager.getDefaultDisplay().getMetrics(dm);  
        // More than five labels still each get a tab, but each tab is only width/5 wide, so the
        // row overflows and the scroll view scrolls: 8 labels in 720 px give eight 144 px tabs.
        count=content.length;   
        if(count>5)   
        	count=5;   
		initView(width, height, count);
		
	}

	// 初始化TabBar的大小
	private void initView(int winowWidth, int windowHeight, int num){
		// Every item gets the same size: a 720 px width with 3 labels gives 240 px tabs.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(winowWidth / num,windowHeight);
		for(int i=0;i<contents.length;i++){
			View divideView = LayoutInflater.from(getContext()).inflate(R.layout.tabbar_item, null);
			FrameLayout frameLayout = (FrameLayout) divideView.findViewById(R.id.framelayout);
				
			frameLayout.setLayoutParams(params);
			Button button = (Button) frameLayout.findViewById(R.id.button);
			View divide = frameLayout.findViewById(R.id.divide);
			button.setText(contents[i]);
			button.setTag(i + "");
			button.setOnClickListener(listener);
			// The last tab hides its divider so no divider trails the row.
			if(i == contents.length-1){
				divide.setVisibility(View.GONE);
			}
			addView(divideView);
		}
		 // Selecting here also calls the listener once with the start index.
		 setCurrentTab(index);
	}
	
	
	/**
	 * 设置tab的消息提示功能
	 * @param index  tab的索引值
	 * @param flag   提示显示标志   true显示  false隐藏
	 */
	public void ChangeIndexTipsStatus(int index ,boolean flag)
	{
		// Tabs are matched to children by position, which relies on the items being the children
		// in label order.
		for(int i=0;i<tabs.length;i++){
			View divideView = getChildAt(i);
			ImageView tipsView = (ImageView)divideView.findViewById(R.id.tips);
			if (index == i){
				if (flag){
					tipsView.setVisibility(View.VISIBLE);
				}else {
					tipsView.setVisibility(View.GONE);
				}
			}
		}
	}
	public String[] getTabContent(){
		return contents;
	}
	
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Posts again a scroll that was removed on detach or had not yet run.
		if (mTabSelector != null) {
			post(mTabSelector);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mTabSelector != null) {
			removeCallbacks(mTabSelector);
		}
	}
	public void setCurrentTab(int index){
		// Only the matching index is highlighted; an out-of-range index leaves every tab
		// unselected but still reaches the listener.
		for(int i=0;i<tabs.length;i++){
			View divideView = getChildAt(i);
			View framelayout = divideView.findViewById(R.id.bottom);
			Button button = (Button) divideView.findViewById(R.id.button);
			if (index == i) {
				button.setSelected(true);
				framelayout.setBackgroundColor(Color.parseColor("#FF4E53"));
				animateToTab(index);
			} else {
				button.setSelected(false);
				framelayout.setBackgroundColor(Color.parseColor("#D0D0D0"));
			}
		}	
		if(mOnFloatItemClickListener!=null){
			mOnFloatItemClickListener.OnFloatItemClick(index);
		}
	}
	
	
	public void setTabContent(String[] content,int curIndex,HorizontalScrollView scrollView,int width,int height){
		contents=content;
		index=curIndex;
		this.width = width;
		this.height = height;
		this.scrollView = scrollView;
		
		tabs = new Button[contents.length];// 初始化个数
		if (contents != null) {
			InitTab(contents);
		}
	}
	
	public void setOnFloatItemClickListener(OnFloatItemClickListener listener){
		mOnFloatItemClickListener = listener;
	}
	/**
	 * 可滑动tab作用
	 * @param whichTab
	 */
	private void animateToTab(final int whichTab) {
		final View tabView = getChildAt(whichTab);
		// Dropping any earlier pending scroll means only the latest selection is scrolled to.
		if (mTabSelector != null) {
			removeCallbacks(mTabSelector);
		}

		mTabSelector = new Runnable() {
			public void run() {
				// 可滚动tab
				int scrollPos = tabView.getLeft() - (width - tabView.getWidth()) / 2;
				scrollView.smoothScrollTo(scrollPos, 0);
				mTabSelector = null; // 每次都要为空...
			}
		};
		// Posted, so it runs later on the UI thread, after the newly added items can be laid out.
		post(mTabSelector);
	}
	// 控件设置了dp单位的大小,根据dp获取对应的像素
	private int getViewWidthBypx(int dp) {
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
		return px;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// Only this flag changes; the view's own enabled state stays as it was, and clicks are
		// ignored while the flag is false.
		this.enabled = enabled;
	}
	
	

}
