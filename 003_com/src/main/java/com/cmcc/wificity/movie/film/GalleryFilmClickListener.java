/*
 * Opens the film detail screen for the poster tapped in NowShowingFragment's gallery. The tap
 * position indexes straight into the fragment's films list.
 */
package com.cmcc.wificity.movie.film;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.movie.activity.MovieTicketMovieDetailActivity;

/**
 * 点击当前正在热映Gallery电影条目的监听类
 * 
 */
final class GalleryFilmClickListener implements AdapterView.OnItemClickListener {

	final NowShowingFragment fragment;
	
	GalleryFilmClickListener(final NowShowingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Intent intent = new Intent(fragment.getActivity(), MovieTicketMovieDetailActivity.class);
		// The film id, poster URL and name are passed to the detail screen. isBuyAble is always
		// true because every film here comes from the now-showing list.
		intent.putExtra("filmId", fragment.films.get(position).filmId);
		intent.putExtra("filmImage", fragment.films.get(position).logoImageUrl);
		intent.putExtra("filmName", fragment.films.get(position).filmName);
		intent.putExtra("isBuyAble", true);
		fragment.startActivity(intent);
	}

}
