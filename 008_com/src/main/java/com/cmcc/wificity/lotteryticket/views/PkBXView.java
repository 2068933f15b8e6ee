/*
 * An option tile with an image, a title and a prize line built from HTML. setView fills the tile.
 * setTop gives the selected look: content at the top, a selected background and a visible tip
 * icon. setBottm restores the centred, plain look. Clicks on the inner layout go to the
 * PKonClickListener, when one is set.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cylalix.wicity.core.StringUtil;

@SuppressLint("ResourceAsColor")
public class PkBXView extends LinearLayout {
	private ImageView mImageView;
	private LinearLayout mLayout;
	private TextView text1 ;
	private TextView text2 ;
	private PKonClickListener mpKonClickListener ;
	private LinearLayout layoutoutter ;
	private ImageView cm_tip ;
	public  PKonClickListener getMpKonClickListener() {
		return mpKonClickListener;
	}
	public void setMpKonClickListener(PKonClickListener mpKonClickListener) {
		this.mpKonClickListener = mpKonClickListener;
	}
	public PkBXView(Context context) {
		super(context);
	}
	public PkBXView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout is inflated into this view. setView, setTop and setBottm need the views found
		// here, so the tile must be built with the two-argument constructor.
		View view = inflate(context, R.layout.pk_baoxuan_item, this);
		mLayout = (LinearLayout) view.findViewById(R.id.layout);
		layoutoutter = (LinearLayout) view.findViewById(R.id.layoutoutter);
		text1 = (TextView) view.findViewById(R.id.text1);
		text2 = (TextView) view.findViewById(R.id.text2);
		mImageView = (ImageView) view.findViewById(R.id.image);
		cm_tip = (ImageView) view.findViewById(R.id.cm_tip);
		
		mLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clicks with no listener set are ignored.
				if(mpKonClickListener != null){
					mpKonClickListener.pkOnItemClick();
				}
			}
		});
	}
	
	public void setView(int img,String str,int mon){
		// Example: setView(img, "x", 5) sets "x" as the title. The prize line becomes "奖金 " in
		// #222222 followed by "5元" in #c80000, joined by "%s%s" and parsed by Html.fromHtml.
		String fucaiString = "%s%s";
		mImageView.setBackgroundResource(img);
		text1.setText(str);
		text2.setText(Html.fromHtml(String.format(fucaiString,
				setBlackAndColor("奖金 "), setFontAndColor(mon + "元"))));
	}
	
	public void setTop(){
		mLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		layoutoutter.setBackgroundResource(R.drawable.pk_bx_select_bg);
		cm_tip.setVisibility(View.VISIBLE);
	};
	
	
	public void setBottm(){
		mLayout.setGravity(Gravity.CENTER);
		layoutoutter.setBackgroundResource(R.drawable.pk_bx_bg);
		cm_tip.setVisibility(View.GONE);
	};
	
	
	/**
	 * Null or blank input gives an empty string instead of empty font tags. mon + "元" is never
	 * blank, so the red part always appears.
	 */
	private String setFontAndColor(String str) {
		return StringUtil.isNullOrWhitespaces(str) ? "" : "<font color='#c80000'>"
				+ str + "</font>";
	}
	
	private String setBlackAndColor(String str) {
		return StringUtil.isNullOrWhitespaces(str) ? "" : "<font color='#222222'>"
				+ str + "</font>";
	}
	public interface PKonClickListener{
		void pkOnItemClick();
	}
}
