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
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.Calendar;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** F3: one's data from the forum's user-center menu (queryNoReadMessage), its edit form's year and department (queryDepListById). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMyDataAndEditsTheYearAndDepartment() throws Exception {
        // the campus keeps its session reader in a static that outlives a test: this test's one reads this test's login
        java.lang.reflect.Field session = SessionManager.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", false).commit();
        FragmentActivity campus = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(campus);
        CampusHost.await(() -> home.forums.size() == 5, 10000);
        home.rightPopup.getContentView().findViewById(R.id.btnUserCenter_uc_campusbbs_menu).performClick();
        UserCenterActivity center = CampusHost.next(campus);
        // the user center asks for a login first; u1 logs in
        Intent login = shadowOf(center).getNextStartedActivityForResult().intent;
        prefs.edit().putBoolean("is_login", true).putString("user_userId", "u1").commit();
        shadowOf(center).receiveResult(login, Activity.RESULT_OK, null);
        CampusHost.settle();
        ListView items = (ListView) center.findViewById(R.id.lv_uc_user_center);
        // u1's unread comments (3) and unread letters (1)
        assertEquals("3", ((Map<?, ?>) items.getAdapter().getItem(1)).get("number"));
        assertEquals(1, ((Map<?, ?>) items.getAdapter().getItem(2)).get("number"));

        items.performItemClick(null, 0, 0);
        MyDataActivity data = CampusHost.next(center);
        assertEquals("王明", text(data, R.id.tvRealName_uc_my_data));
        assertEquals("重庆大学", text(data, R.id.tvSchool_uc_my_data));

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
        CampusHost.settle();
    }
}
