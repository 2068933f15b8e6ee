/*
 * Opens the travel screen from the nearby-travel footer by starting an activity named by explicit
 * package and class. When UserInfoManager.debugMode is on, it only shows a toast instead.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obvalin.universitycommunity.common.UserInfoManager;

final class TravelClickListener implements View.OnClickListener {
    final NearbyTravelFragment fragment;

    TravelClickListener(NearbyTravelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (UserInfoManager.debugMode) {
            Toast.makeText(this.fragment.getActivity(), "独立包无法使用此功能", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The explicit component lives in another package; if it is not installed, startActivity
        // throws ActivityNotFoundException.
        intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.tour.MainActivity");
        this.fragment.startActivity(intent);
    }
}
