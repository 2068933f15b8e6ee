package com.cmcc.wificity.area10088.soft.activity.recommend;

import android.view.View;

import com.cmcc.wificity.area10088.soft.activity.MainActivityMenuInRight;
import com.cmcc.wificity.area10088.soft.activity.cost.CostTabFragment;

/** A combo (tag 0: fee, 1: traffic) opens the tariff tab on that combo's page. */
final class RecommendClickListener implements View.OnClickListener {
	private final RecommendFragment fragment;

	RecommendClickListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		CostTabFragment.selectedTab = (Integer) v.getTag();
		((MainActivityMenuInRight) fragment.getActivity()).leftFrag.onTabClicked(MainActivityMenuInRight.TAB_INDEX_COST);
	}
}
