/*
 * Applies the car type picked from the list in a dialog: it closes the dialog and stores the code
 * and label found at the picked position.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDialog;

final class CarItemSelectListener implements CarTypeAdapter.ItemClickListener {
    final CarAddActivity activity;
    private final ViolationDialog dialog;

    CarItemSelectListener(CarAddActivity carAddActivity, ViolationDialog dialog) {
        this.activity = carAddActivity;
        this.dialog = dialog;

    }

    @Override
    public void onItemClick(int position) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // carTypeCodes and carTypes are read at the same index, so they must match in length and
        // order; position 2, for example, takes the third code and the third label.
        activity.carType = activity.carTypeCodes[position];
        activity.carTypeView.setText(activity.carTypes[position]);
    }
}
