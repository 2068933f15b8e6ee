/*
 * Shows the outbox, one row per sent message with a receiver summary, the send time and the
 * content. The summary names the first receiver and, when there are more, adds the total count; a
 * null or empty receiver list shows an empty line. Rows reuse a SentViewHolder from the view's
 * tag, and addMessages appends to the same list that getMessages returns.
 */
package com.zentezo.xxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentezo.xxt.module.SendMessageModel;
import com.zentezo.xxt.module.UserModel;
import com.zentezo.xxt.util.CommonUtils;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * 已经发送消息的消息列表适配器
 *
 */
public final class SentMsgAdapter extends BaseAdapter {

	/**
	 * 装载发件箱消息对象的列表
	 */
	private List<SendMessageModel> messages;

	/**
	 * 列表的LayoutInflater
	 */
	private LayoutInflater inflater;
	
	private Context context;

	/**
	 * 构造函数，初始化上线文和发件箱的消息
	 * @param context 上下文对象
	 * @param messages 发件箱消息
	 */
	public SentMsgAdapter(Context context, List<SendMessageModel> messages) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.messages = messages;
	}
	
	public List<SendMessageModel> getMessages() {
		// Returns the adapter's own list, not a copy.
		return messages;
	}

	/**
	 * 添加发件箱列表消息到当前的列表中
	 * @param messages 新增的消息列表
	 */
	public void addMessages(List<SendMessageModel> messages) {
		// Appends in order without redrawing; the list given to the constructor must support add.
		for(SendMessageModel msg : messages) {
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
		SentViewHolder holder = null;
		if (convertView == null) {
			holder = new SentViewHolder();
			
			convertView = inflater.inflate(R.layout.xxt_sended_msg_item, null);
			holder.receiverView = (TextView) convertView.findViewById(R.id.msg_receiver);
			holder.timeView = (TextView) convertView.findViewById(R.id.msg_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.msg_content);
			convertView.setTag(holder);
		} else {
			holder = (SentViewHolder) convertView.getTag();
		}
		
		SendMessageModel msg = (SendMessageModel) getItem(position);
		if (msg != null) {
			List<UserModel> users = msg.getRecUsers();
			//获取收件人用户列表
			if (users != null && users.size() > 0) {
					int count = users.size();
					StringBuilder receiverBuilder = new StringBuilder();
					UserModel user = users.get(0);
					//收件人不止一个
					if (count > 1) {
						receiverBuilder.append(user.getUserName()).append(" 等").append(count).append("人");
					} else {
						receiverBuilder.append(user.getUserName());
					}
				holder.receiverView.setText(receiverBuilder.toString());
			} else {
				// Clearing the text keeps a recycled row from showing the previous message's
				// receivers.
				holder.receiverView.setText("");
			}
			
			// The send time passes through CommonUtils.stripLastSegment before display.
			holder.timeView.setText(CommonUtils.stripLastSegment(msg.getSendTime()));
			holder.contentView.setText(msg.getMessageContent());
		}
		
		return convertView;
	}

	/**
	 * 发件箱列表视图的ViewHolder
	 *
	 */
	final class SentViewHolder {
		/**
		 * 收件人列表显示控件
		 */
		TextView receiverView;
		
		/**
		 * 发件时间显示控件
		 */
		TextView timeView;
		
		/**
		 * 发件内容显示控件
		 */
		TextView contentView;
	}

}
