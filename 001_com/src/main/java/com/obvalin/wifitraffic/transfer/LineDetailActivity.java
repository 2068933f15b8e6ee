/*
 * Shows one bus line passed in as the serialized "data" extra: its cleaned name, a first-to-last
 * stop summary with service hours, and a list of its stations. Tapping a station searches the
 * local city for that station by name. LineDetailPoiCallback is registered as the GetPoi listener
 * to receive the result, and the handler gets 5376 when the search starts or 5378 when it cannot.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;
import com.obvalin.wifitraffic.transfer.model.StationInfo;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;
import com.obvalin.wifitraffic.transfer.util.StringCleaner;

import java.util.List;

/**
 * 查询某路公交线路的站点
 */
public class LineDetailActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView lineNameView;
	private TextView lineInfoView;
	private TextView ticketPriceView;
	private ListView stationListView;
	private TrafficLineInfo trafficLineInfo;
	ProgressDialog progressDialog;
	/**
	 * Target of the status messages sent from onItemClick and from LineDetailPoiCallback.
	 */
	Handler handler = new LineDetailHandler(this);

	private void back() {
		finish();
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
		setContentView(R.layout.traffictransfer_line_detail);
		// The extra must be present and hold at least one station, because the summary below reads
		// the first and last entries and would throw on an empty list.
		trafficLineInfo = (TrafficLineInfo) getIntent().getSerializableExtra("data");

		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);

		lineNameView = (TextView) findViewById(R.id.tvLineName_line_detail);
		lineInfoView = (TextView) findViewById(R.id.tvLineInfo_line_detail);
		ticketPriceView = (TextView) findViewById(R.id.tvTicketPrice_line_detail);
		stationListView = (ListView) findViewById(R.id.lvLineStation_line_detail);

		stationListView.setOnItemClickListener(this);
		stationListView.setAdapter(new LineStationAdapter(this, trafficLineInfo.stationInfos));

		lineNameView.setText(StringCleaner.removeBrackets(trafficLineInfo.name));

		// Example: stations A, B, C with times 6:00 and 22:00 give A, a separator, then
		// C(6:00--22:00). The time part is added only when both times are non-null.
		String lineInfo = trafficLineInfo.stationInfos.get(0).name + "\u2014";
		lineInfo += trafficLineInfo.stationInfos.get(trafficLineInfo.stationInfos.size() - 1).name;
		if (trafficLineInfo.startTime != null && trafficLineInfo.endTime != null) {
			lineInfo += "(" + trafficLineInfo.startTime + "--" + trafficLineInfo.endTime + ")";
		}
		lineInfoView.setText(lineInfo);
		// The price view is never filled here and is always hidden.
		ticketPriceView.setVisibility(View.GONE);

	}

	/**
	 * Binds each StationInfo to a one-line row showing its name, reusing rows through convertView.
	 */
	private static final class LineStationAdapter extends BaseAdapter {

		private Context context;
		private List<StationInfo> stations;

		public LineStationAdapter(Context context, List<StationInfo> stations) {
			this.context = context;
			this.stations = stations;
		}

		private StationInfo getStation(int position) {
			return stations.get(position);
		}

		@Override
		public final int getCount() {
			// A null list shows as empty. getItem has no such guard and expects a valid position.
			return stations == null ? 0 : stations.size();
		}

		@Override
		public final Object getItem(int position) {
			return getStation(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.traffictransfer_line_detail_list_item, null);
			}
			TextView tvStationName = (TextView) convertView.findViewById(R.id.tvStationName_line_detail_list_item);
			tvStationName.setText(getStation(position).name);
			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StationInfo stationInfo = (StationInfo) parent.getItemAtPosition(position);
		// Removes every parenthesized part, matching the shortest span each time, so X(a)(b)
		// becomes X. The check below then appends one character unless the name already ends with
		// it.
		String stationNameStr = stationInfo.name.replaceAll("\\(.*?\\)", "");
		if (!stationNameStr.endsWith("\u7ad9")) {
			stationNameStr += "\u7ad9";
		}

		try {
			// Registered before the search so the GetPoi result goes to LineDetailPoiCallback,
			// which passes the cleaned name on to the next screen.
			WicityApplication.getInstance2().setCallBackListener(TISearchListener.CallBackMehod.GetPoi,
					new LineDetailPoiCallback(this, stationNameStr), null);
			// 直接搜索站点位置
			String localCity = WicityApplication.getInstance2().getLocalCity();
			int iRet = WicityApplication.getInstance2().getMKSearch().poiSearchInCity(localCity, stationNameStr);
			// Only 0 counts as a started search here; any other return is reported as 5378.
			if (iRet == 0) {
				handler.sendEmptyMessage(5376);
			} else {
				handler.sendEmptyMessage(5378);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(5378);
		}
	}

}
