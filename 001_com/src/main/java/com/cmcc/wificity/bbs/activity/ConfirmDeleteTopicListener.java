/*
 * Confirm-button handler for the topic deletion dialog that DeleteTopicClickListener builds.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class ConfirmDeleteTopicListener implements android.content.DialogInterface.OnClickListener {
    final DeleteTopicClickListener owner;

    ConfirmDeleteTopicListener(DeleteTopicClickListener owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reaches the detail activity through the owning listener and deletes the topic of the
        // post it has loaded.
        BBSVoteDetailActivity.deleteTopic(owner.activity, owner.activity.post.getTopicId());
    }
  
}
