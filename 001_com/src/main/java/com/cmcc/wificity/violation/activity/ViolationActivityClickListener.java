/*
 * Click listener that asks its ViolationBookFragment owner to open the unbook page.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class ViolationActivityClickListener implements View.OnClickListener {
    final ViolationBookFragment owner;

    ViolationActivityClickListener(ViolationBookFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openUnbookPage();
    }
}
