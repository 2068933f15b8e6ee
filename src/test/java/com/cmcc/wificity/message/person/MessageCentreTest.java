package com.cmcc.wificity.message.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.AdapterView;

import com.cmcc.wificity.R;

import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** B16: the message centre lists system and application messages, filters, deletes and marks them read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class MessageCentreTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    static void until(BooleanSupplier done) throws Exception {
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.until(done, 10000);
    }

    private static int count(MesActivityUserMessageView view) {
        return view.messages == null ? -1 : view.messages.size();
    }

    @Test
    public void applicationMessagesAreFilteredDeletedAndMarkedRead() throws Exception {
        // stubs/data/account/messages.json: user 10001 has 9001 (unread), 9002 (read), 9003 (unread)
        // the program opens the message store at start (WicityApplication)
        PushMessageDatabase.init(RuntimeEnvironment.getApplication());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.SetSettingBoolean("is_login", true);
        prefs.SetSettingString("user_userId", "10001");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // the system tab comes from the push server
        until(() -> screen.view1.messages != null && screen.view1.messages.size() == 2);
        assertEquals(2, screen.view1.messages.size());

        screen.mViewPager.setCurrentItem(1);
        MesActivityUserMessageView apps = screen.view2;
        until(() -> count(apps) == 3);
        assertEquals(3, count(apps));

        screen.popupWindow.listener.onItemSelected(screen.names[1]);
        until(() -> count(apps) == 2);
        assertEquals(2, count(apps));
        assertEquals("未读消息", screen.name_list.getText().toString());

        // long press, confirm: 9001 is deleted on the server
        apps.onItemLongClick((AdapterView<?>) apps.findViewById(R.id.post_message_list), null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> count(apps) == 1);
        assertEquals("9003", apps.messages.get(0).getNews_id());

        // "all read": nothing is left unread
        screen.popupWindow.listener.onItemSelected(screen.names[3]);
        until(() -> count(apps) == 2);
        screen.popupWindow.listener.onItemSelected(screen.names[1]);
        until(() -> count(apps) == 0);
        assertEquals(0, count(apps));
        screen.popupWindow.listener.onItemSelected(screen.names[2]);
        until(() -> count(apps) == 2);
        assertEquals(2, count(apps));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void allReadOnTheSystemTabAsksThePushServerToSetTheReadFlag() throws Exception {
        PushMessageDatabase.init(RuntimeEnvironment.getApplication());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.SetSettingBoolean("is_login", true);
        prefs.SetSettingString("user_userId", "10001");
        String[] action = new String[1];
        StubServer.route(17079, "/apimgt/service/api/setAllReadFlag", r -> {
            action[0] = new org.json.JSONObject(r.bodyText()).getString("action");
            return "{\"retCode\":\"0\"}";
        });
        try {
            MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
            until(() -> screen.view1.messages != null && screen.view1.messages.size() == 2);
            screen.popupWindow.listener.onItemSelected(screen.names[3]);
            until(() -> action[0] != null);
            assertEquals("setAllReadFlag", action[0]);
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void editPressedTwiceOnTheAppTabBeforeItsMessagesCameKeepsTheScreen() throws Exception {
        PushMessageDatabase.init(RuntimeEnvironment.getApplication());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.SetSettingBoolean("is_login", true);
        prefs.SetSettingString("user_userId", "10001");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        screen.mViewPager.setCurrentItem(1);
        // edit, then select-all, while the app tab's messages are still on their way
        screen.findViewById(R.id.right_btn).performClick();
        screen.findViewById(R.id.right_btn).performClick();
        MesActivityUserMessageView apps = screen.view2;
        until(() -> count(apps) == 3);
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.msgcancel).performClick();
    }
}
