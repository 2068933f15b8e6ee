/*
 * Confirmation dialog asking whether the user has boarded a bus. onCreate copies six intent
 * extras, and initData shows the line number with its terminal station and the plate number. OK
 * forwards the line, FBackSign, DeviceID and station name to SmartBusGetOnActivity and closes the
 * dialog; Cancel just closes it.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class SmartBusGetonDialogActivity extends BaseFragmentActivity {
	// 组件
	private Button smart_bus_getonbus_ok;
	private Button smart_bus_getonbus_cancel;
	private TextView smart_bus_getonbus_content;
	private TextView smart_bus_getonbus_content2;
	String lineNum;
	String FBackSign;
	String DeviceID;
	String stationName;
	private String endStation;
	private String busnum;

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_bus_getonbus);
		// Read under the key "lineNumber", which is also the key used when forwarding below.
		lineNum = getIntent().getStringExtra("lineNumber");
		FBackSign = getIntent().getStringExtra("FBackSign");
		DeviceID = getIntent().getStringExtra("DeviceID");
		stationName = getIntent().getStringExtra("stationName");
		endStation = getIntent().getStringExtra("endStation");
		busnum = getIntent().getStringExtra("busnum");

		smart_bus_getonbus_ok = (Button) findViewById(R.id.smart_bus_getonbus_ok);
		smart_bus_getonbus_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// endStation and busnum are only shown in this dialog and are not passed on.
				Intent intent = new Intent();
				intent.setClass(getActivity(), SmartBusGetOnActivity.class);
				intent.putExtra("lineNumber", lineNum);
				intent.putExtra("FBackSign", FBackSign);
				intent.putExtra("DeviceID", DeviceID);
				intent.putExtra("stationName", stationName);
				startActivity(intent);
				finish();
			}
		});
		smart_bus_getonbus_cancel = (Button) findViewById(R.id.smart_bus_getonbus_cancel);
		smart_bus_getonbus_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initData();
	}

	private void initData() {
		smart_bus_getonbus_content = (TextView) findViewById(R.id.smart_bus_getonbus_content);
		smart_bus_getonbus_content2 = (TextView)findViewById(R.id.smart_bus_getonbus_content2);
		smart_bus_getonbus_ok = (Button) findViewById(R.id.smart_bus_getonbus_ok);
		smart_bus_getonbus_cancel = (Button) findViewById(R.id.smart_bus_getonbus_cancel);
		// String concatenation renders a missing extra as "null"; lineNum "108" and endStation "X"
		// give "108路：开往X".
		smart_bus_getonbus_content.setText(lineNum + "路：开往" + endStation);
		smart_bus_getonbus_content2.setText("车牌号（" + busnum + "）");
	}
}
