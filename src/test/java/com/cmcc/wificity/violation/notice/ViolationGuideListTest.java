package com.cmcc.wificity.violation.notice;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** D8: the car services' guide lists its CMS column's articles; one opens with its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ViolationGuideListTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void listsTheGuideAndOpensAnArticle() throws Exception {
        VioCMSListActivity list = (VioCMSListActivity) CarHost.build(
                new Intent().setClassName("com.cmcc.wificity", VioCMSListActivity.class.getName()));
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
