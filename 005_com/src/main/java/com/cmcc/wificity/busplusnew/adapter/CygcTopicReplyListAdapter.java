/*
 * Lists a topic's replies inside its row. Each row shows the nickname followed by a colon, the
 * post time, and either a grey notice for deleted or blocked replies or the reply text with an
 * optional picture grid. As in the grid adapter, rows are cached per position in a map; the
 * context and image options come from the owning CygcTopicListAdapter, and thumbnails use a nested
 * CygcTopicGridAdapter.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusCygcShowImgActivity;
import com.cmcc.wificity.busplusnew.bean.CygcTopicReplyBean;
import com.cmcc.wificity.busplusnew.utils.ExpressionUtil;
import com.pelvirex.plugin.ProxyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CygcTopicReplyListAdapter extends ArrayAdapter<CygcTopicReplyBean>
{
	private LayoutInflater mInflater;
	private List<CygcTopicReplyBean> mList;
	private Context mcontext;
	/**
	 * Position-to-row cache, never cleared; the parent row creates a new adapter, and so a new
	 * cache, on every bind.
	 */
	private Map<Integer, View> map = new HashMap<Integer, View>();
	/**
	 * Passed to the image viewer in place of any reply-specific id.
	 */
	String topicid;
	final CygcTopicListAdapter adapter;

	public CygcTopicReplyListAdapter(CygcTopicListAdapter cygctopiclistadapter, Context context, List<CygcTopicReplyBean> list, String topicId)
	{
		super(context, 0, list);
		adapter = cygctopiclistadapter;
		mList = list;
		mcontext = context;
		topicid = topicId;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		return mList.size();
	}

	public CygcTopicReplyBean getItem(int i)
	{
		return mList.get(i);
	}

	public View getView(final int i, View view, ViewGroup viewgroup)
	{
		final CygcTopicReplyBean item = getItem(i);
		// The view passed in by the list is ignored in favour of this position's own row.
		View row = map.get(Integer.valueOf(i));
		CygcTopicReplyViewHolder viewholder;
		if(row == null)
		{
			viewholder = new CygcTopicReplyViewHolder(this);
			row = mInflater.inflate(R.layout.cygc_reply_item, null);
			viewholder.posttime = (TextView)row.findViewById(R.id.item_time);
			viewholder.content = (TextView)row.findViewById(R.id.item_content);
			viewholder.nickname = (TextView)row.findViewById(R.id.item_nickname);
			viewholder.img_container = (GridView)row.findViewById(R.id.item_root_layout);
			map.put(Integer.valueOf(i), row);
			row.setTag(viewholder);
		} else
		{
			viewholder = (CygcTopicReplyViewHolder)row.getTag();
		}
		// String.valueOf turns a null nickname into the text "null:".
		viewholder.nickname.setText((new StringBuilder(String.valueOf(item.getNickname()))).append(":").toString());
		viewholder.posttime.setText(item.getPostTime());
		// Status "1" shows a grey "comment deleted" notice and "2" a grey "content blocked"
		// notice, both hiding the grid; any other status shows the real text and pictures. Without
		// pictures the grid keeps its current visibility.
		if("1".equals(item.getStatus()))
		{
			viewholder.content.setText(Html.fromHtml("<font color='#999999'>评论已删除</font>"));
			viewholder.img_container.setVisibility(View.GONE);
		} else
		if("2".equals(item.getStatus()))
		{
			viewholder.content.setText(Html.fromHtml("<font color='#999999'>该楼层内容已被屏蔽</font>"));
			viewholder.img_container.setVisibility(View.GONE);
		} else
		{
			ExpressionUtil.showFace(adapter.mContext, viewholder.content, item.getPostText());
			if(item.getPiclist() != null && item.getPiclist().size() > 0)
			{
				viewholder.img_container.setVisibility(View.VISIBLE);
				viewholder.img_container.setAdapter(new CygcTopicGridAdapter(adapter, adapter.mContext, item.getPiclist()));
				// Opens the image viewer with this reply's pictures and the tapped index j; the
				// raw ArrayList cast throws ClassCastException if the bean returns another List
				// type.
				viewholder.img_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> adapterview, View view2, int j, long l)
					{
						Intent intent = new Intent(adapter.mContext, SmartBusCygcShowImgActivity.class);
						intent.putExtra("FLAG_APPLY_STYLE", android.R.style.Theme_NoTitleBar);
						intent.putStringArrayListExtra("urls", (ArrayList)item.getPiclist());
						intent.putExtra("positon", j);
						intent.putExtra("topicid", topicid);
						ProxyActivity.getRemoteActivity(adapter.mContext).startActivity(intent);
					}
				});
			}
		}
		map.put(Integer.valueOf(i), row);
		return row;
	}
}
