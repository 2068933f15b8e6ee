/*
 * Long-press handler for the history list. It takes the pressed record's ID and opens a
 * confirmation dialog whose message depends on whether the history tab (0) or the favourites tab
 * is active. Confirming hands the ID to DeleteConfirmListener, and the negative button only closes
 * the dialog.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;

final class HistoryLongClickListener implements AdapterView.OnItemLongClickListener {
    final SmartBusHistoryFragment activity;

    HistoryLongClickListener(SmartBusHistoryFragment activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        SmartBusDBean sbdb = this.activity.records.get(position);
        String delete_id = sbdb.get_id();
        String message;
        if (this.activity.tabIndex == 0) {
            message = this.activity.getResources().getString(R.string.smartbus_del_query_history_tip);
        } else {
            message = this.activity.getResources().getString(R.string.smartbus_del_collect_history_tip);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getActivity());
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so one
        // of the two buttons must be pressed.
        builder.setTitle(R.string.smartbus_prompt_tip).setCancelable(false).setMessage(message).setPositiveButton(R.string.smartbus_ok_btn, new DeleteConfirmListener(this.activity, delete_id));
        builder.setNegativeButton(R.string.smartbus_no_btn, new DismissClickListener(this.activity));
        builder.show();
        // Returning true consumes the long press, so the item click listener does not also run for
        // the same gesture.
        return true;
    }
}
