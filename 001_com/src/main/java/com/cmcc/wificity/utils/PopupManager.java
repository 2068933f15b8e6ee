package com.cmcc.wificity.utils;

import android.content.Intent;

import com.cmcc.wificity.WicityApplication;

/**
 * The popup that JumpUtils asks for on every second opening of the bus plug-in: announced with the
 * broadcast ACTION_SHOW_POPUP for the screen that shows it.
 */
public final class PopupManager {

	public static final String ACTION_SHOW_POPUP = "com.cmcc.wificity.action.SHOW_POPUP";

	private static PopupManager instance;

	public static synchronized PopupManager getInstance() {
		if (instance == null) {
			instance = new PopupManager();
		}
		return instance;
	}

	public void showPopup() {
		WicityApplication.getInstance().sendBroadcast(new Intent(ACTION_SHOW_POPUP));
	}
}
