/*
 * Receives the parsed plugin list from a web load and replaces the whole PluginDatabase contents
 * with it. The start, cancel and error callbacks do nothing.
 */
package com.cmcc.wificity.plugin;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class PluginListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	
	PluginListLoadListener(PluginManager manager) {
		this.manager = manager;
	}

	 final PluginManager manager;

	@Override
	public final void OnCancel() {

	}

	@Override
	public final void OnError(final String errorString) {
		
	}

	@Override
	public final void OnPaserComplete(Object object) {
		
		List<PluginInfo2> list = (List<PluginInfo2>)object;
		// A null result leaves the database untouched. An empty list clears it and inserts
		// nothing.
		if(list!=null){
			PluginDatabase.getInstance().clearAll();
			for(int i=0;i<list.size();i++){
				PluginDatabase.getInstance().insert(list.get(i));
			}
		}
		
		
	}

	@Override
	public final void OnStart() {
		
	}
}
