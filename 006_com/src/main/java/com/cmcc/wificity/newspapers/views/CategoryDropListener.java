/*
 * Runs when the drop animation started on ACTION_UP finishes. It clears the temporary label from
 * moveFrame, and if the drop was marked as a delete it removes the dragged category from the
 * adapter. It then resets the drop, selection and edge state so the next drag starts clean.
 */
package com.cmcc.wificity.newspapers.views;

import android.view.animation.Animation;

import com.cmcc.wificity.newspapers.adapter.CategoryAdapter;

class CategoryDropListener implements Animation.AnimationListener {
	final NewsCategoryDragGridView gridView;
    private final CategoryAdapter adapter;

    CategoryDropListener(NewsCategoryDragGridView gridview, CategoryAdapter categoryadapter)
    {
        gridView = gridview;
        adapter = categoryadapter;
    }

    public void onAnimationEnd(Animation animation)
    {
        gridView.moveFrame.removeAllViews();
        if(gridView.dropPosition == NewsCategoryDragGridView.deletePosition)
        {
            if(gridView.dragPosition != -1)
            {
            	adapter.removeCategory(gridView.dragPosition);
            }
        }
        // Resetting dropPosition here stops the delete marker from carrying over to the next drop.
        gridView.dropPosition = -1;
        adapter.clearSelection();
        gridView.leftEdgeItem = -1;
        gridView.rightEdgeItem = -1;
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
