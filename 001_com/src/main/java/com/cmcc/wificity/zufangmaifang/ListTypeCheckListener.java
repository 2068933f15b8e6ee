/*
 * Reacts to a new house-purpose choice. It resets every filter label to its default, stores the
 * chosen button's text as purpose, shows or hides the layout and sort filters for that choice, and
 * then reloads the list.
 */
package com.cmcc.wificity.zufangmaifang;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.wificity.R;

/**
 * 房屋用途切换监听器
 */
final class ListTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

	final ZufangListActivity activity;
	
	ListTypeCheckListener(ZufangListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The rent list labels its price and sort filters 租金 and 排序, while the sale list uses 面积
		// and 房龄.
		if (activity.isRentList) {
			activity.priceFilterView.setText("租金");
			activity.sortFilterView.setText("排序");
		} else {
			activity.priceFilterView.setText("面积");
			activity.sortFilterView.setText("房龄");
		}
		activity.layoutFilterView.setText("户型");
		activity.sourceFilterView.setText("来源");
		activity.areaFilterView.setText("区域");
		// The loop casts every child of the group to RadioButton, so any other child type would
		// throw.
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton rd = (RadioButton) group.getChildAt(i);
			if (checkedId == rd.getId()) {
				activity.purpose = rd.getText().toString();
				if (activity.isRentList) {
					// For rent lists only the layout filter changes: rd_xiezilou and rd_shangpu
					// hide it, and any other button shows it.
					if (checkedId == R.id.rd_xiezilou || checkedId == R.id.rd_shangpu) {
						activity.layoutFilterLayout.setVisibility(View.GONE);
					} else {
						activity.layoutFilterLayout.setVisibility(View.VISIBLE);
					}
				} else {
					// For sale lists, rd_bieshu hides the sort filter. The rd_xiezilou/rd_shangpu
					// check below runs afterwards and hides sort again for those buttons, so its
					// else branch only restores the layout filter.
					if (checkedId == R.id.rd_bieshu) {
						activity.sortFilterLayout.setVisibility(View.GONE);
					} else {
						activity.sortFilterLayout.setVisibility(View.VISIBLE);
					}
					if (checkedId == R.id.rd_xiezilou || checkedId == R.id.rd_shangpu) {
						activity.layoutFilterLayout.setVisibility(View.GONE);
						activity.sortFilterLayout.setVisibility(View.GONE);
					} else {
						activity.layoutFilterLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		activity.loadList();
	}
	
}
