/*
 * Dialog button handler that starts a plugin download for a ResourceSchema through DownloadUtils.
 * The app id comes from the first portal entry or, failing that, from the URL's file name.
 */
package com.cmcc.wificity.resourcedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cmcc.wificity.download.DownloadBean;
import com.cmcc.wificity.download.DownloadUtils;
import com.cmcc.wificity.entity.PortalSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.views.NewToast;

final class ResourceDownloadListener implements DialogInterface.OnClickListener {

	private final ResourceSchema schema;
	private final Context context;

	ResourceDownloadListener(ResourceSchema schema, Context context) {
		this.schema = schema;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownloadBean bean = new DownloadBean();
		String appid = "";
		if (schema.getPortallist() != null && schema.getPortallist().size() > 0) {
			appid = schema.getPortallist().get(0).getWidgetid();
		}
		String url = schema.getmDownloadUrl();
		if (url != null && !"null".equals(url) && !"".equals(url)) {
			try {
				url = url.split("=")[1];
			} catch (Exception e) {

			}
			if(!TextUtils.isEmpty(url)){
				if(TextUtils.isEmpty(appid)) {
					int start = url.lastIndexOf("/")+1;
					int end = url.lastIndexOf(".");
					appid = url.substring(start, end < start ? url.length() : end);
				}
				bean.setAppid(appid);
				bean.setDownloadUrl(url);
				bean.setName(schema.getResname());
				bean.setPlugin(1);
				DownloadUtils.startDownload(context, bean);
				NewToast.makeToast(context, "正在下载中，请稍候，您可切换到系统状态栏查看下载进度。", NewToast.SHOWTIME).show();
			}
		} else {
			NewToast.makeToast(context, "下载地址不可用", NewToast.SHOWTIME).show();
		}
	}
}
