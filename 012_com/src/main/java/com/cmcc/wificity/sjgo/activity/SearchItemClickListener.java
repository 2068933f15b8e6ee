/*
 * Fills the search box with the tapped history entry and runs the search at once with the flag
 * false.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

//搜索历史条目点击事件  点击条目 搜索条目内的内容
final class SearchItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity searchactivity)
	{
		activity = searchactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		// The adapter's items must be Strings; any other type fails this cast.
		String keyword = (String)((Adapter)adapterview.getAdapter()).getItem(i);
//		表示输入框内内容
		activity.searchEditText.setText(keyword);
		activity.exeNormalSearch(false);
	}
}
