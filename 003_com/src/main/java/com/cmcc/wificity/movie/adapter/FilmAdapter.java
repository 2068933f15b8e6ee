/*
 * Binds FilmItem entries into film list rows, loading each poster through the shared ImageLoader
 * instance and caching row views in a FilmViewHolder kept as the view tag. getView fills the
 * poster, corner tag, title, status, comment, score and buy button. On every call it attaches a
 * fresh FilmBuyClickListener that holds this adapter and the row's current position. That listener
 * reads the films and activity fields directly when clicked, so it sees whatever list films holds
 * at that moment.
 */
package com.cmcc.wificity.movie.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.FilmItem;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 功能描述：电影列表适配器
 */
public final class FilmAdapter extends BaseAdapter {

	private LayoutInflater	          inflater;
	/**
	 * Package-private so that FilmBuyClickListener can read films and activity directly.
	 */
	List<FilmItem>	 films;
	/**
	 * Posters are cached in memory and on disc, and the default poster is shown while loading,
	 * when the URL is empty and when loading fails.
	 */
	private DisplayImageOptions imageOptions  = new DisplayImageOptions.Builder()
													  .cacheInMemory().cacheOnDisc()
													  .showImageForEmptyUri(R.drawable.movie_default_poster)
													  .showImageOnFail(R.drawable.movie_default_poster)
													  .showStubImage(R.drawable.movie_default_poster)
													  .build();
	Activity activity; 

	public FilmAdapter(Activity activity, List<FilmItem> items) {
		this.films = items;
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return films.size();
	}

	@Override
	public final Object getItem(int position) {
		return films.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FilmViewHolder filmHolder = null;

		// Inflation happens only when no recycled row is passed in, so the view lookups run once
		// per inflated row.
		if (convertView == null) {
			filmHolder = new FilmViewHolder();
			convertView = inflater.inflate(R.layout.list_item_film, null);
			filmHolder.posterView = (ImageView) convertView
					.findViewById(R.id.film_poster);
			filmHolder.tagView = (ImageView) convertView
					.findViewById(R.id.film_tag);
			filmHolder.titleView = (TextView) convertView
					.findViewById(R.id.film_title);
			filmHolder.commentView = (TextView) convertView
					.findViewById(R.id.film_comment);
			filmHolder.statusView = (TextView) convertView
					.findViewById(R.id.film_status);
			filmHolder.scoreView = (TextView) convertView
					.findViewById(R.id.film_score);
			filmHolder.buyView = (TextView) convertView
					.findViewById(R.id.film_button_buy);
			convertView.setTag(filmHolder);
		} else {
			filmHolder = (FilmViewHolder) convertView.getTag();
		}

		// 显示数据
		if (films != null && films.size() > 0) {
			ImageLoader.getInstance().displayImage(
					films.get(position).logoUrl, filmHolder.posterView,
					imageOptions);
			filmHolder.posterView
					.setBackgroundResource(R.color.transparent);

			String tag = films.get(position).topSuperscript;
			// Only the exact strings 3D, IMAX and NEW get a corner image; anything else resets it
			// to transparent, so a recycled row does not keep the previous film's tag.
			if (tag.equals("3D")) {
				filmHolder.tagView.setBackgroundResource(R.drawable.film_3d);
			} else if (tag.equals("IMAX")) {
				filmHolder.tagView.setBackgroundResource(R.drawable.film_imax);
			} else if (tag.equals("NEW")) {
				filmHolder.tagView.setBackgroundResource(R.drawable.film_new);
			} else {
				filmHolder.tagView
						.setBackgroundResource(R.color.transparent);
			}

			filmHolder.titleView.setText(films.get(position).filmName);
			filmHolder.statusView.setText(films.get(position).statusText);
			
			// 先得到影评和购票情况
			String comment = films.get(position).wordComment;
			String ticketCount = films.get(position).totalSeqNoNum;
			// A count that is null, empty or the text "null" hides buyView.
			// Any other value must parse as an int.
			if(ticketCount != null && !ticketCount.equals("null") && !TextUtils.isEmpty(ticketCount)) {
				// A positive count replaces the corner image chosen above with film_buy, so the
				// buy marker takes precedence over 3D, IMAX or NEW; "12" shows the button and
				// film_buy, while "0" hides the button and keeps the format tag.
				if(Integer.parseInt(ticketCount) >0) {
					filmHolder.buyView.setVisibility(View.VISIBLE);
					filmHolder.tagView.setBackgroundResource(R.drawable.film_buy);
				} else {
					filmHolder.buyView.setVisibility(View.GONE);
				}
			} else {
				filmHolder.buyView.setVisibility(View.GONE);
			}
			
			// The text "null" is handled like an empty comment and shows the 暂无影评 placeholder.
			if (comment.equals("null") || TextUtils.isEmpty(comment)) {
				filmHolder.commentView.setText("暂无影评");
			} else {
				filmHolder.commentView.setText(comment);
			}
		
			filmHolder.scoreView.setText(TextStyleUtil.buildStyledText(
					films.get(position).score, 20, 16));
		}

		// 设置某张影片的购票事件
		filmHolder.buyView.setOnClickListener(new FilmBuyClickListener(this, position));
		
		return convertView;
	}

}
