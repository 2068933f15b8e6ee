/*
 * Reacts to taps on the image grid. Only the last cell, the add-image placeholder, does anything:
 * it offers the image source options unless the cap is reached.
 */
package com.cmcc.wificity.bbs.home;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 表格项点击
 * 
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {

    final TopicPostFragment fragment;

    GridItemClickListener(TopicPostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position == fragment.imagePaths.size() - 1) {
            // A size of 6 means five images plus the placeholder, which is the cap; below that the
            // source dialog opens.
            if(fragment.imagePaths.size() == 6) {
                Toast.makeText(fragment.getActivity(), "最多只能上传5张图片", Toast.LENGTH_SHORT).show();
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle("选择");
                builder.setItems(fragment.pickOptions, new PickImageListener(this.fragment));
                builder.show();
            }
        }
    }

}
