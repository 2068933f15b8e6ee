/*
 * A DexClassLoader that first uses the standard parent-then-dex lookup. When a class is not found
 * and its name lacks "Activity", it asks the main loader and then the Baidu loader, both set
 * through the setters. Missing Activity classes are only logged and left to findClass.
 */
package com.pelvirex.plugin;

import android.annotation.SuppressLint;

import com.pelvirex.plugin.utils.DebugLog;

import dalvik.system.DexClassLoader;

public class ZClassLoader extends DexClassLoader {

	private static final String TAG = "ZClassLoader";
	ClassLoader mainClassLoader;
	ClassLoader baiduClassLoader;

	public ZClassLoader(String dexPath, String optimizedDirectory,
			String librarySearchPath, ClassLoader parent) {
		super(dexPath, optimizedDirectory, librarySearchPath, parent);
	}

	@Override
	@SuppressLint("NewApi")
	protected Class<?> loadClass(String className, boolean resolve)
			throws ClassNotFoundException {
		Class<?> c = null;

		// c is always null here, so the try always runs.
		if (null == c) {
			try {
				c = super.loadClass(className, resolve);
			} catch (ClassNotFoundException e) {
				// 非Activity类在本加载器中找不到时，交给主加载器和百度加载器
				if (!className.contains("Activity")) {
					DebugLog.w(TAG, className + "未找到,到" + mainClassLoader
							+ "寻找");
					// A ClassNotFoundException from the main loader propagates and skips the Baidu
					// loader. If both succeed, the Baidu result wins.
					if (mainClassLoader != null) {
						c = mainClassLoader.loadClass(className);
					}
					if (baiduClassLoader != null) {
						c = baiduClassLoader.loadClass(className);
					}
				} else {
					DebugLog.w(TAG, e.getMessage(), e.getException());
				}
			}
		}
		// c is null for a missing Activity, or when neither fallback loader is set. For example,
		// FooActivity is logged and findClass then throws if absent.
		if (c == null)
			c = findClass(className);
		return c;
	}

	/**
	 * Skips the fallback loaders, using only standard delegation without resolving.
	 */
	public Class<?> superLoadClass(String className)
			throws ClassNotFoundException {
		return super.loadClass(className, false);
	}

	public ClassLoader getMainClassLoader() {
		return mainClassLoader;
	}

	public void setMainClassLoader(ClassLoader mainClassLoader) {
		this.mainClassLoader = mainClassLoader;
	}

	public ClassLoader getBaiduClassLoader() {
		return baiduClassLoader;
	}

	public void setBaiduClassLoader(ClassLoader baiduClassLoader) {
		this.baiduClassLoader = baiduClassLoader;
	}
}
