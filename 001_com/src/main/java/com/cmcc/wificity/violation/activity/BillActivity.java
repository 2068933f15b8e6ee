/*
 * Shows the list of violation bills, and onCreate picks where the data comes from. When the
 * intent's isHistory flag is set, it shows the static billDetail held by CarHistoryActivity: as a
 * one-row list when its hasAction is "Y", otherwise as the plate-number panel. When the stored
 * is_login setting is true, it fetches the bills from the server. Otherwise it starts
 * WicityValidationLoginActivity for request code 300. onActivityResult finishes that path: it
 * loads the bills on RESULT_OK and closes the activity on any other result.
 */
package com.cmcc.wificity.violation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.adapter.BillListAdapter;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationBillManager;

import java.util.ArrayList;
import java.util.List;

public class BillActivity
    extends ViolationBaseActivity
{
    /**
     * billList and goodLayout take turns on screen: each branch that fills one sets it VISIBLE and
     * the other GONE.
     */
    ListView billList;
    LinearLayout goodLayout;
    ImageView goodImage;
    TextView goodText;
    private TextView carText;

    /**
     * Builds the request URL with the user id from preferences, which defaults to an empty string,
     * passed through DesBase64Tool.encryptWithKey with Base64.key. The URL goes to a
     * ViolationBillManager, and its listener gets the result, so nothing appears on screen until
     * that listener runs.
     */
    private void loadBills()
    {
        String url = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=" + "weizhangTicket" + "&methodName=" + "getBillAll" + "&userId="
                + DesBase64Tool.encryptWithKey(PreferenceUtils.getInstance().getSettingStr("user_userId", ""), Base64.key);
        ViolationBillManager manager = new ViolationBillManager(this, url);
        manager.setManagerListener(new BillLoadListener(this));
        manager.startManager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // 300 is the request code used for the login screen in onCreate; if login does not
            // return RESULT_OK there is nothing to show, so the activity finishes instead of
            // staying empty.
            case 300:
            if (resultCode == Activity.RESULT_OK)
                loadBills();
            else
                finish();
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.violation_bill);
        ViolationDetailTopView topview = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
        topview.setComTitle("2014年违章账单");
        billList = (ListView) findViewById(R.id.bill_list);
        goodLayout = (LinearLayout) findViewById(R.id.good_liean);
        carText = (TextView) findViewById(R.id.car_text);
        goodImage = (ImageView) findViewById(R.id.good_image);
        goodText = (TextView) findViewById(R.id.good_text);

        if (getIntent().getBooleanExtra("isHistory", false))
        {
            // hasAction is compared with equals on the field itself, so billDetail and its
            // hasAction must both be set before this screen opens with isHistory.
            if (CarHistoryActivity.billDetail.hasAction.equals("Y"))
            {
                List<ViolationBillDetail> arrayList = new ArrayList<ViolationBillDetail>();
                arrayList.add(CarHistoryActivity.billDetail);
                billList.setAdapter(new BillListAdapter(this, arrayList));
                billList.setVisibility(View.VISIBLE);
                goodLayout.setVisibility(View.GONE);
            }
            else
            {
                // Puts the fixed leading character before the stored plate number before showing
                // it in the panel.
                carText.setText("渝" + CarHistoryActivity.billDetail.platenumber);
                goodLayout.setVisibility(View.VISIBLE);
                billList.setVisibility(View.GONE);
            }
        }
        else if (PreferenceUtils.getInstance().getSettingBool("is_login", false))
        {
            loadBills();
        }
        else
        {
            // Results come back to onActivityResult under request code 300.
            Intent intent = new Intent(this, WicityValidationLoginActivity.class);
            startActivityForResult(intent, 300);
        }
        // 本地数据统计，打点用
        LocalPageCountUtil.sendLocalPage(this, PageCodes.MODULE_CODE,
                LocalPageCountUtil.getUrlData(getClass().getName(), "",
                        "违章查询账单列表"));
    }
}
