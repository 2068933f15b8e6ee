package com.cmcc.wificity.sjgo.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;

/**
 * 首页搜索框的搜索键：与搜索按钮相同
 */
final class SearchActionListener implements TextView.OnEditorActionListener {
    final HomeFragment fragment;

    SearchActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.onClick(fragment.rootView.findViewById(R.id.searchButton));
            return true;
        }
        return false;
    }
}
