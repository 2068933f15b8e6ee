/*
 * Handles a tap on a topic list row: it reads the CygcTopic that the list's adapter holds at the
 * tapped position and opens SmartBusCygcTopicDetailActivity for it. The screen is started through
 * ProxyActivity.getRemoteActivity, using the owning fragment's activity field.
 */
package com.cmcc.wificity.smartbus;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.busplusnew.SmartBusCygcTopicDetailActivity;
import com.cmcc.wificity.busplusnew.bean.CygcTopic;
import com.pelvirex.plugin.ProxyActivity;

/**
 * Outer Class : SmartBusFragment
 * 
 * Purpose : 话题点击事件
 *
 */
final class CygcTopicClickListener implements AdapterView.OnItemClickListener {

	final SmartBusFragment owner;
	
	CygcTopicClickListener(SmartBusFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// 得到相应的话题信息
		CygcTopic topic =  (CygcTopic) ((Adapter)adapterView.getAdapter()).getItem(position);

		// A null item opens nothing. Only the topic id is passed to the detail screen, under the
		// extra key "topicid".
		if (topic != null) {
			// 跳转到话题详情界面
			Intent intent = new Intent(owner.getActivity(), SmartBusCygcTopicDetailActivity.class);
			intent.putExtra("topicid", topic.getTopicId());
			ProxyActivity.getRemoteActivity(owner.activity).startActivity(intent);
		}
	}
}
