/*
 * Opens ShiMingDetailActivity for a tapped search result. The category id and parent name come
 * from TextViews inside the tapped row view, not from the adapter's data.
 */
package com.cmcc.wificity.guide.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.pelvirex.plugin.ProxyActivity;

final class SearchResultClickListener implements AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both ids must exist in the row layout; otherwise findViewById returns null and the
        // getText call below throws NullPointerException.
        TextView categoryTv = (TextView) view.findViewById(R.id.category_id);
        TextView parentTv = (TextView) view.findViewById(R.id.parent_guide_name);
        Intent intent = new Intent(activity.hostActivity, ShiMingDetailActivity.class);
        intent.putExtra("category_id", categoryTv.getText().toString());
        intent.putExtra("parent_name", parentTv.getText().toString());
        ProxyActivity.a(activity.hostActivity).startActivity(intent);
    }

    SearchResultClickListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    final SearchActivity activity;
}
