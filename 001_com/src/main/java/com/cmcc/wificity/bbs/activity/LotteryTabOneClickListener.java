/*
 * Sends the lottery plugin's main screen an intent with LOTTERYSL set to 1, then closes the forum
 * screen.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.utils.PluginUtils;
import com.pelvirex.plugin.core.PluginManager;

final class LotteryTabOneClickListener implements View.OnClickListener {
	 final BBSCategoryListActivityForLottery activity;

	LotteryTabOneClickListener(BBSCategoryListActivityForLottery activity) {
		this.activity = activity;
	}
		@Override
		public final void onClick(View v) {
			// Taps are ignored while a plugin is loading, and the forum screen then stays open.
			if(PluginUtils.loading){
	    		return;
	    	}
			Intent intent = new Intent();
			intent.setClassName("com.cmcc.wificity",
			"com.cmcc.wificity.lotteryticket.MainActivity");
			intent.putExtra("extra.class", "com.cmcc.wificity.lotteryticket.MainActivity");
			intent.putExtra("LOTTERYSL", 1);
			PluginManager.getInstance().startPlugin("app_AP500000000000010670", intent);
			// The activity finishes right after the start request, so going back does not return
			// to this forum screen.
			activity.finish();
		}
  }
