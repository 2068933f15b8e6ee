/*
 * Click handler that the loader binds to the second ad slot's image. It follows the same steps as
 * the first slot's handler: prepare the resource, then jump directly or open HomeHuoDongDetail,
 * then call afterJump.
 */
package com.cmcc.wificity.activity.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.HomeHuoDongDetail;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.utils.ResourceOpener;
import com.cmcc.wificity.advert.AdvertJumpHelper;

final class AdSlotTwoClickListener implements View.OnClickListener {

    final AppsFragment fragment;

    private final AdvertisSchema schema;

    AdSlotTwoClickListener(AppsFragment fragment, AdvertisSchema schema) {

        this.fragment = fragment;
        this.schema = schema;
    }

    @Override
    public final void onClick(View v) {

        ResourceOpener.prepare(this.schema, this.fragment.getActivity());
        // The value "1" selects AdvertJumpHelper.jump. Everything else, including an empty string,
        // goes to the detail screen. A null value throws.
        if (this.schema.getJump_direct().equals("1")) {
            AdvertJumpHelper.jump(this.schema, this.fragment.getActivity());
        } else {
            Intent intent = new Intent(this.fragment.getActivity(), HomeHuoDongDetail.class);
            intent.putExtra("ADVERTISSCHEMA", this.schema);
            this.fragment.getActivity().startActivity(intent);
        }
        // This is called whichever way the ad was opened.
        AdvertJumpHelper.afterJump(this.schema, this.fragment.getActivity());
    }
}
