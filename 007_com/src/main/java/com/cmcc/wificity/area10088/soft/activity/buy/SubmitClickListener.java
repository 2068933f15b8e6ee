/*
 * Reads the four trimmed form fields of CreateOrderActivity and stops at the first failed check
 * with a short toast. The owner name and ID number must both be filled, the contact phone must
 * pass isMobileNumber, and a delivery address must have been chosen. The contact name is not
 * checked. When all checks pass, it shows the loading dialog and starts a CreateOrderManager whose
 * result goes to the activity's orderDetailCallback.
 */
package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.area10088.soft.manager.CreateOrderManager;
import com.cmcc.wificity.area10088.soft.manager.OrderApi;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;

/** 提交订单 (and 保存): checks the form and sends the order; 取消 closes the form. */
final class SubmitClickListener implements View.OnClickListener {
	private final CreateOrderActivity activity;

	SubmitClickListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The head bar's back button shares this listener and closes the form without any checks.
		if (v.getId() == R.id.head_bar_left_button) {
			activity.close();
			return;
		}
		String name = activity.nameInput.getText().toString().trim();
		String card = activity.cardNumberInput.getText().toString().trim();
		String contact = activity.contactInput.getText().toString().trim();
		String phone = activity.contactPhoneInput.getText().toString().trim();
		String tip = null;
		if (!DisplayUtils2.isNotEmpty(name) || !DisplayUtils2.isNotEmpty(card)) {
			tip = "请填写机主姓名和证件号码";
		} else if (!DisplayUtils2.isMobileNumber(phone)) {
			tip = "请填入正确的手机号";
		} else if (activity.orderPhoneInfo.addressInfo == null) {
			tip = "请选择收货地址";
		}
		if (tip != null) {
			Toast.makeText(activity.getActivity(), tip, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.loadingDialog.show();
		CreateOrderManager manager = new CreateOrderManager(OrderApi.getInstance(), activity.getActivity(), AppFlags.URL);
		manager.setManagerListener(activity.orderDetailCallback);
		manager.startManager(OrderApi.buildCreateOrderParams(activity.phoneDetail, activity.orderPhoneInfo, name, card, contact, phone));
	}
}
