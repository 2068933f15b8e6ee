/*
 * Forwards any click on the attached view to MineFragment.reloadOrders.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

     RetryClickListener(MineFragment f) {
        this.f = f;
    }

    final MineFragment f;

    @Override
	public void onClick(View v) {
        f.reloadOrders();
    }
}
