package com.cmcc.wificity.violation.book;

import android.view.View;

/** A car row's reminder flag: asks the main screen to open the SMS reminder page on its car tab (0). */
final class FlagClickListener implements View.OnClickListener {

    FlagClickListener(ViolationCarFragment.CarInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.fragment.callback != null)
            adapter.fragment.callback.onBooKFlag(0);
    }

    final ViolationCarFragment.CarInfoAdapter adapter;
}
