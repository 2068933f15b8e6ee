/*
 * A row showing a text label and an icon. setViewDetail always sets the text. Types 1 to 4 pick
 * one of four icons, with dark text for types 1 and 3 and red text for types 2 and 4. Any other
 * type keeps the previous icon and colour.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

public class PkPriseItemView extends LinearLayout {
	private ImageView mImageView;
	private TextView text1 ;
	public PkPriseItemView(Context context) {
		super(context);
	}
	/**
	 * Only this constructor inflates the layout and finds the views that setViewDetail writes to.
	 */
	public PkPriseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = inflate(context, R.layout.pk_praise_item, this);
		text1 = (TextView) view.findViewById(R.id.text1);
		mImageView = (ImageView) view.findViewById(R.id.image1);
	}
	public void setViewDetail(String gameString,int type){
		text1.setText(gameString);
		// Example: type 2 gives #c80000 text with the klpk_confirm_hong icon, while type 0 reaches
		// the default branch and only the text changes.
		switch (type) {
		case 1:
			text1.setTextColor(Color.parseColor("#222222"));
			mImageView.setBackgroundResource(R.drawable.klpk_confirm_hei);
			break;
		case 2:
			text1.setTextColor(Color.parseColor("#c80000"));
			mImageView.setBackgroundResource(R.drawable.klpk_confirm_hong);
			break;
		case 3:
			text1.setTextColor(Color.parseColor("#222222"));
			mImageView.setBackgroundResource(R.drawable.klpk_confirm_mei);
			break;
		case 4:
			text1.setTextColor(Color.parseColor("#c80000"));
			mImageView.setBackgroundResource(R.drawable.klpk_confirm_fang);
			break;
		default:
			break;
		}
	}
}
