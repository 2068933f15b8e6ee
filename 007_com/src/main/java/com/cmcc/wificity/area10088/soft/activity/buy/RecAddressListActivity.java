package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.buy.adapter.AddressAdapter;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.bean.order.AddressInfo;
import com.cmcc.wificity.area10088.soft.manager.AddressApi;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.pelvirex.plugin.util.IntentUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 收货地址: the user's addresses; one chosen goes back to the order, 新增 adds one. */
public class RecAddressListActivity extends BaseActivity {
	/** The districts of the city that addresses may name. */
	public static final List<String> areasData = Collections.unmodifiableList(Arrays.asList(
			"渝中区", "大渡口区", "江北区", "沙坪坝区", "九龙坡区", "南岸区", "北碚区", "渝北区", "巴南区"));

	@ViewInject(R.id.listview)
	ListView listView;

	@ViewInject(R.id.add_address)
	View addButton;

	List<AddressInfo> addresses;

	private final AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<AddressInfo>>> listener = new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<AddressInfo>>>() {
		@Override
		public void OnStart() {
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String errorMsg) {
		}

		@Override
		public void OnPaserComplete(ApiResponse<List<AddressInfo>> response) {
			addresses = response == null ? null : response.result;
			if (addresses != null) {
				listView.setAdapter(new AddressAdapter(getActivity(), addresses, getResources().getColor(R.color.area10088_common_red_text)));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		ActivityUiUtils.showBackButton(getActivity(), true);
		ActivityUiUtils.setTitle(getActivity(), "收货地址管理");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				IntentUtils.putExtra(data, "FLAG_ADDRESS_INFO", addresses.get(position));
				setResult(1, data);
				finish();
			}
		});
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(getActivity(), EditAddressActivity.class), 0);
			}
		});
		retryDeal();
	}

	/** A new address saved is the one chosen. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1 && data != null) {
			setResult(1, data);
			finish();
		}
	}

	@Override
	public void retryDeal() {
		AddressApi.getInstance().load(getActivity(), listener);
	}
}
