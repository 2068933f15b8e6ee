package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.OptionBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.Arrays;
import java.util.List;

/** The answer of doVote.action: "1" counted, "2" voted before; both show the results. */
final class DoVoteCallback implements RequestHelper.RequestCallback<Object> {
    final BBSVoteDetailActivity activity;
    private final String optionIds;

    DoVoteCallback(BBSVoteDetailActivity activity, String optionIds) {
        this.activity = activity;
        this.optionIds = optionIds;
    }

    @Override
    public void onSuccess(Object obj) {
        if ("1".equals(obj)) {
            Toast.makeText(activity, "投票成功", Toast.LENGTH_SHORT).show();
            List<String> ids = Arrays.asList(optionIds.split(","));
            for (OptionBean option : activity.options) {
                if (ids.contains(option.getOptionid())) {
                    option.setNum(option.getNum() + 1);
                }
            }
        } else if ("2".equals(obj)) {
            Toast.makeText(activity, "您已经投过票了", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "投票失败", Toast.LENGTH_SHORT).show();
            return;
        }
        BBSVoteDetailActivity.showVoteResult(activity);
        activity.submitButton.setVisibility(View.GONE);
        activity.voteLabelView.setVisibility(View.GONE);
    }
}
