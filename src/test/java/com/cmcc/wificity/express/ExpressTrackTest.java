package com.cmcc.wificity.express;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.violation.CarHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** D12: track a parcel: choose the company, enter the number, read the track the server keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ExpressTrackTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void tracksParcelOfChosenCompany() throws Exception {
        Activity main = CarHost.open(CarHost.resource("AP500000000000010020", "com.cmcc.wificity.express.ExpressMainActivity"));
        Screens.layOut(main);
        Screens.assertSeen(main.findViewById(R.id.choose_layout));
        main.findViewById(R.id.choose_layout).performClick();
        Activity picker = CarHost.next(main);
        final ListView names = (ListView) picker.findViewById(R.id.nameList);
        CarHost.await(() -> names.getAdapter() != null && names.getAdapter().getCount() > 1, 10000);
        Screens.layOut(picker);
        Screens.assertSeen(names);
        // the hot companies' grid shows every one of them, whole, in columns, in the window
        GridView hot = (GridView) picker.findViewById(R.id.hotcity_gw);
        Screens.assertSeen(hot);
        List<String> hotSeen = new ArrayList<>();
        int[] at = new int[2];
        for (int i = 0; i < hot.getChildCount(); i++) {
            View cell = hot.getChildAt(i);
            cell.getLocationInWindow(at);
            if (cell.getHeight() > 0 && cell.getBottom() <= hot.getHeight() && at[1] + cell.getHeight() <= 1280) {
                hotSeen.addAll(CarHost.texts(cell));
            }
        }
        assertEquals(Arrays.asList("EMS", "申通快递", "顺丰快递", "圆通快递", "韵达快递", "中通快递", "汇通快递", "天天快递"), hotSeen);
        assertEquals(hot.getChildAt(0).getTop(), hot.getChildAt(1).getTop());
        // the list draws with its letter bar; a touch on Z moves the list to 中通快递
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        picker.getWindow().getDecorView().draw(canvas);
        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            drawn.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("#", "A", "S", "Z")));
        View bar = picker.findViewById(R.id.sider_bar);
        Screens.assertSeen(bar);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 53 / 54f, 0));
        Screens.layOut(picker);
        assertEquals("中通快递", ((ExpressBean) names.getSelectedItem()).name);
        int row = -1;
        for (int i = names.getHeaderViewsCount(); i < names.getAdapter().getCount(); i++) {
            if ("shunfeng".equals(((ExpressBean) names.getAdapter().getItem(i)).id)) {
                row = i;
            }
        }
        names.performItemClick(null, row, row);
        assertEquals(4113, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("顺丰速运", picked.getStringExtra("express_name"));
        shadowOf(main).receiveResult(new Intent().setClassName("com.cmcc.wificity", "com.cmcc.wificity.express.ExpressListActivity"), 4113, picked);
        assertEquals("顺丰速运", ((TextView) main.findViewById(R.id.expname)).getText().toString());

        ((EditText) main.findViewById(R.id.expressid)).setText(" SF1234 567890 ");
        main.findViewById(R.id.btnSubmit).performClick();
        Activity detail = CarHost.next(main);
        assertEquals("com.cmcc.wificity.express.ExpressDetailActivity", detail.getClass().getName());
        final ListView track = (ListView) detail.findViewById(R.id.resultList);
        CarHost.await(() -> track.getAdapter() != null, 10000);
        assertEquals(3, track.getAdapter().getCount());
        assertEquals("重庆渝北营业点 派送中", ((ExpressEntry) track.getAdapter().getItem(2)).id);
        track.measure(0, 0);
        track.layout(0, 0, 480, 2000);
        assertTrue(CarHost.texts(track).toString(), CarHost.texts(track).contains("2026-12-16\n10:05:00"));
    }

    @Test
    public void emptyNumberIsRefused() throws Exception {
        Intent intent = new Intent().setClassName("com.cmcc.wificity", "com.cmcc.wificity.express.ExpressMainActivity");
        intent.putExtra("EXPRESS_VALUE", "shunfeng");
        intent.putExtra("EXPRESS_NAME", "顺丰速运");
        Activity main = CarHost.build(intent);
        ((EditText) main.findViewById(R.id.expressid)).setText("   ");
        main.findViewById(R.id.btnSubmit).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("单号不能为空", toast());
    }

    @Test
    public void unknownNumberShowsTheServersError() throws Exception {
        Intent intent = new Intent().setClassName("com.cmcc.wificity", "com.cmcc.wificity.express.ExpressDetailActivity");
        intent.putExtra("EXPRESS_URL",
                "http://api.ickd.cn/?id=YOUR_APP_ID&secret=YOUR_SECRET&com=yuantong&type=json&encode=utf8&nu=YT000");
        Activity detail = CarHost.build(intent);
        CarHost.await(() -> ShadowToast.getLatestToast() != null, 10000);
        assertEquals("单号不存在", toast());
        assertNull(((ListView) detail.findViewById(R.id.resultList)).getAdapter());
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString();
    }
}
