/*
 * Handles the edit row's buttons by view id. One toggles visibility; the others move the edit view
 * one slot up or down among its parent's children and then schedule a scroll to it.
 */
package com.cmcc.wificity.activity.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wificity.R;

/* package */ final class EditClickListener implements View.OnClickListener
{
	final AppEditView editView;
	
	EditClickListener(AppEditView editView)
	{
		this.editView = editView;
		
	}

	@Override
	public final void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.visible_control:
			AppEditView.toggleVisibility(editView);
			break;
		case R.id.move_up:
			ViewGroup p = (ViewGroup) editView.getParent();
			int current = editView.getCurrentIndex();

			// At index 0 the view is already first, so nothing happens. Otherwise it is removed
			// and re-added one slot earlier; for example, index 3 moves to 2.
			if (current > 0)
			{
				p.removeView(editView);
				p.addView(editView, current - 1);

				AppEditView.scrollLater(editView);
			}
			
			break;
		case R.id.move_down:
			ViewGroup p1 = (ViewGroup) editView.getParent();
			int current1 = editView.getCurrentIndex();
			
			// The last child cannot move down; any other child is re-added one slot later.
			if (current1 < p1.getChildCount() - 1)
			{
				p1.removeView(editView);
				p1.addView(editView, current1 + 1);

				AppEditView.scrollLater(editView);
			}
			
			break;
		}
	}
}
