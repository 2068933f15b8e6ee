package com.cmcc.wificity.plugin;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A3/A4 rules: a resource that the plug-in list names and that is not installed asks for its update first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class PluginUpdateTest {

    private static PluginInfo2 plugin(String app, String optional) {
        PluginInfo2 p = new PluginInfo2();
        p.app = app;
        p.packageName = "com.example." + app;
        p.version = "3";
        p.md5 = "0123456789abcdef";
        p.title = "插件" + app;
        p.downloadUrl = "http://203.0.113.1:8081/cqCityAppFM/plugEdition/download/app_" + app + ".apk";
        p.size = "1024";
        p.shortdesc = "新版本";
        p.optional = optional;
        return p;
    }

    @Test
    public void queryAnswerIsParsedIntoThePluginList() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<PluginInfo2> list = new PluginQueryManager(a, "http://203.0.113.1:8081/q").paserJSON(
                "{\"code\":\"0\",\"list\":[{\"app\":\"AP1\",\"version\":\"2\",\"md5\":\"ab\",\"optional\":\"N\"}]}");
        assertEquals(1, list.size());
        assertEquals("AP1", list.get(0).app);
        assertEquals("ab", list.get(0).md5);
        assertNull(new PluginQueryManager(a, "http://203.0.113.1:8081/q").paserJSON("not json"));
    }

    @Test
    public void notInstalledListedPluginAsksForItsUpdate() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PluginManager.instance = null;
        PluginDatabase.getInstance().clearAll();
        PluginDatabase.getInstance().insert(plugin("AP500000000000077777", "N"));

        assertFalse(PluginManager.getInstance(a).updatePluginIfNeeded("AP500000000000066666"));
        assertNull(shadowOf(a).getNextStartedActivity());

        assertTrue(PluginManager.getInstance(a).updatePluginIfNeeded("AP500000000000077777"));
        Intent update = shadowOf(a).getNextStartedActivity();
        assertEquals(PluginUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("AP500000000000077777", update.getStringExtra("appId"));
        assertFalse(update.getBooleanExtra("isForceUpdate", true));
    }
}
