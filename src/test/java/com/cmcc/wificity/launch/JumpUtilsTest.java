package com.cmcc.wificity.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A3: JumpUtils opens a resource by its type: web page, native screen, or refuses. */
@RunWith(RobolectricTestRunner.class)
public class JumpUtilsTest {

    private static ResourceSchema resource(int type, String name) {
        ResourceSchema r = new ResourceSchema();
        r.setType(type);
        r.setResname(name);
        r.setmName(name);
        return r;
    }

    @Test
    public void webPageOpensInBrowserWapActivity() {
        Application app = RuntimeEnvironment.getApplication();
        ResourceSchema r = resource(0, "城市资讯");
        r.setVisiturl("http://203.0.113.20:8080/news/index.html");
        JumpUtils.openResource(r, app);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserWapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://203.0.113.20:8080/news/index.html", intent.getStringExtra("StartWidgetUUID"));
        assertEquals(r, AppUtils.resourceSchema);

        BrowserWapActivity web = Robolectric.buildActivity(BrowserWapActivity.class, intent).setup().get();
        assertEquals("城市资讯", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        assertEquals("http://203.0.113.20:8080/news/index.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.wap)).getLastLoadedUrl());
    }

    @Test
    public void nativeScreenOfTheHostStartsItsClass() {
        Application app = RuntimeEnvironment.getApplication();
        ResourceSchema r = resource(2, "网页");
        r.setmPackageName(app.getPackageName());
        r.setmClassName("com.cmcc.wificity.activity.BrowserWapActivity");
        r.setmBusinessId("AP500000000000099999");
        r.setVisiturl("http://203.0.113.20:8080/x.html");
        JumpUtils.openResource(r, app);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.activity.BrowserWapActivity", intent.getComponent().getClassName());
        assertEquals("AP500000000000099999", intent.getStringExtra("PAPPID"));
        assertEquals("http://203.0.113.20:8080/x.html", intent.getStringExtra("visiturl"));
    }

    @Test
    public void webPageWithoutAddressIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        ResourceSchema r = resource(0, "空地址");
        r.setVisiturl("");
        JumpUtils.openResource(r, app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("WAP地址不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownTypeIsUnderDevelopment() {
        Application app = RuntimeEnvironment.getApplication();
        JumpUtils.openResource(resource(7, "未知"), app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("该业务正在开发中......", ShadowToast.getTextOfLatestToast());
    }
}
