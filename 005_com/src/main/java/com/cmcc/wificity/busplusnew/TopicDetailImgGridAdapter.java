/*
 * Grid adapter that shows each entry, a local file path, as an image cell in the topic detail
 * image grid.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cmcc.wificity.busplusnew.views.CygcWebImageView;

import java.util.List;

class TopicDetailImgGridAdapter extends ArrayAdapter<String> {
    final SmartBusCygcTopicDetailActivity activity;
    private Context mcontext;
    private LayoutInflater mInflater;
    private int width;

    public TopicDetailImgGridAdapter(SmartBusCygcTopicDetailActivity smartBusCygcTopicDetailActivity, Context context, List<String> objects) {
        super(context, 0, objects);
        this.activity = smartBusCygcTopicDetailActivity;
        this.width = smartBusCygcTopicDetailActivity.gridview.getWidth();
        this.mcontext = context;
        this.mInflater = LayoutInflater.from(this.mcontext);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TopicDetailImgViewHolder holder;
        String path = getItem(position);
        // Rows are recycled: a null convertView gets a newly inflated cell whose holder is stored
        // in its tag, while a reused view hands back its holder from the tag, so findViewById runs
        // once per cell.
        if (convertView == null) {
            holder = new TopicDetailImgViewHolder(this);
            convertView = this.mInflater.inflate(R.layout.grid_comment_cell, null);
            holder.icon = (CygcWebImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (TopicDetailImgViewHolder) convertView.getTag();
        }
        holder.icon.setURLAsync("file://" + path, false);
        return convertView;
    }
}
