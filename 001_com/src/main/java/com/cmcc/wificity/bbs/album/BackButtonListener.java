/*
 * Finishes the album activity on a back-button tap; no result is set here.
 */
package com.cmcc.wificity.bbs.album;

import android.view.View;

final class BackButtonListener implements android.view.View.OnClickListener{
	final AlbumActivity activity;

	BackButtonListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
