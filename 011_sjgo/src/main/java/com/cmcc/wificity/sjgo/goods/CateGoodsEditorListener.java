/*
 * When the keyboard's search action fires, hides the soft keyboard, copies the typed text into the
 * activity's searchString and reloads the category goods list through refreshGoods.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * 品类商品列表的搜索
 */
final class CateGoodsEditorListener implements OnEditorActionListener {

	final CateGoodsListActivity activity;

	CateGoodsEditorListener(CateGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The token is taken from the activity's currently focused view, so some view must
			// hold focus when search is pressed.
			imm.hideSoftInputFromWindow(activity.getActivity().getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			activity.searchString = activity.searchEdit.getText().toString();
			// 执行搜索刷新
			activity.refreshGoods();
			result = true;
		}
		// Any other editor action returns false, so the editor's default handling still runs.
		return result;
	}
}
