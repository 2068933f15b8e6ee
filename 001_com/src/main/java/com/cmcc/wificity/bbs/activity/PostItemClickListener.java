/*
 * Opens the detail screen for a tapped post, choosing the screen by the post's topic category id.
 * The topic id is passed under the extra key topicid.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.bean.PostBean;

/**
 * 帖子列表点击
 */
final class PostItemClickListener implements AdapterView.OnItemClickListener {
    final BBSCategoryListActivity owner;

    PostItemClickListener(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every item in the adapter must be a PostBean for this cast to succeed.
        PostBean item = (PostBean) parent.getAdapter().getItem(position);
        String typeId = item.getTopicCategoryId();
        Intent intent = new Intent();
        // 帖子类型：2=投票 3=活动，1和4进入普通详情页
        if ("1".equals(typeId)) {
            intent.setClass(owner, BBSCommonDetailActivity.class);
        } else if ("2".equals(typeId)) {
            intent.setClass(owner, BBSVoteDetailActivity.class);
        } else if ("3".equals(typeId)) {
            intent.setClass(owner, BBSActionDetailActivity.class);
        } else if ("4".equals(typeId)) {
            intent.setClass(owner, BBSCommonDetailActivity.class);
        }
        // Every branch passes the same extra, so each detail screen reads the topic from topicid.
        intent.putExtra("topicid", item.getTopicId());
        owner.startActivity(intent);
    }
}
