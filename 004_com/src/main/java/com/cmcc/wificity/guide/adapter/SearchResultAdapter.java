/*
 * Feeds search results to a list. Each row shows an optional icon, the category name and the
 * category id, taken from the SearchBean at that position. Rows are recycled through a
 * ResultHolder kept in the row's tag, and icons load through Universal Image Loader.
 */
package com.cmcc.wificity.guide.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.SearchBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 检索结果(信息分类)适配器
 */
public final class SearchResultAdapter extends BaseAdapter {
    
    /**
     * The caller's list is stored as given, not copied; count and rows read it directly.
     */
    private List<SearchBean> items;
    private Activity activity;
    
    public SearchResultAdapter(Activity activity, List<SearchBean> dataList) {
        super();
        this.items = dataList;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position also serves as the row id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ResultHolder holder = null;
        // A new row is inflated and its views are looked up once; a recycled row gets them back
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.search_layout_result_item, null);
            holder = new ResultHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.first_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.first_text);
            holder.categoryView = (TextView) convertView.findViewById(R.id.first_id);
            convertView.setTag(holder);
        } else {
            holder = (ResultHolder) convertView.getTag();
        }
        
        String image_url = items.get(position).getIMG_URL();
        // The icon shows only when the URL is non-null, non-empty and not the literal text "null".
        // Otherwise the image view is GONE, so the row keeps no space for it.
        if (image_url != null && !"null".equals(image_url) && !"".equals(image_url)) {
            holder.imageView.setVisibility(View.VISIBLE);
            // Images are cached in memory and on disc, and the default icon shows while loading,
            // for an empty URL and on failure. RGB_565 uses two bytes per pixel.
            ImageLoader.getInstance().displayImage(image_url,
                    holder.imageView,
                    new DisplayImageOptions.Builder()
                            .cacheInMemory()
                            .cacheOnDisc()
                            .showImageForEmptyUri(R.drawable.guide_icon_default)
                            .showImageOnFail(R.drawable.guide_icon_default)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .showStubImage(R.drawable.guide_icon_default)
                            .build());
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        
        holder.nameView.setText(items.get(position).getCATEGORY_NAME());
        // The category id is shown as text in this view.
        holder.categoryView.setText(items.get(position).getCATEGORY_ID());
        return convertView;
    }

}
