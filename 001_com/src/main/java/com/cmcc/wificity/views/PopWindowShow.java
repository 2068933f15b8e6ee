/*
 * Wraps one PopupWindow built from a layout. initSortPop inflates the layout, makes the window
 * focusable at wrap-content size and attaches a PopWindowClickListener to each given button id;
 * the show methods then display it. Dismissals go to whichever PopDismissListener is set at that
 * moment, so it may be set after initSortPop.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class PopWindowShow {  
    
	PopDismissListener dismissPopListener;
	public interface PopListeners{
		void onClickItem(Integer which,View view);
	}
	
	public interface PopDismissListener{
		void onDismiss();
	}
	
	PopupWindow sortPop;
	private PopWindowShow sInstance;
	 
	public void hidePop(){
		if(sortPop!=null&&sortPop.isShowing()){
			sortPop.dismiss();
		}
	}
  
    PopListeners listeners;
	public void initSortPop(final Context mContext,Integer popLayout,Integer... btnsId ){
		View popContentView = LayoutInflater.from(mContext).inflate(popLayout,
				null);
		sortPop = new PopupWindow(popContentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		// A non-null background lets outside touches and the back key dismiss the window.
		sortPop.setBackgroundDrawable(new BitmapDrawable());

		sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				if(dismissPopListener!=null){
					dismissPopListener.onDismiss();
				}
			}
		});
		for(int i=0;i<btnsId.length;i++){
			popContentView.findViewById(btnsId[i]).setOnClickListener(new PopWindowClickListener(this));
		}
	}
	 
	public boolean isShow(){
		return sortPop != null && sortPop.isShowing();
		
	}
	
	public void setListeners(PopListeners listeners) {
		this.listeners = listeners;
	}
	 
	public void setPopDismissListeners(PopDismissListener dismissListener){
		this.dismissPopListener = dismissListener;
	}
	
	/**
	 * Requires initSortPop to have run first. It widens the window to the anchor's width before
	 * dropping it below the anchor.
	 */
	public void showAsDrop(View parent) {
		sortPop.setWidth(parent.getWidth());
		sortPop.showAsDropDown(parent);
	}
	
	public void showPop(View parent){ 
		// Does nothing until initSortPop has built the window.
		if(sortPop!=null){
			sortPop.showAtLocation(parent, Gravity.LEFT|Gravity.CENTER_VERTICAL, 0, 0);
		}
	}
	public void showPop(View parent,boolean top){
		if(sortPop!=null){
			// When top is true the window is pinned to the top of the parent's window; when false
			// it drops below the anchor.
			if(top){
				sortPop.showAtLocation(parent, Gravity.TOP, 0, 0);
			}else{
				sortPop.showAsDropDown(parent);
			}
		}
	}
}
