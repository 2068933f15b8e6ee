/*
 * Runs a new goods search when the keyboard's search action fires: it hides the soft keyboard,
 * copies the edit text into the activity's searchString and then asks the activity to reload its
 * goods.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class CateGoodsSearchEditorListener implements OnEditorActionListener {
    
    final CateGoodsListActivity activity;

    CateGoodsSearchEditorListener(CateGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) activity.searchEditText.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.searchString = activity.searchEditText.getText().toString();
            activity.reloadGoods();
            // Returning true marks the search action as consumed; any other action falls through
            // to false so the default editor handling still runs.
            return true;
            
        }
        return false;
    }

}
