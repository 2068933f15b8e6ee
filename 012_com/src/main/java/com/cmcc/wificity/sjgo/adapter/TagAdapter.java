/*
 * Lists goods tags by name in list_tag_item rows and recycles row views; a null tag list counts as
 * empty.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.TagBean;

import java.util.List;

/**
 * 标签列表适配器
 */
public final class TagAdapter extends BaseAdapter {

    private Context context;

    private List<TagBean> tags;

    public TagAdapter(Context context, List<TagBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the list from asking for rows, so getItem's unguarded
        // get is not reached.
        return tags != null ? tags.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_tag_item, null);
        }

        TextView tagText = (TextView) view.findViewById(R.id.goods_detail_tag_text);
        // When tags exist, each bind sets this position's name and replaces whatever a recycled
        // row showed.
        if (tags != null && tags.size() > 0) {
            tagText.setText(tags.get(position).getTagName());
        }
        return view;
    }

}
