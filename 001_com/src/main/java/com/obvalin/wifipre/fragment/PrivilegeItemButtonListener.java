/*
 * Click listener that passes its fixed Shop, together with the fragment it was created for, to
 * PrivilegeInfoFragment.showShopDetail.
 */
package com.obvalin.wifipre.fragment;

import android.view.View;

import com.obvalin.wifipre.model.Shop;

final class PrivilegeItemButtonListener implements View.OnClickListener {

	private final Shop shop;
	final PrivilegeInfoFragment fragment;

	PrivilegeItemButtonListener(PrivilegeInfoFragment f, Shop shop) {
		this.shop = shop;
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		PrivilegeInfoFragment.showShopDetail(fragment, shop);
	}
}
