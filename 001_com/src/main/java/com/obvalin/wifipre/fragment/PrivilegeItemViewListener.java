/*
 * Click listener bound to one Shop that calls PrivilegeInfoFragment.showShopDetail with that shop
 * and its owning fragment.
 */
package com.obvalin.wifipre.fragment;

import android.view.View;

import com.obvalin.wifipre.model.Shop;

final class PrivilegeItemViewListener implements View.OnClickListener {

	private final Shop shop;
	final PrivilegeInfoFragment fragment;

	PrivilegeItemViewListener(PrivilegeInfoFragment f, Shop shop) {
		this.shop = shop;
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		PrivilegeInfoFragment.showShopDetail(fragment, shop);
	}
}
