package com.cmcc.wificity.zyouxiandianshijiaofei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** E3: the phone directory of the life-service list: all numbers, search by name, dial, on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class DailyPhoneInquireActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static ListAdapter phones(DailyPhoneInquireActivity activity) {
        ListAdapter adapter = activity.phoneListView.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The life-service list (the home's tile 便民查询) opens the page from its row. */
    private static DailyPhoneInquireActivity open() {
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.listView1);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        android.content.Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DailyPhoneInquireActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DailyPhoneInquireActivity.class, next).setup().get();
    }

    @Test
    public void searchesTheDirectoryAndDialsTheNumber() throws Exception {
        DailyPhoneInquireActivity activity = open();
        CarHost.await(() -> phones(activity) != null && phones(activity).getCount() == 6, 10000);
        ((EditText) activity.findViewById(R.id.keyWord)).setText("警");
        activity.findViewById(R.id.searchBtn).performClick();
        CarHost.await(() -> phones(activity).getCount() == 3, 10000);
        assertEquals("火警", ((SearchResultBean) phones(activity).getItem(1)).getName());
        activity.phoneListView.performItemClick(null, activity.phoneListView.getHeaderViewsCount() + 1, 0);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:119", dial.getDataString());
    }

    @Test
    public void specialCharactersAreRefusedAndNoMatchShowsNoData() throws Exception {
        DailyPhoneInquireActivity activity = open();
        CarHost.await(() -> phones(activity) != null, 10000);
        ((EditText) activity.findViewById(R.id.keyWord)).setText("'火");
        activity.findViewById(R.id.searchBtn).performClick();
        assertEquals("关键字不能有特殊字符", toast());
        ((EditText) activity.findViewById(R.id.keyWord)).setText("轮渡");
        activity.findViewById(R.id.searchBtn).performClick();
        CarHost.await(() -> phones(activity).getCount() == 0, 10000);
        assertEquals("暂无数据", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
    }
}
