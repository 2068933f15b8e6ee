/*
 * Shows how many characters are left under maxSignLength and trims input past that limit.
 * onTextChanged records the new text, then afterTextChanged uses it to decide whether to delete
 * the character before the cursor.
 */
package com.cmcc.wificity.activity.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

final class TextLimitWatcher implements TextWatcher {
    /**
     * The text passed to onTextChanged, which Android calls before afterTextChanged for the same
     * edit.
     */
    private CharSequence lastText;
    final UserInfoModifyEditNew activity;
    private int selectionEnd;
    private int selectionStart;

    TextLimitWatcher(UserInfoModifyEditNew activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The count can go negative before trimming; for example, with a maximum of 30 and 31
        // characters it shows -1.
        int last = this.activity.maxSignLength - editable.length();
        this.activity.leftWordCountText.setText("" + last);
        this.selectionStart = this.activity.editText.getSelectionStart();
        this.selectionEnd = this.activity.editText.getSelectionEnd();
        try {
            if (this.lastText.length() > this.activity.maxSignLength) {
                // Deletes from one before the selection start up to its end. For example, a cursor
                // at 31 removes index 30, the character just typed; a start of 0 throws and is
                // caught below.
                editable.delete(this.selectionStart - 1, this.selectionEnd);
                int tempSelection = this.selectionStart;
                // Setting the text again runs this watcher again, so the cursor position saved
                // beforehand is restored afterwards.
                this.activity.editText.setText(editable);
                this.activity.editText.setSelection(tempSelection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.lastText = s;
    }
}
