package com.cmcc.wificity.movie.film;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CountyListResult;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

/**
 * 按区域分组的影院请求回调
 * 
 */
final class AreaCinemaListCallback implements LoadListener {

	final CinemaMapFragment fragment;

	AreaCinemaListCallback(final CinemaMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(Object result) {
		CountyListResult countyListResult = (CountyListResult) result;
		fragment.dismissLoadingDialog();
		if (fragment.getActivity() == null) {
			return;
		}
		if (countyListResult != null) {
			if (countyListResult.areaCode.equals("000000")) {
				fragment.cinemaGroups = countyListResult.cinemaGroups;
				if (fragment.areaFragment != null) {
					fragment.areaFragment.setCinemaGroups(fragment.cinemaGroups);
				}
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
