/*
 * Loads a URL through AbstractWebLoadManager and discards the reply, since paserJSON returns null
 * for any body.
 */
package org.elderen.client.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

public class DeleteMessageManager extends AbstractWebLoadManager<String> {
	public DeleteMessageManager(Context context, String urlStr) {
		super(context, urlStr);
	}

	@Override
	protected String paserJSON(String json) {
		return null;
	}

}
