package com.cmcc.wificity.activity.home.view;

/**
 * Smoothly scrolls the enclosing scroll view so that the edited view,
 * offset by the previous and next views, sits roughly in the middle.
 */
final class CenterScrollTask implements Runnable
{
	final AppEditView editView;

	CenterScrollTask(AppEditView app)
	{
		editView = app;
	}

	@Override
	public final void run()
	{
		int our = editView.getTop();
		int top = (AppEditView.previousView == null ? 0 : AppEditView.previousView.getBottom());
		int bottom = (AppEditView.nextView == null ? 0 : AppEditView.nextView.getTop());
		int middle = (editView.scrollView.getHeight() - editView.getHeight()) / 2;
		editView.scrollView.smoothScrollTo(0, our + top + bottom - middle);
	}
}
