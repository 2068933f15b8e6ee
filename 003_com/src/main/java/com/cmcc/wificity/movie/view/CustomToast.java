/*
 * Builds a short-duration toast whose content is an inflated layout with the given text in its
 * text view, anchored at the bottom of the screen and raised by a density-scaled offset.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.movie.R;

public final class CustomToast extends Toast
{
    private Context context;

    /**
     * Private so every instance is built through create, which attaches the view before returning.
     */
    private CustomToast(Context context)
    {
        super(context);
        this.context = context;
    }

    public static CustomToast create(Context context, CharSequence text)
    {
        // The toast is created first so its view, duration and gravity can be set in turn; it is
        // returned unshown, so callers must call show themselves.
        CustomToast localCustomToast = new CustomToast(context);
        LayoutInflater localLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics localDisplayMetrics = context.getResources()
                .getDisplayMetrics();
        View localView = localLayoutInflater.inflate(
                R.layout.movie_itemdetail_toast, null);
        TextView localTextView = (TextView) localView
                .findViewById(R.id.movie_toattext2);
        localTextView.setText(text);
        localCustomToast.setView(localView);
        localCustomToast.setDuration(Toast.LENGTH_SHORT);
        // The offset is 85dp converted to pixels, for example 170 px at density 2.0.
        localCustomToast.setGravity(Gravity.BOTTOM, 0,
                (int) (85.0F * localDisplayMetrics.density));
        return localCustomToast;
    }
}
