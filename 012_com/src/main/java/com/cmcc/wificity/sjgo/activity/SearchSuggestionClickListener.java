/*
 * Opens the screen for a tapped search suggestion, choosing the target from the suggestion's
 * sortOrder and passing the box text along to list screens.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.sjgo.bean.SubCategoryBean;

final class SearchSuggestionClickListener implements AdapterView.OnItemClickListener
{
	final SearchActivity activity;

	SearchSuggestionClickListener(SearchActivity searchactivity)
	{
		activity = searchactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		// The adapter's items must be SubCategoryBean instances.
		SubCategoryBean subcategorybean = (SubCategoryBean)((Adapter)adapterview.getAdapter()).getItem(i);
		Intent intent = null;
		// Cases 1, 2 and 3 open CateGoodsListActivity with pageOptType 7, 10 and 2. They pass
		// subId as tag_id, brand_id and cate_id, with subImg as the name or title. Case 4 opens
		// GoodsDetailActivity with subId and subName.
		switch (subcategorybean.sortOrder)
		{
		default:
			break;
		case 1:
			intent = new Intent(activity.getActivity(), com.cmcc.wificity.sjgo.goods.CateGoodsListActivity.class);
			intent.putExtra("cate_search", true);
			intent.putExtra("tag_id", subcategorybean.subId);
			intent.putExtra("tag_name", subcategorybean.subImg);
			intent.putExtra("pageOptType", 7);
			// search_string is read at tap time, so it holds whatever is in the box at that
			// moment.
			intent.putExtra("search_string", activity.searchEditText.getText().toString());
			break;
		case 3:
			intent = new Intent(activity.getActivity(), com.cmcc.wificity.sjgo.goods.CateGoodsListActivity.class);
			intent.putExtra("pageOptType", 2);
			intent.putExtra("cate_id", subcategorybean.subId);
			intent.putExtra("cate_title", subcategorybean.subImg);
			intent.putExtra("cate_search", true);
			intent.putExtra("search_string", activity.searchEditText.getText().toString());
			break;
		case 4:
			intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
			intent.putExtra("GOODSID", subcategorybean.subId);
			intent.putExtra("GOODSEXTID", subcategorybean.subName);
			break;
		case 2:
			intent = new Intent(activity.getActivity(), com.cmcc.wificity.sjgo.goods.CateGoodsListActivity.class);
			intent.putExtra("cate_title", subcategorybean.subImg);//brand name
			intent.putExtra("brand_id", subcategorybean.subId);//brand id
			intent.putExtra("pageOptType", 10);
			intent.putExtra("cate_search", true);
			intent.putExtra("search_string", activity.searchEditText.getText().toString());
			break;
		}
		// The intent is started on the object that getRemoteActivity2 returns for this screen's
		// activity, not on the activity itself.
		com.pelvirex.plugin.ProxyActivity.getRemoteActivity2(activity.getActivity()).startActivity(intent);
	}
}
