package com.cmcc.wificity.plus.core.utils;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cmcc.wificity.plus.core.database.CountDatabase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A9: a page count reaches the statistics server; one it refuses is kept for a later send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class PageCountTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static String kept(Context context) {
        String data = CountDatabase.getInstance(context).getCountStringByLM("PAGE", context);
        return data == null ? "" : data;
    }

    @Test
    public void acceptedCountIsNotKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocalPageCountUtil.sendLocalPage(context, "AP500000000000010934",
                LocalPageCountUtil.getUrlData("news", "http://203.0.113.20/n.html", "新闻"));
        settle(3000);
        assertFalse(kept(context), kept(context).contains("AP500000000000010934"));
    }

    @Test
    public void homePageCountWithoutAppIsAccepted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the home's own tab pages count with an empty app id
        LocalPageCountUtil.sendLocalPage(context, "", LocalPageCountUtil.getUrlData("home", "", "首页"));
        settle(3000);
        assertFalse(kept(context), kept(context).contains("home~~首页"));
    }

    @Test
    public void refusedCountIsKeptForLater() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a quote in the title breaks the batch's JSON text: the server refuses it
        LocalPageCountUtil.sendLocalPage(context, "", LocalPageCountUtil.getUrlData("home", "", "首\"页"));
        settle(3000);
        assertTrue(kept(context), kept(context).contains("home~~首\"页"));
    }
}
