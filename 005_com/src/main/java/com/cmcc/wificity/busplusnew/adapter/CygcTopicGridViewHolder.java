/*
 * Holds one grid cell's image view as that cell's tag, plus the adapter that created it.
 */
package com.cmcc.wificity.busplusnew.adapter;

import com.cmcc.wificity.core.views.WebImageView;

class CygcTopicGridViewHolder
{
	WebImageView icon;
	final CygcTopicGridAdapter gridAdapter;

	CygcTopicGridViewHolder(CygcTopicGridAdapter gridadapter)
	{
		super();
		gridAdapter = gridadapter;
	}
}
