package com.pelvirex.plugin.bean;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;

/**
 * One loaded plug-in archive: its path, resources, theme and class loader, and the directories
 * that hold its optimized dex and native libraries.
 */
public class ProxyModel {

	public String mPath;

	public AssetManager mAssetManager;

	public Resources mResources;

	public Resources.Theme mTheme;

	public ClassLoader mClassLoader;

	public String mCustomViewTag;

	public File dexLibDir;

	public File dexLibPar;
}
