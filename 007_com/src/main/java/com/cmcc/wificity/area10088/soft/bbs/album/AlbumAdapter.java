/*
 * Builds one list row per AlbumBean: a thumbnail from the bucket's stored image path and a label
 * of the name with the image count. Rows reuse the recycled view and its AlbumViewHolder tag, so
 * each row is inflated once and only rebound after that.
 */
package com.cmcc.wificity.area10088.soft.bbs.album;


import com.cmcc.wificity.area10088.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.area10088.soft.bbs.widget.WebImageView;

import java.util.List;

final class AlbumAdapter extends ArrayAdapter<AlbumBean>
{
  final AlbumActivity activity;
  private LayoutInflater inflater;

  public AlbumAdapter(AlbumActivity paramAlbumActivity, Context paramContext, List<AlbumBean> paramList)
  {
    // Resource id 0 is passed because getView inflates its own row layout.
    super(paramContext, 0, paramList);
    this.activity = paramAlbumActivity;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AlbumBean localAlbumBean = (AlbumBean)getItem(paramInt);
    Object localObject;
    // A null convertView means no recycled row, so one is inflated and its holder is stored as the
    // tag.
    if (paramView == null)
    {
      localObject = new AlbumViewHolder(this);
      paramView = this.inflater.inflate(R.layout.bbs_album_list_item, null);
      ((AlbumViewHolder)localObject).image = ((WebImageView)paramView.findViewById(R.id.image));
      ((AlbumViewHolder)localObject).name = ((TextView)paramView.findViewById(2131034117));
      paramView.setTag(localObject);
    }
    else
    {
      localObject = (AlbumViewHolder)paramView.getTag();
    }
    ((AlbumViewHolder)localObject).image.a("file://" + localAlbumBean.bucketUrl, false);
    ((AlbumViewHolder)localObject).name.setText(localAlbumBean.bucketName + "(" + localAlbumBean.getTotal() + ")");
    return paramView;
  }
}
