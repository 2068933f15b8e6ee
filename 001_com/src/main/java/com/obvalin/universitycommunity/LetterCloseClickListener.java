/*
 * Closes the NewStuLetterActivity it was created with whenever the view it is attached to is
 * clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class LetterCloseClickListener implements View.OnClickListener {
    final NewStuLetterActivity activity;

    LetterCloseClickListener(NewStuLetterActivity newstuletteractivity) {
        this.activity = newstuletteractivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
