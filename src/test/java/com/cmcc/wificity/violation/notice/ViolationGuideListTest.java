package com.cmcc.wificity.violation.notice;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.StartHost;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.violation.CarManageTest;
import com.cmcc.wificity.violation.ViolationMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** D8: the car services' guide, from the main screen's "find" tab (a tap on the tab bar), lists its CMS column's articles; one opens with its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = { StartHost.ShadowTabRow.class })
public class ViolationGuideListTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void listsTheGuideAndOpensAnArticle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ViolationMainActivity main = CarManageTest.carTab("13800000005").get();
        // the tab bar: each tab's icon shows on the bar's blue and its label reads; a tap on 发现 marks it
        TabWidget bar = main.tabHost.getTabWidget();
        Screens.layOut(main);
        for (int i = 0; i < bar.getTabCount(); i++) {
            Screens.assertSeen(bar.getChildTabViewAt(i).findViewById(R.id.tab_icon));
            assertNotEquals(0xFF2286D1, colour(bar, i));
            assertEquals(Color.WHITE, ((TextView) bar.getChildTabViewAt(i).findViewById(R.id.tab_title)).getCurrentTextColor());
        }
        int find = colour(bar, 3);
        bar.getChildTabViewAt(3).performClick();
        assertNotEquals(find, colour(bar, 3));
        // the "find" page's title: its share button says so, and no empty choices of another page
        View top = ((View) main.findViewById(R.id.nav_inf).getParent().getParent()).findViewById(R.id.violation_title);
        CarHost.drawn(main);
        Screens.assertSeen(top.findViewById(R.id.com_right));
        assertEquals("分享", ((TextView) top.findViewById(R.id.com_right)).getText().toString());
        assertFalse(top.findViewById(R.id.top_lin).isShown());
        // the "find" tab's guide
        VioCMSListActivity list = (VioCMSListActivity) CarManageTest.open(main, main.findViewById(R.id.nav_inf)).get();
        CarHost.await(() -> list.listView.getAdapter() != null, 10000);
        ListAdapter rows = list.listView.getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("违章处理须知", ((LocalCMSBean) rows.getItem(0)).getTitle());

        list.listView.performItemClick(rows.getView(1, null, list.listView), 1, 1);
        VioCMSListActivity article = (VioCMSListActivity) CarHost.next(list);
        final TextView title = article.titleView.getTitleTextView();
        CarHost.await(() -> "驾驶证换证办理".equals(title.getText().toString()), 10000);
    }

    private static int colour(TabWidget bar, int tab) {
        return ((GradientDrawable) ((ImageView) bar.getChildTabViewAt(tab).findViewById(R.id.tab_icon)).getDrawable().getCurrent()).getColor().getDefaultColor();
    }
}
