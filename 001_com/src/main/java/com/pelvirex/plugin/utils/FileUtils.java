package com.pelvirex.plugin.utils;

/** Another name the parts call for the framework's FileUtils. */
public class FileUtils extends com.pelvirex.plugin.util.FileUtils {
}
