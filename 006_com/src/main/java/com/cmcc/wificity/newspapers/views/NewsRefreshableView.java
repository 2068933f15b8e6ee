/*
 * Implements pull-to-refresh for a vertical LinearLayout. A header with an arrow, a spinner, a
 * status text and a time text is added as the first child and kept off-screen by a negative top
 * margin equal to its height. The scrolling content is expected as child 1. onInterceptTouchEvent
 * takes over a downward drag only when that content is at its top; onTouchEvent then moves the
 * header's top margin, and on release either shows the header fully and calls
 * RefreshListener.onRefresh, or hides it again. All header animation runs through the shared
 * Scroller, whose current y computeScroll copies into the top margin each frame, while
 * startRefresh and finishRefresh drive the same header from code and keep the refreshing flag.
 */
package com.cmcc.wificity.newspapers.views;


import com.cmcc.wificity.newspapers.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.Log;

import java.util.Date;

public class NewsRefreshableView extends LinearLayout {
	private Context context;
	
	private View headerView;
	private ImageView arrowImage;//翻页图标
	private ProgressBar progressBar;//转动图标
	private TextView statusText;//状态描述
	private String pullDownText;
	private String releaseText;
	private TextView timeText;//上次更新时间
	
	private Scroller scroller;
	private int downY;//手指点下位置的 y坐标
	private int downX;
    private int hiddenMargin = -90;
	private Long lastRefreshTime = 0L;
    private boolean isDragging = false;
    private boolean refreshEnabled = true;//刷新开关
    private boolean refreshing = false;//正在刷新
    private boolean finished = false;//finishRefresh ran since the last startRefresh
	private NewsRefreshableView.RefreshListener refreshListener;
	public NewsRefreshableView(Context context) {
		super(context);
		this.context = context;
	}
	public NewsRefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		scroller = new Scroller(context);
		//先添加一个HeaderView 上面增加的箭头将在这里
		headerView = LayoutInflater.from(context).inflate(R.layout.news_headerview, null);
		arrowImage = (ImageView) headerView.findViewById(R.id.headerimageview);
		progressBar = (ProgressBar) headerView.findViewById(R.id.headerProgressBar);
		statusText = (TextView) headerView.findViewById(R.id.headerstatustextView);
		timeText = (TextView) headerView.findViewById(R.id.headertimetextView);
		//将头部往上偏移一点个单位，将看不到
		hiddenMargin = 0 - DisplayUtils.dipToPixel(60);
		// The header is exactly as tall as hiddenMargin is deep, so a top margin of hiddenMargin
		// hides it fully and 0 shows it fully; e.g. if 60 dp is 90 px, the height is 90 and the
		// margin -90.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, -hiddenMargin);
		params.topMargin = hiddenMargin;
		params.gravity = Gravity.CENTER;
		// Added in the constructor, before any children from XML, so the header is child 0 and the
		// content becomes child 1.
		addView(headerView, params);
		
		pullDownText = context.getResources().getString(R.string.refresh_drop_news);
		releaseText = context.getResources().getString(R.string.refresh_release);
	}
	public void setRefreshTime(Long time){
		lastRefreshTime = time;
	}
	/**
	 * Shows how long ago lastRefreshTime was: under a minute in seconds, under an hour in minutes,
	 * under a day in hours, otherwise as a formatted date; e.g. 150000 ms ago gives 2 minutes. A
	 * time of 0 hides the line.
	 */
	private void updateRefreshTime(){
		if(lastRefreshTime>0){
			timeText.setVisibility(View.VISIBLE);
			long diff = System.currentTimeMillis() - lastRefreshTime;
			if(diff < 60000){
				timeText.setText("上次刷新："+(int)(diff/1000)+"秒前");
			}else if(diff < 3600000){
				timeText.setText("上次刷新："+(int)(diff/60000)+"分钟前");
			}else if(diff < 86400000){
				timeText.setText("上次刷新："+(int)(diff/3600000)+"小时前");
			}else{
				timeText.setText("上次刷新："+DateTimeUtils.Datetime2String(new Date(lastRefreshTime), 4));
			}
		}else{
			timeText.setVisibility(View.GONE);
		}
	}
	/**
	 * 强制刷新调用
	 */
	public final void startRefresh(){
		// The scroll starts at the header height and moves by its negative, so the margin ends at
		// 0 with the header fully visible, e.g. from 90 down to 0.
		int topMargin = 0 - hiddenMargin;
        arrowImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        updateRefreshTime();
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("正在刷新");
        scroller.startScroll(0, topMargin, 0, 0 - topMargin);
        invalidate();
		// The flag is set only when a listener exists, and only after onRefresh returns (the list's
		// first load asks isRefreshing inside it), unless onRefresh has already finished the refresh.
		if(refreshListener != null){
			finished = false;
			refreshListener.onRefresh();
			refreshing = !finished;
		}
	}
	
	/**
	 * 刷新完成调用
	 */
	
	public final void finishRefresh(){
		Log.i("REFRESHVIEW","执行了=====finishRefresh");
		
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
    	int topMargin = lp.topMargin;
        arrowImage.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
        // Scrolls by hiddenMargin from the current margin; from a margin of 0 this ends exactly at
        // hiddenMargin, hiding the header, and computeScroll keeps it from going higher.
        scroller.startScroll(0, topMargin, 0, hiddenMargin);
        invalidate();
        refreshing = false;
        finished = true;
	}
	/**
	 * 获取是否是刷新状态
	 */
	public final boolean isRefreshing(){
		return refreshing;
	}
	@Override
    public void computeScroll() {
        // Runs while the scroller animates; each frame writes its y into the header margin,
        // clamped so it never rises past hiddenMargin, and invalidates to get the next frame.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
            lp.topMargin = Math.max(y, hiddenMargin);
            headerView.setLayoutParams(lp);
            headerView.invalidate();
            invalidate();
        }
    }
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {//首先进入onInterceptTouchEvent
		// Uses raw screen coordinates; downX and downY are shared with onTouchEvent, which also
		// resets downY.
		int action = ev.getAction();
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            downX= x;
            downY= y;
            break;
        case MotionEvent.ACTION_MOVE:
            // moveY and moveX are measured from the ACTION_DOWN point, not from the previous move.
            int moveY= y- downY;
            int moveX= x- downX;
            //下拉超过10像素且左右偏移小于30时，若内容已在顶部则拦截
            if (moveY > 10) {
            	View childView = null;
                if (getChildCount()>1) {
                	childView = getChildAt(1);
                }else {
                	childView = null;
                }
                // Any child type other than ListView or ScrollView leaves canPull false, so the
                // pull is never started.
                boolean canPull = false;
                if(childView != null)  {
                    if(childView instanceof ListView) {
                    	// A ListView counts as at the top when it has rows, row 0 is the first
                    	// visible, and that row's top is within 3 px of the list padding.
                    	canPull = null != childView && ((ListView) childView).getChildCount()>0  
                              && Math.abs(((ListView) childView).getChildAt(0).getTop() - ((ListView) childView).getListPaddingTop())< 3  
                              && ((ListView) childView).getFirstVisiblePosition()==0;
                    }else if(childView instanceof ScrollView){
                    	canPull = ((ScrollView) childView).getScrollY()==0;
                    }
                }
                // Returning true takes the gesture from the child, so the later events of this
                // gesture go to onTouchEvent.
                if (canPull&& moveX<30 && moveX>-30) {
                    return true;
                }
            }
            break;
        default:
            break;
        }
        return false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			break;
		case MotionEvent.ACTION_UP:
			Log.i("REFRESHVIEW","ACTION_UP");
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
    		Log.i("REFRESHVIEW","fling()"+lp.topMargin); 
    		//判断图片转动条件是否满足     
    		//如果满足则转动条件图标并且加载数据
            if (lp.topMargin > 0) {
                int topMargin = ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
                arrowImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                updateRefreshTime();
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("正在刷新");
                // 滚回到头部完全显示的位置
                scroller.startScroll(0, topMargin, 0, 0 - topMargin);
                invalidate();
                // The listener is not called again while a refresh is in progress, though the
                // header still snaps to fully shown.
                if(refreshListener != null && !refreshing){
        			refreshing = true;
        			refreshListener.onRefresh();
        		}
                break;
            }
            //如果不满足则不转动图标也不更新数据
            int topMargin = ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
            // Scrolls by hiddenMargin from the current margin, e.g. from -40 it aims for -130, and
            // computeScroll holds the header at -90, hidden.
            scroller.startScroll(0, topMargin, 0, hiddenMargin);
            invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			Log.i("REFRESHVIEW","ACTION_MOVE");
			// downY is reset at the end of every move, so deltaY is the step since the previous
			// event rather than since the touch began.
			int deltaY = y - downY;
			if((deltaY <6 && deltaY >= 0) || !isDragging){//位移较小或未处于拖动状态时才移动头部
				LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
				if(deltaY != 0){
					// With damping, a 20 px finger step adds 6 px of margin. Upward steps
					// shrink the header, but never above its hidden position.
					headerParams.topMargin = Math.max((int) (headerParams.topMargin + deltaY * 0.3f), hiddenMargin);// 0.3是一个缩放，下拉时有阻尼感
					headerView.setLayoutParams(headerParams);
					headerView.invalidate();
					invalidate();
				}
				timeText.setVisibility(View.VISIBLE);
				if(lastRefreshTime != null && lastRefreshTime>0){
					updateRefreshTime();
				}
				statusText.setVisibility(View.VISIBLE);
				arrowImage.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				//如果头部进入刷新域则切换图标
				if (headerParams.topMargin > 0) {
					statusText.setText(R.string.refresh_release);
					arrowImage.setImageResource(R.drawable.arrow_up);
				} else {
					statusText.setText(R.string.refresh_drop_news);
					arrowImage.setImageResource(R.drawable.arrow_down);
				}

			}
			downY = y;
			break;
		}
		return true;// 返回true，消息就不会继续传递了。
	}
	public interface RefreshListener{
		public  void onRefresh();
	}
	
	public void setRefreshEnabled(boolean enable){
		refreshEnabled  = enable;
	}
	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}
}
