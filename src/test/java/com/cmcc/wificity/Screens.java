package com.cmcc.wificity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

/** A screen laid out as the start's phone lays it out (360×640 dp at xhdpi: 720×1280 px), and whether a person sees a view on it. */
public final class Screens {

    private Screens() {
    }

    /** Measures and lays out the activity's window at 720×1280 px. */
    public static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /**
     * Fails unless the laid-out view has a size and some of it lies in the window, or in a scrolling
     * ancestor that is itself seen (which brings it in).
     */
    public static void assertSeen(View view) {
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof AbsListView) {
                assertSeen(parent);
                return;
            }
            seen.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            assertTrue(name + " lies outside the window", seen.intersect(0, 0, parent.getWidth(), parent.getHeight()));
        }
    }
}
