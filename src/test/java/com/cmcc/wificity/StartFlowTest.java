package com.cmcc.wificity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cmcc.wificity.activity.HomeMainNewActivity1;
import com.cmcc.wificity.activity.WicityIndexActivity;
import com.cmcc.wificity.activity.WicityLauncherActivity;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** A1: the start on the stub server, to the home with the served columns, and its retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { StartHost.ShadowSandboxAuthority.class })
public class StartFlowTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void launcherReachesHomeWithServedColumns() throws Exception {
        Activity home = StartHost.boot(StartHost.HOME, 30000);
        assertEquals(HomeMainNewActivity1.class, home.getClass());
        ColumnResp seven = WicityIndexActivity.mColumnRespSeven;
        ColumnResp zdyy = WicityIndexActivity.mColumnRespZdyy;
        assertNotNull(seven);
        assertNotNull(zdyy);
        // stubs/data/start/columns/500000_seven.json: version 3, a column for each app and native business
        assertEquals(3, seven.getVer());
        assertEquals(17, seven.getScreenColumnDataMap().size());
        assertTrue(seven.getScreenColumnDataMap().containsKey("公交"));
        assertEquals("AP500000000000011174", seven.getScreenColumnDataMap().get("公交").getColumnScreenInfo()
                .getResrouceSchema().get(0).getmBusinessId());
        assertTrue(zdyy.getScreenColumnDataMap().containsKey("模板一"));
        StartHost.settle(2000);
        List<String> texts = StartHost.texts(home);
        assertTrue(texts.toString(), texts.contains("18°C"));
    }

    @Test
    public void failedColumnLoadOffersRetry() throws Exception {
        // the stub server has no columns for this city: the load fails
        PreferenceUtils.getInstance().SetSettingString("curr_citycode", "999999");
        Activity launcher = StartHost.boot(StartHost.HOME, 8000);
        assertEquals(WicityLauncherActivity.class, launcher.getClass());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(StartHost.texts(launcher).toString(), StartHost.texts(launcher).toString().contains("获取栏目失败"));

        PreferenceUtils.getInstance().SetSettingString("curr_citycode", "500000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity home = StartHost.follow(launcher, 20000);
        assertEquals(HomeMainNewActivity1.class, home.getClass());
        assertEquals(3, WicityIndexActivity.mColumnRespSeven.getVer());
    }
}
