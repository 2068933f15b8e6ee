package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.violation.CarManageTest;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;
import com.cmcc.wificity.violation.bean.ViolationHisParentBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** D1 a violation's detail and history, D5 bill: a kept car's violations by year with their points and fines, its year's bill, the user's yearly bills. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ViolationBillTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void aKeptCarsHistorySumsEachYearAndOpensTheYearsBill() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ViolationMainActivity main = CarManageTest.keptCar("13800000004", "A12345", "1234").get();
        ListView cars = (ListView) main.findViewById(R.id.layout_my_car).findViewById(R.id.listview);
        CarListDetailsActivity details = (CarListDetailsActivity) CarManageTest.open(main,
                cars.getAdapter().getView(0, null, cars).findViewById(R.id.violation_item_btn_search)).get();
        // a violation's row opens its detail
        final ListView violations = details.itemViews[0].violationList;
        CarHost.await(() -> violations.getAdapter() != null, 10000);
        ViolateInfoBean first = (ViolateInfoBean) violations.getAdapter().getItem(0);
        assertTrue(first.getWfdd().length() > 0);
        CarDetailActivity violation = (CarDetailActivity) CarManageTest.open(details,
                violations.getAdapter().getView(0, null, violations).findViewById(R.id.layout_gotodetail)).get();
        assertEquals(first.getWfxwmc(), ((TextView) violation.findViewById(R.id.text6)).getText().toString());
        assertEquals(first.getWfdd(), ((TextView) violation.findViewById(R.id.text7)).getText().toString());

        CarHistoryActivity history = (CarHistoryActivity) CarManageTest.open(details, details.itemViews[0].historyView).get();
        final ExpandableListView years = (ExpandableListView) history.findViewById(R.id.expandableListViewHis);
        CarHost.await(() -> years.getExpandableListAdapter() != null, 10000);
        ExpandableListAdapter groups = years.getExpandableListAdapter();
        ViolationHisParentBean y2014 = year(groups, 2014), y2012 = year(groups, 2012), y2013 = year(groups, 2013);
        assertEquals(3, y2014.getCount());
        assertEquals(6, y2014.getScore());
        assertEquals(550, y2014.getPrice());
        assertEquals(1, y2012.getCount());
        assertEquals(200, y2012.getPrice());
        assertEquals(0, y2013.getCount());
        // the evening violation of 2014-07-21 shows its 24-hour time
        assertTrue(y2014.getChildrenList().stream().anyMatch(v -> "18:40".equals(v.getHour())));

        // the year of the bill: listed the first time, it shows the bill's guide, closed by a tap
        View row2014 = groups.getGroupView(index(groups, 2014), true, null, years);
        Activity guide = CarHost.next(history);
        assertTrue(guide instanceof BillGuideActivity);
        ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(guide.isFinishing());
        // then its year opens the car's bill
        BillActivity bill = (BillActivity) CarManageTest.open(history, row2014.findViewById(R.id.parent_year)).get();
        ViolationBillDetail a = (ViolationBillDetail) bill.billList.getAdapter().getItem(0);
        assertEquals("A12345", a.platenumber);
        assertEquals("3", a.wzbs.cs);
        assertEquals("550", a.wzbs.fk);
    }

    @Test
    public void billsOfTheUsersCarsRankEachSum() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", true);
        PreferenceUtils.getInstance().SetSettingString("user_userId", "u1001");
        BillActivity bills = (BillActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", BillActivity.class.getName()));
        CarHost.await(() -> bills.billList.getAdapter() != null, 10000);
        ListAdapter rows = bills.billList.getAdapter();
        assertEquals(2, rows.getCount());
        ViolationBillDetail a = (ViolationBillDetail) rows.getItem(0);
        assertEquals("3", a.wzbs.cs);
        assertEquals("6", a.wzbs.jf);
        assertEquals("550", a.wzbs.fk);
        assertEquals("N", ((ViolationBillDetail) rows.getItem(1)).hasAction);
        android.view.View row = rows.getView(0, null, bills.billList);
        // one car of three has fewer violations in the year: "higher than 33%"
        assertEquals(true, ((TextView) row.findViewById(R.id.cs_des_text)).getText().toString().contains("高于 33%"));
        row.performClick();
        Intent open = shadowOf(bills).getNextStartedActivity();
        BillDetailActivity detail = (BillDetailActivity) CarHost.build(open);
        assertEquals("违章 3 次", ((TextView) detail.findViewById(R.id.wz_text)).getText().toString());
        // the places of the year: 解放碑 twice, where one car of the city was caught that year
        assertEquals("1名车友在此中招", ((com.cmcc.wificity.violation.bean.BillItem) detail.detailList.getAdapter().getItem(0)).code);
    }

    @Test
    public void aViolationAtNoonShowsTwelveOClockInTheHistory() throws Exception {
        CarHistoryActivity history = (CarHistoryActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", CarHistoryActivity.class.getName())
                .putExtra("platenumber", "A12345").putExtra("code", "1234").putExtra("cartype", "02"));
        final ExpandableListView years = (ExpandableListView) history.findViewById(R.id.expandableListViewHis);
        CarHost.await(() -> years.getExpandableListAdapter() != null, 10000);
        // the red light of 2012-05-30 12:00:00
        assertEquals("12:00", year(years.getExpandableListAdapter(), 2012).getChildrenList().get(0).getHour());
    }

    private static int index(ExpandableListAdapter groups, int year) {
        for (int i = 0; i < groups.getGroupCount(); i++) {
            if (((ViolationHisParentBean) groups.getGroup(i)).getYear() == year) {
                return i;
            }
        }
        throw new AssertionError("no year " + year);
    }

    private static ViolationHisParentBean year(ExpandableListAdapter groups, int year) {
        for (int i = 0; i < groups.getGroupCount(); i++) {
            ViolationHisParentBean group = (ViolationHisParentBean) groups.getGroup(i);
            if (group.getYear() == year) {
                return group;
            }
        }
        throw new AssertionError("no year " + year);
    }
}
