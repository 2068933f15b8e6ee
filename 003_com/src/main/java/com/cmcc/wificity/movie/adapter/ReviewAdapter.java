/*
 * Lists film reviews, one row per FilmCommentItem, recycling rows through a holder kept as the
 * view tag. Each bind loads the item's logoUrl as the avatar and fills the name, level, time,
 * reputation, content and source text. The level text is built by TextStyleUtil from the score.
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
import com.cmcc.wificity.movie.bean.FilmCommentItem;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 影评 Adapter
 *
 */
public final class ReviewAdapter extends BaseAdapter {
	/**
	 * Avatars are cached in memory and on disc, with the default photo shown while loading, on
	 * failure or for an empty URL.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
			.showImageForEmptyUri(R.drawable.movie_defult_photo)
			.showImageOnFail(R.drawable.movie_defult_photo)
			.showStubImage(R.drawable.movie_defult_photo)
			.build();
	
	/**
	 * Held by reference; count and lookups read it live on each call.
	 */
	private List<FilmCommentItem> items;

	private LayoutInflater inflater;

	public ReviewAdapter(Context context,List<FilmCommentItem> items){
		this.items=items;
		inflater=LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ReviewViewHolder holder ;
		// The row and its seven child views are set up only on first use; later calls take the
		// holder back from the tag.
		if (convertView == null) {
			 holder = new ReviewViewHolder();
			convertView = inflater.inflate(R.layout.item_comment, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.commmentor_photo);
			holder.name = (TextView) convertView.findViewById(R.id.commentor_name);
			holder.level = (TextView) convertView.findViewById(R.id.commentor_level);
			holder.time = (TextView) convertView.findViewById(R.id.comment_time);
			holder.reputation = (TextView) convertView.findViewById(R.id.comment_reputation);
			holder.content = (TextView) convertView.findViewById(R.id.comment);
			holder.source = (TextView) convertView.findViewById(R.id.comment_source);
			convertView.setTag(holder);
		} else {
			holder = (ReviewViewHolder)convertView.getTag();
		}

		if(items != null && items.size()>0){
			// A new load is issued on every bind, so a recycled row's avatar is replaced by the
			// current item's image or the default photo.
			ImageLoader.getInstance().displayImage(items.get(position).logoUrl, holder.avatar, imageOptions);
			
			// The name view shows filmName, and the reputation view shows averScore, as the item's
			// fields stand.
			holder.name.setText(items.get(position).filmName);
			// The score is passed with 20 and 16 to TextStyleUtil.buildStyledText, and the
			// returned text is set as it is.
			holder.level.setText(TextStyleUtil.buildStyledText(items.get(position).score,20,16));
			holder.time.setText(items.get(position).time);
			holder.reputation.setText(items.get(position).averScore);
			holder.content.setText(items.get(position).content);
			holder.source.setText(items.get(position).source);
		}
		return convertView;
	}
}
