/*
 * Removes one chosen image from the vote detail screen's pending image list when a delete control
 * in a popup is clicked, then refreshes the image grid.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.PopupWindow;

/**删除已选图片时 点击事件
 * 
 *
 */
final class DeleteItemClickListener2 implements View.OnClickListener {
    final BBSVoteDetailActivity activity;
    private final PopupWindow popupWindow;
    private final int position;

    DeleteItemClickListener2(BBSVoteDetailActivity activity,
            PopupWindow popupWindow, int position) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.position = position;
     
    }
    @Override
    public final void onClick(View v) {
        // The popup may be null or already hidden, so it is dismissed only when it exists and is
        // showing.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        // The position was fixed when the listener was built and is used directly as the list
        // index.
        activity.imagePaths.remove(position);
        // Notifying the adapter makes the grid redraw without the removed entry.
        activity.imageAdapter.notifyDataSetChanged();
    }
  
}
