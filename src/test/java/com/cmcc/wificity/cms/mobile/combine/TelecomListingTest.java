package com.cmcc.wificity.cms.mobile.combine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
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

/** E5: the personal telecom businesses listed from the CMS (:17076 searchBusinessList), one opened in detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class TelecomListingTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void businessesListAndOneOpensWithItsCost() throws Exception {
        final MobileIndividualActivity list = Robolectric.buildActivity(MobileIndividualActivity.class).setup().get();
        final ListView rows = list.newsList;
        CarHost.await(() -> rows.getAdapter() != null && !list.progressDialog.isShowing(), 10000);
        // stubs/data/life/merchants.json: two businesses in the column
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        MobileCombineDetailActivity detail = Robolectric.buildActivity(MobileCombineDetailActivity.class, open).setup().get();
        assertEquals("彩铃", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("5元/月", ((TextView) detail.findViewById(R.id.cost_tv)).getText().toString());
    }
}
