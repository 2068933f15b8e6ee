package com.obvalin.universitycommunity;

import android.view.View;

/**
 * Closes the letter activity on click.
 */
final class FinishOnClickListener2 implements View.OnClickListener {
    final NewStuLetterActivity activity;

    FinishOnClickListener2(NewStuLetterActivity newstuletteractivity) {
        this.activity = newstuletteractivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
