package com.cmcc.wificity.violation.book;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.UnBookActivity;

/** The title's right button on the SMS reminder page opens the unsubscribe screen. */
final class TitleRightClickListener implements View.OnClickListener {

    TitleRightClickListener(MessageFragment messagefragment) {
        owner = messagefragment;
    }

    @Override
    public final void onClick(View view) {
        owner.a(new Intent(owner.context, UnBookActivity.class));
    }

    final MessageFragment owner;
}
