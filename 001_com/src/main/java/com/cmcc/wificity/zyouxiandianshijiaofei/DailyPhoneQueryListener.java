/*
 * Handles a phone-list web request for its activity, showing the activity's request dialog on
 * start and dismissing it on cancel, error and completion. The phone number given at construction
 * is handed back, together with the list, to showPhoneList.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.PhoneListBean;

final class DailyPhoneQueryListener implements
		AbstractWebLoadManager.OnWebLoadListener<PhoneListBean> {
	final DailyPhoneInquireActivity activity;
	private final String phoneNumber;
	
	DailyPhoneQueryListener(DailyPhoneInquireActivity activity, final String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public final void OnCancel() {
		DailyPhoneInquireActivity.dismissRequestDialog(activity);
	}

	@Override
	public final void OnError(String errorMsg) {
		// The errorMsg argument is not used; a fixed network-error toast is shown instead.
		NewToast.makeToast(activity.context, "网络异常", NewToast.SHOWTIME)
				.show();
		DailyPhoneInquireActivity.dismissRequestDialog(activity);
	}

	@Override
	public final void OnPaserComplete(PhoneListBean list) {
		DailyPhoneInquireActivity.dismissRequestDialog(activity);
		// A null or empty list is swapped for the activity's empty placeholder and a no-data
		// toast, so showPhoneList is still called in that case.
		if (list == null || list.getCount() <= 0) {
			list = DailyPhoneInquireActivity.emptyPhoneList();
			NewToast.makeToast(activity.context,
					"暂无数据", NewToast.SHOWTIME).show();
		}
		activity.showPhoneList(list, phoneNumber);
	}

	@Override
	public final void OnStart() {
		DailyPhoneInquireActivity.showRequestDialog(activity);
	}
}
