// Stand-in for the afinal HTTP library: typed request callback (start, success, failure, cancel).
package com.cylalix.afinal.callback;

public interface RequestCallback<T> {
	void onStart();

	void onSuccess(T result);

	void onFailure(String error);

	void onCancel();
}
