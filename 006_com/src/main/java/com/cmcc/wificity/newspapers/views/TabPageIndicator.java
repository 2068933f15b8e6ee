/*
 * Shows a horizontally scrolling row of tabs built from a string array. setTitle stores the
 * titles, and notifyDataSetChanged rebuilds one inflated TabView per title, each holding its index
 * and a background chosen by position. A tap goes through TabClickListener to setCurrentItem,
 * which marks the chosen tab selected and posts a TabSelector that smooth-scrolls it into view,
 * then notifies the OnTabChangeListener. The pending selector lives in mTabSelector so it can be
 * cancelled on detach and posted again on attach. onMeasure computes a per-tab width cap that
 * TabView.onMeasure enforces.
 */
package com.cmcc.wificity.newspapers.views;


import com.cmcc.wificity.newspapers.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends HorizontalScrollView {

	/**
	 * Width limit each TabView enforces in its own onMeasure; -1 turns the limit off.
	 */
	int mMaxTabWidth;
	private int mSelectedTabIndex;

	Runnable mTabSelector;
	private String[] tittles;
	private LayoutInflater mInflater;
	private LinearLayout mTabLayout;
	private View.OnClickListener mTabClickListener = new TabClickListener(this);
	boolean enable = true;
	OnTabChangeListener mListener;
	public TabPageIndicator(Context context) {
        this(context, null);
    }
    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mInflater = LayoutInflater.from(context);

        mTabLayout = new LinearLayout(getContext());
        addView(mTabLayout, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	// When disabled, the whole gesture is dropped, so neither the tabs nor the scroll view
    	// react.
    	return enable?super.dispatchTouchEvent(ev):false;
    }
    public void setTabPageIndicatorEnable(boolean enable) {
		this.enable = enable;
	}
	 public  void setOnTabChangeListener(OnTabChangeListener l) {
	    	mListener = l;
	}
	@Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // Re-post the selector we saved
            post(mTabSelector);
        }
    }
	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        // With an exact width the viewport is filled, so the weight-1 tabs share the full width.
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        // More than two tabs cap each tab at 40% of the width, and two tabs cap it at half; e.g.
        // 720 px with four tabs gives 288. A single tab or an unspecified width mode leaves no
        // cap.
        if (childCount > 1 &&
                (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int)(MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(mSelectedTabIndex);
        }
    }
	
	private void addTab(final String tittle,int index) {
	        final TabView tabView = (TabView) mInflater.inflate(R.layout.tab_item, null);
	        tabView.init(this, tittle, index);
	        tabView.setFocusable(true);
	        tabView.setOnClickListener(mTabClickListener);
	        // Width 0 with weight 1 gives every tab an equal share of the row's width.
	        mTabLayout.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
	    }
	 
	 @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }
	 private void animateToTab(final int position) {
	        final View tabView = mTabLayout.getChildAt(position);
	        // Cancels any pending selector so only the most recent selection scrolls.
	        if (mTabSelector != null) {
	            removeCallbacks(mTabSelector);
	        }
	        mTabSelector = new TabSelector(this, tabView);
	        // Posting runs the scroll later on the UI thread instead of inside this call.
	        post(mTabSelector);
	 }
	 public void setTitle(String[] tittles) {
		this.tittles = tittles;
		notifyDataSetChanged();
	}
	 public void notifyDataSetChanged(){
			mTabLayout.removeAllViews();
		    // tittles must be set before this runs. The selected index is clamped to the last tab;
		    // with no titles it becomes -1 and no tab is selected.
		    int count = tittles.length;
		    for (int i = 0; i < count; i++) {
		        addTab(tittles[i],i);
		    }
		    if (mSelectedTabIndex >= count) {
	            mSelectedTabIndex = count-1 ;
	        }
	        setCurrentItem(mSelectedTabIndex);
	        requestLayout();
	 }
	 
	 public void setCurrentItem(int item) {
	        mSelectedTabIndex = item;
	        // No bounds check: an index outside the tabs leaves every tab unselected and scrolls
	        // nowhere.
	        final int tabCount = mTabLayout.getChildCount();
	        for (int i = 0; i < tabCount; i++) {
	            final View child = mTabLayout.getChildAt(i);
	            final boolean isSelected = (i == item);
	            child.setSelected(isSelected);
	            if (isSelected) {
	                animateToTab(item);
	            }
	        }
	    }
	public static interface OnTabChangeListener{
		public void onTabChange(int position);
	}
	private class TabSelector implements Runnable {
        private final View mTabView;
        public TabSelector(TabPageIndicator tabPageIndicator, View tabView) {
        	this.mTabView = tabView;
        } 
        @Override
        public void run() {
            // Aims half a tab width plus 50 px left of the tab's left edge; e.g. left 400 and
            // width 200 scroll to 250.
            final int scrollPos = mTabView.getLeft() - (mTabView.getWidth())/2;
            smoothScrollTo(scrollPos-50, 0);
            // Clearing the field stops onAttachedToWindow from posting a selector that has already
            // run.
            mTabSelector = null;
        }
    }
      
    private static class TabView extends LinearLayout {
    	private TabPageIndicator mTabPageIndicator; 
    	private int mIndex;
        public TabView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    	public void init(final TabPageIndicator tabPageIndicator,final String tittle,final int index) {
    		mTabPageIndicator = tabPageIndicator;
    		mIndex = index;
    		// The tab_item layout must have TabView as its root and contain tab_item_tv, since
    		// addTab casts to TabView and this line looks up the text view.
    		TextView textView =  (TextView) findViewById(R.id.tab_item_tv);
    		textView.setText(tittle);
    		// Index 0 is checked first, so a single tab gets the left background.
    		if (index == 0) {
    			setBackgroundResource(R.drawable.drama_left_tab);
    		}else if (index == tabPageIndicator.tittles.length - 1) {
    			setBackgroundResource(R.drawable.drama_right_tab);
    		}else {
    			setBackgroundResource(R.drawable.drama_center_tab);
    		}
    	}
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Re-measure if we went beyond our maximum size.
            if (mTabPageIndicator.mMaxTabWidth > 0 && getMeasuredWidth() > mTabPageIndicator.mMaxTabWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(mTabPageIndicator.mMaxTabWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }
        public int getIndex() {
            return mIndex;
        }
    }
    private class TabClickListener implements View.OnClickListener {
    	 private final TabPageIndicator mTabPageIndicator; 
    	 TabClickListener(TabPageIndicator tabPageIndicator) {
    		 this.mTabPageIndicator = tabPageIndicator;
        }
        @Override
        public void onClick(View v) {
            TabView tabView = (TabView)v;
            final int oldSelected = mSelectedTabIndex;
            final int newSelected = tabView.getIndex();
            mTabPageIndicator.setCurrentItem(newSelected);
            // The listener receives the new index whether or not the selection changed, so tapping
            // the current tab also reports it.
            if (oldSelected == newSelected && mListener != null) {
                mListener.onTabChange(newSelected);
            }else {
            	if(mListener != null){
                	mListener.onTabChange(newSelected);
                }
			}
        }
    }
}
