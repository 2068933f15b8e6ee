/*
 * Pages HomeCategoryActivity between columns on vertical flings. When start y minus end y is below
 * -150, the finger moved down more than 150 pixels, and the previous column is shown. When it is
 * above 150, the next column is shown. At the first or last column a long toast is shown instead
 * of moving. Only onFling can report a handled event; the other callbacks do nothing or return
 * false.
 */
package com.cmcc.wificity.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

final class HomeCategoryGestureListener implements GestureDetector.OnGestureListener {

    final HomeCategoryActivity activity;

    HomeCategoryGestureListener(HomeCategoryActivity homecategoryactivity) {
        activity = homecategoryactivity;
    }

    @Override
    public final boolean onDown(MotionEvent motionevent) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        boolean handled;
        handled = true;
        // Either event can be null, in which case the fling is left unhandled.
        if (motionevent == null || motionevent1 == null) {
            handled = false;
        } else if (((motionevent.getY() - motionevent1.getY()) < -150F)) {
            if (activity.currentPosition == 0) {
                Toast.makeText(activity,
                        "\u5df2\u7ecf\u662f\u7b2c\u4e00\u4e2a\u5206\u7c7b\u4e86\u2026\u2026", Toast.LENGTH_LONG).show();
            } else {
                // currentPosition is updated before showColumn, so it receives the new index.
                activity.currentPosition = activity.currentPosition - 1;
                activity.showColumn(activity.currentPosition);
            }
        } else if (((motionevent.getY() - motionevent1.getY()) > 150F)) {
            if (activity.currentPosition == activity.columns.size() - 1) {
                Toast.makeText(activity,
                        "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u4e2a\u5206\u7c7b\u4e86\u2026\u2026", Toast.LENGTH_LONG).show();
            } else {
                activity.currentPosition = activity.currentPosition + 1;
                activity.showColumn(activity.currentPosition);
            }
        } else {
            // Flings within 150 pixels either way, e.g. a difference of 100, are not handled.
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onLongPress(MotionEvent motionevent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionevent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionevent) {
        return false;
    }
}
