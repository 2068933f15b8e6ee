/*
 * Subclasses TypeCapture with List<CardBindInfo>, so getType gives the parse target for the bound
 * card list.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.reflect.TypeCapture;

import java.util.List;

final class BankCardListType extends TypeCapture<List<CardBindInfo>> {

    BankCardListType(BindCardPayView view) {
	}
}
