/*
 * Routes a click on a picture adapter row to the fragment's onItemClick, as if the fragment's list
 * view had reported it.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class EmojiItemWrapperClickListener implements android.view.View.OnClickListener {

	final ActivityPictureFragment.PictureAdapter listener;
	
	private final View view;
	private final int position;
	
	EmojiItemWrapperClickListener(ActivityPictureFragment.PictureAdapter listener, View view, int position) {
		this.listener = listener;
		this.view = view;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// The position is passed as both the position and the id, so the receiver gets the same
		// number twice.
		listener.fragment.onItemClick(listener.fragment.listView, view, position, position);
	}
}
