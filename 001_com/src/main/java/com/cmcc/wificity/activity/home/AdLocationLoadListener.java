/*
 * Fills one of two ad image views, taken from the fragment's static adViewCache, with the first ad
 * of a loaded list. The location given at construction picks the slot. The first slot key gets an
 * AdSlotOneClickListener, and any other location uses the second slot key with an
 * AdSlotTwoClickListener. The views must already be in the cache when a response or error arrives.
 * A load error hides the view cached under the stored location.
 */
package com.cmcc.wificity.activity.home;

import android.view.View;

import com.cmcc.wificity.entity.AdListResp;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.views.IPhoneImageView;

import java.util.List;

final class AdLocationLoadListener implements AbstractWebLoadManager.OnWebLoadListener<AdListResp> {

    final AppsFragment fragment;

    private final String location;

    AdLocationLoadListener(AppsFragment fragment, String locationNo) {

        this.fragment = fragment;
        this.location = locationNo;
    }

    @Override
    public final void OnPaserComplete(AdListResp t) {

        AdListResp reObj = t;
        // An empty or missing list leaves both views untouched, because the inner GONE branches
        // are only reached when the list already has entries.
        if (reObj != null && reObj.getAdlist() != null && reObj.getAdlist().size() > 0) {
            List<AdvertisSchema> news = reObj.getAdlist();
            // Any location other than the first slot key, including an unknown one, falls through
            // to the second slot's view.
            if (this.location.equals("ADL1120160721101049000001")) {
                if(news != null && news.size() > 0) {
                    final AdvertisSchema schema = news.get(0);
                    IPhoneImageView adView = (IPhoneImageView) AppsFragment.adViewCache.get("ADL1120160721101049000001");
                    adView.setIPhoneListener(new AdSlotOneClickListener(this.fragment, schema));
                    // An OutOfMemoryError while starting the image load is swallowed, and the view
                    // is made visible anyway.
                    try {
                        adView.setURLAsync(schema.getImageUrl());
                    } catch (OutOfMemoryError ignored) {
                    }

                    AppsFragment.adViewCache.get("ADL1120160721101049000001").setVisibility(View.VISIBLE);
                } else {
                    AppsFragment.adViewCache.get("ADL1120160721101049000001").setVisibility(View.GONE);
                }
            } else if (news != null && news.size() > 0) {
                final AdvertisSchema schema = news.get(0);
                IPhoneImageView adView2 = (IPhoneImageView) AppsFragment.adViewCache.get("ADL1120160721101330000001");
                adView2.setIPhoneListener(new AdSlotTwoClickListener(this.fragment, schema));
                try {
                    adView2.setURLAsync(schema.getImageUrl());
                } catch (OutOfMemoryError ignored) {
                }

                AppsFragment.adViewCache.get("ADL1120160721101330000001").setVisibility(View.VISIBLE);
            } else {
                AppsFragment.adViewCache.get("ADL1120160721101330000001").setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void OnStart() {

    }

    @Override
    public final void OnError(String errorMsg) {

        // The stored location is used directly as the cache key here, not one of the two fixed
        // slot keys used on success.
        AppsFragment.adViewCache.get(this.location).setVisibility(View.GONE);
    }

    @Override
    public final void OnCancel() {

    }
}
