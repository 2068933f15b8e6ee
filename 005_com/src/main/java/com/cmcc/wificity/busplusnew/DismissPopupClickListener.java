/*
 * Closes the reply popup when its close control is tapped.
 */
package com.cmcc.wificity.busplusnew;

import android.view.View;
import android.widget.PopupWindow;


/**
 * 关闭回复弹窗的点击事件
 */
class DismissPopupClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final PopupWindow popupWindow;
    
    DismissPopupClickListener(final CommentAdapter adapter, final PopupWindow popupWindow) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }
    
    @Override
    public void onClick(final View v) {
        // The null and isShowing checks make a tap on a missing or already closed popup do
        // nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
