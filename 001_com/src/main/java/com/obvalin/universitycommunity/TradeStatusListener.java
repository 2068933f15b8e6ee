/*
 * Handles the reply to accepting or rejecting the trade at one row position. It dismisses the
 * activity's progress dialog, then on a "200" result sets that trade's status to "7" if accepted
 * and "6" if not. A null result, or a server message, becomes the adapter's error message. In
 * every case the activity's adapter is notified so the list redraws.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;

final class TradeStatusListener implements ResponseListener {
	final MyTradeActivity.TradeAdapter listener;
	private final boolean accepted;
	private final int position;

	TradeStatusListener(MyTradeActivity.TradeAdapter tradeAdapter, boolean operType, int pos) {
		listener = tradeAdapter;
		accepted = operType;
		position = pos;
	}

	@Override
	public final void onResponseComplete(ResultPage result) {
		if (listener.activity.progressDialog != null && listener.activity.progressDialog.isShowing()) {
			listener.activity.progressDialog.dismiss();
		}
		if (result == null) {
			listener.activity.adapter.setErrorMessage(listener.activity.getString(R.string.uc_connectError));
		} else if ("200".equals(result.firstText)) {
			if (accepted) {
				listener.getTrade(position).status = "7";
			} else {
				listener.getTrade(position).status = "6";
			}
		} else if (result.secondText != null) {
			listener.activity.adapter.setErrorMessage(result.secondText);
		}
		listener.activity.adapter.notifyDataSetChanged();
	}
}
