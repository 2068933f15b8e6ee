/*
 * Closes the order detail popup on any touch of its list, reaching the popup through the click
 * listener's activity field. Returning false still passes the event on to the list.
 */
package com.calnolor.account;

import android.view.MotionEvent;
import android.view.View;

final class OrderListTouchDismissListener implements View.OnTouchListener {

    final OrderDetailItemClickListener activity;
    
    OrderListTouchDismissListener(OrderDetailItemClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.activity.activity.popupWindow != null
                && this.activity.activity.popupWindow.isShowing()) {
            this.activity.activity.popupWindow.dismiss();
        }
        return false;
    }

}
