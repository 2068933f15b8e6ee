/*
 * Handles each page request for the private-message list. onStart shows a loading dialog only for
 * page one. On success it updates the unread counter shared through UserFragment, then either
 * builds a new adapter (when the fragment's adapter was reset to null) or appends the page and
 * redraws. The page number is compared with the server's total to decide whether pull-up loading
 * stays on. Finish and failure both dismiss the dialog and end the pull-to-refresh animation.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.PrivateMsg;
import com.cmcc.wificity.bbs.bean.PrivateMsgBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;

/**
 * 请求消息列表的回调
 */
 final class LoadMessagesCallback implements
		RequestHelper.RequestCallback {
	final PrivateMsgFragment fragment;
	LoadMessagesCallback(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
            LoadingDialogHelper.dismissLoading();
            fragment.pullList.onRefreshComplete();
	}

	@Override
	public void onStart() {
		 if (fragment.pageNumber == 1) {
	            LoadingDialogHelper.showLoading(fragment.getActivity());
	        }
		
	}

	@Override
	public void onSuccess(Object result) {
		 PrivateMsg news = (PrivateMsg) result;
	        LoadingDialogHelper.dismissLoading();
	        fragment.pullList.onRefreshComplete();
	        // Callbacks can arrive after the fragment is detached, and with no activity the steps
	        // below cannot run.
	        if (fragment.getActivity() == null) {
	            return;
	        }
	        // The unread count lives in a static field also changed by MarkReadCallback; when it
	        // reaches zero the tip is hidden, and the "tips" broadcast is sent only if the dynamic
	        // count is zero too.
	        UserFragment.privmsgCount = news.getNew_privmsg_number();
	        if (UserFragment.privmsgCount == 0) {
	            if (fragment.stateListener != null) {
	            	fragment.stateListener.setTipVisible(4, false);
	            }
	            if (UserFragment.dynamicCount == 0) {
	                fragment.getActivity().sendBroadcast(new Intent("tips"));
	            }
	        }
	        if (news != null && news.getPrivatelist() != null
	                && news.getPrivatelist().size() > 0) {
	        	fragment.topBar.setVisibility(View.VISIBLE);
	            if (fragment.adapter == null) {
	            	fragment.messages = news.getPrivatelist();
	                fragment.adapter = fragment.new PrivateMsgAdapter(fragment.getActivity(), fragment.messages);
	                fragment.listView.setAdapter(fragment.adapter);
	            } else {
	            	fragment.messages.addAll(news.getPrivatelist());
	            	fragment.adapter.notifyDataSetChanged();
	            }
	            // Paging stops at the last page, e.g. with totalPage "3", pages 1 and 2 keep
	            // PULL_FROM_END and page 3 disables it.
	            if (fragment.pageNumber >= Integer.parseInt( news
	                    .getTotalPage())) {
	            	fragment.pullList.setMode(PullToRefreshBase.Mode.DISABLED);
	            	fragment.pullEnabled = false;
	            } else {
	            	fragment.pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	            	fragment.pullEnabled = true;
	            }

	        } else {
	        	// An empty page also turns pulling off, so LoadMoreListener cannot increment the
	        	// page past the end.
	        	fragment.pullList.setMode(PullToRefreshBase.Mode.DISABLED);
	        	// Only a fresh load shows the empty list; a later page keeps the messages shown.
	        	if (fragment.adapter == null) {
	        		fragment.topBar.setVisibility(View.GONE);
	        		PrivateMsgFragment.PrivateMsgAdapter adapter = fragment.new PrivateMsgAdapter(
	        				fragment.getActivity(), new ArrayList<PrivateMsgBean>());
	        		fragment.listView.setAdapter(adapter);
	        	}
	            Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT)
	                    .show();
	        }
		
	}

	@Override
	public void onFailure(String errorMessage) {
		 LoadingDialogHelper.dismissLoading();
         fragment.pullList.onRefreshComplete();
         if (null != errorMessage && null != fragment.getActivity()) {
             Toast.makeText(fragment.getActivity(), errorMessage,
                     Toast.LENGTH_SHORT).show();
         }
		
	}
	
}
