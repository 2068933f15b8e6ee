package com.cmcc.wificity.violation;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.violation.activity.CarListDetailsActivity;
import com.cmcc.wificity.violation.views.DragSortListView;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * D1 managing cars from the car tab: a car found by the simple query is kept, the manager adds a second,
 * edits its name, the car tab reorders and refreshes them, the manager deletes one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CarManageTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void carsAreAddedEditedReorderedAndDeletedFromTheCarTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<ViolationMainActivity> mainScreen = keptCar("13800000002", "A12345", "1234");
        ViolationMainActivity main = mainScreen.get();
        View mine = main.findViewById(R.id.layout_my_car);
        View carTab = (View) mine.getParent();
        DragSortListView cars = (DragSortListView) mine.findViewById(R.id.listview);
        CarHost.await(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1, 10000);
        assertEquals(java.util.Arrays.asList("我的违章", "违章查询"), CarHost.texts(carTab.findViewById(R.id.top_lin)));

        // the manager adds a second car, then names it
        ActivityController<Activity> manager = open(main, mine.findViewById(R.id.violation_manager));
        ListView managed = (ListView) manager.get().findViewById(R.id.listview);
        CarHost.await(() -> managed.getAdapter() != null && managed.getAdapter().getCount() == 1, 10000);
        Activity add = open(manager.get(), manager.get().findViewById(R.id.add)).get();
        ((EditText) add.findViewById(R.id.cphm)).setText("B67890");
        ((EditText) add.findViewById(R.id.sbdm)).setText("5678");
        add.findViewById(R.id.submit).performClick();
        CarHost.await(() -> "添加成功!".equals(toast()) && add.isFinishing(), 10000);
        manager.pause().resume();
        CarHost.await(() -> managed.getAdapter().getCount() == 2, 10000);
        assertEquals("渝B67890", text(managed, 1, R.id.violation_item_text1));

        Activity edit = open(manager.get(), managed.getAdapter().getView(1, null, managed).findViewById(R.id.violation_item_btn_edit)).get();
        assertEquals("B67890", ((EditText) edit.findViewById(R.id.cphm)).getText().toString());
        ((EditText) edit.findViewById(R.id.desc)).setText("家用车");
        edit.findViewById(R.id.submit).performClick();
        CarHost.await(() -> "信息修改成功!".equals(toast()) && edit.isFinishing(), 10000);
        manager.pause().resume();
        CarHost.await(() -> "家用车".equals(text(managed, 1, R.id.violation_item_text1)), 10000);
        manager.get().findViewById(R.id.submit).performClick();

        // the car tab lists both; a drag puts the second first, and a refresh keeps that order
        mainScreen.pause().resume();
        CarHost.await(() -> cars.getAdapter().getCount() == 2, 10000);
        cars.moveItem(1, 0);
        CarHost.await(() -> "排序成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        ListAdapter before = cars.getAdapter();
        carTab.findViewById(R.id.violation_btn_refresh_anim).performClick();
        CarHost.await(() -> cars.getAdapter() != before, 10000);
        assertEquals("B67890", ((BasicInfoBean) cars.getAdapter().getItem(0)).getPLATENUMBER());
        assertEquals("A12345", ((BasicInfoBean) cars.getAdapter().getItem(1)).getPLATENUMBER());
        assertTrue(((BasicInfoBean) cars.getAdapter().getItem(0)).getQUERYTIME().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // the manager deletes the first car after asking
        ActivityController<Activity> again = open(main, mine.findViewById(R.id.violation_manager));
        ListView rows = (ListView) again.get().findViewById(R.id.listview);
        CarHost.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 10000);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.violation_item_btn_del).performClick();
        assertEquals("确认删除该车辆信息?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        CarHost.await(() -> "删除成功!".equals(toast()) && rows.getAdapter().getCount() == 1, 10000);
        assertEquals("家用车", text(rows, 0, R.id.violation_item_text1));
    }

    /**
     * Logs in as account, keeps the car that the car tab's simple query finds (the title's add button of
     * its violations) and lists the user's cars with "my violations" in the car tab's title.
     */
    public static ActivityController<ViolationMainActivity> keptCar(String account, String plate, String code) throws Exception {
        return keptCar(account, null, plate, code);
    }

    /** As keptCar, choosing the car type named type in the simple query's type list first. */
    public static ActivityController<ViolationMainActivity> keptCar(String account, String type, String plate, String code) throws Exception {
        ActivityController<ViolationMainActivity> mainScreen = carTab(account);
        ViolationMainActivity main = mainScreen.get();
        View simple = main.findViewById(R.id.layout_simple_car);
        View mine = main.findViewById(R.id.layout_my_car);
        // no car kept yet: the simple query
        assertTrue(simple.isShown());
        if (type != null) {
            simple.findViewById(R.id.car_type).performClick();
            ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
            for (int i = 0; i < types.getAdapter().getCount(); i++) {
                if (type.equals(types.getAdapter().getItem(i))) {
                    types.getAdapter().getView(i, null, types).findViewById(R.id.tv_item_name).performClick();
                }
            }
        }
        ((EditText) simple.findViewById(R.id.cphm)).setText(plate);
        ((EditText) simple.findViewById(R.id.sbdm)).setText(code);
        simple.findViewById(R.id.simple_submit).performClick();
        CarListDetailsActivity found = (CarListDetailsActivity) next(main);
        // the first visit shows the guide to paying fines, closed with a tap
        View guide = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.first_fk);
        if (guide != null) {
            guide.performClick();
        }
        // the row that folds the car's info (its label hidden here) shows its arrow, and a tap folds the info
        Screens.layOut(found);
        Screens.assertSeen(found.findViewById(R.id.topview));
        found.findViewById(R.id.topview).performClick();
        assertEquals(View.GONE, found.findViewById(R.id.carinfo_view).getVisibility());
        // a second tap opens it: the car's brand and the type asked for
        found.findViewById(R.id.topview).performClick();
        TextView brand = (TextView) found.findViewById(R.id.text0);
        CarHost.await(() -> brand.length() > 0, 10000);
        Screens.layOut(found);
        Screens.assertSeen(brand);
        assertEquals(((TextView) simple.findViewById(R.id.car_type)).getText().toString(), ((TextView) found.findViewById(R.id.text1)).getText().toString());
        found.findViewById(R.id.com_right).performClick();
        CarHost.await(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast()) && found.isFinishing(), 10000);

        mainScreen.pause().resume();
        ((View) mine.getParent()).findViewById(R.id.violation_top_left).performClick();
        ListView cars = (ListView) mine.findViewById(R.id.listview);
        CarHost.await(() -> cars.getAdapter() != null && cars.getAdapter().getCount() > 0, 10000);
        return mainScreen;
    }

    /** Logs in on the login screen, then opens the violation business from the host's columns and enters its car tab. */
    public static ActivityController<ViolationMainActivity> carTab(String account) throws Exception {
        login(account);
        Activity first = CarHost.open(CarHost.resource(PageCodes.businessId, ViolateMainActivity.class.getName()));
        if (!first.isFinishing()) {
            first.findViewById(R.id.btn_vio_enter).performClick();
        }
        ActivityController<ViolationMainActivity> main = Robolectric.buildActivity(ViolationMainActivity.class,
                shadowOf(first).getNextStartedActivity()).setup();
        // the car tab asks for the user's cars; with none it shows the simple query (the pager's tab, read here)
        View simple = main.get().findViewById(R.id.layout_simple_car);
        CarHost.await(simple::isShown, 10000);
        return main;
    }

    /** Logs in on the login screen with account's password (stubs/data/account/users.json). */
    public static void login(String account) throws Exception {
        WicityValidationLoginActivity login = Robolectric.buildActivity(WicityValidationLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(account);
        ((EditText) login.findViewById(R.id.input_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        CarHost.await(login::isFinishing, 15000);
    }

    /** Taps view of screen and builds the screen it starts. */
    public static ActivityController<Activity> open(Activity screen, View view) throws Exception {
        view.performClick();
        CarHost.await(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        ActivityController<Activity> screenController = (ActivityController<Activity>) (ActivityController<?>) Robolectric.buildActivity(cls, intent).setup();
        return screenController;
    }

    private static Activity next(Activity screen) throws Exception {
        CarHost.await(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000);
        return CarHost.next(screen);
    }

    /** The text of the latest toast, plain or the program's own (NewToast's view). */
    static String toast() {
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
            return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
