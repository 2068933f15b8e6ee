package com.cmcc.wificity.activity.fragment;

import android.text.Html;
import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Random;

/**
 * Shows one goods picked at random in the fragment. A null, empty or "null" flag marks a silent
 * load with no dialog and no error toast.
 */
final class HotSalesListener implements AbstractWebLoadManager.OnWebLoadListener {
	final SjgoRMFragment fragment;
	private final String noliu;

	HotSalesListener(SjgoRMFragment fragment, String noliu) {
		this.fragment = fragment;
		this.noliu = noliu;
	}

	@Override
	public final void OnCancel() {
		if (!StringUtil2.isNullableEmpty(noliu)) {
			DialogUtil2.dismissDialog();
		}
	}

	@Override
	public final void OnError(String error) {
		if (!StringUtil2.isNullableEmpty(noliu)) {
			DialogUtil2.dismissDialog();
			NewToast.makeToast(fragment.getActivity(), "网络请求失败", 0).show();
		}
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		ReMaiTuiJianListBean bean = (ReMaiTuiJianListBean) obj;
		if (!StringUtil2.isEmptyOrLiteralNull(noliu)) {
			// Dismisses the dialog that OnStart showed for a non-empty flag.
			DialogUtil2.dismissDialog();
		}
		if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
			int size = bean.getList().size();
			Random random = new Random();
			// Picks an index from 0 to size - 1.
			int ran = random.nextInt(size) % size;
			fragment.currentGoods = bean.getList().get(ran);
			fragment.saleCountView.setText(Html.fromHtml("已售" + DialogUtil2.highlightHtml(fragment.currentGoods.getSalesNum() + "") + "件"));
			fragment.primitivePriceView.setText("￥" + fragment.currentGoods.getPrimitivePrice());
			if (fragment.currentGoods.isJoinActivity()) {
				fragment.activityPriceView.setText("￥" + fragment.currentGoods.getActivityPrice());
			} else {
				fragment.activityPriceView.setText("￥" + fragment.currentGoods.getPrice());
			}
			fragment.goodsImageView.setURLAsync(fragment.currentGoods.getImageUrl());
			fragment.goodsImageView.setOnClickListener(fragment);
			// A timer starts only when more than one second is left. Otherwise showCountdown
			// prints the ended text directly, which also covers the -1 returned for bad times.
			if (SjgoRMFragment.timeDifference(fragment.currentGoods.getEndTime(), fragment.currentGoods.getNow()) > 1000) {
				long cur = SjgoRMFragment.timeDifference(fragment.currentGoods.getEndTime(), fragment.currentGoods.getNow());
				if (cur > 0) {
					// Cancels the previous timer so that after a reload two timers never write to
					// the same view.
					if (fragment.countDownTimer != null) {
						fragment.countDownTimer.cancel();
					}
					fragment.countDownTimer = new SaleCountDownTimer(fragment, cur, 1000);
					fragment.countDownTimer.start();
				}
			} else {
				fragment.showCountdown(SjgoRMFragment.timeDifference(fragment.currentGoods.getEndTime(), fragment.currentGoods.getNow()));
			}
			fragment.recommendLayout.setVisibility(View.VISIBLE);
			fragment.goodsNameView.setText(fragment.currentGoods.getTitle());
		} else {
			fragment.recommendLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void OnStart() {
		if (!StringUtil2.isNullableEmpty(noliu)) {
			DialogUtil2.showLoading(fragment.getActivity());
		}
	}
}
