/*
 * Opens InternalLetterDetailActivity for one letter. It passes the current tab type as the int
 * extra "type" and the letter's id as "letterid".
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.obvalin.universitycommunity.model.InternalLetter;

final class InternalLetterOpenClickListener implements View.OnClickListener {
    final InternalLetterActivity.LetterAdapter holder;
    private final InternalLetter letter;

    InternalLetterOpenClickListener(InternalLetterActivity.LetterAdapter letterAdapter, InternalLetter _obj) {
        this.holder = letterAdapter;
        this.letter = _obj;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(holder.activity.context,
                InternalLetterDetailActivity.class);
        // tabType goes in as an int here, while the list and delete requests send it as a string.
        i.putExtra("type", holder.activity.tabType);
        i.putExtra("letterid", this.letter.lettersid);
        holder.activity.startActivity(i);
    }
}
