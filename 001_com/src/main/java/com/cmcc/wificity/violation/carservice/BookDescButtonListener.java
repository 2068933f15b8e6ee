/*
 * Click listener that builds an Intent for BookDescActivity from the owning ViolationConfig's
 * context and passes it to that config's a method; it keeps no other state.
 */
package com.cmcc.wificity.violation.carservice;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.BookDescActivity;

final class BookDescButtonListener implements View.OnClickListener {
    final ViolationConfig owner;

    BookDescButtonListener(final ViolationConfig violationConfig) {
        owner = violationConfig;
    }

    public final void onClick(final View view) {
        Intent intent = new Intent(owner.context, BookDescActivity.class);

        owner.a(intent);
    }
}
