package com.cmcc.wificity.sjgo.view;

import android.content.Context;

/** A short message at the bottom of the screen, shown by {@link CustomToast}. */
public final class MessageDialog {

	private final CustomToast toast;

	private MessageDialog(CustomToast toast) {
		this.toast = toast;
	}

	public static MessageDialog create(Context context, CharSequence text) {
		return new MessageDialog(CustomToast.createWithText(context, text));
	}

	public static MessageDialog create(Context context, int resId) {
		return new MessageDialog(CustomToast.createWithResource(context, resId));
	}

	public static MessageDialog make(Context context, CharSequence text) {
		return create(context, text);
	}

	public static MessageDialog make(Context context, int resId) {
		return create(context, resId);
	}

	public static MessageDialog makeText(Context context, CharSequence text) {
		return create(context, text);
	}

	public static MessageDialog makeText(Context context, int resId) {
		return create(context, resId);
	}

	/** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
	public static MessageDialog makeText(Context context, CharSequence text, int duration) {
		MessageDialog dialog = create(context, text);
		dialog.toast.setDuration(duration);
		return dialog;
	}

	public static MessageDialog withText(Context context, CharSequence text) {
		return create(context, text);
	}

	public static MessageDialog withRes(Context context, int resId) {
		return create(context, resId);
	}

	public static MessageDialog createFromRes(Context context, int resId) {
		return create(context, resId);
	}

	public static void showMessage(Context context, int resId) {
		create(context, resId).show();
	}

	public static void showMessage(Context context, CharSequence text) {
		create(context, text).show();
	}

	public void show() {
		toast.show();
	}
}
