/*
 * Fills card rows for a list of Film objects: poster, a corner badge chosen from the film's
 * superscript value, name, score, one-line review and styled lead-performer text. getCount and
 * getItem read the list given to the constructor. getView inflates or recycles a list_item_card
 * row through MovieCardViewHolder, then binds the film at that position.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class MovieCardAdapter extends BaseAdapter {

	/**
	 * Posters are cached in memory and on disc, with ic_empty while loading, for an empty URI and
	 * on failure.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory()
			.cacheOnDisc()
			.showImageForEmptyUri(R.drawable.ic_empty)
			.showImageOnFail(R.drawable.ic_empty)
			.showStubImage(R.drawable.ic_empty)
			.build();
	private List<com.cmcc.wificity.movie.bean.Film> movies;
	private LayoutInflater inflater;
	
	public MovieCardAdapter(Context context, List<com.cmcc.wificity.movie.bean.Film> movies) {
		this.movies = movies;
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
		MovieCardViewHolder holder = null;
		// A freshly inflated row has its views looked up once and stored as the tag; a recycled
		// row reads them back from the tag.
		if(convertView == null){
			holder = new MovieCardViewHolder();
			convertView = inflater.inflate(R.layout.list_item_card, null);
			holder.posterView = (ImageView)convertView.findViewById(R.id.card_poster_imageview);
			holder.tagView = (ImageView)convertView.findViewById(R.id.mark_icon);
			holder.titleView = (TextView)convertView.findViewById(R.id.card_title_text);
			holder.commentView = (TextView)convertView.findViewById(R.id.comment_text);
			holder.ratingView = (TextView)convertView.findViewById(R.id.score_textview);
			holder.actorsView = (TextView)convertView.findViewById(R.id.desc_text);
			convertView.setTag(holder);
		}else {
			holder = (MovieCardViewHolder)convertView.getTag();
		}
		
		if (movies != null && movies.size() > 0) {
			ImageLoader.getInstance().displayImage(movies.get(position).logoImageUrl, holder.posterView, displayOptions);
			holder.posterView.setBackgroundResource(R.color.transparent);
			String tag = movies.get(position).topSuperscript;
			// Matching is exact and case-sensitive: "3D", "IMAX" and "NEW" each get their own
			// badge drawable. Any other value sets a transparent background, so a recycled card
			// loses a badge left from an earlier film.
			if (tag.equals("3D")) {
				holder.tagView.setBackgroundResource(R.drawable.movie_3d_icon);
			} else if (tag.equals("IMAX")) {
				holder.tagView.setBackgroundResource(R.drawable.movie_imax_icon);
			} else if (tag.equals("NEW")) {
				holder.tagView.setBackgroundResource(R.drawable.movie_new_icon);
			} else {
				holder.tagView.setBackgroundResource(R.color.transparent);
			}
			holder.titleView.setText(movies.get(position).filmName);
			holder.ratingView.setText(movies.get(position).score);
			
			String comment = movies.get(position).aWordComment;// 影评
			
			// The literal text "null" and an empty string both count as no review and get the
			// fixed placeholder text.
			if (!comment.equals("null") && !TextUtils.isEmpty(comment)) {
				holder.commentView.setText(comment);				
			} else {
				holder.commentView.setText("暂无影评");
			}			
			// The performer text is passed through TextStyleUtil.buildStyledText with the
			// arguments 20 and 16.
			holder.actorsView.setText(TextStyleUtil.buildStyledText(movies.get(position).mainPerformer, 20, 16));

		}		
		return convertView;
	}

}
