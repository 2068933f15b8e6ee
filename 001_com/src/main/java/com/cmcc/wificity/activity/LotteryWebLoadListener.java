/*
 * Drives the lottery request from the home screen: a progress dialog is shown on start and
 * dismissed on every outcome, errors end in a toast, and a parsed result opens
 * SmartBusGiftActivity.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.SmartBusGiftActivity;
import com.cmcc.wificity.smartbus.bean.GiftResult;

/**
 * 抽奖请求监听器
 */
final class LotteryWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeMainNewActivity1	activity;

	LotteryWebLoadListener( HomeMainNewActivity1 mainNewActivity1 ) {
		activity = mainNewActivity1;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}

	@Override
	public final void OnError( String msg ) {
		activity.dismissProgress();
		activity.showToast();
	}

	@Override
	public final void OnPaserComplete( Object result ) {
		GiftResult gift = (GiftResult) result;
		activity.dismissProgress();
		Intent giftIntent = new Intent( activity.getApplicationContext(), SmartBusGiftActivity.class );
		// Cleared on every parsed result, whether or not a gift came back.
		activity.needGiftRefresh = false;
		// Type 2 carries the result and the lottery id, and it needs both a gift and a known
		// giftState; otherwise type 3 is sent with no result.
		if ( gift != null && activity.giftState != null ) {
			giftIntent.putExtra( "type", 2 );
			giftIntent.putExtra( "result", gift );
			giftIntent.putExtra( "ltyId", activity.giftState.getLtyId() );
			activity.startActivity( giftIntent );
		} else {
			giftIntent.putExtra( "type", 3 );
			activity.startActivity( giftIntent );
		}
	}

	@Override
	public final void OnStart() {
		activity.showProgress( "正在抽奖，请稍候！" );
	}
}
