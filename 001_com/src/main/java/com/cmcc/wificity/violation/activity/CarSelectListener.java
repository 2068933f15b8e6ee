/*
 * Dialog item listener for choosing a vehicle brand. It records the chosen ViolationCategory from
 * the static carCatalog and writes the matching label into brandEdit. The brand watch is switched
 * off first, so this programmatic setText is not treated as a user edit.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.violation.bean.ViolationCategory;
import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.List;

/**
 * CarAddActivity选择监听器点击响应
 */
final class CarSelectListener implements CarTypeAdapter.ItemClickListener {
    final CarAddActivity activity;
    private final ViolationDialog dialog;
    private final List items;

    CarSelectListener(CarAddActivity activity, ViolationDialog dialog, List items) {
        this.activity = activity;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        // 程序设置文字时不触发品牌修改监听
        activity.brandWatchEnabled = false;

        // 选择item后首先进行dialog关闭
        if (dialog != null) {
            dialog.dismiss();
        }

        // Position indexes both carCatalog and items, so items must list its labels in carCatalog
        // order.
        activity.selectedCar = (ViolationCategory) CarAddActivity.carCatalog.get(position);

        // 控制ui的显示
        activity.brandEdit.setText((CharSequence) items.get(position));
    }
}
