/*
 * Supplies images for Html.fromHtml in the topic list adapter. It reads each img source as a
 * drawable resource id and loads it through the adapter's activity resources.
 */
package com.obvalin.universitycommunity;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlDrawableGetter implements Html.ImageGetter {
    final OthersDataActivity.TopicListAdapter adapter;

    HtmlDrawableGetter(OthersDataActivity.TopicListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    // The image source is a drawable resource id
    @Override
    public final Drawable getDrawable(String source) {
        // A source that is not an integer throws NumberFormatException.
        int resId = Integer.parseInt(source);
        Drawable drawable = this.adapter.activity
                .getResources().getDrawable(resId);
        // Setting bounds to the intrinsic size is needed, since a drawable with empty bounds draws
        // nothing in the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        return drawable;
    }

}
