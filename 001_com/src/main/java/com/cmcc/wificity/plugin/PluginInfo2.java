package com.cmcc.wificity.plugin;

/**
 * A plug-in as the backend's plug-in list gives it (app id, package, version, MD5, download), and
 * while it downloads its progress and size.
 */
public class PluginInfo2 {
	public String app;
	public String packageName;
	public String version;
	public String md5;
	public String title;
	public String downloadUrl;
	public String size;
	public String shortdesc;
	public String optional;
	public int progress;
}
