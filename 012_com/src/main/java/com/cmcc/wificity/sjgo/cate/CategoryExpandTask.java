/*
 * Wraps the expansion step in an AsyncTask. Its background step only posts an ExpandRunnable to
 * the fragment's uiHandler, so the adapter is built and the list expanded on that handler's
 * thread. It returns null, so no result is passed on.
 */
package com.cmcc.wificity.sjgo.cate;

import android.os.AsyncTask;

import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;

import java.util.HashMap;
import java.util.List;

final class CategoryExpandTask extends AsyncTask {
	final CategoryFragment fragment;
	List<CategoryBean> categories;

	public CategoryExpandTask(CategoryFragment fragment, List categories)
	{
		super();
		this.fragment=fragment;
		this.categories=categories;
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		fragment.uiHandler.post(new ExpandRunnable(this));
		return null;

	}

	@Override
	protected void onPostExecute(Object result) {	
		super.onPostExecute((HashMap) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();		
	}
}
