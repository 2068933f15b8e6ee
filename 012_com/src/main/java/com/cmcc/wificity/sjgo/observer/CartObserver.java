package com.cmcc.wificity.sjgo.observer;

import android.database.ContentObserver;
import android.os.Handler;

/** Watches the host's cart provider and tells the handler each time the cart changes. */
public final class CartObserver extends ContentObserver {

	private final Handler handler;

	public CartObserver(Handler handler) {
		super(handler);
		this.handler = handler;
	}

	@Override
	public void onChange(boolean selfChange) {
		handler.sendEmptyMessage(0);
	}
}
