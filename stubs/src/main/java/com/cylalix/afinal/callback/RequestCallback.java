// Stand-in for the afinal HTTP library: typed request callback (start, success, failure, cancel); the readable names of the request listener d, which a request calls.
package com.cylalix.afinal.callback;

import com.cylalix.afinal.a.d;

public interface RequestCallback<T> extends d<T> {
	void onStart();

	void onSuccess(T result);

	void onFailure(String error);

	void onCancel();

	@Override
	default void OnStart() {
		onStart();
	}

	@Override
	default void OnPaserComplete(T result) {
		onSuccess(result);
	}

	@Override
	default void OnError(String error) {
		onFailure(error);
	}

	@Override
	default void OnCancel() {
		onCancel();
	}
}
