/*
 * Serializable holder of an app's name, package, class, version code, download URL, icon, plugin
 * flag, resource id and app id. Its COLUMN_ constants serve as intent extra keys, and
 * COLUMN_APP_ID also serves as a query column. generateSaveFileName makes a file name that differs
 * on every call.
 */
package com.cmcc.wificity.download;

import java.io.Serializable;
import java.util.UUID;

@SuppressWarnings("serial")
public class DownloadBean implements Serializable {

	/**
	 * Fixed at 1 so serialized instances keep the same stream class version.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 所属应用的id
	 */
	public static final String COLUMN_APP_ID = "app_id";
	
	
	/**
	 * 下载地址字段
	 */
	public static final String COLUMN_DOWNLOAD_URL = "download_url";
	
	/**
	 * 文件的存放路径
	 */
	public static final String COLUMN_FILE_PATH = "file_path";
	
	/**
	 * 区分是否为插件
	 */
	public static final String COLUMN_PLUGIN = "plugin";
	
	
	/**
	 * 应用名字
	 */
	private String mName;

	/**
	 * 应用包名称
	 */
	private String mPkg;

	/**
	 * 类名
	 */
	private String mCls;

	/**
	 * Stays 0 until setVersionCode is called.
	 */
	private int mVersionCode=0;

	/**
	 * 下载地址
	 */
	private String downloadUrl;

	
	/**
	 * 包名
	 */
	private String mPackageName;
	/**
	 * icon
	 */
	private String mIcon;
	
	
	/**
	 * 判断应用是否为插件
	 */
	private int plugin;
	
	private int mResId;

	// 应用id
	private String appid;

	/**
	 * Joins the name and a random UUID with a hyphen, for example "App-" followed by 36 UUID
	 * characters. A null name gives "null-" plus the UUID, and two calls never return the same
	 * string.
	 */
	public String generateSaveFileName() {
		return mName + "-" + getRndId();
	}

	private String getRndId() {
		return UUID.randomUUID().toString();
	}

	/**
	 * DownloadCategoryInfo overrides this accessor and setAppid with its own field.
	 */
	public String getAppid() {
		return appid;
	}

	public String getCls() {
		return mCls;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getIcon() {
		return mIcon;
	}

	public String getName() {
		return mName;
	}
	
    /**
     * Reads mPackageName, a field separate from the mPkg that getPkg returns.
     */
    public String getPackageName() {
        return mPackageName;
    }

	public String getPkg() {
		return mPkg;
	}

	/**
	 * An int flag; DownloadInfo fills the matching intent extra from the is_plugin column.
	 */
	public int getPlugin() {
		return plugin;
	}

	public int getResId() {
		return mResId;
	}

	public int getVersionCode() {
		return mVersionCode;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setCls(String cls) {
		mCls = cls;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setIcon(String icon) {
		mIcon = icon;
	}

	public void setName(String name) {
		mName = name;
	}
	
    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

	public void setPkg(String pkg) {
		mPkg = pkg;
	}

	public void setPlugin(int plugin) {
		this.plugin = plugin;
	}

	public void setResId(int resId) {
		mResId = resId;
	}

	public void setVersionCode(int versionCode) {
		mVersionCode = versionCode;
	}
}
