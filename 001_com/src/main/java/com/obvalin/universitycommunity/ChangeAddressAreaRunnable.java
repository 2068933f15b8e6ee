/*
 * UI-thread step of the local area load. It fills the six area grids and the all-cities adapter
 * from data read by ChangeAddressLoadAreaThread, then dismisses the progress dialog.
 */
package com.obvalin.universitycommunity;

import com.obvalin.universitycommunity.model.AreaAddressInfoObject;

final class ChangeAddressAreaRunnable implements Runnable {
    final ChangeAddressLoadAreaThread loader;
    private final AreaAddressInfoObject areaData;

    ChangeAddressAreaRunnable(ChangeAddressLoadAreaThread loader, AreaAddressInfoObject _data) {
        this.loader = loader;
        areaData = _data;
    }

    /**
     * Runs through the activity's handler, so these view updates happen on the handler's thread
     * rather than on the loader thread.
     */
    @Override
    public final void run() {
        loader.activity.areaGrid1.setAdapter(loader.activity.new CityGridAdapter(areaData.hotCity));
        loader.activity.areaGrid2.setAdapter(loader.activity.new CityGridAdapter(areaData.zxCity));
        loader.activity.areaGrid3.setAdapter(loader.activity.new CityGridAdapter(areaData.hbdbProvince));
        loader.activity.areaGrid4.setAdapter(loader.activity.new CityGridAdapter(areaData.hddqProvince));
        loader.activity.areaGrid5.setAdapter(loader.activity.new CityGridAdapter(areaData.hnhzProvince));
        loader.activity.areaGrid6.setAdapter(loader.activity.new CityGridAdapter(areaData.xbxnProvince));
        loader.activity.cityAdapter.setOptions(areaData.allCitys);
        loader.activity.cityAdapter.notifyDataSetChanged();
        // The dialog closes only after every adapter has been set and notified.
        if (loader.activity.progressDialog != null && loader.activity.progressDialog.isShowing()) {
            loader.activity.progressDialog.dismiss();
        }
    }
}
