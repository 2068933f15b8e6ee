/*
 * Drives the search screen through one request, with an optional loading dialog on start. On error
 * or a parsed reply it hides the dialog, switches from history to results and saves the box text
 * to history.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;

import com.cmcc.wificity.sjgo.adapter.MixedItemAdapter;
import com.cmcc.wificity.sjgo.bean.CategorySectionBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cylalix.afinal.callback.ParseCallback;

final class SearchResultCallback implements ParseCallback
{
	final SearchActivity activity;
	/**
	 * Chosen by the caller; false skips the loading dialog in OnStart.
	 */
	private final boolean showLoading;

	SearchResultCallback(SearchActivity searchactivity, boolean flag)
	{
		activity = searchactivity;
		showLoading = flag;
	}

	@Override
	public final void OnCancel()
	{
		DialogUtils2.dismissLoading();
	}

	@Override
	public final void OnError(String s)
	{
		DialogUtils2.dismissLoading();
		activity.historyLayout.setVisibility(View.GONE);
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.historyDao.save(activity.searchEditText.getText().toString());
		activity.emptyView.setText(activity.searchEditText.getText().toString());
		// On error the empty view repeats the typed keyword and the count hint reads "0".
		activity.hintView.setText("0");
	}

	@Override
	public final void OnPaserComplete(Object obj)
	{
		ResultBean resultbean = (ResultBean)obj;
		DialogUtils2.dismissLoading();
		activity.historyLayout.setVisibility(View.GONE);
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.historyDao.save(activity.searchEditText.getText().toString());
		// History is saved before the reply is checked, so every completed search is recorded
		// whatever the outcome.
		if (resultbean != null)
		{
			// A non-"200" code updates neither emptyView nor hintView, so both keep their earlier
			// text.
			if ("200".equals(resultbean.getResult_code()))
			{
				CategorySectionBean categorysectionbean = (CategorySectionBean)resultbean.getResult();
				if (categorysectionbean != null)
				{
					activity.emptyView.setText(categorysectionbean.sectionId);//keyword
					activity.hintView.setText(categorysectionbean.sectionName);//label
					// With null items the adapter is left unchanged and the previous results list
					// stays on screen.
					if (categorysectionbean.items != null)
					{
						MixedItemAdapter mixeditemadapter = new MixedItemAdapter(activity.getActivity(), categorysectionbean.items);
						activity.resultList.setAdapter(mixeditemadapter);
						return;
					}
				}
				else
				{
					activity.emptyView.setText(activity.searchEditText.getText().toString());
					activity.hintView.setText("0");
				}
			}
		}
		else
		{
			activity.emptyView.setText(activity.searchEditText.getText().toString());
			activity.hintView.setText("0");
		}
	}

	@Override
	public final void OnStart()
	{
		if (showLoading)
		{
			DialogUtils2.showLoading(activity.getActivity());
			return;
		}
	}
}
