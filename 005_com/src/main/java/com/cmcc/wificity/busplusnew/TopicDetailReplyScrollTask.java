/*
 * Scrolls to the last comment after a new one is appended; for example one header and 10 comments
 * select position 10.
 */
package com.cmcc.wificity.busplusnew;

	class TopicDetailReplyScrollTask implements Runnable {
		 final TopicDetailReplyListener parent;

		 TopicDetailReplyScrollTask(
				TopicDetailReplyListener listener) {
			parent = listener;
		}

		@Override
		public void run() {
			this.parent.activity.commentlistview
			.setSelection(this.parent.activity.commentlistview.getHeaderViewsCount()
					+ this.parent.activity.commentlist.size() - 1);
		}
	}
