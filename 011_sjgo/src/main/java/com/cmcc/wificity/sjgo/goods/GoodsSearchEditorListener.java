/*
 * Starts a goods search from GoodsIndexActivity's search field when the keyboard's search action
 * fires. It hides the soft keyboard, then opens CateGoodsListActivity through the host activity
 * with the typed text and the category title, choosing the other extras by optType. Any other
 * editor action returns false, so default handling goes on.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelvirex.plugin.ProxyActivity;

final class GoodsSearchEditorListener implements TextView.OnEditorActionListener {
	final GoodsIndexActivity goodsIndexActivity;

	GoodsSearchEditorListener(GoodsIndexActivity goodsIndexActivity) {
		this.goodsIndexActivity = goodsIndexActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) goodsIndexActivity.searchEdit.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() must be non-null here, or the getWindowToken call throws
			// NullPointerException.
			imm.hideSoftInputFromWindow(goodsIndexActivity.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// optType 1 sends imports "1", cate_search false and pageOptType 5, with no store id.
			// Every other value sends storeId, cate_search true and pageOptType 1.
			if (goodsIndexActivity.optType==1) {//商品入驻
				Intent intent = new Intent(goodsIndexActivity.getActivity(), CateGoodsListActivity.class);
				intent.putExtra("cate_title", goodsIndexActivity.categoryTitle);
				intent.putExtra("cate_search", false);
				intent.putExtra("imports", "1");
				intent.putExtra("pageOptType", 5);
				intent.putExtra("search_string", goodsIndexActivity.searchEdit.getText().toString());
				ProxyActivity.getHostActivity(goodsIndexActivity.getActivity()).startActivity(intent);
			} else {
				Intent intent = new Intent(goodsIndexActivity.getActivity(), CateGoodsListActivity.class);
				intent.putExtra("cate_title", goodsIndexActivity.categoryTitle);
				intent.putExtra("store_id", goodsIndexActivity.storeId);
				intent.putExtra("cate_search", true);
				intent.putExtra("pageOptType", 1);
				intent.putExtra("search_string", goodsIndexActivity.searchEdit.getText().toString());
				ProxyActivity.getHostActivity(goodsIndexActivity.getActivity()).startActivity(intent);
			}
			// Returning true marks the search action as consumed.
			return true;
		}
		return false;
	}

}
