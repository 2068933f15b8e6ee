/*
 * Starts a search with the flag true when the keyboard's search action fires, and consumes only
 * that action.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 键盘输入回车触发搜索
final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity searchactivity)
	{
		activity = searchactivity;
	}

	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
	{
		boolean handled = false;
		// Any other action returns false so the system handles it as usual.
		if (i == EditorInfo.IME_ACTION_SEARCH)//当按下回车的时候  搜索
		{
			activity.exeNormalSearch(true);
			handled = true;
		}
		return handled;
	}
}
