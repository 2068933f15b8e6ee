package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.CommentInfoObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.request.CommentListLoader;
import com.obvalin.universitycommunity.util.DateFormatUtil;

import java.util.ArrayList;

/**
 * The comments on one campus-style photo (extra "id"; comment type "3"), with refresh and load
 * more, and a button to write one.
 */
public class CommentActivity extends UcActivity {

    String topicId;
    boolean loadingMore;
    XListView listView;
    View progressView;
    CommentAdapter commentAdapter;
    CommentListLoader commentRequest;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_comment_activity);
        topicId = getIntent().getStringExtra("id");
        findViewById(R.id.imgBack_uc_comment_activity).setOnClickListener(new CommentCloseClickListener(this));
        findViewById(R.id.btnPublish_uc_comment_activity).setOnClickListener(new CommentPublishClickListener(this));
        progressView = findViewById(R.id.tvEmpty_uc_comment_activity);
        progressView.setVisibility(View.GONE);
        listView = (XListView) findViewById(R.id.listView_uc_comment_activity);
        listView.removeHeaderView(listView.headerViewPager);
        commentAdapter = new CommentAdapter();
        listView.setAdapter(commentAdapter);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new CommentListRefreshListener(this));
        commentRequest = new CommentListLoader(new CommentResponseListener(this));
        progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
        commentRequest.loadComments(this, topicId, "3", 0, 15);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadingMore = false;
            commentRequest.loadComments(this, topicId, "3", 0, 15);
        }
    }

    final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    final class CommentAdapter extends BaseAdapter {
        final CommentActivity context = CommentActivity.this;
        private final ArrayList<ResponseData> items = new ArrayList<ResponseData>();

        final void addItems(ArrayList<ResponseData> more) {
            items.addAll(more);
            notifyDataSetChanged();
        }

        final void setItems(ArrayList<ResponseData> all) {
            items.clear();
            items.addAll(all);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.uc_comment_listitem, null);
            CommentInfoObject comment = (CommentInfoObject) items.get(position);
            ((TextView) view.findViewById(R.id.tvName_uc_comment_listitem)).setText(comment.userName);
            view.findViewById(R.id.tvName_uc_comment_listitem).setOnClickListener(new CommentAuthorClickListener(this, comment));
            ((TextView) view.findViewById(R.id.tvTime_uc_comment_listitem)).setText(DateFormatUtil.formatDate(Long.valueOf(comment.publishDate).longValue(), "MM-dd HH:mm"));
            ((TextView) view.findViewById(R.id.tvContent_uc_comment_listitem)).setText(comment.comment);
            return view;
        }
    }
}
