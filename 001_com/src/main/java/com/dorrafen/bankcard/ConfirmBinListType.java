/*
 * Type token that lets CardConfirmPage parse "banks" as List<CardBinInfo>; the page argument is
 * unused.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class ConfirmBinListType extends JsonTypeToken<List<CardBinInfo>> {
	ConfirmBinListType(CardConfirmPage cardConfirmPage) {
	}

}
