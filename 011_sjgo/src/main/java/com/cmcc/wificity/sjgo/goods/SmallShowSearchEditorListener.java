/*
 * Starts a tag-scoped goods search from SmallShowGoodsGridActivity's search field when the
 * keyboard's search action fires. It hides the soft keyboard and opens CateGoodsListActivity
 * through the host activity. The intent carries the typed text, tagId, tagName, cate_search true
 * and pageOptType 7. Other editor actions return false and are left to default handling.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelvirex.plugin.ProxyActivity;

final class SmallShowSearchEditorListener implements TextView.OnEditorActionListener {
	final SmallShowGoodsGridActivity smallShowGoodsActivity;

	SmallShowSearchEditorListener(SmallShowGoodsGridActivity smallShowGoodsActivity) {
		this.smallShowGoodsActivity = smallShowGoodsActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) smallShowGoodsActivity.searchEdit.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// Needs a focused view in the activity. A null getCurrentFocus() makes this line throw
			// NullPointerException.
			imm.hideSoftInputFromWindow(smallShowGoodsActivity.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			Intent intent = new Intent(smallShowGoodsActivity.getActivity(), CateGoodsListActivity.class);
			intent.putExtra("cate_search", true);
			intent.putExtra("tag_id", smallShowGoodsActivity.tagId);
			intent.putExtra("tag_name", smallShowGoodsActivity.tagName);
			intent.putExtra("pageOptType", 7);
			intent.putExtra("search_string", smallShowGoodsActivity.searchEdit.getText().toString());
			ProxyActivity.getHostActivity(smallShowGoodsActivity.getActivity()).startActivity(intent);
			return true;
		}
		return false;
	}

}
