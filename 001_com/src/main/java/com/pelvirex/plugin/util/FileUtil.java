package com.pelvirex.plugin.util;

/** Another name the parts call for FileUtils. */
public class FileUtil extends FileUtils {
}
