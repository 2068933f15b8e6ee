/*
 * Feeds an emoticon grid from the shared resource-id list in EmoticonResources. The count, the
 * items and each cell's drawable all come from that one list, indexed by position.
 */
package com.obvalin.universitycommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.EmoticonResources;

/**
 * 自定义表情布局adapter
 */
public final class EmotionAdapter extends BaseAdapter {
	/** 本地上下文 */
	private Context context;

	/**
	 * 备注：构造方法
	 * 
	 * @param context
	 */
	public EmotionAdapter(Context context) {
		this.context = context;
	}

	@Override
	public final int getCount() {

		// The count follows the shared list, so any change to it shows up at the next refresh.
		return EmoticonResources.emoticonResIds.size();
	}

	@Override
	public final Object getItem(int position) {
		return EmoticonResources.emoticonResIds.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is; only its drawable is replaced below.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.uc_emotionitem, null);
		}
		((ImageView) convertView.findViewById(R.id.ivEmotion_uc_emotionitem))
				.setImageResource(EmoticonResources.emoticonResIds
						.get(position));
		return convertView;
	}

}
