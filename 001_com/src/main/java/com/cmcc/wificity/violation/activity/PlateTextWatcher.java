/*
 * Marks the plate code input while the vehicle information is incomplete. After each change it
 * checks the length of codeEdit and switches the codeLayout background and the codeTips hint
 * between a full state and a tips state.
 */
package com.cmcc.wificity.violation.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wificity.R;

/**
 * 输入框文字修改监听，控制提示的显示
 */
final class PlateTextWatcher implements TextWatcher {
    final CarAddActivity activity;

    PlateTextWatcher(CarAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @SuppressLint("NewApi")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!activity.infoComplete) {
            // The check reads codeEdit rather than s. Exactly 6 characters counts as full, so both
            // 5 and 7 show the orange tips background.
            if (activity.codeEdit.length() == 6) {
                // 输入满6位
                activity.setViewBackground(activity.codeLayout,
                        R.drawable.violation_btnbg_whitebg240x80);
                activity.codeTips.setVisibility(View.GONE);
            } else {
                activity.setViewBackground(activity.codeLayout,
                        R.drawable.violation_btn_orage_tips);
                activity.codeTips.setVisibility(View.VISIBLE);
            }
        }
    }
}
