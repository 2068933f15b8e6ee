/*
 * Dialog click listener that ignores every click, for buttons that need a listener but no action.
 */
package com.obvalin.wifitraffic.transfer.util;

import android.content.DialogInterface;

/** 
 * 空监听器
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
