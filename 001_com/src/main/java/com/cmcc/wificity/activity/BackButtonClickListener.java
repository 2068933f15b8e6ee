/*
 * Handles a back-button click in BrowserWapActivity, either through a BackPressTask or by stepping
 * back through the WebView's history.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {
	final BrowserWapActivity	activity;

	BackButtonClickListener( BrowserWapActivity browserWapActivity ) {
		activity = browserWapActivity;
	}

	@Override
	public final void onClick( View v ) {
		if ( !( activity.webBackEnabled ) ) {
			// The task is stored on the activity before the isInIMPage check, so it is kept there
			// even when it is not run here.
			activity.backTask = new BackPressTask( this );
			if ( activity.isInIMPage() )
				return;
			activity.backTask.run();
		} else {
			if ( activity.webView != null ) {
				// Finishes instead of going back when there is no history or the current URL
				// contains the invite page path.
				if ( !( activity.webView.canGoBack() ) || activity.webView.getUrl().contains( "inviteFlux/invite.jsp" ) ) {
					activity.finish();
					return;
				}
			} else {
				activity.finish();
				return;
			}
			activity.webView.goBack();
		}
	}
}
