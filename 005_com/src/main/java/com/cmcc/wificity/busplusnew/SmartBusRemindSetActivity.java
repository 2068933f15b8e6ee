/*
 * Lets the user choose how the bus reminder alerts (ringtone, vibration or both), whether it
 * alerts once or continuously, and how many stops ahead, from 1 to 5, it fires. The first two
 * choices start from the saved preferences busRemindType and busRemindCount, and the stop count
 * starts from the launching intent's count extra. Tapping a row opens a PopWindowShow menu. Its
 * item callback updates that row's label and the matching field, and its dismiss callback resets
 * all three row backgrounds. Confirm writes type and cs back to preferences and returns count with
 * result code 1, while cancel closes without saving or setting a result.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.views.PopWindowShow;
import com.cmcc.wificity.busplusnew.views.PopWindowShow.PopDismissListener;
import com.cmcc.wificity.busplusnew.views.PopWindowShow.PopListeners;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class SmartBusRemindSetActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private Button smart_bus_remind_set_ok;
	private Button smart_bus_remind_set_cancel;
	TextView tv_setting_method, tv_setting_count, tv_setting_distance;
	/**
	 * These hold the current, unsaved choices: type 0 both, 1 ringtone, 2 vibration; cs 0 once, 1
	 * continuous; count is the number of stops ahead.
	 */
	Integer count, cs, type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_bus_remind_set);

		type = BusPreferenceUtils.getInstance(getApplicationContext())
				.getSettingInt("busRemindType", 0);// 0 铃声+振动 1 铃声 2 振动
		cs = BusPreferenceUtils.getInstance(getApplicationContext())
				.getSettingInt("busRemindCount", 0);// 0响一次 1持续提醒
		// The count defaults to 1 stop ahead when the caller sends no count extra.
		count = getIntent().getIntExtra("count", 1);
		initView();
	}

	private void initView() {
		smart_bus_remind_set_ok = (Button) findViewById(R.id.smart_bus_remind_set_ok);
		smart_bus_remind_set_ok.setOnClickListener(this);
		smart_bus_remind_set_cancel = (Button) findViewById(R.id.smart_bus_remind_set_cancel);
		smart_bus_remind_set_cancel.setOnClickListener(this);

		tv_setting_method = (TextView) findViewById(R.id.tv_setting_method);
		tv_setting_count = (TextView) findViewById(R.id.tv_setting_count);
		tv_setting_distance = (TextView) findViewById(R.id.tv_setting_distance);

		tv_setting_method.setOnClickListener(this);
		tv_setting_count.setOnClickListener(this);
		tv_setting_distance.setOnClickListener(this);

		// A stored value outside the listed cases leaves the label untouched, but the field keeps
		// that value and is written back unchanged on confirm.
		if (this.type.intValue() == 0) {
			tv_setting_method.setText("铃声+振动");
		} else if (this.type.intValue() == 1) {
			tv_setting_method.setText("铃声");
		} else if (this.type.intValue() == 2) {
			tv_setting_method.setText("振动");
		}

		if (this.cs.intValue() == 0) {
			tv_setting_count.setText("提醒一次");
		} else if (this.cs.intValue() == 1) {
			tv_setting_count.setText("持续提醒");
		}

		// For example, count 3 produces the same text the distance popup sets for its third item.
		tv_setting_distance.setText("提前" + this.count + "个站提醒");
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			// Clicks are dispatched by the id of the tapped view; unlisted ids fall to default and
			// do nothing.
			switch (v.getId()) {
			case R.id.tv_setting_method: {
				// A new popup is built on every tap, listing the three method item ids; the row is
				// highlighted while it is open.
				final PopWindowShow pop = new PopWindowShow();
				pop.initSortPop(getActivity(),
						R.layout.bus_remind_set_method_pop,
						R.id.tv_setting_method_melody_vibrate,
						R.id.tv_setting_method_melody,
						R.id.tv_setting_method_vibrate);
				pop.showPop(tv_setting_method, false);
				tv_setting_method.setBackgroundResource(R.drawable.bus_single_line_select);
				pop.setListeners(new PopListeners() {
					@Override
					public void onClickItem(Integer menuId, View v) {
						// menuId is an Integer compared with int ids by ==, which unboxes it, so
						// values are compared; a null menuId would throw.
						if (menuId == R.id.tv_setting_method_melody_vibrate) {
							tv_setting_method.setText("铃声+振动");
							// Only the field changes here; nothing is saved until the confirm
							// button is pressed.
							type = 0;
						} else if (menuId == R.id.tv_setting_method_melody) {
							tv_setting_method.setText("铃声");
							type = 1;
						} else if (menuId == R.id.tv_setting_method_vibrate) {
							type = 2;
							tv_setting_method.setText("振动");
						}
					}
				});
				pop.setPopDismissListeners(new PopDismissListener() {

					@Override
					public void onDismiss() {
						popInit();
					}
				});

			}
				break;
			case R.id.tv_setting_count: {
				// This follows the same pattern with two items: once sets cs to 0 and continued
				// sets it to 1.
				final PopWindowShow pop2 = new PopWindowShow();
				pop2.initSortPop(getActivity(),
						R.layout.bus_remind_set_remindcount_pop,
						R.id.tv_setting_count_once,
						R.id.tv_setting_count_continued);
				pop2.showPop(tv_setting_count, false);
				tv_setting_count
						.setBackgroundResource(R.drawable.bus_single_line_select);
				pop2.setListeners(new PopListeners() {
					@Override
					public void onClickItem(Integer menuId, View v) {
						if (menuId == R.id.tv_setting_count_once) {
							tv_setting_count.setText("提醒一次");
							cs = 0;
						} else if (menuId == R.id.tv_setting_count_continued) {
							tv_setting_count.setText("持续提醒");
							cs = 1;
						}

					}
				});
				pop2.setPopDismissListeners(new PopDismissListener() {

					@Override
					public void onDismiss() {
						popInit();
					}
				});
			}
				break;
			case R.id.tv_setting_distance: {
				final PopWindowShow pop3 = new PopWindowShow();
				// The five items map one-to-one to 1 through 5 stops ahead.
				pop3.initSortPop(getActivity(),
						R.layout.bus_remind_set_remindago_pop,
						R.id.tv_setting_distance_before1,
						R.id.tv_setting_distance_before2,
						R.id.tv_setting_distance_before3,
						R.id.tv_setting_distance_before4,
						R.id.tv_setting_distance_before5);
				pop3.showPop(tv_setting_distance, false);
				tv_setting_distance
						.setBackgroundResource(R.drawable.bus_single_line_select);
				pop3.setListeners(new PopListeners() {
					@Override
					public void onClickItem(Integer menuId, View v) {
						if (menuId == R.id.tv_setting_distance_before1) {
							tv_setting_distance.setText("提前1个站提醒");
							// Unlike type and cs, count is never written to preferences; it leaves
							// this screen only as the count extra of the result.
							count = 1;
						} else if (menuId == R.id.tv_setting_distance_before2) {
							tv_setting_distance.setText("提前2个站提醒");
							count = 2;
						} else if (menuId == R.id.tv_setting_distance_before3) {
							tv_setting_distance.setText("提前3个站提醒");
							count = 3;
						} else if (menuId == R.id.tv_setting_distance_before4) {
							tv_setting_distance.setText("提前4个站提醒");
							count = 4;
						} else if (menuId == R.id.tv_setting_distance_before5) {
							tv_setting_distance.setText("提前5个站提醒");
							count = 5;
						}
					}
				});
				pop3.setPopDismissListeners(new PopDismissListener() {

					@Override
					public void onDismiss() {
						popInit();
					}
				});
			}
				break;
			case R.id.smart_bus_remind_set_ok:
				// The result intent carries only count, while type and cs go straight to
				// preferences.
				Intent intent = new Intent();
				intent.putExtra("count", count);
				BusPreferenceUtils.getInstance(getApplicationContext())
						.SetSettingInt("busRemindType", type);
				BusPreferenceUtils.getInstance(getApplicationContext())
						.SetSettingInt("busRemindCount", cs);

				// setResult is called before finish() so the result is in place when the screen
				// closes.
				SmartBusRemindSetActivity.this.getActivity().setResult(1,
						intent);
				SmartBusRemindSetActivity.this.finish();
				break;
			case R.id.smart_bus_remind_set_cancel:
				// Closing here discards any popup choices, because nothing is saved and no result
				// intent is set.
				finish();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * All three rows are reset, not just the one whose popup closed, because every dismiss
	 * listener calls this same method.
	 */
	protected void popInit() {
		tv_setting_method.setBackgroundResource(R.drawable.bus_single_line_bg);
		tv_setting_count.setBackgroundResource(R.drawable.bus_single_line_bg);
		tv_setting_distance
				.setBackgroundResource(R.drawable.bus_single_line_bg);
	}

}
