package com.cmcc.wificity.sjgo.utils;

/** The host's login and page intents under the name some callers use: see {@link WicityIntents}. */
public final class SessionManager extends WicityIntents {

	private SessionManager() {
		super(null);
	}
}
