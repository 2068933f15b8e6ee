/*
 * Takes a station name from the user, checks it and starts a city POI search for it. Before
 * searching, it registers a StationPoiSearchListener under GetPoi, which receives the result and
 * opens the result screen. Progress and errors go through handler, a StationFragmentHandler: 5376
 * opens the progress dialog and 5378 reports a failure.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;

import java.util.regex.Pattern;

/**
 * 站点查询
 */
public final class StationFragment extends Fragment implements View.OnClickListener {
	private EditText stationNameInput;
	ProgressDialog progressDialog;

	Handler handler = new StationFragmentHandler(this);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.traffictransfer_station, null);
		layout.findViewById(R.id.btnSearch_station).setOnClickListener(this);
		stationNameInput = (EditText) layout.findViewById(R.id.etStart_station);

		return layout;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.btnSearch_station) {
			String stationName = stationNameInput.getText().toString().trim();

			// Only an all-digit name is refused here. An empty string does not match \d+ and falls
			// through to the empty check.
			boolean isPureNumber = Pattern.compile("^\\d+$").matcher(stationName).find();
			if (isPureNumber) {
				Toast.makeText(getActivity(), R.string.traffictransfer_input_chinese_to_search, Toast.LENGTH_SHORT).show();
				return;
			}

			// The keyword is saved before the empty check, so an empty input is stored as well.
			if (WicityApplication.getInstance_2() != null) {
				//...保存关键字
				WicityApplication.getInstance_2().saveValue("history_input_station", stationName);
			}
			if ("".equals(stationName)) {
				stationNameInput.requestFocus();
				Toast.makeText(getActivity(), R.string.traffictransfer_input_station_name_please, Toast.LENGTH_SHORT).show();
				return;
			}

			try {
				//...检索地点
				WicityApplication.getInstance_2().setCallBackListener(
						TISearchListener.CallBackMehod.GetPoi,
						new StationPoiSearchListener(this, stationName), null);

				String cityName = WicityApplication.getInstance_2().getLocalCity();
				String searchKey = stationName;
				// The search key always ends in 站: 人民广场 becomes 人民广场站, while a name already ending
				// in it is kept unchanged.
				if (!stationName.endsWith("站")) {
					searchKey += "站";
				}

				// A return of 0 means the request was submitted, so the progress dialog is opened;
				// any other value reports failure at once.
				if (WicityApplication.getInstance_2().getMKSearch().poiSearchInCity(cityName, searchKey) == 0) {
					handler.sendEmptyMessage(5376);
				} else {
					handler.sendEmptyMessage(5378);
					Log.i("StationFragment", "提交查询失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(5378);
			}
		}
	}
}
