package com.cmcc.wificity.newspapers;

import com.cmcc.wificity.newad.NewAdBean;
import com.cmcc.wificity.newad.NewAdDetail;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/** Keeps the first ad of the answer for the next splash; with none, the kept ad is cleared. */
final class AdLoadCallback implements com.cmcc.wificity.newad.NewAdRequest.RequestListener<NewAdBean> {
	private final NewspapersMainActivity activity;

	AdLoadCallback(NewspapersMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NewAdBean data) {
		PreferenceUtils prefs = PreferenceUtils.getInstance();
		NewAdDetail ad = data != null && data.adList != null && data.adList.size() > 0 ? data.adList.get(0) : null;
		String img = ad != null && ad.imageInfoResponseList != null && ad.imageInfoResponseList.size() > 0
				? ad.imageInfoResponseList.get(0).img_source_url : "";
		prefs.SetSettingString("news_ad_img", img);
		prefs.SetSettingString("news_ad_name", ad != null ? ad.ad_name : "");
		prefs.SetSettingString("news_ad_url", ad != null ? ad.wap_jump_rule : "");
		prefs.SetSettingString("news_ad_client_rule", ad != null ? ad.android_jump_rule : "");
		prefs.SetSettingString("news_ad_code", ad != null ? ad.ad_code : "");
		prefs.SetSettingString("news_ad_online_time", ad != null ? ad.start_date : "");
		prefs.SetSettingString("news_ad_offline_time", ad != null ? ad.end_date : "");
		prefs.SetSettingString("news_ad_time", "");
	}

	@Override
	public void onFailure() {
	}
}
