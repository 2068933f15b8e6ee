/*
 * Binds GridItemBean items to grid cells, each showing an image loaded through the shared
 * ImageLoader and a description text. Cells are recycled through convertView with a ViewHolder
 * kept as the view tag, so findViewById runs only when a cell is first inflated.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.GridItemBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {

  private List<GridItemBean>  items;
  
  private DisplayImageOptions imageOptions;
  
  private LayoutInflater inflater;
  
  public ImageGridAdapter(Context context,
      List<GridItemBean> items) {
    this.items = items;
    inflater = LayoutInflater.from(context);
    // Images are cached in memory and on disk, and main_02 is shown while loading, for an empty
    // URL and after a failed load.
    imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory()
            .cacheOnDisc()
            .showImageForEmptyUri(R.drawable.main_02)
            .showImageOnFail(R.drawable.main_02)
            .showStubImage(R.drawable.main_02)
            .build();
  }
  
  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are plain positions, so they do not stay with an item when the list changes.
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflater.inflate(R.layout.userinfo_year_month_prize_gird_item, null);
      holder.logoView = (ImageView)convertView.findViewById(R.id.logo_image);
      holder.descView = (TextView)convertView.findViewById(R.id.des_tv);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder)convertView.getTag();
    }
    GridItemBean bean = items.get(position);
    // The image is requested on every bind because a recycled cell may still show another item's
    // picture.
    ImageLoader.getInstance().displayImage(bean.imageUrl, holder.logoView ,imageOptions);
    holder.descView.setText(bean.description);
    return convertView;
  }  
  
  private final class ViewHolder {
    ImageView logoView;
    
    TextView descView;
  }

}
