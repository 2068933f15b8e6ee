/*
 * Side-menu click handler that posts a "loadisBoard" request, handled by a NewStuSwitchListener,
 * and then closes the menu if it is open.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;

final class CampusBBSLoadClickListener implements View.OnClickListener {
	final CampusBBSFragment	fragment;

	CampusBBSLoadClickListener(CampusBBSFragment campusBBSFragment) {
		fragment = campusBBSFragment;
	}

	@Override
	public void onClick(View v) {

		long now = System.currentTimeMillis();
		// ignore clicks within a second of the last one or while a request is pending
		if ((now - fragment.lastClickTime) >= 1000 && !fragment.dataChanged) {
			fragment.lastClickTime = now;

			// dataChanged is set before sending, so the check above rejects further taps while it
			// stays true.
			fragment.dataChanged = true;
			MobileRequest mobileRequest = new MobileRequest("loadisBoard");
			UcConnect connect = new UcConnect();
			connect.requestAsync(fragment.getActivity(),
					"http://203.0.113.10:8010/campus/dispatch.rpc",
					mobileRequest.toMap(), null, UcConnect.HttpMethod.POST,
					new NewStuSwitchListener(this));

			// The popup is dismissed only when a request was actually sent.
			if (fragment.rightPopup.isShowing()) {
				fragment.rightPopup.dismiss();

			}

		}

	}
}
