/*
 * Sends the fragment's hot-shop request; PrivilegePagerFragment runs it on a new background
 * thread.
 */
package com.obvalin.wifipre.fragment;

final class HotShopsLoader implements Runnable {

	final PrivilegePagerFragment fragment;

	HotShopsLoader(PrivilegePagerFragment f) {
		this.fragment = f;
	}

	@Override
	public void run() {
		fragment.hotShopsRequest.sendRequest();
	}

}
