/*
 * Lists stations from the "data" extra, each expandable into the bus lines that pass through it.
 * Tapping a line starts a POI search for its name, with BusLinePoiCallback registered for GetPoi.
 * That callback and BusLineCallback then walk the matching lines using currentLineIndex and report
 * through this handler. Back, from the title button or the key, either finishes or opens
 * MainActivity, depending on the static isBackToHome flag.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;
import com.obvalin.wifitraffic.transfer.model.StationInfo;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;

/**
 * 显示一个站点的所有公交线路的Activity
 */
public class StationResultActivity extends Activity implements View.OnClickListener,
		ExpandableListView.OnChildClickListener {

	private ExpandableListView resultListView;
	private ArrayList<StationInfo> stations;
	/**
	 * Static, so it is shared by all instances. StationPoiCallback sets it, and back() clears it
	 * when it is used.
	 */
	public static boolean isBackToHome = false;

	ProgressDialog progressDialog;
	/**
	 * Position in the line POI list during a detail walk; BusLinePoiCallback resets it and
	 * BusLineCallback advances it.
	 */
	int currentLineIndex = 0;
	Handler handler = new StationResultHandler(this);

	/**
	 * When the flag is set it is cleared first, so only one back press goes to MainActivity. On
	 * that path this activity itself is not finished.
	 */
	private void back() {
		if (StationResultActivity.isBackToHome) {
			StationResultActivity.isBackToHome = false;
			startActivity(new Intent(StationResultActivity.this, MainActivity.class));
		} else {
			finish();
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		String lineName = stations.get(groupPosition).lines.get(childPosition).name;
		// No search is made when the application instance is missing or isKeyRight is false; 5378
		// is sent instead.
		if (WicityApplication.getInstance2() == null || !WicityApplication.getInstance2().isKeyRight()) {
			handler.sendEmptyMessage(5378);
		} else {
			try {
				String localCity = WicityApplication.getInstance2().getLocalCity();
				MKSearch mkSearch = WicityApplication.getInstance2().getMKSearch();
				WicityApplication.getInstance2().setCallBackListener(TISearchListener.CallBackMehod.GetPoi,
						new BusLinePoiCallback(StationResultActivity.this, mkSearch, localCity), null);
				int iRet = mkSearch.poiSearchInCity(localCity, lineName);
				// Here only -1 counts as a failure. Any other return, including positive values,
				// is reported as a started search (5376).
				if (iRet == -1) {
					handler.sendEmptyMessage(5378);
				} else {
					handler.sendEmptyMessage(5376);
				}
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(5378);
			}
		}
		// Always consumes the click.
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLeft_common_top:
			back();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffictransfer_station_result);
		// If the extra is missing, getGroupCount returns 0, so no child lookups take place.
		stations = (ArrayList<StationInfo>) getIntent().getSerializableExtra("data");

		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);

		resultListView = (ExpandableListView) findViewById(R.id.elistView_station_detail);
		resultListView.setAdapter(new StationGroupAdapter(this, stations));
		resultListView.setOnChildClickListener(this);
	}

	/**
	 * Maps each StationInfo to a group row and each of its TrafficLineInfo lines to a child row,
	 * with positions used as ids.
	 */
	private static final class StationGroupAdapter extends BaseExpandableListAdapter {

		private Context context;
		private ArrayList<StationInfo> stations;

		public StationGroupAdapter(Context context, ArrayList<StationInfo> stations) {
			this.context = context;
			this.stations = stations;
		}

		private StationInfo getStation(int groupPosition) {
			return stations.get(groupPosition);
		}

		private TrafficLineInfo getLine(int groupPosition, int childPosition) {
			return stations.get(groupPosition).lines.get(childPosition);
		}

		@Override
		public final Object getChild(int groupPosition, int childPosition) {
			return getLine(groupPosition, childPosition);
		}

		@Override
		public final long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.traffictransfer_station_result_child_item, null);
			}
			TextView tvLineName = (TextView) convertView.findViewById(R.id.tvLineName_station_result_child_item);
			tvLineName.setText(getLine(groupPosition, childPosition).name);
			TextView tvLineTime = (TextView) convertView.findViewById(R.id.tvLineTime_station_result_child_item);
			// The time view is always hidden in this list.
			tvLineTime.setVisibility(View.GONE);
			return convertView;
		}

		@Override
		public final int getChildrenCount(int groupPosition) {
			return stations.get(groupPosition).lines.size();
		}

		@Override
		public final Object getGroup(int groupPosition) {
			return getStation(groupPosition);
		}

		@Override
		public final int getGroupCount() {
			return stations == null ? 0 : stations.size();
		}

		@Override
		public final long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.traffictransfer_station_result_group_item, null);
			}
			ImageView ivExp = (ImageView) convertView.findViewById(R.id.ivExp_station_result_group_item);
			// Expanded groups show the down icon and collapsed groups the up icon.
			if (isExpanded) {
				ivExp.setImageResource(R.drawable.traffictransfer_list_down);
			} else {
				ivExp.setImageResource(R.drawable.traffictransfer_list_up);
			}
			TextView tvName = (TextView) convertView.findViewById(R.id.tvStationName_station_result_group_item);
			tvName.setText(getStation(groupPosition).name);
			// Type 3 stations get an extra name suffix taken from resources.
			if (getStation(groupPosition).ePoiType == 3) {
				tvName.append(context.getString(R.string.traffictransfer_suffix_track_station_name));
			}
			TextView tvLineCount = (TextView) convertView.findViewById(R.id.tvLineCount_station_result_group_item);
			// Fills the format string with the number of lines, for example 3 for a station whose
			// address listed three lines.
			tvLineCount.setText(String.format(context.getString(R.string.traffictransfer_lines_count),
					getStation(groupPosition).lines.size()));
			return convertView;
		}

		@Override
		public final boolean hasStableIds() {
			// Ids are plain positions, so they do not stay stable across data changes.
			return false;
		}

		@Override
		public final boolean isChildSelectable(int groupPosition, int childPosition) {
			// Must be true for onChildClick to be called for child rows.
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through the same back() as the title button and is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
