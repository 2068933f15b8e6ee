package com.cmcc.wificity.zyouxiandianshijiaofei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.cms.MesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E3: water, power and gas: a bill query opens its web page, the notices open as a CMS column. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class SearchShuidianfeiActivityTest {

    @Test
    public void billsOpenTheirPageAndNoticesTheCmsColumn() {
        SearchShuidianfeiActivity activity = Robolectric.buildActivity(SearchShuidianfeiActivity.class,
                new Intent().putExtra("businessname", "水电气")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView1);
        list.performItemClick(null, 1, 1);
        Intent bill = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserWapActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("电费查询", bill.getStringExtra("TITLE"));
        assertEquals("http://203.0.113.30:8090/flyingCityAdapter/dianfeiNoheadAction/initWap.action", bill.getStringExtra("StartWidgetUUID"));

        list.performItemClick(null, 3, 3);
        Intent notices = shadowOf(activity).getNextStartedActivity();
        assertEquals(MesActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("http://xx.xx.xx/389b068cfc8349d7b27abff3e5c7c066", notices.getStringExtra("visiturl"));
    }
}
