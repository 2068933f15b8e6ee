/*
 * Starts a download of a recommended app: on tap it copies the bean's URL and title into a new
 * DownloadBean and passes it to DownloadUtils with the pager's context.
 */
package com.cmcc.wificity.adapter;

import android.view.View;

import com.cmcc.wificity.activity.bean.WCSRecommendBean;
import com.cmcc.wificity.download.DownloadBean;
import com.cmcc.wificity.download.DownloadUtils;

final class DownloadClickListener implements View.OnClickListener {
	
	final RecommendPagerAdapter pager;
	
	private final WCSRecommendBean bean;
	
	DownloadClickListener(RecommendPagerAdapter pager, WCSRecommendBean bean){
		this.pager = pager;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		DownloadBean bean = new DownloadBean();
    	bean.setDownloadUrl(this.bean.getUrl());
    	bean.setName(this.bean.getTitle());
		DownloadUtils.startDownload(pager.context, bean);
	}
	
}
