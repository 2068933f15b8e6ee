package com.obvalin.wifitraffic.way;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.way.adapter.CrossingAdapter;
import com.obvalin.wifitraffic.way.common.AppState;
import com.obvalin.wifitraffic.way.http.HttpClient;
import com.obvalin.wifitraffic.way.model.AreaInfo;
import com.obvalin.wifitraffic.way.model.WayInfo;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The areas (queryAreaList) and, for the picked one, its crossings (queryCrossList) as a grid; a
 * crossing opens the area's road conditions at it (ShowWayDetailInfoActivity).
 */
public class RoadAreaFragment extends Fragment {
	static final String URL = "http://203.0.113.10:8899/interfaces/message_json.action";

	ListView areaList;
	GridView crossGrid;
	List<AreaInfo> areas = new ArrayList<AreaInfo>();
	ArrayList<WayInfo> ways = new ArrayList<WayInfo>();
	AreaInfo area;
	private int roadConditType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		roadConditType = getArguments() == null ? 0 : getArguments().getInt("roadConditType");
		LinearLayout root = new LinearLayout(getActivity());
		areaList = new ListView(getActivity());
		crossGrid = new GridView(getActivity());
		crossGrid.setNumColumns(2);
		root.addView(areaList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		root.addView(crossGrid, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
		areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				loadCrossings(areas.get(position));
			}
		});
		crossGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openCrossing(position);
			}
		});
		request("{\"appCode\":\"STATION\",\"param\":{\"model\":\"" + roadConditType + "\"},\"method\":\"queryAreaList\"}", true);
		return root;
	}

	void loadCrossings(AreaInfo picked) {
		area = picked;
		((RoadConditionActivity) getActivity()).setCurrentAreaId(picked.id);
		request("{\"appCode\":\"STATION\",\"param\":{\"areaId\":\"" + picked.id + "\",\"userid\":\"" + AppState.userId
				+ "\",\"model\":\"" + roadConditType + "\"},\"method\":\"queryCrossList\"}", false);
	}

	void openCrossing(int position) {
		((WicityApplication) getActivity().getApplication()).setTempWayInfoList(ways);
		Bundle collect = new Bundle();
		collect.putString("areaId", area.id);
		collect.putString("areaName", area.name);
		collect.putString("crossingName", ways.get(position).crossingName);
		collect.putInt("roadConditType", roadConditType);
		collect.putInt("whichGrid", position);
		startActivity(new Intent(getActivity(), ShowWayDetailInfoActivity.class).putExtra("collect", collect));
	}

	private void request(String message, final boolean areaRequest) {
		new HttpClient().post(URL, message, new HttpClient.ResponseHandler() {
			public void onSuccess(String responseBodyStr) {
				if (getActivity() == null) {
					return;
				}
				try {
					JSONObject answer = new JSONObject(responseBodyStr);
					if (!"0".equals(answer.optString("code"))) {
						AndroidUtil.showToast(getActivity(), answer.optString("msg"));
						return;
					}
					JSONArray data = answer.getJSONArray("data");
					if (areaRequest) {
						showAreas(data);
					} else {
						showCrossings(data);
					}
				} catch (Exception e) {
					new AndroidUtil(getActivity()).Toast(R.string.connect_service_error);
				}
			}

			public void onFailure(HttpResponse response, Throwable error, String content) {
				if (getActivity() != null) {
					new AndroidUtil(getActivity()).Toast(R.string.connect_service_error);
				}
			}
		});
	}

	private void showAreas(JSONArray data) throws Exception {
		areas.clear();
		for (int i = 0; i < data.length(); i++) {
			AreaInfo info = new AreaInfo();
			info.id = data.getJSONObject(i).getString("id");
			info.name = data.getJSONObject(i).getString("name");
			info.count = data.getJSONObject(i).optInt("count");
			areas.add(info);
		}
		areaList.setAdapter(new CrossingAdapter(getActivity(), areas));
	}

	private void showCrossings(JSONArray data) throws Exception {
		ways = new ArrayList<WayInfo>();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < data.length(); i++) {
			WayInfo way = new WayInfo();
			way.crossingId = data.getJSONObject(i).getString("crossingId");
			way.crossingName = data.getJSONObject(i).getString("crossingName");
			ways.add(way);
			names.add(way.crossingName);
		}
		crossGrid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
	}
}
