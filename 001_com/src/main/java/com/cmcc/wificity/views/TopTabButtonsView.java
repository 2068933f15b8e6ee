/*
 * A three-button tab bar: initTabVIew gives each button a title and an intent, and marks the
 * chosen one selected and unclickable. A click on another button starts that button's intent and
 * finishes the hosting activity. initTabVIew must run before any click, since it fills the buttons
 * and their listeners.
 */
package com.cmcc.wificity.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cylalix.wicity.core.manager.ThemeManager;

public class TopTabButtonsView extends LinearLayout implements View.OnClickListener{

	private Button []buttons = new Button[3];
	View view ;
	/**
	 * Replaced by the caller's arrays in initTabVIew; both need at least three entries.
	 */
	private Intent [] intents = new Intent[3];
	private String[]titles = new String[3];
	private ThemeManager themeManager;
	
	public TopTabButtonsView(Context context) {
		this(context, null);
	}
	
	public TopTabButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.black_top_bar, this);
	}
	/**
	 * 初始化buttons的点击事件，并将第i个button的点击事件设置为null
	 * @param i 点击了第i个button
	 * @param intents 传递来的intents,是将要跳转的activity
	 * @param titles 传递来的titles，用于显示给用户看的button的内容
	 */
	public void initTabVIew(int i, Intent [] intents, String []titles){
		this.intents = intents;
		this.titles = titles;
		themeManager = ThemeManager.getInstance();
		for(int j = 0; j < 3; j++){
			buttons[j] = (Button) findViewById(themeManager.getViewIdByName("button"+(j+1)));
			buttons[j].setOnClickListener(this);
			buttons[j].setText(titles[j]);
		}
		// i must be 0 to 2; removing its listener stops clicks on the current tab from starting an
		// activity.
		buttons[i].setBackgroundResource(R.drawable.vpi__tab_selected);
		buttons[i].setOnClickListener(null);
	}
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch(v.getId()){
		case R.id.button1:
			intent = intents[0];
			break;
		case R.id.button2:
			intent = intents[1];
			break;
		case R.id.button3:
			intent = intents[2];
			break;
		}
		getContext().startActivity(intent);
		((Activity)(getContext())).finish();
	}
}
