/*
 * Handles the reply to a vote submission and shows a loading dialog while the request runs. On a
 * "1" reply, each voted option's count goes up locally, the submit button is locked as voted and
 * the option views are rebuilt. On "2", a toast says the user already voted; failures show the
 * error text if there is one.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.OptionBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

/**投票提交
 * 
 *
 */
final class VoteCallback implements RequestHelper.RequestCallback {
    final BBSVoteDetailActivity activity;
    /**
     * Comma-separated ids of the chosen options, compared against each option's id.
     */
    private final String topicIds;

    VoteCallback(BBSVoteDetailActivity activity, String topicIds) {
        this.activity = activity;
        this.topicIds = topicIds;
     
    }

    @Override
    public final void onStart() {
        LoadingDialogHelper.showLoading(activity);
    }

    @Override
    public final void onSuccess(Object result) {
        // Any reply other than "1" or "2" only closes the loading dialog.
        String resultObj = (String) result;
        LoadingDialogHelper.dismissLoading();
        if("1".equals(resultObj)){
            // 将所投选项的票数加一
            String[] voteOptions = topicIds.split(",");
            for (int j = 0; j < voteOptions.length; j++) {
                for (int k = 0; k < activity.options.size(); k++) {
                    if(voteOptions[j].equals(((OptionBean)activity.options.get(k)).getOptionid())){
                        ((OptionBean)activity.options.get(k)).setNum(((OptionBean)activity.options.get(k)).getNum()+1);
                    }
                }
            }
            Toast.makeText(activity, "投票成功", 0).show();
            // The button is relabelled, restyled and disabled so the same screen cannot submit
            // again.
            activity.submitButton.setText("已投票");
            activity.submitButton.setTextColor(0xffffffff);
            activity.submitButton.setBackgroundResource(R.drawable.bbs_vote_bt_bg);
            activity.submitButton.setEnabled(false);
            if(activity.options != null){
                activity.generateVoteOptionView();
            }
        }else if("2".equals(resultObj)){
            Toast.makeText(activity, "您已经投票过了", 0).show();
        }
    }

    @Override
    public final void onFailure(String errMsg) {
        LoadingDialogHelper.dismissLoading();
        if(errMsg != null){
            Toast.makeText(activity, errMsg, 0).show();
        }
    }

    @Override
    public final void onFinish() {
        LoadingDialogHelper.dismissLoading();
    }
  
}
