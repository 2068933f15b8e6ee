package com.cmcc.wificity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.activity.HomeCityListActivity;
import com.cmcc.wificity.activity.WicityLauncherActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import com.cmcc.wificity.activity.userinfo.DynamicLoginActivity;
import com.cmcc.wificity.activity.userinfo.DynamicPhoneActivity;
import com.cmcc.wificity.activity.userinfo.DynamicPhoneSendCodeActivity;
import com.cmcc.wificity.activity.userinfo.HomeSignActivity;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.plugin.PluginDatabase;
import com.cmcc.wificity.plugin.PluginManager;
import com.cmcc.wificity.plugin.PluginUpdateActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.useraccount.views.UserAccountView2;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

/** A2, A4, A5, A8: what the home does at start and from its index: plug-in versions, city list, recommend banner, sign button, account card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = {StartHost.ShadowSandboxAuthority.class})
public class HomeIndexTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void homeAsksThePluginVersionsAndOffersTheUpdateOfOneNotInstalled() throws Exception {
        Activity home = StartHost.boot(StartHost.HOME, 30000);
        // stubs/data/plugins.json: the server lists the guide plug-in in version 2, newer than its package (1)
        AccountTestSupport.until(() -> PluginDatabase.getInstance().isPlugin("AP500000000000011404"), 10000);
        assertTrue(PluginDatabase.getInstance().isPlugin("AP500000000000011404"));
        assertFalse(PluginDatabase.getInstance().isPlugin("AP500000000000066666"));
        assertFalse(PluginManager.getInstance(home).updatePluginIfNeeded("AP500000000000066666"));

        PluginManager.instance = null;
        assertTrue(PluginManager.getInstance(home).updatePluginIfNeeded("AP500000000000011404"));
        Intent update = shadowOf(home).getNextStartedActivity();
        assertEquals(PluginUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("AP500000000000011404", update.getStringExtra("appId"));
        assertEquals("办事指南", update.getStringExtra("name"));
        assertFalse(update.getBooleanExtra("isForceUpdate", true));
        assertTrue(update.getStringExtra("url").endsWith("/plugEdition/download/app_AP500000000000011404.apk"));
    }

    @Test
    public void cityWithoutColumnsOffersTheCityList() throws Exception {
        // the stub server has no columns for this city: the start offers to choose another
        PreferenceUtils.getInstance().SetSettingString("curr_citycode", "999999");
        try {
            Activity launcher = StartHost.boot(StartHost.HOME, 8000);
            assertEquals(WicityLauncherActivity.class, launcher.getClass());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            Button choose = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            assertEquals("选择城市", choose.getText().toString());
            choose.performClick();
            StartHost.settle(300);
            assertTrue(launcher.isFinishing());
            // the city list (HomeCityListTest: a choice there loads the city's columns and restarts the home)
            Activity list = StartHost.follow(launcher, 5000);
            assertEquals(HomeCityListActivity.class, list.getClass());
        } finally {
            PreferenceUtils.getInstance().SetSettingString("curr_citycode", "500000");
        }
    }

    @Test
    public void homeShowsTheRecommendBannerTheStartCachedAndACardOpensItsApp() throws Exception {
        Activity home = StartHost.boot(StartHost.HOME, 30000);
        View banner = home.findViewById(R.id.recommend_ly);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // stubs/data/home/recommend.json: two items, each end doubled for the loop
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(StartHost.texts(home).toString(), StartHost.texts(home).contains("重庆新闻"));
        // the bus card's rule names the bus plug-in
        View card = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("公交到站".equals(((TextView) pager.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                card = pager.getChildAt(i);
            }
        }
        card.findViewById(R.id.main_ly).performClick();
        Activity bus = StartHost.followAll(home, 15000);
        assertTrue(String.valueOf(bus), bus instanceof ProxyActivity
                && ((ProxyActivity) bus).mRemoteActivity instanceof com.cmcc.wificity.busplusnew.SmartBusMainNewActivity);
    }

    @Test
    public void signButtonSignsTheLoggedInUserIn() throws Exception {
        WicityValidationLoginActivity login = Robolectric.buildActivity(WicityValidationLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText("13800000007");
        ((EditText) login.findViewById(R.id.input_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        AccountTestSupport.until(login::isFinishing, 15000);

        Activity index = ((TabActivity) StartHost.boot(StartHost.HOME, 30000)).getLocalActivityManager().getCurrentActivity();
        Button sign = (Button) index.findViewById(R.id.sign);
        // stubs/data/account/users.json: user 10007 has not signed today
        AccountTestSupport.until(() -> "签到".equals(sign.getText().toString()), 10000);
        assertEquals("签到", sign.getText().toString());
        sign.performClick();
        AccountTestSupport.until(() -> "抽奖".equals(sign.getText().toString()), 10000);
        assertEquals("抽奖", sign.getText().toString());
        // the sign reward (mkt_qqjnzj_sts_req) is asked and the sign result screen shows the message
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AccountTestSupport.until(() -> app.peekNextStartedActivity() != null, 10000);
        Intent result = app.getNextStartedActivity();
        assertEquals(HomeSignActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("签到成功，已连续签到1天", result.getStringExtra("Sign_content"));
        // only today is signed: no full attendance this month (unless today is the 1st), no other reward
        assertEquals("0", result.getStringExtra("haveNzj"));
        assertEquals("0", result.getStringExtra("hasAct"));
    }

    @Test
    public void accountCardReloadsAfterTheLoginItOpens() throws Exception {
        // a new user: nobody logged in, no phone known
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        PreferenceUtils.getInstance().SetSettingString("phone", "");
        Activity index = ((TabActivity) StartHost.boot(StartHost.HOME, 30000)).getLocalActivityManager().getCurrentActivity();
        UserAccountView2 card = (UserAccountView2) index.findViewById(R.id.useraccountview);
        assertEquals("***", text(card, R.id.textFlow));
        card.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WicityValidationLoginActivity.class.getName(), next.getComponent().getClassName());
        // the login screen's phone login: a code sent by SMS
        WicityValidationLoginActivity login = Robolectric.buildActivity(WicityValidationLoginActivity.class, next).setup().get();
        DynamicPhoneActivity phone = next(login, R.id.fast, DynamicPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.username)).setText("13800000001");
        DynamicPhoneSendCodeActivity send = next(phone, R.id.btnNext, DynamicPhoneSendCodeActivity.class);
        String before = AccountEndpoints.sentCode("13800000001");
        DynamicLoginActivity codeScreen = next(send, R.id.btnNext, DynamicLoginActivity.class);
        AccountTestSupport.until(() -> AccountEndpoints.sentCode("13800000001") != null
                && !AccountEndpoints.sentCode("13800000001").equals(before), 10000);
        ((EditText) codeScreen.findViewById(R.id.user_dynamic_code)).setText(AccountEndpoints.sentCode("13800000001"));
        codeScreen.findViewById(R.id.btnLogin).performClick();
        AccountTestSupport.until(codeScreen::isFinishing, 15000);
        // stubs/data/bills/home.json: the logged-in phone's balance 45.60, 860 points, 150 MB of data left
        AccountTestSupport.until(() -> "150".equals(text(card, R.id.textFlow)), 10000);
        assertEquals("13800000001", text(card, R.id.title));
        assertEquals("45.60", text(card, R.id.textBalance));
        assertEquals("150", text(card, R.id.textFlow));
    }

    private static <T extends Activity> T next(Activity screen, int button, Class<T> type) {
        screen.findViewById(button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
