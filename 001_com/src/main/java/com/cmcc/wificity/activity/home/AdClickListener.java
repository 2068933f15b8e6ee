/*
 * Handles a tap on a home-page ad item. It records the click through AdStatUtils, then either
 * opens the ad's schema directly when getJump_direct() is "1", or starts HomeHuoDongDetail with
 * the ad in the ADVERTISSCHEMA extra.
 */
package com.cmcc.wificity.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.HomeHuoDongDetail;
import com.cmcc.wificity.adapter.AdvertPagerAdapter;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.utils.AdStatUtils;

final class AdClickListener implements View.OnClickListener {
	private final AdvertisSchema adItem;
	final AppsFragment owner;
	AdClickListener(final AppsFragment fragment,
			final AdvertisSchema ad) {
		owner = fragment;
		adItem = ad;
	}

	@Override
	public final void onClick(final View v) {
		// The context is read at click time from the owning fragment rather than stored when the
		// listener is built.
		Context context = owner.getActivity();
		AdStatUtils.recordClick(adItem, context);
		if (adItem.getJump_direct().equals("1")) {
			
			AdvertPagerAdapter.openAdvertSchema(adItem, context);
			
		} else {
			
			Intent intent = new Intent(context, HomeHuoDongDetail.class);
			intent.putExtra("ADVERTISSCHEMA", adItem);
			context.startActivity(intent);
				
		}
	}
}
