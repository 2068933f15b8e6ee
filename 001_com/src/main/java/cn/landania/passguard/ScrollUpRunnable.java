/*
 * Scrolls the scroll view, or else the edit's parent View, by the stored scrollOffset. A negative
 * offset leaves both untouched.
 */
package cn.landania.passguard;

import android.view.View;

final class ScrollUpRunnable implements Runnable
{

	ScrollUpRunnable(EditTextAdapter adapter)
	{
		owner = adapter;
	}

	private EditTextAdapter owner;

	@Override
	public final void run()
	{
		if (owner.edit.scrollOffset >= 0)
		{
			if (owner.edit.scrollView != null)
				owner.edit.scrollView.scrollBy(0, owner.edit.scrollOffset);
			else
				((View)owner.edit.getParent()).scrollBy(0, owner.edit.scrollOffset);
		}
	}
}
