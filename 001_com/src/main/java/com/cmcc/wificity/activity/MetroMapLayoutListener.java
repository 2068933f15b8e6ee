/*
 * On layout passes, reads the status bar height once from the visible window frame and gives the
 * map image view the screen size below it.
 */
package com.cmcc.wificity.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

final class MetroMapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final MetroMapActivity metroMap;

	/**
	 * Instantiates a new metro map layout listener.
	 * 
	 * @param metroMapActivity the metro map activity
	 */
	MetroMapLayoutListener(MetroMapActivity metroMapActivity){
		this.metroMap = metroMapActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
	 */
	@Override
	public void onGlobalLayout() {
		// A height of zero means not measured yet. Once a pass finds a non-zero frame top, later
		// passes skip the work; a frame top of 0 is measured again on each pass.
		if (metroMap.statusBarHeight == 0) {
			Rect r = new Rect();
			metroMap.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
			metroMap.statusBarHeight = r.top;
			// 获得状态栏的下方，计算可视区域的高度
			metroMap.mapImageView.setScreen_H(metroMap.screenHeight - metroMap.statusBarHeight);
			metroMap.mapImageView.setScreen_W(metroMap.screenWidth);
		}

	}
}
