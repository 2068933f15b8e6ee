package com.cmcc.wificity.busplusnew.adapter;

import com.cmcc.wificity.core.views.WebImageView;

/**
 * Holds the single image cell of one grid item.
 */
class CygcTopicListAdapter$TopicGridAdater$ViewHolder
{
	WebImageView icon;
	/**
	 * Grid adapter that created this holder.
	 */
	final CygcTopicListAdapter$TopicGridAdater gridAdapter;

	CygcTopicListAdapter$TopicGridAdater$ViewHolder(CygcTopicListAdapter$TopicGridAdater gridadapter)
	{
		super();
		gridAdapter = gridadapter;
	}
}
