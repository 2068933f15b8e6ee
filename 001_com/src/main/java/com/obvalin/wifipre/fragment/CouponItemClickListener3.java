/*
 * Click handler for the third coupon tile in PrivilegeInfoFragment that opens that coupon's detail
 * page.
 */
package com.obvalin.wifipre.fragment;

import android.view.View;

import com.obvalin.wifipre.model.Coupon;

final class CouponItemClickListener3 implements View.OnClickListener
{
	/** The enclosing class */
	final PrivilegeInfoFragment fragment;

	private final Coupon coupon;

	CouponItemClickListener3(final PrivilegeInfoFragment fragment, final Coupon coupon)
	{
		this.fragment = fragment;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(final View v)
	{
		// A null coupon does nothing, because showCouponDetail checks for it.
		PrivilegeInfoFragment.showCouponDetail(fragment, coupon);
	}
}
