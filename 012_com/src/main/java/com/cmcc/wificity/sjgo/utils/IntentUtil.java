package com.cmcc.wificity.sjgo.utils;

/** The host's login and page intents under the name some callers use: see {@link WicityIntents}. */
public final class IntentUtil extends WicityIntents {

	private IntentUtil() {
		super(null);
	}
}
