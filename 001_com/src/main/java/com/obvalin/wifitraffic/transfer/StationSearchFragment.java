/*
 * Reads a station name from the input, rejects names made only of digits, saves the name as
 * history and starts a POI search in the local city. StationPoiCallback is registered first to
 * receive the result. The handler gets 5376 when the search starts and 5378 when it cannot, and
 * StationPoiCallback later reports through the same handler.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
 * 根据站点名查询
 */
public final class StationSearchFragment extends Fragment implements View.OnClickListener {

	private EditText stationInput;
	ProgressDialog progressDialog;
	Handler handler = new StationFragmentHandler(this);

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSearch_station:
			// With both anchors, find() matches only when the whole trimmed text is digits. An
			// empty string does not match, since \d+ needs at least one digit, so it falls through
			// to the empty check.
			String regx = "^\\d+$";
			String stationName = stationInput.getText().toString().trim();
			Pattern pattern = Pattern.compile(regx);
			java.util.regex.Matcher matcher = pattern.matcher(stationName); // 创建Matcher对象
			boolean result = matcher.find(); // 若整个字符串都是数字就返回true

			if (result) {
				Toast.makeText(getActivity(), R.string.traffictransfer_input_chinese_to_search, Toast.LENGTH_SHORT).show();
				return;
			}
			// History is written before the empty check, so an empty input is stored too.
			if (WicityApplication.getInstance2() != null) {
				WicityApplication.getInstance2().saveValue("history_input_station", stationName);
			}
			if ("".equals(stationName)) {
				stationInput.requestFocus();
				Toast.makeText(getActivity(), R.string.traffictransfer_input_station_name_please, Toast.LENGTH_SHORT).show();
			} else {
				try {
					// The callback gets the name before the suffix is added. For example, input
					// Foo is passed on as Foo but searched as Foo plus the suffix character.
					WicityApplication.getInstance2().setCallBackListener(TISearchListener.CallBackMehod.GetPoi,
							new StationPoiCallback(this, stationName), null);
					//直接搜索站点位置
					String localCity = WicityApplication.getInstance2().getLocalCity();
					if(!stationName.endsWith("\u7ad9")){
						stationName +="\u7ad9";
					}
					int iRet = WicityApplication.getInstance2().getMKSearch()
							.poiSearchInCity(localCity, stationName);
					// Only 0 counts as a started search.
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

			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root element's layout params are not applied.
		View view = inflater.inflate(R.layout.traffictransfer_station, null);
		view.findViewById(R.id.btnSearch_station).setOnClickListener(this);
		stationInput = (EditText) view.findViewById(R.id.etStart_station);
		return view;
	}

}
