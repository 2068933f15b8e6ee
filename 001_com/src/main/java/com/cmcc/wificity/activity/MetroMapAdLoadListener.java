/*
 * Drives the metro map screen's ad request. Start shows the loading indicator, and error, parsed
 * result and cancel all hide it. Error and parsed result both end by displaying an ad image in the
 * map view. The URL lives on the activity in adImageUrl, so a value from an earlier load survives
 * a later error. An empty value falls back to a fixed default URL.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import com.cmcc.wificity.activity.bean.AdListResult;

import org.json.JSONException;
import org.json.JSONObject;

final class MetroMapAdLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	
	final MetroMapActivity activity;

	/**
	 * Instantiates a new metro map ad load listener.
	 * 
	 * @param metroMapActivity the metro map activity
	 */
	MetroMapAdLoadListener(MetroMapActivity metroMapActivity){
		this.activity = metroMapActivity;
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnError(java.lang.String)
	 */
	@Override
	public void OnError(String errorMsg) {
		activity.dismissLoading();
		// A URL left from an earlier parse is kept; only a null or empty value is replaced by the
		// default.
		if(activity.adImageUrl == null || "".equals(activity.adImageUrl)){
			activity.adImageUrl = "http://media.example:9001/app_adManage/upload/image/1409886751727.png"; 
		}
		// The error path shows the image with MetroMapAdImageListener; the parsed path below uses
		// MetroMapAdImageFallbackListener.
		activity.imageLoader.displayImage(activity.adImageUrl, activity.mapImageView, activity.displayOptions, new MetroMapAdImageListener(this));
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnStart()
	 */
	@Override
	public void OnStart() {
		activity.showLoading();
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnPaserComplete(java.lang.Object)
	 */
	@Override
	public void OnPaserComplete(Object obj) {
		AdListResult data = (AdListResult) obj;
		activity.dismissLoading();
		// The array is read only when resultCode equals "0000" and the array is non-null. The
		// first element's "img" field then replaces the URL. optString gives an empty string for a
		// missing field, which the check below turns into the default.
		if(data.dataArray != null && "0000".equals(data.resultCode)){
			JSONObject json;
			try {
				json = data.dataArray.getJSONObject(0);
				activity.adImageUrl = json.optString("img");
			} catch (JSONException e) {
				// A JSON failure, such as an empty array, leaves the previous URL in place.
				e.printStackTrace();
			}
		}
		if(activity.adImageUrl == null || "".equals(activity.adImageUrl)){
			activity.adImageUrl = "http://media.example:9001/app_adManage/upload/image/1409886751727.png"; 
		}
		activity.imageLoader.displayImage(activity.adImageUrl, activity.mapImageView, activity.displayOptions, new MetroMapAdImageFallbackListener(this));
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnCancel()
	 */
	@Override
	public void OnCancel() {
		// Cancel only hides the loading indicator; no image is displayed.
		activity.dismissLoading();
	}

}
