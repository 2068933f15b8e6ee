package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.violation.bean.ViolationDriverInfoBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** D3: a driver's licence points by name and ID card, through the DES proxy on :8899. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class LicenseQueryTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void phone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void queriesADriversPointsAndViolations() throws Exception {
        LicenseEasyQueryActivity query = query("张三", "500101198001011234");
        CarHost.await(() -> shadowOf(query).peekNextStartedActivity() != null, 10000);
        LicenseListDetailsActivity details = (LicenseListDetailsActivity) CarHost.next(query);
        final ListView rows = (ListView) details.findViewById(R.id.listview);
        CarHost.await(() -> rows.getAdapter() != null, 10000);
        // two records still open, 3 + 6 points in 2014
        assertEquals("2", ((TextView) details.findViewById(R.id.wait_handle_times_text)).getText().toString());
        assertEquals("9", ((TextView) details.findViewById(R.id.total_points_text)).getText().toString());
        assertEquals(3, rows.getAdapter().getCount());
        ViolationDriverInfoBean first = (ViolationDriverInfoBean) rows.getAdapter().getItem(1);
        assertEquals("观音桥步行街", first.wfdd);
        assertEquals("5001012014000102", first.dabh);
    }

    @Test
    public void wrongInputIsRefusedAndAnUnknownDriverAsksFirst() throws Exception {
        query("", "500101198001011234");
        assertEquals("请输入驾驶员姓名", ShadowToast.getTextOfLatestToast());
        query("张三", "50010119800101");
        assertEquals("您输入的身份证号有误", ShadowToast.getTextOfLatestToast());

        LicenseEasyQueryActivity query = query("王五", "500101199001011111");
        CarHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null, 10000);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().startsWith("我们发现你的资料填写有误"));
        // go on anyway: the details page, where the user's confirmation is kept, finds nothing
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Intent open = shadowOf(query).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("isRelayTrue", false));
        LicenseListDetailsActivity details = (LicenseListDetailsActivity) CarHost.build(open);
        CarHost.await(() -> details.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, details.findViewById(R.id.layout_data).getVisibility());
    }

    private static LicenseEasyQueryActivity query(String name, String idcard) throws Exception {
        LicenseEasyQueryActivity query = (LicenseEasyQueryActivity) CarHost.build(
                new Intent().setClassName("com.cmcc.wificity", LicenseEasyQueryActivity.class.getName()));
        ((EditText) query.findViewById(R.id.simple_license_xm)).setText(name);
        ((EditText) query.findViewById(R.id.simple_licese_idcard)).setText(idcard);
        query.findViewById(R.id.license_simple_submit).performClick();
        return query;
    }
}
