package com.cmcc.wificity.cms.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.cms.MesActivity;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E5: the work guides' personal tab lists its columns (:17076 resDirChild); a column opens as a CMS list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class WorkGuideTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Adapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void personalGuideColumnsOpenTheirArticles() throws Exception {
        WorkguaidActivity guide = Robolectric.buildActivity(WorkguaidActivity.class).setup().get();
        final ListView columns = (ListView) guide.personalPage.findViewById(R.id.news_list);
        // stubs/data/life/cms_news.json: the directory holds two columns
        CarHost.await(() -> items(columns) != null && items(columns).getCount() == 2, 10000);
        columns.performItemClick(null, columns.getHeaderViewsCount(), 0);
        Intent open = shadowOf(guide).getNextStartedActivity();
        assertEquals(MesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("城市生活", open.getStringExtra("businessname"));
        final ListView articles = (ListView) Robolectric.buildActivity(MesActivity.class, open).setup().get().findViewById(R.id.news_list);
        CarHost.await(() -> items(articles) != null && items(articles).getCount() == 3, 10000);
    }
}
