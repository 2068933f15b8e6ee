/*
 * Watches the plate code field. beforeTextChanged saves the old text in activity.plateCode, and
 * afterTextChanged compares the new text against it, so onPlateCodeChanged(true) fires only on a
 * real change while plateCodeWatchEnabled is set.
 */
package com.cmcc.wificity.violation.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框文字修改监听
 */
final class CarAddSecondTextWatcher implements TextWatcher {
    final CarAddActivity activity;

    CarAddSecondTextWatcher(CarAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, old text "A" and new text "AB" differ, so the change is reported; setting
        // the same text again is ignored.
        if (!s.toString().equals(activity.plateCode) && activity.plateCodeWatchEnabled) {
            activity.onPlateCodeChanged(true);
        }

        // The flag is set back here after every edit, so clearing it beforehand suppresses only
        // the next edit's callback.
        activity.plateCodeWatchEnabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        activity.plateCode = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
