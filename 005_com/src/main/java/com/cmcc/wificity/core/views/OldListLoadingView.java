/*
 * Builds the loading footer for AutoLoadOldListView in code. It is a vertical layout, centered
 * both ways, holding a small spinner above a 14sp black text reading "Loading...".
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylalix.wicity.core.TYUiHelper;

final class OldListLoadingView extends LinearLayout {

    final AutoLoadOldListView listView;

    public OldListLoadingView(AutoLoadOldListView autoLoadOldListView, Context context) {
        this(autoLoadOldListView,context, null);
    }

    /**
     * The attribute set is ignored and null is passed to LinearLayout, so XML attributes never
     * apply. This constructor is reached only through the public one.
     */
    private OldListLoadingView(AutoLoadOldListView autoLoadOldListView,Context context, AttributeSet attributeset) {
        super(context, null);
        listView = autoLoadOldListView;
        setOrientation(LinearLayout.VERTICAL);

        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // The spinner wraps its content, so it keeps its small size above the text.
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        TYUiHelper.styleText(textView, "14sp");
        textView.setGravity(Gravity.CENTER);
        textView.setText("正在加载...");
        textView.setTextColor(getResources().getColor(android.R.color.black));
        addView(textView);
    }

}
