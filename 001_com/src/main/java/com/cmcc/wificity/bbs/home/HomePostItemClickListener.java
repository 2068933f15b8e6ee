/*
 * Opens a post's detail screen when a hot-post row is tapped, reading the row's PostBean from the
 * list's adapter and choosing the detail activity from its topic category id.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.activity.BBSActionDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.bbs.bean.PostBean;

final class HomePostItemClickListener implements AdapterView.OnItemClickListener {
	
	final HomeFragment owner;

    HomePostItemClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The bean comes from the parent's adapter at the tapped position, so the list must be
        // backed by PostBean items, as HomeFragment's HotListAdapter is.
        PostBean bean = ((PostBean) ((Adapter) parent.getAdapter()).getItem(index));
        // Comparing with the literal first means a null category id matches no branch instead of
        // throwing.
        String categoryId = bean.getTopicCategoryId();
        // Created without a target; each branch below sets one, using the fragment's activity as
        // the package context.
        Intent intent = new Intent();
        // Picks the detail screen from the topic category: "1" and "4" common, "2" vote, "3"
        // activity. Every screen gets the same "topicid" extra.
        if ("1".equals(categoryId) || "4".equals(categoryId)) {// 普通帖子
            intent.setClass(owner.getActivity(), BBSCommonDetailActivity.class);
        } else if ("2".equals(categoryId)) {// 投票贴
            intent.setClass(owner.getActivity(), BBSVoteDetailActivity.class);
        } else if ("3".equals(categoryId)) {// 活动贴
            intent.setClass(owner.getActivity(), BBSActionDetailActivity.class);
        }
        intent.putExtra("topicid", bean.getTopicId());
        owner.startActivity(intent);
    }
}
