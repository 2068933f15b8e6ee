package com.cmcc.wificity.zactivityarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.StartHost;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.HomeMainNewActivity1;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.zactivityarea.bean.ActivityBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E7: the campaign list (:18085/ams service proxy), the home's third tab: browse, filter, open, follow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = {com.cmcc.wificity.StartHost.ShadowSandboxAuthority.class})
public class CampaignListTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static AAMainActivity open() throws Exception {
        // the start's home, then its third tab ("活动专区"), as a user taps it
        HomeMainNewActivity1 home = (HomeMainNewActivity1) StartHost.boot(StartHost.HOME, 30000);
        home.findViewById(R.id.tab_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AAMainActivity activity = (AAMainActivity) home.getLocalActivityManager().getActivity("2");
        ListView list = activity.findViewById(R.id.aa_list);
        CarHost.await(() -> rows(list) != null, 10000);
        return activity;
    }

    @Test
    public void listFiltersByTypeAndOpensDetailOrPage() throws Exception {
        AAMainActivity main = open();
        ListView list = main.findViewById(R.id.aa_list);
        assertEquals(4, rows(list).getCount());

        main.findViewById(R.id.tv_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_aa_type_pop_vote).performClick();
        assertEquals("投票", ((TextView) main.findViewById(R.id.tv_type)).getText().toString());
        CarHost.await(() -> rows(list).getCount() == 2, 10000);
        assertEquals("秋季骑行活动", ((ActivityBean) rows(list).getItem(1)).getActName());

        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.zactivityarea.AADetailActivity", detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("actId"));
        assertEquals("1", detail.getStringExtra("tplId"));
        assertEquals("5", detail.getStringExtra("cmtNum"));

        // a preview (type 3) of actMethod "1" is a web page
        main.findViewById(R.id.tv_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_aa_type_pop_preview).performClick();
        CarHost.await(() -> rows(list).getCount() == 1, 10000);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.activity.BrowserWapActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("StartWidgetUUID").contains("actid=103"));
    }

    @Test
    public void followNeedsLoginThenCountsOnTheRow() throws Exception {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.SetSettingBoolean("is_login", false);
        AAMainActivity main = open();
        ListView list = main.findViewById(R.id.aa_list);
        View row = rows(list).getView(0, null, list);
        TextView count = row.findViewById(R.id.aa_item_tv_zan);
        assertEquals("30", count.getText().toString());

        row.findViewById(R.id.aa_item_ll_zan).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.activity.WicityValidationLoginActivity", login.getComponent().getClassName());
        assertEquals("30", count.getText().toString());

        // the user logs in on the login screen the tap opened (stubs/data/account: 13800000001, user 10001)
        WicityValidationLoginActivity screen = Robolectric.buildActivity(WicityValidationLoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.input_username)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.input_password)).setText("123456");
        screen.findViewById(R.id.login_btn).performClick();
        CarHost.await(screen::isFinishing, 15000);
        row.findViewById(R.id.aa_item_ll_zan).performClick();
        CarHost.await(() -> "31".equals(count.getText().toString()), 10000);
    }
}
