/*
 * Shows three lottery types and, when one is tapped, opens a bet list or bonus list screen for it.
 * The launching intent's "ACTIVITYID" extra sets both the title and the target screen. onCreate
 * reads that extra before initUI, which wires the back button and the three type views to onClick.
 * onClick maps each view to a search type passed on through gotoActivity.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * 选择那个类型进行订单查询
 */
public class MyBetListMainActivity extends BaseFragmentActivity implements   View.OnClickListener{

    private ImageButton backbtn ;
    private String activityType;
    private Activity mActivity;
    private TextView doubleball ,leca ,welfare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lottery_account_mybet_main);
        mActivity = getActivity();
        // The launcher must supply this extra, since initUI and gotoActivity both call equals on
        // it.
        activityType = getIntent().getStringExtra("ACTIVITYID");
        initUI();
    }

    private void initUI() {
        TextView title  =(TextView) findViewById(R.id.comm_title);
        // Any value other than "10" or "11" keeps the title the layout already has.
        if (activityType.equals("10")) {
            title.setText(R.string.lottery_mybet);
        }else if (activityType.equals("11")) {
            title.setText(R.string.lottery_mybonus);
        }
        backbtn =(ImageButton) findViewById(R.id.comm_back);
        backbtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doubleball = (TextView) findViewById(R.id.doubleball);
        leca = (TextView)findViewById(R.id.leca);
        welfare = (TextView)findViewById(R.id.welfare);
        doubleball.setOnClickListener(this);
        leca.setOnClickListener(this);
        welfare.setOnClickListener(this);

    }
    
    @Override
    public void onClick(View v ) {
        // Each type view maps to a fixed search code: doubleball 1, welfare 2, leca 3.
        switch (v.getId()) {
        case R.id.doubleball:
            gotoActivity(1);
            break;
            
        case R.id.welfare:
            gotoActivity(2);

            break;
        case R.id.leca:
            gotoActivity(3);

            break;

        default:
            break;
        }
    }
    private void gotoActivity(int searchType) {
        Intent intent  =new Intent();
        // Only "10" opens the bet list; every other value, including "11", opens the bonus list.
        if (activityType.equals("10")) {
            intent.setClass(mActivity, MyBetListActivity.class);
        }else {
            intent.setClass(mActivity, MyBonusListActivity.class);
        }
        // Sent as an int extra; for example, tapping welfare sends 2.
        intent.putExtra("SEARCH_TYPE", searchType);
        startActivity(intent);
    }

}
