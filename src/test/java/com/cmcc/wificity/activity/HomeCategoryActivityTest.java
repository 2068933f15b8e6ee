package com.cmcc.wificity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A3: the category screen loads the city's category columns and opens an app of a category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class HomeCategoryActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static HomeCategoryActivity open(String cityCode) throws Exception {
        PreferenceUtils.getInstance().SetSettingString("curr_citycode", cityCode);
        HomeCategoryActivity a = Robolectric.buildActivity(HomeCategoryActivity.class).setup().get();
        ListView tabs = (ListView) a.findViewById(R.id.listView1);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && tabs.getAdapter() == null && !retryShown(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return a;
    }

    /** The retry dialog (the loading dialog is an AlertDialog too). */
    private static boolean retryShown() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && !(d instanceof ProgressDialog);
    }

    @Test
    public void categoryTabShowsItsAppsAndOpensOne() throws Exception {
        HomeCategoryActivity a = open("500000");
        ListView tabs = (ListView) a.findViewById(R.id.listView1);
        // stubs/data/start/columns/500000_fenlei.json: 生活, 出行 after the collect tab
        assertEquals(3, tabs.getAdapter().getCount());
        tabs.performItemClick(null, 1, 1);

        GridView grid = (GridView) a.findViewById(R.id.right_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.cmcc.wificity.activity.BrowserWapActivity", next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/news/index.html", next.getStringExtra("visiturl"));
    }

    @Test
    public void collectTileOfALoggedOutUserAsksForLogin() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        HomeCategoryActivity a = open("500000");
        GridView collects = (GridView) a.findViewById(R.id.collect_gw);
        assertEquals(1, collects.getAdapter().getCount());
        collects.performItemClick(null, 0, 0);
        assertEquals(WicityValidationLoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityWithoutCategoriesAndNothingCachedOffersRetry() throws Exception {
        HomeCategoryActivity a = open("500999");
        assertTrue(retryShown());
        assertEquals(null, ((ListView) a.findViewById(R.id.listView1)).getAdapter());
    }

    @Test
    public void addTileOpensTheCollectManagerWhoseToggleCollectsAnApp() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        PreferenceUtils.getInstance().SetSettingString("user_userId", "u7");
        HomeCategoryActivity a = open("500000");
        AccountDataStore.getInstance(a).clearCollects();
        GridView tiles = (GridView) a.findViewById(R.id.collect_gw);
        JumpUtils.openResource((ResourceSchema) tiles.getAdapter().getItem(0), a);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CollectManagerActivity.class.getName(), next.getComponent().getClassName());

        CollectManagerActivity m = Robolectric.buildActivity(CollectManagerActivity.class, next).setup().get();
        // groups are the cached category columns (生活, 出行); a group's one child is its app grid
        assertEquals(2, m.baseExpandAdapter.getGroupCount());
        GridView apps = (GridView) m.baseExpandAdapter.getChildView(0, 0, true, null, m.expandList)
                .findViewById(R.id.gridView1);
        View cell = apps.getAdapter().getView(0, null, apps);
        cell.findViewById(R.id.collect_add_image).performClick();
        assertEquals(1, AccountDataStore.getInstance(m).getCollects("u7").size());
        // save posts the collected app ids (stubserver.HomeEndpoints.bindApps)
        m.findViewById(R.id.collect_add_save_ll).performClick();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && ShadowToast.getLatestToast() == null; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("保存成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString());
    }

    @Test
    public void anotherAccountsFavouriteNeitherBlocksThisAccountsNorGoesWithItsManager() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
        PreferenceUtils.getInstance().SetSettingString("user_userId", "u7");
        HomeCategoryActivity a = open("500000");
        ((ListView) a.findViewById(R.id.listView1)).performItemClick(null, 1, 1);
        GridView grid = (GridView) a.findViewById(R.id.right_grid);
        ResourceSchema app = (ResourceSchema) grid.getAdapter().getItem(1);
        // another account on this phone has the app among its favourites
        CacheDatabase.getInstance(a).insertResource(app, "u8");
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        View rows = ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((android.view.ViewGroup) rows).getChildAt(1).findViewById(R.id.popup_text).performClick();
        assertEquals("收藏成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString());
        assertEquals(1, CacheDatabase.getInstance(a).getResourcesByState("u7").size());

        CollectManagerActivity m = Robolectric.buildActivity(CollectManagerActivity.class).setup().get();
        m.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(1, CacheDatabase.getInstance(m).getResourcesByState("u8").size());
    }
}
