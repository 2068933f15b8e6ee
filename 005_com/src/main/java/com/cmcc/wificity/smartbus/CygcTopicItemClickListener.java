/*
 * Reacts to a row click in a topic list by taking the CygcTopic at that position from the list's
 * own adapter. It then launches SmartBusCygcTopicDetailActivity via
 * ProxyActivity.getRemoteActivity on the owner fragment's activity, with the same body as
 * CygcTopicClickListener.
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
final class CygcTopicItemClickListener implements AdapterView.OnItemClickListener {

	final SmartBusFragment owner;
	
	CygcTopicItemClickListener(SmartBusFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// 得到相应的话题信息
		CygcTopic topic =  (CygcTopic) ((Adapter)adapterView.getAdapter()).getItem(position);

		if (topic != null) {
			// 跳转到话题详情界面
			Intent intent = new Intent(owner.getActivity(), SmartBusCygcTopicDetailActivity.class);
			// The detail screen receives only the topic id, keyed "topicid". A null adapter item
			// skips the launch.
			intent.putExtra("topicid", topic.getTopicId());
			ProxyActivity.getRemoteActivity(owner.activity).startActivity(intent);
		}
	}

}
