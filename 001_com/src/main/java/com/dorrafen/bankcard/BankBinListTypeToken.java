/*
 * Type token that captures the generic type List<CardBinInfo> at runtime so the parser can build a
 * typed list of bank BIN entries.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.TypeCapture;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankBinListTypeToken extends TypeCapture<List<CardBinInfo>> {

	BankBinListTypeToken(PageStep11 page) {
		// ignored
	}

}
