package com.cmcc.wificity.zhifu.kuaijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.CarHost;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E2: enrolling quick pay with a gesture drawn twice, sent to the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class GesturePasswordTest {

    private static final List<LockPatternView.PatternCell> Z = Arrays.asList(LockPatternView.PatternCell.of(0, 0),
            LockPatternView.PatternCell.of(0, 1), LockPatternView.PatternCell.of(1, 1), LockPatternView.PatternCell.of(2, 2));

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static CreateGesturePasswordActivity open() {
        PreferenceUtils.getInstance().SetSettingString("user_userId", "u1001");
        PreferenceUtils.getInstance().SetSettingString("phone", "13800000000");
        return Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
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
    public void shortOrDifferentPatternIsRefused() {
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
