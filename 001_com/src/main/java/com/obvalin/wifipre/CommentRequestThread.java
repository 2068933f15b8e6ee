/*
 * Sends the activity's comment request on a separate thread instead of the UI thread.
 */
package com.obvalin.wifipre;

final class CommentRequestThread extends Thread {
	final AllCommentActivity activity;
	CommentRequestThread(AllCommentActivity acticity) {
		this.activity = acticity ;
	}

	@Override
	public final void run() {
		activity.commentRequest.sendRequest();
	}
}
