/*
 * Opens the article detail screen when a row in a step's article list is tapped. It reads the
 * article id from a view inside the tapped row and sends it as the "article_id" extra.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.activity.AboutDetailActivity;
import com.pelvirex.plugin.ProxyActivity;

final class ArticleClickListener implements OnItemClickListener {
	final StepExpandableAdapter owner;

	ArticleClickListener(StepExpandableAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		TextView textId = (TextView) view.findViewById(R.id.article_id);
		// Rows whose id view shows the literal text "null" are skipped, so no detail screen opens
		// for them.
		if (textId.getText().toString() != null
				&& !"null".equals(textId.getText().toString())) {
			Intent intent = new Intent(owner.activity, AboutDetailActivity.class);
			intent.putExtra("article_id", textId.getText().toString());
			ProxyActivity.getProxy(owner.activity).startActivity(intent);
		}
	}
}
