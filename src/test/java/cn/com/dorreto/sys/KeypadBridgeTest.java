package cn.com.dorreto.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.ZhangTingBrowserActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * H4: the page of the business-hall browser asks its "SysClientJs" bridge for the secure keypad;
 * confirming calls the page's callbacks: too short a password the error one, a valid one the true
 * one with the encrypted input, its digest and length.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = KeypadBridgeTest.ShadowSysClientJsImpl.class)
public class KeypadBridgeTest {

    /** The keypad's native library is not in the JVM: the bridge's class loads without it. */
    @Implements(SysClientJsImpl.class)
    public static class ShadowSysClientJsImpl {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Test
    public void theKeypadReportsAWrongAndARightPasswordToThePage() throws Exception {
        ZhangTingBrowserActivity page = Robolectric.buildActivity(ZhangTingBrowserActivity.class, new Intent()
                .putExtra("StartWidgetUUID", "http://hall.example/pay.html").putExtra("TITLE", "掌上营业厅")).setup().get();
        WebView web = (WebView) page.findViewById(R.id.wap);
        SysClientJsImpl bridge = (SysClientJsImpl) shadowOf(web).getJavascriptInterface("SysClientJs");
        bridge.showAddDialog("{randomNumber:'r17',min:'6',max:'8',errorMsg:'密码须为6到8位',nullMsg:'请输入密码',state:'',callback:'pay'}");
        shadowOf(Looper.getMainLooper()).idle();

        bridge.editTextpassword1.setText("ab12");
        bridge.jianpanview.findViewById(MResource.getIdByName(page, "id", "queding")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码须为6到8位", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:keyBoardStandardErrorCallback('pay')", shadowOf(web).getLastLoadedUrl());

        bridge.editTextpassword1.setText("abc12345");
        bridge.jianpanview.findViewById(MResource.getIdByName(page, "id", "queding")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder digest = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest("abc12345".getBytes(StandardCharsets.UTF_8))) {
            digest.append(String.format("%02x", b & 0xff));
        }
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:keyBoardStandardTrueCallback('pay','"));
        assertTrue(url, url.contains("\\u007c" + digest + "\\u007c8\\u007c1')"));
        assertEquals("", bridge.editTextpassword1.getText().toString());
    }

    @Test
    public void theBrowserOpenedWithoutAPageAddressOpensWithoutItsBottomBar() {
        ZhangTingBrowserActivity page = Robolectric.buildActivity(ZhangTingBrowserActivity.class, new Intent()).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.bottom_layout).getVisibility());
    }
}
