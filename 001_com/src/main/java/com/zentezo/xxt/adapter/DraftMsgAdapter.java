/*
 * Shows saved drafts in a list, one row per DraftMsg with its receivers' names and its content.
 * getView inflates a row only when no recycled view is given; otherwise it reuses the
 * DraftViewHolder stored in the row's tag, so each bind only sets the two texts. The list passed
 * to the constructor is held by reference and must not be null, since getCount reads its size
 * directly.
 */
package com.zentezo.xxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentezo.xxt.module.DraftMsg;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * 草稿箱列表适配器
 *
 */
public final class DraftMsgAdapter extends BaseAdapter {

	/**
	 * 装载草稿信对象的列表
	 */
	private List<DraftMsg> draftMsgs;

	/**
	 * 列表的LayoutInflater
	 */
	private LayoutInflater inflater;

	private Context context;

	/**
	 * 构造函数，初始化上下文对象和数据DataAdapter
	 * @param context 上下文对象
	 * @param draftMsgs 草稿及列表
	 */
	public DraftMsgAdapter(Context context, List<DraftMsg> draftMsgs) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.draftMsgs = draftMsgs;
	}
	
	@Override
	public int getCount() {
		return this.draftMsgs.size();
	}

	@Override
	public Object getItem(int position) {
		return this.draftMsgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when drafts are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DraftViewHolder holder = null;
		if (convertView == null) {
			holder = new DraftViewHolder();
			
			convertView = inflater.inflate(R.layout.xxt_draft_msg_item, null);
			holder.receiverView = (TextView) convertView.findViewById(R.id.msg_receiver);
			holder.contentView = (TextView) convertView.findViewById(R.id.msg_content);
			// The tag carries the holder to later binds of this recycled row.
			convertView.setTag(holder);
		} else {
			holder = (DraftViewHolder) convertView.getTag();
		}
		
		DraftMsg msg = (DraftMsg) getItem(position);
		if (msg != null) {
			holder.receiverView.setText(msg.getReceiversName());
			holder.contentView.setText(msg.getMsgContent());
		}

		return convertView;
	}
	
	/**
	 * 草稿箱列表的视图ViewHolder
	 *
	 */
	final class DraftViewHolder {
		/**
		 * 接收人显示控件
		 */
		TextView receiverView;
		
		/**
		 * 内容显示控件
		 */
		TextView contentView;
	}

}
