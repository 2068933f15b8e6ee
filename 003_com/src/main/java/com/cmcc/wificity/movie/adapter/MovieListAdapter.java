/*
 * Shows the movie list: each row holds a poster, a format badge, the film name, cinema and show
 * counts, a short review and a styled score, plus a buy button. Views are found once per inflated
 * row and kept in a MovieViewHolder tag. The buy button gets a BuyClickListener that reads this
 * adapter's context and movies fields, which is why those two fields are package-visible.
 */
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

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.Film;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 电影列表
 */
public final class MovieListAdapter extends BaseAdapter {
  List<Film> movies;
  Context context;
  private LayoutInflater inflater;
  /**
   * Cached in memory and on disc, with one placeholder drawable for loading, empty URLs and
   * failures.
   */
  private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
  .cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.movie_gallery_item_bg)
  .showImageOnFail(R.drawable.movie_gallery_item_bg).showStubImage(R.drawable.movie_gallery_item_bg)
  .build();

  public MovieListAdapter(Context context, List<Film> items) {
    this.context = context;
    this.movies = items;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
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
      convertView = inflater.inflate(R.layout.movie_ticket_hot_list_item, null);
      holder.poster = (ImageView) convertView.findViewById(R.id.movie_ticket_movie_image);
      holder.badge = (ImageView) convertView.findViewById(R.id.movie_ticket_gallery_item_type);
      holder.title = (TextView) convertView.findViewById(R.id.movie_name);
      holder.comment = (TextView) convertView.findViewById(R.id.movie_awordcomment);
      holder.venueCount = (TextView) convertView.findViewById(R.id.movie_cinema_num);
      holder.showtimes = (TextView) convertView.findViewById(R.id.movie_sqeno_num);
      holder.location = (TextView) convertView.findViewById(R.id.movie_score);
      holder.buyButton = (Button) convertView.findViewById(R.id.movie_fast_buy_bt);
      convertView.setTag(holder);
    } else {
      holder = (MovieViewHolder) convertView.getTag();
    }
    if (movies != null && movies.size() > 0) {
    	// The poster loads asynchronously through the shared ImageLoader, which AppInitializer
    	// must have set up first.
    	ImageLoader.getInstance().displayImage(movies.get(position).logoImageUrl, holder.poster, displayOptions);
    	
      holder.poster.setBackgroundResource(R.color.transparent);
      String superscript = movies.get(position).topSuperscript;
      // The badge matches only the exact strings "3D", "IMAX" and "NEW"; any other text, such as
      // "3d", leaves a transparent badge.
      if (superscript.equals("3D")) {
        holder.badge.setBackgroundResource(R.drawable.movie_ticket_type_3d);
      } else if (superscript.equals("IMAX")) {
        holder.badge.setBackgroundResource(R.drawable.movie_ticket_type_imax);
      } else if (superscript.equals("NEW")) {
        holder.badge.setBackgroundResource(R.drawable.movie_ticket_type_new);
      } else {
        holder.badge.setBackgroundResource(R.color.transparent);
      }

      holder.title.setText(movies.get(position).filmName);

      // With 12 cinemas and 30 shows the two fields read "12家影院," and "共30场".
      holder.venueCount.setText(movies.get(position).totalCinemaNum+"家影院,");
      holder.showtimes.setText("共"+movies.get(position).totalSeqnoNum+"场");
      
      String comment = movies.get(position).aWordComment;
      // The literal text "null" and an empty review both fall back to "暂无影评" (no review yet).
      if(comment.equals("null") || TextUtils.isEmpty(comment)){
    	 holder.comment.setText("暂无影评");
      }else {
    	  holder.comment.setText(comment);
      }
      
      CharSequence styledText = TextStyleUtil.buildStyledText(movies.get(position).score, 20, 16);
      holder.location.setText(styledText);

      // A new listener is attached on every bind, so a recycled row's button always opens the film
      // at the position it now shows.
      holder.buyButton.setOnClickListener(new BuyClickListener(this, position));
    }
    return convertView;
  }
}
