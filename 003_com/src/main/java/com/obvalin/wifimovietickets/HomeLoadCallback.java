/*
 * Takes the welcomeAction response and saves the first ad's settings in SharedPrefs for
 * HomeActivity's next launch. Start, cancel and failure do nothing, so the stored values stay as
 * they were.
 */
package com.obvalin.wifimovietickets;

import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.AdItemBean;
import com.cmcc.wificity.movie.bean.CinemaFilmBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.util.SharedPrefs;

final class HomeLoadCallback implements LoadListener {
	final HomeActivity homeActivity;

	 HomeLoadCallback(HomeActivity activity) {
		homeActivity = activity;
	}

	@Override
	public final void onStart() {

	}

	@Override
	public final void onCancel() {

	}

	@Override
	public final void onFailure(String e) {

	}

	@Override
	public final void onSuccess(Object result) {
		if (result == null) {
			return;
		}

		CinemaFilmBean cinemaFilmBean = (CinemaFilmBean) result;
		// Nothing is written if the activity is already gone.
		if (homeActivity.getActivity() == null) {
			return;
		}
		// Only code "000000" with at least one ad changes anything. Any other code, or an empty
		// list, leaves the prefs alone.
		if (cinemaFilmBean != null && cinemaFilmBean.code.equals("000000") && !cinemaFilmBean.ads.isEmpty()) {
			AdItemBean ad = cinemaFilmBean.ads.get(0);
			// Only "1" enables the ad and saves its image URL. Any other status turns the ad off
			// for the next launch.
			if (ad.enableStatus.equals("1")) {
				SharedPrefs.getInstance(homeActivity.getActivity())
						.preferences.edit().putString("loading_url", ad.androidLogUrl).commit();
				SharedPrefs.getInstance(homeActivity.getActivity())
						.putBoolean("isLoading", true);

				// An empty showTime keeps the previously stored duration. Otherwise it is parsed
				// as whole seconds.
				if (!TextUtils.isEmpty(ad.showTime)) {
					SharedPrefs.getInstance(homeActivity.getActivity())
							.preferences.edit().putInt("showTime", Integer.parseInt(ad.showTime)).commit();
				}
			} else {
				SharedPrefs.getInstance(homeActivity.getActivity())
						.putBoolean("isLoading", false);
			}
		}

	}
}
