/*
 * Callbacks for the lookup started by queryCarInfo, filling the host from the parsed MixInfoBean.
 * OnStart shows the host's progress dialog, and cancel, error and completion dismiss it. On
 * completion the bean is stored on the host and dataLoaded is set. One panel is then shown: a
 * server message, the violation list with vehicle details, or a no-data text.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationConfig;
import com.cmcc.wificity.violation.views.ViolationNoticeView;
import com.cmcc.wificity.weizhangchaxun.bean.CarInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;

import java.util.List;

final class ViolationQueryListener implements
		AbstractWebLoadManager.OnWebLoadListener {
	final CarListDetailsHost owner;

	ViolationQueryListener(CarListDetailsHost host) {
		owner = host;
	}

	@Override
	public final void OnCancel() {
		owner.dismissProgress();
	}

	@Override
	public final void OnError(String result) {
		owner.dismissProgress();
		if (result != null) {
			NewToast.makeToast(owner.getContext(), result, NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		// Casting null is allowed in Java, so the null check below still covers an empty response.
		MixInfoBean mixInfo= (MixInfoBean) obj;
		owner.dismissProgress();
		if (obj != null) {
			owner.mixInfo = mixInfo;
			owner.dataLoaded = true;
			String result = mixInfo.getResult();
			String count = mixInfo.getCount();
			double per = mixInfo.getPer();
			String dateCount = mixInfo.getDateCount();
			ViolationNoticeView violationNoticeView = new ViolationNoticeView(owner.getContext(), mixInfo,owner.plateNumber,owner.carType,owner.vehicleCode);
			// For non-embedded hosts the notice view and summary are filled before the panel
			// choice, so they appear whichever panel ends up shown.
			if (!owner.embedded) {
				owner.noDataLayout.addView(violationNoticeView);
				owner.showSummary(per, dateCount, mixInfo.getCurYear());
			}
			// A result longer than four characters is shown as a message in place of data; a short
			// code such as "0" (length 1) falls through to the list branch.
			if (result != null && result.length() > 4) {
				owner.dataLayout.setVisibility(View.GONE);
				owner.noDataLayout.setVisibility(View.VISIBLE);
				owner.noDataScroll.setVisibility(View.VISIBLE);
				owner.noDataText.setText(result);
			} else {
				List<ViolateInfoBean> violateList =  mixInfo.getViolatelist();
				CarInfoBean carBean = mixInfo.getCar();
				// Vehicle rows are filled only when the bean carries a car, so without one they
				// keep their earlier text.
				if (carBean != null) {
					owner.brandText.setText(carBean.getClpp1());
					// 车辆类型
					Object typeName = ViolationConfig.getCarTypeNames().get(
									carBean.getHpzl());
					owner.typeText.setText(typeName == null ? "-" : ViolationConfig
							.getCarTypeNames().get(carBean.getHpzl()));
					// 有效期至
					owner.validUntilText.setText(carBean.getYxqz());
					// 保险到期时间
					owner.insuranceDateText.setText(carBean.getBxzzrq());
					owner.compulsoryDateText.setText(carBean.getQzbfqz());
				}
				// 违章条数
				owner.countText.setText(count);
				// A null or empty list shows the no-data text, although the count row was already
				// set above.
				if (violateList != null && violateList.size() > 0) {
					owner.dataLayout.setVisibility(View.VISIBLE);
					owner.noDataLayout.setVisibility(View.GONE);
					owner.noDataScroll.setVisibility(View.GONE);
					owner.showViolations(violateList);
				} else {
					owner.dataLayout.setVisibility(View.GONE);
					owner.noDataLayout.setVisibility(View.VISIBLE);
					owner.noDataScroll.setVisibility(View.VISIBLE);
					owner.noDataText.setText("该车牌暂无违章信息");
				}
			}
		} else {
			// A null response shows a fixed error text in the no-data panel.
			owner.dataLayout.setVisibility(View.GONE);
			owner.noDataLayout.setVisibility(View.VISIBLE);
			owner.noDataScroll.setVisibility(View.VISIBLE);
			owner.noDataText.setText("第三方信源数据异常，暂无法查询");
		}
	}

	@Override
	public final void OnStart() {
		owner.showProgress();
	}

}
