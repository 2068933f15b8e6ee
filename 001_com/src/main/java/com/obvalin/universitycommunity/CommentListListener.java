/*
 * Callback for CommentFragment's comment-list request. It passes the raw reply through the
 * fragment's commentLoader and stops the list's refresh and load-more indicators. It then either
 * fills the adapter or puts an error message into it. On a "200" result it updates the
 * comment-count label, adds the page of items and shows or hides the load-more footer. Other
 * results show the server's message or a generic connection error as the adapter's error state.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;

final class CommentListListener implements UcConnect.ResponseCallback{
    final CommentFragment  fragment;

    CommentListListener(CommentFragment commentFragment)
    {        
        this.fragment= commentFragment;
    }
    
    @Override
    public final void onResult(String s)
    {
        // Must run first, because response and totalCount below are both produced by this parse.
        fragment.commentLoader.parseResponse(s);
        // The progress indicator and both list indicators are stopped before any branch, so they
        // end in every outcome, including failures.
        CommentFragment.dismissProgress(fragment);
        fragment.listView.stopLoadMore();
        fragment.listView.stopRefresh();
        // Clears an earlier error so that a success after a failure shows the items again.
        fragment.adapter.setErrorMessage(null);
        ResultPage response = fragment.commentLoader.response;
        if(response != null)
        {
            if("200".equals(response.firstText))
            {
                // The stored count and the label both take the server's total, not the number of
                // items in this page.
                fragment.commentCount = fragment.commentLoader.totalCount;
                fragment.commentCountView.setText(String.format(fragment.getString(R.string.uc_comment_count_format), new Object[] {
                    Integer.valueOf(fragment.commentLoader.totalCount)
                }));
                // When fragment.refreshing is set, the new page is appended to the existing items;
                // otherwise it replaces them.
                if(fragment.refreshing)
                    fragment.adapter.appendItems(response.items);
                else
                    fragment.adapter.setItems(response.items);
                // A successful reply with zero items shows a placeholder text through the
                // adapter's error message.
                if(!fragment.adapter.isErrorState() && fragment.adapter.getCount() == 0)
                {
                    fragment.adapter.setErrorMessage("\u6682\u65e0\u6570\u636e\uff01");
                    fragment.adapter.notifyDataSetChanged();
                }
                // hide the footer once every comment has been loaded
                if(fragment.commentLoader.totalCount <= fragment.adapter.getCount())
                    fragment.listView.footer.hide();
                else
                    fragment.listView.footer.show();
                // When the fragment is in its loading state, that state is reset and the list
                // scrolls back to the first row.
                if(fragment.loading)
                {
                    CommentFragment.resetLoading(fragment, false);
                    fragment.listView.setSelection(0);
                }
                return;
            }
            // A non-"200" reply that carries a server message shows that message. A null response,
            // or one without a message, falls through to the connection-error text.
            if(response.secondText != null)
            {
                fragment.adapter.setErrorMessage(response.secondText);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
        fragment.adapter.setErrorMessage(fragment.getString(R.string.uc_connectError));
        fragment.adapter.notifyDataSetChanged();
    }
}
