/*
 * Navigation button on a window detail row. It sends the same data as the map button: the full
 * window list with the tapped window first, the name, isNearly=false and isDetail=true, to
 * ViolationWinMapActivity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

final class ViolationWinDetailNavListener implements View.OnClickListener {

	private final ViolationWinDetailBean bean;
	final ViolationWindowDetailActivity.WinDetailAdapter adapter;
	
	ViolationWinDetailNavListener(ViolationWindowDetailActivity.WinDetailAdapter winDetailAdapter,
			ViolationWinDetailBean windowDetailBean) {
		adapter = winDetailAdapter;
		bean = windowDetailBean;
	}

	@Override
	public final void onClick(View paramView) {
		// A zero latitude or longitude is taken as an unknown location. A coordinate-failure toast
		// is shown and navigation is skipped.
		if (bean.getLATITUDE() == 0 || bean.getLONGITUDE() == 0) {
			NewToast.makeText(adapter.activity, "获取经纬度失败", 0).show();
		} else {
			// the tapped window goes first in the list passed to the map
			adapter.activity.detailList = new ArrayList<ViolationWinDetailBean>();
			adapter.activity.detailList.addAll(adapter.activity.violationList);
			// Removing and reinserting at index 0 moves the tapped window to the front while the
			// others keep their order. For example, [A,B,C] with C tapped gives [C,A,B].
			adapter.activity.detailList.remove(bean);
			adapter.activity.detailList.add(0, bean);
			Intent intent = new Intent(adapter.context, ViolationWinMapActivity.class);
			// The list is cast to Serializable for the intent extra, which requires every
			// ViolationWinDetailBean in it to be serializable.
			intent.putExtra("vioWinList",(Serializable) adapter.activity.detailList);
			intent.putExtra("name", adapter.activity.violationName);
			intent.putExtra("isNearly", false);
			intent.putExtra("isDetail", true);
			adapter.activity.startActivity(intent);
		}
	}
}
