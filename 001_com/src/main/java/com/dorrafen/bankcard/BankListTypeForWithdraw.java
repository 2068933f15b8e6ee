/*
 * Holds the List<CardBinInfo> generic type so the withdraw page can parse its supported-bank JSON.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.TypeHolder;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankListTypeForWithdraw extends TypeHolder<List<CardBinInfo>> {

	BankListTypeForWithdraw(WithdrawPage page) {
		super();
	}
}
