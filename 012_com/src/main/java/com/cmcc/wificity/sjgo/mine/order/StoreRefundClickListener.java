/*
 * Click handler for a store refund button. Each click builds the store refund URL with the stored
 * store id as its query value, then starts a ReturnReportParser whose results go to a new
 * StoreServicePhoneCallback.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.view.View;

import com.cmcc.wificity.sjgo.mine.parser.ReturnReportParser;

final class StoreRefundClickListener  implements View.OnClickListener
{
    final MyOrderAdapter adapter;
    private final String storeId;

    StoreRefundClickListener(MyOrderAdapter myorderadapter, String refundStoreId)
    {
        adapter = myorderadapter;
        storeId = refundStoreId;
    }

    public final void onClick(View view)
    {
		// The id is appended as is, so a null id becomes the text null in the query.
		String url = "http://203.0.113.10:8082/ModernTaoPlugIn/store/refund?storeId="+storeId;
		ReturnReportParser returnReportParser = new ReturnReportParser(this.adapter.context,url);
		returnReportParser.setManagerListener(new StoreServicePhoneCallback(this));
		returnReportParser.startManager();
    }
}
