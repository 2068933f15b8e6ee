/*
 * Runs on the neighbour-shift animations started by the grid during ACTION_MOVE. Its start handler
 * raises the grid's animating flag, which blocks further move handling. Only the animation whose
 * toString matches pendingAnimationTag commits the reorder in the adapter and lowers the flag.
 */
package com.cmcc.wificity.newspapers.views;

import android.view.animation.Animation;

import com.cmcc.wificity.newspapers.adapter.CategoryAdapter;

class CategoryShiftListener implements Animation.AnimationListener {
	final NewsCategoryDragGridView gridView;
    private final CategoryAdapter adapter;

    CategoryShiftListener(NewsCategoryDragGridView gridview, CategoryAdapter categoryadapter)
    {
        gridView = gridview;
        adapter = categoryadapter;
    }

    public void onAnimationEnd(Animation animation)
    {
        // Several shift animations share this listener type, so the tag comparison makes the
        // adapter move happen once per shift rather than once per neighbour.
        if(animation.toString().equalsIgnoreCase(gridView.pendingAnimationTag))
        {
        	adapter.moveCategory(gridView.dragPosition, gridView.targetPosition);
        	gridView.dragPosition = gridView.targetPosition;
            gridView.animating = false;
        }
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    	gridView.animating = true;
    }
}
