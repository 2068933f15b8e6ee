/*
 * Handles the callbacks of one column's web load, started by HomeColumnLoader.loadColumns. Start
 * shows progress, and cancel or error hides it, with error also showing an alert. Each parsed
 * result is recorded in the loader's shared maps, and the listener that completes last checks
 * every response, stores the current time under the city code and calls startHomeActivity.
 */
package com.cmcc.wificity.activity.home;

import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.Date;

final class ColumnWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final HomeColumnLoader loader;

    private final String columnKey;

    private final String cityCode;

    ColumnWebLoadListener(HomeColumnLoader loader, String columnKey, String cityCode) {
        this.loader = loader;
        this.columnKey = columnKey;
        this.cityCode = cityCode;
    }

    @Override
    public final void OnCancel() {
        this.loader.hideProgress();
    }

    @Override
    public final void OnError(String errorString) {
        this.loader.hideProgress();
        this.loader.showAlert(errorString);
    }

    @Override
    public final void OnPaserComplete(Object data) {
        ColumnResp columnResp = (ColumnResp)data;

        // The flag is set even for a null or negative-version response, so a failed column still
        // counts as finished.
        loader.loadedFlags.put(columnKey, true);

        // A negative-version response is not stored, so any cached copy that loadColumns put there
        // stays in place.
        if (columnResp != null && columnResp.getVer() >= 0) {
            loader.columnResps.put(columnKey, columnResp);
        }

        // Returns while any column key has not reported yet. Only the final callback gets past
        // this loop.
        for (String str: HomeColumnLoader.columnKeys) {
            if (loader.loadedFlags.get(str) == null) {
                return;
            }
        }

        loader.hideProgress();

        for (String str: HomeColumnLoader.columnKeys) {
            if (loader.columnResps.get(str) == null) {
                loader.showAlert("获取栏目失败");
                return;
            }
        }

        // The timestamp is saved only when every column has a response.
        String curtime = DateTimeUtils.Datetime2String(new Date(), 5);
        PreferenceUtils.getInstance().SetSettingString(cityCode, curtime);

        loader.startHomeActivity(this.cityCode);
    }

    @Override
    public final void OnStart() {
        this.loader.showProgress();
    }
}
