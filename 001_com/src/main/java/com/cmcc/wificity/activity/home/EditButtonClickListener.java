/*
 * Toggles card editing in the fragment. Each click flips the edit button's label, switches every
 * view in editViews to mode 1 or mode 2, and saves the order when leaving edit mode.
 */
package com.cmcc.wificity.activity.home;

import android.view.View;

final class EditButtonClickListener implements android.view.View.OnClickListener {

    final AppsFragment fragment;

    EditButtonClickListener(AppsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Clicks that arrive before editViews is set are ignored.
        if (this.fragment.editViews == null) {
            return;
        }
        // The button label itself holds the state. Any text other than the edit label means
        // editing is on.
        if (!this.fragment.editButton.getText().toString().equals("编辑卡片")) {
            this.fragment.editButton.setText("编辑卡片");
            for (int ix = 0; ix < this.fragment.editViews.length; ix++) {
                this.fragment.editViews[ix].setMode(1);
            }
            this.fragment.saveOrder();
        } else {
            this.fragment.editButton.setText("退出编辑");
            for (int ix = 0; ix < this.fragment.editViews.length; ix++) {
                this.fragment.editViews[ix].setMode(2);
            }
        }
    }
}
