/*
 * Parses a topic detail page reply with TopicListParser and copies its totals onto the activity.
 * The outcome is posted to activity.handler as message 1 with the items, 2 with the ResultPage for
 * a server error, or 3 for a connection error. In viewMode "0", the post total is also stored in
 * mzhonggong, and the page is set from the reply's count once when postsId is present. A "0" load
 * with no posts skips the handler and shows the deleted dialog for topicId.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.TopicListParser;

final class TopicDetailResponseCallback implements UcConnect.ResponseCallback
{
	final TopicDetailActivity activity;

	TopicDetailResponseCallback(TopicDetailActivity topicdetailactivity) {
		this.activity = topicdetailactivity;
	}

	@Override
	public void onResult(String s) {
		DebugLogger.logInfo(
				TopicDetailResponseCallback.class.getSimpleName(), "接口返回的数据："
						+ s);
		TopicListParser topiclistparser = new TopicListParser();
		topiclistparser.parseResponse(s);
		ResultPage resultpage = topiclistparser.response;
		// The parser's totals (posts, views, replies) are copied under the names used here. The
		// handler's page count is computed from the number of posts.
		activity.totalReplies = resultpage.totalSize;
		activity.read = resultpage.topicViews;
		activity.replie = resultpage.topicReplies;
		if (activity.viewMode.equals("0"))
			activity.mzhonggong = activity.totalReplies;
		// useMainPostId is cleared on first use, so later replies leave currentPageIndex and
		// pageOffset as they are.
		if (activity.viewMode.equals("0") && activity.useMainPostId) {
			TopicDetailActivity.resetUseMainPostId(activity, false);
			if (activity.postsId != null) {
				DebugLogger.logError("test", (new StringBuilder(
						"respObj.count:")).append(resultpage.count)
						.toString());
				// count is taken as a one-based page number: 3 gives currentPage 2 and
				// startIndex 20.
				activity.currentPageIndex = -1 + resultpage.count;
				activity.pageOffset = 10 * activity.currentPageIndex;
				DebugLogger.logError("test", (new StringBuilder(" mCurrentPage:"))
						.append(activity.currentPageIndex).toString());
				DebugLogger.logError("test", (new StringBuilder(" mStartIndex:"))
						.append(activity.pageOffset).toString());
				System.out.println((new StringBuilder("mPostsId:"))
						.append(activity.postsId).append(" mCurrentPage:")
						.append(activity.currentPageIndex).toString());
			}
		}
		DebugLogger.logInfo("test", (new StringBuilder("mTotalCount:"))
				.append(activity.totalReplies).toString());
		if (resultpage == null) {
			activity.handler.sendEmptyMessage(3);
			return;
		}
		// A reply whose firstText is set but is not "200" becomes message 2, carrying the whole
		// ResultPage so the handler can show its secondText; no firstText at all becomes message
		// 3.
		if (resultpage.firstText == null
				|| !resultpage.firstText.equals("200")) {
			if (resultpage.firstText != null) {
				Message errorMessage = new Message();
				errorMessage.what = 2;
				errorMessage.obj = resultpage;
				activity.handler.sendMessage(errorMessage);
				return;
			}
			activity.handler.sendEmptyMessage(3);
			return;
		}
		// Only a type "0" load with zero totalCount skips the list: the topic is gone
		// and the deleted dialog shows.
		if (!activity.viewMode.equals("0") || activity.totalReplies != 0) {
			Message message = new Message();
			message.what = 1;
			message.obj = resultpage.items;
			activity.handler.sendMessage(message);
			return;
		}
		TopicDetailActivity.showDeletedDialog(activity, activity.topicId);
	}
}
