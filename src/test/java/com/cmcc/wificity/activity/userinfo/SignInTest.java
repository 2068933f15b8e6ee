package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.HomeSetActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** B8: the "me" tab's sign-in calendar signs today in (award.compNoti) and shows it signed; a past day takes a make-up card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class SignInTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static SignCalendarActivity loaded(SignCalendarActivity calendar) throws Exception {
        AccountTestSupport.until(() -> calendar.signCardLeftView.getText().length() > 0, 10000);
        return calendar;
    }

    @Test
    public void signingInTodayShowsOnTheCalendar() throws Exception {
        AccountTestSupport.loggedOut();
        WicityValidationLoginActivity login = AccountTestSupport.login("13800000001", "123456");
        AccountTestSupport.until(login::isFinishing, 15000);
        HomeSetActivity tab = AccountTestSupport.meTab();
        SignCalendarActivity calendar = loaded(AccountTestSupport.open(tab, R.id.mine_mysign, SignCalendarActivity.class));
        // stubs/data/account/award.json: user 10001 signed nothing this month, has two make-up cards
        assertEquals("可签到/可补签，你还有 2 张补签卡", calendar.signCardLeftView.getText().toString());
        assertTrue(calendar.signCountTV.getText().toString().startsWith("本月签到 0 天"));

        int today = Arrays.asList(calendar.dayLabels).indexOf(LocalDate.now().toString());
        calendar.gridView.getAdapter().getView(today, null, calendar.gridView).performClick();
        Intent signed = AccountTestSupport.nextScreen(calendar);
        assertEquals(HomeSignActivity.class.getName(), signed.getComponent().getClassName());
        assertEquals("签到成功，已连续签到1天", signed.getStringExtra("Sign_content"));

        // the result's "details" button opens the calendar again: today counts now
        HomeSignActivity result = Robolectric.buildActivity(HomeSignActivity.class, signed).setup().get();
        SignCalendarActivity again = loaded(AccountTestSupport.open(result, R.id.go_on_btn, SignCalendarActivity.class));
        assertEquals("本月签到 1 天，已连续签到 1 天", again.signCountTV.getText().toString());
    }

    /** The calendar showing yesterday's month (the month before on the 1st). */
    private static SignCalendarActivity calendarOfYesterday() throws Exception {
        SignCalendarActivity calendar = loaded(AccountTestSupport.open(AccountTestSupport.meTab(), R.id.mine_mysign, SignCalendarActivity.class));
        if (LocalDate.now().getDayOfMonth() == 1) {
            Object shown = calendar.gridView.getAdapter();
            calendar.findViewById(R.id.btn_prev_month).performClick();
            AccountTestSupport.until(() -> calendar.gridView.getAdapter() != shown && !calendar.progressDialog.isShowing(), 10000);
        }
        return calendar;
    }

    /** Taps yesterday on the calendar and confirms the make-up sign-in. */
    private static void makeUpYesterday(SignCalendarActivity calendar) {
        int cell = Arrays.asList(calendar.dayLabels).indexOf(LocalDate.now().minusDays(1).toString());
        calendar.gridView.getAdapter().getView(cell, null, calendar.gridView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
    }

    @Test
    public void aMakeUpSignInTakesACardAndWithoutOneIsRefused() throws Exception {
        // stubs/data/account/award.json: user 10006 has no make-up card, user 10012 one
        AccountTestSupport.loggedInAs("10006", "13800000006");
        makeUpYesterday(calendarOfYesterday());
        AccountTestSupport.until(() -> "补签卡已用完".equals(toast()), 10000);
        assertEquals("补签卡已用完", toast());

        AccountTestSupport.loggedInAs("10012", "13800000012");
        SignCalendarActivity calendar = calendarOfYesterday();
        assertEquals("可签到/可补签，你还有 1 张补签卡", calendar.signCardLeftView.getText().toString());
        makeUpYesterday(calendar);
        // the month is shown again: yesterday counts, the card is gone
        AccountTestSupport.until(() -> calendar.signCardLeftView.getText().toString().contains("0 张")
                && !calendar.progressDialog.isShowing(), 10000);
        assertEquals("本月签到 1 天，已连续签到 1 天", calendar.signCountTV.getText().toString());
        assertEquals("可签到/可补签，你还有 0 张补签卡", calendar.signCardLeftView.getText().toString());
    }
}
