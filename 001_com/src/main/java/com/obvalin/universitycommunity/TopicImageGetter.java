/*
 * Html.ImageGetter that treats each img source as a decimal drawable resource id, loads it and
 * sets its bounds to its intrinsic size. A non-numeric source throws NumberFormatException.
 */
package com.obvalin.universitycommunity;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class TopicImageGetter implements Html.ImageGetter {
    final TopicDetailActivity activity;

    TopicImageGetter(TopicDetailActivity topicdetailactivity) {
        this.activity = topicdetailactivity;
    }

    @Override
    public Drawable getDrawable(String s) {
        int i = Integer.parseInt(s);
        Drawable drawable = activity.getResources().getDrawable(i);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        return drawable;
    }
}
