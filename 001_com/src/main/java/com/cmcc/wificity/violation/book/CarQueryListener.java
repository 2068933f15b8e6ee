/*
 * Drives the fragment's refresh icon, progress indicator and car views through the life of a
 * car-list request started by ViolationCarFragment.loadCarList. OnStart swaps in the spinning
 * refresh icon and shows progress. Cancel, error and parse-complete each restore the static icon,
 * clear the animation and hide progress. A non-empty parsed list becomes the fragment's carList
 * and adapter. A null or empty result switches the page to the simple query layout. The listener
 * writes the fragment's package-private fields directly, so onViewCreated must have bound them
 * before any request starts.
 */
package com.cmcc.wificity.violation.book;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.List;

final class CarQueryListener implements AbstractWebLoadManager.OnWebLoadListener {
	final ViolationCarFragment fragment;

	CarQueryListener(ViolationCarFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public void OnCancel() {
		this.fragment.refreshButton
				.setBackgroundResource(R.drawable.violation_btn_icondateup);
		this.fragment.refreshButton.clearAnimation();
		this.fragment.hideProgress();
	}

	@Override
	public void OnError(String errorInfo) {
		this.fragment.hideProgress();
		this.fragment.refreshButton
				.setBackgroundResource(R.drawable.violation_btn_icondateup);
		this.fragment.refreshButton.clearAnimation();
		if (errorInfo != null) {
			NewToast.makeToast(this.fragment.activity, errorInfo, NewToast.SHOWTIME).show();
		}
	}

	@Override
	public void OnPaserComplete(Object t) {
		// Unchecked cast: the manager must deliver a List of BasicInfoBean, or this throws before
		// progress is hidden.
		List<BasicInfoBean> list = (List<BasicInfoBean>) t;
		this.fragment.hideProgress();
		this.fragment.refreshButton
				.setBackgroundResource(R.drawable.violation_btn_icondateup);
		this.fragment.refreshButton.clearAnimation();
		// Clearing the flag stops refreshMode from fetching the list again on later calls until
		// the flag is set true again.
		ViolationMainActivity.IsRefreshPage1 = false;
		if (list != null && list.size() > 0) {
			this.fragment.carList = list;
			// CarInfoAdapter is a non-static inner class, so it is built through the fragment
			// instance; its constructor casts the list to ArrayList.
			this.fragment.adapter = this.fragment.new CarInfoAdapter(
					this.fragment.activity, list);
			this.fragment.listView.setAdapter(this.fragment.adapter);
			this.fragment.listView.setVisibility(View.VISIBLE);
			this.fragment.noDataText.setVisibility(View.GONE);
		} else {
			// 显示简单页面
			this.fragment.myCarLayout.setVisibility(View.GONE);
			this.fragment.simpleLayout.setVisibility(View.VISIBLE);
			LocalPageCountUtil.sendLocalPage(this.fragment.activity,
					PageCodes.carPage,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationCarFragment", "", "违章查询"));

			// Puts the title toggle in the same state as the simple branch of refreshMode,
			// matching the layout just shown.
			this.fragment.titleBar.getRightButton().setChecked(true);
			this.fragment.titleBar.getLeftButton().setChecked(false);
		}
	}

	@Override
	public void OnStart() {
		this.fragment.refreshButton
				.setBackgroundResource(R.drawable.violation_top_view_refresh);
		// hostActivity and activity hold the same getActivity() result, so either context works
		// for loading the animation.
		final Animation a = AnimationUtils.loadAnimation(
				this.fragment.hostActivity,
				R.anim.violation_loading_dialog_progressbar);
		this.fragment.refreshButton.startAnimation(a);
		this.fragment.showProgress();
	}
}
