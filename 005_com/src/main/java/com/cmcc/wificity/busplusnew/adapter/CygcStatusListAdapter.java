/*
 * Lists forum activity notices for a user as auto-loading rows, fetching later pages by posting
 * the user id and a page number. getView recycles convertView through a tag holder and builds each
 * row's text as small HTML from the notice's operation code, coloring names, counts and titles,
 * then renders it with Html.fromHtml. Paging follows the same rule as the message list: more data
 * is expected only when the first page is exactly full.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.CygcPostStatus;
import com.cmcc.wificity.busplusnew.bean.CygcPostStatusPageBean;
import com.cmcc.wificity.busplusnew.manager.CygcUserPostStatusManager;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.views.AutoLoadPostAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;

/**
 * 车友状态adapter
 */
public class CygcStatusListAdapter extends AutoLoadPostAdapter<CygcPostStatus> {

	private LayoutInflater mInflater;
	@SuppressWarnings("unused")
	private Context mContext;
	private CygcPostStatusPageBean bean;
	private String baseurl;
	private String userId;
	WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();

	public CygcStatusListAdapter(Context context, CygcPostStatusPageBean bean, String baseurl, String userId) {
		super(context, bean.getStatuslist());
		this.mContext = context;
		this.bean = bean;
		this.baseurl = baseurl;
		this.userId = userId;
		mInflater = LayoutInflater.from(context);
		if (bean.getStatuslist() != null &&
				bean.getStatuslist().size() == Tools.CYGC_LIST_PAGESIZE) {
			this.setHasMoreData(true);
		} else {
			this.setHasMoreData(false);
		}
		
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		CygcPostStatus status = getItem(position);
		HolderView holder;
		if (convertView == null) {
			holder = new HolderView();
			convertView = mInflater.inflate(R.layout.smartbus_cygc_status_listview_item, null);

			holder.content = (TextView) convertView
					.findViewById(R.id.status_item_content);
			holder.name = (TextView) convertView
					.findViewById(R.id.status_item_name);
			holder.date = (TextView) convertView
					.findViewById(R.id.status_item_date);
			holder.tagbbsImg = (ImageView) convertView
					.findViewById(R.id.tagbbsImg);

			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		// Only the string "0" counts as unread; any other value, null included, shows the read
		// marker.
		if("0".equals(status.getIsread())){//未读
			holder.tagbbsImg.setImageResource(R.drawable.index_half_new);
		}else{
			holder.tagbbsImg.setImageResource(R.drawable.index_half_read);
		}
		// An unrecognised operation code leaves this empty, so the row's content line is blank.
		String text = "";
		
		String operateId = status.getOperateId();
		// Code 5: someone replied to the user's follow-up post in a topic.
		if("5".equals(operateId)){//他人回复了你的跟帖
			
			// num must be numeric, since a null or non-numeric value makes parseInt throw. Above
			// one, the first nickname is shown with the total, e.g. "3" gives
			// "<nickname>等3人回复了你对…"; otherwise only the nickname appears.
			int num = Integer.parseInt(status.getNum());
			if(num > 1){
				text = "<font color='#6699CC'>"+status.getNickname()+"</font>等<font color='#F39800'>"+num+
				"</font>人回复了你对   <font color='#339933'>"+status.getTopicTitle()+"</font> 的跟帖";
			}else{
				text = "<font color='#6699CC'>"+status.getNickname()+"</font>回复了你对   <font color='#339933'>"+status.getTopicTitle()+"</font> 的跟帖";
			}
		}else if("4".equals(operateId)){
			// Code 4 reports the comment count as given, without parsing it.
			text = "你发布的帖子<font color='#339933'>"+status.getTopicTitle()+"</font>有了<font color='#F39800'>"+status.getNum()+"</font>条评论";
		}else if("6".equals(operateId)){
			
			// Codes 6, 7 and 8 report that the user's topic was marked featured, pinned or
			// highlighted.
			text = "你发布的帖子<font color='#339933'>"+status.getTopicTitle()+"</font>被设置为精华帖";
		}else if("7".equals(operateId)){
			text = "你发布的帖子<font color='#339933'>"+status.getTopicTitle()+"</font>被置顶了";
		}else if("8".equals(operateId)){
			text = "你发布的帖子<font color='#339933'>"+status.getTopicTitle()+"</font>被设置为高亮";
		}
		holder.content.setText(Html.fromHtml(text));
		
		holder.name.setText(status.getForumName());
		holder.date.setText(status.getOperateTime());

		return convertView;
	}

	static class HolderView {
		ImageView tagbbsImg;
		TextView content;
		TextView name;
		TextView date;
	}

	@Override
	public String buildUrl() {
		return baseurl;
	}

	@Override
	public HttpEntity buildHttpEntity(int pageIndex) {
		// Same page arithmetic as the message list: the loaded count divided by the per-page size,
		// plus one.
		int pageno = pageIndex/APP_COUNT_PER_PAGE + 1;
		return HttpUtil.getUserPageEntity(userId, pageno);
	}

	@Override
	public List<CygcPostStatus> loadMoreItem(String msg) {
		// A reply that cannot be parsed gives an empty list rather than null.
		CygcPostStatusPageBean bean = CygcUserPostStatusManager.parseResult(msg);
		List<CygcPostStatus> list;
		if (bean != null) {
			list = bean.getStatuslist();
		} else {
			list = new ArrayList<CygcPostStatus>();
		}
		return list;
	}


}
