package com.cmcc.wificity.zyouxiandianshijiaofei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** E3: the area-code page of the life-service list, on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AreaCodeInquireActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void helpers() {
        PreferenceUtils.init(RuntimeEnvironment.getApplication());
    }

    private static String query(AreaCodeInquireActivity activity, int inputId, int buttonId, String text)
            throws InterruptedException {
        ((EditText) activity.findViewById(inputId)).setText(text);
        activity.findViewById(buttonId).performClick();
        TextView result = (TextView) activity.findViewById(R.id.result);
        for (int i = 0; i < 200 && !result.getText().toString().startsWith("查询结果"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.getText().toString();
    }

    /** The life-service list (the home's tile 便民查询) opens the page from its row. */
    private static AreaCodeInquireActivity open() {
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.listView1);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        android.content.Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AreaCodeInquireActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AreaCodeInquireActivity.class, next).setup().get();
    }

    @Test
    public void findsTheCodeOfANamedPlaceAndThePlaceOfACode() throws Exception {
        AreaCodeInquireActivity activity = open();
        assertEquals("查询结果：\n地名：重庆  区号：023", query(activity, R.id.areaName, R.id.btn1, "重庆"));
        AreaCodeInquireActivity second = open();
        assertTrue(query(second, R.id.areaId, R.id.btn2, "028").contains("地名：成都"));
    }

    @Test
    public void emptyInputIsRefusedWithoutARequest() {
        AreaCodeInquireActivity activity = open();
        activity.findViewById(R.id.btn1).performClick();
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast);
        assertEquals("不能为空", toast.getText().toString());
    }
}
