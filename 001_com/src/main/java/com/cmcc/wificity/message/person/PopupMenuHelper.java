/*
 * Holds a popup window, its list and the selection callback. The fields are package-visible so
 * PopupItemClickListener can reach them.
 */
package com.cmcc.wificity.message.person;

import android.widget.ListView;
import android.widget.PopupWindow;

public final class PopupMenuHelper {
    PopupWindow popupWindow;
    OnPopupItemSelectListener listener;
    ListView listView;

    public final boolean isShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    /**
     * Does nothing when there is no window or it is not showing.
     */
    public final void dismiss() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    public interface OnPopupItemSelectListener {
        void onItemSelected(String str);
    }
}
