package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class TopicDeleteConfirmListener implements DialogInterface.OnClickListener {

				final DeleteClickListener dialog;

				TopicDeleteConfirmListener(DeleteClickListener deleteListener) {
					this.dialog = deleteListener;
				}

				@Override
				public final void onClick(DialogInterface dialog, int which) {
					// The parameter shadows the field named dialog, so "this." is needed to reach
					// the DeleteClickListener.
					BBSCommonDetailActivity.deleteTopic(this.dialog.activity, this.dialog.activity.post.getTopicId());
				}
			}
