/*
 * Lets a user reorder news categories by long-pressing and dragging, and delete one by dropping it
 * below the grid. A long press installed on each ACTION_DOWN snapshots the item into a floating
 * window mirror. ACTION_MOVE then moves the mirror and animates the dragged item and its
 * neighbours one cell at a time, while CategoryShiftListener commits each move to the
 * CategoryAdapter. ACTION_UP removes the mirror and animates a label in moveFrame toward the
 * item's slot or toward titleTv, and CategoryDropListener applies any deletion.
 */
package com.cmcc.wificity.newspapers.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.adapter.CategoryAdapter;
import com.cmcc.wificity.plus.core.views.NewToast;

public class NewsCategoryDragGridView extends GridView {
	
	/**
	 * Marker stored in dropPosition to flag a drop below the grid as a delete;
	 * CategoryDropListener compares against it.
	 */
	public static int deletePosition = 100;
	
	private TextView titleTv;
	private int touchX;
	private int touchY;
	
	private int nextPosition;
	FrameLayout moveFrame;
	/**
	 * toString of the one neighbour animation that ends at targetPosition; only that animation's
	 * end commits the move.
	 */
	String pendingAnimationTag;
	/**
	 * Only reset to -1 in the shown code; they gate the edge cases in ACTION_MOVE.
	 */
	int leftEdgeItem = -1;
	int rightEdgeItem = -1;
	/**
	 * Slot walked through while chaining neighbour animations; -1 disables drag handling in
	 * onTouchEvent.
	 */
	int curPosition;
	
	int dropPosition = -1;
	/**
	 * 拖动Item的位置索引
	 */
	int dragPosition;
	/**
	 * 位置在移动过程中的变化用此变量临时保存
	 */
	int targetPosition;
	/**
	 * GView列数
	 */
	int columnCount = 4;
	/** Item的偏移长度【相对于Item左上角】 */
	int offsetX;
	/** Item的偏移长度【相对于Item左上角】 */
	int offsetY;

	ImageView dragView = null;
	ViewGroup dragParent = null;
	WindowManager windowManager = null;
	WindowManager.LayoutParams dragParams = null;
	
	boolean moveStarted =false;
	boolean longFlag = false;
	
	int topRow;
	int scrollOffset;
	
	int bottomRow;
	
	boolean animating = false;
	
	int itemWidth;
	int itemHeight;
	
	int itemCount;
	int headerHeight;
	int dragOffset;
	
	public NewsCategoryDragGridView(Context context) {
		super(context);
	}

	public NewsCategoryDragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Offsets are relative to the view's own size, so x = 1 shifts one item width and y = 1 shifts
	 * one item height. fillAfter keeps the item in its shifted place for the 200 ms run and
	 * afterwards.
	 */
	private static Animation createMoveAnimation(float x, float y) {  
	    Animation animation = new TranslateAnimation(  
	            Animation.RELATIVE_TO_SELF, 0.0f,  
	            Animation.RELATIVE_TO_SELF, x,  
	            Animation.RELATIVE_TO_SELF, 0.0f,  
	            Animation.RELATIVE_TO_SELF, y);  
	  
	    animation.setFillAfter(true);  
	    animation.setDuration(200);  
	  
	    return animation;  
	}
	
	
	
	/**
	 * Can be called when no mirror exists; clearing dragView also makes onTouchEvent stop treating
	 * touches as a drag.
	 */
	final void removeDragView() {
		if (dragView != null) {
			windowManager.removeView(dragView);
			dragView = null;
		}
	}
	
	/** 在窗口上显示拖动的镜像，(x, y)为镜像中心的屏幕坐标 */
	private void startDrag(Bitmap bitmap, int x, int y) {
		// Dropping any earlier mirror keeps at most one overlay window attached.
		removeDragView();
		dragParams = new WindowManager.LayoutParams();
		dragParams.gravity = Gravity.TOP | Gravity.LEFT;
		// Centres the mirror on the raw touch point, using the item size captured at the long
		// press.
		dragParams.x = x - itemWidth / 2;
		dragParams.y = y - itemHeight / 2;
		dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// NOT_TOUCHABLE lets touches pass through the mirror, so the grid keeps receiving the drag
		// events.
		dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		dragParams.format = PixelFormat.TRANSLUCENT;
		dragParams.windowAnimations = 0;
		dragParams.alpha = 0.8f;
		ImageView image = new ImageView(getContext());
		image.setImageBitmap(bitmap);
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(image, dragParams);
		dragView = image;
	}
	
	private void selectDragItem() {
		((CategoryAdapter) getAdapter()).selectCategory(dragPosition, 1);
	}
	
	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		boolean interceptTouchEvent = false;
		final int action = ev.getAction();
		// A new long-click listener is installed on each press so that it captures this press's
		// MotionEvent; the drag offsets and mirror position come from the press coordinates.
		if(action == MotionEvent.ACTION_DOWN){
			setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						final int position, long id) {
					
					// Drag starts only after setLongFlag(true); otherwise returning false leaves
					// the long press to normal handling.
					if(longFlag){
						int x =  (int) ev.getX();
						int y = (int) ev.getY();
						// Uses the adapter position as a child index. The onMeasure override lets
						// the grid take the height of all its rows.
						ViewGroup item = (ViewGroup) getChildAt(position);
						itemWidth = item.getWidth();
						itemHeight = item.getHeight();
						offsetX = x - item.getLeft();
						offsetY = y - item.getTop();

						moveStarted = true;
						curPosition = position;
						dragPosition = position;
						targetPosition = dragPosition;
						// 用Item的截图作为拖动的镜像
						item.destroyDrawingCache();
						item.setDrawingCacheEnabled(true);
						Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());
						startDrag(bitmap, (int) ev.getRawX(), (int) ev.getRawY());
						selectDragItem();
						return true;
					}
					return false;
				}
			});
			interceptTouchEvent = super.onInterceptTouchEvent(ev);
		}else{
			interceptTouchEvent = super.onInterceptTouchEvent(ev);
		}
		return interceptTouchEvent;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // An AT_MOST height of Integer.MAX_VALUE >> 2 lets the grid measure tall enough for all
	    // rows instead of scrolling.
	    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
	            Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Without a mirror, every event goes straight to GridView's normal handling.
		if (dragView != null && curPosition != -1) {
			final int action = ev.getAction();
			final int x = (int) ev.getX();
			final int y = (int) ev.getY();
			switch (action) {
			case MotionEvent.ACTION_UP: {
				// 放手后删除被托动的镜像
				int releaseX = (int) ev.getRawX();
				int releaseY = (int) ev.getRawY();
				
				removeDragView();
				CategoryAdapter adapter = (CategoryAdapter) getAdapter();
				// Raw Y below the grid's bottom counts as a delete drop. The count must exceed 5,
				// so at least 5 categories remain after removal; otherwise a toast is shown and
				// the label returns to the item's slot.
				if(releaseY > this.getBottom()){
					if(adapter.getCount() > 5){
						dropPosition = deletePosition;
					}else{
						NewToast.makeToast(this.getContext(), "最少定制5个分类新闻", NewToast.SHOWTIME).show();
					}
				}
				ViewGroup view = (ViewGroup) this.getChildAt(dragPosition);
				itemWidth = view.getWidth();
				itemHeight = view.getHeight();
				// Top-left corner of a label centred on the release point, e.g. release (300, 500)
				// with a 100x40 item gives left 250, top 480.
				int endTop = releaseY - itemHeight / 2;
				int endLeft = releaseX - itemWidth / 2;
				
				int offsetX = 0;
				int offsetY = 0;
				// The label's left edge is moved to half of titleTv's width and its top to
				// titleTv's middle shifted by the grid's bottom. Otherwise it returns to the
				// item's cell: with view left 200, view top 40 and grid top 100, the label from
				// the example above moves by (-50, -340).
				if(dropPosition == deletePosition){
					offsetX = titleTv.getWidth()/2 - endLeft;
					offsetY = titleTv.getTop()+titleTv.getHeight()/2 + this.getBottom() - endTop;
				}else{
					offsetX = view.getLeft() - endLeft;
					offsetY = view.getTop() +this.getTop() - endTop;
				}
				
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.LEFT | Gravity.TOP;
				params.leftMargin = endLeft;
				params.topMargin = endTop;
				// Temporary label animated inside moveFrame. CategoryDropListener removes it and applies any
				// deletion. setMoveFrame must be called before a drag, and setTitleTv before a
				// delete drop.
				final TextView tv = new TextView(getContext());
				tv.setHeight(view.getChildAt(0).getHeight());
				tv.setWidth(view.getChildAt(0).getWidth());
				tv.setPadding(5, 5, 5, 5);
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundResource(R.drawable.newspaper_basic_border);
				tv.setTextColor(getContext().getResources().getColor(R.color.black));
				tv.setText(adapter.getCategory(dragPosition).getName());
				moveFrame.addView(tv, params);
				// Unlike createMoveAnimation, these offsets are absolute pixels.
				TranslateAnimation animation = new TranslateAnimation(0f, offsetX, 0f, offsetY);
				animation.setAnimationListener(new CategoryDropListener(this, adapter));
				animation.setDuration(400);
				animation.setFillAfter(false);
				tv.startAnimation(animation);
				break;
			}
			case MotionEvent.ACTION_DOWN:
				break;
			// A long press already sets moveStarted, so touchX and touchY are only filled here
			// when a drag began without it.
			case MotionEvent.ACTION_MOVE: {
				if(!moveStarted){
					touchX = x - offsetX;
					touchY = y - offsetY;
					moveStarted = true;
				}
				int mirrorLeft = (int) (ev.getRawX() - itemWidth / 2);
				int mirrorTop = (int) (ev.getRawY() - itemHeight / 2);
				if (dragView != null) {
					dragParams.alpha = 0.8f;
					dragParams.x = mirrorLeft;
					dragParams.y = mirrorTop;
					windowManager.updateViewLayout(dragView, dragParams);
				}
				// Moves are ignored while neighbour shifts run. CategoryShiftListener sets and clears animating.
				if(!animating){
					// pointToPosition returns -1 outside any item, and then no shift is attempted.
					int position = pointToPosition(x, y);
					if (position != -1) {
						int offsetTop = topRow == -1 ? y - offsetY : y - topRow - headerHeight;
						int offsetBottom = bottomRow == -1 ? y - offsetY : y - bottomRow - headerHeight;
						if (position != -1 && position != curPosition) {
							targetPosition = position;
						} else if (leftEdgeItem != -1
								&& curPosition == leftEdgeItem
								&& offsetTop >= headerHeight) {
							targetPosition = itemCount-1;
						} else if (rightEdgeItem != -1
								&& curPosition == rightEdgeItem
								&& offsetBottom >= headerHeight) {
							targetPosition = itemCount-1;
						}
						
						// Shifts are measured from the dragged item's committed slot, which
						// CategoryShiftListener advances after each completed shift.
						if(curPosition != dragPosition){
							curPosition = dragPosition;
						}
						int len = 0;
						len = targetPosition - curPosition;
						
						if((curPosition != dragPosition && curPosition == targetPosition)){
							len = 0;
						}
						
						// No shift starts while the finger is over index 0 or 1.
						if(targetPosition < 2){
							len = 0;
						}
						
						// The dragged item jumps l cells directly. With 4 columns, moving from 2
						// to 5 crosses into the next row, so x1 = -(4-3) = -1 and y1 = 1, which
						// takes it from column 2 to column 1, one row down.
						if (len != 0) {
							int l = len > 0 ? len : -len;
							if (len < 0) {
								nextPosition = curPosition - l;
								int x1 = (curPosition/columnCount == nextPosition/columnCount)? -l : (columnCount - l);
								int y1 = (curPosition/columnCount == nextPosition/columnCount)? 0 : -1;
								ViewGroup root = (ViewGroup)getChildAt(curPosition);
								Animation a = createMoveAnimation(x1, y1);  
								root.startAnimation(a);
							} else {
								nextPosition = curPosition + l;
								int x1 = (curPosition/columnCount == nextPosition/columnCount)? l : -(columnCount - l);
								int y1 = (curPosition/columnCount == nextPosition/columnCount)? 0 : 1;
								ViewGroup root = (ViewGroup)getChildAt(curPosition);
								Animation a = createMoveAnimation(x1, y1);  
								root.startAnimation(a);
							}
							// Each item between the old and new slot steps one cell the opposite
							// way. The animation of the item reaching targetPosition becomes
							// pendingAnimationTag, so CategoryShiftListener commits the move only once.
							for (int i = 0; i < l; i++) {
								if (len > 0) {
									// A neighbour that wraps back to the previous row moves right
									// by columnCount - 1 and up one, e.g. item 4 to slot 3 with 4
									// columns.
									nextPosition = curPosition + 1;
									int x1 = (curPosition/columnCount == nextPosition/columnCount)? -1 : (columnCount - 1);
									int y1 = (curPosition/columnCount == nextPosition/columnCount)? 0 : -1;
									ViewGroup root =(ViewGroup)getChildAt(nextPosition);
									Animation a = createMoveAnimation(x1, y1); 
									root.startAnimation(a);
									curPosition = nextPosition;
									if (curPosition == targetPosition) {
										pendingAnimationTag = a.toString();
									}
									final CategoryAdapter adapter = (CategoryAdapter) getAdapter();
									// Every neighbour gets a listener and raises animating on
									// start, but only the tagged one commits and lowers it.
									a.setAnimationListener(new CategoryShiftListener(this, adapter));
								} else {
									nextPosition = curPosition - 1;
									int x1 = (curPosition/columnCount == nextPosition/columnCount)? 1 : -(columnCount - 1);
									int y1 = (curPosition/columnCount == nextPosition/columnCount)? 0 : 1;
									ViewGroup root = (ViewGroup)getChildAt(nextPosition);
									Animation a = createMoveAnimation(x1, y1); 
									root.startAnimation(a);
									curPosition = nextPosition;
									if (curPosition == targetPosition) {
										pendingAnimationTag = a.toString();
									}
									final CategoryAdapter adapter = (CategoryAdapter) getAdapter();
									a.setAnimationListener(new CategoryShiftListener(this, adapter));
								}
							}
						}
					}
				}
				break;
			}
			}
		}
		// Drag events are still passed on to GridView after the custom handling.
		return super.onTouchEvent(ev);
	}
	
	public void setLongFlag(boolean longFlag) {
		this.longFlag = longFlag;
	}

	public void setMoveFrame(FrameLayout moveFrame) {
		this.moveFrame = moveFrame;
	}

	public void setTitleTv(TextView titleTv) {
		this.titleTv = titleTv;
	}

}
