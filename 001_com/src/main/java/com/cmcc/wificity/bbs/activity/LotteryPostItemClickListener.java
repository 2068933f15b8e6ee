package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.bean.PostBean;

final class LotteryPostItemClickListener implements AdapterView.OnItemClickListener{

    final BBSCategoryListActivityForLottery activity;

    LotteryPostItemClickListener(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        PostBean postBean = (PostBean) adapter.getItem(position);
        String categoryid = postBean.getTopicCategoryId();
        Intent intent = new Intent();
        // Category id picks the detail screen: "1" and "4" open BBSCommonDetailActivity, "2"
        // BBSVoteDetailActivity, "3" BBSActionDetailActivity.
        if ("1".equals(categoryid)) {
            intent.setClass(activity, BBSCommonDetailActivity.class);
        } else if ("2".equals(categoryid)) {
            intent.setClass(activity, BBSVoteDetailActivity.class);
        } else if ("3".equals(categoryid)) {
            intent.setClass(activity, BBSActionDetailActivity.class);
        } else if ("4".equals(categoryid)) {
            intent.setClass(activity, BBSCommonDetailActivity.class);
        }
        // Every detail screen receives the topic under the "topicid" key.
        intent.putExtra("topicid", postBean.getTopicId());
        activity.startActivity(intent);
    }
}
