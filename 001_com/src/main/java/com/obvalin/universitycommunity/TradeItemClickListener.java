/*
 * Click handler for one row: it keeps the row position given at creation and passes it to the
 * trade adapter's updateTradeState on each click.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class TradeItemClickListener implements View.OnClickListener {
	final MyTradeActivity.TradeAdapter listener;
	private final int position;

	TradeItemClickListener(MyTradeActivity.TradeAdapter tradeAdapter, int pos) {
		listener = tradeAdapter;
		position = pos;
	}

	@Override
	public final void onClick(View v) {
		listener.updateTradeState(position);
	}
}
