/*
 * Dialog item listener for choosing a vehicle type. It dismisses the dialog first, then uses the
 * clicked position to read the carTypeCodes and carTypes arrays of CarAddActivity.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDialog;

/**
 * 选择对话框条目点击监听
 */
final class CarProvinceSelectListener implements CarTypeAdapter.ItemClickListener {
    final CarAddActivity activity;
    private final ViolationDialog dialog;

    CarProvinceSelectListener(CarAddActivity activity, ViolationDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // 选择item后首先进行dialog关闭
        if (dialog != null) {
            dialog.dismiss();
        }

        // 控制ui的显示
        activity.carTypeCode = activity.carTypeCodes[position];
        // The label shown comes from carTypes at the same position as the code set just above, so
        // both arrays must share order and length. For example, position 2 pairs carTypeCodes[2]
        // with carTypes[2].
        activity.carTypeView.setText(activity.carTypes[position]);
    }
}
