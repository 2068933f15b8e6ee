/*
 * Enters or leaves edit mode through the fragment, but ignores the tap until a list and its
 * adapter have been loaded.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

/**
 * 编辑按钮监听器
 */
 final class EditModeClickListener implements View.OnClickListener {
	final PrivateMsgFragment fragment;
	EditModeClickListener(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.messages == null || fragment.adapter == null) {
			return;
		}
		fragment.toggleEditMode();
	}
}
