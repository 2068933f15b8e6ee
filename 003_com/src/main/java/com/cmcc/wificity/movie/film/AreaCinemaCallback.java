/*
 * Handles the cinema-list response for AreaCinemaFragment. onStart shows the fragment's loading
 * indicator, and each later outcome dismisses it first. A success writes the parsed cinema groups
 * into the fragment's fields and builds the expandable list's adapter; a failure or another result
 * code shows a toast.
 */
package com.cmcc.wificity.movie.film;

import android.view.View;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.CinemaListAdapter;
import com.cmcc.wificity.movie.bean.CountyListResult;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

/**
 * 请求区域影院回调
 * 
 */
final class AreaCinemaCallback implements LoadListener {

	final AreaCinemaFragment fragment;
	
	AreaCinemaCallback(final AreaCinemaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStart() {
		fragment.showDefaultLoading();
	}

	@Override
	public final void onSuccess(Object result) {
		// The loader passes an untyped result, so this cast expects a loader that parses a
		// CountyListResult.
		CountyListResult countyListResult = (CountyListResult) result;
		fragment.dismissLoadingDialog();
		// The dialog is dismissed before this check, so it closes even if the fragment was
		// detached while the request ran. The toast and adapter below need the activity as a
		// context.
		if (fragment.getActivity() == null) {
			return;
		}
		if (countyListResult != null) {
			if (countyListResult.areaCode.equals("000000")) {
				fragment.cinemaGroups = countyListResult.cinemaGroups;
				fragment.cinemaGroups = countyListResult.cinemaGroups;

				// The adapter is built only while none exists. A later success replaces
				// cinemaGroups but keeps the adapter already set. A null list leaves the views as
				// they are; an empty list shows emptyView.
				if (fragment.adapter == null && fragment.cinemaGroups != null) {
					if (fragment.cinemaGroups.size() > 0) {
						fragment.adapter = new CinemaListAdapter(fragment.getActivity(),
								fragment.cinemaGroups);
						fragment.cinemaList.setAdapter(fragment.adapter);
						fragment.emptyView.setVisibility(View.GONE);
					} else {
						fragment.emptyView.setVisibility(View.VISIBLE);
					}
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
