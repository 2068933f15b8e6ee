package com.pelvirex.plugin.util;

/** Another name the parts call for PackageUtil. */
public class PackageUtils extends PackageUtil {
}
