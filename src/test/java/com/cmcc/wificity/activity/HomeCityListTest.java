package com.cmcc.wificity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A5: switch city from the area list or by name; the chosen city's columns restart the home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class HomeCityListTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static Intent waitForStart(HomeCityListActivity a, long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static HomeCityListActivity openWithList() throws Exception {
        HomeCityListActivity a = Robolectric.buildActivity(HomeCityListActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 10000; a.cities.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return a;
    }

    @Test
    public void choosingACityLoadsItsColumnsAndRestartsTheHome() throws Exception {
        HomeCityListActivity a = openWithList();
        ListView list = (ListView) a.findViewById(R.id.city_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        // stubs/data/home/areas.json: 重庆市 shows as 主城区, 涪陵区 (state 0) goes last, 渝中区 is a main district
        assertEquals(List.of("主城区", "万州区", "涪陵区"), names);

        list.getAdapter().getView(1, null, list).performClick();
        Intent next = waitForStart(a, 15000);
        assertEquals(HomeMainNewActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("500100", PreferenceUtils.getInstance().getSettingStr("curr_citycode", ""));
        assertEquals("万州区", PreferenceUtils.getInstance().getSettingStr("curr_cityname", ""));
    }

    @Test
    public void searchByNameFindsTheCityAndAnEmptyNameAsksNothing() throws Exception {
        HomeCityListActivity a = openWithList();
        a.searchEditText.setText("  ");
        a.findViewById(R.id.city_search_btn).performClick();
        assertNull(waitForStart(a, 1500));

        a.searchEditText.setText("万州");
        a.findViewById(R.id.city_search_btn).performClick();
        Intent next = waitForStart(a, 15000);
        assertEquals(HomeMainNewActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("500100", PreferenceUtils.getInstance().getSettingStr("curr_citycode", ""));
    }
}
