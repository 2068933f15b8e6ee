package com.cmcc.wificity.plugin;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A4 rules: the plug-in version query's answer; the home's query and the update it offers are in HomeIndexTest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class PluginUpdateTest {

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
}
