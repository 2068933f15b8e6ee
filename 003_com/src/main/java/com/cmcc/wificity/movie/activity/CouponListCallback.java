/*
 * Handles the ticket-list load for MovieTicketQuanActivity. On code "000000" it stores the tickets
 * on the activity, wraps them in a new ScreeningAdapter and binds that to galleryView. Any other
 * code shows the yf_load_error1 toast, and a load failure shows yf_load_error. Every callback
 * except onStart hides the loading indicator.
 */
package com.cmcc.wificity.movie.activity;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.ScreeningAdapter;
import com.cmcc.wificity.movie.bean.TicketListBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.view.CustomToast;

final class CouponListCallback implements LoadListener {
	final MovieTicketQuanActivity activity;

	CouponListCallback(MovieTicketQuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showDefaultLoading();
	}

	@Override
	public void onSuccess(Object result) {
		TicketListBean ticketList = (TicketListBean) result;
		activity.hideLoading();
		// A null result hides the indicator and shows nothing.
		if (ticketList != null) {
			if (ticketList.code.equals("000000")) {
				activity.tickets = ticketList.tickets;
				// A new adapter is built on each successful load and replaces the one already
				// bound.
				activity.ticketAdapter = new ScreeningAdapter(activity.getActivity(), activity.tickets);
				activity.galleryView.setAdapter(activity.ticketAdapter);
				// Selecting position 0 needs a non-null, non-empty list, because that position
				// does not exist otherwise.
				if (activity.tickets!=null&&activity.tickets.size()>0) {
					activity.galleryView.setSelection(0);
					
				}
			} else {
				CustomToast.create(activity.getActivity(),
						activity.getString(R.string.yf_load_error1)).show();
			}
		}
	}

	@Override
	public void onFailure(String message) {
		activity.hideLoading();
		CustomToast.create(activity.getActivity(),
				activity.getString(R.string.yf_load_error)).show();
	}

	@Override
	public void onCancel() {
		activity.hideLoading();
	}
}
