package com.cmcc.wificity.newad;

import android.content.Context;

/**
 * Loads the ads of one location (ad_list_req) and parses them.
 */
public class NewAdManager extends NewAdAbstractWebLoadManager<NewAdBean> {

	public NewAdManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected NewAdBean paserJSON(String rawData) {
		return (NewAdBean) new AdBeanParser(mContext, null).parseResponse(rawData);
	}
}
