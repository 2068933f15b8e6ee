package com.cmcc.wificity.busplusnew;

	class SmartBusCygcTopicDetailActivity$14$2 implements Runnable {
		 final SmartBusCygcTopicDetailActivity$14 parent;
		private final int pos;

		 SmartBusCygcTopicDetailActivity$14$2(
				SmartBusCygcTopicDetailActivity$14 o, int paramInt) {
			parent = o;
			pos = paramInt;
		}

		@Override
		public void run() {
			// Header views come first in ListView positions, so adapter index pos is shifted by
			// getHeaderViewsCount().
			this.parent.activity.commentlistview
 .setSelection(this.parent.activity.commentlistview
					.getHeaderViewsCount() + this.pos);
		}
	}
