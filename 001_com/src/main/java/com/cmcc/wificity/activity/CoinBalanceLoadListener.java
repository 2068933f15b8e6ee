/*
 * Receives the coin-balance query result and shows or hides the settings screen's coin row. Start,
 * cancel and error are ignored, so after a failure the row keeps whatever visibility it had
 * before.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.login.loginbean.UserCoinInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 查询当前金币余额
 */
final class CoinBalanceLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeSetActivity	activity;

	CoinBalanceLoadListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void OnCancel() {
	}

	@Override
	public final void OnError( String msg ) {
	}

	@Override
	public final void OnPaserComplete( Object result ) {
		UserCoinInfo userCoin = (UserCoinInfo) result;
		// A null result hides the whole coin layout; otherwise the layout and the value are both
		// made visible before the text is set.
		if ( userCoin != null ) {
			activity.goldLayout.setVisibility( View.VISIBLE );
			activity.goldValue.setVisibility( View.VISIBLE );
			activity.goldValue.setText( "金币： " + userCoin.coins );
		} else
			activity.goldLayout.setVisibility( View.GONE );
	}

	@Override
	public final void OnStart() {
	}
}
