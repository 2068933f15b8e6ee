/*
 * An adapter showing AlbumActivity's selected image paths in its imageGrid, as square thumbnails
 * one fifth of the grid's width. The path list is the same object as AlbumActivity.selectedPaths,
 * so appending there and calling notifyDataSetChanged shows new items. setSelectMode toggles the
 * check icons, each wired to a SelectedImageClickListener for its path. Views are cached per
 * position rather than taken from the recycled view.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class SelectedImageAdapter extends ArrayAdapter
{
  /**
   * Holds one view per position for the adapter's lifetime; each getView call rebinds it, so
   * content follows the current list.
   */
  private Map<Integer, View> viewCache = new HashMap();
  private int gridWidth;
  private LayoutInflater inflater;
  boolean selectMode;
  ArrayList<String> paths;
  private Context context;
  
  final AlbumActivity activity;

  public SelectedImageAdapter(AlbumActivity paramAlbumActivity, Context paramContext, ArrayList paramArrayList)
  {
    super(paramContext, 0, paramArrayList);
    this.activity = paramAlbumActivity;
    this.paths = paramArrayList;
    // Read once at construction. That is why AlbumActivity builds this adapter only after a result
    // arrives, when the grid has a width; a width of 0 would give 0-sized cells.
    this.gridWidth = paramAlbumActivity.imageGrid.getWidth();
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }

  private String getPath(int paramInt)
  {
    return (String)this.paths.get(paramInt);
  }

  /**
   * Returns the live list, not a copy, so callers see and change the same data the grid shows.
   */
  public final ArrayList<String> getPaths()
  {
    return this.paths;
  }

  public final void setSelectMode(boolean paramBoolean)
  {
    this.selectMode = paramBoolean;
    // Invalidating makes the grid ask for every view again, so each visible cell picks up the new
    // check visibility.
    notifyDataSetInvalidated();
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
    // The recycled view is ignored; the per-position cache decides whether to inflate.
    paramView = (View)this.viewCache.get(Integer.valueOf(paramInt));
    Object localObject;
    if (paramView == null)
    {
      localObject = new SelectedImageViewHolder(this);
      paramView = this.inflater.inflate(R.layout.bbs_grid_select_single, null);
      ((SelectedImageViewHolder)localObject).image = ((WebImageView)paramView.findViewById(R.id.image));
      ((SelectedImageViewHolder)localObject).check = ((ImageView)paramView.findViewById(2131034127));
      this.viewCache.put(Integer.valueOf(paramInt), paramView);
      paramView.setTag(localObject);
    }
    else
    {
      localObject = (SelectedImageViewHolder)paramView.getTag();
    }
    ViewGroup.LayoutParams localLayoutParams = ((SelectedImageViewHolder)localObject).image.getLayoutParams();
    // For example, a 720 px grid gives 144 px squares, five per row.
    localLayoutParams.width = (this.gridWidth / 5);
    localLayoutParams.height = (this.gridWidth / 5);
    ((SelectedImageViewHolder)localObject).image.setLayoutParams(localLayoutParams);
    ((SelectedImageViewHolder)localObject).image.setScaleType(ImageView.ScaleType.FIT_XY);
    ((SelectedImageViewHolder)localObject).image.a("file://" + str, false);
    // Visibility 0 is VISIBLE and 8 is GONE. Each bind makes a new listener tied to this cell's
    // path.
    if (this.selectMode)
    {
      ((SelectedImageViewHolder)localObject).check.setVisibility(0);
      ((SelectedImageViewHolder)localObject).check.setOnClickListener(new SelectedImageClickListener(this, str));
    }
    else
    {
      ((SelectedImageViewHolder)localObject).check.setVisibility(8);
    }
    return paramView;
  }
}
