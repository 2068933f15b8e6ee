package com.calnolor.account;

import android.app.Activity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calnolor.account.model.PhoneAccount;
import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** G6: adding a water account (agencies from the server, unknown user code refused) and the data usage detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class UtilityAccountTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void login() throws Exception {
        // stubs/data/account/users.json: 13800000001 (user 10001), logged in through the login screen
        Activity login = AccountTestSupport.login("13800000001", "123456");
        CarHost.await(login::isFinishing, 15000);
        // the user reaches these screens from the account centre (opened as the home's account card does), which reads him in
        MainActivity centre = (MainActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.calnolor.account.MainActivity"));
        CarHost.await(() -> centre.familyAccountLayout.getVisibility() == View.VISIBLE, 10000);
    }

    private static boolean idle() {
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void addsWaterAccountOfChosenAgency() throws Exception {
        // opened as the dashboard's add button does, with the user and the bill kind (001 water)
        Intent intent = new Intent().setClassName("com.cmcc.wificity", "com.calnolor.account.AddHomeBillsActivity")
                .putExtra("userId", "10001").putExtra("projectid", "001").putExtra("phone", "13800000001");
        AddHomeBillsActivity add = (AddHomeBillsActivity) CarHost.build(intent);
        CarHost.await(() -> add.agencyList.size() == 2, 10000);
        assertEquals("请输入您的水费账号", add.billIdInput.getHint().toString());

        add.findViewById(R.id.add_button).performClick();
        assertEquals("请选择收费单位！", ShadowToast.getTextOfLatestToast());
        add.agencyView.performClick();
        ListView agencies = (ListView) add.agencyPopup.getContentView().findViewById(R.id.drop_down_list);
        agencies.performItemClick(null, 0, 0);
        assertEquals("市自来水公司", add.agencyView.getText().toString());
        add.findViewById(R.id.add_button).performClick();
        assertEquals("请输入用户号！", ShadowToast.getTextOfLatestToast());

        add.billIdInput.setText("99999999");
        add.findViewById(R.id.add_button).performClick();
        CarHost.await(() -> "用户号不存在".equals(ShadowToast.getTextOfLatestToast()) && idle(), 10000);
        assertTrue(!add.isFinishing());

        add.billIdInput.setText("10023456");
        add.captionInput.setText("家里");
        add.findViewById(R.id.add_button).performClick();
        CarHost.await(() -> add.isFinishing() && idle(), 10000);
        assertEquals("添加账号成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(add).getResultCode());
    }

    @Test
    public void phoneDetailShowsPackagesAndTopTraffic() throws Exception {
        PhoneAccount account = new PhoneAccount();
        account.paramPhoneAccount(new JSONObject("{\"giftBox\":{\"total\":\"12.00\"},\"userInfo\":{\"Msisdn\":\"13800000001\","
                + "\"ScoreBalance\":\"860\",\"AccountBalance\":\"45.60\",\"GPRS_WLAN\":[{\"privtype\":\"1\",\"Privname\":\"GPRS套餐\","
                + "\"Used\":51200,\"Total\":204800,\"Remain\":153600}]}}"));
        Intent intent = new Intent().setClassName("com.cmcc.wificity", "com.calnolor.account.PhoneDetailActivity")
                .putExtra("phone_detail", account);
        PhoneDetailActivity detail = (PhoneDetailActivity) CarHost.build(intent);
        assertEquals("45.60", ((TextView) detail.findViewById(R.id.phone_detail_cost)).getText().toString());
        assertEquals("暂无", ((TextView) detail.findViewById(R.id.phone_detail_music)).getText().toString());
        ListView combos = (ListView) detail.findViewById(R.id.phone_detail_combo_lv);
        View combo = combos.getAdapter().getView(0, null, combos);
        assertEquals("50M/200M", ((TextView) combo.findViewById(R.id.phone_detail_progress_tv)).getText().toString());
        assertEquals("25%", ((TextView) combo.findViewById(R.id.phone_used_text)).getText().toString());

        CarHost.await(() -> detail.listLayout.getVisibility() == View.VISIBLE, 10000);
        assertEquals(3, detail.listView.getAdapter().getCount());
        assertEquals("news.example.com", ((java.util.Map<?, ?>) detail.listView.getAdapter().getItem(0)).get("URL"));
    }
}
