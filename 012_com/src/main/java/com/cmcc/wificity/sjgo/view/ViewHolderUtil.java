package com.cmcc.wificity.sjgo.view;

import android.view.View;

/** A row's child view by id: see {@link ViewFinder}. */
public final class ViewHolderUtil {

	private ViewHolderUtil() {
	}

	public static <T extends View> T get(View parent, int id) {
		return ViewFinder.findView(parent, id);
	}

	public static <T extends View> T findView(View parent, int id) {
		return ViewFinder.findView(parent, id);
	}
}
