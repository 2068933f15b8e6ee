/*
 * Deletes one letter from the list. It prints the letter's id, and if the id is non-empty it
 * stores it in queryText, hides the clicked view, shows a progress message and sends a delete with
 * mode 1 for the current tab and user.
 */
package com.obvalin.universitycommunity;

import android.text.TextUtils;
import android.view.View;

import com.obvalin.universitycommunity.model.InternalLetter;

final class InternalLetterDeleteClickListener implements View.OnClickListener {
    final InternalLetterActivity.LetterAdapter holder;
    private final InternalLetter letter;

    InternalLetterDeleteClickListener(InternalLetterActivity.LetterAdapter letterAdapter,
            InternalLetter _letter) {
        this.holder = letterAdapter;
        this.letter = _letter;
    }

    @Override
    public final void onClick(View view) {
        System.out.println("delete letter id: " + this.letter.lettersid);
        // A null or empty id does nothing beyond the print.
        if (!TextUtils.isEmpty(this.letter.lettersid)) {
            // queryText carries the id to the response handler, which removes that letter from the
            // adapter on success.
            holder.activity.queryText = this.letter.lettersid;
            view.setVisibility(View.GONE);
            holder.activity.showProgress(null,
                    "\u5220\u9664\u4e2d...");
            holder.activity.sendRequest.deleteLetters(holder.activity.context,
                    holder.activity.queryText,
                    Integer.toString(holder.activity.tabType), Integer.toString(1),
                    holder.activity.userId);
        }
    }
}
