/*
 * Builds the tab row for a category list. For each category it inflates a radio button labelled
 * with the name, tags it with its index and attaches a CategoryCheckListener over the whole list.
 * Each button is then posted to uiHandler as a RadioButtonAdder. A loading dialog shows from
 * onPreExecute until onPostExecute.
 */
package com.cmcc.wificity.sjgo.cate;

import android.os.AsyncTask;
import android.widget.RadioButton;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;

import java.util.HashMap;
import java.util.List;

final class CategoryViewTask extends AsyncTask {
	final CategoryFragment fragment;
	private List<CategoryBean> categories;

	public CategoryViewTask(CategoryFragment fragment, List categories)
	{
		super();
		this.fragment=fragment;
		this.categories=categories;
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		for (int i = 0; i < this.categories.size(); i++) {
			CategoryBean cate = this.categories.get(i);
			RadioButton btn = (RadioButton) fragment.getActivity().getLayoutInflater().inflate(R.layout.cate_head_item, null);
			btn.setText(cate.getCateName());
			btn.setTag(Integer.valueOf(i));
			btn.setOnCheckedChangeListener(new CategoryCheckListener(fragment, this.categories));
			fragment.uiHandler.post(new RadioButtonAdder(fragment, btn));
		}

		// Posted after every adder, so on the same handler it runs once all buttons are in the
		// group.
		fragment.uiHandler.post(new ShowFirstRunnable(fragment));
		return null;

	}

	@Override
	protected void onPostExecute(Object result) {	
		super.onPostExecute((HashMap) result);
		DialogUtils2.dismissLoading();
	}

	@Override
	protected void onPreExecute() {
		DialogUtils2.showLoading(fragment.getActivity());
		super.onPreExecute();		
	}
}
