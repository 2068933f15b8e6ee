package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.adapter.PrizeHistoryAdapter2;
import com.cmcc.wificity.activity.userinfo.award.PrizeHistoryLoader;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.smartbus.config.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's prize draw history, opened from the prize draw screen.
 */
public class PrizeHistoryActivity extends Activity {
    TextView emptyHintView;
    private ListView historyListView;
    private ProgressDialog progressDialog;

    static void showProgress(PrizeHistoryActivity activity) {
        if (!activity.isFinishing() && (activity.progressDialog == null || !activity.progressDialog.isShowing())) {
            activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
            activity.progressDialog.setCancelable(true);
        }
    }

    static void dismissProgress(PrizeHistoryActivity activity) {
        if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    static void showHistory(PrizeHistoryActivity activity, List list) {
        activity.emptyHintView.setVisibility(android.view.View.GONE);
        activity.historyListView.setAdapter(new PrizeHistoryAdapter2(activity, list, new DisplayImageOptions.Builder().cacheInMemory().build()));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.userinfo_prize_history_layout);
        // the prize images need the image loader: set up here when no screen did before
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        this.historyListView = (ListView) findViewById(R.id.prize_list);
        this.emptyHintView = (TextView) findViewById(R.id.nodatatext);
        PrizeHistoryLoader loader = new PrizeHistoryLoader(this, AppConfig.proxyUrl);
        loader.setManagerListener(new PrizeHistoryListener(this));
        try {
            JSONObject params = new JSONObject();
            params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            params.put("ucode", PhoneUtils.getDeviceId(this));
            JSONObject body = new JSONObject();
            body.put("serviceName", "mkt_lty_myJoinHis_list_req");
            body.put("callType", "001");
            body.put("params", params);
            loader.startManager(new StringEntity(body.toString(), "UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
