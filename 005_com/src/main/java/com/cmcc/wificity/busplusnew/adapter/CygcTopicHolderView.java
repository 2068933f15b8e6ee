/*
 * Groups the child views of one topic row; CygcTopicListAdapter.getView fills it once after
 * inflation and keeps it as the row's tag, so later binds skip the view lookups.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.views.RoundImageView;

class CygcTopicHolderView 
{
	RoundImageView user_icon;
	TextView user_nickname;
	TextView time;
	TextView content;
	ImageView top_img;
	GridView topic_imgs;
	TextView count;
	TextView zan;
	TextView discuss;
	TextView share;
	Button del_btn;
	LinearLayout ll_zan;
	LinearLayout ll_discuss;
	LinearLayout ll_share;
	LinearLayout ll_reply;
	TextView tv_reply;
	ListView reply_list;
}
