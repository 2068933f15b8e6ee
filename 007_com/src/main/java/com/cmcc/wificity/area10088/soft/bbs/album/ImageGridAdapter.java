/*
 * An adapter over a list of image path strings, sized for ImageActivity's selectedGrid. Each cell
 * is a square thumbnail one fifth of the grid's width. In selectMode it also shows a check icon
 * wired to an ImageSelectClickListener for that path. Views are cached per position in a map
 * instead of using the recycled view, and every call rebinds image, size and check state.
 */
package com.cmcc.wificity.area10088.soft.bbs.album;


import com.cmcc.wificity.area10088.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.area10088.soft.bbs.widget.WebImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ImageGridAdapter extends ArrayAdapter
{
  /**
   * Each position keeps the view made for it for the adapter's lifetime; getView rebinds it on
   * each call, so changed paths still show.
   */
  private Map<Integer, View> viewCache = new HashMap();
  private int gridWidth;
  private LayoutInflater inflater;
  private Context context;
  boolean selectMode;
  List<String> paths;
  final ImageActivity activity;

  public ImageGridAdapter(ImageActivity paramImageActivity, Context paramContext, List paramList)
  {
    super(paramContext, 0, paramList);
    this.activity = paramImageActivity;
    this.paths = paramList;
    // Read once at construction. If the grid has not been laid out yet, getWidth is 0 and every
    // cell gets size 0.
    this.gridWidth = paramImageActivity.selectedGrid.getWidth();
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }

  private String getPath(int paramInt)
  {
    return (String)this.paths.get(paramInt);
  }

  public final int getCount()
  {
    return this.paths.size();
  }

  public final Object getItem(int paramInt)
  {
    return getPath(paramInt);
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    String str = getPath(paramInt);
    // The recycled view is ignored; the cache lookup decides whether to inflate.
    paramView = (View)this.viewCache.get(Integer.valueOf(paramInt));
    Object localObject;
    if (paramView == null)
    {
      localObject = new ImageViewHolder(this);
      paramView = this.inflater.inflate(R.layout.bbs_grid_select_single, null);
      ((ImageViewHolder)localObject).image = ((WebImageView)paramView.findViewById(R.id.image));
      ((ImageViewHolder)localObject).check = ((ImageView)paramView.findViewById(2131034127));
      this.viewCache.put(Integer.valueOf(paramInt), paramView);
      paramView.setTag(localObject);
    }
    else
    {
      localObject = (ImageViewHolder)paramView.getTag();
    }
    ViewGroup.LayoutParams localLayoutParams = ((ImageViewHolder)localObject).image.getLayoutParams();
    // Integer division: a 503 px grid gives 100 px squares, fitting five per row.
    localLayoutParams.width = (this.gridWidth / 5);
    localLayoutParams.height = (this.gridWidth / 5);
    ((ImageViewHolder)localObject).image.setLayoutParams(localLayoutParams);
    ((ImageViewHolder)localObject).image.setScaleType(ImageView.ScaleType.FIT_XY);
    ((ImageViewHolder)localObject).image.a("file://" + str, false);
    // Visibility 0 is VISIBLE and 8 is GONE. A new listener is made on each bind so it carries
    // this cell's current path.
    if (this.selectMode)
    {
      ((ImageViewHolder)localObject).check.setVisibility(0);
      ((ImageViewHolder)localObject).check.setOnClickListener(new ImageSelectClickListener(this, str));
    }
    else
    {
      ((ImageViewHolder)localObject).check.setVisibility(8);
    }
    return paramView;
  }
}
