package com.cmcc.wificity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** B15: the share panel hands the text to a platform or to the system chooser and reports the outcome. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class IntegrateShareTest {

    private static IntegrateShareActivity open(Intent intent) {
        return Robolectric.buildActivity(IntegrateShareActivity.class, intent).setup().get();
    }

    private static Intent share() {
        return new Intent(RuntimeEnvironment.getApplication(), IntegrateShareActivity.class)
                .putExtra("share_title", "解放碑停车场").putExtra("share_content", "解放碑停车场：剩余车位12/总共80");
    }

    @Test
    public void moreHandsTitleAndTextToTheChooser() {
        IntegrateShareActivity screen = open(share());
        screen.findViewById(R.id.btn_more).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("解放碑停车场", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("解放碑停车场：剩余车位12/总共80", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedShareIsReportedAndThePanelStays() {
        IntegrateShareActivity screen = open(share());
        screen.findViewById(R.id.btn_sina).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals(IntegrateShareActivity.ACTION_SHARE_CALL_BACK, result.getAction());
        assertEquals(IntegrateShareActivity.SHARE_FAILED, result.getIntExtra(IntegrateShareActivity.FLAG_SHARE_CALL_BACK, 0));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void nothingToShareClosesThePanel() {
        IntegrateShareActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), IntegrateShareActivity.class));
        assertEquals("分享参数不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
