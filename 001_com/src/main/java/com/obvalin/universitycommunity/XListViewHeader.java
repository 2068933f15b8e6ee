/*
 * Pull-to-refresh header for the list. It wraps an inflated layout whose height is set through
 * setVisiableHeight, and shows an arrow, a hint and a progress bar for states 0, 1 and 2. setState
 * swaps the arrow and spinner and runs the rotate animation that fits the move from the old state
 * to the new one.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout container;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;

	/**
	 * State starts at 0, so a first setState(0) does nothing.
	 */
	private int state = 0;

	private Animation rotateUpAnim;
	private Animation rotateDownAnim;

	private final int ROTATE_DURATION = 180;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		setGravity(Gravity.BOTTOM);
		
		// The inner layout starts at height 0, so the header stays hidden until setVisiableHeight
		// grows it. BOTTOM gravity keeps the content pinned to the bottom edge as it grows.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		LayoutInflater inflater = LayoutInflater.from(context);
		container = (LinearLayout) inflater.inflate(R.layout.xlistview_header, null);
		addView(container, lp);

	
		arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		
		// Both rotations pivot on the arrow's centre and keep their end pose, so the arrow stays
		// flipped between states.
		rotateUpAnim = new RotateAnimation(0.0f, -180.0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnim.setDuration(ROTATE_DURATION);
		rotateUpAnim.setFillAfter(true);
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnim.setDuration(ROTATE_DURATION);
		rotateDownAnim.setFillAfter(true);
	}

	public int getVisiableHeight() {
		return container.getHeight();
	}

	public void setState(int state) {
		// A call with the current state is ignored, so animations never restart for it.
		if (state == this.state) return;
		
		if (state == 2) {
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(state){
		case 0: 
			// Going to 0 from 1 rotates the arrow back down; going from 2 only clears it, because
			// the arrow was hidden.
			if (this.state == 1) {
				arrowView.startAnimation(rotateDownAnim);
			}
			if (this.state == 2) {
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.xlistview_header_hint_normal);

			break;
		case 1: 
			if (this.state != 1) {
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUpAnim);
				hintView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		// State 2 sets its hint and falls through to default, which only breaks.
		case 2: 
			hintView.setText(R.string.xlistview_header_hint_loading);
		default:
			break;
		}
		
		this.state = state;
	}
	
	public void setVisiableHeight(int height) {
		// Negative heights are clamped to 0; for example, -15 collapses the header fully.
		if (height < 0) height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}
	
}
