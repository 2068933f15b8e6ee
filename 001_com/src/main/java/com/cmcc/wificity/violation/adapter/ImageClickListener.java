/*
 * Opens BBSShowImgActivity with the post's whole URL list and the index of the tapped thumbnail,
 * so the viewer receives every image along with the one to start from.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {
    private final int position;
    private final ArrayList urls;
    final ViolationChatAdapter adapter;

    ImageClickListener(ViolationChatAdapter adapter, ArrayList urls, int position) {
        this.adapter = adapter;
        this.urls = urls;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, BBSShowImgActivity.class);
        // A raw ArrayList has no dedicated putExtra overload, so this call resolves to the
        // Serializable one.
        intent.putExtra("urls", urls);
        intent.putExtra("positon", position);
        adapter.context.startActivity(intent);
    }
}
