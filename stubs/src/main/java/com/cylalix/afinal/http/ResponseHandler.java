// Stand-in for the afinal HTTP library: result callback of a RequestTask.
package com.cylalix.afinal.http;

public abstract class ResponseHandler<T> {
	public void onStart() {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, String strMsg) {
	}
}
