package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 * Opened from the draw screen when no chance is left: tells how to earn more.
 */
public class PrizeHomeNoChanceActivity extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.userinfo_prize_no_chance_dialog);
        ((TextView) findViewById(R.id.state_tv)).setText("您暂无抽奖机会");
        ((TextView) findViewById(R.id.msg_tv)).setText("成功签到一次获取一次抽奖机会");
        findViewById(R.id.go_on_btn).setVisibility(View.GONE);
        findViewById(R.id.colse_btn).setOnClickListener(this);
        findViewById(R.id.close_btn_top).setOnClickListener(this);
    }
}
