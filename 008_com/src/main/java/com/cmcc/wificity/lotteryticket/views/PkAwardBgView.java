/*
 * Shows an award card that can spin into its final look. setAnim records a type and a text. With a
 * zero delay it sets the plain background at once; otherwise it posts a rotation. Near the end of
 * the rotation the background and text colour change to match the type. Types 1 to 4 each pick a
 * background and a dark or red text colour, and type 0 hides the text. setAnim needs the views
 * inflated by the two-argument constructor.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.plus.core.views.RotateAnimation;

public class PkAwardBgView extends LinearLayout {
	private int type = 0;
	RotateAnimation rotation = null;
	private LinearLayout mView;
	private TextView mTextView;
	private String textString;
	private boolean enableRefresh;
	private int delayTime = 500;

	public PkAwardBgView(Context context) {
		super(context);
	}

	public PkAwardBgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = inflate(context, R.layout.pk_open_layout, this);
		mView = (LinearLayout) view.findViewById(R.id.pk_award_lin);
		mTextView = (TextView) view.findViewById(R.id.pk_award_text);
	}
	
	public void setAnim(int type, String text, long delaytime) {
		this.type = type;
		this.textString = text;
		// A zero delay always shows the type-0 look, whatever type was passed, and the text is not
		// set.
		if(delaytime == 0){
			mTextView.setVisibility(View.GONE);
			mView.setBackgroundResource(R.drawable.pk_award_bg);
		}else{
			mView.postDelayed(new SwapViews(), delaytime);
		}
	}

	private final class SwapViews implements Runnable {

		public void run() {
			// The centre is measured when the posted runnable runs, so it uses the view's laid-out
			// size rather than the size at setAnim time.
			final float centerX = mView.getWidth() / 2.0f;
			final float centerY = mView.getHeight() / 2.0f;
			RotateAnimation rotation = new RotateAnimation(720, 0, centerX, centerY, 310.0f, false);
			rotation.setDuration(1000);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());

			rotation.setInterpolatedTimeListener(new RotateAnimation.InterpolatedTimeListener() {
				public void interpolatedTime(float interpolatedTime) {
					setinterpolatedTime(interpolatedTime);
				}
			});
			mView.startAnimation(rotation);
		}
	}

	private void setinterpolatedTime(float interpolatedTime) {
		// This runs on each animation frame. The swap first happens once the interpolated time
		// passes 0.9 and repeats on later frames. A type outside 0 to 4, such as 5, matches no
		// case, so only the text is set.
		if (interpolatedTime > 0.9f) {
			switch (type) {
			case 0:
				mTextView.setVisibility(View.GONE);
				mView.setBackgroundResource(R.drawable.pk_award_bg);
				break;
			case 1:
				mTextView.setVisibility(View.VISIBLE);
				mTextView.setTextColor(Color.parseColor("#222222"));
				mView.setBackgroundResource(R.drawable.pk_award_hei);
				break;
			case 2:
				mTextView.setVisibility(View.VISIBLE);
				mTextView.setTextColor(Color.parseColor("#c80000"));
				mView.setBackgroundResource(R.drawable.pk_award_hong);
				break;
			case 3:
				mTextView.setVisibility(View.VISIBLE);
				mTextView.setTextColor(Color.parseColor("#222222"));
				mView.setBackgroundResource(R.drawable.pk_award_mei);
				break;
			case 4:
				mTextView.setVisibility(View.VISIBLE);
				mTextView.setTextColor(Color.parseColor("#c80000"));
				mView.setBackgroundResource(R.drawable.pk_award_fang);
				break;
			}
			mTextView.setText(textString);
		}
	}

}
