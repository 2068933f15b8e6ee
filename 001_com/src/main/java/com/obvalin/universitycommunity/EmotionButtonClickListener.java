/*
 * Opens the emoticon picker for PublishTopicActivity's content field. Unless the text already
 * holds the maximum number of emoticons, it focuses the field and shows a dialog with an
 * EmotionAdapter grid. Taps on the grid go to EmotionItemClickListener, which inserts the choice
 * and closes the dialog.
 */
package com.obvalin.universitycommunity;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.adapter.EmotionAdapter;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.util.EmoticonUtil;

/**
 * @Title: EmotionButtonClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 圈子内容编辑
 */
final class EmotionButtonClickListener implements View.OnClickListener {
	final PublishTopicActivity activity;

	EmotionButtonClickListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onClick(View view) {
		String content = activity.contentEdit.getText().toString().trim();
		// Emoticons are counted in the trimmed text; at 30 or more a toast is shown and no dialog
		// opens.
		if (EmoticonUtil.countEmoticons(content) >= 30) {
			CustomToast.createToast(activity, R.string.uc_max_expression_count, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.contentEdit.requestFocus();
		EmotionAdapter emotionAdapter = new EmotionAdapter(activity);
		View emotionView = View.inflate(activity, R.layout.uc_emotionview, null);
		GridView gridView = (GridView) emotionView
				.findViewById(R.id.gv_uc_emotionview);
		gridView.setAdapter(emotionAdapter);
		Dialog dialog = new Dialog(activity, R.style.uc_emotion_dialog);
		dialog.setContentView(emotionView);
		dialog.show();
		// The item listener receives the dialog so a chosen emoticon can close it.
		gridView.setOnItemClickListener(new EmotionItemClickListener(this,
				dialog));
	}
}
