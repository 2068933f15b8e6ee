/*
 * Dialog button handler that takes no action, so choosing this button leaves the reply in place.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

	final VoteReplyDeleteClickListener owner;
	
	DeleteCancelListener(VoteReplyDeleteClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
}
