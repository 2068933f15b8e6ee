/*
 * Lists ChannelBean items and shows each bean's link field as the row text in a text_item layout.
 * A row is reused whenever the widget offers one.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ChannelBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

/**
 * 文字列表项
 */
public final class TextItemAdapter extends BaseAdapter {

    private Context context;
    private List<ChannelBean> items;
    
    public TextItemAdapter(Context context, List<ChannelBean> items) {
        this.context = context;
        this.items = items;
    }
    
    private ChannelBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // Requires a non-null list.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole ChannelBean, not its text, so click handlers get the full bean.
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.text_item, null);
        }

        ((TextView)ViewFinder.findView(convertView, R.id.text_item)).setText(getItemAt(position).link);
        
        return convertView;
    }

}
