/*
 * Compound header that reads a left image resource and a title from ViolationTitle styled
 * attributes, inflates violation_detail_top into itself, and applies those values to its children.
 * A handler image starts hidden; its image and visibility, the title text and size, and the left
 * image can be changed later through the setters.
 */
package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 * 顶部控件封装UI
 */
public class ViolationDetailTopView extends LinearLayout {

	/**
	 * 左侧资源图片
	 */
	private int leftImageResId = -1;
	/**
	 * 左侧图片
	 */
	private ImageView leftImage;
	/********************************控件区别其他页面的处理按钮*******************************/
	private ImageView handlerImage;
	/**
	 * 中间文字
	 */
	private TextView titleView;
	/**
	 * 中间文字
	 */
	private String title;
	private Context context;

	public ViolationDetailTopView(Context context) {
		this(context, null);
	}

	public ViolationDetailTopView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		// 获取：View 中各个属性
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.ViolationTitle);
		// Attributes are read by position in the ViolationTitle styleable; -1 stays when no left
		// image is given and is the marker checked below.
		leftImageResId = array.getResourceId(1, leftImageResId);
		title = array.getString(5);
		// The array must be recycled only after the last read from it.
		array.recycle();

		// 获取：布局中的元素
		inflate(context, R.layout.violation_detail_top, this);
		leftImage = (ImageView) findViewById(R.id.image_left);
		handlerImage = (ImageView) findViewById(R.id.image_handler);
		handlerImage.setVisibility(View.GONE);
		titleView = (TextView)findViewById(R.id.com_title);

		// 初始化：各个属性
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} 
		if (-1 != leftImageResId) {
			leftImage.setImageResource(leftImageResId);
		}
	}

	public TextView getTitleTextView() {
		return titleView;
	}

	public void setComTitle(int textId) {
		// The resource is resolved through the context kept by the constructor.
		this.setComTitle(this.context.getString(textId));
	}

	public void setComTitle(String text) {
		titleView.setText(text);
	}

	public void setComTitleSize(int textSize) {
		// TextView treats this plain number as scaled pixels.
		titleView.setTextSize(textSize);
	}
	
	public void setImageHandlerSrc(int res){
		handlerImage.setImageResource(res);
	}
	public void setImageHandlerVisable(int view) {
		// Expects a View visibility constant such as View.VISIBLE or View.GONE.
		handlerImage.setVisibility(view);
	}

	public void setLeftImage(int imageId) {
		leftImage.setImageResource(imageId);
	}
}
