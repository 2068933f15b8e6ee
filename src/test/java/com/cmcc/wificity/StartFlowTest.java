package com.cmcc.wificity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.activity.HomeMainNewActivity1;
import com.cmcc.wificity.activity.WicityIndexActivity;
import com.cmcc.wificity.activity.WicityLauncherActivity;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.guide.activity.GuideMainActivity;
import com.cmcc.wificity.plugin.PluginDatabase;
import com.cmcc.wificity.plugin.PluginUpdateActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.pelvirex.plugin.ProxyActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** A1: the start on the stub server, to the home with the served columns, and its retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { StartHost.ShadowSandboxAuthority.class })
public class StartFlowTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void launcherReachesHomeWithServedColumns() throws Exception {
        Activity home = StartHost.boot(StartHost.HOME, 30000);
        assertEquals(HomeMainNewActivity1.class, home.getClass());
        ColumnResp seven = WicityIndexActivity.mColumnRespSeven;
        ColumnResp zdyy = WicityIndexActivity.mColumnRespZdyy;
        assertNotNull(seven);
        assertNotNull(zdyy);
        // stubs/data/start/columns/500000_seven.json: version 3, a column for each app and native business
        assertEquals(3, seven.getVer());
        assertEquals(26, seven.getScreenColumnDataMap().size());
        assertTrue(seven.getScreenColumnDataMap().containsKey("公交"));
        assertEquals("AP500000000000011174", seven.getScreenColumnDataMap().get("公交").getColumnScreenInfo()
                .getResrouceSchema().get(0).getmBusinessId());
        assertTrue(zdyy.getScreenColumnDataMap().containsKey("模板一"));
        StartHost.settle(2000);
        List<String> texts = StartHost.texts(home);
        assertTrue(texts.toString(), texts.contains("18°C"));
        // the home grid lays out all its rows: a tile for each column
        GridView grid = grid(home);
        assertEquals(26, grid.getAdapter().getCount());
        assertEquals(26, grid.getChildCount());
        // each tile shows the icon that the server serves it, in a colour of its own
        ImageView bus = (ImageView) grid.getChildAt(0).findViewById(R.id.img);
        ImageView news = (ImageView) grid.getChildAt(1).findViewById(R.id.img);
        com.cmcc.wificity.violation.CarHost.await(() -> colour(bus) != 0 && colour(news) != 0 && colour(bus) != colour(news), 10000);
    }

    private static int colour(ImageView icon) {
        return icon.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    public void pluginTileOffersTheServedUpdateThenOpensThePlugin() throws Exception {
        Activity home = StartHost.boot(StartHost.HOME, 30000);
        // stubs/data/plugins.json: the server lists the guide in version 2, newer than the shipped one
        AccountTestSupport.until(() -> PluginDatabase.getInstance().isPlugin("AP500000000000011404"), 10000);
        tap(home, "办事指南");
        Activity update = StartHost.follow(home, 5000);
        assertEquals(PluginUpdateActivity.class, update.getClass());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity guide = StartHost.followAll(home, 20000);
        // downloaded, its MD5 checked, installed and opened
        assertEquals(ProxyActivity.class, guide.getClass());
        assertTrue(((ProxyActivity) guide).mRemoteActivity instanceof GuideMainActivity);
    }

    @Test
    public void lifeTilesOpenTheirScreens() throws Exception {
        Activity home = StartHost.boot(StartHost.HOME, 30000);
        String[][] tiles = { { "便民查询", "zyouxiandianshijiaofei.SearchListActivity" },
                { "水电气", "zyouxiandianshijiaofei.SearchShuidianfeiActivity" }, { "城市生活", "cms.MesActivity" },
                { "美食商户", "cms.customcms.CustomCMSActivity" }, { "菜价", "cms.personal.FoodpriceActivity" },
                { "城市一卡通", "cms.personal.CityCardActivity" }, { "个人业务", "cms.mobile.combine.MobileIndividualActivity" },
                { "租房买房", "zufangmaifang.ZufangMainActivity" }, { "虚拟商城", "zyouxiandianshijiaofei.VirtualMallActivity" } };
        for (String[] tile : tiles) {
            tap(home, tile[0]);
            Activity screen = StartHost.follow(home, 5000);
            assertEquals(tile[0], "com.cmcc.wificity." + tile[1], screen.getClass().getName());
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // what the screen opened on its own
            }
        }
    }

    private static GridView grid(Activity home) {
        return (GridView) ((TabActivity) home).getLocalActivityManager().getCurrentActivity().findViewById(R.id.apps_seven);
    }

    /** Taps the home grid's tile of the column named name. */
    private static void tap(Activity home, String name) {
        GridView grid = grid(home);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.txt)).getText().toString())) {
                tile.performClick();
                return;
            }
        }
        fail("no tile " + name);
    }

    @Test
    public void failedColumnLoadOffersRetry() throws Exception {
        // the stub server has no columns for this city: the load fails
        PreferenceUtils.getInstance().SetSettingString("curr_citycode", "999999");
        Activity launcher = StartHost.boot(StartHost.HOME, 8000);
        assertEquals(WicityLauncherActivity.class, launcher.getClass());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(StartHost.texts(launcher).toString(), StartHost.texts(launcher).toString().contains("获取栏目失败"));

        PreferenceUtils.getInstance().SetSettingString("curr_citycode", "500000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity home = StartHost.follow(launcher, 20000);
        assertEquals(HomeMainNewActivity1.class, home.getClass());
        assertEquals(3, WicityIndexActivity.mColumnRespSeven.getVer());
    }
}
