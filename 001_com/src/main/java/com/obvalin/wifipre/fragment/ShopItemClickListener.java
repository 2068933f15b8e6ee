package com.obvalin.wifipre.fragment;

import android.view.View;

import com.obvalin.wifipre.model.Shop;

/**
 * Click handler that opens the detail page of one shop through
 * PrivilegeInfoFragment.showShopDetail and does nothing for a null shop.
 */
final class ShopItemClickListener implements View.OnClickListener
{
	/** The enclosing class */
	final PrivilegeInfoFragment fragment;

	private final Shop shop;

	ShopItemClickListener(final PrivilegeInfoFragment fragment, final Shop shop)
	{
		this.fragment = fragment;
		this.shop = shop;
	}

	@Override
	public final void onClick(final View v)
	{
		PrivilegeInfoFragment.showShopDetail(fragment, shop);
	}
}
