/*
 * Title bar compound view that reads visibility flags, texts and background resources from
 * ViolationTitle styled attributes, inflates violation_title into itself and applies them to a
 * left button, a right button and a centre title. By default the left button shows and gets a
 * TitleBackClickListener, while the right button stays hidden. Setters later replace texts,
 * backgrounds, visibility and click listeners. The window right button and window title text share
 * one visibility setter.
 */
package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 * 顶部控件封装UI
 */
public class ViolationTitle extends LinearLayout {

	/**
	 * 左侧资源图片
	 */
	private int leftBgResId = -1;
	/**
	 * 右侧资源图片
	 */
	private int rightBgResId = -1;
	/**
	 * 右侧资源文字
	 */
	private String rightText;
	/**
	 * 左侧文字
	 */
	private String leftText;
	/**
	 * 中间文字
	 */
	private String title;
	/**
	 * 左按钮是否响应后退
	 */
	private boolean leftClickable;
	/**
	 * 是否显示左按钮
	 */
	private boolean showLeft;
	/**
	 * 是否显示右按钮
	 */
	private boolean showRight;
	private int extraResId = -1;

	private int titleHeight = 40;
	private int titleColor = Color.BLACK;
	/**
	 * 左边按钮View
	 */
	private Button leftButton;
	/**
	 * 右边按钮View
	 */
	private Button rightButton;
	/**
	 * 右边按钮View
	 */
	private Button windowRightButton;
	/**
	 * 窗口中间文字View
	 */
	private TextView titleView;
	/**
	 * 窗口右边文字View
	 */
	private TextView windowTitleRight;
	private Context context;

	public ViolationTitle(Context context) {
		this(context, null);
	}

	public ViolationTitle(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		// 获取：View 中各个属性
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.ViolationTitle);
		// Defaults when an attribute is absent: right button hidden, left button shown, left
		// button handles back clicks.
		showRight = array.getBoolean(4, false);
		showLeft = array.getBoolean(3, true);
		leftClickable = array.getBoolean(0, true);
		rightBgResId = array.getResourceId(2, rightBgResId);
		leftBgResId = array.getResourceId(1, leftBgResId);
		extraResId = array.getResourceId(10, extraResId);
		title = array.getString(5);
		rightText = array.getString(6);
		leftText = array.getString(7);
		titleHeight = (int) array.getDimension(9, titleHeight);
		titleColor = array.getColor(8, titleColor);
		array.recycle();

		// 获取：ViolationTitle.xml 布局中的元素
		inflate(context, R.layout.violation_title, this);
		leftButton = (Button) findViewById(R.id.com_left);
		rightButton = (Button) findViewById(R.id.com_right);
		titleView = (TextView) findViewById(R.id.com_title);
		windowRightButton = (Button) findViewById(R.id.window_right_button);
		windowTitleRight = (TextView) findViewById(R.id.window_title_right);

		// 初始化：各个属性
		if (showLeft)
			leftButton.setVisibility(View.VISIBLE);
		else
			leftButton.setVisibility(View.GONE);
		if (showRight)
			rightButton.setVisibility(View.VISIBLE);
		else
			rightButton.setVisibility(View.GONE);
		// Empty or missing strings keep the layout's own texts.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		if (!TextUtils.isEmpty(rightText)) {
			rightButton.setText(rightText);
		}
		if (!TextUtils.isEmpty(leftText)) {
			leftButton.setText(leftText);
		}
		// -1 means no background attribute was given, so the layout's background stays.
		if (-1 != leftBgResId){
			leftButton.setBackgroundResource(leftBgResId);//设置左侧按钮背景
		}
		
		if (-1 != rightBgResId){
			rightButton.setBackgroundResource(rightBgResId);//设置右侧按钮背景
		}
			
		// With leftClickable false the left button gets no listener from this constructor.
		if (leftClickable)
			leftButton.setOnClickListener(new TitleBackClickListener(this, context));

	}

	public Button getRightBtn() {
		return rightButton;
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

	public void setLeftImage(int leftResourceID) {
		leftButton.setBackgroundResource(leftResourceID);
	}

	public void setLeftText(int textId) {
		this.setLeftText(this.context.getString(textId));
	}

	public void setLeftText(String text) {
		leftButton.setText(text);
	}

	public void setLeftVisable(int view) {
		// Expects a View visibility constant such as View.VISIBLE or View.GONE.
		leftButton.setVisibility(view);
	}

	/**
	 * setting listener
	 * 
	 * @param listener
	 */
	public void setOnLeftListener(OnClickListener listener) {
		// A button holds one click listener, so this replaces the back listener set in the
		// constructor.
		leftButton.setOnClickListener(listener);
	}

	public void setOnRightListener(OnClickListener listener) {
		rightButton.setOnClickListener(listener);
	}
	public void setOnwinRightListener(OnClickListener listener) {
		windowRightButton.setOnClickListener(listener);
	}

	public void setRightImage(int rightResourceID) {
		rightButton.setBackgroundResource(rightResourceID);
	}

	public void setRightText(int textId) {
		this.setRightText(this.context.getString(textId));
	}

	public void setRightText(String text) {
		rightButton.setText(text);
	}

	public void setRightVisable(int view) {
		rightButton.setVisibility(view);
	}
	/**
	 * windows是否显示右边的按钮
	 * @param view
	 */
	public void setWindowRightVisable(int view) {
		// The window button and the window title text always get the same visibility.
		windowRightButton.setVisibility(view);
		windowTitleRight.setVisibility(view);
	}
}
