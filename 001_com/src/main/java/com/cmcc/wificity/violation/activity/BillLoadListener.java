/*
 * Relays web load events for the bill list into BillActivity. The progress indicator is shown on
 * start and dismissed on cancel, on error or once parsing completes. A parsed list either fills
 * the bill list through a new adapter or, when empty, hides the list and shows an
 * image-and-message placeholder layout.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.adapter.BillListAdapter;

import java.util.List;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;

/**
 * 账单列表加载监听器
 *
 */
final class BillLoadListener implements AbstractWebLoadManager.OnWebLoadListener{

	final BillActivity activity;
	
	BillLoadListener(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void OnPaserComplete(Object obj) {
		List<ViolationBillDetail> mapList = (List<ViolationBillDetail>) obj;
		activity.dismissProgress();
		// A null result changes neither the list nor the placeholder, so only the progress is
		// dismissed and the screen keeps whatever it showed before.
		if(mapList!=null){
			if(mapList.size()==0){
				activity.billList.setVisibility(View.GONE);
				activity.goodLayout.setVisibility(View.VISIBLE);
				activity.goodImage.setImageResource(R.drawable.violation_bill_action);
				activity.goodText.setText("亲，您还未添加任何车辆哦~\n没有相关车辆的年度账单哦~");
			}else{
			BillListAdapter adapter = new BillListAdapter(activity, mapList);
			activity.billList.setAdapter(adapter);
			activity.billList.setVisibility(View.VISIBLE);
			activity.goodLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void OnError(String errorCode) {
		activity.dismissProgress();
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}

	
}
