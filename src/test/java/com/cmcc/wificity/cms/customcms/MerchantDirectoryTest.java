package com.cmcc.wificity.cms.customcms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.plus.core.cms.customcms.bean.CustomCMSItemBean;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E5: a merchant directory of the CMS: list, search by name, a merchant's detail, on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class MerchantDirectoryTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static ListAdapter items(CustomCMSActivity activity) {
        ListAdapter adapter = activity.listView.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void directoryListsSearchesAndOpensAMerchant() throws Exception {
        CustomCMSActivity list = (CustomCMSActivity) CarHost.build(new Intent()
                .setClassName("com.cmcc.wificity", CustomCMSActivity.class.getName())
                .putExtra("visiturl", "http://xx.xx.xx/dir_food").putExtra("businessname", "美食"));
        CarHost.await(() -> items(list) != null && items(list).getCount() == 3, 10000);

        ((EditText) list.findViewById(R.id.keyword_cms_search)).setText("小面");
        list.findViewById(R.id.btn_cms_search).performClick();
        CarHost.await(() -> items(list).getCount() == 1, 10000);
        assertEquals("小面王", ((CustomCMSItemBean) items(list).getItem(0)).getName());

        // no coordinates: the text detail, not the map
        list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
        Activity detail = CarHost.next(list);
        assertEquals(CustomCMSDetailsActivity.class, detail.getClass());
        TextView text = (TextView) detail.findViewById(R.id.cms_text);
        CarHost.await(() -> text.getText().length() > 0, 10000);
        assertEquals("重庆小面。\n地址:江北区观音桥步行街6号\n联系电话:023-67000102", text.getText().toString());
        assertEquals("餐饮", ((TextView) detail.findViewById(R.id.cms_name)).getText().toString());
    }

    @Test
    public void emptySearchListsAllAgainAndAMerchantWithCoordinatesOpensTheMap() throws Exception {
        CustomCMSActivity list = (CustomCMSActivity) CarHost.build(new Intent()
                .setClassName("com.cmcc.wificity", CustomCMSActivity.class.getName())
                .putExtra("visiturl", "http://xx.xx.xx/dir_food"));
        CarHost.await(() -> items(list) != null && items(list).getCount() == 3, 10000);
        ((EditText) list.findViewById(R.id.keyword_cms_search)).setText("火锅");
        list.findViewById(R.id.btn_cms_search).performClick();
        CarHost.await(() -> items(list).getCount() == 1, 10000);
        ((EditText) list.findViewById(R.id.keyword_cms_search)).setText("");
        list.findViewById(R.id.btn_cms_search).performClick();
        CarHost.await(() -> items(list).getCount() == 3, 10000);
        list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
        Intent map = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(CustomCMSMapDatailActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("老码头火锅", ((CustomCMSItemBean) map.getSerializableExtra("bean")).getName());
    }
}
