/*
 * Search screen for bus lines and stations. With an empty box the list shows stored search history
 * from SmartBusDatabase, and typing replaces it with suggestions looked up in
 * SmartBusInputDatabase. Pressing search removes all whitespace from the input. An all-numeric
 * keyword requests matching lines through lineSearchListener; any other keyword opens
 * NewSmartBusMainActivity on page 1 with the keyword as station and closes this screen. The static
 * helpers act on a passed-in instance for the later steps: the progress dialog, the line-station
 * request answered by stationDetailListener, and opening the nearest station's timetable.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cmcc.wificity.busplusnew.adapter.HistoryCollectAdatper;
import com.cmcc.wificity.busplusnew.bean.SearchInfo;
import com.cmcc.wificity.busplusnew.bean.SmartBusBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStationDetail;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.database.SmartBusInputDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineSearchManager;
import com.cmcc.wificity.busplusnew.manager.SmartBusStationDetailManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.MessageDialog;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class GoSearchActivity extends BaseFragmentActivity implements
		TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

	EditText searchInput;
	private ListView resultList;
	private ImageView searchButton;
	private TextView backText;
	private TextView clearHistoryButton;
	private TextView historyHint;
	private TextView emptyText;
	private LinearLayout emptyView;

	/**
	 * Base URLs only; each request appends the suffix returned by Tools.getNewMKeys.
	 */
	public String lineSearchUrls = Tools.SMART_BUS_URL
			+ "?m=getLinesByLineNumber";// 查询公交线路
	String lineStationUrl = Tools.SMART_BUS_URL + "?m=getLineStation";// 线路站点
	/**
	 * Replaced on every loadHistory call and never null after the first one.
	 */
	List<SmartBusDBean> historyList;
	private HistoryCollectAdatper historyAdapter;
	ProgressDialog progressDialog;
	/**
	 * Set only when the search button is pressed, with all whitespace already removed.
	 */
	String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_go_search);
		searchInput = (EditText) findViewById(R.id.go_search_edit);
		searchInput.addTextChangedListener(this);
		searchInput.setOnFocusChangeListener(this);
		searchButton = (ImageView) findViewById(R.id.go_search_button);
		searchButton.setOnClickListener(this);
		backText = (TextView) findViewById(R.id.activity_back);
		backText.setOnClickListener(this);
		resultList = (ListView) findViewById(R.id.go_search_list);
		clearHistoryButton = (TextView) findViewById(R.id.go_search_clear_records);
		clearHistoryButton.setOnClickListener(this);
		historyHint = (TextView) findViewById(R.id.go_search_hint);
		emptyView = (LinearLayout) findViewById(R.id.go_search_empty);
		emptyText = (TextView) findViewById(R.id.go_search_empty_text);
		loadHistory();
	}

	public void afterTextChanged(Editable s) {

	}

	/**
	 * Both listeners are created once at field initialization with this activity and reused for
	 * every request.
	 */
	OnWebLoadListener<SmartBusBean> lineSearchListener = new LineSearchListener(this);

	OnWebLoadListener<List<SmartBusStationDetail>> stationDetailListener = new StationDetailListener2(
			this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back:
			finish();
			break;
		case R.id.go_search_button:
			// trim plus the \\s* replacement removes every whitespace character, so " 1 2 "
			// becomes "12" before the empty and numeric checks.
			keyword = searchInput.getText().toString().trim()
					.replaceAll("\\s*", "");
			if (TextUtils.isEmpty(keyword)) {
				MessageDialog.create(getActivity(), "搜索关键字不能为空！").show();
				return;
			}
			if (Tools.isNumeric(keyword)) {
				// For keyword 12 the body is lineNumber=12, which goes with the activity into
				// getNewMKeys; the result is appended to lineSearchUrls.
				String parBody = "lineNumber="
						+ keyword.replaceAll("\\s*", "");
				String searchUrl = lineSearchUrls + Tools.getNewMKeys(parBody, getActivity());
				SmartBusLineSearchManager busLineSearchManager = new SmartBusLineSearchManager(
						getActivity(), searchUrl);
				busLineSearchManager.setManagerListener(lineSearchListener);
				busLineSearchManager.startManager();
			}else{
				
				Intent intent = new Intent(getActivity(),
						NewSmartBusMainActivity.class);
				intent.putExtra("pageNo", 1);
				intent.putExtra("station", keyword);
				ProxyActivity.getRemoteActivity(getActivity()).startActivity(intent);
				// This screen closes right after handing off, so going back from the new screen
				// does not return here.
				finish();
				
			}
			break;
		case R.id.go_search_clear_records:
			// Clears the stored history, then reloads so the list, hint and clear button show the
			// empty state.
			SmartBusDatabase.getInstance(this).delAllHistory();
			loadHistory();
			break;

		default:
			break;
		}
	}

	/**
	 * Distance from the stored current position (Tools.currLatitude, Tools.currLongitude) to the
	 * given point: the DistanceUtil result times 1000, rounded up. For example, 0.0012 becomes 1.2
	 * and then 2.
	 */
	static long distanceMeters(double lat, double lon) {
		LatLng SOURCE = new LatLng(Tools.currLatitude, Tools.currLongitude);
		LatLng DEST = new LatLng(lat, lon);
		return (long) Math.ceil(DistanceUtil.getDistance(SOURCE, DEST) * 1000);
	}

	/**
	 * Skips the dialog while the activity is finishing. An open dialog is not dismissed first; the
	 * progressDialog field is simply pointed at the newest one.
	 */
	static void showProgress(GoSearchActivity activity) {
		if (!activity.getActivity().isFinishing()) {
			activity.progressDialog = ProgressDialog.show(activity.getActivity(), null, "努力加载中...");
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.show();
		}
	}

	static void showToast(GoSearchActivity activity, String message) {
		MessageDialog.create(activity.getActivity(), message).show();
	}

	static void requestLineStations(GoSearchActivity activity, String lineNumber, String fBackSign) {
		String parBody = "lineNumber=" + lineNumber + "&FBackSign=" + fBackSign;
		SmartBusStationDetailManager detailManager = new SmartBusStationDetailManager(activity.getActivity(),
				activity.lineStationUrl + Tools.getNewMKeys(parBody, activity.getApplicationContext()));
		detailManager.setManagerListener(activity.stationDetailListener);
		detailManager.startManager();
	}

	// Opens the timetable of the station closest to the current location
	static void openNearestStation(GoSearchActivity activity, List<SmartBusStationDetail> stations) {
		// Index 0 sets the first best distance, and a later station replaces it only when strictly
		// closer, so ties keep the earlier station. An empty list fails at get(0), and coordinates
		// that cannot be parsed throw NumberFormatException.
		int nearestIndex = 0;
		long nearestDistance = 0L;
		for (int index = 0; index < stations.size(); index++) {
			if (index == 0) {
				nearestDistance = distanceMeters(Double.parseDouble(stations.get(index).getMinlatitude()),
						Double.parseDouble(stations.get(index).getMinlongitude()));
			} else {
				long distance = distanceMeters(Double.parseDouble(stations.get(index).getMinlatitude()),
						Double.parseDouble(stations.get(index).getMinlongitude()));
				if (distance < nearestDistance) {
					nearestDistance = distance;
					nearestIndex = index;
				}
			}
		}
		SmartBusStationDetail detail = stations.get(nearestIndex);
		// This screen finishes before the timetable screen starts. The intent carries the
		// station's line number, LNodeId, name, FBackSign and coordinates, with arrivleNum fixed
		// at "1".
		activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity.getActivity(), NewSmartBusLineStationTimeActivity.class);
		intent.putExtra("lineNumber", detail.getLineNumber());
		intent.putExtra("LNodeId", detail.getLNodeId());
		intent.putExtra("stationName", detail.getStationName());
		intent.putExtra("FBackSign", detail.getFBackSign());
		intent.putExtra("stationLng", detail.getMinlongitude());
		intent.putExtra("stationLat", detail.getMinlatitude());
		intent.putExtra("arrivleNum", "1");
		ProxyActivity.getRemoteActivity(activity.getActivity()).startActivity(intent);
	}

	/**
	 * Leaves the dialog alone once the activity is finishing, and does nothing if none was created
	 * or it is already hidden.
	 */
	static void dismissProgress(GoSearchActivity activity) {
		if (!activity.getActivity().isFinishing() && activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	/**
	 * Called from onCreate, after clearing history, and whenever the input becomes blank. The
	 * query result replaces historyList; a null or empty result becomes an empty list, hides the
	 * hint and clear button, and sets the no-result text for the empty view. A new adapter and
	 * item listener are installed each time, replacing any suggestion adapter.
	 */
	private void loadHistory() {
		historyHint.setVisibility(View.VISIBLE);
		clearHistoryButton.setVisibility(View.VISIBLE);
		if (historyList == null) {
			historyList = new ArrayList<SmartBusDBean>();
		}
		historyList.clear();
		historyList = SmartBusDatabase.getInstance(getApplicationContext())
				.queryAllHistory();
		clearHistoryButton.setText("清除搜索记录");

		if (historyList == null || historyList.size() <= 0) {
			historyList = new ArrayList<SmartBusDBean>();
			historyHint.setVisibility(View.GONE);
			clearHistoryButton.setVisibility(View.GONE);
			emptyText.setText(R.string.go_search_no_result);
		}
		resultList.setEmptyView(emptyView);
		historyAdapter = new HistoryCollectAdatper(getActivity(), historyList,
				false);
		resultList.setAdapter(historyAdapter);
		resultList.setOnItemClickListener(new HistoryItemClickListener(this));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Blank or whitespace-only input goes back to the history list instead of querying
		// suggestions.
		if (s == null || "".equals(s.toString().trim())) {
			loadHistory();
			return;
		}
		String key = s.toString().trim();
		List<SearchInfo> searchResults = SmartBusInputDatabase.getInstance(
				getApplicationContext()).findByKey(key);

		// A null lookup result is swapped for an empty list, so the adapter always gets a list and
		// the empty view shows instead.
		if (searchResults == null || searchResults.size() <= 0) {
			searchResults = new ArrayList<SearchInfo>();
		}

		historyHint.setVisibility(View.GONE);
		clearHistoryButton.setVisibility(View.GONE);
		SuggestionAdapter suggestionAdapter = new SuggestionAdapter(this,
				searchResults);
		resultList.setEmptyView(emptyView);
		// The empty view is shared with history mode, so its text is switched here. loadHistory
		// resets it only when history is empty, the one case where that view shows there.
		emptyText.setText(R.string.go_search_result);
		resultList.setAdapter(suggestionAdapter);
		resultList.setOnItemClickListener(new SuggestionItemClickListener(this));
	}

}
