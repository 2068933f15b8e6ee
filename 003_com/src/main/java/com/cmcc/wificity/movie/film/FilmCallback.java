/*
 * Receives the cinema-list response for CinemaMapFragment and stores its cinema groups there
 * without touching any view. onStart shows nothing, but each later outcome still dismisses the
 * loading dialog. A failure or another result code shows a toast.
 */
package com.cmcc.wificity.movie.film;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CountyListResult;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

/**
 * 请求所有影院回调
 */
final class FilmCallback implements LoadListener {

	final CinemaMapFragment mapFragment;
	
	FilmCallback(final CinemaMapFragment mapFragment) {
		this.mapFragment = mapFragment;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(Object result) {
		CountyListResult countyListResult = (CountyListResult) result;
		mapFragment.dismissLoadingDialog();
		// A detached fragment has no activity to show a toast with, so the callback stops after
		// dismissing the dialog.
		if (mapFragment.getActivity() == null) {
			return;
		}
		if (countyListResult != null) {
			if (countyListResult.areaCode.equals("000000")) {
				// Only the data is stored; any display of these groups happens outside this
				// callback.
				mapFragment.cinemaGroups = countyListResult.cinemaGroups;
			} else {
				CustomToast.create(mapFragment.getActivity(), mapFragment.getActivity().getString(R.string.movie_toast_server_error))
						.show();
			}
		}
	}

	@Override
	public final void onFailure(String info) {
		mapFragment.dismissLoadingDialog();
		if (mapFragment.getActivity() == null) {
			return;
		}
		CustomToast.create(mapFragment.getActivity(),
				mapFragment.getActivity().getString(R.string.movie_toast_server_unavailable)).show();
	}

	@Override
	public final void onCancel() {
		mapFragment.dismissLoadingDialog();
	}
	
}
