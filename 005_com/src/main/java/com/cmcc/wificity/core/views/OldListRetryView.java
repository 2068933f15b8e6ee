/*
 * Builds the retry row for AutoLoadOldListView in code. It places a black "Connection failed"
 * label and a "Retry" button side by side, and getRetryId exposes the button's id.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OldListRetryView extends LinearLayout {

    final AutoLoadOldListView listView;

    private Button              retryButton;

    public OldListRetryView(AutoLoadOldListView autoLoadOldListView, Context context) {
        this(autoLoadOldListView,context, null);
    }

    private OldListRetryView(AutoLoadOldListView autoLoadOldListView,Context context, AttributeSet attributeset) {
        super(context, null);
        listView = autoLoadOldListView;
        setOrientation(LinearLayout.HORIZONTAL);

        TextView failedLabel = new TextView(context);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the label take all width left over after the button, which pushes the
        // button to the right end.
        labelParams.weight = 1;
        failedLabel.setLayoutParams(labelParams);
        failedLabel.setText("连接失败");
        failedLabel.setTextColor(getResources().getColor(android.R.color.black));
        addView(failedLabel);

        retryButton = new Button(context);
        // A fixed id lets other code look the button up or compare a clicked view's id with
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
