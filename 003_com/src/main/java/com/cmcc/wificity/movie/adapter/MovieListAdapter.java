package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.movie.bean.Film;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 电影列表
 */
public final class MovieListAdapter extends BaseAdapter {
  /**
   * Package-visible so BuyClickListener can read the context and the film list.
   */
  List<Film> movies;
  Context context;
  private LayoutInflater inflater;
  /**
   * The same drawable is shown while loading, on an empty URI and on a failed load.
   */
  private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
  .cacheInMemory().cacheOnDisc().showImageForEmptyUri(2130837508)
  .showImageOnFail(2130837508).showStubImage(2130837508)
  .build();

  public MovieListAdapter(Context context, List<Film> items) {
    this.context = context;
    this.movies = items;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // The list must not be null here, even though getView checks it.
    return movies.size();
  }

  @Override
  public Object getItem(int position) {
    return movies.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    MovieViewHolder holder;
    if (convertView == null) {
      holder = new MovieViewHolder();
      convertView = inflater.inflate(2130903058, null);
      holder.poster = (ImageView) convertView.findViewById(2131361866);
      holder.badge = (ImageView) convertView.findViewById(2131361861);
      holder.title = (TextView) convertView.findViewById(2131361847);
      holder.comment = (TextView) convertView.findViewById(2131361867);
      holder.venueCount = (TextView) convertView.findViewById(2131361849);
      holder.showtimes = (TextView) convertView.findViewById(2131361850);
      holder.location = (TextView) convertView.findViewById(2131361848);
      holder.buyButton = (Button) convertView.findViewById(2131361868);
      convertView.setTag(holder);
    } else {
      holder = (MovieViewHolder) convertView.getTag();
    }
    // With an empty list getView is not called for any position, so this guard only skips binding.
    if (movies != null && movies.size() > 0) {
    	ImageLoader.getInstance().displayImage(movies.get(position).logoImageUrl, holder.poster, displayOptions);
    	
      holder.poster.setBackgroundResource(2131165212);
      // Any badge type other than "3D", "IMAX" or "NEW" falls back to the default background.
      String block = movies.get(position).topSuperscript;
      if (block.equals("3D")) {
        holder.badge.setBackgroundResource(2130837661);
      } else if (block.equals("IMAX")) {
        holder.badge.setBackgroundResource(2130837662);
      } else if (block.equals("NEW")) {
        holder.badge.setBackgroundResource(2130837663);
      } else {
        holder.badge.setBackgroundResource(2131165212);
      }

      holder.title.setText(movies.get(position).filmName);

      holder.venueCount.setText(movies.get(position).totalCinemaNum+"家影院,");
      holder.showtimes.setText("共"+movies.get(position).totalSeqnoNum+"场");
      
      String comment = movies.get(position).aWordComment;
      // The literal text "null" from the server is treated like a missing comment.
      if(comment.equals("null") || TextUtils.isEmpty(comment)){
    	 holder.comment.setText("暂无影评");
      }else {
    	  holder.comment.setText(comment);
      }
      
      CharSequence styledText = TextStyleUtil.buildStyledText(movies.get(position).score, 20, 16);
      holder.location.setText(styledText);

      // A new listener is set on each bind so the button always refers to the row's current
      // position.
      holder.buyButton.setOnClickListener(new BuyClickListener(this, position));
    }
    return convertView;
  }
}
