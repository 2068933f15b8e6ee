/*
 * Shows ShuidianItemBean items as rows with an icon taken from the item's drawable resource id and
 * its name. Rows are cached per position in a WeakHashMap rather than reused through the passed-in
 * view. Each call rebinds the icon and title on the cached or newly inflated row.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.zyouxiandianshijiaofei.ShuidianItemBean;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 水电煤其他列表Adapter
 *
 */
public final class ShuidianListAdapter extends ArrayAdapter<ShuidianItemBean> {

  private LayoutInflater inflater;

  WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
  
  Context context;
  
  /**
   * 构造
   * @param context
   * @param items 列表项
   */
  public ShuidianListAdapter(Context context, List<ShuidianItemBean> items) {
    // Resource id 0 is passed because getView inflates shuidian_list_item itself and never uses
    // ArrayAdapter's default view creation.
    super(context, 0, items);
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View contentView, ViewGroup parent) {
    ShuidianItemBean item = getItem(position);
    View rowView = viewCache.get(position);
    if (rowView == null) {
      rowView = inflater.inflate(R.layout.shuidian_list_item, null);
    }
    ImageView appIcon = (ImageView) rowView.findViewById(R.id.app_icon);
    TextView appTitle = (TextView) rowView.findViewById(R.id.app_title);

    // getIcon must return an existing drawable resource id, otherwise the resource lookup throws.
    appIcon.setImageDrawable(context.getResources().getDrawable(item.getIcon()));
    appTitle.setText(item.getName());

    viewCache.put(position, rowView);
    return rowView;
  }
}
