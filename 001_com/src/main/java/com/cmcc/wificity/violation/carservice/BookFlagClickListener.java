/*
 * Passes a book-flag click from the basic info list to the fragment's listener. Mode 1 sends
 * onBooKFlag(0) and mode 2 sends onBooKFlag(1). Any other mode, or a missing listener, does
 * nothing.
 */
package com.cmcc.wificity.violation.carservice;

import android.view.View;

/**
 * book flag click listener
 * 
 */
final class BookFlagClickListener implements View.OnClickListener {
    final ViolationCarFragment.BasicInfoAdapter owner;

    BookFlagClickListener(ViolationCarFragment.BasicInfoAdapter basicInfoAdapter) {
        this.owner = basicInfoAdapter;
    }

    @Override
    public final void onClick(View v) {
        if (owner.fragment.fragmentListener != null) {
            if (owner.fragment.mode == 1) {
                owner.fragment.fragmentListener.onBooKFlag(0);
            } else if (owner.fragment.mode == 2) {
                owner.fragment.fragmentListener.onBooKFlag(1);
            }
        }
    }
}
