/*
 * Handles the now-showing film response for NowShowingFragment. onStart shows loading, and each
 * later outcome dismisses it. A success stores the films and gives them to both the poster gallery
 * and the film list; a failure or another result code shows a toast.
 */
package com.cmcc.wificity.movie.film;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.MovieListAdapter;
import com.cmcc.wificity.movie.adapter.PosterTagAdapter;
import com.cmcc.wificity.movie.bean.CinemaScheduleBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

/**
 * 请求正在热映电影回调
 * 
 */
final class NowShowingCallback implements LoadListener{

	final NowShowingFragment fragment;
	
	NowShowingCallback(final NowShowingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStart() {
		fragment.showDefaultLoading();
	}

	@Override
	public final void onSuccess(Object result) {
		// The cast expects a loader that parses a CinemaScheduleBean.
		CinemaScheduleBean movieServerResult = (CinemaScheduleBean) result;
		fragment.dismissLoadingDialog();
		// The dialog is dismissed before this check, and the adapters below need the activity as a
		// context.
		if (fragment.getActivity() == null) {
			return;
		}
		if (movieServerResult != null) {
			if (movieServerResult.code.equals("000000")) {
				// Unlike the cinema callbacks, every success builds new adapters, so a repeated
				// response replaces what is shown. Both adapters share the same films list, which
				// keeps gallery and list positions aligned for the click listeners.
				fragment.films = movieServerResult.films;
				fragment.galleryAdapter = new PosterTagAdapter(fragment.getActivity(), fragment.films);
				fragment.listAdapter = new MovieListAdapter(fragment.getActivity(), fragment.films);
				fragment.gallery.setAdapter(fragment.galleryAdapter);
				fragment.filmList.setAdapter(fragment.listAdapter);
			} else {
				CustomToast.create(fragment.getActivity(), fragment.getActivity().getString(R.string.movie_toast_server_error))
						.show();
			}
		}
	}

	@Override
	public final void onFailure(String info) {
		fragment.dismissLoadingDialog();
		if (fragment.getActivity() == null) {
			return;
		}
		CustomToast.create(fragment.getActivity(),
				fragment.getActivity().getString(R.string.movie_toast_server_unavailable)).show();
	}

	@Override
	public final void onCancel() {
		fragment.dismissLoadingDialog();
	}
	
}
