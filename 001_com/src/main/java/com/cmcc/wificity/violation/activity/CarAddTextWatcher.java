/*
 * Watches the brand field. beforeTextChanged saves the old text in activity.plateType, and
 * afterTextChanged calls onBrandChanged(true) only when the text differs and brandWatchEnabled is
 * set.
 */
package com.cmcc.wificity.violation.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 品牌输入框文字修改监听
 */
final class CarAddTextWatcher implements TextWatcher {
    final CarAddActivity activity;

    CarAddTextWatcher(CarAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(activity.plateType) && activity.brandWatchEnabled) {
            // 品牌已经改变
            activity.onBrandChanged(true);
        }

        // The flag is re-enabled after every edit, so CarSelectListener's programmatic setText,
        // which clears the flag first, skips onBrandChanged exactly once.
        activity.brandWatchEnabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        activity.plateType = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
