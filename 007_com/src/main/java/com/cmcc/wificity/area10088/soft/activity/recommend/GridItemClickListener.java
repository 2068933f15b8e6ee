package com.cmcc.wificity.area10088.soft.activity.recommend;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.area10088.soft.activity.MainActivityMenuInRight;
import com.cmcc.wificity.area10088.soft.activity.cost.CostTabFragment;

/** A recommended package opens the tariff tab on its add-on business page (叠加业务). */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
	/** The add-on business page of the tariff tab. */
	static final int BUSINESS_TAB = 2;

	private final RecommendFragment fragment;

	GridItemClickListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CostTabFragment.selectedTab = BUSINESS_TAB;
		((MainActivityMenuInRight) fragment.getActivity()).leftFrag.onTabClicked(MainActivityMenuInRight.TAB_INDEX_COST);
	}
}
