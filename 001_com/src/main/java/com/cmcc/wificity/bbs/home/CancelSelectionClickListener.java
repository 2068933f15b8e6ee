/*
 * Leaves multi-select mode: it clears the edit flag and the select-all box, lets the fragment
 * redraw through toggleEditMode, and hides the operation bar.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

/**
 * 取消操作按钮监听器
 */
 final class CancelSelectionClickListener implements View.OnClickListener {
	final PrivateMsgFragment fragment;
	CancelSelectionClickListener(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// 返回普通模式
		fragment.editMode = 0;
		// 重置全选框
		fragment.selectAllBox.setChecked(false);
		fragment.toggleEditMode();
		fragment.operateBar.setVisibility(View.GONE);
	}
}
