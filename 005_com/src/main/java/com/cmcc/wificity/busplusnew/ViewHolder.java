/*
 * Holds the image view of one grid cell and is stored as that cell's tag.
 */
package com.cmcc.wificity.busplusnew;

import com.cmcc.wificity.core.views.WebImageView;

class ViewHolder {
	
	final TopicGridAdater adapter;
	WebImageView icon;
	
	ViewHolder(TopicGridAdater adapter){
		this.adapter = adapter;
	}
}
