/*
 * Click handler that ignores the clicked view and, on every click, passes the stored context and
 * text to ImageHelper.openUserCenter.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

final class ContextTextClickListener implements OnClickListener{

    private final Context context;
    private final String text;
    
    ContextTextClickListener(Context context, String text){
    	this.context = context;
    	this.text = text;	
    }
	
	@Override
	public final void onClick(View v) {
		ImageHelper.openUserCenter(context, text);
	}
}
