/*
 * Horizontally scrolling row of tabs, one per title, each built from the vpi__tab layout. setTitle
 * stores the titles and rebuilds the row, and setCurrentItem marks one tab selected and posts a
 * smooth scroll that centres it. During measuring, the indicator works out a maximum tab width
 * that each TabView reads from its parent to shrink itself. A tab click selects that tab and
 * reports it to the listener, and when the indicator is disabled, touches are not delivered and
 * clicks are ignored.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.core.R;

/**
 * 可滚动的Tab indicator
 * 
 * 
 */
public class TabPageIndicator extends HorizontalScrollView {

    private LayoutInflater mInflater;
    /**
     * The scroll view's single child. Tabs are appended to it, and their index order matches the
     * title order.
     */
    private LinearLayout mTabLayout;
    public interface OnTabChangeListener{
        void tabChange(TabView tab);
    }
    
    /**
     * Must be set before any tab is clicked while the indicator is enabled, because the click
     * handler calls it without a null check.
     */
    OnTabChangeListener mListener;
    /**
     * When false, dispatchTouchEvent drops every touch and the click handler does nothing.
     */
    boolean enable = true;
    /**
     * 设置 TabLayout 的 enable
     * @param enable
     */
    public void setTabPageIndicatorEnable(boolean enable){
    	this.enable = enable;
    }
    
    /**
     * Maximum width of a single tab, or -1 for no limit
     */
    int mMaxTabWidth;

    /**
     * Kept across rebuilds and re-measures, so the same tab stays selected and centred.
     */
    private int mSelectedTabIndex;
    private String[] tittles;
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

    /**
     * 给TabLayout 添加Tab
     * @param title title
     * @param index 添加时的下标（从第0开始计算，排列在最左面）
     */
    private void addTab(String title,int index) {
        // Each tab gets width 0 and weight 1, so when the row is stretched to fill the viewport
        // the tabs share its width equally.
        final TabView tabView = (TabView) mInflater.inflate(R.layout.vpi__tab, null);
        // init needs the inflated children, because it looks up android.R.id.text1 inside the tab.
        // It must also run before measuring, because onMeasure reads the parent it stores.
        tabView.init(this, title, index);
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);
        mTabLayout.addView(tabView,new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    Runnable mTabSelector;// 动画效果

    private void animateToTab(int position) {
        final View tabView = mTabLayout.getChildAt(position);
        // Cancelling the pending runnable means only the most recently requested tab is scrolled
        // to.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            @Override
            public void run() {
                // Centres the tab. For example, with a view width of 720 and a tab at left 900
                // with width 180, the result is 900 - (720 - 180) / 2 = 630. The value is computed
                // when the runnable runs, so it uses positions from after layout.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                mTabSelector = null;
            }

        };
        post(mTabSelector);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A scroll still pending from before the view was detached is posted again when it is
        // reattached.
        if (mTabSelector != null) {
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the runnable keeps it from running while detached. It stays stored, so
        // reattaching posts it again.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    private View.OnClickListener mTabClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if(enable){
        	TabView tabView = (TabView) view;
            	
        	 // Selects the tab before notifying, so the listener sees the new selection already
        	 // applied.
        	 setCurrentItem(tabView.getIndex());
             mListener.tabChange(tabView);
            }
        }
    };


    /**
     * indicator点击监听
     * @param listener 在tab点击时回调
     */

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置indicator的tab标题并刷新
     * @param dimStr 存放tab标题的string数组
     */
    public void setTitle(String[] dimStr) {
           tittles = dimStr;
           notifyDataSetChanged();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only an exact width stretches the tab row to fill the viewport. Otherwise the row wraps
        // its content and can scroll.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        // Tab width cap: more than two tabs get 40% of the available width each, two tabs get
        // half, and a single tab or an unspecified width gets no cap (-1). For example, 720 px and
        // five tabs give a cap of 288.
        if (childCount > 1
                && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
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
            // Recenter the tab display if we're at a new (scrolled) position
            setCurrentItem(mSelectedTabIndex);
        }
    }

    /**
     * indicator 通知 更新数据（在tab添加或删除时及时的刷新数据）
     */
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        // tittles must have been set through setTitle first; if the array is null, this line
        // throws NullPointerException.
        int tabSize=tittles.length;
        for (int i = 0; i < tabSize; i++) {
             addTab(tittles[i], i);
        }
         
        // An index at or above the tab count is pulled back to the last tab.
        if(mSelectedTabIndex>=tabSize){
        	mSelectedTabIndex = tabSize-1;
        }

        // With an empty title array the index becomes -1, so no tab is marked selected and nothing
        // is scrolled.
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    /**
     * indicator属性设定 (本身ui control)
     * @param mTabPosition 默认选中的哪一个条目  (从0开始)
     * 
     */
    public void setCurrentItem(int mTabPosition) {
        // Stored even when it matches no tab, for example before any titles exist. Later rebuilds
        // pull values at or above the tab count back to the last tab.
        mSelectedTabIndex = mTabPosition;
        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == mTabPosition);
            child.setSelected(isSelected);
            if (isSelected) {
                animateToTab(mTabPosition);
            }
        }

    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps touches from reaching both the scroll view
        // and its tabs.
        return enable ? super.dispatchTouchEvent(ev) : false;
    }

    /**
     * viewpager的单个tab条目封装属性设定
     * 
     */
    public static class TabView extends LinearLayout {
        private TabPageIndicator mParent;
        private int mIndex;

        public TabView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void init(TabPageIndicator parent, String title,
                int index) {
            mParent = parent;
            mIndex = index;

            final TextView textView = (TextView) findViewById(android.R.id.text1);
            textView.setText(title);

        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Re-measure if we went beyond our maximum size.
            if (mParent.mMaxTabWidth > 0 && getMeasuredWidth() > mParent.mMaxTabWidth) {
                // For example, a tab that measures 350 px against a cap of 288 is measured again
                // at exactly 288.
                super.onMeasure(MeasureSpec.makeMeasureSpec(mParent.mMaxTabWidth,
                        MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }

        public int getIndex() {
            return mIndex;
        }
    }

}
