/*
 * Loads a URL through AbstractWebLoadManager, prints the raw reply to standard output, and returns
 * null as the parsed result for any reply.
 */
package org.elderen.client.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

public class UpdateMessageManager extends AbstractWebLoadManager<String> {
	
	public UpdateMessageManager(Context context, String urlStr) {
		super(context, urlStr);
	}
	
	@Override
	protected String paserJSON(String json) {
		System.out.println("已读未读="+json);
		return null;
	}
	

}
