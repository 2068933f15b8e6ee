/*
 * Click handler for one row of ViolationCarFragment's CarInfoAdapter: it starts
 * CarListDetailsActivity with the adapter's whole items list and this row's position as extras.
 */
package com.cmcc.wificity.violation.book;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.CarListDetailsActivity;

final class CarListItemClickListener implements View.OnClickListener {
    CarListItemClickListener(ViolationCarFragment.CarInfoAdapter carListAdapter, int position) {
        host = carListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(host.getContext(), CarListDetailsActivity.class);
        intent.putExtra("list", host.items);
        intent.putExtra("position", position);
        // The activity is reached through the adapter's fragment field, while the Intent was built
        // with the adapter's own context.
        host.fragment.activity.startActivity(intent);
    }

    private final int position;
    final ViolationCarFragment.CarInfoAdapter host;
}
