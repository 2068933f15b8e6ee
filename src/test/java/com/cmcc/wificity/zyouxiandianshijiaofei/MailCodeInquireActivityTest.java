package com.cmcc.wificity.zyouxiandianshijiaofei;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** E3: the postcode page of the life-service list, both ways, on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class MailCodeInquireActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static String query(int inputId, int buttonId, String text) throws Exception {
        MailCodeInquireActivity activity = Robolectric.buildActivity(MailCodeInquireActivity.class).setup().get();
        ((EditText) activity.findViewById(inputId)).setText(text);
        activity.findViewById(buttonId).performClick();
        TextView result = (TextView) activity.findViewById(R.id.result);
        CarHost.await(() -> result.getText().toString().startsWith("查询结果"), 10000);
        return result.getText().toString();
    }

    @Test
    public void findsThePostcodeOfAPlaceAndThePlaceOfAPostcode() throws Exception {
        assertEquals("查询结果：\n地名：重庆市渝中区解放碑\n邮编码：400010", query(R.id.areaName, R.id.btn1, "解放碑"));
        assertEquals("查询结果：\n地名：重庆市沙坪坝区三峡广场\n邮编码：400030", query(R.id.areaId, R.id.btn2, "400030"));
    }
}
