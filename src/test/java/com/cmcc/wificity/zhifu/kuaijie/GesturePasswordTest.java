package com.cmcc.wificity.zhifu.kuaijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.StartHost;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.zhifu.ZhiFuWanChengActivity;
import com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowWifiInfo;

import stubserver.StubServer;

/** E2: applying for quick pay (its SMS, on the start's device) and enrolling a gesture drawn twice, sent to the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = StartHost.ShadowSimSms.class)
public class GesturePasswordTest {

    private static final List<LockPatternView.PatternCell> Z = Arrays.asList(LockPatternView.PatternCell.of(0, 0),
            LockPatternView.PatternCell.of(0, 1), LockPatternView.PatternCell.of(1, 1), LockPatternView.PatternCell.of(2, 2));

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The enrolment screen of a user signed in through the login screen. */
    private static CreateGesturePasswordActivity open() throws Exception {
        signIn();
        return Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
    }

    private static void signIn() throws Exception {
        com.cmcc.wificity.activity.WicityValidationLoginActivity login =
                com.cmcc.wificity.activity.userinfo.AccountTestSupport.login("13800000001", "123456");
        CarHost.await(login::isFinishing, 15000);
        assertEquals("10001", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
    }

    /** The phone is on a Wi-Fi network, whose address the pay screens send. */
    private static void onWifi() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("0a:1b:2c:3d:4e:60");
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void applicationSendsItsSmsAndOpensTheGestureLock() throws Exception {
        signIn();
        onWifi();
        BindKuaiJieActivity apply = Robolectric.buildActivity(BindKuaiJieActivity.class).setup().get();
        ((CheckBox) apply.findViewById(R.id.xieyi_check)).setChecked(true);
        apply.findViewById(R.id.btn_shenqin).performClick();
        CarHost.await(apply::isFinishing, 10000);
        ShadowSmsManager.TextSmsParams sms = ((ShadowSmsManager) Shadow.extract(SmsManager.getDefault())).getLastSentTextMessageParams();
        assertEquals("10658777", sms.getDestinationAddress());
        assertEquals("KJZF#0a:1b:2c:3d:4e:60#10001", sms.getText());
        // the confirmation page polls until the service took the SMS of this phone, then opens the gesture lock
        BindQueRenActivity confirm = Robolectric.buildActivity(BindQueRenActivity.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        CarHost.await(confirm.gestureLayout::isClickable, 10000);
        confirm.gestureLayout.performClick();
        assertEquals(CreateGesturePasswordActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patternDrawnTwiceIsSetAsThePayPassword() throws Exception {
        CreateGesturePasswordActivity activity = open();
        activity.patternListener.onPatternDetected(Z);
        activity.rightButton.performClick();
        assertEquals(CreateGesturePasswordActivity.Stage.NeedToConfirm, activity.stage);
        activity.patternListener.onPatternDetected(Z);
        assertEquals(CreateGesturePasswordActivity.Stage.ChoiceConfirmed, activity.stage);
        activity.rightButton.performClick();
        CarHost.await(activity::isFinishing, 10000);
        assertEquals("密码设置成功", ((TextView) activity.toast.getView().findViewById(R.id.my_toast)).getText().toString());
    }

    @Test
    public void enrolledGesturePaysAnOrderAndAWrongOneCountsDown() throws Exception {
        CreateGesturePasswordActivity create = open();
        create.patternListener.onPatternDetected(Z);
        create.rightButton.performClick();
        create.patternListener.onPatternDetected(Z);
        create.rightButton.performClick();
        CarHost.await(create::isFinishing, 10000);
        while (shadowOf(create).getNextStartedActivity() != null) {
            // screens the enrolment opened
        }

        onWifi();
        ZhiFuXuanZeActivity choose = Robolectric.buildActivity(ZhiFuXuanZeActivity.class,
                LoginSession.createPayIntent("201612170006")).setup().get();
        // the pay screen's flag for quick pay with points, set once the order's pay types arrive
        java.lang.reflect.Field kjJifen = ZhiFuXuanZeActivity.class.getDeclaredField("kjJifenEnabled");
        kjJifen.setAccessible(true);
        CarHost.await(() -> { try { return kjJifen.getBoolean(choose); } catch (IllegalAccessException e) { throw new AssertionError(e); } }, 10000);
        choose.findViewById(R.id.zf_kj_jifen).performClick();
        CarHost.await(() -> shadowOf(choose).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(UnlockGesturePasswordActivity.class.getName(), next.getComponent().getClassName());

        UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, next).setup().get();
        // the listener the screen gives its lock view
        LockPatternView.PatternListener drawn = new UnlockPatternListener(unlock);
        drawn.onPatternDetected(Z.subList(0, 3));
        CarHost.await(() -> unlock.hintText.getText().toString().startsWith("密码错误"), 10000);
        assertEquals("密码错误，还可以再输入4次", unlock.hintText.getText().toString());
        drawn.onPatternDetected(Z);
        CarHost.await(() -> shadowOf(unlock).peekNextStartedActivity() != null, 10000);
        Intent done = shadowOf(unlock).getNextStartedActivity();
        assertEquals(ZhiFuWanChengActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("kj_jifen", done.getStringExtra("ZHIFUFANGSHI"));
    }

    @Test
    public void shortOrDifferentPatternIsRefused() throws Exception {
        CreateGesturePasswordActivity activity = open();
        activity.patternListener.onPatternDetected(Z.subList(0, 3));
        assertEquals(CreateGesturePasswordActivity.Stage.ChoiceTooShort, activity.stage);
        assertFalse(activity.rightButton.isEnabled());
        activity.patternListener.onPatternDetected(Z);
        activity.rightButton.performClick();
        activity.patternListener.onPatternDetected(Z.subList(1, 4));
        assertEquals(CreateGesturePasswordActivity.Stage.ConfirmWrong, activity.stage);
        assertFalse(activity.rightButton.isEnabled());
        assertTrue(activity.leftButton.isEnabled());
    }
}
