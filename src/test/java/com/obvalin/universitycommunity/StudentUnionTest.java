package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.cmcc.wificity.R;

import com.obvalin.universitycommunity.model.StudentUnionObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F7: a school's student unions (stuAndComm), supporting one once (supportStuAndComm), its graduation trades (loadbiyelist), one opened (topicInfo) with its author's data. */
@RunWith(RobolectricTestRunner.class)
public class StudentUnionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** A tab's screen as "my campus" opens it: the campus tabs, then that tab's screen. */
    static <T extends Activity> T openTab(Class<T> tab) throws Exception {
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        new CampusBBSTabClickListener(CampusHomeTest.home(home)).onClick(null);
        Intent tabs = shadowOf(home).getNextStartedActivity();
        return CampusHost.build(new Intent(tabs).setClass(home, tab));
    }

    static StudentUnionListActivity openUnions() throws Exception {
        return openTab(StudentUnionListActivity.class);
    }

    @Test
    public void listsTheGraduationTradesOfTheSchool() throws Exception {
        GraduationTradeActivity trades = openTab(GraduationTradeActivity.class);
        ListView list = (ListView) trades.findViewById(R.id.listView_uc_simple_list1);
        CampusHost.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2, 10000);
        trades.onItemClick(list, null, 0, 0);
        Intent topic = shadowOf(trades).getNextStartedActivity();
        // newest first: the bicycle of 12-16
        assertEquals("g2", topic.getStringExtra("id"));
        assertEquals("出自行车", topic.getStringExtra("title"));

        // the textbooks of 小红 open (topicInfo of a trade), and so does her data (a woman's)
        trades.onItemClick(list, null, 1, 1);
        TopicDetailActivity detail = CampusHost.next(trades);
        CampusHost.await(() -> detail.topicList.size() == 1, 10000);
        assertEquals("九成新，半价。", ((com.obvalin.universitycommunity.model.TopicObject) detail.topicList.get(0)).topicText);
        android.widget.ListAdapter rows = detail.listView.getAdapter();
        rows.getView(detail.listView.getHeaderViewsCount(), null, detail.listView)
                .findViewById(R.id.ivHead_uc_topicdetail_item).performClick();
        OthersDataActivity her = CampusHost.next(detail);
        CampusHost.await(() -> "女".equals(her.sexView.getText().toString()), 10000);
        CampusHost.settle();
    }

    @Test
    public void listsTheUnionsOfTheSchool() throws Exception {
        StudentUnionListActivity activity = openUnions();
        CampusHost.await(() -> activity.unions.size() == 2, 5000);
        assertEquals("重大学生会", activity.unions.get(0).nickName);
        for (StudentUnionObject union : activity.unions) {
            assertEquals("40288a883b7sdbad013b7f16d6dc0001", union.collegeId);
        }
    }

    @Test
    public void supportsAUnionOnlyOnce() throws Exception {
        StudentUnionListActivity activity = openUnions();
        CampusHost.await(() -> activity.unions.size() == 2, 5000);
        int before = Integer.parseInt(activity.unions.get(1).floorboard);
        activity.supportUnion(new View(activity), 1);
        CampusHost.await(() -> String.valueOf(before + 1).equals(activity.unions.get(1).floorboard), 5000);
        assertTrue(activity.isSupported(activity.unions.get(1).userId));
        activity.supportUnion(new View(activity), 1);
        Thread.sleep(300);
        CampusHost.await(() -> true, 100);
        assertEquals(String.valueOf(before + 1), activity.unions.get(1).floorboard);
    }
}
