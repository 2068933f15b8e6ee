/*
 * Builds a styled dialog from values gathered on a builder: a title, a message or custom content,
 * and up to two buttons, each with an optional icon, background, text color and listener. create()
 * inflates the dialog layout and hides the title and any button whose text is null. It then styles
 * the buttons that are shown, gives them equal weight when both are present, fills the content
 * area and wires the close button. Unset resource ids hold -1, which create() checks before
 * applying each one.
 */
package com.cmcc.wificity.violation.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cylalix.wicity.core.DisplayUtils;

public final class ViolationDialog extends Dialog {
	/** No icon on a button. */
	public static final int DEFAULT_BUTTON_STYLE = -1, CLEAR_ICON = -1;

	/**
	 * Title, message, custom view and the negative button's fields are public and can be assigned
	 * directly, while the positive button is set only through setPositiveButton. Values are read
	 * when create() runs, so later changes do not reach a dialog already built.
	 */
	public static final class Builder {
		private Context context;
		public String  title = null, message = null;
		private String positiveText = null;
		public String negativeText = null;
		public OnClickListener negativeListener;
		/**
		 * -1 marks an unset resource; any other value is loaded as a resource id in create().
		 */
		public int negativeIconRes = -1, negativeBackgroundRes = -1, negativeTextColorRes = -1;
		private int positiveIconRes = -1, positiveBackgroundRes = -1, positiveTextColorRes = -1;
		public View customView = null;
		OnClickListener positiveListener;
		public Builder(Context context){
			this.context = context;
		}

		/**
		 * Returns this builder so calls can be chained before create().
		 */
		public final Builder setPositiveButton(String positiveText,int positiveIconRes,OnClickListener positiveListener){
			this.positiveText = positiveText;
			this.positiveIconRes = positiveIconRes;
			this.positiveListener = positiveListener;
			return this;
		}
		public final ViolationDialog create(){
			final ViolationDialog dialog = new ViolationDialog(context,R.style.ViolationDialog);
			dialog.setContentView(R.layout.violation_dialog);
			if(title != null){
				((TextView)dialog.findViewById(R.id.title)).setText(title);
			}else{
				((TextView)dialog.findViewById(R.id.title)).setVisibility(View.GONE);
			}
			if(positiveText != null){
				((Button)dialog.findViewById(R.id.positiveButton)).setText(positiveText);
				if(positiveIconRes!= -1){
					// setCompoundDrawables draws with the drawable's own bounds, so they are set
					// to its minimum size first; without them the icon would not show.
					Drawable d = context.getResources().getDrawable(positiveIconRes);
					d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
					((Button)dialog.findViewById(R.id.positiveButton)).setCompoundDrawables(d, null, null, null);
				}
				if(positiveBackgroundRes != -1){
					((Button)dialog.findViewById(R.id.positiveButton)).setBackgroundResource(positiveBackgroundRes);
					// A custom background can change the button's padding, so 4 dp, converted to
					// pixels, is applied to every side afterwards.
					int padding = DisplayUtils.dipToPixel(4);
					((Button)dialog.findViewById(R.id.positiveButton)).setPadding(padding, padding, padding, padding);
				}
				if(positiveTextColorRes != -1){
					((Button)dialog.findViewById(R.id.positiveButton)).setTextColor(context.getResources().getColorStateList(positiveTextColorRes));
				}
				// With a null listener, create() attaches no click handler to this button.
				if(positiveListener != null)
				((Button)dialog.findViewById(R.id.positiveButton)).setOnClickListener(new PositiveClickListener(this,dialog));
			}else{
				dialog.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}
			if(negativeText != null){
				((Button)dialog.findViewById(R.id.negativeButton)).setText(negativeText);
				if(negativeIconRes!= -1){
					Drawable d = context.getResources().getDrawable(negativeIconRes);
					d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
					((Button)dialog.findViewById(R.id.negativeButton)).setCompoundDrawables(d, null, null, null);
				}
				if(negativeBackgroundRes != -1){
					((Button)dialog.findViewById(R.id.negativeButton)).setBackgroundResource(negativeBackgroundRes);
					int padding = DisplayUtils.dipToPixel(4);
					((Button)dialog.findViewById(R.id.negativeButton)).setPadding(padding, padding, padding, padding);
				}
				if(negativeTextColorRes != -1){
					((Button)dialog.findViewById(R.id.negativeButton)).setTextColor(context.getResources().getColorStateList(negativeTextColorRes));
				}
				if(negativeListener != null)
				((Button)dialog.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeClickListener(this, dialog));
			}else{
				dialog.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}
			// Only when both buttons are shown does each get weight 1, so they share the row's
			// spare width equally.
			if(positiveText != null && negativeText != null){
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dialog.findViewById(R.id.positiveButton).getLayoutParams();
				lp.weight = 1.0f;
				((Button)dialog.findViewById(R.id.positiveButton)).setLayoutParams(lp);
				lp = (LinearLayout.LayoutParams) dialog.findViewById(R.id.negativeButton).getLayoutParams();
				lp.weight = 1.0f;
				((Button)dialog.findViewById(R.id.negativeButton)).setLayoutParams(lp);
			}
			// A message wins over a custom view; the custom view replaces all children of the
			// content area only when message is null, and with neither the layout's content is
			// left as is.
			if(message!=null){
				((TextView)dialog.findViewById(R.id.message)).setText(message);
			}else if(customView!=null){
				((LinearLayout)dialog.findViewById(R.id.content)).removeAllViews();
				((LinearLayout)dialog.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// The close button is wired on every dialog, whatever buttons are shown.
			dialog.findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this, dialog));
			return dialog;
		}
        

		/**
		 * Mirrors setPositiveButton for the negative button; a null text hides that button in
		 * create().
		 */
		public final Builder setNegativeButton(String negativeText,int negativeIconRes,OnClickListener negativeListener){
			this.negativeText = negativeText;
			this.negativeIconRes = negativeIconRes;
			this.negativeListener = negativeListener;
			return this;
		}

	}
	public ViolationDialog(Context context, int theme) {
		super(context, R.style.ViolationDialog);
	}
}
