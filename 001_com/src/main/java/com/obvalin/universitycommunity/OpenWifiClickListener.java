/*
 * Handles the button in the banner header. When UserInfoManager.debugMode is set, it shows a toast
 * saying the feature is unavailable in the standalone package. Otherwise it starts an activity in
 * another package by explicit class name, passing UserInfoManager.deviceName and appChannel as the
 * PAPPID and PAPPKEY extras.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obvalin.universitycommunity.common.UserInfoManager;

final class OpenWifiClickListener implements View.OnClickListener {
    final NewStuNearbyCateFragment fragment;

    OpenWifiClickListener(NewStuNearbyCateFragment newstunearbycatefragment) {
        this.fragment = newstunearbycatefragment;
    }

    public final void onClick(View view) {
        if (UserInfoManager.debugMode)
            Toast.makeText(fragment.getActivity(),  "独立包无法使用此功能", Toast.LENGTH_SHORT).show();
        else {
            Intent allActivity = new Intent();
            allActivity.setClassName("com.cmcc.wificity", "com.obvalin.wifipre.MainActivity");
            allActivity.putExtra("PAPPID", UserInfoManager.deviceName);
            allActivity.putExtra("PAPPKEY", UserInfoManager.appChannel);
            fragment.startActivity(allActivity);
        }
    }
}
