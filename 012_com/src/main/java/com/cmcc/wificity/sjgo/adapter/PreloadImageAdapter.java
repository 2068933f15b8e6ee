/*
 * Fills gallery cells with CategoryGroupBean images, loading each groupDesc value as a URL into a
 * WebImageView. Preload is turned on, and a category placeholder drawable is set for each load.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.CategoryGroupBean;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

public final class PreloadImageAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryGroupBean> items;

    public PreloadImageAdapter(Context context, List<CategoryGroupBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the gallery requests no cells.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Requires a non-null list and an in-range position.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gallery_item_corner_action, null);
        }
        
        WebImageView addImage = (WebImageView) convertView.findViewById(R.id.corner_gallery_img);
        if (items != null && items.size() > 0) {
        	// Preload and the placeholder are set before the asynchronous load starts. They are
        	// applied again on every bind, including for recycled cells.
        	addImage.setPreload(true);
        	addImage.setDefautDrawable(context.getResources().getDrawable(R.drawable.bg_category_default_bottom));
        	addImage.setURLAsync(items.get(position).groupDesc);
        }
        
        return convertView;
    }
}
