/*
 * Applies a choice from the car type picker dialog. It clears the activity's dialog-showing flag,
 * closes the dialog and writes the chosen item into the series field.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.List;

/**
 * car add item select listener
 * 
 */
final class CarAddSelectListener implements CarTypeAdapter.ItemClickListener {
    final CarAddActivity activity;
    private final ViolationDialog dialog;
    private final List items;
    
    CarAddSelectListener(CarAddActivity activity, ViolationDialog dialog,
            List items) {
        this.activity = activity;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {
        activity.dialogShowing = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Each item is cast to String, so the list must hold strings and position must lie inside
        // it.
        String item = (String)items.get(position);
        activity.seriesEdit.setText(item);
    }

}
