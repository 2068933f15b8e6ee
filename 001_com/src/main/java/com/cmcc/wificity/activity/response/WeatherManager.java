/*
 * Parses a weather reply into a WeatherBean. The raw text is cached in preferences under
 * "weather_Data" whenever it parses as a JSON object.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.WeatherBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 获取天气
 */

public final class WeatherManager extends AbstractWebLoadManager {
	public WeatherManager(Context context, String method) {
		super(context, method);
	}

	@Override
	protected Object paserJSON(String value) {

		if(value==null){
			return null;
		}
		JSONObject jsonObject = DataUtils.stringToJsonObject(value);
		if(jsonObject!=null){
			// The raw reply is saved before any field is read, so the cache holds the full JSON
			// text and not the bean.
			PreferenceUtils.getInstance().SetSettingString("weather_Data", value);
		}else{
			return null;
		}
		WeatherBean weatherBean=new WeatherBean();

		// Missing keys become empty strings through optString.
		weatherBean.setWeather(jsonObject.optString("WEATHER"));
		
		weatherBean.setAqiname(jsonObject.optString("AQINAME"));
		
		weatherBean.setAqi(jsonObject.optString("AQI"));
		
		weatherBean.setTemperaturelimit(jsonObject.optString("TEMPERATURELIMIT"));
		
		weatherBean.setTemperature(jsonObject.optString("TEMPERATURE"));
		
		return weatherBean;
	}

}
