package com.cmcc.wificity.area10088.soft.activity.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/** Dip sizes and the customer service dialog's buttons. */
final class DensityUtil {

	private DensityUtil() {
	}

	static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Binds the call buttons of the dialog's layout. */
	static void initDialogView(BaseFragmentActivity activity, View layout, AlertDialog dialog) {
		ActivityUiUtils.bindDialogButtons(activity, layout, null);
	}
}
