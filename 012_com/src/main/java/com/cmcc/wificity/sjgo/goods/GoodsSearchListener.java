/*
 * Turns the keyboard's search key in the activity's search field into a jump to
 * CateGoodsListActivity, carrying the current tag and the typed text.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelvirex.plugin.ProxyActivity;

final class GoodsSearchListener implements TextView.OnEditorActionListener {
	final SmallShowGoodsGridActivity activity;
	GoodsSearchListener(SmallShowGoodsGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Stays false for every other editor action, so the default handling still runs for them.
		boolean handled = false;  
		// 按钮type必须设置成search才能实现点击键盘搜索按键监听事件
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {  
			// 隐藏软盘
			InputMethodManager imm = (InputMethodManager)activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before the new screen starts, using the window token of
			// whichever view has focus.
			imm.hideSoftInputFromWindow(activity.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			handled = true;
			// 跳转到搜索结果页
			Intent intent = new Intent(activity.getActivity(), CateGoodsListActivity.class);
			intent.putExtra("cate_search", true);
			intent.putExtra("tag_id", activity.tagId);
			intent.putExtra("tag_name", activity.tagName);
			intent.putExtra("pageOptType", 7);
			// The raw text of the search field is sent with no trimming, so an empty query goes
			// out as an empty string.
			intent.putExtra("search_string", activity.searchEdit.getText().toString());
			ProxyActivity.getRemoteActivity2(activity.getActivity()).startActivity(intent);
		} 
		return handled;
	}
	
	

}
