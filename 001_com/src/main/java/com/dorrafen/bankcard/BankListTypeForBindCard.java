/*
 * Holds the List<CardBinInfo> generic type so the bind-card page can parse its supported-bank
 * JSON.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.TypeHolder;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankListTypeForBindCard extends TypeHolder<List<CardBinInfo>> {
	BankListTypeForBindCard(BindCardPage page) {
		super();
	}
}
