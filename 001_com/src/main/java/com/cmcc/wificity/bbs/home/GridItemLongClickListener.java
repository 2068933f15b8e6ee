/*
 * On a long press of a picked image, vibrates briefly and shows a small popup beside the
 * thumbnail. Tapping the popup removes that image through DeleteImageListener. The placeholder
 * cell at the end is ignored.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cmcc.wificity.R;

/**
 * 表格项长按点击
 * 
 */
final class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final TopicPostFragment fragment;

    GridItemLongClickListener(TopicPostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != fragment.imagePaths.size() - 1) {
            // 震动一下
            fragment.vibrator = (Vibrator) fragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            fragment.vibrator.vibrate(100);
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            View popview = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popwindow_icon_delete, null);
            // -2 is WRAP_CONTENT for both width and height.
            PopupWindow popwindow = new PopupWindow(popview, -2, -2);
            popview.setOnClickListener(new DeleteImageListener(this.fragment, popwindow, position));
            // Being focusable and outside-touchable with a background set lets an outside touch
            // close the popup without deleting anything.
            popwindow.setFocusable(true);
            popwindow.setOutsideTouchable(true);
            popwindow.setBackgroundDrawable(new BitmapDrawable());
            // An x offset equal to the icon width puts the popup at the icon's right edge, and the
            // negative height lifts it from below the icon up to the icon's top.
            popwindow.showAsDropDown(imageView, imageView.getWidth(), 0 - imageView.getHeight());
        }
        return false;
    }

}
