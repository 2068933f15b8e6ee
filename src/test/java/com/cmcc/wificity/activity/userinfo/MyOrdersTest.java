package com.cmcc.wificity.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** B10: the "me" tab's order rows open the user's orders (ioms order_list_req), finished ones or all; a done order's detail applies for a refund (order_apply_refund_req). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class MyOrdersTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static ListAdapter orders(ListView list) throws Exception {
        AccountTestSupport.until(() -> list.getAdapter() != null, 10000);
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void finishedTabListsTheDoneOrderAndAllListsBoth() throws Exception {
        // stubs/data/life/orders.json: user 10001 bought a lottery ticket (waiting for payment) and a cinema ticket (done)
        AccountTestSupport.loggedInAs("10001", "13800000001");
        MyBookActivity screen = AccountTestSupport.open(AccountTestSupport.meTab(), R.id.mine_done_order_ll, MyBookActivity.class);
        ListAdapter done = orders(screen.successBookList);
        assertEquals(1, done.getCount());
        MyBookBean order = (MyBookBean) done.getItem(0);
        assertEquals("201612150010", order.getOrder_id());
        assertEquals("影院:城南影城", order.getProd_desc());

        screen.findViewById(R.id.order_left).performClick();
        ListAdapter all = orders(screen.wholeBookList);
        assertEquals(2, all.getCount());
        assertEquals("201612170002", ((MyBookBean) all.getItem(0)).getOrder_id());

        // the done order's detail offers a refund; once applied for, the order shows the application
        screen.wholeBookList.performItemClick(null, 1, 1);
        MyBookDetailActivity detail = Robolectric.buildActivity(MyBookDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView status = (TextView) detail.findViewById(R.id.status);
        AccountTestSupport.until(() -> status.getText().length() > 0, 10000);
        assertEquals("交易成功", status.getText().toString());
        Button refund = (Button) detail.findViewById(R.id.pay_btn);
        assertEquals("申请退款", refund.getText().toString());
        refund.performClick();
        // the answer's dialog (the loading dialog is an AlertDialog too)
        AccountTestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 10000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.until(() -> "申请退款".equals(status.getText().toString()), 10000);
        assertEquals(View.GONE, refund.getVisibility());
    }
}
