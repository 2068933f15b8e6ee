package com.cmcc.wificity.plugin;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/** queryPlug: the backend's plug-in list ({"code":"0","list":[...]}) as PluginInfo2 entries. */
final class PluginQueryManager extends AbstractWebLoadManager<List<PluginInfo2>> {

	PluginQueryManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<PluginInfo2> paserJSON(String strJSON) {
		try {
			JSONObject o = JSON.parseObject(strJSON);
			return o == null ? null : JSON.parseArray(o.getString("list"), PluginInfo2.class);
		} catch (Exception e) {
			return null;
		}
	}
}
