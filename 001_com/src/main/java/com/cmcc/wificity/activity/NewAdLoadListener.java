/*
 * Stores the first ad of a NewAdBean in the preference keys that AdListListener2 also writes, adds
 * adtime from on_next_time and clears adurllog. The launcher then downloads the ad's first image
 * when no loading bitmap exists or when that image differs from is_loading_url.
 */
package com.cmcc.wificity.activity;

import android.graphics.Bitmap;

import com.cmcc.wificity.newad.NewAdBean;
import com.cmcc.wificity.newad.NewAdDetail;
import com.cmcc.wificity.newad.NewAdLoader;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class NewAdLoadListener implements NewAdLoader.OnAdLoadListener {
	NewAdLoadListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void onLoadStart() {
	}

	@Override
	public void onLoadComplete(Object data) {
		NewAdBean adBean = (NewAdBean) data;
		if (adBean != null) {
			if (adBean.adList.size() > 0) {
				NewAdDetail adDetail = adBean.adList.get(0);
				PreferenceUtils.getInstance().SetSettingBoolean("is_loading",
						true);
				PreferenceUtils.getInstance().SetSettingString("adclientrule",
						adDetail.android_jump_rule);
				PreferenceUtils.getInstance().SetSettingString("adname",
						adDetail.ad_name);
				PreferenceUtils.getInstance().SetSettingString("adurl",
						adDetail.wap_jump_rule);
				PreferenceUtils.getInstance().SetSettingInt("adtime",
						adDetail.on_next_time);
				PreferenceUtils.getInstance()
						.SetSettingString("adurllog", "");
				Bitmap bitmap = this.activity.getLoadingBitmap();
				String imageUrl = null;
				// A null or empty image list returns here after the preferences above are already
				// saved, so is_loading stays true and nothing is downloaded.
				try {
					imageUrl = adDetail.imageInfoResponseList.get(0).img_source_url;
				} catch (Exception e) {
					return;
				}
				if (bitmap == null) {
					this.activity.downloadLoadingImage(imageUrl);
				}
				if (!PreferenceUtils.getInstance()
						.getSettingStr("is_loading_url", "").equals(imageUrl)) {
					this.activity.downloadLoadingImage(imageUrl);
				}
			}
		}
	}

	final WicityLauncherActivity activity;
}
