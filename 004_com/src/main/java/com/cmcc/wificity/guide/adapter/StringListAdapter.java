/*
 * Lists plain strings in rows built from the search-history item layout. Each row keeps a
 * SparseArray of its child views in its tag, so the search_condition text view is found once per
 * row view and reused on later binds.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.cmcc.wificity.guide.R;

public final class StringListAdapter extends BaseAdapter {

    /**
     * Stored as given, not copied; getCount and getView read it directly.
     */
    private List<String> items;
    private Context context;

    public StringListAdapter(Context context, List<String> items) {
        super();
        this.context = context;
        this.items = items;
    }

    private String getItemText(int position) {
        return items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.guide_search_history_item, null);
        }
        
        // A row from this adapter carries a SparseArray tag keyed by view id. A fresh row has none
        // yet, so one is created and stored.
        SparseArray views = (SparseArray) convertView.getTag();
        if (views == null) {
            views = new SparseArray();
            convertView.setTag(views);
        }
        
        TextView view = (TextView) views.get(R.id.search_condition);
        // The lookup runs only on the first bind of a row; later binds take the view from the
        // SparseArray.
        if (view == null) {
            view = (TextView) convertView.findViewById(R.id.search_condition);
            views.put(R.id.search_condition, view);
        }
        
        view.setText(getItemText(position));
        return convertView;
    }

}
