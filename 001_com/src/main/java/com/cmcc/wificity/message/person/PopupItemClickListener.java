/*
 * Passes the string of a tapped popup row to the helper's selection listener, then closes the
 * popup.
 */
package com.cmcc.wificity.message.person;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final PopupMenuHelper helper;

    PopupItemClickListener(PopupMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        String item = (String) parent.getAdapter().getItem(position);
        // With no listener set, the tap is ignored and the popup stays open.
        if (this.helper.listener != null) {
            this.helper.listener.onItemSelected(item);
            if (this.helper.popupWindow != null && this.helper.popupWindow.isShowing()) {
                this.helper.popupWindow.dismiss();
            }
        }
    }
}
