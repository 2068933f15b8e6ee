/*
 * Loads prizes for GetPrizeActivity. OnStart shows a loading dialog, and cancel, error and parse
 * completion each dismiss it. A parsed ShopGroupBean whose name is "000000" has its children split
 * into two new lists on the activity, which are bound to the prize and history list views. Any
 * other non-null result shows a failure toast.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.bean.ShopGroupBean;
import com.cmcc.wificity.activity.bean.PrizeItem;
import com.cmcc.wificity.activity.userinfo.adapter.PrizeHistoryAdapter;
import com.cmcc.wificity.activity.userinfo.adapter.PrizeListAdapter;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.ArrayList;
import java.util.List;

final class PrizeListListener implements AbstractWebLoadManager.OnWebLoadListener {
	final GetPrizeActivity prizeActivity;

	PrizeListListener(GetPrizeActivity dynamicLoginActivity) {
		prizeActivity = dynamicLoginActivity;
	}

	@Override
	public void OnCancel() {

		GetPrizeActivity.dismissLoadingDialog(prizeActivity);
	}

	@Override
	public void OnError(String error) {

		GetPrizeActivity.dismissLoadingDialog(prizeActivity);
	}

	@Override
	public void OnPaserComplete(Object bean) {
		ShopGroupBean groupBean = (ShopGroupBean) bean;
		// Dismissing before the null check ensures every parse outcome closes the dialog.
		GetPrizeActivity.dismissLoadingDialog(prizeActivity);

		if (groupBean == null) {
			NewToast.makeToast(prizeActivity.getApplicationContext(), "获取失败",
					NewToast.SHOWTIME).show();
			return;
		}
		// The name field is compared with "000000", and only that value leads to the lists being
		// built.
		if (groupBean.name.equals("000000")) {
			List<PrizeItem> prizes = groupBean.children;
			// A null or empty children list shows an empty-prize toast and returns. The activity's
			// previous lists and adapters are left as they were.
			if (prizes == null || prizes.size() <= 0) {
				NewToast.makeToast(prizeActivity.getApplicationContext(), "奖品为空",
						NewToast.SHOWTIME).show();
				return;
			}

			// Both lists are created anew on each success, so repeated loads never add to items
			// from an earlier load.
			prizeActivity.prizeList = new ArrayList<PrizeItem>();
			prizeActivity.exchangedPrizes = new ArrayList<PrizeItem>();

			for (int i = 0; i < prizes.size(); i++) {
				PrizeItem item = prizes.get(i);
				// Only items with status "1" and category "0" go to prizeList, and every other
				// item goes to exchangedPrizes. For example, status "1" with category "2" lands in
				// the history list.
				if (item.status.equals("1") && item.category.equals("0")) {
					prizeActivity.prizeList.add(item);
				} else {
					prizeActivity.exchangedPrizes.add(item);
				}
			}
			prizeActivity.prizeListView.setAdapter(new PrizeListAdapter(
					prizeActivity.prizeList, prizeActivity));
			prizeActivity.historyListView.setAdapter(new PrizeHistoryAdapter(
					prizeActivity.exchangedPrizes, prizeActivity));
		} else {
			NewToast.makeToast(prizeActivity.getApplicationContext(), "获取失败",
					NewToast.SHOWTIME).show();
		}

	}

	@Override
	public void OnStart() {

		GetPrizeActivity.showLoadingDialog(prizeActivity);
	}
}
