/*
 * Type token that captures List<CardBindInfo> at runtime so the parser can build a typed list of
 * bound cards.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.TypeCapture;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

final class BankCardListTypeToken extends TypeCapture<List<CardBindInfo>> {

	BankCardListTypeToken(PageStep18 page) {
		// ignored
	}

}
