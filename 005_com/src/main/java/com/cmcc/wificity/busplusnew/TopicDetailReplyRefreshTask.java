/*
 * Runs after a reply is added and selects comment pos, counted after the list's header views, so
 * that comment scrolls into view.
 */
package com.cmcc.wificity.busplusnew;

	class TopicDetailReplyRefreshTask implements Runnable {
		 final TopicDetailReplyListener parent;
		private final int pos;

		 TopicDetailReplyRefreshTask(
				TopicDetailReplyListener listener, int paramInt) {
			parent = listener;
			pos = paramInt;
		}

		@Override
		public void run() {
			this.parent.activity.commentlistview
 .setSelection(this.parent.activity.commentlistview
					.getHeaderViewsCount() + this.pos);
		}
	}
