/*
 * Shows a source image cut to the shape of a mask image. The constructor reads both drawable ids
 * from the view's MaskImage styled attributes; whenever a source arrives, as a resource id or a
 * Bitmap, drawImage stretches it to the mask's size, keeps only the pixels where the mask is
 * opaque, and sets the result as this view's bitmap. The mask is decoded from its resource again
 * on every draw.
 */
package com.obvalin.universitycommunity.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.R;

public class MaskImage extends ImageView {

	RuntimeException mException;

	private TypedArray typedArray;

	/**
	 * 源图片ID
	 */
	int mImageSource = 0;
	/**
	 * 蒙板图片ID
	 */
	int mMaskSource = 0;

	/**
	 * 源图片
	 */
	private Bitmap original;

	public MaskImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.MaskImage, 0, 0);

		mImageSource = typedArray.getResourceId(0, 0);
		mMaskSource = typedArray.getResourceId(1, 0);
		// Attribute 0 is the source and 1 the mask; a missing mask (id 0) throws
		// IllegalArgumentException, but only after the TypedArray is recycled, while a missing
		// source just leaves the view empty until a setter is called.
		if (mMaskSource == 0) {
			mException = new IllegalArgumentException(typedArray.getPositionDescription()
					+ ": The content attribute is required and must refer "
					+ "to a valid image.");
		}
		typedArray.recycle();

		if (mException != null) {
			throw mException;
		} else if (mImageSource != 0) {
			setSourceImageResource(mImageSource);
		}

	}

	/**
	 * 绘制图片
	 * 
	 * @param sourceBitmap
	 *            源图片
	 */
	public void drawImage(Bitmap sourceBitmap) {
		// 获取蒙板图片
		Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(),
				mMaskSource);
		int maskWidth = maskBitmap.getWidth();
		int maskHeight = maskBitmap.getHeight();

		// 获取源图片的尺寸
		int originalW = sourceBitmap.getWidth();
		int originalH = sourceBitmap.getHeight();
		System.out.println("originalW" + originalW);
		System.out.println("originalH" + originalH);
		// 获取缩放比例
		float sx = (float) maskWidth / originalW;
		float sy = (float) maskHeight / originalH;
		System.out.println("mW" + maskWidth);
		System.out.println("mH" + maskHeight);
		// 创建一个Matrix对象，并设置好比例因子
		Matrix matrix = new Matrix();
		System.out.println("ScaleX" + sx + "Scaley" + sy);
		matrix.postScale(sx, sy);
		// 将源图片缩放到蒙板大小
		Bitmap tmpBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, originalW,
				originalH, matrix, true);
		// 创建新图
		Bitmap result = Bitmap.createBitmap(maskBitmap.getWidth(),
				maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// 绘图变量
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 使用DST_IN，只保留蒙板不透明区域内的源图片
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// 画源图片
		canvas.drawBitmap(tmpBitmap, 0, 0, null);
		// With DST_IN the mask's alpha multiplies the source already drawn, so source pixels under
		// transparent mask areas vanish; drawing the source first is what makes it the
		// destination.
		canvas.drawBitmap(maskBitmap, 0, 0, paint);
		paint.setXfermode(null);

		this.setImageBitmap(result);
		this.setScaleType(ScaleType.FIT_XY);
		invalidate();

	}

	public void setSourceBitmap(Bitmap sourceBitmap) {
		System.out.println("" + "MaskImage:+" + "" + "修改底部图片");
		drawImage(sourceBitmap);
	}

	public void setSourceImageResource(int resId) {
		System.out.println("" + "MaskImage:+" + "" + "修改底部图片");
		Bitmap images = BitmapFactory.decodeResource(this.getResources(), resId);
		drawImage(images);
	}

}
