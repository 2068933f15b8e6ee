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
		int top = (AppEditView.firstPreview == null ? 0 : AppEditView.firstPreview.getBottom());
		int bottom = (AppEditView.secondPreview == null ? 0 : AppEditView.secondPreview.getTop());
		int middle = (editView.scrollView.getHeight() - editView.getHeight()) / 2;
		editView.scrollView.smoothScrollTo(0, our + top + bottom - middle);
	}
}
