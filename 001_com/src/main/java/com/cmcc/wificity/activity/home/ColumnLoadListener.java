/*
 * Receives the result of one column request from ColumnLoader.loadColumns; there is one listener
 * per column key. Each parsed response marks its key in loadedFlags. Only when every key in
 * ColumnLoader.columnKeys is marked does it hide the progress dialog and check that each key has a
 * response. It then records the current date under the city code in preferences and hands over to
 * ColumnLoader.applyColumns.
 */
package com.cmcc.wificity.activity.home;

import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.Date;

final class ColumnLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    private final String columnKey;

    private final String cityCode;

    final ColumnLoader loader;

    ColumnLoadListener(ColumnLoader loader, String columnKey, String cityCode) {
        this.loader = loader;
        this.columnKey = columnKey;
        this.cityCode = cityCode;
    }

    @Override
    public final void OnCancel() {
        loader.hideProgress();
    }

    @Override
    public final void OnError(String message) {
        loader.hideProgress();
        loader.showMessage(message);
    }

    @Override
    public final void OnPaserComplete(Object response) {
        ColumnResp columnResp = (ColumnResp) response;
        loader.loadedFlags.put(columnKey, true);
        // A negative version is not stored, so a cached response that loadColumns placed for this
        // key stays in the map.
        if (columnResp != null && (columnResp.getVer()) >= 0) {
            loader.columnResps.put(columnKey, columnResp);
        }
        // Returns early while any other key's request is still pending, so only the last request
        // to finish continues.
        for (String key : ColumnLoader.columnKeys) {
            if (loader.loadedFlags.get(key) == null) {
                return;
            }
        }
        loader.hideProgress();
        for (String key : ColumnLoader.columnKeys) {
            if (loader.columnResps.get(key) == null) {
                loader.showMessage("获取栏目失败");
                return;
            }
        }
        String currentDate = DateTimeUtils.Datetime2String(new Date(), 5);
        PreferenceUtils.getInstance().SetSettingString(cityCode, currentDate);
        ColumnLoader.applyColumns(loader, cityCode);
    }

    @Override
    public final void OnStart() {
        loader.showProgress();
    }
}
