/*
 * A RadioGroup whose children flow into wrapping rows instead of a single line. onMeasure measures
 * each visible child at its natural size and uses the same row-break rule as onLayout. It sets the
 * height to rows × (child height + spacing), minus one spacing. Row positions are computed from
 * the current child's height, so rows line up when all children share one height.
 */
package com.cmcc.wificity.area10088.soft.activity.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 子控件按行排列、超出宽度自动换行的RadioGroup。
 */
public class FloatRadioGroup extends RadioGroup {

    /**
     * This field is static, so all instances share it, and the most recently constructed group
     * sets it for all of them.
     */
    private static int spacing;

    public FloatRadioGroup(Context context) {
        super(context);
        initSpacing();
    }

    public FloatRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpacing();
    }

    private void initSpacing() {
        // 4 dp in pixels, which is 8 px at density 2.
        spacing = DensityUtil.dip2px(getContext(), 4f);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children flow left to right. When the running width passes the group width, the child
        // starts a new row at the left edge. Each row is the child's height plus spacing tall.
        int count = getChildCount();
        int left = 0;
        int row = 0;
        int maxWidth = r - l;

        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) childView.getLayoutParams();

                int cWidth = childView.getMeasuredWidth() + lp.leftMargin;
                int cHeight = lp.height >= 0 ? lp.height : childView.getMeasuredHeight();
                int realHeight = cHeight + spacing;

                // left now holds the right edge of the current child, including its right margin.
                left += cWidth + lp.rightMargin;


                // Worked example with height 40 and spacing 8: realHeight is 48, so row 0 spans 0
                // to 40 and row 1 spans 48 to 88.
                int bottom = (row + 1) * realHeight;
                if (left > maxWidth) {
                    row++;
                    left = cWidth + lp.rightMargin;
                    bottom = (row + 1) * realHeight;
                }
                // cWidth already includes the left margin, so the left edge works out to left −
                // rightMargin − measuredWidth. The child therefore spans exactly its measured
                // width.
                childView.layout(left - lp.rightMargin - cWidth + lp.leftMargin, bottom - realHeight, left - lp.rightMargin, bottom - spacing);
                // On every layout pass the top padding is set to 5 dp and the bottom padding to 0,
                // replacing any padding set elsewhere.
                childView.setPadding(childView.getPaddingLeft(), DensityUtil.dip2px(getContext(), 5f), childView.getPaddingRight(), 0);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        int count = getChildCount();
        int row = 0;
        int lineWidth = 0;
        int height = 0;

        for (int i = 0; i < count; i++) {

            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {

                // Measuring with 0, 0 passes UNSPECIFIED specs, so each child takes its natural
                // size whatever the group's width.
                childView.measure(0, 0);

                RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) childView.getLayoutParams();

                int cWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int cHeight = lp.height >= 0 ? lp.height : childView.getMeasuredHeight();
                int realHeight = cHeight + spacing;

                lineWidth += cWidth;
                height = (row + 1) * realHeight;

                if (lineWidth > maxWidth) {
                    row++;
                    lineWidth = cWidth;
                    height = (row + 1) * realHeight;
                }
            }
        }

        // The trailing spacing is subtracted, and no children gives 0. For example, two rows of 48
        // give 96 − 8 = 88.
        setMeasuredDimension(maxWidth, Math.max(height - spacing, 0) );
    }
}
