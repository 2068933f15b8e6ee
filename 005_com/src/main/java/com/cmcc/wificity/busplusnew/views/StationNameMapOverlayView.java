/*
 * A LinearLayout that inflates a popup layout holding a single TextView and shows a string in it.
 * hidePop hides that text. Only the constructor that takes a String sets content, so views built
 * from XML show empty text.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;

public class StationNameMapOverlayView extends LinearLayout {
	private Context mContext;
	private TextView tv_content;
	private String content;
	
	public StationNameMapOverlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public StationNameMapOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public StationNameMapOverlayView(Context context, String content) {
		super(context);
		// Content must be set before init, because init copies it into the TextView.
		this.content = content;
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		
		View.inflate(mContext, R.layout.common_single_pop, this);
		
		tv_content = (TextView)findViewById(R.id.tv_show);
		
		tv_content.setText(this.content);
	}
	
	public void hidePop(){
		// GONE removes the text from the layout; the rest of this view stays visible.
		tv_content.setVisibility(View.GONE);
	}
}
