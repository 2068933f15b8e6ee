/*
 * Cancel-button handler for the topic deletion dialog built by DeleteTopicClickListener; it does
 * nothing, so the dialog closes and the topic stays.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class CancelDeleteTopicListener implements android.content.DialogInterface.OnClickListener {
    final DeleteTopicClickListener owner;

    CancelDeleteTopicListener(DeleteTopicClickListener owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
       
      
    }
  
}
