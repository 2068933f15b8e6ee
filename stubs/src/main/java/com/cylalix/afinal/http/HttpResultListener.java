// Stand-in for the afinal HTTP library: typed result listener (start, success, failure), given to a request as its listener.
package com.cylalix.afinal.http;

public abstract class HttpResultListener<T> implements com.cylalix.afinal.a.d<T> {
	public void onStart() {
	}

	public abstract void onSuccess(T result);

	public void onFailure() {
	}

	@Override
	public void OnStart() {
		onStart();
	}

	@Override
	public void OnPaserComplete(T result) {
		onSuccess(result);
	}

	@Override
	public void OnError(String error) {
		onFailure();
	}
}
