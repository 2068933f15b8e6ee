/*
 * Holds a reply row's time, content, nickname and picture grid views as that row's tag, plus the
 * adapter that created it.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.widget.GridView;
import android.widget.TextView;

class CygcTopicReplyViewHolder
{
	TextView posttime;
	TextView content;
	TextView nickname;
	GridView img_container;
	final CygcTopicReplyListAdapter replyAdapter;

	CygcTopicReplyViewHolder(CygcTopicReplyListAdapter adapter)
	{
		super();
		replyAdapter = adapter;
	}
}
