/*
 * Handles one coupon-list request started by MyCouponsActivity.loadCoupons and updates that
 * activity's views and lists. OnStart shows a loading dialog. OnCancel, OnError and
 * OnPaserComplete each dismiss the dialog and call i() on both pull lists. On success, the page is
 * appended to the list of whichever tab the unused radio's check state selects, and that list view
 * gets a new or refreshed adapter. The callback reads and writes the activity's package-private
 * fields directly, so those fields must already be set by onCreate.
 */
package com.cmcc.wificity.sjgo.coupons;

import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.coupons.adapter.CouponAdapter;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;
import com.cylalix.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

final class CouponLoadCallback implements d{
	/**
	 * The activity reference lets list and adapter changes land directly on the activity's own
	 * fields.
	 */
	final MyCouponsActivity activity;
	CouponLoadCallback(MyCouponsActivity activity){
		this.activity=activity;
	}
	@Override
	public final void OnCancel() {
		DialogUtils2.dismissLoading();
		activity.unusedListView.i();
		activity.usedListView.i();
	}

	@Override
	public final void OnError(String error) {
		DialogUtils2.dismissLoading();
		activity.unusedListView.i();
		activity.usedListView.i();
		CustomToast.createWithResource(activity.getActivity(),
				R.string.loading_fail).show();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void OnPaserComplete(Object result) {
		// The cast relies on the paired parser producing a ResultBean; any other type throws
		// ClassCastException.
		ResultBean resultBean = (ResultBean) result;
		DialogUtils2.dismissLoading();
		activity.unusedListView.i();
		activity.usedListView.i();
		// Only the code "200" counts as success. Any other code, including null, shows the
		// loading_fail toast.
		if ("200".equals(resultBean.getResult_code())) {
			List<NewCouponBean> coupons = (List<NewCouponBean>) resultBean
					.getResult();
			// An empty page shows no_more_records and leaves the lists and adapters untouched.
			if (coupons.size() == 0) {
				CustomToast.createWithResource(
						activity.getActivity(),
						R.string.no_more_records).show();
			} else {
				// The tab is chosen by the unused radio's state when the result arrives, not when
				// the request was sent.
				if(activity.unusedRadio.isChecked()){
					// When the page just loaded equals totalPage, pulling is disabled. For
					// example, unusedPage 3 with totalPage 3 sets DISABLED, while page 2 of 3
					// keeps the current mode.
					if(activity.unusedPage==resultBean.getTotalPage()){
						activity.unusedListView.setMode(Mode.DISABLED);
					}
				}else{
					if(activity.usedPage==resultBean.getTotalPage()){
						activity.usedListView.setMode(Mode.DISABLED);
					}
				}
				if (activity.unusedRadio.isChecked()) {
					activity.unusedListView
							.setVisibility(View.VISIBLE);
					activity.usedListView.setVisibility(View.GONE);
					// Appends rather than replaces. A pull-down refresh clears the list and resets
					// the page first, so page 1 starts from empty.
					activity.unusedCoupons.addAll(coupons);
					// The first result builds the adapter over the activity's accumulating list.
					// Later results pass that same list to setData.
					if (activity.unusedAdapter == null) {
						activity.unusedAdapter = new CouponAdapter(
								activity.getActivity(),
								activity.unusedCoupons);
						activity.unusedListView
								.setAdapter(activity.unusedAdapter);
					} else {
						activity.unusedAdapter.setData(activity.unusedCoupons);
					}
				} else {
					activity.unusedListView.setVisibility(View.GONE);
					activity.usedListView.setVisibility(View.VISIBLE);
					activity.usedCoupons.addAll(coupons);
					if (activity.usedAdapter == null) {
						activity.usedAdapter = new CouponAdapter(
								activity.getActivity(), coupons);
						activity.usedListView
								.setAdapter(activity.usedAdapter);
					} else {
						activity.usedAdapter.setData(activity.usedCoupons);
					}
				}
			}
		} else {
			CustomToast.createWithResource(activity.getActivity(),
					R.string.loading_fail).show();
		}
	}

	@Override
	public final void OnStart() {
		DialogUtils2.showLoading(activity.getActivity());
		
	}

}
