package com.cmcc.wificity.cms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.views.CmsWebHtmlView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** E4: a CMS column opened from the home's resource list (extra visiturl), on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MesActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Adapter items(MesActivity activity) {
        ListAdapter adapter = activity.newsListView.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static void waitForItems(MesActivity activity, int count) throws InterruptedException {
        for (int i = 0; i < 200 && (items(activity) == null || items(activity).getCount() != count); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void columnListsItsArticlesAndSearchNarrowsThem() throws Exception {
        Intent intent = new Intent().putExtra("visiturl", "http://xx.xx.xx/cat_life").putExtra("businessname", "城市生活");
        MesActivity activity = Robolectric.buildActivity(MesActivity.class, intent).setup().get();
        waitForItems(activity, 3);
        assertEquals(3, items(activity).getCount());
        assertEquals("主城区今冬首场降温 市民注意添衣", ((MesNewsItem) items(activity).getItem(0)).getTitle());

        ((EditText) activity.findViewById(R.id.keyword_cms_search)).setText("轨道");
        activity.findViewById(R.id.btn_cms_search).performClick();
        waitForItems(activity, 1);
        assertEquals("轨道交通三号线延长运营时间", ((MesNewsItem) items(activity).getItem(0)).getTitle());
    }

    @Test
    public void tappedArticleOpensWithItsText() throws Exception {
        Intent intent = new Intent().putExtra("visiturl", "http://xx.xx.xx/cat_life").putExtra("businessname", "城市生活");
        MesActivity activity = Robolectric.buildActivity(MesActivity.class, intent).setup().get();
        waitForItems(activity, 3);
        MesNewsItem item = (MesNewsItem) items(activity).getItem(1);
        activity.newsListView.performItemClick(null, activity.newsListView.getHeaderViewsCount() + 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(item.getNewsId(), next.getStringExtra("categoryid"));
        CmsWebHtmlView.mCmsNews = null;
        Robolectric.buildActivity(MesDetailsActivity.class, next).setup();
        for (int i = 0; i < 200 && CmsWebHtmlView.mCmsNews == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(item.getTitle(), CmsWebHtmlView.mCmsNews.title);
    }
}
