package com.cmcc.wificity.area10088.soft.activity.query;

import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.bean.user.UserInfo;
import com.cmcc.wificity.area10088.soft.manager.TariffLoader;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.Locale;

/** 个人账单: the user's number and balance. */
@ContentLayout(R.layout.fragment_info_query)
public class InfoQueryFragment extends BaseFragment {
	@ViewInject(R.id.phone_number)
	private TextView phoneText;

	@ViewInject(R.id.balance)
	private TextView balanceText;

	private final AbstractWebLoadManager.OnWebLoadListener<ApiResponse<UserInfo>> listener = new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<UserInfo>>() {
		@Override
		public void OnStart() {
		}

		@Override
		public void OnError(String errorMsg) {
			showRetry(errorMsg);
		}

		@Override
		public void OnPaserComplete(ApiResponse<UserInfo> response) {
			if (response == null || response.result == null) {
				showRetry(response == null ? "暂无数据，点击刷新" : response.message);
				return;
			}
			loadingLayout.hideLoading();
			phoneText.setText(ActivityUiUtils.formatPhoneNumber(response.result.phoneNumber));
			balanceText.setText(String.format(Locale.CHINA, "%.2f元", response.result.balance));
		}

		@Override
		public void OnCancel() {
		}
	};

	void showRetry(String text) {
		loadingLayout.showRetry();
		setErrorText(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingLayout.showLoading();
		TariffLoader.getInstance().load(getActivity(), listener);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityUiUtils.setTitle(getActivity(), getArguments().getString("FLAG_TITLE"));
	}

	@Override
	public void retryDeal() {
		super.retryDeal();
		TariffLoader.getInstance().load(getActivity(), listener);
	}
}
