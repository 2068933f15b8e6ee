/*
 * Opens BillActivity from the history adapter's context when a 2014 year label is tapped, passing
 * a fixed title string and isHistory set to true as extras.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.BillActivity;

final class BillGuideClickListener implements View.OnClickListener {
    final ViolationHistoryAdapter adapter;

    BillGuideClickListener(ViolationHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, BillActivity.class);
        intent.putExtra("title", "2014年违章账单");
        intent.putExtra("isHistory", true);
        adapter.context.startActivity(intent);
    }
}
