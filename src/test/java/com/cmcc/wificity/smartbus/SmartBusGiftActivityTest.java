package com.cmcc.wificity.smartbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.smartbus.bean.GiftResult;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E8: the draw's result screen, opened as the home's draw listener opens it; recent winners from :18083/mkt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class SmartBusGiftActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static SmartBusGiftActivity open(Intent intent) {
        return Robolectric.buildActivity(SmartBusGiftActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GiftResult result(String flag, String hitTip, String getTip) {
        GiftResult result = new GiftResult();
        result.setLtyHitFlag(flag);
        result.setPrizeHitTip(hitTip);
        result.setPrizeGetTip(getTip);
        result.setHitLink("");
        result.setShareMsg("我在公交抽奖中了10元话费");
        return result;
    }

    @Test
    public void aWinShowsThePrizeTheDrawsWinnersAndShares() throws Exception {
        final SmartBusGiftActivity gift = open(new Intent().putExtra("type", 2).putExtra("ltyId", "L01")
                .putExtra("result", result("0", "恭喜您获得{10元话费}", "话费将充值到登录手机号")));
        CarHost.await(() -> gift.bottomTipsLayout.getVisibility() == View.VISIBLE, 10000);
        // stubs/data/account/award.json: user 10005 won 100 coins
        assertTrue(gift.bottomTipsView.getText().toString().contains("恭喜用户 138****0005 抽中100金币"));
        assertEquals("恭喜您获得10元话费", text(gift, R.id.smart_bus_gift_title));
        assertEquals("话费将充值到登录手机号", text(gift, R.id.smart_bus_gift_desc));
        assertEquals("分享", text(gift, R.id.smart_bus_gift_grey_btn));
        gift.findViewById(R.id.smart_bus_gift_grey_btn).performClick();
        Intent chooser = shadowOf(gift).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("我在公交抽奖中了10元话费",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void noWinHidesTitleAndShareAndLoginIsAskedFirst() {
        SmartBusGiftActivity lost = open(new Intent().putExtra("type", 2).putExtra("result", result("2", "很遗憾，没有中奖", null)));
        assertEquals(View.GONE, lost.findViewById(R.id.smart_bus_gift_title).getVisibility());
        assertEquals(View.GONE, lost.findViewById(R.id.smart_bus_gift_grey_btn).getVisibility());
        assertEquals("很遗憾，没有中奖", text(lost, R.id.smart_bus_gift_desc));
        lost.findViewById(R.id.smart_bus_gift_red_btn).performClick();
        assertTrue(lost.isFinishing());

        // not logged in: the login opens, and its result goes back to the home
        SmartBusGiftActivity login = open(new Intent().putExtra("type", 0).putExtra("message", "登录后参加抽奖"));
        assertEquals("登录后参加抽奖", text(login, R.id.smart_bus_gift_desc));
        login.findViewById(R.id.smart_bus_gift_red_btn).performClick();
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(WicityValidationLoginActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
