/*
 * Deletes one draft when the dialog's confirm button is clicked, using the list position captured
 * when the dialog was built.
 */
package com.zentezo.xxt.ui;

import android.content.DialogInterface;

import com.zentezo.xxt.module.DraftMsg;

/**
 * "删除草稿"按钮点击事件处理程序
 */
final class DraftDeleteClickListener implements
		DialogInterface.OnClickListener {
    final DraftMassageActivity.PopupClickListener owner;
	private final int position;

	DraftDeleteClickListener(DraftMassageActivity.PopupClickListener popupClickListener, int position) {
		this.owner = popupClickListener;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The draft is read before removal because its id is needed for the database delete, and
		// remove shifts later drafts down one slot.
		final DraftMsg msg = owner.activity.drafts.get(position);
		owner.activity.draftDao.deleteById(msg.getId());
		owner.activity.drafts.remove(position);
		owner.activity.adapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
