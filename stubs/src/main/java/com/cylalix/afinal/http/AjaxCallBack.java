// Stand-in for the afinal HTTP library: result callback of FinalHttp.
package com.cylalix.afinal.http;

public abstract class AjaxCallBack<T> {
	public void onStart() {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, String strMsg) {
	}
}
