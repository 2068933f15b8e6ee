/*
 * Takes the parsed ad list from a web load and saves the first AdBean's client rule, name, link
 * and log link to preferences, marking is_loading. It then asks the launcher to download that ad's
 * image when no loading bitmap exists yet, or when the image differs from the URL stored in
 * is_loading_url. Cancel, error and start do nothing.
 */
package com.cmcc.wificity.activity;

import android.graphics.Bitmap;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.smartbus.bean.AdBean;

import java.util.List;

final class AdListListener2 implements AbstractWebLoadManager.OnWebLoadListener {
	AdListListener2(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void OnCancel() {

	}

	@Override
	public void OnError(String errorMessage) {

	}

	@Override
	public void OnPaserComplete(Object result) {
		@SuppressWarnings("unchecked")
		List<AdBean> adList = (List<AdBean>) result;
		// A null or empty list leaves every stored ad setting as it was.
		if (adList != null) {
			if (adList.size() > 0) {
				AdBean adb = adList.get(0);

				PreferenceUtils.getInstance().SetSettingBoolean( "is_loading", true);
				PreferenceUtils.getInstance().SetSettingString( "adclientrule", adb.getClient_rule());
				PreferenceUtils.getInstance().SetSettingString( "adname", adb.getName());
				PreferenceUtils.getInstance().SetSettingString( "adurl", adb.getUrl());
				PreferenceUtils.getInstance().SetSettingString( "adurllog", adb.getUrl_log());
				Bitmap bitmap = this.activity.getLoadingBitmap();
				if (bitmap == null) {
					this.activity.downloadLoadingImage(adb.getImg());
				}
				// is_loading_url is the key ImageLoadedListener writes for each loaded image, so a
				// changed ad image is fetched even when a bitmap is already cached.
				if (!PreferenceUtils.getInstance().getSettingStr( "is_loading_url", "").equals( adb.getImg())) {
					this.activity.downloadLoadingImage(adb.getImg());
				}
			}
		}
	}

	@Override
	public void OnStart() {

	}
	
	final WicityLauncherActivity activity;
}
