/*
 * Switches the post list to one of five filters chosen from the floating menu. It drops the
 * current adapter and list and resets page to 1. It then builds a request URL for the chosen
 * filter from forumId and pageSize, ending in page= so the page number can be appended, and loads
 * page 1.
 */
package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.widget.BBSTabBar;

/**
 * 菜单点击切换帖子列表
 */
final class FloatItemClickListener implements BBSTabBar.OnBBSFloatItemClickListener {
    final BBSCategoryListActivity owner;

    FloatItemClickListener(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void OnBBSFloatItemClick(int index) {
        // 先清空数据再刷新界面
        owner.postAdapter = null;
        owner.postList = null;
        owner.page = 1;
        // Indexes 0 to 4 select all posts, highlighted, essence, category 23 and new posts in that
        // order. Any other index keeps the previous requestUrl.
        if (index == 0) {
            owner.requestUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?forumId=" + owner.forumId + "&pageSize=" + owner.pageSize + "&page=";
        } else if (index == 1) {
            owner.requestUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?topicIsHighlight=1&forumId=" + owner.forumId + "&pageSize=" + owner.pageSize + "&page=";
        } else if (index == 2) {
            owner.requestUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?topicIsEssence=1&forumId=" + owner.forumId + "&pageSize=" + owner.pageSize + "&page=";
        } else if (index == 3) {
            owner.requestUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?topicCategoryId=23&forumId=" + owner.forumId + "&pageSize=" + owner.pageSize + "&page=";
        } else if (index == 4) {
            owner.requestUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?topicIsNew=1&forumId=" + owner.forumId + "&pageSize=" + owner.pageSize + "&page=";
        }
        owner.loadPosts(owner.requestUrl, owner.page);
    }
}
