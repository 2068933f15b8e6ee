// Stand-in for the afinal HTTP library: listener of a request (start, parsed result, error, cancel).
package com.cylalix.afinal.a;

public interface d<T> {
	void OnStart();

	void OnPaserComplete(T result);

	void OnError(String error);

	void OnCancel();
}
