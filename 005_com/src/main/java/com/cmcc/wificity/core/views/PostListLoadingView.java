/*
 * Builds the loading footer for AutoLoadPostListView without XML. A small spinner sits above a
 * 14sp black "Loading..." label, and both are centered in a vertical layout.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylalix.wicity.core.TYUiHelper;

final class PostListLoadingView extends LinearLayout {

    final AutoLoadPostListView listView;

    public PostListLoadingView(AutoLoadPostListView autoLoadPostListView, Context context) {
        this(autoLoadPostListView,context, null);
    }

    /**
     * The attribute set is dropped and LinearLayout receives null, so no XML attributes apply.
     * Only the public two-argument constructor calls this.
     */
    private PostListLoadingView(AutoLoadPostListView autoLoadPostListView,Context context, AttributeSet attributeset) {
        super(context, null);
        listView = autoLoadPostListView;
        setOrientation(LinearLayout.VERTICAL);

        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // Wrap-content sizing keeps the spinner at its small style size.
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        TYUiHelper.styleText(textView, "14sp");
        textView.setGravity(Gravity.CENTER);
        textView.setText("正在加载...");
        textView.setTextColor(getResources().getColor(android.R.color.black));
        addView(textView);
    }

}
