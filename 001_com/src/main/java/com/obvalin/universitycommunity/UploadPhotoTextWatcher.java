/*
 * Keeps the description's remaining-character counter in step with its text; only the after-change
 * hook does any work.
 */
package com.obvalin.universitycommunity;

import android.text.Editable;
import android.text.TextWatcher;

final class UploadPhotoTextWatcher implements TextWatcher {
    final UploadPhotoActivity activity;

    UploadPhotoTextWatcher(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Shows how many of the 70 allowed characters are left.
    @Override
    public final void afterTextChanged(Editable s) {
        // For example, 25 typed characters show 45, and text longer than 70 characters shows a
        // negative number.
        this.activity.descCountView.setText(String.valueOf(70 - s.length()));
    }
}
