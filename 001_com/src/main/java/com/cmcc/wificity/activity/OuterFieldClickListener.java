/*
 * On click, removes the gift view from the home screen and then runs the gift login check, in that
 * order.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class OuterFieldClickListener implements View.OnClickListener {
	final GiftAnimationHandler	outer;

	OuterFieldClickListener( GiftAnimationHandler gaHandler ) {
		outer = gaHandler;
	}

	@Override
	public final void onClick( View v ) {
		outer.activity.releaseGiftView();
		outer.activity.checkGiftLogin();
	}
}
