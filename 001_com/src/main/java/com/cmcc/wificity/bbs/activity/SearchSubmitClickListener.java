/*
 * Starts a search from the keyword box. Blank or whitespace-only input shows a toast. Otherwise
 * the results screen opens with the keyword and selected type, and this screen closes.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.plus.core.views.NewToast;

final class SearchSubmitClickListener implements View.OnClickListener {
	
	final SearchActivity activity;

	SearchSubmitClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String keyword = activity.keywordEdit.getText().toString();
		if (TextUtils.isEmpty(keyword.trim())) {
			NewToast.makeToast(activity.getBaseContext(), "请输入关键字", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(activity, SearchDetailActivity.class);
			// The untrimmed keyword is sent, so any surrounding spaces reach the results screen.
			intent.putExtra("key", keyword);
			intent.putExtra("type", activity.selectedType);
			// "formid" is added only when type equals "1"; a null type skips it.
			if(activity.type!=null && "1".equals(activity.type)){
				intent.putExtra("formid", activity.formId);
			}
			activity.startActivity(intent);	
			
			activity.finish();
		}
	}
}
