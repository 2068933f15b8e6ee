package com.pelvirex.plugin.util;

/** Another name the parts call for ApkVersion. */
public class VersionHelper extends ApkVersion {

	public static VersionHelper instance;
}
