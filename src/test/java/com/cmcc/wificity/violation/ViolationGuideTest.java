package com.cmcc.wificity.violation;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.weizhangchaxun.PageCodes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** D10: the violation business opened from the resource list while logged in shows the guide once, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ViolationGuideTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void theGuideShowsOnceThenTheBusinessOpensItsMainScreen() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
        PreferenceUtils.getInstance().SetSettingBoolean("is_first_vio", false);
        Activity guide = CarHost.open(CarHost.resource(PageCodes.businessId, ViolateMainActivity.class.getName()));
        assertTrue(guide instanceof ViolateMainActivity);
        guide.findViewById(R.id.btn_vio_enter).performClick();
        assertEquals(ViolationMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(PreferenceUtils.getInstance().getSettingBool("is_first_vio", false));

        // seen once: straight on to the main screen
        Activity again = CarHost.open(CarHost.resource(PageCodes.businessId, ViolateMainActivity.class.getName()));
        assertEquals(ViolationMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
