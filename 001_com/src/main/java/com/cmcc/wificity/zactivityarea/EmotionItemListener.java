package com.cmcc.wificity.zactivityarea;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.common.EmoticonResources;
import com.obvalin.universitycommunity.util.EmoticonUtil;

/** Inserts the picked emoticon into the detail's comment box and closes the picker. */
final class EmotionItemListener implements AdapterView.OnItemClickListener {
	final AADetailActivity activity;
	private final Dialog dialog;

	EmotionItemListener(AADetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int at = this.activity.commentInput.getSelectionStart();
		this.activity.commentInput.getText().insert(at, EmoticonUtil.buildEmoticonText(this.activity,
				"[" + EmoticonResources.emoticonNames.get(position) + "]"));
		this.dialog.dismiss();
	}
}
