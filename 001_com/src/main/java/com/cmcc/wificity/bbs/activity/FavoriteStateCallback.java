/*
 * Applies the server's collect state to the detail screen's button. isCollect becomes true on
 * every successful reply. Reply "1" switches the button to the checked icon and "已收藏", and sets
 * flagE true; any other reply sets flagE false and leaves the button unchanged.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.drawable.Drawable;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.net.RequestHelper;

final class FavoriteStateCallback implements RequestHelper.RequestCallback {
	final BBSActionDetailActivity activity;

	FavoriteStateCallback(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
	}

	@Override
	public final void onSuccess(Object obj) {
		String result = (String) obj;
		activity.isCollect = true;
		if ("1".equals(result)) {
			Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_bbs_collection_checked);
			// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
			// set to its intrinsic size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			activity.collectBtn.setText("已收藏");
			activity.collectBtn.setCompoundDrawables(drawable, null, null, null);
			activity.flagE = true;
		} else {
			activity.flagE = false;
		}
	}

	@Override
	public final void onFailure(String obj) {
	}
}
