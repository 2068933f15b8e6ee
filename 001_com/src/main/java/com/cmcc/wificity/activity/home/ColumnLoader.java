/*
 * Fetches the home screen column sets for a city, one request per key in columnKeys, and switches
 * the app to them. loadColumns fills columnResps from the cache and sends each cached version with
 * its request. The ColumnLoadListener that finishes last calls applyColumns, which saves changed
 * sets, stores the city in preferences and restarts the home activity. The dialog methods here
 * serve those listeners and run against the given activity.
 */
package com.cmcc.wificity.activity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.HomeMainNewActivity1;
import com.cmcc.wificity.activity.WicityIndexActivity;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.loader.ColumnMapLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public final class ColumnLoader {
    String cityCode;

    String cityName;

    private ProgressDialog progressDialog;

    Activity activity;

    /**
     * Response per column key: the cached copy from loadColumns, replaced by any parsed response
     * with a non-negative version.
     */
    Map<String, ColumnResp> columnResps;

    /**
     * A key counts as finished once it has any entry here.
     */
    Map<String, Boolean> loadedFlags;

    private static ColumnLoader instance;

    public static final String[] columnKeys = new String[] {
            "seven", "zdyy"
    };

    private ColumnLoader(Activity activity, String cityCode, String cityName) {
        this.cityName = cityName;
        this.activity = activity;
        this.cityCode = cityCode;
        columnResps = new HashMap<String, ColumnResp>();
        loadedFlags = new HashMap<String, Boolean>();
    }

    /**
     * Each call builds a loader with empty maps and replaces the stored instance.
     */
    public static ColumnLoader create(Activity activity, String cityCode, String cityName) {
        instance = new ColumnLoader(activity, cityCode, cityName);
        return instance;
    }

    // Validates the loaded columns, stores changed ones and restarts the home screen for the city.
    static void applyColumns(ColumnLoader loader, String cityCode) {
        // Every key needs a non-negative version and a non-empty screen column map. The first key
        // that fails shows the failure message, and nothing is saved or started.
        for (String key : columnKeys) {
            ColumnResp cr = loader.columnResps.get(key);
            if (cr == null || cr.getVer() < 0) {
                loader.showMessage("获取栏目失败");
                return;
            }
            if (cr.getScreenColumnDataMap() == null
                    || cr.getScreenColumnDataMap().keySet().size() <= 0 || cr.getVer() < 0) {
                loader.showMessage("获取栏目失败");
                return;
            }
        }
        // Nothing is saved or started once the activity is finishing.
        if (!loader.activity.isFinishing()) {
            for (String key : columnKeys) {
                int ver = 0;
                ColumnResp cOld = (ColumnResp) PersistentHelper.getInstance().readObjectInfile(
                        cityCode + key);
                if (cOld != null) {
                    ver = cOld.getVer();
                }
                ColumnResp cNew = loader.columnResps.get(key);
                // Only a changed, non-zero version is written. With stored version 3, a new
                // version 3 or 0 is skipped, and a new version 4 replaces the file named cityCode
                // plus key.
                if (cNew == null || cNew.getVer() == 0 || cNew.getVer() == ver) {
                } else {
                    PersistentHelper.getInstance().saveObjectInfile(cNew, cityCode + key);
                }
            }
            Intent intent = new Intent();
            intent.setClass(loader.activity, HomeMainNewActivity1.class);
            intent.putExtra("isChangeCity", true);
            // With CLEAR_TOP, an existing home activity instance in the task has the activities
            // above it removed instead of a second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            WicityIndexActivity.dataIsChanged = true;
            WicityIndexActivity.mColumnRespSeven = loader.columnResps
                    .get("seven");
            WicityIndexActivity.mColumnRespZdyy = loader.columnResps.get("zdyy");
            PreferenceUtils.getInstance().SetSettingString("curr_cityname",
                    loader.cityName);
            PreferenceUtils.getInstance().SetSettingString("curr_citycode",
                    cityCode);
            intent.putExtra("ColumnRespSeven", loader.columnResps
                    .get("seven"));
            intent.putExtra("ColumnRespZdyy", loader.columnResps
                    .get("zdyy"));
            intent.putExtra("IsChange", true);
            loader.activity.startActivity(intent);
            loader.activity.finish();
        }
    }

    /**
     * Shown only while the activity is alive. The OK button goes to DialogFinishListener, and a
     * failure to show is printed rather than thrown.
     */
    final void showMessage(String msg) {
        if (activity != null && !activity.isFinishing()) {
            try {
                new AlertDialog.Builder(activity).setTitle("信息提示").setCancelable(false)
                        .setMessage(msg).setPositiveButton(R.string.ok, new DialogFinishListener(this))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is created on first use through ProgressDialog.show, which also displays it.
     * Later calls re-show the same dialog, and one already visible is left alone.
     */
    protected final void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
        } else {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(activity, null, "正在加载...");
                progressDialog.setCancelable(true);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    public final void loadColumns(String cityCode) {
        for (String key : columnKeys) {
            // Version 0 is sent when nothing is cached for the key.
            int ver = 0;
            ColumnResp cr = (ColumnResp) PersistentHelper.getInstance().readObjectInfile(
                    cityCode + key);
            if (cr != null) {
                ver = cr.getVer();
                columnResps.put(key, cr);
            }
            // The argument cityCode selects the base URL and follows it; the loader's own cityCode
            // goes in wh, then the cached version and the key.
            String mUrl = IPUtils.getSme_url(cityCode, "2.14") + cityCode + "&fid=&wh="
                    + this.cityCode + "&ver=" + ver + "&cls=" + key;
            ColumnMapLoadManager manager = new ColumnMapLoadManager(activity, mUrl);
            manager.setManagerListener(new ColumnLoadListener(this, key, cityCode));
            manager.startManager();
        }
    }

    protected final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
