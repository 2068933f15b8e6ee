/*
 * Loads plugin classes from a dex path and can fall back to a second loader. loadClass first tries
 * the normal DexClassLoader lookup. A miss for a name without "Activity" is retried on the loader
 * from setParentLoader, if any; a miss for an Activity name is only logged. If neither yields a
 * class, findClass returns it or throws ClassNotFoundException.
 */
package com.pelvirex.plugin;

import android.annotation.SuppressLint;

import com.pelvirex.plugin.util.Logger;

import dalvik.system.DexClassLoader;

public final class ProxyClassLoader extends DexClassLoader {

	public ProxyClassLoader(final String dexPath, final String optimizedDirectory, final String librarySearchPath, final ClassLoader parent) {
		super(dexPath, optimizedDirectory, librarySearchPath, parent);

	}

	ClassLoader mParentLoader;

	public final void setParentLoader(final ClassLoader parent) {
		mParentLoader = parent;
	}

	@SuppressLint("NewApi")
	@Override
	protected final Class<?> loadClass(final String className, final boolean resolve) throws ClassNotFoundException {
		Class clazz = null;
		try {
			clazz = super.loadClass(className, resolve);
		} catch (ClassNotFoundException e) {
			if (className.contains("Activity") == false) {
				Logger.warn("ZClassLoader", className + "未找到,到" + mParentLoader + "寻找");
				if (mParentLoader != null) {
					clazz = mParentLoader.loadClass(className);
				}
			} else {
				Logger.debug("ZClassLoader", e.getMessage(), e.getException());
			}

		}
		return clazz == null ? this.findClass(className) : clazz;
	}

}
