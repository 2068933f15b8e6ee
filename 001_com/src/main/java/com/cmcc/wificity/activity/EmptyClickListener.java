/*
 * Click listener whose onClick does nothing. The owner reference is stored but never read here.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final HomeMainNewActivity1 activity;

    EmptyClickListener(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void onClick(View v) {
    }
}
