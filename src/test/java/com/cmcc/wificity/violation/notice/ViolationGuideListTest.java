package com.cmcc.wificity.violation.notice;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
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

/** D8: the car services' guide, from the main screen's "find" tab, lists its CMS column's articles; one opens with its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ViolationGuideListTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void listsTheGuideAndOpensAnArticle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ViolationMainActivity main = CarManageTest.carTab("13800000005").get();
        // the "find" tab's guide
        main.tabHost.setCurrentTab(3);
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
}
