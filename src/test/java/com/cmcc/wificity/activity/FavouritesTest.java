package com.cmcc.wificity.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** B11: a logged-in user's favourites come from the server (MyAppCollect) onto the category screen's collect grid, and open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class FavouritesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void theServersFavouritesFillTheCollectGrid() throws Exception {
        // stubs/data/account/collects.json: user 10001 keeps 水电气缴费 and 实时公交 (apps of stubs/data/start/columns/500000_fenlei.json)
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        com.cmcc.wificity.activity.userinfo.AccountTestSupport.loggedInAs("10001", "13800000001");
        prefs.SetSettingString("curr_citycode", "500000");
        HomeCategoryActivity a = Robolectric.buildActivity(HomeCategoryActivity.class).setup().get();
        ListView tabs = (ListView) a.findViewById(R.id.listView1);
        GridView collects = (GridView) a.findViewById(R.id.collect_gw);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && (tabs.getAdapter() == null || collects.getAdapter().getCount() != 3); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(3, collects.getAdapter().getCount());
        assertEquals("水电气缴费", ((ResourceSchema) collects.getAdapter().getItem(0)).getResname());
        assertEquals("实时公交", ((ResourceSchema) collects.getAdapter().getItem(1)).getResname());
        // the add tile last
        assertEquals("我的收藏", ((ResourceSchema) collects.getAdapter().getItem(2)).getResname());

        collects.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.activity.BrowserWapActivity", next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/life/pay.html", next.getStringExtra("StartWidgetUUID"));
    }
}
