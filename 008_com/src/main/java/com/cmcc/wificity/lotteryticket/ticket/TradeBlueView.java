/*
 * Blue-ball trend page that inflates the lottery_trade_red layout into itself and forwards period
 * data and display switches to its TradeContainerView. setView draws the blue-ball history with
 * the given picks and then applies the saved fold line, omit and statistics settings, each true by
 * default. The show methods let TradeActivity change a single setting later without reloading.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.Periods;
import com.cmcc.wificity.lotteryticket.views.TradeContainerView;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.TitleView;

public class TradeBlueView extends LinearLayout {
	Context mContext;
	TitleView tv;
	private TradeContainerView mTradeContainerView;

	public TradeBlueView(Context context) {
		this(context, null);
	}

	public TradeBlueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.lottery_trade_red, this);
		mTradeContainerView = (TradeContainerView) findViewById(R.id.trade_container);
	}

	public void onResume() {

	}

	public void setView(Periods t, String[] chooseballs) {
		// A null period set leaves the current chart unchanged.
		if (t != null) {
			// Passes false as the last argument, where the red page passes true, and uses only the
			// blue-ball history of the periods.
			mTradeContainerView.setTradeView(t.getBlueBallPeriods(),
					chooseballs, false);
			boolean isFold = PreferenceUtils.getInstance().getSettingBool(
					"cpt_trade_isfold", true);
			boolean isOmit = PreferenceUtils.getInstance().getSettingBool(
					"cpt_trade_omit", true);
			boolean isStatistics = PreferenceUtils.getInstance()
					.getSettingBool("cpt_trade_statics", true);
			mTradeContainerView.showFoldLine(isFold);
			mTradeContainerView.showOmit(isOmit);
			mTradeContainerView.showStatistics(isStatistics);
		}
	}

	public void showFoldLine(boolean isShow) {
		mTradeContainerView.showFoldLine(isShow);
	}

	public void showOmit(boolean isShow) {
		mTradeContainerView.showOmit(isShow);
	}

	public void showStatistics(boolean isShow) {
		mTradeContainerView.showStatistics(isShow);
	}

}
