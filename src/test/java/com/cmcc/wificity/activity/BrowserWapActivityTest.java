package com.cmcc.wificity.activity;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.wificity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A3: a web resource opens in the host's web screen with its address and title; back leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class BrowserWapActivityTest {

    private static Intent page(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", url);
        intent.putExtra("TITLE", title);
        return intent;
    }

    @Test
    public void opensTheAddressUnderItsTitle() {
        BrowserWapActivity a = Robolectric.buildActivity(BrowserWapActivity.class,
                page("http://203.0.113.20:8080/news/index.html", "城市资讯")).setup().get();
        assertEquals("城市资讯", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        assertEquals("http://203.0.113.20:8080/news/index.html",
                shadowOf((WebView) a.findViewById(R.id.wap)).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void backWithoutHistoryLeaves() {
        BrowserWapActivity a = Robolectric.buildActivity(BrowserWapActivity.class,
                page("http://203.0.113.20:8080/a.html", "A")).setup().get();
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
