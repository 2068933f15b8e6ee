/*
 * Click handler that opens the user center of a comment's author. It uses the adapter's context
 * and the userId of the comment captured when the listener was built.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.model.CommentInfoObject;

final class CommentAuthorClickListener implements View.OnClickListener {
    final CommentActivity.CommentAdapter holder;
    private final CommentInfoObject comment;

    CommentAuthorClickListener(CommentActivity.CommentAdapter holder, CommentInfoObject comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        ImageHelper.openUserCenter(holder.context, comment.userId);
    }
}
