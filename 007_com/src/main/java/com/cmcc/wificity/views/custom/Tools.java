/*
 * Builds a bottom-anchored, cancelable dialog with one row per item, each row's text given a click
 * handler holding that item and the dialog; it is shown only for a live Activity and always
 * returned.
 */
package com.cmcc.wificity.views.custom;


import com.cmcc.wificity.area10088.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class Tools {
	
	public static Dialog createCustomDialog(
			Context context, 
			List<DialogItem> listdialogitem,
			int dialogStyleId){   
		
		LayoutInflater inflater = LayoutInflater.from(context);

        LinearLayout dialogall_ly = (LinearLayout) inflater.inflate(R.layout.widget_dialog_ly_main, null);
        
        final Dialog dialog = new Dialog(context, dialogStyleId);
        for (DialogItem dialogitem:listdialogitem) {
        	// Each item's layout must contain the shared text view id, or the lookup below returns
        	// null and setText fails.
        	LinearLayout item_ly = (LinearLayout) inflater.inflate(dialogitem.getViewId(), null);
			TextView dialogAtom_tv = (TextView) item_ly.findViewById(R.id.widget_dialog_ly_item_textview);
			
			dialogAtom_tv.setText(dialogitem.getTextId());
			dialogAtom_tv.setOnClickListener(new OnItemClick(dialogitem,dialog));
            dialogall_ly.addView(item_ly);
		}
        // Anchor the dialog at the bottom of the screen
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        
        // A minimum width beyond screen size makes the content stretch across the window.
        dialogall_ly.setMinimumWidth(10000);
        
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(dialogall_ly);
        // For any other context, or a finishing activity, the dialog is returned unshown.
        if(context instanceof Activity && !(((Activity)context).isFinishing())){
			dialog.show();
		}
		return dialog;
	}
	
}
