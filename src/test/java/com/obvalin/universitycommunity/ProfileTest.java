package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;

import java.util.Calendar;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** F3: one's data from the forum's user-center menu (queryNoReadMessage), its edit form's year and department (queryDepListById); F2: my topics (topicList of type 3). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The forum menu's user center, logged in as userId through the login it asks for. */
    static UserCenterActivity openUserCenter(String userId) throws Exception {
        // no one logged in on the home (CampusHost.open gives the campus a new session reader)
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", false).commit();
        FragmentActivity campus = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(campus);
        CampusHost.await(() -> home.forums.size() == 5, 10000);
        home.rightPopup.getContentView().findViewById(R.id.btnUserCenter_uc_campusbbs_menu).performClick();
        UserCenterActivity center = CampusHost.next(campus);
        // the user center asks for a login first; the user logs in
        Intent login = shadowOf(center).getNextStartedActivityForResult().intent;
        // taken off the started screens too: a later wait for the next started screen must not find it
        shadowOf(center).getNextStartedActivity();
        prefs.edit().putBoolean("is_login", true).putString("user_userId", userId).commit();
        shadowOf(center).receiveResult(login, Activity.RESULT_OK, null);
        CampusHost.settle();
        return center;
    }

    @Test
    public void showsMyDataAndEditsTheYearAndDepartment() throws Exception {
        UserCenterActivity center = openUserCenter("u1");
        ListView items = (ListView) center.findViewById(R.id.lv_uc_user_center);
        // u1's unread comments (3) and unread letters (1)
        assertEquals("3", ((Map<?, ?>) items.getAdapter().getItem(1)).get("number"));
        assertEquals(1, ((Map<?, ?>) items.getAdapter().getItem(2)).get("number"));

        items.performItemClick(null, 0, 0);
        MyDataActivity data = CampusHost.next(center);
        assertEquals("王明", text(data, R.id.tvRealName_uc_my_data));
        assertEquals("重庆大学", text(data, R.id.tvSchool_uc_my_data));
        Screens.layOut(data);
        Screens.assertSeen(data.findViewById(R.id.tvOpt2_uc_commontitle));
        Screens.assertSeen(data.findViewById(R.id.tvRealName_uc_my_data));
        Screens.assertSeen(data.findViewById(R.id.tvLike_uc_my_data));

        data.findViewById(R.id.tvOpt2_uc_commontitle).performClick();
        EditMyDataActivity edit = CampusHost.next(data);
        edit.findViewById(R.id.llEnterSchoolYear_uc_perfect_data).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1), edit.enterYearView.getText().toString());

        edit.findViewById(R.id.llDepartments_uc_perfect_data).performClick();
        DepartmentListActivity departments = CampusHost.next(edit);
        CampusHost.await(() -> departments.departments.size() == 2, 10000);
        ((ListView) departments.findViewById(R.id.listView_uc_department_list)).performItemClick(null, 0, 0);
        shadowOf(edit).receiveResult(departments.getIntent(), Activity.RESULT_OK,
                shadowOf(departments).getResultIntent());
        assertEquals("计算机学院", text(edit, R.id.tvDepartments_uc_perfect_data));

        // saved, the data page shows the new department and year
        button(edit, "保存").performClick();
        CampusHost.await(edit::isFinishing, 10000);
        shadowOf(data).receiveResult(edit.getIntent(), Activity.RESULT_OK,
                shadowOf(edit).getResultIntent());
        CampusHost.await(() -> text(data, R.id.tvDepartments_uc_my_data).equals("计算机学院"), 10000);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1), text(data, R.id.tvEnterSchool_uc_my_data));
        CampusHost.settle();
    }

    @Test
    public void myTopicsListOnlyMine() throws Exception {
        UserCenterActivity center = openUserCenter("u2");
        ((ListView) center.findViewById(R.id.lv_uc_user_center)).performItemClick(null, 4, 4);
        UserTopicActivity mine = CampusHost.next(center);
        CampusHost.settle();
        TopicListFragment list = (TopicListFragment) mine.getSupportFragmentManager()
                .findFragmentById(R.id.flFragment_uc_usertopicfragment);
        CampusHost.await(() -> list.topicList.size() > 0, 10000);
        CampusHost.settle();
        assertEquals(1, list.topicList.size());
        assertEquals("英语四级口语搭档", ((com.obvalin.universitycommunity.model.TopicObject) list.topicList.get(0)).title);
    }

    /** The button of a screen that shows text. */
    static android.widget.Button button(Activity activity, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            if (view instanceof android.widget.Button) {
                return (android.widget.Button) view;
            }
        }
        throw new AssertionError("no button " + text + " on " + activity);
    }
}
