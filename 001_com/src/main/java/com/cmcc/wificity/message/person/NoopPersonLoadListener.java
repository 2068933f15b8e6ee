/*
 * Load callbacks for a system-message view in which every callback body is empty. Starting,
 * cancelling, failing or finishing a load does nothing here.
 */
package com.cmcc.wificity.message.person;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class NoopPersonLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final MesActivityPersonView personView;
	
	NoopPersonLoadListener(MesActivityPersonView personView) {
		this.personView = personView;
	}
	
	@Override
	public final void OnCancel() {

	}

	@Override
	public final void OnError(String arg0) {

	}

	@Override
	public final void OnPaserComplete(Object arg0) {

	}

	@Override
	public final void OnStart() {

	}

}
