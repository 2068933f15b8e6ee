/*
 * Captures List<CardBinInfo> as a type, so that BankListPage can pass getType() to parseTyped.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.GenericTypeHolder;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankListTypeToken extends GenericTypeHolder<List<CardBinInfo>>
{
  BankListTypeToken(BankListPage page)
  {
  }
}
