package com.obvalin.mobile10086;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.webkit.WebView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;

import java.net.URLDecoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** G7: the carrier WAP portal opens its home page with the SIM's subscriber id as wx_code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CarrierPortalTest {

    @Test
    public void opensHomeWithEncryptedSubscriberId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        // entered as calnolor.account.OpenMainListener does: by class name
        Intent intent = new Intent().setClassName(app, "com.obvalin.mobile10086.MainActivity");
        MainActivity portal = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView web = (WebView) portal.findViewById(R.id.webView_main);
        String url = shadowOf(web).getLastLoadedUrl();
        String prefix = "http://wap.carrier-portal.example/app?service=page/android.wxcity&listener=initPage&wx_code=";
        assertTrue(url, url.startsWith(prefix));
        byte[] code = Base64.decode(URLDecoder.decode(url.substring(prefix.length()), "UTF-8"), Base64.DEFAULT);
        Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec("REPLACE_WITH_24_BYTE_KEY".getBytes())),
                new IvParameterSpec("01234567".getBytes()));
        assertEquals("460001234567890", new String(c.doFinal(code), "UTF-8"));

        web.loadUrl("http://wap.carrier-portal.example/other");
        portal.findViewById(R.id.btnHome_main).performClick();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        portal.findViewById(R.id.btnClose_main).performClick();
        assertTrue(portal.isFinishing());
    }
}
