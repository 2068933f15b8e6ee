/*
 * Backs a paged comment list of twenty items per page. buildHttpEntity puts the page number into a
 * template for the comment-list service, which is posted to the proxy URL, and loadMoreItem parses
 * each response into CMTBean rows. getView binds each comment's emoticon text, user name and time
 * to a recycled row. Each row's reply control gets a ReplyClickListener holding this adapter and
 * the comment, and a listener passed to setCommentListener is stored on the adapter.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;
import com.cmcc.wificity.zactivityarea.bean.CMTBean;
import com.cmcc.wificity.zactivityarea.ProxyRequestHelper;
import com.cmcc.wificity.zactivityarea.parser.CommentListLoader;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.cylalix.wicity.core.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;

public final class CommentListAdapter extends AbstractAutoLoadPostAdapter<CMTBean> {

	private String pageRequest;

	private LayoutInflater inflater;

	private String template;

	Context context;

	OnCommentSubmitListener commentListener;

	public CommentListAdapter(Context context, List<CMTBean> list,
			String template) {
		super(context, list);
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.template = template;
		setAppCountPerPage(20);
	}

	@Override
	public HttpEntity buildHttpEntity(int arg0) {
		pageRequest = "";
		// With APP_COUNT_PER_PAGE at 20, offset 0 maps to page 1 and offset 40 to 40 / 20 + 1 = 3.
		int size = arg0 / APP_COUNT_PER_PAGE + 1;
		pageRequest = template.replace("***", String.valueOf(size));
		return ProxyRequestHelper.buildParamsEntity("ams_cmt_list_req",
				pageRequest);
	}

	@Override
	public String buildUrl() {
		return ProxyRequestHelper.proxyUrl;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		CMTBean mActiveDBean = getItem(arg0);
		ViewHolder holder = new ViewHolder();
		// The time stays empty unless the comment date is present and parses.
		String time = "";
		if (arg1 != null) {
			holder = (ViewHolder) arg1.getTag();
		} else {
			arg1 = inflater.inflate(R.layout.activity_area_cmt_item, null);
			holder.contentView = (TextView) arg1
					.findViewById(R.id.cmt_item_content);
			holder.nameView = (TextView) arg1.findViewById(R.id.cmt_item_name);
			holder.timeView = (TextView) arg1.findViewById(R.id.cmt_item_time);
			holder.replyButton = (TextView) arg1.findViewById(R.id.cmt_item_btn);
			arg1.setTag(holder);
		}
		
		// The comment text goes through EmoticonUtil before it is shown.
		holder.contentView.setText(EmoticonUtil.buildEmoticonText(context, mActiveDBean.getCmtContent()));
		// Dates are read as "yyyy-MM-dd HH:mm:ss" and shown zero-padded as "yyyy.MM.dd HH:mm"; a
		// missing or unparseable date leaves the time blank.
		if (!StringUtil.isNullOrEmpty(mActiveDBean.getCmtDt())) {
			Date date = parseDate(mActiveDBean.getCmtDt());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
			if (date != null)
				time = sdf.format(date);
		}

		holder.nameView.setText(mActiveDBean.getCmtUserName());
		holder.timeView.setText(time);

		// A new listener on each bind keeps a recycled row's reply control tied to its current
		// comment.
		holder.replyButton.setOnClickListener(new ReplyClickListener(this, mActiveDBean));

		return arg1;
	}

	public void setCommentListener(
			OnCommentSubmitListener commentListener) {
		this.commentListener = commentListener;
	}

	/**
	 * Returns null when the text does not match the pattern; getView checks for that before
	 * formatting.
	 */
	private static Date parseDate(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date Temp = null;
		try {
			Date d = sdf.parse(date);
			Temp = new Date(d.getTime());
		} catch (ParseException e) {
		}

		return Temp;
	}

	@Override
	public List<CMTBean> loadMoreItem(String responseString) {
		// A null parse result becomes an empty list, so the base adapter never receives null.
		List<CMTBean> list = CommentListLoader.parseComments(responseString);
		if (list == null)
			list = new ArrayList<CMTBean>();
		return list;
	}

	static final class ViewHolder {
		TextView contentView;
		TextView nameView;
		TextView timeView;
		TextView replyButton;
	}

	/**
	 * Callback that takes an activity id and the comment text.
	 */
	public interface OnCommentSubmitListener {
		void onSubmit(String actId, String cmtContent);
	}
}
