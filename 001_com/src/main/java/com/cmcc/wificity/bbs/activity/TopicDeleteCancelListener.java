package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class TopicDeleteCancelListener implements DialogInterface.OnClickListener {

			final DeleteClickListener owner;

			TopicDeleteCancelListener(DeleteClickListener deleteListener) {
				this.owner = deleteListener;
			}

			/**
			 * The body is empty; the dialog still dismisses after the button press.
			 */
			@Override
			public final void onClick(DialogInterface dialog, int which) {

			}
		}
