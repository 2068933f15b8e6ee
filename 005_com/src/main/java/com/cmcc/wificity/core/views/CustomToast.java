/*
 * Builds short toasts whose view is inflated from the toast layout instead of the platform
 * default, placed near the bottom of the screen. Both factory methods do the same steps. They
 * differ only in whether the message is a string resource id or literal text.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.busplusnew.R;

public final class CustomToast extends Toast {

    private Context context;

    /**
     * Private, so instances come only from the makeText factories, which attach the custom view.
     */
    private CustomToast(Context context) {
        super(context);
        this.context = context;
    }

    public static CustomToast makeText(Context context, int i) {
        CustomToast toast = new CustomToast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        View view = inflater.inflate(R.layout.toast, null);
        ((TextView) view.findViewById(R.id.toast_message)).setText(i);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The offset of 85 is in dp and is converted to pixels with the screen density, so at
        // density 2.0 the toast sits 170 px above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, (int) (85.0F * localDisplayMetrics.density));
        return toast;
    }

    public static CustomToast makeText(Context context, CharSequence charSequence) {
        CustomToast toast = new CustomToast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        View view = inflater.inflate(R.layout.toast, null);
        ((TextView) view.findViewById(R.id.toast_message)).setText(charSequence);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, (int) (85.0F * localDisplayMetrics.density));
        return toast;
    }
}
