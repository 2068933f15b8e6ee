/*
 * Loads classes from the dex path through the usual DexClassLoader parent-first lookup. On a miss,
 * it first tries a secondary loader, and then a fallback loader if clazz is still null; both
 * loaders are set after construction. Names containing "Activity" skip both extra loaders.
 */
package com.pelvirex.plugin;

import android.annotation.SuppressLint;

import com.pelvirex.plugin.log.Logger2;

import dalvik.system.DexClassLoader;

public final class PluginClassLoader extends DexClassLoader {
	
	/**
	 * Both are null until their setters run, and loadClass skips a null loader.
	 */
	ClassLoader fallbackLoader,secondaryLoader;

	public PluginClassLoader(String dexPath, String optDir, String libPath,	ClassLoader parent) {
		super(dexPath, optDir, libPath, parent);
	}
	
	public final void setFallbackLoader(ClassLoader classLoader){
		fallbackLoader = classLoader;
	}
	public final void setSecondaryLoader(ClassLoader classLoader){
		secondaryLoader = classLoader;
	}
	
	@SuppressLint("NewApi")
	@Override
	protected final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		Class<?> clazz = null;
		try{
			clazz = super.loadClass(name, resolve);
		}catch(ClassNotFoundException e){
			// The match is on any substring, so "com.x.ActivityUtil" is also sent to neither extra
			// loader; its miss is only logged, and findClass runs below.
			if(!name.contains("Activity")){
				if(secondaryLoader != null){
					Logger2.verbose("ZClassLoader","clazz1-->" + clazz);
					clazz = secondaryLoader.loadClass(name);
					Logger2.verbose("ZClassLoader","clazz2-->" + clazz);
				}
				if(clazz == null && fallbackLoader != null){
					Logger2.verbose("ZClassLoader",name+"未找到,到"+fallbackLoader + "寻找");
					clazz = fallbackLoader.loadClass(name);
				}
			}else{
				Logger2.log("ZClassLoader",e.getMessage(),e.getException());
			}
		}
		// When clazz is still null, findClass searches this loader's own dex path directly and
		// throws if the class is not there.
		return  clazz == null ? findClass(name) : clazz;
	}
	
}
