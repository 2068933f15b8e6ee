package com.cmcc.wificity.guide.activity;

import android.app.ProgressDialog;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * 办事指南页面的基类：加载中提示框
 */
public class BaseActivity extends BaseFragmentActivity {

	private ProgressDialog progressDialog;

	protected void showProgress() {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(getActivity(), null, "正在加载...");
			progressDialog.setCancelable(true);
		} else if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	protected void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	protected void showLoadingDialog() {
		showProgress();
	}

	protected void dismissLoadingDialog() {
		dismissProgress();
	}
}
