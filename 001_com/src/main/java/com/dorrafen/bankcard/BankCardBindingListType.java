/*
 * Subclasses TypeCapture with List<CardBindInfo>, so getType gives the parse target for the bank
 * card binding list.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.reflect.TypeCapture;

import java.util.List;

final class BankCardBindingListType extends TypeCapture<List<CardBindInfo>> {

    BankCardBindingListType(BindCardPayView view) {
	}

}
