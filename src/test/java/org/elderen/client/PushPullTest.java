package org.elderen.client;

import com.cmcc.wificity.R;
import com.cmcc.wificity.StartHost;
import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.elderen.client.obvalin.PullMessageService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import stubserver.StubServer;

/** A10: pulled push messages are notified (the home's unread dot lights) and stored unread; reading one marks it read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = StartHost.ShadowSandboxAuthority.class)
public class PushPullTest {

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

    private static int unread(PushMessageDatabase db) {
        return db.countUnread(1, "");
    }

    @Test
    public void pullNotifiesAndStoresThenReadingMarksRead() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        Activity index = ((TabActivity) StartHost.boot(StartHost.HOME, 30000)).getLocalActivityManager().getCurrentActivity();
        View dot = index.findViewById(R.id.index_message_dot);
        assertEquals(View.GONE, dot.getVisibility());
        PullMessageService service = Robolectric.buildService(PullMessageService.class).create().get();
        service.onStartCommand(new Intent(), 0, 1);
        PushMessageDatabase db = PushMessageDatabase.init(app);
        long end = System.currentTimeMillis() + 10000;
        while (!db.hasMessage("9001") && System.currentTimeMillis() < end) {
            settle(100);
        }
        // stubs/data/home/push.json: only the message for everyone reaches a logged-out device
        assertTrue(db.hasMessage("9001"));
        assertEquals(false, db.hasMessage("9002"));
        assertEquals(1, unread(db));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // the shown message lights the index's dot
        assertEquals(View.VISIBLE, dot.getVisibility());

        Intent open = new Intent(app, NotificationDetailsActivity.class);
        open.putExtra("NOTIFICATION_ID", "9001");
        open.putExtra("NOTIFICATION_MSGID", "m9001");
        open.putExtra("NOTIFICATION_TITLE", "城市通知");
        open.putExtra("isRead", "1");
        Robolectric.buildActivity(NotificationDetailsActivity.class, open).setup();
        settle(1500);
        assertEquals(0, unread(db));
    }
}
