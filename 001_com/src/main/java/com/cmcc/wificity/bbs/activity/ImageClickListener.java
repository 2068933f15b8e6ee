/*
 * Opens BBSShowImgActivity for a tapped image, passing the whole URL list and the index of the
 * tapped entry.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * 查看大图监听器
 * 
 * 
 */
final class ImageClickListener implements android.view.View.OnClickListener
{
    private final ArrayList imageUrls;

    private final int position;

    final BBSCommonDetailActivity activity;

    ImageClickListener(BBSCommonDetailActivity activity, ArrayList imageUrls,
            int position)
    {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, BBSShowImgActivity.class);
        // The raw ArrayList goes in as a Serializable extra. The receiver has to read the index
        // under the key "positon", spelled exactly as here.
        intent.putExtra("urls", imageUrls);
        intent.putExtra("positon", position);
        activity.startActivity(intent);
    }

};
