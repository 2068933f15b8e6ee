package com.cmcc.wificity.launch;

import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wificity.download.DownloadBean;
import com.cmcc.wificity.download.DownloadUtils;
import com.cmcc.wificity.entity.ResourceSchema;

/** "Install" confirmed: the resource's app is put on the download list. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {

	private final ResourceSchema resource;
	private final Context context;

	DownloadConfirmListener(ResourceSchema resource, Context context) {
		this.resource = resource;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownloadBean bean = new DownloadBean();
		bean.setName(resource.getmName());
		bean.setDownloadUrl(resource.getmDownloadUrl());
		bean.setAppid(resource.getmBusinessId());
		bean.setPackageName(resource.getmPackageName());
		bean.setPlugin(0);
		DownloadUtils.startDownload(context, bean);
	}
}
