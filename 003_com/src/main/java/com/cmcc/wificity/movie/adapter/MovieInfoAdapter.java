/*
 * Shows a list of film comments, one row per entry: poster, film name, average score styled by
 * TextStyleUtil, the user's score, the comment text, and the admin name and admin content. Rows
 * keep their views in a MovieListViewHolder set as the tag, so a recycled row skips the view
 * lookups. Posters load through the shared ImageLoader, which must already be initialised by
 * AppInitializer.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.FilmCommentBean;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class MovieInfoAdapter extends BaseAdapter {
  private List<FilmCommentBean> items;
  private LayoutInflater inflater;
  /**
   * Images are cached in memory and on disc, and the same placeholder drawable is shown while
   * loading, for an empty URL and on failure.
   */
  private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
  .cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.movie_gallery_item_bg)
  .showImageOnFail(R.drawable.movie_gallery_item_bg).showStubImage(R.drawable.movie_gallery_item_bg)
  .build();

  public MovieInfoAdapter(Context context, List<FilmCommentBean> items) {
    this.items = items;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public final int getCount() {
    // The list passed to the constructor must not be null, since the count is read from it
    // directly.
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    MovieListViewHolder holder;
    if (convertView == null) {
      holder = new MovieListViewHolder();
      convertView = inflater.inflate(R.layout.movie_ticket_mine_comment_item, null);
      holder.posterView = (ImageView) convertView
      .findViewById(R.id.movie_ticket_film_image);
      holder.titleView = (TextView) convertView
      .findViewById(R.id.movie_ticket_film_name);
      holder.labelView = (TextView) convertView
      .findViewById(R.id.movie_ticket_film_average_score);
      holder.scoreView = (TextView) convertView
      .findViewById(R.id.movie_ticket_film_mine_score);
      holder.detailView = (TextView) convertView
      .findViewById(R.id.movie_ticket_film_comment_content);
      holder.directorView = (TextView) convertView
      .findViewById(R.id.movie_ticket_film_admin_name);
      holder.durationView = (TextView) convertView
      .findViewById(R.id.movie_ticket_film_admin_content);
      convertView.setTag(holder);
    } else {
      holder = (MovieListViewHolder) convertView.getTag();
    }
    // Rows are only filled when the list holds entries; otherwise the inflated or recycled view is
    // returned as it is.
    if (items != null && items.size() > 0) {

      ImageLoader.getInstance().displayImage(items.get(position).logoImageUrl,
          holder.posterView, displayOptions);
      holder.titleView.setText(items.get(position).filmName);
      // The average score is styled with the same 20 and 16 arguments MovieListAdapter passes for
      // its score.
      CharSequence styledText = TextStyleUtil.buildStyledText(items.get(position).averScore, 20, 16);
      holder.labelView.setText(styledText);
      // The holder's field names do not match what they show: scoreView takes the user's score,
      // directorView the admin name and durationView the admin content.
      holder.scoreView.setText(items.get(position).score);
      holder.detailView.setText(items.get(position).content);
      holder.directorView.setText(items.get(position).adminName);
      holder.durationView.setText(items.get(position).adminContent);
    }
    return convertView;

  }

}
