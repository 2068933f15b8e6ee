package com.cmcc.wificity.bbs.home;

import android.view.View;

final class BbsBackClickListener implements View.OnClickListener {
    final BbsCategoryFragment fragment;
    BbsBackClickListener(BbsCategoryFragment categoryfragment) {
        fragment = categoryfragment;
    }
    @Override
    public final void onClick(View view) {
        // Back is handed to refreshListener; with none set, the tap does nothing.
        if (fragment.refreshListener != null)
            fragment.refreshListener.onRefresh();
    }
}
