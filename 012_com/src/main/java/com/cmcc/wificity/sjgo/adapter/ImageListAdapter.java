/*
 * Fills a list of thumbnails, one WebImageView per URL loaded asynchronously, and recycles row
 * views.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/**
 * 缩略图列表适配器
 */
public final class ImageListAdapter extends BaseAdapter {

    private Context context;

    private List<String> urls;

    public ImageListAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows and getItem's unguarded get is
        // not reached.
        return urls != null ? urls.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_photo_item, null);
        }

        WebImageView img = (WebImageView) view.findViewById(R.id.imageView1);
        // The guard repeats the getCount check. When rows exist, each bind passes this position's
        // URL, including on recycled rows.
        if (urls != null && urls.size() > 0) {
            img.setURLAsync(urls.get(position));
        }
        return view;
    }
}
