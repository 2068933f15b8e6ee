/*
 * Wraps one PopupWindow built from a layout. initSortPop inflates it, makes it focusable and hooks
 * click handlers onto the given child ids. The show methods then place it, and hidePop or an item
 * click closes it. Item clicks go to PopListeners, and every dismissal goes to PopDismissListener.
 * Call initSortPop before any show method, which does nothing while sortPop is null; calling it
 * again replaces the window.
 */
package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

public class PopWindowShow {
	private PopWindowShow sInstance;
	
	PopupWindow sortPop;
	PopListeners listeners;
	PopDismissListener dismissPopListener;

	public void hidePop() {
		if (sortPop != null && sortPop.isShowing())
			sortPop.dismiss();
	}

	public void initSortPop(Context context, Integer layoutId,
			Integer... pOnClickId) {
		View view = LayoutInflater.from(context).inflate(layoutId,null);
        sortPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
        		ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is what lets a touch outside the popup or the back key dismiss it.
        sortPop.setBackgroundDrawable(new BitmapDrawable());
        sortPop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (dismissPopListener != null)
					dismissPopListener.onDismiss();
			}
		});
        for (int i = 0; i < pOnClickId.length; i++) {
			// Each id passed in must exist in the inflated layout.
			view.findViewById(pOnClickId[i]).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// If no listener is set, item clicks do nothing and do not close the popup.
					if (listeners != null) {
						listeners.onClickItem(v.getId(), v);
						if (sortPop != null && sortPop.isShowing()) 
							sortPop.dismiss();
					}
				}
			});
		}
	}
	
	public boolean isShow() {
		return sortPop != null && sortPop.isShowing();
	}

	public void setListeners(PopListeners listener) {
		this.listeners = listener;
	}

	public void setPopDismissListeners(PopDismissListener listener) {
		this.dismissPopListener = listener;
	}

	public void showPop(View view) {
		if (sortPop != null)
			sortPop.showAtLocation(view, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
	}

	public void showPop(View view2, boolean both) {
		if (sortPop != null) {
			// The popup takes the anchor's width. With both true it is placed at the top of the
			// anchor's window; otherwise it drops down below the anchor.
			sortPop.setWidth(view2.getWidth());
			if (both)
				sortPop.showAtLocation(view2, Gravity.TOP, 0, 0);
			else
				sortPop.showAsDropDown(view2);
		}
	}
	
	public void showPopDown(View view2) {
		if (sortPop != null)
			sortPop.showAsDropDown(view2);
	}

	public interface PopDismissListener {
		void onDismiss();
	}

	public interface PopListeners {
		void onClickItem(Integer _id, View view);
	}
}
