// Stand-in for the Tencent QQ sign-in SDK: its entry object (a = create, c = session valid, d = token, e = open id, a() = log out); no QQ session exists here.
package com.tencent.tauth;

import android.content.Context;

public class c {
	private final String appId;

	private c(String appId) {
		this.appId = appId;
	}

	public static c a(String appId, Context context) {
		return new c(appId);
	}

	/** Whether a QQ session is signed in: never here. */
	public boolean c() {
		return false;
	}

	/** The session's access token: none here. */
	public String d() {
		return null;
	}

	/** The session's open id: none here. */
	public String e() {
		return null;
	}

	/** Logs the session out. */
	public void a() {
	}

	/** Drops the shared state. */
	public static void b() {
	}
}
