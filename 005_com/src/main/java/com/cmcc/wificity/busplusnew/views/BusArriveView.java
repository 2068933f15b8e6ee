/*
 * Bus-arrival notice row that inflates bus_arrive_row into itself and fills the licence text and
 * arrow from constructor arguments.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;

// 到站通知view
public class BusArriveView extends LinearLayout {
	
	private Context mContext;
	
	private ImageView bus_arrive_arrow;
	private TextView bus_arrive_licence;
	private TextView bus_arrive_geton;
	
	private Boolean showArrow;
	private String busnum;

	public BusArriveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public BusArriveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 init(context);
	}
	
	/**
	 * showArrow and busnum must be stored before init reads them. The XML constructors leave both
	 * null, so no licence number is set and the arrow keeps its layout visibility.
	 */
	public BusArriveView(Context context, Boolean showArrow, String busnum) {
		super(context);
		this.showArrow = showArrow;
		this.busnum = busnum;
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		inflate(mContext, R.layout.bus_arrive_row, this);
		bus_arrive_arrow = (ImageView)findViewById(R.id.bus_arrive_arrow);
		bus_arrive_licence = (TextView)findViewById(R.id.bus_arrive_licence);
		bus_arrive_geton = (TextView)findViewById(R.id.bus_arrive_geton);
		bus_arrive_licence.setText(busnum);
		// Null and false both leave the arrow as the layout defines it.
		if(showArrow != null && showArrow) {
			bus_arrive_arrow.setVisibility(VISIBLE);
		}
	}
	
	public View getGetonView() {
		return bus_arrive_geton;
	}

}
