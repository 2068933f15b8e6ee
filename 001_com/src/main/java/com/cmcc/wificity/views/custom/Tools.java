/*
 * Builds and pops up a dialog from a list of DialogItem entries, one inflated row per item, pinned
 * to the bottom of the window and closable by touching outside it. Each row's text gets an
 * OnItemClick that holds both the item and the dialog. The dialog is shown only when the context
 * is an Activity that is not finishing, but it is returned either way.
 */
package com.cmcc.wificity.views.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.List;

public class Tools 
{
	public static Dialog createCustomDialog(Context context,List<DialogItem> itemList,int theme) {
		LinearLayout dialogLayout=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout,null);
		// Created before the loop so every row's OnItemClick can be given this same dialog.
		Dialog dialog = new Dialog(context,theme);
		for(DialogItem item:itemList){
			LinearLayout itemLayout=(LinearLayout)LayoutInflater.from(context).inflate(item.getViewId(),null);
			// Each item's layout must contain a TextView with id popup_text, or findViewById
			// returns null and setText throws.
			TextView textView=(TextView) itemLayout.findViewById(R.id.popup_text);
			textView.setText(item.getTextId());
			textView.setOnClickListener(new OnItemClick(item,dialog));
			dialogLayout.addView(itemLayout);
		}
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.x=0;
		params.y=-1000;
		params.gravity=Gravity.BOTTOM;
		dialogLayout.setMinimumWidth(10000);
		// Pushes the edited x, y and gravity values back onto the dialog's window.
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setContentView(dialogLayout);
		// For any other context, or a finishing Activity, the caller gets an unshown dialog and
		// must call show itself.
		if(context instanceof Activity){
			Activity activity=(Activity)context;
			if(!activity.isFinishing()){
				dialog.show();
			}
		}
		return dialog;
	}
}
