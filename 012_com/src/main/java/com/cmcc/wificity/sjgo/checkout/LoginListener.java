package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.bean.LoginBean;
import com.cmcc.wificity.sjgo.utils.SessionManager;
import com.pelvirex.plugin.ProxyActivity;

/** The quick sign-in with the host's phone: signed in, the order goes on; otherwise the host's login opens. */
final class LoginListener implements com.cylalix.afinal.a.d<LoginBean> {

	final CheckoutFragment fragment;

	LoginListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnPaserComplete(LoginBean login) {
		if (login != null && "000000".equals(login.getResult_code())) {
			fragment.fetchStoreId();
		} else {
			OnError(null);
		}
	}

	@Override
	public void OnError(String error) {
		ProxyActivity.getProxyActivity(fragment.getActivity()).startActivity(
				SessionManager.buildLoginIntent(fragment.phoneInput.getText().toString()));
	}
}
