/*
 * Called when a news image loaded for sharing has finished. It saves the bitmap to MediaStore and
 * opens a chooser over a SEND intent aimed at a fixed activity of another app, attaching the image
 * and the title with a detail link.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.cmcc.wificity.newspapers.entity.NewsEntity;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class ShareImageListener extends SimpleImageLoadingListener {
    final ShareClickListener owner;

    ShareImageListener(ShareClickListener owner, NewsEntity newsEntity) {
        this.owner = owner;
        this.newsEntity = newsEntity;
    }

    private final NewsEntity newsEntity;

    @Override
    public final void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setComponent(comp);
        shareIntent.setType("image/*");
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // string, or null on failure.
        String fileUrl = MediaStore.Images.Media.insertImage(this.owner.adapter.context.getContentResolver(), loadedImage, null, null);
        // If the insert fails, the intent carries text only, with no stream.
        if(fileUrl != null) {
            shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(fileUrl));
        }
        String title = null;
        // A null title or the literal text "null" sends the link text alone.
        if(this.newsEntity.TITLE != null && !"null".equals(this.newsEntity.TITLE)) {
            title = this.newsEntity.TITLE + "查看详情：http://d.newsportal.example";
        } else {
            title = "查看详情：http://d.newsportal.example";
        }

        // The same text is put under sms_body and EXTRA_TEXT.
        shareIntent.putExtra("sms_body", title);
        shareIntent.putExtra("android.intent.extra.SUBJECT", "分享");
        shareIntent.putExtra("android.intent.extra.TEXT", title);
        this.owner.adapter.context.startActivity(Intent.createChooser(shareIntent, "分享方式"));
    }
}
