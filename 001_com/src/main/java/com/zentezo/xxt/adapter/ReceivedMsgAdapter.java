/*
 * Shows inbox messages, one row each with the sender's name, a head label made from that name, the
 * received time and the content. Rows are recycled through a ReceivedViewHolder kept in the tag,
 * and each bind of a message resets every text and the sender's color. A message status of 0
 * colors the sender with the unread color; any other status uses black.
 */
package com.zentezo.xxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentezo.xxt.module.RecMessageModel;
import com.zentezo.xxt.util.CommonUtils;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * 接收的消息列表适配器
 *
 */
public final class ReceivedMsgAdapter extends BaseAdapter {

	/**
	 * 装载收件箱消息对象的列表
	 */
	private List<RecMessageModel> messages;

	/**
	 * 列表的LayoutInflater
	 */
	private LayoutInflater inflater;
	
	private Context context;

	/**
	 * 构造函数,初始化列表的上下文和消息列表数据
	 * @param context 上下文
	 * @param messages 消息列表数据
	 */
	public ReceivedMsgAdapter(Context context, List<RecMessageModel> messages) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.messages = messages;
	}
	
	public List<RecMessageModel> getMessages() {
		// Returns the adapter's own list, not a copy, so edits made through it show after
		// notifyDataSetChanged.
		return messages;
	}

	/**
	 * 添加收件箱信息消息列表到当前的列表中
	 * @param messages 新增的消息列表数据
	 */
	public void addMessages(List<RecMessageModel> messages) {
		// Appends in the given order with no redraw until notifyDataSetChanged; the list given to
		// the constructor must allow add.
		for(RecMessageModel msg : messages) {
			this.messages.add(msg);
		}
	}

	@Override
	public int getCount() {
		return this.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return this.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceivedViewHolder holder = null;
		if (convertView == null) {
			holder = new ReceivedViewHolder();
			
			convertView = inflater.inflate(R.layout.xxt_received_msg_item, null);
			holder.contactView = (TextView) convertView.findViewById(R.id.Contact);
			holder.timeView = (TextView) convertView.findViewById(R.id.Time);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_msg_content);
			holder.headView = (TextView) convertView.findViewById(R.id.userHeadLogo);
			convertView.setTag(holder);
		} else {
			holder = (ReceivedViewHolder) convertView.getTag();
		}
		
		RecMessageModel msg = (RecMessageModel) getItem(position);
		if (msg != null) {
			holder.contactView.setText(msg.getSendUserName());
			holder.headView.setText(CommonUtils.normalizeRoleName(msg.getSendUserName()));
			// The time text passes through CommonUtils.stripLastSegment before display.
			holder.timeView.setText(CommonUtils.stripLastSegment(msg.getRecTime()));
			holder.contentView.setText(msg.getMessageContent());
			
			// Both branches set a color, so a recycled row that showed an unread message does not
			// keep the unread color for a read one.
			if (msg.getMessageStatus() == 0) { //未读信息
				holder.contactView.setTextColor(context.getResources().getColor(R.color.xxt_unread_msg));
			} else {
				holder.contactView.setTextColor(context.getResources().getColor(R.color.xxt_black));
			}
		}
		
		return convertView;
	}
	
	/**
	 * 收件箱列表视图的ViewHolder
	 *
	 */
	final class ReceivedViewHolder {
		
		/**
		 * 联系人或群组显示控件
		 */
		TextView contactView;
		
		/**
		 * 头像显示控件，显示姓名缩写
		 */
		TextView headView;
		
		/**
		 * 收件时间显示控件
		 */
		TextView timeView;
		
		/**
		 * 消息内容显示控件
		 */
		TextView contentView;
	}

}
