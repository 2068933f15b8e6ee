/*
 * Handles the server reply for area data on the change-address screen. It first dismisses the
 * progress dialog. On status "200" it fills six city and province grids and the all-cities adapter
 * from the first item, then saves the reply with the area id given at construction. A null reply
 * shows a connection-error toast, and any other status shows the server's message if it has one.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.model.AreaAddressInfoObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;

final class ChangeAddressAreaResponseListener implements ResponseListener {
    final ChangeAddressActivity activity;
    /**
     * Area id that is handed to saveAddress together with a successful reply.
     */
    private final long areaId;

    ChangeAddressAreaResponseListener(ChangeAddressActivity activity, long l) {
        this.activity = activity;
        areaId = l;
    }

    @Override
    public final void onResponseComplete(ResultPage result) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (result == null) {
            CustomToast.createToast(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else if ("200".equals(result.firstText)) {
            // A "200" reply is expected to carry an AreaAddressInfoObject at index 0; no other
            // item is read.
            AreaAddressInfoObject areaInfo = (AreaAddressInfoObject)result.items.get(0);
            activity.areaGrid1.setAdapter(activity.new CityGridAdapter(areaInfo.hotCity));
            activity.areaGrid2.setAdapter(activity.new CityGridAdapter(areaInfo.zxCity));
            activity.areaGrid3.setAdapter(activity.new CityGridAdapter(areaInfo.hbdbProvince));
            activity.areaGrid4.setAdapter(activity.new CityGridAdapter(areaInfo.hddqProvince));
            activity.areaGrid5.setAdapter(activity.new CityGridAdapter(areaInfo.hnhzProvince));
            activity.areaGrid6.setAdapter(activity.new CityGridAdapter(areaInfo.xbxnProvince));
            // The all-cities list goes into the shared cityAdapter, and notifyDataSetChanged makes
            // its list view redraw.
            activity.cityAdapter.setOptions(areaInfo.allCitys);
            activity.cityAdapter.notifyDataSetChanged();
            // Saving happens only on the success path, after the views are filled.
            activity.saveAddress(result, areaId);
        } else if (result.secondText != null) {
            CustomToast.createToast(activity, result.secondText).show();
        }
    }
}
