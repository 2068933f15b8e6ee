package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.DbHelper;
import com.obvalin.universitycommunity.model.UniversityObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F1: choosing a school from the campus list (queryCollegeList, throwFloorboard on the stub server). */
@RunWith(RobolectricTestRunner.class)
public class ChooseSchoolTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void listsTheSchoolsAndReturnsTheChosenOne() throws Exception {
        UniversityListActivity activity = (UniversityListActivity) CampusHost.open(UniversityListActivity.class.getName());
        // top header + 2 open schools + the "not open" header + 1 school
        CampusHost.await(() -> activity.universities.size() == 5, 5000);
        assertEquals("重庆大学", activity.universities.get(1).fullName);
        assertEquals("cqdx", activity.universities.get(1).shortPy);
        assertEquals("3", activity.universities.get(4).collegelevel);

        Cursor rows = new DbHelper(activity).queryRows("university_info", DbHelper.collegeColumns, null, null, null);
        assertEquals(3, rows.getCount());
        rows.close();

        ListView list = (ListView) activity.findViewById(R.id.listView_uc_university_list);
        activity.onItemClick(list, null, 2, 2);
        assertTrue(activity.isFinishing());
        UniversityObject chosen = (UniversityObject) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("西南大学", chosen.fullName);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aHeaderRowChoosesNothing() throws Exception {
        UniversityListActivity activity = (UniversityListActivity) CampusHost.open(UniversityListActivity.class.getName());
        CampusHost.await(() -> activity.universities.size() == 5, 5000);
        ListView list = (ListView) activity.findViewById(R.id.listView_uc_university_list);
        activity.onItemClick(list, null, 0, 0);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void throwingAFloorboardCountsOncePerSchool() throws Exception {
        UniversityListActivity activity = (UniversityListActivity) CampusHost.open(UniversityListActivity.class.getName());
        CampusHost.await(() -> activity.universities.size() == 5, 5000);
        int before = Integer.parseInt(activity.universities.get(2).floorboard);
        View tapped = new View(activity);
        tapped.setTag(new android.graphics.Point(10, 10));
        activity.addBrick(tapped, 2);
        CampusHost.await(() -> String.valueOf(before + 1).equals(activity.universities.get(2).floorboard), 5000);
        assertTrue(activity.isBrickAdded(activity.universities.get(2).collegeId));
        activity.addBrick(tapped, 2);
        Thread.sleep(300);
        CampusHost.await(() -> true, 100);
        assertEquals(String.valueOf(before + 1), activity.universities.get(2).floorboard);
    }
}
