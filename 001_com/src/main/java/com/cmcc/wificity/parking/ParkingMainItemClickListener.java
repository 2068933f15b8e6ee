/*
 * Any tap on the favourites grid opens the full favourites screen for a logged-in user, or the
 * login screen otherwise; position is ignored, so the trailing more cell acts like any other.
 */
package com.cmcc.wificity.parking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class ParkingMainItemClickListener implements AdapterView.OnItemClickListener {
	final ParkingMainActivity activity;

    ParkingMainItemClickListener(ParkingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// The login flag is read from preferences on each tap and defaults to false when unset.
    	if (PreferenceUtils.getInstance().getSettingBool("is_login", false))
    	{
	        Intent intent = new Intent(activity, ParkingCollectActivity.class);
	        activity.startActivity(intent);
    	} else
    	{
    		Intent intent = new Intent(activity, WicityValidationLoginActivity.class);
    		activity.startActivity(intent);
    	}
    }

}
