/*
 * Map overlay label that inflates bustime_map_overlay and shows the text passed to its code-side
 * constructor.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;

public class BusTimeMapOverlayView extends LinearLayout {
	
	private Context mContext;
	
	private TextView tv_content;
	
	private String content;

	public BusTimeMapOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public BusTimeMapOverlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 init(context);
	}
	
	public BusTimeMapOverlayView(Context context, String conent) {
		super(context);
		// Stored before init, which copies it into the text view; the XML constructors pass no
		// text.
		this.content = conent;
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		inflate(mContext, R.layout.bustime_map_overlay, this);
		tv_content = (TextView)findViewById(R.id.bus_time_map_onoverlay_tv);
		tv_content.setText(content);
	}
	
	/**
	 * Hides only the text; the container stays in the layout.
	 */
	public void hidePop() {
		tv_content.setVisibility(GONE);
	}

}
