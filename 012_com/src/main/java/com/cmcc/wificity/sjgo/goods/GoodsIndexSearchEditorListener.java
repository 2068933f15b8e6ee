/*
 * Turns the keyboard's search action in a GoodsIndexActivity into a CateGoodsListActivity launch.
 * It hides the soft keyboard, then builds an intent carrying the category title and the typed
 * search text, with further extras chosen by the activity's optType, and starts it through
 * ProxyActivity.getRemoteActivity2.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.pelvirex.plugin.ProxyActivity;

final class GoodsIndexSearchEditorListener implements OnEditorActionListener {
    
    final GoodsIndexActivity activity;

    GoodsIndexSearchEditorListener(GoodsIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // optType 1 sends cate_search false, imports "1" and pageOptType 5 with no store id;
            // every other optType sends the storeId, cate_search true and pageOptType 1.
            if (activity.optType == 1) {
                Intent intent = new Intent(activity.getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_title", activity.categoryTitle);
                intent.putExtra("cate_search", false);
                intent.putExtra("imports", "1");
                intent.putExtra("pageOptType", 5);
                // The search text is read at the moment of the action, so an empty field sends an
                // empty search_string.
                intent.putExtra("search_string", activity.searchEdit
                        .getText().toString());
                ProxyActivity.getRemoteActivity2(activity.getActivity()).startActivity(intent);
            } else {
                Intent intent = new Intent(activity.getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_title", activity.categoryTitle);
                intent.putExtra("store_id", activity.storeId);
                intent.putExtra("cate_search", true);
                intent.putExtra("pageOptType", 1);
                intent.putExtra("search_string", activity.searchEdit
                        .getText().toString());
                ProxyActivity.getRemoteActivity2(activity.getActivity()).startActivity(intent);
            }
            // Only the search action is consumed; other actions return false so they get default
            // handling.
            return true;
        }
        return false;
    }
    
}
