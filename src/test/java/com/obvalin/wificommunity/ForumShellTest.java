package com.obvalin.wificommunity;

import static com.cmcc.wificity.violation.CarHost.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.util.LoginSession;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** C9: the forum shell shows the signed-in user's notice dot, switches tabs on a tap, and not while paging is locked. */
@RunWith(RobolectricTestRunner.class)
public class ForumShellTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void noticeDotShowsAndTabsSwitchUnlessLocked() throws Exception {
        Field instance = LoginSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putString("user_userId", "u1").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.fragments[0].getView();
        ListView hot = (ListView) home.findViewById(R.id.hotlistview);
        ListView forums = (ListView) home.findViewById(R.id.categorylistview);
        LinearLayout focus = (LinearLayout) activity.findViewById(R.id.container);
        // u1 has unread notices of their topics: the dot shows once the user info is in
        await(() -> hot.getAdapter() != null && forums.getAdapter() != null && focus.getChildCount() > 0
                && activity.noticeImage.getVisibility() == View.VISIBLE && activity.userInfoThread == null, 10000);

        // the forums page reloads when chosen, and the user info is asked again
        ListView boards = (ListView) activity.fragments[1].getView().findViewById(R.id.categorylistview);
        Object before = boards.getAdapter();
        activity.findViewById(R.id.tab1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        await(() -> boards.getAdapter() != before && activity.userInfoThread == null, 10000);

        activity.sendBroadcast(new Intent("msg").putExtra("mode", 1));
        await(() -> !activity.viewPagerEnabled, 10000);
        activity.findViewById(R.id.tab0).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }
}
