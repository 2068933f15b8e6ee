/*
 * Handles a drag-and-drop reorder of the car list. It moves the dragged item within the fragment's
 * adapter, then encodes the order of the fragment's carList into a sortId string. That string is
 * sent with the stored user id and the fragment's type in a request, and a SortResultListener
 * receives the result.
 */
package com.cmcc.wificity.violation.book;

import android.util.Log;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.views.DragSortListView;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;

final class CarSortDropListener implements DragSortListView.DropListener {
	private final ViolationCarFragment fragment;

	CarSortDropListener(ViolationCarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void drop(int from, int to) {
		// Dropping an item back on its own position does nothing, so no request is sent.
		if (from != to) {
			BasicInfoBean item = this.fragment.adapter.getItem(from);

			// Removing the item first means the index to is counted in the list without the moved
			// item.
			this.fragment.adapter.remove(item);
			this.fragment.adapter.insert(item, to);
			this.fragment.adapter.notifyDataSetChanged();
			StringBuffer sortId = new StringBuffer();
			if ((this.fragment.carList != null)
					&& (this.fragment.carList.size() > 0)) {
				// Each entry is SEQ@position with 1-based positions, joined by commas, so SEQ
				// values 7 and 3 give 7@1,3@2; a null or empty carList leaves sortIds empty.
				for (int i = 0; i < this.fragment.carList.size(); i++) {
					sortId.append(this.fragment.carList.get(i).getSEQ() + "@"
							+ (i + 1));
					if (i != this.fragment.carList.size() - 1) {
						sortId.append(",");
					}
				}
			}
			String sortIds = sortId.toString();
			Log.d("sortId----end", sortIds);
			String url = "http://203.0.113.1:8080/cqflyingCityHTTPServer/"
					+ "externalAction!external.action?phoneNumber=13800000000"
					+ "&serverName=weizhangTicket" + "&methodName=wzSortOrder"
					+ "&userId=" + PreferenceUtils.getInstance().getSettingStr("user_userId", "")
					+ "&type=" + this.fragment.type + "&sortId=" + sortIds;
			ViolationStatusManager manager = new ViolationStatusManager(
					this.fragment.activity, url);
			manager.setManagerListener(new SortResultListener(this.fragment));
			manager.startManager();
		}
	}
}
