package com.zentezo.xxt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of the school-messaging screens: back, title, and a right button; both buttons
 * report to the screen's BtnOnclickExcutor.
 */
public class ActionBarView extends LinearLayout implements View.OnClickListener {

	/** What a screen does on the bar's two buttons. */
	public interface BtnOnclickExcutor {
		void onBackClick();

		void onRightClick();
	}

	private final Button backButton;
	private final TextView titleView;
	private final Button rightButton;
	private BtnOnclickExcutor excutor;

	public ActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		backButton = new Button(context);
		backButton.setText("返回");
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		rightButton = new Button(context);
		addView(backButton);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(rightButton);
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public void setBtnRightText(int resId) {
		rightButton.setText(resId);
	}

	public void hideRightButton() {
		rightButton.setVisibility(View.GONE);
	}

	public void setBtnExcutor(BtnOnclickExcutor excutor) {
		this.excutor = excutor;
	}

	@Override
	public void onClick(View v) {
		if (excutor == null) {
			return;
		}
		if (v == backButton) {
			excutor.onBackClick();
		} else {
			excutor.onRightClick();
		}
	}
}
