/*
 * Adapter that shows a list of strings as popup menu rows, each a single title TextView from the
 * pop_item layout.
 */
package com.cmcc.wificity.message.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.List;

public final class PopupItemAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    private Context context;

    public PopupItemAdapter(Context context, List<String> titles) {
        // Resource id 0 is passed because getView is overridden and inflates its own layout.
        super(context, 0, titles);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PopupItemHolder holder;
        String text = getItem(position);
        // A new row is inflated, and its holder stored as the tag, only when no view is supplied.
        // Otherwise the holder is read back from the tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.pop_item, null);
            holder = new PopupItemHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (PopupItemHolder) convertView.getTag();
        }
        holder.title.setText(text);
        return convertView;
    }

    static final class PopupItemHolder {
        TextView title;
    }
}
