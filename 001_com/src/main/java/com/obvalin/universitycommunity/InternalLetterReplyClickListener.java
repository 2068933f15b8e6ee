/*
 * Starts SendInternalLetterActivity for a reply to the shown letter. It sends type "1" and puts
 * the letter's creatorid in the consigneeid extra.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.obvalin.universitycommunity.model.InternalLetter;

final class InternalLetterReplyClickListener implements View.OnClickListener {
    final InternalLetterDetailActivity activity;
    private final InternalLetter letter;

    InternalLetterReplyClickListener(InternalLetterDetailActivity activity,
            InternalLetter letter) {
        this.activity = activity;
        this.letter = letter;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity.context, SendInternalLetterActivity.class);
        // type is a String extra here, unlike the int "type" used when opening a letter.
        i.putExtra("type", "1");
        i.putExtra("consigneeid", this.letter.creatorid);
        activity.startActivity(i);
    }
}
