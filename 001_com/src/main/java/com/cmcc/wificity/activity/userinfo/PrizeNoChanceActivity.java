package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.MyJoinBean;

/**
 * Result of a draw that hit nothing (extra "MYJOINBEAN").
 */
public class PrizeNoChanceActivity extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.userinfo_prize_no_chance_dialog);
        MyJoinBean bean = (MyJoinBean) getIntent().getSerializableExtra("MYJOINBEAN");
        ((TextView) findViewById(R.id.state_tv)).setText("很遗憾，本次未中奖");
        ((TextView) findViewById(R.id.msg_tv)).setText("您还有 " + bean.getLtyLeftCnt() + " 次抽奖机会");
        findViewById(R.id.go_on_btn).setVisibility(View.GONE);
        findViewById(R.id.colse_btn).setOnClickListener(this);
        findViewById(R.id.close_btn_top).setOnClickListener(this);
    }
}
