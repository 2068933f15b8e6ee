package com.obvalin.wifitraffic.transfer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.violation.CarHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G3: the transit screen asks for both ends, then runs the route search on the map SDK (stand-in: no result). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class TransitSearchTest {

    @Test
    public void routeSearchNeedsBothEndsAndReportsNoRoute() throws Exception {
        // opened by its own activity, as the manifest declares it
        Activity main = CarHost.build(new Intent().setClassName("com.cmcc.wificity", "com.obvalin.wifitraffic.transfer.MainActivity"));
        CarHost.await(() -> main.findViewById(R.id.etOrigin_transfer) != null, 10000);
        EditText origin = (EditText) main.findViewById(R.id.etOrigin_transfer);
        EditText terminus = (EditText) main.findViewById(R.id.etTerminus_transfer);

        main.findViewById(R.id.btnSearch_Transfer).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.traffictransfer_input_origin_please), ShadowToast.getTextOfLatestToast());

        origin.setText("解放碑");
        terminus.setText("  ");
        main.findViewById(R.id.btnSearch_Transfer).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.traffictransfer_input_terminus_please), ShadowToast.getTextOfLatestToast());

        terminus.setText("火车北站");
        main.findViewById(R.id.btnSearch_Transfer).performClick();
        String noRoute = RuntimeEnvironment.getApplication().getString(R.string.traffictransfer_bmap_back_error_100);
        CarHost.await(() -> noRoute.equals(ShadowToast.getTextOfLatestToast())
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()), 10000);
    }
}
