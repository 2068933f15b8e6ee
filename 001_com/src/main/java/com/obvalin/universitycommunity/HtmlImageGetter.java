/*
 * Turns an img source inside HTML text into a drawable from the app's resources, so that Html can
 * render it in the topic list.
 */
package com.obvalin.universitycommunity;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlImageGetter implements Html.ImageGetter {

    final TopicListFragment.TopicAdapter holder;

    HtmlImageGetter(TopicListFragment.TopicAdapter topicAdapter) {
        holder = topicAdapter;
    }

    // The source is a drawable resource id
    @Override
    public final Drawable getDrawable(String s) {
        // A source that is not a decimal integer throws NumberFormatException here.
        int i = Integer.parseInt(s);
        Drawable drawable = holder.fragment.context.getResources().getDrawable(i);
        // Bounds are set to the intrinsic size because a drawable without bounds draws at zero
        // size inside the rendered text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
