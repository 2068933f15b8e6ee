/*
 * Keeps the remaining-character counter of PublishCommentActivity in step with the comment box by
 * recomputing it after every edit. The before-change and on-change hooks do nothing.
 */
package com.obvalin.universitycommunity;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentCountWatcher implements TextWatcher {
    final PublishCommentActivity activity;

    CommentCountWatcher(PublishCommentActivity activity) {
        super();
        this.activity = activity;
    }

    // Shows how many characters are still left
    @Override
    public final void afterTextChanged(Editable editable) {
        // The count is maxCharCount minus the current length. For example, with maxCharCount at
        // 140 and 25 characters typed, the counter reads 115.
        this.activity.charactersCountText.setText(String
                .valueOf(this.activity.maxCharCount - editable.length()));
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start,
            int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before,
            int count) {
    }
}
