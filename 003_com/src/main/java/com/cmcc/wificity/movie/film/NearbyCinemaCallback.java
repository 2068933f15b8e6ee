/*
 * Handles the nearby-cinema response for NearbyCinemaFragment2. onStart shows the loading
 * indicator, and each later outcome dismisses it. A success stores the result list in the fragment
 * and, the first time, sets the list adapter; a failure or another result code shows a toast.
 */
package com.cmcc.wificity.movie.film;

import android.view.View;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.NearbyCinemaAdapter;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

/**
 * 附近影院请求回调类
 */
final class NearbyCinemaCallback implements LoadListener {

	final NearbyCinemaFragment2 fragment;
	
	NearbyCinemaCallback(final NearbyCinemaFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStart() {
		fragment.showDefaultLoading();
	}

	@Override
	public final void onSuccess(Object result) {
		// The cast expects a loader that parses a NearbyCinemaBean.
		NearbyCinemaBean serverResult = (NearbyCinemaBean) result;
		fragment.dismissLoadingDialog();
		// The dialog is dismissed before this check so it closes even for a detached fragment. The
		// toast and adapter need the activity as a context.
		if (fragment.getActivity() == null) {
			return;
		}
		if (serverResult != null) {
			if (serverResult.code.equals("000000")) {
				fragment.cinemas = serverResult.result;
				fragment.cinemas = serverResult.result;

				// The adapter is created only while none exists. A later success replaces cinemas
				// but leaves the adapter already set. A null list changes nothing, and an empty
				// one shows emptyView.
				if (fragment.adapter == null && fragment.cinemas != null) {
					if (fragment.cinemas.size() > 0) {
						fragment.adapter = new NearbyCinemaAdapter(fragment.getActivity(), fragment.cinemas);
						fragment.listView.setAdapter(fragment.adapter);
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
