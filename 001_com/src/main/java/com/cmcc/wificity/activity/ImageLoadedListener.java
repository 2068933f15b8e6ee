/*
 * Records each loaded image URL: the current is_loading_url value moves to is_loading_url_old
 * before the new URL is stored, so the two keys hold the latest and the previous load.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.manager.ImageManager;

final class ImageLoadedListener implements ImageManager.ImageLoadListener {
	ImageLoadedListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void onImageLoaded(String imageURL) {
		PreferenceUtils.getInstance().SetSettingString("is_loading_url_old",
				PreferenceUtils.getInstance().getSettingStr("is_loading_url", ""));
		PreferenceUtils.getInstance().SetSettingString("is_loading_url", imageURL);
	}

	final WicityLauncherActivity activity;
}
