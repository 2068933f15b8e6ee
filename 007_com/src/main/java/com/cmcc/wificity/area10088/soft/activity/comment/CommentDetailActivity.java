package com.cmcc.wificity.area10088.soft.activity.comment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.comment.adapter.CommentAdapter;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.bean.common.Comment;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.manager.CommentApi;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

/** The comments on one phone (the first page). */
public class CommentDetailActivity extends BaseActivity {
	static final int PAGE_SIZE = 20;

	@ViewInject(R.id.comment_listview)
	ListView listView;

	@ViewInject(R.id.no_comment)
	TextView emptyView;

	private String phoneId;

	public static void enterInFromPhoneComment(BaseFragmentActivity activity, PhoneSimpleInfo phone) {
		Intent intent = new Intent(activity.getActivity(), CommentDetailActivity.class);
		intent.putExtra("FLAG_PHONE_ID", phone.id);
		intent.putExtra("FLAG_TITLE", phone.model);
		activity.startActivity(intent);
	}

	private final AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<Comment>>> listener = new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<Comment>>>() {
		@Override
		public void OnStart() {
		}

		@Override
		public void OnError(String errorMsg) {
			emptyView.setText(errorMsg);
		}

		@Override
		public void OnPaserComplete(ApiResponse<List<Comment>> response) {
			List<Comment> comments = response == null ? null : response.result;
			emptyView.setText(comments == null ? "请求失败" : comments.isEmpty() ? "暂无评论" : "");
			listView.setAdapter(new CommentAdapter(CommentDetailActivity.this, comments));
		}

		@Override
		public void OnCancel() {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phonebuy_comment_list);
		ActivityUiUtils.showBackButtonAction(getActivity(), true, null);
		ActivityUiUtils.setTitle(getActivity(), getIntent().getStringExtra("FLAG_TITLE"));
		phoneId = getIntent().getStringExtra("FLAG_PHONE_ID");
		retryDeal();
	}

	@Override
	public void retryDeal() {
		CommentApi.getInstance().loadComments(getActivity(), phoneId, 1, PAGE_SIZE, listener);
	}
}
