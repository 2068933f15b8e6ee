package com.cmcc.wificity.area10088.soft.activity.buy;

import com.cmcc.wificity.area10088.soft.bean.order.AddressInfo;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/** The order goes to the default address (else the first); none shows the empty address part. */
final class AddressLoadCallback implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<AddressInfo>>> {
	private final CreateOrderActivity activity;

	AddressLoadCallback(CreateOrderActivity activity) {
		this.activity = activity;
	}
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
		List<AddressInfo> addresses = response == null ? null : response.result;
		AddressInfo chosen = null;
		for (int i = 0; addresses != null && i < addresses.size() && (chosen == null || chosen.isDefault != 1); i++) {
			if (chosen == null || addresses.get(i).isDefault == 1) {
				chosen = addresses.get(i);
			}
		}
		activity.orderPhoneInfo.addressInfo = chosen;
		activity.showAddress(chosen);
	}
}
