/*
 * Row of a label and a checkbox inflated from bus_station_pull_error_checkbox; the label shows the
 * value given to the code-side constructor.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;

public class ErrorCheckboxView extends LinearLayout {
	
	private Context mContext;
	
	private TextView tv;
	private CheckBox cb;
	
	private String value;

	public ErrorCheckboxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public ErrorCheckboxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 init(context);
	}
	
	public ErrorCheckboxView(Context context, String conent) {
		super(context);
		// Set before init so the label can show it; the XML constructors leave it null.
		this.value = conent;
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		inflate(mContext, R.layout.bus_station_pull_error_checkbox, this);
		tv = (TextView)findViewById(R.id.bus_station_pull_error_val1);
		cb = (CheckBox)findViewById(R.id.bus_station_pull_error_val2);
		tv.setText(value);
	}
	
	/**
	 * Reads the checkbox state at call time; getValue returns the label string unchanged.
	 */
	public boolean getCheck() {
		return cb.isChecked();
	}
	
	public String getValue() {
		return value;
	}

}
