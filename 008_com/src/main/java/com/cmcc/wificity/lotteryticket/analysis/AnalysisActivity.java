package com.cmcc.wificity.lotteryticket.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wificity.lottery.R;
import com.pelvirex.plugin.support.v4.app.Fragment;

/** The third tab of the lottery's main screen (开奖分析). */
public class AnalysisActivity extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lottery_analysis_main, container, false);
	}
}
