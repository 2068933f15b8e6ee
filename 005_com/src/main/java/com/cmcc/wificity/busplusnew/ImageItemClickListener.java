/*
 * Handles a tap on one photo in a comment's image grid. It bumps the activity's visible counter,
 * then opens the image viewer with every URL of that grid, the tapped position and the topic id.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


import java.util.ArrayList;

/**
 * 点击九宫格照片的点击事件
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final CommentAdapter adapter;
    private final ArrayList imageUrls;
    
    ImageItemClickListener(final CommentAdapter adapter, final ArrayList imageUrls) {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Parses the counter label as an integer and writes it back plus one, e.g. "5" becomes
        // "6". Text that is not an integer throws NumberFormatException before the viewer opens.
        adapter.activity.count.setText(Integer.parseInt(adapter.activity.count.getText().toString())+1+"");
        Intent intent = new Intent(adapter.activity.getActivity(), SmartBusCygcShowImgActivity.class);
        // The viewer receives a theme resource under "FLAG_APPLY_STYLE", and the position goes
        // under the key exactly as spelled on the next lines.
        intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
        intent.putStringArrayListExtra("urls", imageUrls);
        intent.putExtra("positon", position);
        intent.putExtra("topicid", adapter.activity.topicid);
        adapter.activity.startActivity(intent);
    }
}
