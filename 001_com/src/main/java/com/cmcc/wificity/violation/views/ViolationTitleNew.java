/*
 * A title bar inflated from a layout. The constructor reads ViolationTitle attributes, then shows
 * or hides the plain left and right buttons, sets their texts and backgrounds, and puts a default
 * click handler on the left one. The same bar holds a radio group of two radio buttons and a
 * refresh image, which callers label, show, hide and listen to through the setters.
 */
package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class ViolationTitleNew extends LinearLayout{
	private Context context;
	private boolean showLeftButton ;
	private int leftBackgroundRes;
	private int rightBackgroundRes;
	private String titleText;
	private String leftText;
	private String rightText;
	private boolean showRightButton;
	private RadioButton leftButton;

	private RadioButton rightButton;

	private Button leftBtn;

	private Button rightBtn;

	private boolean leftClickEnabled;
	private  int  titleHeight = 40;
	private int titleIconRes;
	private int textColor = 0xFF000000;
	private TextView titleView;
	private RadioGroup radioGroup;
	private ImageView refreshImage;
	public ViolationTitleNew(Context context){
		this(context, null);
	}
	/**
	 * Attributes are read by numeric index into the ViolationTitle styleable array, so each index
	 * must match the attribute's position in that declaration or the wrong values are read.
	 * Defaults are: left button shown and clickable, right button hidden, no backgrounds.
	 */
	public ViolationTitleNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ViolationTitle);
		showRightButton = typedArray.getBoolean(4, false);
		showLeftButton = typedArray.getBoolean(3, true);
		leftClickEnabled = typedArray.getBoolean(0, true);
		this.rightBackgroundRes = typedArray.getResourceId(2, -1);
		this.leftBackgroundRes = typedArray.getResourceId(1, -1);
		this.titleIconRes = typedArray.getResourceId(10, -1);
		this.titleText = typedArray.getString(5);
		this.rightText = typedArray.getString(6);
		this.leftText = typedArray.getString(7);
		// getDimension returns pixels, and the default of 40 is taken as pixels, not dp.
		this.titleHeight = (int) typedArray.getDimension(9, 40);
		this.textColor = typedArray.getColor(8, textColor);
		// recycle hands the array back for reuse, so no read may follow it.
		typedArray.recycle();
		inflate(context, R.layout.violation_top_title_new, this);

		leftBtn = (Button) this.findViewById(R.id.com_left);
		rightBtn = (Button) this.findViewById(R.id.com_right);
		radioGroup=(RadioGroup)this.findViewById(R.id.top_lin);
			leftButton=(RadioButton)this.findViewById(R.id.violation_top_left);
			rightButton=(RadioButton)this.findViewById(R.id.violation_top_right);
		titleView = (TextView) this.findViewById(R.id.com_title);
		refreshImage = (ImageView) this.findViewById(R.id.violation_btn_refresh_anim);
		if (showLeftButton) {
			leftBtn.setVisibility(View.VISIBLE);
		} else {
			leftBtn.setVisibility(View.GONE);
		}
		if (showRightButton) {
			rightBtn.setVisibility(View.VISIBLE);
		} else {
			rightBtn.setVisibility(View.GONE);
		}

		// Empty or missing attribute texts leave whatever text the layout gives these views.
		if (!TextUtils.isEmpty(rightText)) {
			rightBtn.setText(rightText);
		}
		if (!TextUtils.isEmpty(leftText)) {
			leftBtn.setText(leftText);
		}
		if (!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
		}
		// getResourceId returns the -1 default when the attribute is absent, which leaves the
		// layout's background in place.
		if (-1 != leftBackgroundRes) {
			leftBtn.setBackgroundResource(leftBackgroundRes);
		}
		if (-1 != rightBackgroundRes) {
			rightBtn.setBackgroundResource(rightBackgroundRes);
		}
		// The default handler is built from this view and its context; setOnLeftListener replaces
		// it later.
		if (leftClickEnabled) {
			leftBtn.setOnClickListener(new TitleNewBackClickListener(this, context));
		}
	}

	/**
	 * 获取顶部标题文字
	 */
	private TextView getComTitleText() {
		return titleView;
	}

	
	/**
	 * Labels the two radio buttons, not the plain left and right buttons.
	 */
	public final void setTopTexts(String leftText,String rightText){
		leftButton.setText(leftText);
		rightButton.setText(rightText);
	}
	public  RadioButton getLeftButton() {
		return leftButton;
	}
	public  Button getRightBtn() {
		return rightBtn;
	}
	public  RadioButton getRightButton() {
		return rightButton;
	}
	/**
	 * Only swaps the reference and does not add the button to the layout; later setTopTexts and
	 * setTopButtonVisable act on the new button.
	 */
	public  void setLeftButton(RadioButton leftButton) {
		this.leftButton = leftButton;
	}

	/**
	 * 设置左边按钮背景
	 */
	public void setLeftImage(int resId) {
		leftBtn.setBackgroundResource(resId);
	}

	/**
	 * 设置左边按钮文字
	 */
	public void setLeftText(int resId) {
		// Resolves the string resource and delegates to the String overload.
		setLeftText(context.getString(resId));
	}

	/**
	 * 设置左边按钮文字
	 */
	public void setLeftText(String resId) {
		leftBtn.setText(resId);
	}

	/**
	 * 设置左边按钮显示/隐藏
	 */
	public void setLeftVisable(int resId) {
		// Takes a View visibility constant such as View.GONE, not a resource id.
		leftBtn.setVisibility(resId);
	}

	/**
	 * 设置左边按钮事件
	 */
	public void setOnLeftListener(View.OnClickListener listener) {
		leftBtn.setOnClickListener(listener);
	}

	/**
	 * 设置右边按钮事件
	 */
	public void setOnRightListener(View.OnClickListener listener) {
		rightBtn.setOnClickListener(listener);
	}

	public ImageView getRefreshImage() {
		return refreshImage;
	}

	public void setRefreshImageVisiable(int visibility) {
		// Takes a View visibility constant such as View.VISIBLE or View.GONE.
		refreshImage.setVisibility(visibility);
	}

	public void setOnRefreshImageListener(View.OnClickListener listener) {
		refreshImage.setOnClickListener(listener);
	}

	/**
	 * The listener receives the checked radio button's id each time a radio button is picked.
	 */
	public void setRadioGroupListener(RadioGroup.OnCheckedChangeListener listener){
		radioGroup.setOnCheckedChangeListener(listener);
	}

	public void setRightButton(RadioButton rightButton) {
		this.rightButton = rightButton;
	}

	/**
	 * 设置右边按钮背景
	 */
	public void setRightImage(int resId) {
		rightBtn.setBackgroundResource(resId);
	}

	/**
	 * 设置右边按钮文字
	 */
	public void setRightText(int resId) {
		setRightText(context.getString(resId));
	}

	/**
	 * 设置右边按钮文字
	 */
	public void setRightText(String resId) {
		rightBtn.setText(resId);
	}

	/**
	 * 设置右边按钮显示/隐藏
	 */
	public void setRightVisable(int resId) {
		rightBtn.setVisibility(resId);
	}
	/**
	 * Shows or hides both radio buttons and their group together, using a View visibility
	 * constant.
	 */
	public void setTopButtonVisable(int resId){
		leftButton.setVisibility(resId);
		rightButton.setVisibility(resId);
		radioGroup.setVisibility(resId);
	}
	/**
	 * 设置标题文字
	 */
	public void setTopText(String resId) {
		// Only the empty string hides the title; a null text keeps it visible, and TextView shows
		// null as empty text.
		if("".equals(resId) && resId.length()<=0){
			titleView.setVisibility(View.GONE);
		}else{
			titleView.setVisibility(View.VISIBLE);	
			titleView.setText(resId);
		}
		
	}
	
	
}
