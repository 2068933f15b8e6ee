package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obvalin.universitycommunity.model.CampusNoticeAndActivityObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F6: a school's notices and activities (loadhuodlist), the first tab of "my campus". */
@RunWith(RobolectricTestRunner.class)
public class CampusNoticeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @SuppressWarnings("unchecked")
    static List<CampusNoticeAndActivityObject> notices(MyCampusNoticeAndActivityActivity activity) throws Exception {
        Field field = MyCampusNoticeAndActivityActivity.class.getDeclaredField("notices");
        field.setAccessible(true);
        return (List<CampusNoticeAndActivityObject>) field.get(activity);
    }

    @Test
    public void listsTheNoticesOfTheSchool() throws Exception {
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        new CampusBBSTabClickListener(CampusHomeTest.home(home)).onClick(null);
        Intent tabs = shadowOf(home).getNextStartedActivity();
        MyCampusNoticeAndActivityActivity activity = CampusHost.build(
                new Intent(tabs).setClass(home, MyCampusNoticeAndActivityActivity.class));
        CampusHost.await(() -> {
            try {
                return notices(activity).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000);
        assertEquals("元旦晚会报名", notices(activity).get(0).activityname);
        assertEquals("期末考试安排", notices(activity).get(1).activityname);
    }
}
