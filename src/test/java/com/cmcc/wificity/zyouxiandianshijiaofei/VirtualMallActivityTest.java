package com.cmcc.wificity.zyouxiandianshijiaofei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.violation.CarHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E3: the virtual mall checks the user's token with the user centre, then opens its page with the user's ids encrypted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class VirtualMallActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The program keeps its preferences in a static, which outlives a test. */
    @After
    public void loggedOut() {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        PreferenceUtils.getInstance().SetSettingString("phone", "");
        PreferenceUtils.getInstance().SetSettingString("user_userId", "");
    }

    private static VirtualMallActivity open() {
        return Robolectric.buildActivity(VirtualMallActivity.class, new Intent().putExtra("businessname", "虚拟商城")).setup().get();
    }

    @Test
    public void loggedInUserGetsTheMallPage() throws Exception {
        // stubs/data/account/users.json: 13800000005, password 123456, user 10005
        android.app.Activity login = com.cmcc.wificity.activity.userinfo.AccountTestSupport.login("13800000005", "123456");
        CarHost.await(login::isFinishing, 15000);
        final VirtualMallActivity mall = open();
        CarHost.await(mall::isFinishing, 10000);
        Intent page = shadowOf(mall).getNextStartedActivity();
        assertEquals(BrowserWapActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("虚拟商城", page.getStringExtra("TITLE"));
        String url = page.getStringExtra("StartWidgetUUID");
        assertTrue(url.startsWith("http://203.0.113.10:8084/index.php?tokenId="));
        assertTrue(url.endsWith("&userId=" + Des.encrypt("10005", Base64.key) + "&phone=" + Des.encrypt("13800000005", Base64.key)));
    }

    @Test
    public void withoutLoginTheLoginOpens() {
        loggedOut();
        VirtualMallActivity mall = open();
        assertEquals(WicityValidationLoginActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }
}
