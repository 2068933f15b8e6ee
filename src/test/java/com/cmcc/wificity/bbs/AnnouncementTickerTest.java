package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmcc.wificity.bbs.bean.MainPageBean;
import com.cmcc.wificity.gonggao.MainPageLoadManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** C10: the home ticker's request to :8899/cos getTopList2 gives the newest forum posts with text. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class AnnouncementTickerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void tickerGetsTheNewestTextPosts() throws Exception {
        Object[] got = new Object[1];
        MainPageLoadManager manager = new MainPageLoadManager(RuntimeEnvironment.getApplication(),
                "http://203.0.113.10:8899/cos/service/getTopList2");
        manager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener() {
            public void OnStart() {
            }

            public void OnPaserComplete(Object o) {
                got[0] = o;
            }

            public void OnError(String message) {
                got[0] = message;
            }

            public void OnCancel() {
            }
        });
        manager.startManager();
        assertTrue(ForumTestSupport.waitFor(() -> got[0] != null));
        MainPageBean model = (MainPageBean) got[0];
        assertEquals(0, model.status);
        assertEquals(4, model.getTextlist().size());
        assertEquals("选出你最爱的公园", model.getTextlist().get(0).getDesc());
        assertEquals("2", model.getTextlist().get(0).getTopicCategoryId());
    }
}
