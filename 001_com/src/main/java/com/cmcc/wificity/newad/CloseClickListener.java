/*
 * Click handler that hides the ad loop view's whole main layout with GONE, so it no longer takes
 * up space either.
 */
package com.cmcc.wificity.newad;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final NewAdvertLoopView adLoopView;

	CloseClickListener(NewAdvertLoopView NewAdvertLoopView) {
		adLoopView = NewAdvertLoopView;
	}

	public final void onClick(View v) {
		adLoopView.mainLayout.setVisibility(View.GONE);
	}
}
