/*
 * Saves the search-suggestion list fetched by the main activity into the local
 * SmartBusInputDatabase. A null or empty reply is only logged, and errors are printed to standard
 * output.
 */
package com.cmcc.wificity.smartbus;

import android.util.Log;

import com.cmcc.wificity.busplusnew.bean.AllSearchInfo;
import com.cmcc.wificity.busplusnew.bean.SearchInfo;
import com.cmcc.wificity.busplusnew.database.SmartBusInputDatabase;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

import java.util.List;

/**
 * 本地搜索数据存储回调函数 <br/>
 * 接收到网络请求下来后的数据，将数据放进数据库当中存储
 */
 final class SearchInfoSaveCallback implements OnWebLoadListener {
	SearchInfoSaveCallback(NewSmartBusMainActivity activity) {
		this.owner = activity;
	}

	public final void OnCancel() {
	}

	public final void OnError(String paramString)
	{
	  System.out.println(paramString);
	}

	public final void OnPaserComplete(Object paramObject) {
		AllSearchInfo localAllSearchInfo = (AllSearchInfo) paramObject;
		if ((localAllSearchInfo == null)
				|| (localAllSearchInfo.getInfos().size() <= 0)) {
			Log.e("SmartBus", "接口无数据返回");
			return;
		}
		List<SearchInfo> infos = localAllSearchInfo.getInfos();
		// The database instance is obtained with the application context, and all returned entries
		// are inserted in one insertSearchInfoAll call.
		SmartBusInputDatabase.getInstance(
				owner.getApplicationContext()).insertSearchInfoAll(
				infos);
	}

	public final void OnStart() {
	}

	final NewSmartBusMainActivity owner;
}
