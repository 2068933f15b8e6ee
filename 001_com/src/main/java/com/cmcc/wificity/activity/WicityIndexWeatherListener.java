/*
 * Fills the index screen's weather header from a parsed WeatherBean. It sets the icon, the
 * temperature, the temperature limit and the air-quality badge, then records the time under
 * "weather_time". Nothing changes when the activity is finishing or the data is null. The error,
 * start and cancel callbacks do nothing.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.WeatherBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class WicityIndexWeatherListener implements AbstractWebLoadManager.OnWebLoadListener {

	final WicityIndexActivity activity;

	/**
	 * Instantiates a new wicity index weather listener.
	 * 
	 * @param wicityIndexActivity the wicity index activity
	 */
	WicityIndexWeatherListener(WicityIndexActivity wicityIndexActivity){
		this.activity = wicityIndexActivity;
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnError(java.lang.String)
	 */
	@Override
	public void OnError(String errorMsg) {

	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnStart()
	 */
	@Override
	public void OnStart() {

	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnPaserComplete(java.lang.Object)
	 */
	@Override
	public void OnPaserComplete(Object obj) {
		WeatherBean data = (WeatherBean) obj;
		if(!activity.isFinishing()){
			if(data!=null){
				String weatherurl = data.getWeather();
				// The icon is loaded only for a non-empty URL; otherwise the previous image stays.
				if(weatherurl!=null&&!weatherurl.equals("")){
					activity.weatherImage.setURLAsync(weatherurl);
				}
				// The unit is appended only to a non-empty value: "25" becomes "25°C", and ""
				// stays empty.
				if("".equals(data.getTemperature())){
					activity.temperatureText.setText(data.getTemperature());
				}else{
					activity.temperatureText.setText(data.getTemperature() + "°C");
				}
				if("".equals(data.getTemperaturelimit())){
					activity.temperatureLimitText.setText(data.getTemperaturelimit());
				}else{
					activity.temperatureLimitText.setText(data.getTemperaturelimit());
				}
				// The AQI name picks the badge. Either of the two listed names shows aqiOutText on
				// the green background. Any other non-empty name hides it on orange, and an empty
				// name hides it on the transparent background.
				if("良".equals(data.getAqiname()) || "优".equals(data.getAqiname())){
					activity.aqiOutText.setVisibility(View.VISIBLE);
					activity.aqiLayout.setBackgroundResource(R.drawable.main_page_top_qigreen);
				}else if(!data.getAqiname().equals("")){
					activity.aqiOutText.setVisibility(View.GONE);
					activity.aqiLayout.setBackgroundResource(R.drawable.main_page_top_qiorange);
				}else {
					activity.aqiOutText.setVisibility(View.GONE);
					activity.aqiLayout.setBackgroundResource(R.drawable.main_page_top_qitrans);
				}
				// A non-empty AQI value gets a trailing slash, so "80" becomes "80/".
				if("".equals(data.getAqi())){
					activity.aqiText.setText(data.getAqi());
				}else{
					activity.aqiText.setText(data.getAqi() + "/");
				}
				activity.aqiNameText.setText(data.getAqiname());
				// The timestamp, in milliseconds, is written only after the header has been filled
				// from non-null data.
				PreferenceUtils.getInstance().SetSettingLong("weather_time", System.currentTimeMillis());
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnCancel()
	 */
	@Override
	public void OnCancel() {
		
	}
}
