/*
 * Fetches the column data for a city and then switches to the home screen. loadColumns reads the
 * cached response for each key, seeds columnResps with it and starts one ColumnMapLoadManager per
 * key, sending the cached version. Each ColumnWebLoadListener writes into columnResps and
 * loadedFlags. When all keys have reported, startHomeActivity validates the responses, caches
 * changed versions, and publishes them to static fields, preferences and the intent before
 * replacing the current activity.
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

/**
 * 负责获取栏目资源.
 */
public final class HomeColumnLoader {
    /**
     * Holds the most recent loader; each call to create overwrites it.
     */
    private static HomeColumnLoader instance;

    /**
     * Loading, completion tracking and validation all iterate this array, and each key is also the
     * suffix of the cache name citycode + key.
     */
    public static final String[] columnKeys = new String[]{"seven", "zdyy"};

    Activity activity;

    private ProgressDialog progressDialog;

    String cityCode, cityName;

    /**
     * Starts with the cached responses and is overwritten by listeners when a response has a
     * non-negative version.
     */
    Map<String, ColumnResp> columnResps;

    /**
     * A key with no entry is still pending; a true entry means its parse callback has run.
     */
    Map<String, Boolean> loadedFlags;

    /**
     * Builds a loader with empty maps and makes it the static instance.
     */
    public static HomeColumnLoader create(Activity activity, String cityCode, String cityname) {
        instance = new HomeColumnLoader(activity, cityCode, cityname);
        return instance;
    }

    private HomeColumnLoader(Activity activity, String cityCode, String cityName) {
        this.cityName = cityName;
        this.activity = activity;
        this.cityCode = cityCode;
        this.columnResps = new HashMap<String, ColumnResp>();
        this.loadedFlags = new HashMap<String, Boolean>();
    }

    void startHomeActivity(String citycode) {
        ColumnResp columnResp;
        // A key with a missing or negative-version response, or an empty screen column map,
        // triggers an alert and a return before anything is cached or launched.
        for (String str: columnKeys) {
            columnResp = this.columnResps.get(str);
            if (columnResp == null || columnResp.getVer() < 0) {
                showAlert("获取栏目失败");
                return;
            }
            if (columnResp.getScreenColumnDataMap() == null
                    || columnResp.getScreenColumnDataMap().keySet().size() <= 0) {
                showAlert("获取栏目失败");
                return;
            }
            if (columnResp.getVer() < 0) {
                showAlert("获取栏目失败");
                return;
            }
        }

        // If the activity is already finishing, nothing is saved or launched.
        if (!this.activity.isFinishing()) {
            ColumnResp oldcolumnResp, columnResp1;

            for (String str: columnKeys) {
                oldcolumnResp = (ColumnResp)PersistentHelper.getInstance().readObjectInfile(citycode + str);

                // When there is no cached file, the old version counts as 0.
                int oldver = 0;
                if (oldcolumnResp != null) {
                    oldver = oldcolumnResp.getVer();
                }

                columnResp1 = this.columnResps.get(str);
                // Saves only a nonzero version that differs from the cache. For example, with
                // cached ver 3, a new ver 4 is saved, while a new ver 3 or 0 is not.
                if (columnResp1 != null
                        && columnResp1.getVer() != 0
                        && columnResp1.getVer() != oldver) {
                    PersistentHelper.getInstance().saveObjectInfile(columnResp1, citycode + str);
                }
            }

            Intent intent = new Intent();
            intent.setClass(this.activity, HomeMainNewActivity1.class);
            intent.putExtra("isChangeCity", true);
            // CLEAR_TOP closes any activities above an existing home screen instance in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Static fields pass the responses to WicityIndexActivity in addition to the intent
            // extras.
            WicityIndexActivity.dataIsChanged = true;

            WicityIndexActivity.mColumnRespSeven = this.columnResps.get("seven");
            WicityIndexActivity.mColumnRespZdyy = this.columnResps.get("zdyy");

            // Stores the chosen city as the current one before launching.
            PreferenceUtils.getInstance().SetSettingString("curr_cityname", this.cityName);
            PreferenceUtils.getInstance().SetSettingString("curr_citycode", citycode);
            intent.putExtra("ColumnRespSeven", this.columnResps.get("seven"));
            intent.putExtra("ColumnRespZdyy", this.columnResps.get("zdyy"));

            intent.putExtra("IsChange", true);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    /**
     * alert dialog
     */

    final void showAlert(String msgString) {
        // The alert is skipped for a null or finishing activity, and builder exceptions are
        // printed instead of propagated.
        if (activity != null && !activity.isFinishing()) {
            try {
                new AlertDialog.Builder(activity).setTitle("信息提示").setCancelable(false)
                        .setMessage(msgString)
                        .setPositiveButton(R.string.ok, new DialogDismissListener(this))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示进度条
     */

    protected final void showProgress() {
        // Reuses a single dialog: one that is showing is left alone, and a hidden one is shown
        // again.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (progressDialog == null) {
            // ProgressDialog.show both creates and displays the dialog, so the isShowing check
            // below matters only when the dialog is reused.
            progressDialog = ProgressDialog.show(this.activity, null, "正在加载...");
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 加载数据
     */

    public final void loadColumns(String citycode) {

        ColumnMapLoadManager columnMapLoadManager;

        ColumnResp columnResp;
        String url;
        int tempver;

        for (String str: columnKeys) {
            tempver = 0;
            // The cached response is read first so its version goes into the request and it stays
            // as the fallback if the server response is rejected.
            columnResp = (ColumnResp)PersistentHelper.getInstance().readObjectInfile(citycode + str);

            if (columnResp != null) {
                tempver = columnResp.getVer();
                columnResps.put(str, columnResp);
            }

            // The request sends the cached version (0 when there is none) and the column key. The
            // wh parameter uses the loader's own cityCode, while the path uses the argument.
            url = IPUtils.getSme_url(citycode, "2.17") + citycode + "&fid=&wh=" + this.cityCode
                    + "&ver=" + tempver
                    + "&cls=" + str;
            columnMapLoadManager = new ColumnMapLoadManager(activity, url);
            // Each key gets its own manager and a listener tagged with that key, so completions
            // can arrive in any order.
            columnMapLoadManager.setManagerListener(new ColumnWebLoadListener(this, str, citycode));
            columnMapLoadManager.startManager();
        }
    }

    /**
     * 隐藏进度条
     */

    protected final void hideProgress() {
        // Uses cancel and acts only on a showing dialog, so a repeated call, or a call before
        // showProgress, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

}
