/*
 * Runs the activity's comment list fetch on a new thread, off the UI thread.
 */
package com.obvalin.wifipre;

final class CommentListLoadThread extends Thread {

	final AllCommentActivity activity ;
	
	CommentListLoadThread(AllCommentActivity allCommentActivity) {
		this.activity = allCommentActivity ;
	}
	
	@Override
	public final void run() {
		activity.getListData();
	}
}
