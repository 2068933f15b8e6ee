/*
 * Opens the forum rules screen when the fragment's rules text is tapped; it passes no extras and
 * leaves the form open.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSRulesActivity;

/**
 * 规则点击
 * 
 */
final class RulesClickListener implements View.OnClickListener {

    final TopicPostFragment fragment;

    RulesClickListener(TopicPostFragment postFragment) {
        fragment = postFragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), BBSRulesActivity.class);
        fragment.startActivity(intent);
    }

}
