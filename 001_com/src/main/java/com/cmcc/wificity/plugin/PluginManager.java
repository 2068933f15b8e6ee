/*
 * Tracks plugin downloads in a process-wide singleton and decides when an installed plugin must be
 * refreshed from a server-listed version. startDownload appends an entry to the in-memory download
 * list, broadcasts the change and fetches the package into pluginDir, with DownloadCallback
 * receiving the result. removePlugin and updateDownloadProgress edit that same list, and
 * startWidgetService runs only while the list is non-empty. updatePluginIfNeeded compares
 * engine-reported versions with the database record and hands off to installPlugin. installPlugin
 * either copies an MD5-matched cached package into the engine's path and loads it, or opens
 * PluginUpdateActivity.
 */
package com.cmcc.wificity.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.engine.PluginEngine;
import com.cylalix.wicity.core.afinal.FinalHttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 插件管理类
 */
public final class PluginManager {
	/**
	 * Created on the first getInstance call and returned unchanged afterwards, so the Context
	 * passed first is the one kept in context.
	 */
	public static PluginManager instance;
	/**
	 * Used by the widget service calls, queryPlugins, and installPlugin's Toast and activity
	 * launch.
	 */
	Context context;

	private PluginManager(Context context) {
		super();
		this.context = context;
		downloadList = new ArrayList<PluginInfo2>();
	}

	/**
	 * Later calls ignore their argument and return the existing instance.
	 */
	public static PluginManager getInstance(Context context) {
		if (instance == null) {
			instance = new PluginManager(context);
		}
		return instance;
	}

	/**
	 * Root folder on external storage; pluginDir below it holds downloaded packages named by app
	 * id plus ".cqc".
	 */
	public static String baseDir = Environment.getExternalStorageDirectory()
			+ "/wicity/";

	public static String pluginDir = baseDir + "plugins/";

	public static String downloadingAction = "com.wicity.plugin.downloading";

	public static String modifyPackage = "com.wicity.plugin.modify";

	public static String choosePackage = "com.wicity.plugin.choose";

	public boolean serviceRunning = false;

	/**
	 * In-memory list of running downloads; entries are matched by packageName here and by app in
	 * installPlugin.
	 */
	private List<PluginInfo2> downloadList;

	/**
	 * 获取download list
	 * 
	 * @return
	 */
	public final List<PluginInfo2> getPlugins() {
		// Returns the live list, not a copy, so callers see and affect every later change.
		return downloadList;
	}

	/**
	 * 开始下载插件
	 * 
	 * @param url
	 * @param packageName
	 * @param appId
	 */
	public final void startDownload(final Context context, boolean force,
			String url, final String packageName, final String appId) {
		// A new entry is always appended, so a second call for the same package leaves two
		// entries, and removePlugin and updateDownloadProgress then touch only the first.
		final PluginInfo2 downloadItem = new PluginInfo2();
		downloadItem.packageName = packageName;
		downloadItem.progress = 0;
		downloadItem.size = "0";
		downloadItem.app = appId;
		if (downloadList != null) {
			downloadList.add(downloadItem);

		}

		// The broadcast goes through the context argument, not the stored field; flag "1" is the
		// only value sent from here.
		Intent broadIntent = new Intent(modifyPackage);
		broadIntent.putExtra("flag", "1");
		context.sendBroadcast(broadIntent);

		// 创建根目录和plugins目录
		File baseDirFile = new File(baseDir);
		// mkdir creates one level only, so the base folder has to exist before the plugins folder
		// can be made inside it.
		if (!baseDirFile.exists()) {
			baseDirFile.mkdir();
		}
		File pluginDirFile = new File(pluginDir);
		if (!pluginDirFile.exists()) {
			pluginDirFile.mkdir();
		}

		// Example: appId "42" gives pluginDir + "42.cqc", the same name installPlugin looks for.
		final String filePath = pluginDir + appId + ".cqc";
		File f = new File(filePath);
		// 如果文件存在，则删除
		if (f.exists()) {
			// Any earlier file at this path is removed before the download writes to it.
			f.delete();
		}
		// DownloadCallback gets this manager, the package name, target path and appId, so
		// completion handling can find both the list entry and the file.
		new FinalHttp().download(url, filePath, false,
				new DownloadCallback(this, packageName, context, filePath,
						appId));

	}

	/**
	 * 停止对某个插件的下载任务
	 * 
	 * @param packageName
	 */
	public final void removePlugin(String packageName) {
		// Removes only the first entry whose packageName matches; an unknown name changes nothing.
		if (downloadList != null) {
			for (int i = 0; i < downloadList.size(); i++) {
				if (downloadList.get(i).packageName.equals(packageName)) {
					downloadList.remove(i);
					break;
				}
			}

		}
	}

	/**
	 * 更新下载任务进度
	 * 
	 * @param packageName
	 * @param progress
	 * @param size
	 */
	public final void updateDownloadProgress(String packageName, int progress,
			String size) {
		// Updates the first matching entry in place, keeping size as the string given; an unknown
		// name is a no-op.
		if (downloadList != null) {
			for (int i = 0; i < downloadList.size(); i++) {
				if (downloadList.get(i).packageName.equals(packageName)) {
					downloadList.get(i).progress = progress;
					downloadList.get(i).size = size;
					break;
				}
			}

		}
	}

	/**
	 * 停止插件widget服务
	 */
	public final void stopWidgetService() {
		// The flag makes repeat calls harmless, so stopService is sent once per start.
		if (serviceRunning) {
			context.stopService(new Intent(context, PluginWidgetService.class));
			serviceRunning = false;
		}
	}

	/**
	 * 开始插件widget服务
	 */
	public final void startWidgetService() {
		// Starts the service only when at least one download is listed and it is not already
		// marked running.
		if (!serviceRunning && downloadList.size() > 0) {
			context.startService(new Intent(context, PluginWidgetService.class));
			serviceRunning = true;
		}
	}

	/**
	 * 判断插件是否需要更新
	 * 
	 * @param packageName
	 * @return
	 */
	public final boolean updatePluginIfNeeded(String packageName) {
		boolean updatePlugin = false;
		// Non-plugin packages skip all checks and return false with no install attempt.
		if (PluginDatabase.getInstance().isPlugin(packageName)) {
			// 如果是插件应用

			PluginInfo2 pluginInfo = PluginDatabase.getInstance()
					.getPluginInfo(packageName);
			String libName = "lib_cqc_app_" + pluginInfo.app;
			int plugZipVersion = PluginEngine.getInstance().getPluginVersion(libName, true);
			// plugVersion (flag false) is checked first; plugZipVersion (flag true) is used only
			// when plugVersion is not positive, and when both are 0 or below installPlugin runs
			// with no version check.
			int plugVersion = PluginEngine.getInstance().getPluginVersion(libName, false);

			// 如果插件已经安装
			if (plugVersion > 0) {
				// 如果原先版本小于服务器版本，则更新
				if (plugVersion < Integer
						.parseInt(pluginInfo.version)) {
					// Example: plugVersion 3 against server version "5" installs; 5 against "5"
					// does not. Integer.parseInt throws NumberFormatException if the stored
					// version is not a plain integer.
					updatePlugin = true;

					installPlugin(pluginInfo);
				}

			} else if (plugZipVersion > 0) {

				// 如果服务器版本大于解压缩之后的版本，则更新

				if (plugZipVersion < Integer.parseInt(pluginInfo.version)) {
					updatePlugin = true;

					installPlugin(pluginInfo);

				}

			} else {
				updatePlugin = true;

				installPlugin(pluginInfo);

			}
		}

		// True means an install was started, whatever installPlugin then did.
		return updatePlugin;
	}

	public final void queryPlugins() {
		// The listener is set before startManager so the query result reaches
		// PluginListLoadListener for this manager.
		PluginQueryManager pluginQueryManager = new PluginQueryManager(
				context,
				"http://203.0.113.1:8081"
						+ "/cqCityAppFM/plugEdition/plugAction!queryPlug.action");
		pluginQueryManager.setManagerListener(new PluginListLoadListener(this));
		pluginQueryManager.startManager();
	}

	/**
	 * 加载下载完成的插件
	 * 
	 * @param manager
	 * @param pluginName
	 */
	static void loadDownloadedPlugin(PluginManager manager, String pluginName) {
		if (!AppUtils.pluginDisabled) {
			// The install listener is set before enabling the engine and calling loadPlugin, so
			// the outcome of this load reaches ProxyLoadListener.
			PluginEngine.getInstance().setInstallListener(new ProxyLoadListener(manager));
			PluginEngine.getInstance();
			PluginEngine.setEnabled(true);
			PluginEngine.getInstance().loadPlugin(pluginName);
		}
	}

	/**
	 * 安装插件
	 * 
	 * @param pluginInfo
	 * @return
	 */
	private boolean installPlugin(PluginInfo2 pluginInfo) {
		String appId = pluginInfo.app;
		boolean isOnDownloading = false;
		// A download entry with the same app id blocks a new install: the user gets a short Toast
		// and false is returned.
		if (PluginManager.getInstance(context).getPlugins() != null) {
			for (int i = 0; i < PluginManager.getInstance(context)
					.getPlugins().size(); i++) {
				if (PluginManager.getInstance(context).getPlugins().get(i)
						.app.equals(appId)) {
					isOnDownloading = true;
					break;
				}
			}
		}
		if (isOnDownloading) {
			Toast.makeText(context, "应用已经在下载", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			// 判断是否需要插件更新
			if (!AppUtils.pluginDisabled) {

				// The cached file is the one startDownload writes for the same app id.
				String filePath = pluginDir + pluginInfo.app + ".cqc";

				File f = new File(filePath);
				if (f.exists()) {
					// The copy into the engine's path happens only when the file's MD5 equals
					// pluginInfo.md5; the copy is hashed again and loaded only if it still
					// matches.
					String md5 = computeMd5(f);
                    if(md5 != null && md5.equals(pluginInfo.md5)){
                        PluginEngine.getInstance();
                        // The path uses the "lib_cqc_app_" name while loadPlugin below takes
                        // "app_" plus the id.
                        String pluginPath = PluginEngine.getPluginPath("lib_cqc_app_" + appId);
                        copyFile(filePath, pluginPath);
                        if (md5.equals(computeMd5(new File(pluginPath)))) {
                            PluginEngine.getInstance().loadPlugin("app_" + appId);
                        }
                    }else {
                        // A mismatched cached file sends the user to PluginUpdateActivity with the
                        // server's title, url, size and description.
                        Intent intent = new Intent(context,PluginUpdateActivity.class);
                        intent.putExtra("name",pluginInfo.title);
                        intent.putExtra("appId",appId);
                        intent.putExtra("url",pluginInfo.downloadUrl);
                        intent.putExtra("size",pluginInfo.size);
                        intent.putExtra("content",pluginInfo.shortdesc);
                        // Only the exact value "N" makes the update optional; any other value,
                        // including "Y", forces it, and a null optional throws
                        // NullPointerException.
                        if(pluginInfo.optional.equals("N")){//是否强制升级"Y”强制升级，“N”不强制升级
                            intent.putExtra("isForceUpdate",false);
                        }else {
                            intent.putExtra("isForceUpdate",true);
                        }
                        ((Activity)context).startActivity(intent);
                    }


				} else {

					// With no cached file the same screen opens; context must be an Activity,
					// since it is cast before startActivity.
					Intent intent = new Intent(context,PluginUpdateActivity.class);
					intent.putExtra("name",pluginInfo.title);
					intent.putExtra("appId",appId);
					intent.putExtra("url",pluginInfo.downloadUrl);
					intent.putExtra("size",pluginInfo.size);
					intent.putExtra("content",pluginInfo.shortdesc);
					if(pluginInfo.optional.equals("N")){//是否强制升级"Y”强制升级，“N”不强制升级
                        intent.putExtra("isForceUpdate",false);
					}else {
					    intent.putExtra("isForceUpdate",true);
					}
					((Activity)context).startActivity(intent);


				}
			}
		}
		return false;
	}

	private static String computeMd5(File file) {
		String value = null;

		// Returns null for a missing or non-regular file and when hashing fails.
		if (file.isFile()) {
			// 生成消息摘要
			MessageDigest digest;
			byte buffer[] = new byte[1024];
			int len;
			FileInputStream in = null;
			try {
				digest = MessageDigest.getInstance("MD5");
				in = new FileInputStream(file);
				// Reads in 1024-byte blocks, so memory use does not grow with file size.
				while ((len = in.read(buffer, 0, 1024)) != -1) {
					digest.update(buffer, 0, len);
				}
				// The hex string comes from BigInteger and so drops leading zeros: a digest whose
				// first byte is 0x0a gives 31 characters, and pluginInfo.md5 must be in the same
				// form to match.
				in.close();
				// 将摘要转换为十六进制字符串
				value = new BigInteger(1, digest.digest()).toString(16);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return value;

	}

	/*
	 * 复制单个文件
	 * 
	 * @param oldPath String 原文件路径
	 * 
	 * @param newPath String 复制后路径
	 */
	public static void copyFile(String oldPath, String newPath) {
		int bytesum = 0; // 已复制的总字节数
		int byteread = 0; // 读取的字节数
		InputStream in = null;
		FileOutputStream fs = null;
		File oldFile = new File(oldPath);
		File newFile = new File(newPath);
		// An existing destination is renamed to newPath plus ".bat" before copying, as a backup.
		File file = new File(newPath + ".bat");
		try {
			// When the source is missing nothing is written and no error is raised.
			if (oldFile.exists()) { // 文件存在时
				if (newFile.exists()) {
					newFile.renameTo(file);
				}
				in = new FileInputStream(oldPath); // 读入原文件
				fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1024];
				while ((byteread = in.read(buffer)) != -1) {
					bytesum += byteread;
					System.out.println(bytesum);
					fs.write(buffer, 0, byteread);
				}
				// The backup is deleted once every block has been written.
				if (file.exists()) {
					file.delete();
				}

				in.close();
				fs.close();
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			// On failure the backup, if present, is renamed back to newPath.
			if (file.exists()) {
				file.renameTo(newFile);
			}
			e.printStackTrace();

		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
			if (fs != null) {
				try {
					fs.close();
				} catch (Exception e) {
				}
			}
		}
	}

}
