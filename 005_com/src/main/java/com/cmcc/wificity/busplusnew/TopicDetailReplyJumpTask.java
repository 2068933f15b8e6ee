/*
 * When run, scrolls the comment list to item pos, offset past its header views; for example one
 * header and pos 3 select adapter position 4.
 */
package com.cmcc.wificity.busplusnew;

	class TopicDetailReplyJumpTask implements Runnable {
		 final TopicDetailPostJumpListener parent;
		private final int pos;

		 TopicDetailReplyJumpTask(
				TopicDetailPostJumpListener listener, int paramInt) {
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
