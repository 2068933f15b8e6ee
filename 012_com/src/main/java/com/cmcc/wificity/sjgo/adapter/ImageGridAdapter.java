/*
 * Binds AddressBean2 image URLs into square WebImageView grid cells, reusing recycled cells. Size,
 * scaling and padding are set again on each bind. The image loads asynchronously after the cell is
 * returned.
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
import com.cmcc.wificity.sjgo.bean.AddressBean2;
import com.cmcc.wificity.sjgo.utils.ScreenUtils;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<AddressBean2> items;
    private int columns;
    private int itemSize;

    public ImageGridAdapter(Context context, List<AddressBean2> items, int columns,
                            int itemSize) {
        super();
        this.context = context;
        this.items = items;
        this.columns = columns;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cells are requested.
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
            convertView = LayoutInflater.from(this.context).inflate(R.layout.addr_item_image, null);
        }
        WebImageView addImage = (WebImageView) convertView.findViewById(R.id.addr_item_img);
        // Both sides are the same 80 dp, so each cell is square at any screen density.
        addImage.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPx(this.context,80.0F), ScreenUtils.dpToPx(this.context,80.0F)));
        // FIT_XY stretches the image to fill the cell in each axis independently, so a non-square
        // image is distorted rather than cropped.
        addImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // One pixel of padding on every side leaves a thin gap around each image.
        addImage.setPadding(1, 1, 1, 1);
        if (items != null && items.size() > 0) {
            addImage.setURLAsync(items.get(position).url);
        }
        return convertView;
    }
}
