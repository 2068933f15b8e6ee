/*
 * Handles taps on a film row's buy button. When clicked, it looks up the film at the stored
 * position in the adapter's current list. If that entry is non-null, it opens
 * MovieCinemaBuyActivity with the film name as the "filmName" extra, started through
 * ProxyActivity's proxy for the adapter's activity.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.movie.activity.MovieCinemaBuyActivity;
import com.cmcc.wificity.movie.bean.FilmItem;
import com.pelvirex.plugin.ProxyActivity;

/**
 * 功能描述：电影购票按钮点击响应事件内部类
 */
final class FilmBuyClickListener implements View.OnClickListener {

	private final int	          position;
	final FilmAdapter filmAdapter; 
	
	FilmBuyClickListener(FilmAdapter filmAdapter, int position) {
		this.filmAdapter = filmAdapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		FilmItem filmItem = filmAdapter.films.get(position);
		if(filmItem != null) {
			Intent intent = new Intent(filmAdapter.activity, MovieCinemaBuyActivity.class);
			intent.putExtra("filmName", filmItem.filmName);
			ProxyActivity.getProxy(filmAdapter.activity).startActivity(intent);
		}
	}

}
