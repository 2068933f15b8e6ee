/*
 * Search button handler. It takes the typed text as the city name and runs searchCity for the
 * activity.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class CitySearchClickListener implements View.OnClickListener {
    final HomeCityListActivity activity;

    CitySearchClickListener(HomeCityListActivity owner) {
        this.activity = owner;
    }
    @Override
    public final void onClick(View v) {
        activity.cityName = activity.searchEditText.getText().toString();
        // The code passed is pendingCode, not one derived from the typed text.
        HomeCityListActivity.searchCity(activity, activity.pendingCode);
    }
}
