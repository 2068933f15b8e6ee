package com.cmcc.wificity.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A3: a backend resource opens by its type: a native screen by its class name; violation asks for login first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class JumpUtilsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static ResourceSchema resource(int type, String name, String businessId) {
        ResourceSchema r = new ResourceSchema();
        r.setType(type);
        r.setResname(name);
        r.setmName(name);
        r.setmBusinessId(businessId);
        r.setmPackageName("com.cmcc.wificity");
        return r;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
    }

    @Test
    public void nativeScreenOpensByItsRelativeClassName() {
        Application app = RuntimeEnvironment.getApplication();
        ResourceSchema r = resource(2, "网页", "AP500000000000099999");
        r.setmClassName(".activity.BrowserWapActivity");
        r.setVisiturl("http://203.0.113.20:8080/x.html");
        JumpUtils.openResource(r, app);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.activity.BrowserWapActivity", intent.getComponent().getClassName());
        assertEquals("AP500000000000099999", intent.getStringExtra("PAPPID"));
        assertEquals("http://203.0.113.20:8080/x.html", intent.getStringExtra("visiturl"));
    }

    @Test
    public void violationWhileLoggedOutAsksTheServerThenOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        ResourceSchema r = resource(2, "交通违章", "AP500000000000010019");
        r.setmClassName(".activity.BrowserWapActivity");
        JumpUtils.openResource(r, app);

        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        // stubs/data/car/violation_base.json: STATUS 1, so the query is not open without login
        assertEquals(WicityValidationLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void webPageWithoutAddressAndUnknownTypeAreRefused() {
        Application app = RuntimeEnvironment.getApplication();
        ResourceSchema web = resource(0, "空地址", "");
        web.setVisiturl("");
        JumpUtils.openResource(web, app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("WAP地址不可用", toastText());

        JumpUtils.openResource(resource(7, "未知", ""), app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("该业务正在开发中......", toastText());
    }
}
