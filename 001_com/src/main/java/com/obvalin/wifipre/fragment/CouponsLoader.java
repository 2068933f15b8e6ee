/*
 * Sends the fragment's coupon request; PrivilegePagerFragment runs it on a new thread.
 */
package com.obvalin.wifipre.fragment;

final class CouponsLoader implements Runnable {

	final PrivilegePagerFragment fragment;

	CouponsLoader(PrivilegePagerFragment f) {
		this.fragment = f;
	}

	@Override
	public void run() {
		fragment.couponsRequest.sendRequest();
	}

}
