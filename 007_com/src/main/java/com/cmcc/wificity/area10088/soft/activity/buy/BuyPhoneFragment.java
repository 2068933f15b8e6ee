package com.cmcc.wificity.area10088.soft.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.buy.adapter.PhoneBuyAdapter;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.manager.PhoneListLoader;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/** 4G优惠购机: the hot-sale phones, the user's favourites or the phones bought, one list at a time. */
@ContentLayout(R.layout.fragment_buy_phone)
public class BuyPhoneFragment extends BaseFragment {
	/** The list of each choice (navi_btn0..2). */
	static final String[] ACTIONS = {"hotSaleAction", "myCollectionAction", "buyedModelAction"};

	@ViewInject(R.id.ranking_btns_parent)
	private RadioGroup choices;

	@ViewInject(R.id.listview)
	private ListView list;

	String action = ACTIONS[0];

	/** The answer to a list of another choice than the one now checked is dropped. */
	private AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<PhoneSimpleInfo>>> listener(final String requested) {
		return new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<PhoneSimpleInfo>>>() {
		@Override
		public void OnStart() {
		}

		@Override
		public void OnError(String errorMsg) {
			if (!requested.equals(action)) {
				return;
			}
			loadingLayout.showRetry();
			setErrorText(errorMsg);
		}

		@Override
		public void OnPaserComplete(ApiResponse<List<PhoneSimpleInfo>> response) {
			if (!requested.equals(action)) {
				return;
			}
			if (response == null || response.result == null) {
				loadingLayout.showRetry();
				setErrorText(response == null ? "暂无数据，点击刷新" : response.message);
				return;
			}
			loadingLayout.hideLoading();
			list.setAdapter(new PhoneBuyAdapter(getRealBaseActivity(), response.result, action));
		}

		@Override
		public void OnCancel() {
		}
	};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		choices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				action = ACTIONS[checkedId == R.id.navi_btn1 ? 1 : checkedId == R.id.navi_btn2 ? 2 : 0];
				retryDeal();
			}
		});
		retryDeal();
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityUiUtils.setTitle(getActivity(), getArguments().getString("FLAG_TITLE"));
	}

	@Override
	public void retryDeal() {
		super.retryDeal();
		PhoneListLoader.getInstance().load(getActivity(), action, listener(action));
	}
}
