package com.cmcc.wificity.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.HomeHuoDongDetail;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.utils.ResourceOpener;
import com.cmcc.wificity.adapter.AdvertPagerAdapter;

final class NewsItemClickListener implements View.OnClickListener {

    final AppsFragment fragment;

    private final AdvertisSchema schema;

    NewsItemClickListener(AppsFragment fragment, AdvertisSchema schema) {

        this.fragment = fragment;
        this.schema = schema;
    }

    /**
     * jump_direct "1" opens the ad's target directly. Any other value opens the detail screen
     * with the schema as the "ADVERTISSCHEMA" extra. jump_direct must not be null.
     */
    @Override
    public final void onClick(View v) {

        Context context = this.fragment.getActivity();
        ResourceOpener.prepare(this.schema, context);
        if (this.schema.getJump_direct().equals("1")) {
            AdvertPagerAdapter.openAdvertSchema(this.schema, context);
        } else {
            Intent intent = new Intent(context, HomeHuoDongDetail.class);
            intent.putExtra("ADVERTISSCHEMA", this.schema);
            context.startActivity(intent);
        }
    }
}
