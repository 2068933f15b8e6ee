/*
 * Opens the film detail screen for a tapped row in ComingSoonFragment's list. It passes the film's
 * id, logo image url and name, taken from the fragment's films list at the clicked position.
 */
package com.cmcc.wificity.movie.film;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.movie.activity.MovieTicketMovieDetailActivity;
import com.cmcc.wificity.movie.bean.Film;

//电影列表点击监听类
final class FilmClickListener implements AdapterView.OnItemClickListener {
	
	final ComingSoonFragment fragment;

	FilmClickListener(final ComingSoonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// 跳转电影详情
		Intent intent = new Intent(fragment.h(),
				MovieTicketMovieDetailActivity.class);
		// arg2 indexes fragment.films directly, so rows and films must share the same order, with
		// no header rows shifting the positions.
		intent.putExtra("filmId", fragment.films.get(arg2).filmId);
		intent.putExtra("filmImage", fragment.films.get(arg2).logoImageUrl);
		intent.putExtra("filmName", fragment.films.get(arg2).filmName);
		fragment.startActivity(intent);
	}

}
