/*
 * Adds one prepared category radio button to the fragment's group, full width and wrapping its
 * height. It is posted through uiHandler so the group changes on that handler's thread.
 */
package com.cmcc.wificity.sjgo.cate;

import android.widget.LinearLayout;
import android.widget.RadioButton;

final class RadioButtonAdder implements Runnable {
	final CategoryFragment fragment;
	private final RadioButton button;

	RadioButtonAdder(CategoryFragment fragment, RadioButton button) {
		this.fragment = fragment;
		this.button = button;
	}

	public final void run() {
		this.fragment.categoryGroup.addView(this.button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
