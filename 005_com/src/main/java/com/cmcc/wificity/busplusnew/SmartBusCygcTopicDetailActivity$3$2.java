package com.cmcc.wificity.busplusnew;

	class SmartBusCygcTopicDetailActivity$3$2 implements Runnable {
		 final SmartBusCygcTopicDetailActivity$3 parent;
		private final int pos;

		 SmartBusCygcTopicDetailActivity$3$2(
				SmartBusCygcTopicDetailActivity$3 o, int paramInt) {
			parent = o;
			pos = paramInt;
		}

		@Override
		public void run() {
			// Header views come first in ListView positions, so pos is shifted by
			// getHeaderViewsCount().
			this.parent.activity.commentlistview
 .setSelection(this.parent.activity.commentlistview
					.getHeaderViewsCount() + this.pos);
		}
	}
