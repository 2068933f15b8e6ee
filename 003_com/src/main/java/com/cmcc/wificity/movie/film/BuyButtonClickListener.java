/*
 * Opens MovieCinemaBuyActivity for the film currently selected in NowShowingFragment's gallery.
 */
package com.cmcc.wificity.movie.film;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.movie.activity.MovieCinemaBuyActivity;

/**
 * 购买按钮点击监听器
 * 
 */
final class BuyButtonClickListener implements View.OnClickListener{

	final NowShowingFragment fragment;
	
	BuyButtonClickListener(final NowShowingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		// selectedFilm is set only by GalleryItemSelectedListener, so taps before any gallery
		// selection do nothing.
		if (fragment.selectedFilm != null) {
			Intent intent = new Intent(fragment.getActivity(), MovieCinemaBuyActivity.class);
			intent.putExtra("filmName", fragment.selectedFilm.filmName);
			fragment.startActivity(intent);
		}
	}

}
