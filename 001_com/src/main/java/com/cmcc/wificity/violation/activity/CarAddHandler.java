/*
 * Handler for the vehicle category list loaded for CarAddActivity. When a message's what matches
 * the activity's loadMessageWhat, it stores msg.obj into the static carCatalog. It reports the
 * load as done only if that list is non-null and has entries.
 */
package com.cmcc.wificity.violation.activity;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.violation.bean.ViolationCategory;

import java.util.List;

final class CarAddHandler extends Handler {
    final CarAddActivity activity;

    CarAddHandler(CarAddActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        // 车辆类别数据加载完成
        if (msg.what == activity.loadMessageWhat) {
            CarAddActivity.carCatalog = (List<ViolationCategory>) msg.obj;

            if (CarAddActivity.carCatalog != null && CarAddActivity.carCatalog.size() > 0) {
                CarAddActivity.onCarCatalogLoaded(true);
            }
        }
    }
}
