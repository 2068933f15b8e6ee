package com.cmcc.wificity.sjgo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog of the given style showing the given layout across the screen's width. */
public final class BubbleTipDialog extends Dialog {

	public BubbleTipDialog(Context context, int theme, int layoutResId) {
		super(context, theme);
		setContentView(layoutResId);
	}

	/** Stretches the window to the screen's width; called once the content is filled in. */
	public void initWindow() {
		Window window = getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	public void initLayout() {
		initWindow();
	}

	public void setup() {
		initWindow();
	}
}
