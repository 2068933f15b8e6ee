package com.cmcc.wificity.newad;

import android.content.Context;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Loads the ads of one location (ad_list_req) for a listener.
 */
public class NewAdLoader {

	public interface OnAdLoadListener {
		void onLoadStart();

		/** data is the NewAdBean of the answer, or null when the load failed. */
		void onLoadComplete(Object data);
	}

	private final Context context;

	public NewAdLoader(Context context) {
		this.context = context;
	}

	public void load(String locationNo, final OnAdLoadListener listener) {
		AdBeanParser parser = new AdBeanParser(context, IPUtils.URL_new_ad);
		try {
			JSONObject json = new JSONObject();
			json.put("service_name", "ad_list_req");
			json.put("page_num", "1");
			json.put("page_size", "10");
			json.put("area_code", AdPrefs.getInstance(context).getCityCode());
			json.put("user_id", AdPrefs.getInstance(context).getString("user_userId"));
			json.put("location_no", locationNo);
			parser.setListener(new NewAdRequest.RequestListener<Object>() {
				public void onSuccess(Object data) {
					listener.onLoadComplete(data);
				}

				public void onFailure() {
					listener.onLoadComplete(null);
				}
			});
			listener.onLoadStart();
			parser.post(new StringEntity(json.toString(), "UTF-8"), "application/json");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
