/*
 * Opens AdvancedSearchActivity with the tapped text as the "keywords" extra. The listener must be
 * set on a TextView because onClick casts the view. getText() is a CharSequence, so the extra is
 * stored as one.
 */
package com.obvalin.wifipre;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * 
 * ShopsDetailActivity 关键字事件监听器
 * 
 * @see TextView
 * 
 */
final class ShopsDetailKeywordClickListener implements	View.OnClickListener {

	final ShopsDetailActivity activity;
	
	ShopsDetailKeywordClickListener(ShopsDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * Launch AdvancedSearchActivity
	 */
	@Override
	public final void onClick(View v) {
		TextView keywordText = (TextView) v;
		Intent intent = new Intent(activity, AdvancedSearchActivity.class);
		intent.putExtra("keywords",
				keywordText.getText());
		activity.startActivity(intent);
	}

}
