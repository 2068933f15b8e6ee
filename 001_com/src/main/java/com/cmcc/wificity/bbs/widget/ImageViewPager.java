/*
 * Turns a ViewPager into a photo pager: the image on the page in view can be dragged, pinch-zoomed
 * and double-tapped between two scale types, and touches go back to the pager for paging when the
 * image is at an edge. dispatchTouchEvent finds that page's ImageView by the id given to
 * setImgViewId, reads its image matrix and runs a NONE/DRAG/ZOOM state machine that edits the
 * shared matrix field. When a drag or zoom ends, saveCurrentImageSizeAndPadding recomputes the
 * scaled size and the gaps to the view's edges, and movieImageToCenter uses them to recentre the
 * image or pull it back to the edges. Only image views that carry a tag get this handling; the
 * others behave as normal pager pages.
 */
package com.cmcc.wificity.bbs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.obvalin.universitycommunity.logging.DebugLogger;

public class ImageViewPager extends ViewPager{
	/**
	 * Called from dispatchTouchEvent on each ACTION_DOWN and ACTION_UP whenever a page image view
	 * is found, before any zoom handling and whether or not that view has a tag.
	 */
	public static interface OnSimpleOnTouchListener {
		public void onKeyDown();
		public void onKeyUp();
		
	}
	private final String TAG = "NewStuViewPager";
	public boolean mScrollEnable = true;
	
	private Point mViewSize;//控件的大小
	private Point mImageSize;//图片(原始)的大小

    /**
     * Upper zoom limit, as a multiple of the view width, applied when the second finger lifts:
     * with a 720 px view the image may be at most 1440 px wide.
     */
    private int mMaxBig = 2;//默认最大时父控件的倍数
    /**
     * Set on the image view after each handled event and before a swipe is handed to the pager.
     */
    private int mImgBg = Color.BLACK;//默认的背景色
	/**
	 * Working transform built during a gesture and pushed to the image view at the end of each
	 * handled event.
	 */
	private Matrix matrix = new Matrix();

	/**
	 * Snapshot taken at ACTION_DOWN and at the second finger's down; each move rebuilds matrix
	 * from it, so offsets and scales are measured from the start of the gesture rather than added
	 * up.
	 */
	private Matrix savedMatrix = new Matrix();

	// we can be in one of these 3 states

	private static final int NONE = 0;

	private static final int DRAG = 1;

	private static final int ZOOM = 2;

	/**
	 * ACTION_DOWN sets DRAG, a second finger more than 10 px away sets ZOOM, and either finger
	 * lifting resets to NONE.
	 */
	private int mode = NONE;

	// remember some things for zooming
	PointF mStartPoint = new PointF();

	PointF mMidddlePoint = new PointF();

	/**
	 * Finger spacing at the second finger's down; during a move the zoom factor is the current
	 * spacing divided by this.
	 */
	float oldDist = 1f;
	private OnSimpleOnTouchListener mOnSimpleOnTouchListener;
	/**
	 * 当前放大的图片的尺寸
	 */
	private Point mCurrentImageSize;
	/**
	 * 当前图片的边距
	 */
	private Rect mCurrentPadding;
	/**
	 * Time in milliseconds of the last ACTION_DOWN; two downs less than 300 ms apart count as a
	 * double tap.
	 */
	private long time = 0;
	/**
	 * Picks the scale type for the next double tap: true gives CENTER, false gives FIT_CENTER; it
	 * flips on each double tap.
	 */
	private boolean isFull = true;


	/****** 代码实现方式一:构造函数 **********/
	public ImageViewPager(Context context) {
		super(context);
	}

	/**
	 * 代码实现方式二:构造函数,在XML中使用这种方式
	 */
	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Determine the midpoint between the first two fingers */
	private void midPoint(PointF point, MotionEvent event) {
		// Only pointers 0 and 1 count, so any third finger is ignored.
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * 使图片居中
	 */
	private void movieImageToCenter(){
		float moveToY=0,moveToX=0;
		// An axis that fits is centred: with a 720 px view, a 480 px image and a 40 px left gap,
		// moveToX = 240/2 - 40 = 80; integer division drops half a pixel when the difference is
		// odd.
		if(mViewSize.x>=mCurrentImageSize.x){//x在屏幕内,需往右移居中
			moveToX = (mViewSize.x-mCurrentImageSize.x)/2-mCurrentPadding.left;
		}else {//变大了，x往外溢出
			// An overflowing axis is only pulled back until no gap shows: a positive left gap
			// moves the image left by that gap, otherwise a positive right gap moves it right;
			// with both gaps negative it stays put.
			if(mCurrentPadding.left>0){
				moveToX = -mCurrentPadding.left;
			}else if(mCurrentPadding.right>0){
				moveToX = mCurrentPadding.right;
			}
		}
		if(mViewSize.y>=mCurrentImageSize.y){//y在屏幕内,需移动居中
			moveToY = (mViewSize.y-mCurrentImageSize.y)/2-mCurrentPadding.top;
		}else {//变大了，y往外溢出
			if(mCurrentPadding.top>0){
				moveToY = -mCurrentPadding.top;
			}else if(mCurrentPadding.bottom>0){
				moveToY = mCurrentPadding.bottom;
			}
		}
		matrix.postTranslate(moveToX, moveToY);
		// temp only logs the target, the current gap and the move.
		temp();
	}

	/**
	 * 保存当前图片的尺寸和边距
	 * @param iv
	 */
	private void saveCurrentImageSizeAndPadding(ImageView iv,float[] f){
		if(mCurrentImageSize==null){
			mCurrentImageSize = new Point();
		}
		// Size is the drawable's bounds times f[0], the matrix's X scale, which is also used for
		// the height, so the scale is taken as uniform; f[2] and f[5] are the X and Y
		// translations.
		Rect localRect = iv.getDrawable().getBounds();
		mCurrentImageSize.x = (int)(localRect.width() * f[0]);
		mCurrentImageSize.y = (int)(localRect.height() * f[0]);
		DebugLogger.logInfo(TAG,"当前图片大小："+mCurrentImageSize.x+","+mCurrentImageSize.y);
		
		if(mCurrentPadding==null){
			mCurrentPadding = new Rect();
		}
		mCurrentPadding.left = (int)(f[2]);
		mCurrentPadding.top = (int)(f[5]);
		// Right and bottom gaps are what remains of the view after the left or top gap and the
		// scaled image; a negative gap means the image runs past that edge. mViewSize must be set
		// before this is called.
		mCurrentPadding.right = mViewSize.x - mCurrentPadding.left - mCurrentImageSize.x;
		mCurrentPadding.bottom = mViewSize.y -mCurrentPadding.top - mCurrentImageSize.y;
		DebugLogger.logInfo(TAG,"test(边距):"+mCurrentPadding.left+","+mCurrentPadding.right+","+mCurrentPadding.top+","+mCurrentPadding.bottom);
	}

	/** Determine the space between the first two fingers */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	
	/**
	 * Image view of the page in view, looked up on each event; it keeps its last value when no
	 * child matches.
	 */
	private ImageView imgView;
	/**
	 * Image view that mViewSize and mImageSize were measured for; a different one triggers a fresh
	 * measurement.
	 */
	private ImageView mSizedImgView;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) { 
		boolean ret = true; 
		boolean m= false;
		
		// Takes the first child whose left edge is at window x 0 as the page in view and looks up
		// the image view inside it by mImgViewId.
		for(int i=0;i<getChildCount();i++){
			View view = getChildAt(i);
			int[] location = new int[2];
			view.getLocationInWindow(location);
			if(location[0]==0){
				imgView=(ImageView) view.findViewById(mImgViewId);
				break;
			}
		}
		if(imgView==null){
			ret = super.dispatchTouchEvent(event); 
		}else{
		   if(mOnSimpleOnTouchListener!=null){
			   if(event.getAction()==MotionEvent.ACTION_DOWN)
				   mOnSimpleOnTouchListener.onKeyDown();
			   else if(event.getAction()==MotionEvent.ACTION_UP)
				   mOnSimpleOnTouchListener.onKeyUp();
		    }
		   // Pages whose image view has no tag get plain pager handling and no zoom.
		   if(imgView.getTag()==null){
			   ret = super.dispatchTouchEvent(event); 
		    }else{
		    	
		    if(event.getAction()==MotionEvent.ACTION_DOWN){
			   	long now = System.currentTimeMillis();
			   	
				// A second down within 300 ms is a double tap: it switches the scale type and
				// returns true without passing the event on, so the pager never sees it.
				if(now-time < 300) {
					if(imgView.getTag()!=null){
						if(isFull){
							imgView.setScaleType(ScaleType.CENTER);
						}else{
							imgView.setScaleType(ScaleType.FIT_CENTER);
						}
						isFull = !isFull;
					}
					time = now;
					return ret; 
				}else{
					time = now;
				}
			}
		    
			float f[]=new float[9];  
			DebugLogger.logInfo(TAG,"imgView == null="+(imgView == null)+"");
			// f holds the image matrix as it stood before this event;
			// saveCurrentImageSizeAndPadding reads the scale and translation from it.
			imgView.getImageMatrix().getValues(f);
			imgView.setBackgroundColor(Color.WHITE);
			
			// The first handled touch on each page fixes the view size and the starting image size.
			// mImageSize is the smallest zoom allowed back on release.
			if(mViewSize==null||mSizedImgView!=imgView){
				mSizedImgView = imgView;
				mViewSize = new Point(imgView.getWidth(),imgView.getHeight());
				DebugLogger.logInfo(TAG,"test(控件宽高):"+imgView.getWidth()+","+imgView.getHeight());
				saveCurrentImageSizeAndPadding(imgView, f);
				mImageSize = new Point(mCurrentImageSize.x,mCurrentImageSize.y);
			}
			
			// MATRIX makes the view draw with the matrix set at the end of this method instead of
			// its own scale type.
			imgView.setScaleType(ScaleType.MATRIX);
			
			// Handle touch events here...
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// The drag starts from whatever the view is showing, including a scale type chosen
				// by a double tap.
				matrix.set(imgView.getImageMatrix());
				savedMatrix.set(matrix);
				mStartPoint.set(event.getX(), event.getY());
				mode = DRAG;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				oldDist = spacing(event);
				// Fingers closer than 10 px are ignored, so the spacing ratio is never divided by
				// a tiny number.
				if (oldDist > 10f) {
					savedMatrix.set(matrix);
					midPoint(mMidddlePoint, event);
					mode = ZOOM;
				}
				break;
			case MotionEvent.ACTION_UP:
				if(mode==DRAG){
					// f is the matrix left by the last move, so the gaps reflect where the drag
					// put the image before recentring.
					saveCurrentImageSizeAndPadding(imgView, f);
					movieImageToCenter();
				}
				mode = NONE;
				
				break;
			case MotionEvent.ACTION_POINTER_UP:
				if(mode==ZOOM){
					saveCurrentImageSizeAndPadding(imgView, f);
					// Zoomed out below the starting width, so scale back up around the pinch
					// midpoint: starting at 720 px and now 480 px gives a factor of 1.5.
					if(mCurrentImageSize.x<mImageSize.x){//缩小了,要检测是否缩得过小
						float scale = (float)(mImageSize.x)/1.0f/mCurrentImageSize.x;
						DebugLogger.logInfo(TAG,"放大(缩放比例)="+scale);
						matrix.postScale(scale, scale,mMidddlePoint.x,mMidddlePoint.y);//以中心点为中点缩放
					}else{
						DebugLogger.logInfo(TAG,"放大(当前尺寸)="+mCurrentImageSize.x+","+mCurrentImageSize.y);
						DebugLogger.logInfo(TAG,"放大(最大尺寸)="+mViewSize.x*(2)+","+mViewSize.y*(2));
						// Too large, so scale down to mMaxBig view widths: a 720 px view and an
						// 1800 px image give 1440/1800 = 0.8.
						if(mCurrentImageSize.x>mViewSize.x*(mMaxBig)){//限制只能放大2倍
							float scale = (float)(mViewSize.x*(mMaxBig))/1.0f/mCurrentImageSize.x;
							DebugLogger.logInfo(TAG,"放大(缩放比例)="+scale);
							matrix.postScale(scale, scale,mMidddlePoint.x,mMidddlePoint.y);//以中心点为中点缩放
						}
					}
					// Sizes are read again from the clamped matrix so that centring uses the final
					// scale.
					matrix.getValues(f);
					saveCurrentImageSizeAndPadding(imgView, f);
					
					movieImageToCenter();
				}
				mode = NONE;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) {
						float movieX = event.getX() - mStartPoint.x;// 得到x轴的移动距离
						float movieY = event.getY() - mStartPoint.y;// 得到y轴的移动距离
						// Movement beyond 15 px on either axis sets isMove, which is static and so
						// shared by every instance and readable by other code.
						if(Math.abs(movieX)>15||Math.abs(movieY)>15){
							isMove = true;
						}
							// If the image's left edge is already inside the view and the finger
							// moves right, or its right edge is inside and the finger moves left,
							// the event goes to the pager to change page instead of dragging the
							// image.
							if (movieX > 0&& mCurrentPadding.left>=0) {// 右滑动
								DebugLogger.logInfo(TAG,"hit="+"left");
								imgView.setBackgroundColor(mImgBg);
								return super.dispatchTouchEvent(event);
							}else if (movieX < 0 && mCurrentPadding.right>=0) {// 左滑动
								DebugLogger.logInfo(TAG,"hit="+"right");
								imgView.setBackgroundColor(mImgBg);
								return super.dispatchTouchEvent(event);
							}
							
							// The offset is applied to the snapshot from ACTION_DOWN, not added to
							// the previous move.
							matrix.set(savedMatrix);
							matrix.postTranslate(movieX, movieY);
							matrix.getValues(f);
							saveCurrentImageSizeAndPadding(imgView, f);
							m=true;
				} else if (mode == ZOOM) {
					isMove = true;
					float newDist = spacing(event);
					if (newDist > 10f) {
						matrix.set(savedMatrix);
						// Scale is relative to the spacing at the second finger's down: fingers
						// going from 200 px to 300 px apart give 1.5.
						float scale = newDist / oldDist;
						matrix.postScale(scale, scale, mMidddlePoint.x, mMidddlePoint.y);// 以中心点为中点缩放
						m=true;
					}
				}
				break;
			}
			imgView.setBackgroundColor(mImgBg);
			imgView.setImageMatrix(matrix);
			
			// The pager gets the event only when this event did not move or zoom the image, so it
			// does not page during a drag or pinch.
			if(!m){
				ret = super.dispatchTouchEvent(event); 
			}
		 }
		}
		 return ret; 
	}
	private int mImgViewId;
	/**
	 * Must be set before touches arrive, because dispatchTouchEvent finds each page's image view
	 * by this id.
	 */
	public void setImgViewId(int resId) {
		mImgViewId = resId;
	}
	
	public void setOnSimpleOnTouchListener(OnSimpleOnTouchListener i){
		mOnSimpleOnTouchListener = i;
	}

	public static boolean  isMove = false;

	public void setScrollEnable(boolean enable) {
		mScrollEnable = enable;
		
	}

	
	public void temp(){
		DebugLogger.logInfo(TAG,"test-movie(目标位置)="+(mViewSize.x-mCurrentImageSize.x)/2+","+(mViewSize.y-mCurrentImageSize.y)/2);
		DebugLogger.logInfo(TAG,"test-movie(当前间距)="+(mCurrentPadding.left)+","+(mCurrentPadding.top));
		DebugLogger.logInfo(TAG,"test-movie(移动距离)"+(float)((mViewSize.x-mCurrentImageSize.x)/2-mCurrentPadding.left)+","+(float)((mViewSize.y-mCurrentImageSize.y)/2-mCurrentPadding.top));
	}
}
