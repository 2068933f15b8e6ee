/*
 * A frame layout that slides its content sideways through its own horizontal scroll offset to show
 * or hide a drawer of fixed width, with a ListView child chosen by an XML attribute. An offset of
 * drawerWidth is the closed state, set after inflation, and 0 is the open state. Finger moves drag
 * the offset directly. On release, fling speed or position picks open or closed. openDrawer and
 * closeDrawer animate through a Scroller that computeScroll steps on each redraw. Drags also
 * report touch-scroll and idle states to the scroll listener, passing the ListView.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.cmcc.wificity.R;

/**
 * 自定义抽屉dlg
 * 
 */
public class MyDrawerView extends FrameLayout
{
    /**
     * Shared by every instance and given to each Scroller, so all open and close animations use
     * the same easing.
     */
    private static final Interpolator SCROLL_INTERPOLATOR = new EaseOutQuintInterpolator();
    
    /**
     * contentId is the ListView's id from the first drawerTool attribute. drawerWidth, from the
     * second, is both the closed scroll offset and the drag limit.
     */
    private int contentId, drawerWidth;
    
    private Scroller scroller;
    
    private ListView listView;
    
    /**
     * Each delta is the movement since the previous event, not since the finger went down. Both
     * are reset on ACTION_DOWN and read again on release.
     */
    private float deltaX = 0.0f, lastX, deltaY = 0.0f, lastY;
    
    private AbsListView.OnScrollListener scrollListener;
    
    private VelocityTracker velocityTracker;
    
    private int maxVelocity;
    
    private boolean isDrawerOpen = false;
    
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    
    private void setScrollState(int scrollState)
    {
        // Only changes are reported, so repeated TOUCH_SCROLL calls during one drag notify the
        // listener once.
        if (scrollState != this.scrollState)
        {
            if (scrollListener != null)
            {
                scrollListener.onScrollStateChanged(listView, scrollState);
            }
            this.scrollState = scrollState;
        }
    }
    
    /**
     * 
     * 结构函数
     * 
     * @param context
     */
    public MyDrawerView(Context context)
    {
        this(context, null);
    }
    
    /**
     * 
     * 
     * @param context
     * @param attrs
     */
    public MyDrawerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    /**
     * 
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public MyDrawerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        TypedArray cs = context.obtainStyledAttributes(attrs,
                R.styleable.drawerTool);
        // A missing id fails here in the constructor, because later code calls methods on the
        // ListView found by this id.
        contentId = cs.getResourceId(0, -1);
        // 没有分配内容
        if (contentId == -1)
        {
            throw new IllegalArgumentException("not allocate content");
        }
        drawerWidth = cs.getDimensionPixelSize(1, 0);
        
        cs.recycle();
        
        final float density = getResources().getDisplayMetrics().density;
        // This rounded, density-scaled value is passed as the units argument of
        // computeCurrentVelocity. For example, density 2 gives (int)2000.5 = 2000.
        maxVelocity = (int)(1000 * density + 0.5f);
        scroller = new Scroller(context, SCROLL_INTERPOLATOR);
    }
    
    /**
     * 
     * 展开
     * 
     * @param isAnim
     */
    public final void openDrawer(boolean isAnim)
    {
        // While an animation has run for under 500 ms the call is dropped entirely, and
        // isDrawerOpen stays unchanged. After that, the running scroll is stopped where it is so a
        // new one starts from the current offset.
        if (!scroller.isFinished())
        {
            if (scroller.timePassed() < 500)
            {
                return;
            }
            scroller.forceFinished(true);
        }
        int left = getScrollX();
        if (left != 0)
        {
            int dx = 0 - left;
            // Animates from the current offset to 0 over 500 ms; offset 300 gives dx -300. The
            // following invalidate makes computeScroll apply each step.
            scroller.startScroll(left, 0, dx, 0, 500);
        }
        invalidate();
        isDrawerOpen = true;
    }
    
    public final boolean isOpen()
    {
        return isDrawerOpen;
    }
    
    /**
     * 
     * 关闭抽屉
     * 
     * @param isAnim
     */
    public final void closeDrawer(boolean isAnim)
    {
        if (!scroller.isFinished())
        {
            if (scroller.timePassed() < 500)
            {
                return;
            }
            scroller.forceFinished(true);
        }
        int left = getScrollX();
        // The mirror of openDrawer, toward drawerWidth. With width 300 and offset 120, dx is 180.
        if (left != drawerWidth)
        {
            int dx = drawerWidth - left;
            scroller.startScroll(left, 0, dx, 0, 500);
        }
        invalidate();
        isDrawerOpen = false;
    }
    
    /**
     * 
     * 重写计算滚动
     * 
     */
    @Override
    public void computeScroll()
    {
        if (scroller.isFinished())
        {
            return;
        }
        // computeScrollOffset advances the animation. scrollTo is skipped when the offset has not
        // moved, and a real scrollTo causes the redraw that calls computeScroll again.
        if (scroller.computeScrollOffset())
        {
            if (getScrollX() != scroller.getCurrX())
            {
                scrollTo(scroller.getCurrX(), 0);
                listView.invalidate();
            }
        }
    }
    
    /**
     * 
     * 返回listView
     * 
     * @return
     */
    public ListView getListView()
    {
        return listView;
    }
    
    public int getScrollState()
    {
        return scrollState;
    }
    
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        
        // The list can only be found once the children are inflated. Scrolling to drawerWidth
        // starts the view closed, which matches the initial isDrawerOpen = false.
        listView = (ListView)findViewById(contentId);
        
        scrollTo(drawerWidth, 0);
    }
    
    /**
     * 
     * 重写TouchEvent
     * 
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        int action = ev.getAction();
        // A tracker is obtained on the first event of a gesture and recycled on UP or CANCEL, so
        // each gesture measures its own velocity.
        if (null == velocityTracker)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                deltaX = 0.0f;
                deltaY = 0.0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = ev.getX() - lastX;
                deltaY = ev.getY() - lastY;
                float tempDeltaX = deltaX;
                float tempDeltaY = deltaY;
                int lastLeft = getScrollX();
                
                // 仅在滚动结束、横向移动足够且纵向移动较小时拖动抽屉
                if (scroller.isFinished() && Math.abs(tempDeltaX) >= 2
                        && Math.abs(tempDeltaY) <= 2)
                {
                    setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                    velocityTracker.computeCurrentVelocity(maxVelocity);
                    float yVelocity = velocityTracker.getYVelocity();
                    float xVelocity = velocityTracker.getXVelocity();
                    
                    // The drag is also skipped when the tracked vertical speed is greater than the
                    // horizontal speed.
                    if (Math.abs(yVelocity) <= Math.abs(xVelocity))
                    {
                        // The offset moves opposite to the finger. Moving left pushes it toward
                        // drawerWidth and clamps it there; moving right pulls it toward 0. For
                        // example, width 300, offset 280 and delta -30 give 310, which is clamped
                        // to 300.
                        int x = lastLeft - (int)tempDeltaX;
                        if (tempDeltaX < 0.0f)
                        {
                            if (lastLeft < drawerWidth)
                            {
                                if (x > drawerWidth)
                                {
                                    x = drawerWidth;
                                }
                                scrollTo(x, 0);
                                listView.invalidate();
                            }
                        }
                        else if (lastLeft > 0)
                        {
                            if (x < 0)
                            {
                                x = 0;
                            }
                            scrollTo(x, 0);
                            listView.invalidate();
                        }
                    }
                }
                // The reference point advances on every move, dragged or not, so each delta covers
                // a single event.
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float dX = deltaX;
                float dY = deltaY;
                velocityTracker.computeCurrentVelocity(maxVelocity);
                float xV = velocityTracker.getXVelocity();
                float mLast = getScrollX();
                // A fast release decides by direction: rightward opens and leftward closes. The
                // empty branch leaves the drawer as it is when the last move was more than 2 px
                // vertical and the drawer is fully open.
                if (Math.abs(xV) >= 1500)
                {
                    if ((Math.abs(dY) > 2) && (mLast == 0))
                    {
                        
                    }
                    else
                    {
                        if (xV > 0)
                            openDrawer(true);
                        else
                            closeDrawer(true);
                    }
                }
                else
                {
                    // A slow release compares the offset with half the width, using integer
                    // division (301 gives 150). The two branches differ only at exactly half: with
                    // width 300 and offset 150, a last move to the right closes the drawer,
                    // otherwise it opens.
                    if (dX > 0)
                    {
                        if (mLast >= (drawerWidth / 2))
                        {
                            closeDrawer(true);
                        }
                        else
                        {
                            openDrawer(true);
                        }
                    }
                    else
                    {
                        if (mLast > (drawerWidth / 2))
                        {
                            closeDrawer(true);
                        }
                        else
                        {
                            openDrawer(true);
                        }
                    }
                }
                if (null != velocityTracker)
                {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // Idle is reported right after the open or close call, while the release animation
                // may still be running.
                setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                break;
            
        }
        return super.onTouchEvent(ev);
    }
    
    public void setAdapter(ListAdapter adapter)
    {
        listView.setAdapter(adapter);
    }
    
    /**
     * 
     * 设置itemClickListener
     * 
     * @param listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
    {
        // Before inflation finishes, listView is null, so the listener is dropped and an error is
        // logged.
        if (null != listView)
        {
            listView.setOnItemClickListener(listener);
        }
        else
        {
            Log.e(getClass().getCanonicalName(), "The ListView is not init!");
        }
    }
    
    /**
     * 
     * 设置listview的滚动listener
     * 
     * @param onScrollListener
     */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener)
    {
        this.scrollListener = onScrollListener;
    }
    
}
