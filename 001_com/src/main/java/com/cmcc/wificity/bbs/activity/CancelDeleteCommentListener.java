/*
 * Negative-button handler for a comment deletion dialog; its click does nothing, so the dialog
 * just closes and no delete request is made.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class CancelDeleteCommentListener implements android.content.DialogInterface.OnClickListener {
    final VoteCommentDeleteClickListener owner;

    CancelDeleteCommentListener(VoteCommentDeleteClickListener owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
      
    }
  
}
