package com.cmcc.wificity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.settings.NewSettingActivity;
import com.cmcc.wificity.bbs.activity.BBSMainActivity;
import com.cmcc.wificity.message.person.MessageActivity;
import com.cmcc.wificity.share.IntegrateShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** B13: the "me" tab shows the logged-in user's level, coins and unread messages; its menu opens my posts, messages, online help, coin exchange and the recommendation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class HomeSetActivityTest {

    private static String text(HomeSetActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndOpensHisPostsAndMessages() throws Exception {
        StubServer.start();
        // stubs/data/account: user 10001 is Lv2 with 120 points and 35 coins, two of his messages unread
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.loggedInAs("10001", "13800000001");
        HomeSetActivity screen = Robolectric.buildActivity(HomeSetActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while ((text(screen, R.id.mine_gold_value).isEmpty() || text(screen, R.id.meshow).isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("城市用户", text(screen, R.id.mine_user_name));
        assertEquals(screen.getString(R.string.user_grade, "Lv2"), text(screen, R.id.mine_user_lv));
        assertEquals(screen.getString(R.string.user_level_value, "120文"), text(screen, R.id.mine_user_value));
        assertEquals("金币： 35", text(screen, R.id.mine_gold_value));
        assertEquals("2", text(screen, R.id.meshow));

        screen.findViewById(R.id.mine_mybbs).performClick();
        Intent posts = shadowOf(screen).getNextStartedActivity();
        assertEquals(BBSMainActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals(2, posts.getIntExtra("page", 0));
        screen.findViewById(R.id.more_mysns).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpCoinExchangeAndRecommendOpenTheirScreens() throws Exception {
        StubServer.start();
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.loggedInAs("10001", "13800000001");
        HomeSetActivity screen = Robolectric.buildActivity(HomeSetActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while ((text(screen, R.id.mine_gold_value).isEmpty() || text(screen, R.id.meshow).isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        screen.findViewById(R.id.more_guest_rl).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserWapActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://203.0.113.10:7091/webchat/advisory?tokenId="
                + com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""), help.getStringExtra("StartWidgetUUID"));
        screen.findViewById(R.id.mine_gold_rl).performClick();
        assertEquals("金币兑换", shadowOf(screen).getNextStartedActivity().getStringExtra("TITLE"));
        // recommending the program opens the share screen with the text
        screen.findViewById(R.id.more_share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(IntegrateShareActivity.class.getName(),
                screen.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        assertTrue(share.getStringExtra("share_content").startsWith("我正在使用#重庆城#"));
    }

    @Test
    public void loggingOutInTheSettingsHidesTheOldAccountsCoinsAndUnreadCountOnTheTab() throws Exception {
        StubServer.start();
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.loggedInAs("10001", "13800000001");
        ActivityController<HomeSetActivity> tab = Robolectric.buildActivity(HomeSetActivity.class).setup();
        HomeSetActivity screen = tab.get();
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.until(() -> !text(screen, R.id.mine_gold_value).isEmpty()
                && !text(screen, R.id.meshow).isEmpty(), 10000);
        assertEquals("2", text(screen, R.id.meshow));

        screen.findViewById(R.id.right_btn).performClick();
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        tab.pause().stop();
        settings.findViewById(R.id.quit_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.until(settings::isFinishing, 15000);
        tab.restart().resume();

        assertEquals(View.GONE, screen.findViewById(R.id.mine_gold_rl).getVisibility());
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.meshow).getVisibility());
    }
}
