/*
 * Load callbacks for a system-message view in which every callback body is empty, so none of the
 * load events has any effect here.
 */
package com.cmcc.wificity.message.person;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class PlaceholderPersonLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final MesActivityPersonView personView;

	PlaceholderPersonLoadListener(MesActivityPersonView personView) {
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
