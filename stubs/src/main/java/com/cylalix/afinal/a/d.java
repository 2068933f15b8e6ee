// Stand-in for the afinal HTTP library: listener of a request; some callers use its short names (b = OnStart, a(result) = OnPaserComplete, a(error) = OnError, a() = OnCancel), so each readable name forwards to the short one.
package com.cylalix.afinal.a;

public interface d<T> {
	default void OnStart() {
		b();
	}

	default void OnPaserComplete(T result) {
		a(result);
	}

	default void OnError(String error) {
		a(error);
	}

	default void OnCancel() {
		a();
	}

	default void b() {
	}

	default void a(T result) {
	}

	default void a(String error) {
	}

	default void a() {
	}
}
