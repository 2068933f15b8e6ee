/*
 * Handles one plugin download, reporting progress and final status to the rest of the app through
 * broadcasts. When the download finishes, it checks the saved file's MD5 against the
 * PluginDatabase record for appId, then copies the file to the path ProxyManager2 gives and checks
 * the copy again. Only then does it load the plugin, and it skips loading while the app is logging
 * out. Every failure, including an MD5 mismatch on the downloaded file, goes through onFailure,
 * which drops the plugin from the manager, sends status "-1" and deletes the saved file.
 */
package com.cmcc.wificity.plugin;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.proxy.ProxyManager2;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

final class DownloadCallback extends AjaxCallBack {
	
	DownloadCallback(PluginManager manager, String pluginName, Context context, String savePath , String appId) {
		this.manager = manager;
		this.pluginName = pluginName;
		this.context = context;
		this.savePath = savePath;
		this.appId = appId;
	}

	private final String pluginName;
	private final Context context;
	private final String savePath;
	private final String appId;
	/**
	 * Used to remove the finished or failed download by name, and passed on to the
	 * ProxyLoadListener that reports plugin loading.
	 */
	final PluginManager manager;

	@Override
	public final void onFailure(Throwable t, String strMsg) {
		Toast.makeText(context, pluginName + "下载失败", Toast.LENGTH_SHORT).show();
		manager.removePlugin(pluginName);
		Intent intent = new Intent(PluginManager.modifyPackage);
		intent.putExtra("flag", "-1");
		context.sendBroadcast(intent);
		
		intent = new Intent(PluginManager.downloadingAction);
		intent.putExtra("name", pluginName);
		intent.putExtra("progress", 0);
		// Status codes used by all three callbacks: "-1" failure, "0" in progress, "1" success.
		intent.putExtra("statue", "-1");
		context.sendBroadcast(intent);
		
		// Deleting here leaves no partial or unverified file at savePath, because onSuccess also
		// routes MD5 mismatches through this method.
		File file = new File(savePath);
		if(file.exists()) {
			file.delete();
		}
		System.out.println("下载失败原因=" + strMsg);
		super.onFailure(t, strMsg);
	}
	@Override
	public final void onLoading(long count, long current) {
		// The multiply is done in long before dividing, so large byte counts do not overflow. For
		// example, current 512 of count 2048 gives 51200 / 2048 = 25 percent. count must be
		// non-zero.
		int progress = (int)(current * 100 /count);
		Intent intent = new Intent(PluginManager.downloadingAction);
		intent.putExtra("name", pluginName);
		intent.putExtra("progress", progress);
		intent.putExtra("statue", "0");
		context.sendBroadcast(intent);
	}
	@Override
	public final void onSuccess(Object t) {
		PluginInfo2 plugin = PluginDatabase.getInstance().queryByCityId(appId);
		// A missing database record or missing md5 is treated the same as a mismatch.
		String expectedMd5 = plugin == null ? null : plugin.md5;
		// md5Of returns null for a missing file or a read error, so that case also fails the
		// check.
		if(expectedMd5 == null || !expectedMd5.equals(md5Of(new File(savePath)))) {
			onFailure(new IllegalStateException("md5"), "md5校验失败");
			return;
		}
		//移除该APP
		Toast.makeText(context, pluginName + "下载成功", Toast.LENGTH_SHORT).show();
		manager.removePlugin(pluginName);
		Intent intent = new Intent(PluginManager.modifyPackage);
		intent.putExtra("flag", "-1");
		intent.putExtra("name", pluginName);
		context.sendBroadcast(intent);
		
		intent = new Intent(PluginManager.downloadingAction);
		intent.putExtra("name", pluginName);
		intent.putExtra("progress", 100);
		intent.putExtra("statue", "1");
		context.sendBroadcast(intent);
		
		// The copy goes to the path for "lib_cqc_app_" + appId, while loading later uses the name
		// "app_" + appId.
		String path2 = ProxyManager2.getInstance().getApkPath("lib_cqc_app_" + appId);
		PluginManager.copyFile(savePath, path2);
		
		File installed = new File(path2);
		// The copy is verified again. On mismatch it is deleted and the method returns quietly,
		// after the success broadcasts have already been sent.
		if(!expectedMd5.equals(md5Of(installed))) {
			if(installed.exists()) {
				installed.delete();
			}
			return;
		}
		
		if(!AppUtils.isLoggingOut) {
			
			//设置监听事件
			ProxyManager2.getInstance().setListener(new ProxyLoadListener(manager));
			//开启日志
			ProxyManager2.getInstance().enableLog(true);
			//加载服务
			ProxyManager2.getInstance().loadPlugin("app_" + appId);
		}
	}
	
	/**
	 * Streams the file in 1024-byte blocks into an MD5 digest. Returns null if the path is not a
	 * regular file or any exception occurs.
	 */
	private static String md5Of(File file) {
		if(!file.isFile()) {
			return null;
		}
		FileInputStream inputStream = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			inputStream = new FileInputStream(file);
			byte[] buff = new byte[1024];
			int len;
			while ((len = inputStream.read(buff, 0, 1024)) != -1) {
				messageDigest.update(buff, 0, len);
			}
			// Gives lowercase hex of the digest as a positive number, so leading zero nibbles are
			// dropped and the result can be shorter than 32 characters.
			return new BigInteger(1, messageDigest.digest()).toString(16);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closes the stream on every path, including after an exception.
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
