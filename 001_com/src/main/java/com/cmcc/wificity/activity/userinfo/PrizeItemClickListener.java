/*
 * Records the tapped prize as the activity's selectedPrize and paints its row red, while clearing
 * the background of every other visible row.
 */
package com.cmcc.wificity.activity.userinfo;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.GridItemBean;

final class PrizeItemClickListener implements AdapterView.OnItemClickListener {
	final GetPrizeDetailActivity prizeDetailActivity;

	PrizeItemClickListener(GetPrizeDetailActivity dynamicLoginActivity) {
		prizeDetailActivity = dynamicLoginActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> v, final View view, final int i,
			long id) {

		prizeDetailActivity.selectedPrize = prizeDetailActivity.prizes.get(i);
		// Only visible rows exist as children, so child k is at adapter position k plus
		// getFirstVisiblePosition(). For example, with first visible position 3, child 2 is
		// position 5.
		for (int k = 0; k < v.getChildCount(); k++) {
			LinearLayout ll = (LinearLayout) v.getChildAt(k).findViewById(
					R.id.out_ll);

			if (k + v.getFirstVisiblePosition() == i) {
				ll.setBackgroundColor(Color.RED);
			} else {
				ll.setBackgroundColor(Color.TRANSPARENT);
			}
		}

	}
}
