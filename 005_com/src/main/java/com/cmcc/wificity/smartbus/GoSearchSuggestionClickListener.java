/*
 * Acts on a tapped search suggestion by first putting its name into the search box. A numeric name
 * is treated as a line number and searched over the network. Any other name is treated as a
 * station: this screen closes and NewSmartBusMainActivity opens on page 1 with that station.
 */
package com.cmcc.wificity.smartbus;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.busplusnew.bean.SearchInfo;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineSearchManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.pelvirex.plugin.ProxyActivity;

/**
 * Outer Class : GoSearchActivity
 * 
 * 类说明       : 搜索建议列表明细内容点击事件监听器
 *
 */
final class GoSearchSuggestionClickListener implements AdapterView.OnItemClickListener {
	
	final GoSearchActivity activity;
	
	GoSearchSuggestionClickListener(GoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		SearchInfo info = (SearchInfo) ((Adapter) adapter.getAdapter()).getItem(position);
		String name = info.getName();
		activity.searchEditText.setText(name);
		// 判断输入的是否是数字
		if (Tools.isNumeric(name)) {
			// searchKey is set from the edit text before the request starts.
			// GoSearchStationCallback reads this field when it records history and navigates.
			activity.searchKey = activity.searchEditText.getText().toString();
			// All whitespace is stripped from the name, so "1 2 3" becomes "123". The result and
			// the key from Tools.getEcryptKey are then appended to lineSearchUrls.
			String url = activity.lineSearchUrls + name.replaceAll("\\s*", "") + "&key=" + Tools.getEcryptKey(activity.getActivity());
			SmartBusLineSearchManager manager = new SmartBusLineSearchManager(activity.getActivity(), url);
			manager.setManagerListener(activity.listCallback);
			manager.startManager();
		} else {
			activity.finish();
			Intent intent = new Intent(activity.getActivity(), NewSmartBusMainActivity.class);
			intent.putExtra("pageNo", 1);
			intent.putExtra("station", name);
			ProxyActivity.getRemoteActivity(activity.getActivity()).startActivity(intent);
		}
	}

}
