/*
 * Applies a vehicle-type pick from a list dialog to the fragment's stored code and label.
 */
package com.cmcc.wificity.violation.carservice;

import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDialog;

/**
 * 选项选择监听器
 */
final class OptionSelectListener implements CarTypeAdapter.ItemClickListener {
    final ViolationCarFragment owner;
    private final ViolationDialog dialog;

    OptionSelectListener(ViolationCarFragment paramViolationCarFragment, ViolationDialog paramViolationDialog) {
        this.owner = paramViolationCarFragment;
        this.dialog = paramViolationDialog;
    }

    public final void onItemClick(int paramInt) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // The same index reads carTypeCodes and carTypeNames, so the two arrays must stay in the
        // same order and length; an index outside them throws.
        owner.defaultCarType = owner.carTypeCodes[paramInt];
        owner.carTypeText.setText(owner.carTypeNames[paramInt]);
    }
}
