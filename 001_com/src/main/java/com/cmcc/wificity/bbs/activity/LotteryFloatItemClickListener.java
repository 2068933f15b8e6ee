package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.widget.BBSTabBar;

final class LotteryFloatItemClickListener implements BBSTabBar.OnBBSFloatItemClickListener {

    final BBSCategoryListActivityForLottery activity;

    LotteryFloatItemClickListener(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void OnBBSFloatItemClick(int currentSelectItemIndex) {
        // Switching tabs resets to page 1 with no adapter, so the new filter's rows replace the
        // old rows rather than being appended to them.
        activity.postAdapter = null;
        activity.postList = null;
        activity.currentPage = 1;

        // Each tab index adds its own filter parameter. Every URL ends in "&page=" and waits for
        // the page number.
        if (currentSelectItemIndex == 0) {
            activity.listUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?forumId=" + activity.forumId
                    + "&pageSize=" + activity.pageSize + "&page=";
        } else if (currentSelectItemIndex == 1) {
            activity.listUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?topicIsHighlight=1&forumId="
                    + activity.forumId + "&pageSize=" + activity.pageSize + "&page=";
        } else if (currentSelectItemIndex == 2) {
            activity.listUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?topicIsEssence=1&forumId="
                    + activity.forumId + "&pageSize=" + activity.pageSize + "&page=";
        } else if (currentSelectItemIndex == 3) {
            activity.listUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?topicCategoryId=23&forumId="
                    + activity.forumId + "&pageSize=" + activity.pageSize + "&page=";
        }else if(currentSelectItemIndex == 4){
            activity.listUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?topicIsNew=1&forumId="
                    + activity.forumId + "&pageSize=" + activity.pageSize + "&page=";
        }
        // An index outside 0-4 keeps the previous listUrl but still reloads from page 1.
        activity.loadTopics(activity.listUrl, activity.currentPage);
    }
}
