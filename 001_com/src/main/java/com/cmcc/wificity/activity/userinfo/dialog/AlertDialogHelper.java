package com.cmcc.wificity.activity.userinfo.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Builds the account screens' confirm dialogs: a message, a button and an optional second one. */
public final class AlertDialogHelper {

	private AlertDialogHelper() {
	}

	public static final class ConfirmDialogBuilder {

		private final Context context;

		public String message;

		public String secondaryButtonText;

		public DialogInterface.OnClickListener secondaryButtonListener;

		private String positiveText;

		private DialogInterface.OnClickListener positiveListener;

		public ConfirmDialogBuilder(Context context) {
			this.context = context;
		}

		public ConfirmDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public AlertDialog create() {
			AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
					.setPositiveButton(positiveText, positiveListener);
			if (secondaryButtonText != null) {
				builder.setNegativeButton(secondaryButtonText, secondaryButtonListener);
			}
			return builder.create();
		}
	}
}
