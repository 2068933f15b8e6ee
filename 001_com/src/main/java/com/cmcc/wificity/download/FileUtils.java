/*
 * Returns the wicity/wgt folder under the folder that SDCardUtils resolves, creating any missing
 * parent directories first; getDownloadDir returns the same folder.
 */
package com.cmcc.wificity.download;

import android.content.Context;

import com.cmcc.wificity.plus.core.utils.SDCardUtils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {
  
   	/**
   	 * 创建wgt包存放下载文件夹
	 * @param activityContext
	 *            上下文
	 */
	public static File getWgtFolder(Context activityContext) {
		File sdFile = SDCardUtils.getSDCardFolder(activityContext);
		File wgtFile = new File(sdFile, "wicity/wgt");
		if (!wgtFile.exists()) {
			wgtFile.mkdirs();
		}
		return wgtFile;
	}

	public static File getDownloadDir(Context context) {
		return getWgtFolder(context);
	}
}
