/*
 * Turns a fetched list of join options into rows on the join screen. A non-empty list replaces the
 * owner's options, gives it a validity array with every entry set to true, and appends one
 * inflated row per option, labelled with its apply name, to the option container in list order. A
 * null or empty result changes nothing.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.ActivityOption;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.List;

final class ActivityOptionsCallback implements RequestHelper.RequestCallback {
    final BBSActionJoinActivity owner;

    ActivityOptionsCallback(BBSActionJoinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object data) {
        List result = (List) data;
        if (result != null && result.size() > 0) {
            owner.options = result;
            // optionValid is indexed like options, so the two are replaced together; a list of 3
            // options gives a 3-slot array.
            owner.optionValid = new boolean[result.size()];
            for (int i = 0; i < result.size(); i++) {
                owner.optionValid[i] = true;
                final ActivityOption option = (ActivityOption) result.get(i);
                View view = owner.inflater.inflate(R.layout.bbs_action_join_item, null);
                TextView label = (TextView) view.findViewById(R.id.label);
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.itemview);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(lp);
                label.setText(option.getApplyName());
                // This method adds rows without clearing the container, so a second successful
                // call appends after the earlier rows.
                owner.optionContainer.addView(view);
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void onFinish() {
    }
}
