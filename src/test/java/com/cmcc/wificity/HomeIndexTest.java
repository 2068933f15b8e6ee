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

import com.cmcc.wificity.activity.HomeCityListActivity;
import com.cmcc.wificity.activity.WicityLauncherActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.plugin.PluginDatabase;
import com.cmcc.wificity.plugin.PluginManager;
import com.cmcc.wificity.plugin.PluginUpdateActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** A2, A4, A5, A8: what the home does at start and from its index: plug-in versions, city list, recommend banner, sign button. */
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
    public void homeShowsTheRecommendBannerTheStartCached() throws Exception {
        Activity home = StartHost.boot(StartHost.HOME, 30000);
        View banner = home.findViewById(R.id.recommend_ly);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // stubs/data/home/recommend.json: two items, each end doubled for the loop
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(StartHost.texts(home).toString(), StartHost.texts(home).contains("重庆新闻"));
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
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("签到成功，已连续签到1天", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
