/*
 * Opens the screen for a tapped search suggestion, with the item's type picking the target. Types
 * 1 to 3 open the category goods list with a tag, brand or category id and the current search
 * text. Type 4 opens goods detail with the item's id and ext id. The intent is started through
 * ProxyActivity.a.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.sjgo.bean.SearchItem;
import com.cmcc.wificity.sjgo.goods.CateGoodsListActivity;
import com.pelvirex.plugin.ProxyActivity;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchResultClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        SearchItem item = (SearchItem) adapter.getItem(position);
        Intent intent = null;

        // Each list case pairs its id extra with its own pageOptType value (7 with tag_id, 10 with
        // brand_id, 2 with cate_id) and sets cate_search.
        switch (item.type) {
            case 1: {
                intent = new Intent(activity.getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_search", true);
                intent.putExtra("tag_id", item.id);
                intent.putExtra("tag_name", item.name);
                intent.putExtra("pageOptType", 7);
                // The search text is read at click time, so it reflects whatever the box holds
                // when the item is tapped.
                intent.putExtra("search_string", activity.searchInput.getText().toString());
                break;
            }

            case 2: {
                intent = new Intent(activity.getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_title", item.name);
                intent.putExtra("brand_id", item.id);
                intent.putExtra("pageOptType", 10);
                intent.putExtra("cate_search", true);
                intent.putExtra("search_string", activity.searchInput.getText().toString());
                break;
            }

            case 3: {
                intent = new Intent(activity.getActivity(), CateGoodsListActivity.class);
                intent.putExtra("pageOptType", 2);
                intent.putExtra("cate_id", item.id);
                intent.putExtra("cate_title", item.name);
                intent.putExtra("cate_search", true);
                intent.putExtra("search_string", activity.searchInput.getText().toString());
                break;
            }

            case 4: {
                intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
                intent.putExtra("GOODSID", item.id);
                intent.putExtra("GOODSEXTID", item.extId);
                break;
            }
        }

        ProxyActivity.a(activity.getActivity()).startActivity(intent);
    }
}
