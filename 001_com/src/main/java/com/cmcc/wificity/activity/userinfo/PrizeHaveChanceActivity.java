package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.award.MyJoinLoader;
import com.cmcc.wificity.activity.userinfo.bean.MyJoinBean;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.smartbus.config.AppConfig;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a draw that hit a prize (extra "MYJOINBEAN"); with chances left the user may draw again here.
 */
public class PrizeHaveChanceActivity extends Activity implements View.OnClickListener {
    private TextView stateText;
    private TextView goOnText;
    private Button goOnButton;
    private ProgressDialog progressDialog;

    static void showProgress(PrizeHaveChanceActivity activity) {
        if (!activity.isFinishing() && (activity.progressDialog == null || !activity.progressDialog.isShowing())) {
            activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
            activity.progressDialog.setCancelable(true);
        }
    }

    static void dismissProgress(PrizeHaveChanceActivity activity) {
        if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    static void showJoin(PrizeHaveChanceActivity activity, MyJoinBean bean) {
        activity.stateText.setText("恭喜您中奖了！共中奖 " + bean.getLtyHitCnt() + " 次");
        activity.goOnText.setText("您还有 " + bean.getLtyLeftCnt() + " 次抽奖机会");
        activity.goOnButton.setVisibility(bean.getLtyLeftCnt() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.go_on_btn:
            MyJoinLoader loader = new MyJoinLoader(this, AppConfig.proxyUrl);
            loader.setManagerListener(new PrizeHaveChanceListener(this));
            try {
                JSONObject params = new JSONObject();
                params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
                params.put("ucode", PhoneUtils.getDeviceId(this));
                JSONObject body = new JSONObject();
                body.put("serviceName", "mkt_lty_myJoin_req");
                body.put("callType", "001");
                body.put("params", params);
                loader.startManager(new StringEntity(body.toString(), "UTF-8"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case R.id.close_btn_top:
        case R.id.colse_btn:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.userinfo_prize_have_chance_dialog);
        this.stateText = (TextView) findViewById(R.id.state_tv);
        this.goOnText = (TextView) findViewById(R.id.go_on_tv);
        findViewById(R.id.msg_tv).setVisibility(View.GONE);
        this.goOnButton = (Button) findViewById(R.id.go_on_btn);
        this.goOnButton.setText("继续抽奖");
        this.goOnButton.setOnClickListener(this);
        ((Button) findViewById(R.id.colse_btn)).setOnClickListener(this);
        findViewById(R.id.close_btn_top).setOnClickListener(this);
        showJoin(this, (MyJoinBean) getIntent().getSerializableExtra("MYJOINBEAN"));
    }
}
