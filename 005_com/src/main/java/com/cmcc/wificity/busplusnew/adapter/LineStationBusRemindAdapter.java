/*
 * Shows one bus line as a vertical list that alternates station rows and gap rows, marks where
 * buses are, and lets the user set or cancel an arrival reminder for one station. The constructor
 * finds the row of the first listed bus and stores it in busindex. getView builds each row once
 * and caches it in map. Rows after that bus row use the alternate station and bus layouts. A
 * reminder click checks the distance against Tools.remind_count, then rewrites
 * SmartBusRemindDatabase and the busRemind* preferences together. clearSet resets the buttons of
 * cached rows before another station's reminder is set or a reminder is cancelled.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusGetOnActivity;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.views.CustomToast;
import com.pelvirex.plugin.ProxyActivity;

import java.util.WeakHashMap;

public class LineStationBusRemindAdapter extends BaseAdapter {
	/**
	 * Rows cached by list position. getView fills this map, and clearSet walks it to reach buttons
	 * on rows that are already built.
	 */
	WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	Context context;
	private LineArraivlTime entity;
	/**
	 * Index of the station whose row gets the highlight colour. When busindex is 0, index * 2 is
	 * used instead as the row that splits the two layout variants.
	 */
	private int index;
	String lineNumber;
	String FBackSign;
	String DeviceID;
	/**
	 * Row position of the first bus in entity's bus list, on the same station-and-gap scale as
	 * getCount. It stays 0 when there are no buses.
	 */
	int busindex;
	private LayoutInflater inflater;
	public LineStationBusRemindAdapter(Context context, LineArraivlTime entity,
			int index, String lineNumber, String FBackSign, String DeviceID) {
		super();
		this.context = context;
		this.entity = entity;
		this.index = index;
		this.lineNumber = lineNumber;
		this.FBackSign = FBackSign;
		this.DeviceID = DeviceID;
		// A bus standing at a station maps to that station's row: start 3, end 3 gives 6. A bus
		// between stations maps to the gap row after its start: start 3, end 4 gives 7. Only the
		// first bus is used.
		if (entity != null && entity.getBusList() != null
				&& entity.getBusList().size() > 0) {
			if (entity.getBusList().get(0).getStartPosition().intValue() == entity
					.getBusList().get(0).getEndPosition().intValue()) {
				busindex = entity.getBusList().get(0).getStartPosition() * 2;
			} else {
				busindex = entity.getBusList().get(0).getStartPosition() * 2 + 1;
			}
		}
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Resets the reminder button on every cached row to the unset "提醒" look. Rows never built are
	 * not in map and are skipped.
	 */
	final void clearSet() {
		for (int i = 0; i < getCount(); i++) {
			View row = map.get(i);
			if (row != null) {
				((Button) row.findViewById(R.id.iv_line_station_time_bus_time))
				.setBackgroundResource(R.drawable.linestation_setremind_bg);
				((Button) row.findViewById(R.id.iv_line_station_time_bus_time))
				.setText("提醒");
				((Button) row.findViewById(R.id.iv_line_station_time_bus_time))
						.setTextColor(context.getResources().getColor(R.color.login_account_color));
			}
		}
	}

	/**
	 * Stations sit at even positions, with one gap row between each pair. For example, 5 stations
	 * give 9 rows: stations at 0, 2, 4, 6 and 8, and gaps at 1, 3, 5 and 7.
	 */
	public int getCount() {
		return entity.getList().size() * 2 - 1;
	}

	/**
	 * Gap rows have no data object, so odd positions return null.
	 */
	public Object getItem(int position) {
		if (position % 2 == 0) {
			return entity.getList().get(position / 2);
		}
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * convertView is ignored. A position's row is built only on the first call for it, and later
	 * calls return the cached view unchanged. Reminder state and bus markers therefore reflect the
	 * moment the row was first built, except where clearSet or the click handler changes them.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holder = new HolderView();
		View view = map.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.smart_bus_line_station_time_item, null);
			holder.ll_line_station_time_main = (LinearLayout) view
					.findViewById(R.id.ll_line_station_time_main);
			holder.tv_line_station_time_name = (TextView) view
					.findViewById(R.id.tv_line_station_time_name);
			holder.rl_line_station_time_station = (RelativeLayout) view
					.findViewById(R.id.rl_line_station_time_station);
			holder.rl_line_station_time_station2 = (RelativeLayout) view
					.findViewById(R.id.rl_line_station_time_station2);
			holder.rl_line_station_time_bus = (RelativeLayout) view
					.findViewById(R.id.rl_line_station_time_bus);
			holder.rl_line_station_time_bus2 = (RelativeLayout) view
					.findViewById(R.id.rl_line_station_time_bus2);
			holder.ll_line_station_time_bus_currbus = (LinearLayout) view
					.findViewById(R.id.ll_line_station_time_bus_currbus);
			holder.ll_line_station_time_bus_time = (LinearLayout) view
					.findViewById(R.id.ll_line_station_time_bus_time);

			holder.tv_line_station_time_bus_time = (TextView) view
					.findViewById(R.id.tv_line_station_time_bus_time);
			holder.iv_line_station_time_bus_time = (Button) view
					.findViewById(R.id.iv_line_station_time_bus_time);
			view.setTag(holder);
			// Reads the holder back through the tag it was just stored under, so holder and view
			// share the same object.
			holder = (HolderView) view.getTag();
			if (position % 2 == 0) {
				final ArraivlTimeBean bean = entity.getList()
						.get(position / 2);
				holder.tv_line_station_time_name.setText(bean.getStationName());
				holder.tv_line_station_time_name.setVisibility(View.VISIBLE);
				// Only the station at index gets the highlight background. Every other station
				// uses the default drawable.
				if (index == position / 2) {
					holder.ll_line_station_time_main.setBackgroundResource(R.color.smart_bus_line_station_color);
				} else {
					holder.ll_line_station_time_main.setBackgroundResource(R.drawable.line_station_time_bg);
				}
				// Picks the alternate layout for station rows past the split point. For example,
				// with busindex 7, stations at rows 8 and later use station2, and rows up to 6 use
				// station.
				if (position > (busindex > 0 ? busindex : index * 2)) {
					holder.rl_line_station_time_station2
							.setVisibility(View.VISIBLE);
				} else {
					holder.rl_line_station_time_station
							.setVisibility(View.VISIBLE);
				}
				// Only stations with a positive arrival minute show the time and the reminder
				// button. Other rows never get a click listener.
				if (bean.getArrivleMinute()>0) {
					holder.ll_line_station_time_bus_time
							.setVisibility(View.VISIBLE);
					// Chooses the button state from the database at build time. A saved reminder
					// for this station shows "取消", and otherwise "提醒" is shown. The minute text is
					// the same in both branches.
					if (SmartBusRemindDatabase.getInstance(context)
							.isRemindExist(lineNumber, FBackSign, DeviceID,
									bean.getStationName()) > 0) {
						holder.iv_line_station_time_bus_time
								.setBackgroundResource(R.drawable.linestation_setremind_bg_cancle);
						holder.iv_line_station_time_bus_time
							.setText("取消");
						holder.iv_line_station_time_bus_time
						.setTextColor(context.getResources().getColor(R.color.login_account_color_pressed));
						holder.tv_line_station_time_bus_time
								.setText(Html.fromHtml("<font color='#BF1A21'>"
										+ bean.getArrivleMinute() + "</font>"));
					} else {
						holder.iv_line_station_time_bus_time
						.setBackgroundResource(R.drawable.linestation_setremind_bg);
						holder.iv_line_station_time_bus_time
						.setText("提醒");
						holder.iv_line_station_time_bus_time
						.setTextColor(context.getResources().getColor(R.color.login_account_color));
						holder.tv_line_station_time_bus_time
								.setText(Html.fromHtml("<font color='#BF1A21'>"
										+ bean.getArrivleMinute() + "</font>"));
					}
					holder.iv_line_station_time_bus_time
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Setting is allowed only if the row is more than remind_count
									// stations, counted as remind_count * 2 rows, past the first
									// bus. Cancelling an existing reminder is always allowed. For
									// example, with remind_count 3 and busindex 7, row 14 passes
									// because 7 > 6, but row 12 fails because 5 is not > 6.
									if ((position - busindex) > Tools.remind_count*2
											|| SmartBusRemindDatabase.getInstance(context)
													.isRemindExist(lineNumber, FBackSign, DeviceID,
															bean.getStationName()) > 0) {
										// Labeled so the cancel path can leave before a new
										// reminder is inserted. When the block ends by either
										// path, the activity from ProxyActivity.getRemoteActivity
										// is cast to SmartBusGetOnActivity and remindSetAnim runs.
										remind: {
											// This three-argument check looks for any reminder on
											// this line, direction sign and device, whatever the
											// station.
											if (SmartBusRemindDatabase
													.getInstance(context)
													.isRemindExist(lineNumber,
															FBackSign, DeviceID) > 0) {

												// Clicking the station that already holds the
												// reminder cancels it. This wipes the database and
												// empties every busRemind* preference, with
												// busRemindNum set to -1.
												if (SmartBusRemindDatabase
														.getInstance(context)
														.isRemindExist(lineNumber,
																FBackSign,
																DeviceID,
																bean.getStationName()) > 0) {// 已设置该站提醒则取消
													clearSet();
													SmartBusRemindDatabase
													.getInstance(context).clear();
													BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindLineNum", "");
													BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindFback", "");
													BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindDeviceId", "");
													BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindStationName", "");
													BusPreferenceUtils
													.getInstance(context)
													.SetSettingInt(
															"busRemindNum", -1);
													CustomToast.makeText(
															context, "取消提醒成功")
															.show();
													// Leaves the block, so nothing below re-inserts the
													// reminder that was just cancelled.
													break remind;
												}
												// A reminder exists for another station, so all
												// cached buttons are reset before this station takes
												// over.
												clearSet();
											}
											// Clears the stored reminder and preferences before
											// inserting. The new settings therefore replace any
											// earlier line or station values, not add to them.
											SmartBusRemindDatabase
											.getInstance(context).clear();
											BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindLineNum", "");
											BusPreferenceUtils
													.getInstance(context)
													.SetSettingString("busRemindFback",
															"");
											BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindDeviceId", "");

											BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindStationName", "");
											BusPreferenceUtils
											.getInstance(context)
											.SetSettingInt(
													"busRemindNum", -1);
											// Stores the reminder with the current remind_count.
											// The preferences below mirror the same five values.
											SmartBusRemindDatabase.getInstance(context)
													.insert(lineNumber, FBackSign,
															DeviceID,
															bean.getStationName(),
															Tools.remind_count);
											BusPreferenceUtils
													.getInstance(context)
													.SetSettingString("busRemindLineNum",
															lineNumber);
											BusPreferenceUtils
													.getInstance(context)
													.SetSettingString("busRemindFback",
															FBackSign);
											BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindDeviceId",
															DeviceID);
											BusPreferenceUtils
													.getInstance(context)
													.SetSettingString(
															"busRemindStationName",
															bean.getStationName());
											BusPreferenceUtils
											.getInstance(context)
											.SetSettingInt(
													"busRemindNum",
													Tools.remind_count);
											// After the toast, the clicked button is switched to
											// the cancel look directly, because its cached row is
											// never rebuilt by getView.
											CustomToast
													.makeText(
															context,
															"设置提醒成功，再次点击可取消提醒，待机模式下也会进行提醒哦！")
													.show();
											((Button) v)
							.setBackgroundResource(R.drawable.linestation_setremind_bg_cancle);
											((Button) v)
							.setText("取消");
											((Button) v)
									.setTextColor(context.getResources().getColor(R.color.login_account_color_pressed));
										}

										((SmartBusGetOnActivity) ProxyActivity
												.getRemoteActivity(context))
												.remindSetAnim();
									} else {
										// Rejects the click when the bus is too close. The message
										// quotes remind_count as the station lead that was not
										// met.
										CustomToast
												.makeText(
														context,
														"您已设置“提前"
																+ Tools.remind_count
																+ "个站提醒”，当前车辆距离所设站点小于"
																+ Tools.remind_count
																+ "个站，请重新设置！")
												.show();
									}
								}
							});
				}
			} else {
				// Gap rows use the same split point as station rows, so bus2 appears only for gaps
				// after the first bus's row.
				if (position > (busindex > 0 ? busindex : index * 2)) {
					holder.rl_line_station_time_bus2
							.setVisibility(View.VISIBLE);
				} else {
					holder.rl_line_station_time_bus.setVisibility(View.VISIBLE);
				}
			}
			// Shows the current-bus marker on every row that holds a bus, using the same mapping
			// as busindex. Buses with a negative start or end position are skipped.
			if (entity.getBusList() != null && entity.getBusList().size() > 0) {
				for (BusLocation bus : entity.getBusList()) {
					if (bus.getStartPosition() >= 0
							&& bus.getEndPosition() >= 0) {
						if (bus.getStartPosition().intValue() == bus.getEndPosition().intValue()) {
							if (position == bus.getStartPosition() * 2) {
								holder.ll_line_station_time_bus_currbus
										.setVisibility(View.VISIBLE);
							}
						} else {
							if (position == (bus.getStartPosition() * 2 + 1)) {
								holder.ll_line_station_time_bus_currbus
										.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
			// Caches the row, so later calls for this position return it without binding again.
			map.put(position, view);
		}
		return view;
	}

	/**
	 * Only calls super. Rows already cached keep their built contents, since getView does not
	 * rebind them.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Holds the views of one row. The *2 layouts serve rows after the split point, and the plain
	 * ones serve rows up to it.
	 */
	static class HolderView {
		LinearLayout ll_line_station_time_main;
		TextView tv_line_station_time_name;
		RelativeLayout rl_line_station_time_station;
		RelativeLayout rl_line_station_time_station2;
		RelativeLayout rl_line_station_time_bus;
		RelativeLayout rl_line_station_time_bus2;
		LinearLayout ll_line_station_time_bus_currbus;
		LinearLayout ll_line_station_time_bus_time;

		TextView tv_line_station_time_bus_time;
		Button iv_line_station_time_bus_time;
	}
}
