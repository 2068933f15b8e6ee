/*
 * A ViewPager that lets the user pan and pinch-zoom the image on the current page, and still
 * passes sideways swipes on to the pager. On each touch, dispatchTouchEvent finds the child whose
 * left edge is at window x 0. It looks inside that child for the ImageView with the id given to
 * setImgViewId. If that view has a tag, it switches it to matrix scaling and edits the shared
 * matrix/savedMatrix pair. When a pinch ends, the scale is clamped between the page's first size
 * and mMaxBig times the view width, and movieImageToCenter closes any gaps at the edges.
 */
package com.cmcc.wificity.busplusnew.views;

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

import java.util.Map;
import java.util.WeakHashMap;

public class ImageViewPager extends ViewPager {

	/**
	 * The image on the page at the window's left edge. It is looked up again on every event, and
	 * keeps its old value if no child sits at x 0.
	 */
	private ImageView imgView;
	private ImageView mSizedImgView;
	/**
	 * The first measured size of each image view, used as the zoom-out limit. Weak keys let
	 * entries go when the views are collected.
	 */
	private final Map<ImageView, Point> mImageSizes = new WeakHashMap<ImageView, Point>();
	private int mImgViewId;

	public boolean mScrollEnable = true;
	private OnSimpleOnTouchListener mOnSimpleOnTouchListener;

	// 最大放大2倍
	private int mMaxBig = 2;

	/**
	 * matrix is the one being edited. savedMatrix is a snapshot from the start of the gesture, so
	 * each move is computed from the start and does not pile up.
	 */
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();

	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private int mode = NONE;

	/**
	 * mStartPoint is the first finger's down position. mMidddlePoint is the pinch centre. oldDist
	 * is the finger spacing when the pinch began.
	 */
	PointF mStartPoint = new PointF();
	PointF mMidddlePoint = new PointF();
	float oldDist = 1f;

	private Point mViewSize;
	/**
	 * mImageSize is the page's first image size, used as the lower zoom bound. mCurrentPadding
	 * values go negative when the image spills past an edge.
	 */
	private Point mImageSize;
	private Point mCurrentImageSize;
	private Rect mCurrentPadding; // 图片经缩放后四周的填充

	private int mImgBg = Color.BLACK;

	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewPager(Context context) {
		super(context);
	}

	/**
	 * 这个是获取延迟时间的
	 * 
	 */
	private long time = 0;

	/**
	 * True means the next double tap switches to CENTER; false means it switches to FIT_CENTER.
	 */
	private boolean isFull = true;

	// 根据两个手指的坐标点设置放大或缩小的中点
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * 图片移动到中间
	 */
	private void movieImageToCenter() {
		// Width example: view 480, image 300, left gap 50 gives a centre gap of 90, so the shift
		// is 40. For a wider image, a left gap of 20 gives a shift of -20, which pulls the edge
		// flush with the view.
		float valueX = 0;
		float valueY = 0;

		if (mViewSize.x >= mCurrentImageSize.x) {
			// view宽 >= 图片宽
			int centerPadding = (mViewSize.x - mCurrentImageSize.x) / 2;
			valueX = centerPadding - mCurrentPadding.left;
		} else {
			if (mCurrentPadding.left > 0) {
				valueX = -mCurrentPadding.left;
			} else if (mCurrentPadding.right > 0) {
				valueX = mCurrentPadding.right;
			} else {
				valueX = 0;
			}
		}

		if (mViewSize.y >= mCurrentImageSize.y) {
			// view高 >= 图片高
			int centerPadding = (mViewSize.y - mCurrentImageSize.y) / 2;
			valueY = centerPadding - mCurrentPadding.top;
		} else {
			if (mCurrentPadding.top > 0) {
				valueY = -mCurrentPadding.top;
			} else if (mCurrentPadding.bottom > 0) {
				valueY = mCurrentPadding.bottom;
			} else {
				valueY = 0;
			}
		}

		matrix.postTranslate(valueX, valueY);
		temp();
	}

	/**
	 * 保存图片当前的大小，和图片距离view的上下左右距离
	 * 
	 * @param view 当前的视图
	 * @param matrixValue 当前图像的矩阵值，可以从中算出宽高
	 */
	private void saveCurrentImageSizeAndPadding(ImageView view, float[] matrixValue) {
		if (mCurrentImageSize == null)
			mCurrentImageSize = new Point();
		// Needs a drawable and mViewSize to be set already. Example: bounds 200 wide at scale 1.5
		// gives 300; with translate -50 in a 480 view, the right gap is 480 + 50 - 300 = 230.
		Rect result = view.getDrawable().getBounds();
		mCurrentImageSize.x = (int) (result.width() * matrixValue[Matrix.MSCALE_X]);
		mCurrentImageSize.y = (int) (result.height() * matrixValue[Matrix.MSCALE_X]);

		if (mCurrentPadding == null)
			mCurrentPadding = new Rect();
		mCurrentPadding.left = (int) matrixValue[Matrix.MTRANS_X];
		mCurrentPadding.top = (int) matrixValue[Matrix.MTRANS_Y];
		mCurrentPadding.right = mViewSize.x - mCurrentPadding.left - mCurrentImageSize.x;
		mCurrentPadding.bottom = mViewSize.y - mCurrentPadding.top - mCurrentImageSize.y;
	}

	// 计算多点触控的两个触点距离
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Stays false unless a drag or zoom step uses up the event.
		boolean result = false;

		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			int[] loc = new int[2];
			view.getLocationInWindow(loc);
			if (loc[0] == 0) {
				imgView = (ImageView) view.findViewById(mImgViewId);
				break;
			}
		}

		// No image view was found on this page, so the event goes to the plain pager.
		if (imgView == null) {
			return super.dispatchTouchEvent(ev);
		}

		if (mOnSimpleOnTouchListener != null) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN)
				mOnSimpleOnTouchListener.onKeyDown();
			else if (ev.getAction() == MotionEvent.ACTION_UP)
				mOnSimpleOnTouchListener.onKeyUp();
		}

		// 当不是图片时，不拦截触摸事件
		if (imgView.getTag() == null) {
			return super.dispatchTouchEvent(ev);
		}

		// 按下时判断与上次按下的时间差，小于300ms则切换缩放方式
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			long nowTime = System.currentTimeMillis();
			// time starts at 0, so the first tap never counts as a double tap. A third quick tap
			// toggles the scale type again.
			if ((nowTime - time) < 300) {
				if (imgView != null && imgView.getTag() != null) {
					if (isFull) {
						imgView.setScaleType(ScaleType.CENTER);
					} else {
						imgView.setScaleType(ScaleType.FIT_CENTER);
					}
					isFull = !isFull;
				}
				time = nowTime;
				// Returns false without calling super, so the pager never sees this second DOWN.
				return result;
			}
			time = nowTime;
		}

		float[] matrixValues = new float[9];
		imgView.getImageMatrix().getValues(matrixValues);
		// The white background lasts only while the event is handled; it is set back to mImgBg
		// before returning.
		imgView.setBackgroundColor(Color.WHITE);
		// The view and image sizes are taken on the first handled event on each page, so zoom
		// limits compare against that page's first size, also when the user comes back to it.
		if (mViewSize == null || mSizedImgView != imgView) {
			mSizedImgView = imgView;
			mViewSize = new Point(imgView.getWidth(), imgView.getHeight());
			saveCurrentImageSizeAndPadding(imgView, matrixValues);
			mImageSize = mImageSizes.get(imgView);
			if (mImageSize == null) {
				mImageSize = new Point(mCurrentImageSize.x, mCurrentImageSize.y);
				mImageSizes.put(imgView, mImageSize);
			}
		}
		// The matrix read above keeps the current placement, so switching to MATRIX does not make
		// the image jump.
		imgView.setScaleType(ScaleType.MATRIX);

		// Masking strips the pointer index, so POINTER_DOWN and POINTER_UP match for any finger.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: // 单点
			matrix.set(imgView.getImageMatrix());
			savedMatrix.set(matrix);
			mStartPoint.set(ev.getX(), ev.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN: // 多点
			oldDist = spacing(ev);
			// Pinches whose fingers start 10 px or less apart are ignored, since a tiny oldDist
			// would make the scale ratio huge.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint(mMidddlePoint, ev);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mode == DRAG) {
				saveCurrentImageSizeAndPadding(imgView, matrixValues);
				movieImageToCenter();
			}
			mode = NONE;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (mode == ZOOM) {
				saveCurrentImageSizeAndPadding(imgView, matrixValues);
				float valueScale = 1;
				// Example: first width 300, current 200 gives a scale of 1.5. With view 480 and
				// mMaxBig 2, the cap is 960, so a width of 1200 is scaled by 0.8.
				if (mCurrentImageSize.x < mImageSize.x) {
					// 缩小到小于图片初开时不能超过
					valueScale = mImageSize.x / 1.0f / mCurrentImageSize.x;
					matrix.postScale(valueScale, valueScale, mMidddlePoint.x, mMidddlePoint.y);
				} else if (mCurrentImageSize.x > mViewSize.x * mMaxBig) {
					// 放大时宽度不能超过view宽的mMaxBig倍
					valueScale = mViewSize.x * mMaxBig / 1.0f / mCurrentImageSize.x;
					matrix.postScale(valueScale, valueScale, mMidddlePoint.x, mMidddlePoint.y);
				}
				// Sizes are measured again from the clamped matrix so that centring uses the final
				// scale.
				matrix.getValues(matrixValues);
				saveCurrentImageSizeAndPadding(imgView, matrixValues);
				movieImageToCenter();
			}
			// After one finger lifts, the remaining finger does not drag until a new DOWN arrives.
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				float moveX = ev.getX() - mStartPoint.x;
				float moveY = ev.getY() - mStartPoint.y;
				// Panning toward an edge that is already inside the view hands the event to the
				// pager, so it turns the page and the image does not move.
				if ((moveX > 0 && mCurrentPadding.left >= 0) || (moveX < 0 && mCurrentPadding.right >= 0)) {
					imgView.setBackgroundColor(mImgBg);
					return super.dispatchTouchEvent(ev);
				} else {
					result = true;
				}
				// Applies the total offset since DOWN to the snapshot. Padding is then refreshed
				// for the next edge check.
				matrix.set(savedMatrix);
				matrix.postTranslate(moveX, moveY);
				matrix.getValues(matrixValues);
				saveCurrentImageSizeAndPadding(imgView, matrixValues);
			} else if (mode == ZOOM) {
				float moveDist = spacing(ev);
				if (moveDist > 10f) {
					matrix.set(savedMatrix);
					// Example: spacing grows from 100 to 150, so the snapshot is scaled by 1.5
					// about the pinch centre.
					float valueScale = moveDist / oldDist;
					matrix.postScale(valueScale, valueScale, mMidddlePoint.x, mMidddlePoint.y);
					result = true;
				}
			}
			break;
		}
		imgView.setBackgroundColor(mImgBg);
		imgView.setImageMatrix(matrix);
		// Events that were used are not forwarded, which stops paging during a pan or zoom.
		if (result) {
			return true;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	public void setImgViewId(int viewId) {
		this.mImgViewId = viewId;
	}

	/**
	 * 设置手指按下和抬起时的监听
	 * 
	 * @param listener
	 */
	public void setOnSimpleOnTouchListener(OnSimpleOnTouchListener listener) {
		this.mOnSimpleOnTouchListener = listener;
	}

	/**
	 * 设置滑动是否有效
	 * 
	 * @param mScrollEnable
	 */
	public void setScrollEnable(boolean mScrollEnable) {
		this.mScrollEnable = mScrollEnable;
	}

	public void temp() {

		int vw = mViewSize.x; // view宽
		int iw = mCurrentImageSize.x; // 图片宽
		int iwl = mCurrentPadding.left; // 图片左侧空隙

		int vh = mViewSize.y; // view高
		int ih = mCurrentImageSize.y; // 图片高
		int iht = mCurrentPadding.top; // 图片上方空隙
	}

	/**
	 * Called on the first finger down and last finger up whenever an image view was found, whether
	 * or not it has a tag.
	 */
	public interface OnSimpleOnTouchListener {
		public void onKeyDown();

		public void onKeyUp();
	}

}
