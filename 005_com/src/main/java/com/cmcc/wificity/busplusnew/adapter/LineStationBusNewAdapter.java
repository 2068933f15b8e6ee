/*
 * Feeds a list view that draws a bus line as alternating station and segment rows. It marks one
 * selected station, shows arrival info for up to three buses under stations flagged to show buses,
 * and places a bus marker on the row matching each bus's position. The station list and bus list
 * of the LineArraivlTime drive every row. changeStation moves the selection and blanks the bus
 * data, and refreshStation later supplies a new entity and bus list, each followed by a redraw.
 * Taps open the line-time, station-map or boarding-dialog activities through ProxyActivity,
 * passing line, station and bus details as intent extras.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusGetonDialogActivity;
import com.cmcc.wificity.busplusnew.SmartBusLineTimeActivity;
import com.cmcc.wificity.busplusnew.SmartBusStationBusMapActivity;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BusArriveView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.IntentSerializer;

import java.util.List;
import java.util.WeakHashMap;

public class LineStationBusNewAdapter extends BaseAdapter {

	Context context;
	LineArraivlTime entity;
	private LayoutInflater inflater;
	String lineNum;
	/**
	 * Position in the entity's station list of the selected station; rows from index*2 onward use
	 * the second set of layouts.
	 */
	int index;
	/**
	 * Bus number compared with each BusLocation's getNum() to decide which bus marker shows an
	 * arrow; null shows no arrow.
	 */
	String arriveNum;
	/**
	 * Bus list shown in the station's arrival panel; changeStation sets it to null so the panel
	 * shows a loading state until refreshStation sets it again.
	 */
	private List<BusLocation> busLocation;
	String FBackSign;
	String stationName;
	/**
	 * Caches one inflated row per list position; getView reuses the view stored for a position
	 * instead of the view the list hands in.
	 */
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	String endStation;

	public LineStationBusNewAdapter(Context context, LineArraivlTime entity, int index, String arriveNum, String lineNum, String FBackSign, String stationName, String endStation) {
		this.context = context;
		this.entity = entity;
		this.index = index;
		this.arriveNum = arriveNum;
		this.lineNum = lineNum;
		this.FBackSign = FBackSign;
		this.stationName = stationName;
		this.endStation = endStation;
		busLocation = entity.getBusList();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Moves the selection: clears the show-bus flag of the old station, sets it on the new one and
	 * drops the bus list, so after the redraw the new station's panel reads 加载中 ("loading") until
	 * refreshStation supplies buses. The argument must be a valid position in the entity's station
	 * list.
	 */
	public void changeStation(int index) {
		busLocation = null;
		entity.getList().get(this.index).setShowBus(false);
		entity.getList().get(index).setShowBus(true);
		this.index = index;
		LineStationBusNewAdapter.this.notifyDataSetChanged();
	}

	// Even rows are stations, odd rows are the segments between them.
	@Override
	public int getCount() {
		// With n stations there are n-1 gaps, so 5 stations give 9 rows: stations at 0, 2, 4, 6, 8
		// and segments at 1, 3, 5, 7.
		return entity.getList().size() * 2 - 1;
	}

	@Override
	public Object getItem(int position) {
		// Station rows map back to station position/2; segment rows carry no item and return null.
		if (position % 2 == 0)
			return entity.getList().get(position / 2);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		HolderView holder = new HolderView();

		// The convertView argument is replaced by the view cached for this exact position; only
		// when none is cached is a fresh row inflated and its holder built.
		convertView = map.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.smart_bus_line_station_view, null);

			holder.ll_line_station_time_main = (LinearLayout) convertView
					.findViewById(R.id.ll_line_station_time_main);
			holder.tv_line_station_time_name = (TextView) convertView
					.findViewById(R.id.tv_line_station_time_name);
			holder.rl_line_station_time_station = (RelativeLayout) convertView
					.findViewById(R.id.rl_line_station_time_station);
			holder.rl_line_station_time_station2 = (RelativeLayout) convertView
					.findViewById(R.id.rl_line_station_time_station2);
			holder.rl_line_station_time_bus = (RelativeLayout) convertView
					.findViewById(R.id.rl_line_station_time_bus);
			holder.rl_line_station_time_bus2 = (RelativeLayout) convertView
					.findViewById(R.id.rl_line_station_time_bus2);
			holder.iv_line_station_time_bus_itemll = (LinearLayout) convertView
					.findViewById(R.id.iv_line_station_time_bus_itemll);
			holder.ll_line_station_bus_main = (LinearLayout) convertView
					.findViewById(R.id.ll_line_station_bus_main);
			holder.tv_bus1 = (TextView) convertView.findViewById(R.id.tv_bus1);
			holder.tv_bus2 = (TextView) convertView.findViewById(R.id.tv_bus2);
			holder.tv_bus3 = (TextView) convertView.findViewById(R.id.tv_bus3);
			holder.tv_map = (TextView) convertView.findViewById(R.id.tv_map);

			convertView.setTag(holder);

		}

		// Reads the holder back from the tag, whether the view was just inflated or came from the
		// cache.
		holder = (HolderView) convertView.getTag();

		if (position % 2 == 0) {
			final ArraivlTimeBean bean = entity.getList()
					.get(position / 2);
			holder.tv_line_station_time_name.setText(bean.getStationName());
			holder.tv_line_station_time_name.setVisibility(View.VISIBLE);
			// Only the selected station gets the current-station background; every other station
			// uses the middle-node background.
			if (index == position / 2) {
				holder.ll_line_station_time_main
						.setBackgroundResource(R.drawable.line_station_now);
			} else {
				holder.ll_line_station_time_main
						.setBackgroundResource(R.drawable.line_station_node_mid);
			}
			// Rows before the selected station use the first station/segment layouts, rows from it
			// onward the second; with index 3, rows 0 to 5 use the first and rows 6 and up the
			// second.
			if (position >= index * 2) {
				holder.rl_line_station_time_station2
						.setVisibility(View.VISIBLE);
				holder.rl_line_station_time_bus.setVisibility(View.INVISIBLE);
				holder.rl_line_station_time_bus2.setVisibility(View.INVISIBLE);
				holder.rl_line_station_time_station
						.setVisibility(View.INVISIBLE);
			} else {
				holder.rl_line_station_time_station.setVisibility(View.VISIBLE);
				holder.rl_line_station_time_station2
						.setVisibility(View.INVISIBLE);
				holder.rl_line_station_time_bus.setVisibility(View.INVISIBLE);
				holder.rl_line_station_time_bus2.setVisibility(View.INVISIBLE);
			}
			// The arrival panel and its click targets appear only for stations whose show-bus flag
			// is set, which changeStation sets on the newly selected station and clears on the old
			// one.
			if (bean.isShowBus()) {
				holder.ll_line_station_bus_main.setVisibility(View.VISIBLE);
				
				holder.ll_line_station_bus_main
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(context,SmartBusLineTimeActivity.class);
								intent.putExtra("stationName",bean.getStationName());
								intent.putExtra("FBackSign", FBackSign);
								// Longitude and latitude strings are parsed on click; a
								// non-numeric value throws NumberFormatException there.
								intent.putExtra("stationLng", Double.parseDouble(bean.getLongitude()));
								intent.putExtra("stationLat", Double.parseDouble(bean.getLatitude()));
								intent.putExtra("endStations", "");
								ProxyActivity.getRemoteActivity(context).startActivity(intent);
							}
						});
				holder.tv_map.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(context,SmartBusStationBusMapActivity.class);
								intent.putExtra("lineNumber", lineNum);
								intent.putExtra("FBackSign", FBackSign);
								intent.putExtra("LNodeId", bean.getLNodeId());
								intent.putExtra("arriveNum", arriveNum);
								// Reads the adapter's index field at click time, so it reflects
								// any later changeStation or refreshStation.
								intent.putExtra("index", index);
								// The whole LineArraivlTime is passed serialized under the key
								// "entity" rather than as a plain extra.
								IntentSerializer.putSerializedExtra(intent,"entity", entity);
								ProxyActivity.getRemoteActivity(context).startActivity(intent);
							}
						});
				// A null list means bus data is being reloaded; an empty one shows 暂无数据 ("no data
				// yet").
				if (null != busLocation) {
					if (busLocation.size() > 0) {
						// A first bus whose stop count is "0" is shown as 正在进出站 (at the station);
						// otherwise the text is the stop count plus 站 on one line and the minutes
						// from Tools.hourToMin plus 分钟 on the next.
						if ("0".equals(busLocation.get(0).getStation_num())) {
							holder.tv_bus1.setText("正在进出站");
						} else {
							holder.tv_bus1.setText(busLocation.get(0)
									.getStation_num()
									+ "站\n"
									+ Tools.hourToMin(busLocation.get(0)
											.getArrivle_time()) + "分钟");
						}

					} else {
						holder.tv_bus1.setText("暂无数据");
					}
					// The second and third lines show the second and third buses when the entity's
					// bus list has more than one or two entries; otherwise they read 暂无数据.
					if (entity.getBusList().size() > 1) {
						holder.tv_bus2.setText(busLocation.get(1)
								.getStation_num()
								+ "站\n"
								+ Tools.hourToMin(busLocation.get(1)
										.getArrivle_time()) + "分钟");
					} else {
						holder.tv_bus2.setText("暂无数据");
					}
					if (entity.getBusList().size() > 2) {
						holder.tv_bus3.setText(busLocation.get(2)
								.getStation_num()
								+ "站\n"
								+ Tools.hourToMin(busLocation.get(2)
										.getArrivle_time()) + "分钟");
					} else {
						holder.tv_bus3.setText("暂无数据");
					}

				} else {
					holder.tv_bus1.setText("");
					holder.tv_bus2.setText("加载中");
					holder.tv_bus3.setText("");
				}
			} else {
				holder.ll_line_station_bus_main.setVisibility(View.GONE);
			}

		} else {
			// Segment rows choose between the two segment layouts with the same threshold as
			// station rows, hiding both station layouts.
			if (position >= index * 2) {
				holder.rl_line_station_time_bus2.setVisibility(View.VISIBLE);
				holder.rl_line_station_time_bus.setVisibility(View.INVISIBLE);
				holder.rl_line_station_time_station.setVisibility(View.INVISIBLE);
				holder.rl_line_station_time_station2
						.setVisibility(View.INVISIBLE);
			} else {
				holder.rl_line_station_time_bus.setVisibility(View.VISIBLE);
				holder.rl_line_station_time_bus2.setVisibility(View.INVISIBLE);
				holder.rl_line_station_time_station.setVisibility(View.INVISIBLE);
				holder.rl_line_station_time_station2
						.setVisibility(View.INVISIBLE);
			}

		}

		// Cleared on every bind because a cached row may still hold markers from an earlier bind;
		// the container stays hidden unless a bus lands on this row.
		holder.iv_line_station_time_bus_itemll.removeAllViews();
		holder.iv_line_station_time_bus_itemll.setVisibility(View.INVISIBLE);
		if (null != entity.getBusList() && entity.getBusList().size() > 0) {
			for (final BusLocation location : entity.getBusList()) {
				// Buses with a negative start or end position have no place on the line and are
				// not drawn.
				if (location.getStartPosition() < 0
						|| location.getEndPosition() < 0) {
					continue;
				}
				// A bus standing at a station is drawn on the station row, a moving one on the segment row after it.
				if (location.getStartPosition().intValue() == location.getEndPosition().intValue()) {
					// A bus standing at station 4 is drawn on row 8.
					if (position == (location.getStartPosition()) * 2) {
						boolean showArrow = false;
						
						// Only the bus whose number equals arriveNum gets the arrow marker.
						if (arriveNum != null && arriveNum.equals(location.getNum())) {
							showArrow = true;
						}
						holder.iv_line_station_time_bus_itemll
								.setVisibility(View.VISIBLE);
						final BusArriveView busArriveView = new BusArriveView(
								context, showArrow, location.getBusnum());

						holder.iv_line_station_time_bus_itemll
								.addView(busArriveView);
						// Tapping the marker or its board-on sub-view opens the same boarding
						// dialog for this bus, styled as a dialog through FLAG_APPLY_STYLE.
						busArriveView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent(context,SmartBusGetonDialogActivity.class);
										intent.putExtra("lineNumber", lineNum);
										intent.putExtra("FBackSign", FBackSign);
										intent.putExtra("DeviceID", location.getDeviceID());
										intent.putExtra("stationName", stationName);
										intent.putExtra("busnum",location.getBusnum());
										intent.putExtra("endStation", endStation);
										intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
										ProxyActivity.getRemoteActivity(context).startActivity(intent);
									}
								});

						busArriveView.getGetonView().setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent(context,SmartBusGetonDialogActivity.class);
										intent.putExtra("lineNumber", lineNum);
										intent.putExtra("FBackSign", FBackSign);
										intent.putExtra("DeviceID", location.getDeviceID());
										intent.putExtra("stationName", stationName);
										intent.putExtra("busnum",location.getBusnum());
										intent.putExtra("endStation", endStation);
										intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
										ProxyActivity.getRemoteActivity(context).startActivity(intent);
									}
								});
					}
				} else {
					// A bus between stations 4 and 5 is drawn on row 9, the segment right after
					// its start station.
					if (position == (location.getStartPosition()) * 2 + 1) {
						boolean showArrow = false;
						if (arriveNum != null && arriveNum.equals(location.getNum())) {
							showArrow = true;
						}
						final BusArriveView busArriveView = new BusArriveView(
								context, showArrow, location.getBusnum());

						holder.iv_line_station_time_bus_itemll
								.setVisibility(View.VISIBLE);
						holder.iv_line_station_time_bus_itemll
								.addView(busArriveView);
						// Same two click targets and extras as for a bus standing at a station.
						busArriveView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent(context,SmartBusGetonDialogActivity.class);
										intent.putExtra("lineNumber", lineNum);
										intent.putExtra("FBackSign", FBackSign);
										intent.putExtra("DeviceID", location.getDeviceID());
										intent.putExtra("stationName", stationName);
										intent.putExtra("busnum",location.getBusnum());
										intent.putExtra("endStation", endStation);
										intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
										ProxyActivity.getRemoteActivity(context).startActivity(intent);
									}
								});
						busArriveView.getGetonView().setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent(context,SmartBusGetonDialogActivity.class);
										intent.putExtra("lineNumber", lineNum);
										intent.putExtra("FBackSign", FBackSign);
										intent.putExtra("DeviceID", location.getDeviceID());
										intent.putExtra("stationName", stationName);
										intent.putExtra("busnum",location.getBusnum());
										intent.putExtra("endStation", endStation);
										intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
										ProxyActivity.getRemoteActivity(context).startActivity(intent);
									}
								});
					}
				}
			}
		}
		// Stores the row under its position so the next bind for this position reuses it.
		map.put(position, convertView);
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

	}

	/**
	 * Replaces the data and selection and restores the bus list, ending the loading state that
	 * changeStation left; the show-bus flags are taken from the new entity as they are.
	 */
	public void refreshStation(LineArraivlTime entity, int index) {
		this.entity = entity;
		this.index = index;
		this.busLocation = entity.getBusList();
		notifyDataSetChanged();
	}

	/**
	 * Views of one row, looked up once at inflation and kept in the row's tag.
	 */
	static class HolderView {
		LinearLayout ll_line_station_time_main;
		TextView tv_line_station_time_name;
		RelativeLayout rl_line_station_time_station;
		RelativeLayout rl_line_station_time_station2;
		RelativeLayout rl_line_station_time_bus;
		RelativeLayout rl_line_station_time_bus2;
		LinearLayout iv_line_station_time_bus_itemll;
		LinearLayout ll_line_station_bus_main;
		TextView tv_bus1;
		TextView tv_bus2;
		TextView tv_bus3;
		TextView tv_map;
	}

}
