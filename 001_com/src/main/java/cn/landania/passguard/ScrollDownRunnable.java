/*
 * Undoes the scroll made on show by scrolling the scroll view, or else the edit's parent, by minus
 * the stored scrollOffset.
 */
package cn.landania.passguard;

import android.view.View;

final class ScrollDownRunnable implements Runnable
{

	ScrollDownRunnable(EditTextAdapter adapter)
	{
		owner = adapter;
	}

	private EditTextAdapter owner;

	@Override
	public final void run()
	{
		if (owner.edit.scrollView != null)
			owner.edit.scrollView.scrollBy(0, -owner.edit.scrollOffset);
		else
			((View)owner.edit.getParent()).scrollBy(0, -owner.edit.scrollOffset);
	}
}
