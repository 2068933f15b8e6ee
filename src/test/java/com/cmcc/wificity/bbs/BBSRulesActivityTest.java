package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.activity.BBSRulesActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** C8: the forum rules screen shows the rules the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class BBSRulesActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void showsTheRulesFromTheServer() throws Exception {
        BBSRulesActivity activity = Robolectric.buildActivity(BBSRulesActivity.class).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.titlename);
        TextView content = (TextView) activity.findViewById(R.id.content);
        assertEquals("青虫论坛规范", title.getText().toString());
        assertTrue(ForumTestSupport.waitFor(() -> content.getText().length() > 0));
        assertTrue(content.getText().toString().startsWith("一、文明发言"));
    }
}
