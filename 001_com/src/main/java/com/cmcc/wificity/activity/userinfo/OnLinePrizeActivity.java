/*
 * Shows the user's prize-draw page: remaining chances, a grid of prizes and links to history and
 * prize claiming. onCreate sets up the views, shows 0 chances and posts a stats request to
 * AppConfig.proxyUrl whose result goes to a visibility listener. Each onResume posts a prize list
 * request to the marketing proxy, and the static helpers loadMyJoin and loadMyltysign post the
 * join and sign-in requests there with their own listeners. Every request body shares a
 * serviceName/callType/params JSON envelope. The progress dialog is opened through showProgress
 * and closed on pause and destroy.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.city.PrizeStatsLoadManager;
import com.cmcc.wificity.activity.userinfo.award.MyJoinLoader;
import com.cmcc.wificity.activity.userinfo.award.MySigninLoader;
import com.cmcc.wificity.activity.userinfo.award.PrizeLoader;
import com.cmcc.wificity.activity.userinfo.bean.MyJoinBean;
import com.cmcc.wificity.activity.userinfo.bean.MyltysignBean;
import com.cmcc.wificity.activity.userinfo.bean.PrizeBean;
import com.cmcc.wificity.activity.userinfo.adapter.PrizeGridAdapter;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyGridView;
import com.cmcc.wificity.smartbus.config.AppConfig;
import com.cmcc.wificity.utils.AppUtils;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class OnLinePrizeActivity extends Activity implements View.OnClickListener {
    MyGridView prizeGridView;
    Button settingButton;
    private TextView chanceTextView;
    LinearLayout prizeButton = null;
    ProgressDialog progressDialog = null;
    private TextView methodTextView = null;
    private LinearLayout historyLayout = null;
    /**
     * Receives the result of loadMyJoin's request.
     */
    AbstractWebLoadManager.OnWebLoadListener<MyJoinBean> myJoinListener = new OnLinePrizeJoinListener(this);
    /**
     * Receives the prize list requested in onResume.
     */
    private AbstractWebLoadManager.OnWebLoadListener<List<PrizeBean>> prizeListListener = new OnLinePrizeListListener(this);
    /**
     * Receives the sign-in info requested by loadMyltysign.
     */
    AbstractWebLoadManager.OnWebLoadListener<MyltysignBean> myltysignListener = new OnLinePrizeSignListener(this);

    /**
     * Builds the common envelope with user, device, network and client fields in params; on a JSON
     * or charset error it logs and returns null, which is then passed on to the loader.
     */
    final HttpEntity buildRequestEntity(String service) {
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("serviceName", service);
            jSONObject.put("callType", "001");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("userId", userId);
            jSONObject2.put("ucode", PhoneUtils.getDeviceId(this));
            jSONObject2.put("ip", AppUtils.getIpAddress());
            jSONObject2.put("areaCode", WicityApplication.CITY_ID);
            jSONObject2.put("phoneVer", Build.MODEL);
            // Adds the "android" prefix only when the release string does not already contain it
            // in any case: "4.4" becomes "android4.4".
            if (Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1) {
                jSONObject2.put("phoneSysVer", Build.VERSION.RELEASE);
            } else {
                jSONObject2.put("phoneSysVer", "android" + Build.VERSION.RELEASE);
            }
            // The ua field is always sent empty.
            jSONObject2.put("ua", "");
            jSONObject2.put("channelId", WicityApplication.CHANNEL_ID);
            jSONObject.put("params", jSONObject2);
            return new StringEntity(jSONObject.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedCharsetException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * With no chances left the button gets the home listener, otherwise the refresh listener; e.g.
     * leftNum 3 and prizeNum 1 show both numbers in red in the sentence.
     */
    final void updateChanceText(int leftNum, int prizeNum) {
        if (leftNum == 0) {
            this.prizeButton.setOnClickListener(new OnLinePrizeHomeClickListener(this));
        } else {
            this.prizeButton.setOnClickListener(new OnLinePrizeRefreshClickListener(this));
        }
        this.chanceTextView.setText(Html.fromHtml("您还有 <font color=\"#ff0000\">" + leftNum + "</font> 次抽奖机会，共中奖 <font color=\"#ff0000\">" + prizeNum + "</font> 次"));
    }

    /**
     * Makes a new adapter for each list, replacing whatever the grid showed before.
     */
    static void setPrizeAdapter(OnLinePrizeActivity activity, List list) {
        PrizeGridAdapter prizeGridAdapter = new PrizeGridAdapter(activity, list);
        activity.prizeGridView.setAdapter(prizeGridAdapter);
    }

    /**
     * Skipped when no dialog is showing.
     */
    final void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Skips when the activity is finishing or a dialog is already showing, so repeated calls never
     * stack dialogs.
     */
    static void showProgress(OnLinePrizeActivity activity) {
        if (!activity.isFinishing() && (activity.progressDialog == null || !activity.progressDialog.isShowing())) {
            activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.show();
        }
    }

    /**
     * Posts the sign-in info request; its body, from buildMyltysignEntity, carries only the user
     * id.
     */
    static void loadMyltysign(OnLinePrizeActivity activity) {
        MySigninLoader mySigninLoader = new MySigninLoader(activity, "http://203.0.113.10:18083/mkt/service/proxy");
        mySigninLoader.setManagerListener(activity.myltysignListener);
        mySigninLoader.startManager(buildMyltysignEntity());
    }

    /**
     * Posts the join request using the full device envelope from buildRequestEntity.
     */
    static void loadMyJoin(OnLinePrizeActivity activity) {
        MyJoinLoader myJoinLoader = new MyJoinLoader(activity, "http://203.0.113.10:18083/mkt/service/proxy");
        myJoinLoader.setManagerListener(activity.myJoinListener);
        myJoinLoader.startManager(activity.buildRequestEntity("mkt_lty_myJoin_req"));
    }

    /**
     * Only the history row and the claim button are routed here; the prize button's listener is
     * replaced in onCreate.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_prize_histroy_text:
                startActivity(new Intent(this, PrizeHistoryActivity.class));
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this, GetPrizeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.userinfo_prize_layout);
        this.prizeGridView = (MyGridView) findViewById(R.id.prize_gridview);
        this.prizeButton = (LinearLayout) findViewById(R.id.prize_btn);
        this.prizeButton.setOnClickListener(this);
        this.chanceTextView = (TextView) findViewById(R.id.prize_chance_text);
        // Replaces the listener set just above with the home listener, since leftNum is 0, and
        // shows 0 chances until data arrives.
        updateChanceText(0, 0);
        this.historyLayout = (LinearLayout) findViewById(R.id.user_prize_histroy_text);
        this.historyLayout.setOnClickListener(this);
        this.methodTextView = (TextView) findViewById(R.id.prize_histroy_method_text);
        // Fixed text describing how draw chances are earned.
        this.methodTextView.setText("1、成功签到一次获取一次抽奖机会。\n2、凡是连续签到50天及50天倍数，则在当天可以获得2次抽奖机会。\n3、参与抽奖有机会获得更多的抽奖机会。");
        this.settingButton = (Button) findViewById(R.id.btn_setting);
        this.settingButton.setOnClickListener(this);
        // Restyles the title-bar button as red text with a transparent background and the claim
        // label.
        this.settingButton.setBackgroundColor(Color.TRANSPARENT);
        this.settingButton.setText("领奖");
        this.settingButton.setTextColor(Color.RED);
        this.settingButton.setTextSize(18.0f);
        // The stats request goes to AppConfig.proxyUrl, not the marketing proxy, and its result
        // decides visibility through OnLinePrizeVisibilityListener.
        PrizeStatsLoadManager statsLoadManager = new PrizeStatsLoadManager(this, AppConfig.proxyUrl);
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject.put("serviceName", "mkt_qqjnzj_sts_req");
            jSONObject.put("callType", "001");
            jSONObject2.put("ucode", PhoneUtils.getDeviceId(this));
            jSONObject2.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            jSONObject.put("params", jSONObject2);
            StringEntity stringEntity = new StringEntity(jSONObject.toString(), "UTF-8");
            statsLoadManager.setManagerListener(new OnLinePrizeVisibilityListener(this));
            statsLoadManager.startManager(stringEntity);
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open dialog so it is not left attached to a window that is going away.
        dismissProgress();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        // Also closed on pause, so a dialog never stays up while the screen is in the background.
        dismissProgress();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        // Reloads the prize list on every resume so the grid reflects the latest draw results.
        PrizeLoader loader = new PrizeLoader(this, "http://203.0.113.10:18083/mkt/service/proxy");
        loader.setManagerListener(this.prizeListListener);
        loader.startManager(buildRequestEntity("mkt_lty_prize_list_req"));
    }

    /**
     * Uses a smaller envelope than buildRequestEntity: params holds only the user id. Returns null
     * if building fails.
     */
    static HttpEntity buildMyltysignEntity() {
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("serviceName", "mkt_myltysign_info_req");
            jSONObject.put("callType", "001");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("userId", userId);
            jSONObject.put("params", jSONObject2);
            return new StringEntity(jSONObject.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedCharsetException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
