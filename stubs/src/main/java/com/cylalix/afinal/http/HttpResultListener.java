// Stand-in for the afinal HTTP library: typed result listener (start, success, failure).
package com.cylalix.afinal.http;

public abstract class HttpResultListener<T> {
	public void onStart() {
	}

	public abstract void onSuccess(T result);

	public void onFailure() {
	}
}
