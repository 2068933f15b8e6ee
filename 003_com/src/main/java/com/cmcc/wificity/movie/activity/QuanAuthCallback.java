/*
 * Handles the coupon authentication step of MovieTicketQuanActivity and shows "认证中..." while it
 * runs. Only the result's film.flag decides the outcome, because the response code is never read.
 * Flag "1" opens the activity's ticketDialog. Flag "2" shows a toast asking for a different phone
 * number. Any other flag, a null result or a load failure shows the yf_quan_auth_error toast.
 */
package com.cmcc.wificity.movie.activity;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.FilmDetailBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

final class QuanAuthCallback implements LoadListener {
	final MovieTicketQuanActivity activity;

	QuanAuthCallback(MovieTicketQuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading("认证中...");
	}

	@Override
	public void onSuccess(Object result) {
		FilmDetailBean filmDetailBean = (FilmDetailBean) result;
		activity.hideLoading();
		if (filmDetailBean != null) {
			// Flags are compared as strings, so film and flag must both be non-null in any
			// non-null result.
			if (filmDetailBean.film.flag.equals("1")) {
				activity.ticketDialog.show();
			} else if (filmDetailBean.film.flag.equals("2")) {
				CustomToast.create(activity.getActivity(),
								"请输入重庆移动手机号码").show();
			} else {
				CustomToast.create(activity.getActivity(),
						activity.getString(R.string.yf_quan_auth_error)).show();
			}
		} else {
			CustomToast.create(activity.getActivity(),
					activity.getString(R.string.yf_quan_auth_error)).show();
		}
	}

	@Override
	public void onFailure(String message) {
		activity.hideLoading();
		CustomToast.create(activity.getActivity(),
				activity.getString(R.string.yf_quan_auth_error)).show();
	}

	@Override
	public void onCancel() {
		activity.hideLoading();
	}
}
