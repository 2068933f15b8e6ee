/*
 * Receives the nearby-cinema response for CinemaMapFragment. On a matching code it logs the thread
 * and result size, stores the list and passes it to the fragment's nearbyFragment. A failure or
 * another result code shows a toast, and each outcome after onStart dismisses the loading dialog.
 */
package com.cmcc.wificity.movie.film;

import android.util.Log;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

/**
 * 附近影院请求回调
 * 
 */
final class NearbyCinemaListCallback implements LoadListener {

	final CinemaMapFragment fragment;
	
	NearbyCinemaListCallback(final CinemaMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(Object result) {
		NearbyCinemaBean serverResult = (NearbyCinemaBean) result;
		fragment.dismissLoadingDialog();
		// A detached fragment has no activity for toasts, so the callback stops after dismissing
		// the dialog.
		if (fragment.getActivity() == null) {
			return;
		}
		if (serverResult != null) {
			if (serverResult.code.equals("000000")) {
				// The log records which thread delivered the result together with the result
				// count.
				Log.d(CinemaMapFragment.TAG, String.format("thread name:%s, code:%s, message:%s, result.size():%s",
								Thread.currentThread().getName(), serverResult.code,
								serverResult.message, serverResult.result.size()));
				fragment.cinemas = serverResult.result;
				// The list is passed on by setCinemas, so the child fragment receives the same
				// list object that is stored here.
				fragment.nearbyFragment.setCinemas(fragment.cinemas);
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
