package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obvalin.universitycommunity.model.StudentUnionObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F7: a school's student unions (stuAndComm) and supporting one once (supportStuAndComm). */
@RunWith(RobolectricTestRunner.class)
public class StudentUnionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The union list as "my campus" opens it: the campus tabs, then its union tab's screen. */
    static StudentUnionListActivity openUnions() throws Exception {
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        new CampusBBSTabClickListener(CampusHomeTest.home(home)).onClick(null);
        Intent tabs = shadowOf(home).getNextStartedActivity();
        Intent unionTab = new Intent(tabs).setClass(home, StudentUnionListActivity.class);
        return CampusHost.build(unionTab);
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
