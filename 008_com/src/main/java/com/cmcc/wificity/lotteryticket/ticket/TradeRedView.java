/*
 * Red-ball trend page built from the same lottery_trade_red layout as the blue page. It hands
 * red-ball history and picks to its TradeContainerView with true as the last argument and applies
 * the saved omit and statistics settings, both true by default. Unlike the blue page, it has no
 * fold line switch.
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

public class TradeRedView extends LinearLayout {
	Context mContext;
	TitleView tv;
	private TradeContainerView mTradeContainerView;

	public TradeRedView(Context context) {
		this(context, null);
	}

	public TradeRedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.lottery_trade_red, this);
		mTradeContainerView = (TradeContainerView) findViewById(R.id.trade_container);
	}

	public void setView(Periods t,String[] choosed) {
		// A null period set does nothing, so the chart keeps what it showed before.
		if (t != null) {
			mTradeContainerView.setTradeView(t.getRedBallPeriods(), choosed, true);
			boolean isOmit = PreferenceUtils.getInstance().getSettingBool(
					"cpt_trade_omit", true);
			boolean isStatistics = PreferenceUtils.getInstance()
					.getSettingBool("cpt_trade_statics", true);
			mTradeContainerView.showOmit(isOmit);
			mTradeContainerView.showStatistics(isStatistics);
		}
	}

	public void showOmit(boolean isShow) {
		mTradeContainerView.showOmit(isShow);
	}

	public void showStatistics(boolean isShow) {
		mTradeContainerView.showStatistics(isShow);
	}
}
