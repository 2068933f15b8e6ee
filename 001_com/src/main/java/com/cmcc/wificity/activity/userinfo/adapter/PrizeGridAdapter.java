/*
 * Supplies prize grid cells with the holder pattern: a recycled convertView is reused with its
 * holder read from the tag, and a new cell is inflated only when none is given. For each position
 * only the image is bound, loaded asynchronously from the prize's URL.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.PrizeBean;
import com.cmcc.wificity.views.WebImageViewTwo;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 奖品列表
 */
public final class PrizeGridAdapter extends ArrayAdapter<PrizeBean> {

    private LayoutInflater inflater;
    private WeakHashMap<Integer, View> viewCache;
    private Context context;

    public PrizeGridAdapter(Context context, List<PrizeBean> list) {
        super(context, 0, list);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        viewCache = new WeakHashMap<Integer, View>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrizeBean data = getItem(position);
        PrizeGridViewHolder holder;
        // View lookups happen once per inflated cell; reused cells read the same holder back from
        // the tag, so the tag must be set before the view is returned.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.prize_grid_item, null);
            holder = new PrizeGridViewHolder();
            holder.image = (WebImageViewTwo) convertView.findViewById(R.id.imageView1);
            holder.title = (TextView) convertView.findViewById(R.id.textView1);
            convertView.setTag(holder);
        } else {
            holder = (PrizeGridViewHolder) convertView.getTag();
        }
        holder.image.setURLAsync(data.getPrizeUrl());
        return convertView;
    }

    static final class PrizeGridViewHolder {
        WebImageViewTwo image;
        TextView title;
    }
}
