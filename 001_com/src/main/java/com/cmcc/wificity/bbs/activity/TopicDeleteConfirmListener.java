package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class TopicDeleteConfirmListener implements DialogInterface.OnClickListener {

				final DeleteClickListener owner;

				TopicDeleteConfirmListener(DeleteClickListener deleteListener) {
					this.owner = deleteListener;
				}

				@Override
				public final void onClick(DialogInterface dialog, int which) {
					// The parameter shadows the field named dialog, so "this." is needed to reach
					// the DeleteClickListener.
					BBSCommonDetailActivity.deleteTopic(this.owner.activity, this.owner.activity.post.getTopicId());
				}
			}
