package com.cmcc.wificity.violation;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.violation.activity.LicenseListDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** D3 on the licence tab: a licence by file number and the end of its number, asked again when they do not match, kept, then deleted in the licence manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class LicenseTabTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void aLicenceIsQueriedByItsFileNumberThenKept() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<ViolationMainActivity> mainScreen = CarManageTest.carTab("13800000003");
        ViolationMainActivity main = mainScreen.get();
        // the licence tab, as a tap on it changes the tab host's tab
        main.tabHost.setCurrentTab(1);
        View mine = main.findViewById(R.id.layout_my_license);
        View tab = (View) mine.getParent();
        // none kept yet: the user's licences are empty; the title's right half is the simple query
        CarHost.await(() -> mine.findViewById(R.id.layout_nodata).isShown(), 10000);
        tab.findViewById(R.id.violation_top_right).performClick();
        View simple = tab.findViewById(R.id.layout_simple_license);
        assertTrue(simple.isShown());

        ((EditText) simple.findViewById(R.id.dabh)).setText("500100123456");
        ((EditText) simple.findViewById(R.id.jszh)).setText("99");
        simple.findViewById(R.id.simple_submit).performClick();
        CarHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null, 10000);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().startsWith("我们发现你的资料填写有误"));
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        ((EditText) simple.findViewById(R.id.jszh)).setText("34");
        simple.findViewById(R.id.simple_submit).performClick();
        CarHost.await(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        LicenseListDetailsActivity found = (LicenseListDetailsActivity) CarHost.next(main);
        found.findViewById(R.id.com_right).performClick();
        CarHost.await(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // kept: my licences list it with the points of its year
        tab.findViewById(R.id.violation_top_left).performClick();
        ListView licences = (ListView) mine.findViewById(R.id.listview);
        CarHost.await(() -> licences.getAdapter() != null && licences.getAdapter().getCount() == 1, 10000);
        View row = licences.getAdapter().getView(0, null, licences);
        assertEquals("500100123456", ((TextView) row.findViewById(R.id.violation_item_text1)).getText().toString());
        assertEquals("9分", ((TextView) row.findViewById(R.id.violation_item_text2)).getText().toString());

        // the licence manager lists it under the driver's name and deletes it after asking
        ActivityController<Activity> manager = CarManageTest.open(main, mine.findViewById(R.id.violation_manager));
        ListView managed = (ListView) manager.get().findViewById(R.id.listview);
        CarHost.await(() -> managed.getAdapter() != null && managed.getAdapter().getCount() == 1, 10000);
        View kept = managed.getAdapter().getView(0, null, managed);
        assertEquals("张三", ((TextView) kept.findViewById(R.id.violation_item_text1)).getText().toString());
        kept.findViewById(R.id.violation_item_btn_del).performClick();
        assertEquals("确认删除该驾证信息?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        CarHost.await(() -> "删除成功!".equals(CarManageTest.toast()) && managed.getAdapter().getCount() == 0, 10000);
    }
}
