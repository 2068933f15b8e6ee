package com.cmcc.wificity.area10088.soft.manager;

import com.cmcc.wificity.area10088.soft.bean.phone.OrderPhoneInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;

import org.apache.http.HttpEntity;

/** The orders of phones: the forms that create one and that ask for one. */
public final class OrderApi {
	private static final OrderApi instance = new OrderApi();

	public static OrderApi getInstance() {
		return instance;
	}

	public static HttpEntity buildOrderDetailParams(String orderId) {
		return AppFlags.buildEntity("orderDetailAction", "orderId", orderId);
	}

	/** The order of the phone as chosen, for the customer with this ID card, to the chosen address. */
	public static HttpEntity buildCreateOrderParams(PhoneDetail phone, OrderPhoneInfo order, String customerName, String cardNumber, String contactName, String contactPhone) {
		return AppFlags.buildEntity("requestCreateOrderAction", "phoneId", phone.id, "num", String.valueOf(order.num),
				"colorId", order.colorInfo.id, "packageId", order.packageInfo.id, "cardType", order.cardType,
				"customerName", customerName, "cardNumber", cardNumber, "contactName", contactName, "contactPhone", contactPhone,
				"addressId", order.addressInfo == null ? "" : order.addressInfo.id);
	}
}
