/*
 * Menu screen with entries for advice, about, and a remind-me-to-get-off shortcut, each opened
 * through ProxyActivity.getRemoteActivity. Header setup, view lookup and listener binding happen
 * in onResume rather than onCreate. They therefore rerun each time the screen returns to the
 * front, and the remind row's visibility follows the current contents of SmartBusRemindDatabase.
 * The remind entry, reached from the row or its icon, launches SmartBusGetOnActivity with the
 * first stored reminder.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.SmartBusAboutUsActivity;
import com.cmcc.wificity.busplusnew.SmartBusGetOnActivity;
import com.cmcc.wificity.busplusnew.SmartBusUserAdviceActivity;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class MoreActivity extends BaseFragmentActivity implements View.OnClickListener {
	
	private RelativeLayout remindLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout adviceLayout;
	private ImageView moreIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The shared top header is reused: the arrow and right button are hidden, the title is
		// shown, and the back image closes the screen through MoreActivityCloseListener.
		findViewById(R.id.newsmartbus_tophead_arrow).setVisibility(View.GONE);
		findViewById(R.id.newsmartbus_tophead_title).setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.newsmartbus_tophead_title);
		title.setText("更多");
		findViewById(R.id.newsmartbus_tophead_rightbtn).setVisibility(View.GONE);
		ImageView backView = (ImageView) findViewById(R.id.newsmartbus_tophead_backbtn);
		backView.setOnClickListener(new MoreActivityCloseListener(this));
		remindLayout = (RelativeLayout) findViewById(R.id.more_remind);
		aboutLayout = (RelativeLayout) findViewById(R.id.more_about);
		adviceLayout = (RelativeLayout) findViewById(R.id.more_advice);
		remindLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		adviceLayout.setOnClickListener(this);
		
		moreIcon = (ImageView) findViewById(R.id.more_remind_icon);
		moreIcon.setOnClickListener(this);
		
		//控制提醒我下车按钮是否显示
		if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0) {
			remindLayout.setVisibility(View.VISIBLE);
		} else {
			remindLayout.setVisibility(View.GONE);
		}

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_advice:  //意见反馈
			Intent adviceIntent = new Intent();
			adviceIntent.setClass(getActivity(), SmartBusUserAdviceActivity.class);
			ProxyActivity.getRemoteActivity(getActivity()).startActivity(adviceIntent);
			break;

		case R.id.more_about:  //关于
			Intent aboutIntent = new Intent();
			aboutIntent.setClass(getActivity(), SmartBusAboutUsActivity.class);
			ProxyActivity.getRemoteActivity(getActivity()).startActivity(aboutIntent);
			break;
			
		// The icon and the row share one branch.
		case R.id.more_remind_icon:
		case R.id.more_remind:  //提醒我下车
			// Checked again at click time, so get(0) is reached only when a reminder exists; with
			// none stored the click does nothing.
			if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0) {
				SmartBusRemindBean defaultBean = SmartBusRemindDatabase
						.getInstance(getApplicationContext()).getAllRemind().get(0);
				Intent remIntent = new Intent(getApplicationContext(),
						SmartBusGetOnActivity.class);
				// FBackSign, line number, device ID and station name come from the first reminder
				// record. LNodeId comes from the busRemindLNodeId setting instead, or an empty
				// string when unset.
				remIntent.putExtra("FBackSign", defaultBean.getFback());
				remIntent.putExtra("lineNumber", defaultBean.getLineNumber());
				remIntent.putExtra("DeviceID", defaultBean.getDeviceID());
				remIntent.putExtra("stationName", defaultBean.getStationName());
				remIntent.putExtra("LNodeId", BusPreferenceUtils.getInstance(this).getSettingStr("busRemindLNodeId", ""));
				ProxyActivity.getRemoteActivity(getActivity()).startActivity(remIntent);
			}
			break;
			
		default:
			break;
		}
	}

}
