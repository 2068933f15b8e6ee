package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** B6 (view): the "me" tab's user row opens the user centre with the user's level, sign-in days, draws and cards, orders to pay and activities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class UserCentreTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void userCentreShowsTheUsersStanding() throws Exception {
        // stubs/data: user 10005 is Lv3, has 4 draws left (1 won) and 2 of 3 make-up cards, one order to pay, two activities joined
        AccountTestSupport.loggedInAs("10005", "13800000005");
        UserInfoActivityNew centre = AccountTestSupport.open(AccountTestSupport.meTab(), R.id.user_info_rl, UserInfoActivityNew.class);
        TextView draws = (TextView) centre.findViewById(R.id.choujiangcishu_tv);
        AccountTestSupport.until(() -> centre.gradeView.getText().length() > 0 && centre.userSignInfoView.getText().length() > 0
                && draws.getText().toString().contains("剩余 4 次") && "1".equals(centre.orderBadge.getText().toString())
                && "2".equals(centre.activityBadge.getText().toString()), 10000);
        assertEquals(centre.getString(R.string.user_grade, "Lv3"), centre.gradeView.getText().toString());
        assertTrue(draws.getText().toString(), draws.getText().toString().contains("已抽中 1 次"));
        assertEquals("1", centre.orderBadge.getText().toString());
        assertEquals("2", centre.activityBadge.getText().toString());
    }
}
