/*
 * Reloads the comment list on a background thread through the same activity method as the first
 * load.
 */
package com.obvalin.wifipre;

final class CommentListReloadThread extends Thread {

	final AllCommentActivity activity ;
	CommentListReloadThread(AllCommentActivity allCommentActivity) {
		this.activity = allCommentActivity ;
	}
	
	@Override
	public final void run() {
		activity.getListData();
	}
	
	
}
