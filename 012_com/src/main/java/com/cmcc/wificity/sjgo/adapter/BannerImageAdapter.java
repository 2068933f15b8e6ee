/*
 * Supplies a list-style widget with one image cell per ProductBean, loading each bean's productImg
 * URL into a WebImageView. Recycled cells are reused, and their size, scaling and padding are
 * reset on every bind.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ProductBean;
import com.cmcc.wificity.sjgo.utils.ImageLoaderUtils;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

public final class BannerImageAdapter extends BaseAdapter {
    private Context context;
    private List<ProductBean> items;

    public BannerImageAdapter(Context context, List<ProductBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no cells instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this requires a non-null list and a position within its bounds.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2130903083, null);
        }
        
        WebImageView addImage = (WebImageView) convertView.findViewById(R.id.gallery_image);
        // Width and height are given in dp and converted to pixels for this context, so the cell
        // stays 105 by 35 dp on each screen density.
        addImage.setLayoutParams(new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(this.context,105.0F), ImageLoaderUtils.dpToPx(this.context,35.0F)));
        // CENTER_INSIDE only scales images down, never up, so the whole image stays visible with
        // its aspect ratio kept.
        addImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addImage.setPadding(1, 1, 1, 1);
        // The image loads asynchronously, so the cell is returned before the picture arrives.
        if (items != null && items.size() > 0) {
            addImage.setURLAsync(items.get(position).productImg);
        }
        
        return convertView;
    }
}
