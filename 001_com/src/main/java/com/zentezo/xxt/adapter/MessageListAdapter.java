/*
 * Shows a chat thread as bubbles. Messages with isSend equal to 2 are laid out on the right with
 * one background, and all others on the left with another; each row shows send time, body and a
 * state label. Rows are recycled between both kinds, so getView rebuilds the bubble's and the
 * time's layout params on every bind and restores the state label's inflated defaults for
 * right-side rows. addMessages builds a new list that puts the given messages before or after the
 * current ones.
 */
package com.zentezo.xxt.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.xxt.module.MessageItem;
import com.cmcc.wificity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息的列表适配器
 *
 */
public final class MessageListAdapter extends BaseAdapter {

	/**
	 * 聊天消息列表数据
	 */
	private List<MessageItem> messages;

	private Context context;

	/**
	 * 构造函数,初始化上下文和消息列表数据
	 * @param context 上下文对象
	 * @param messages 消息列表数据
	 */
	public MessageListAdapter(Context context, List<MessageItem> messages) {
		this.context = context;
		this.messages = messages;
	}
	
	/**
	 * 添加消息的前置或后置到列表的LIST中
	 * @param messages 附加的消息列表
	 * @param direction 附加方向，0代表附加到前面，其他代表附加到后面
	 */
	public final void addMessages(List<MessageItem> messages, String direction) {
		// A new list is built instead of inserting in place, so the list passed to the constructor
		// is left unchanged.
		List<MessageItem> newMessages = new ArrayList<MessageItem>();
		
		//前置
		if (direction.equalsIgnoreCase("0")) {
			newMessages.addAll(messages);
			newMessages.addAll(this.messages);
		} else { //后置
			newMessages.addAll(this.messages);
			newMessages.addAll(messages);
		}
		
		// No redraw happens here; the caller calls notifyDataSetChanged.
		this.messages = newMessages;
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
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.xxt_message_list_item, null);
			TextView inflatedState = (TextView) convertView.findViewById(R.id.textState);
			// Saves the state label's layout params and text colors as inflated, before the
			// left-side branch replaces them, so a recycled row can be put back to these defaults.
			inflatedState.setTag(new Object[] { inflatedState.getLayoutParams(), inflatedState.getTextColors() });
		}
		
        RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.RelativeLayout1);
        convertView.findViewById(R.id.Layout);
        TextView tvTime = (TextView) convertView.findViewById(R.id.TextTime);
        TextView body = (TextView)convertView.findViewById(R.id.TextBody);
        TextView tvState = (TextView)convertView.findViewById(R.id.textState);
        MessageItem message = messages.get(position);
        // Right-side bubble: margins of 10 px on the left and 80 px on the right, with gravity
        // right.
        if (message.isSend == 2) //自己发送的消息
        {
        	LinearLayout.LayoutParams linearLayoutParams = new  LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        	linearLayoutParams.setMargins(10, 0, 80, 0);
            linearLayoutParams.gravity= Gravity.RIGHT;
            relativeLayout.setLayoutParams(linearLayoutParams);
            relativeLayout.setBackgroundResource(R.drawable.xxt_dialogue1);

            RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        	// The time sits at the bubble's right edge, 25 px down and 90 px in from the right.
        	tvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	tvParams.setMargins(0,25,90,0);
        	tvTime.setLayoutParams(tvParams);
        	tvTime.setTextColor(-619000);

        	// Restoring the saved defaults undoes the RIGHT_OF params and the color that a
        	// left-side bind may have left on this recycled view.
        	Object[] stateDefaults = (Object[]) tvState.getTag();
        	tvState.setLayoutParams((ViewGroup.LayoutParams) stateDefaults[0]);
        	tvState.setTextColor((ColorStateList) stateDefaults[1]);
        }
        else
        {
        	// Left-side bubble mirrors the right one: an 80 px left margin, a 10 px right margin
        	// and gravity left.
        	LinearLayout.LayoutParams linearLayoutParams = new  LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        	linearLayoutParams.setMargins(80, 0, 10, 0);
            linearLayoutParams.gravity= Gravity.LEFT;
            relativeLayout.setLayoutParams(linearLayoutParams);
            relativeLayout.setBackgroundResource(R.drawable.xxt_dialogue2);

        	RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        	tvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        	// Here the time sits at the left edge, 90 px in and 25 px down.
        	tvParams.setMargins(90,25,0,0);
        	tvTime.setLayoutParams(tvParams);
        	
        	RelativeLayout.LayoutParams stateParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        	// RIGHT_OF places the state text to the right of the time text; this needs tvTime to
        	// have an id.
        	stateParams.addRule(RelativeLayout.RIGHT_OF,tvTime.getId());
        	stateParams.setMargins(20, 15, 0, 0);
        	tvState.setLayoutParams(stateParams);
        	// Both texts get the same color value here, while the right-side branch sets only the
        	// time's color.
        	tvTime.setTextColor(-619000);
        	tvState.setTextColor(-619000);
        }
        	// Time and body are set for both kinds, so recycled rows never keep old text.
        	tvTime.setText(message.sendTime);
        	body.setText(message.messageContent);
		
		return convertView;
	}

}
