/*
 * Builds the retry row for AutoLoadPostListView without XML. A black "Connection failed" label is
 * followed on the same line by a "Retry" button, whose id getRetryId returns.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PostListRetryView extends LinearLayout {

    final AutoLoadPostListView listView;

    private Button              retryButton;

    public PostListRetryView(AutoLoadPostListView autoLoadPostListView, Context context) {
        this(autoLoadPostListView,context, null);
    }

    private PostListRetryView(AutoLoadPostListView autoLoadPostListView,Context context, AttributeSet attributeset) {
        super(context, null);
        listView = autoLoadPostListView;
        setOrientation(LinearLayout.HORIZONTAL);

        TextView failedLabel = new TextView(context);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                 LayoutParams.WRAP_CONTENT);
        // With weight 1 the label absorbs the width the button does not need, so the button ends
        // up at the right edge.
        labelParams.weight = 1;
        failedLabel.setLayoutParams(labelParams);
        failedLabel.setText("连接失败");
        failedLabel.setTextColor(getResources().getColor(android.R.color.black));
        addView(failedLabel);

        retryButton = new Button(context);
        // The button gets a fixed id so other code can find it, or match a clicked view against
        // getRetryId.
        retryButton.setId(272);
        retryButton.setText("重试");
        retryButton.setTextColor(getResources().getColor(android.R.color.black));
        addView(retryButton);

    }

    public final int getRetryId() {
        return retryButton.getId();
    }

}
