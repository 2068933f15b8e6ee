/*
 * Share button handler for photo rows. If the item has an image, it is loaded into the adapter's
 * shareImageView and ShareImageListener shares it once loaded. Otherwise only the title is offered
 * as plain text through a system chooser.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.newspapers.entity.NewsEntity;

final class ShareClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;

    ShareClickListener(NewsListAdapter adapter, NewsEntity newsEntity) {
        this.adapter = adapter;
        this.newsEntity = newsEntity;
    }

    private final NewsEntity newsEntity;

    @Override
    public final void onClick(View v) {
        // The first image URL is used. The share itself happens later, in
        // ShareImageListener.onLoadingComplete, not in this click.
        if(this.newsEntity.imageUrls != null && this.newsEntity.imageUrls.size() > 0) {
            this.adapter.imageLoader.displayImage(this.newsEntity.imageUrls.get(0), this.adapter.shareImageView, new ShareImageListener(this, newsEntity));
        } else {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.SUBJECT", "分享");
            sendIntent.putExtra("android.intent.extra.TEXT", this.newsEntity.TITLE);
            this.adapter.context.startActivity(Intent.createChooser(sendIntent, "分享方式"));
        }

    }
}
