/*
 * Click handler for a back control that closes the HTML5 activity by finishing it, without looking
 * at web history.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class Html5BackClickListener implements View.OnClickListener {
    final Html5Activity  activity;
    Html5BackClickListener(Html5Activity html5Activity){
  	  this.activity = html5Activity;
    }
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
