package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.SearchActivity;

final class SearchClickListener implements View.OnClickListener {
    final BbsCategoryFragment fragment;
    SearchClickListener(BbsCategoryFragment categoryfragment) {
        fragment = categoryfragment;
    }
    @Override
    public final void onClick(View view) {
        // Opens SearchActivity with the context captured in onActivityCreated.
        fragment.startActivity(new Intent(fragment.context, SearchActivity.class));
    }
}
