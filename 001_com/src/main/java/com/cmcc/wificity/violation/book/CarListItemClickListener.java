package com.cmcc.wificity.violation.book;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.CarListDetailsActivity;

/**
 * The position is fixed per listener, so each row needs its own. The detail screen gets the whole
 * list plus that index.
 */
final class CarListItemClickListener implements View.OnClickListener {
    CarListItemClickListener(CarListFragment.CarListAdapter carListAdapter, int position) {
        host = carListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(host.getContext(), CarListDetailsActivity.class);
        intent.putExtra("list", host.carList);
        intent.putExtra("position", position);
        host.fragment.activity.startActivity(intent);
    }

    private final int position;
    final CarListFragment.CarListAdapter host;
}
