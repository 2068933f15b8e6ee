/*
 * Click handler that starts ViolationWindowActivity from CarListDetailsActivity with a plain
 * intent that has no extras. The new screen gets no car data from here.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

final class ViolationWindowOpenListener implements View.OnClickListener {
    final CarListDetailsActivity activity;

    ViolationWindowOpenListener(CarListDetailsActivity carListDetailsActivity) {
        this.activity = carListDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, ViolationWindowActivity.class);
        this.activity.startActivity(intent);
    }
}
