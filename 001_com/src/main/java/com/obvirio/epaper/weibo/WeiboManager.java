package com.obvirio.epaper.weibo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The share accounts (type 1: Sina Weibo): the session AuthorizeActivity keeps and the user's
 * share switch ("webo_checked").
 */
public class WeiboManager {
	static final String PREFS = "obvirio_paper_weibo";
	static final String KEY_TOKEN = "weibo_token_";
	private static final String KEY_CHECKED = "webo_checked";

	private final SharedPreferences prefs;

	public WeiboManager(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public boolean isWeiboSessionVaild(int type) {
		return !TextUtils.isEmpty(prefs.getString(KEY_TOKEN + type, null));
	}

	public boolean isWeiBoChecked(int type) {
		return prefs.getBoolean(KEY_CHECKED, false);
	}

	public void setWeiBoChecked(int type, boolean checked) {
		saveBooleanValueToSharePreference(KEY_CHECKED, checked);
	}

	/** Shares go out with a session and the switch on. */
	public boolean isWeiboShare(int type) {
		return isWeiboSessionVaild(type) && isWeiBoChecked(type);
	}

	public void saveBooleanValueToSharePreference(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
