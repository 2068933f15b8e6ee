/*
 * Builds a dialog from the violation_shot_dialog layout. The caller sets title, message or content
 * view and buttons on the Builder, then create() inflates a ViolationDialog and shows or hides
 * each part depending on whether its field is set. Clicks are wired to the Shot*ClickListener
 * classes, which keep this Builder and read its positive and negative callbacks only when clicked,
 * so changes to those fields after create() still take effect.
 */
package com.cmcc.wificity.violation.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cylalix.wicity.core.DisplayUtils;

public final class ShotDialog extends Dialog {

	protected ShotDialog() {
		super(null);
	}

	public static final class Builder {
		
		private Context context;
		
		public String title = null;

		public String message = null;

		private String positiveText = null;

		/**
		 * Package-private so ShotPositiveClickListener can read it; when null, create() attaches
		 * no click handler to the positive button.
		 */
		DialogInterface.OnClickListener positiveListener;

		private String negativeText = null;

		DialogInterface.OnClickListener negativeListener;

		/**
		 * A value of -1 means no icon; any other value is loaded as a drawable resource id.
		 */
		private int negativeIcon = -1;

		private int positiveIcon = -1;
		
		private int negativeBackground = -1;
		
		private int positiveBackground = -1;

		private int negativeTextColor = -1;
		
		private int positiveTextColor = -1;

		/**
		 * Used only when message is null, because create() checks message first.
		 */
		public View contentView = null;
		
		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Returns this for chaining; a null text hides the button in create(), and then icon and
		 * listener are ignored.
		 */
		public Builder setPositiveButton(String text, int icon, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveIcon = icon;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, int icon, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeIcon = icon;
			this.negativeListener = listener;
			return this;
		}
		
		public ViolationDialog create() {
			final ViolationDialog dialog = new ViolationDialog(context, R.style.ViolationDialog);
			dialog.setContentView(R.layout.violation_shot_dialog);
			// GONE rather than INVISIBLE, so a missing title takes up no space.
			if (title != null) {
				((TextView) dialog.findViewById(R.id.title)).setText(title);
			} else {
				((TextView) dialog.findViewById(R.id.title)).setVisibility(View.GONE);
			}
			if (positiveText != null) {
				((Button) dialog.findViewById(R.id.positiveButton)).setText(positiveText);
				
				if (positiveIcon != -1) {
					Drawable img = context.getResources().getDrawable(positiveIcon);
					// setCompoundDrawables draws nothing unless bounds are set, so the bounds are
					// given the drawable's minimum size.
					img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
					((Button) dialog.findViewById(R.id.positiveButton)).setCompoundDrawables(img, null, null, null);
				}
				
				if (positiveBackground != -1) {
					((Button) dialog.findViewById(R.id.positiveButton)).setBackgroundResource(positiveBackground);
					// The background replaces the default one, so 4 dp of padding converted by
					// DisplayUtils is set on every side.
					int __p = DisplayUtils.dipToPixel(4);
					((Button) dialog.findViewById(R.id.positiveButton)).setPadding(__p, __p, __p, __p);
				}
				
				if (positiveTextColor != -1) {
					((Button) dialog.findViewById(R.id.positiveButton)).setTextColor(context.getResources().getColorStateList(positiveTextColor));
				}
				
				// Attached only when a callback exists, so the click listener never calls a null
				// callback; the button then does nothing on click.
				if (positiveListener != null) {
					((Button) dialog.findViewById(R.id.positiveButton)).setOnClickListener(new ShotPositiveClickListener(this, dialog));
				}
			} else {
				dialog.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}
			if (negativeText != null) {
				((Button) dialog.findViewById(R.id.negativeButton)).setText(negativeText);
				
				if (negativeIcon != -1) {
					Drawable img = context.getResources().getDrawable(negativeIcon);
					img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
					((Button) dialog.findViewById(R.id.negativeButton)).setCompoundDrawables(img, null, null, null);
				}
				
				if (negativeBackground != -1) {
					((Button) dialog.findViewById(R.id.negativeButton)).setBackgroundResource(negativeBackground);
					int __p = DisplayUtils.dipToPixel(4);
					((Button) dialog.findViewById(R.id.negativeButton)).setPadding(__p, __p, __p, __p);
				}
				
				if (negativeTextColor != -1) {
					((Button) dialog.findViewById(R.id.negativeButton)).setTextColor(context.getResources().getColorStateList(negativeTextColor));
				}
				
				if (negativeListener != null) {
					((Button) dialog.findViewById(R.id.negativeButton)).setOnClickListener(new ShotNegativeClickListener(this, dialog));
				}
			} else {
				dialog.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}
			
			// Each button gets weight 1 only when both are shown, so the two share the row
			// equally.
			if (positiveText != null && negativeText != null) {
				LinearLayout.LayoutParams positiveParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.positiveButton).getLayoutParams();
				positiveParams.weight = 1.0f;
				((Button) dialog.findViewById(R.id.positiveButton)).setLayoutParams(positiveParams);
				
				LinearLayout.LayoutParams negativeParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.negativeButton).getLayoutParams();
				negativeParams.weight = 1.0f;
				((Button) dialog.findViewById(R.id.negativeButton)).setLayoutParams(negativeParams);
			}
			
			// A message wins over a content view; a content view replaces every child of the
			// content container, sized to wrap its content.
			if (message != null) {
				((TextView) dialog.findViewById(R.id.message)).setText(message);
			} else if (contentView != null) {
				((LinearLayout) dialog.findViewById(R.id.content)).removeAllViews();
				((LinearLayout) dialog.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
			// The close button is wired in every case, so the dialog can always be dismissed.
			dialog.findViewById(R.id.btn_close)
					.setOnClickListener(new ShotCloseClickListener(this, dialog));
			
			// The dialog is returned unshown; the caller must call show().
			return dialog;
		}

	}
	
}
