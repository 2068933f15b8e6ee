/*
 * Accepts file names ending with the suffix given at construction; the directory is ignored and
 * matching is case-sensitive.
 */
package com.obvirio.epaper.paper;

import java.io.File;
import java.io.FilenameFilter;

public class XebFileNameFilter implements FilenameFilter{
	
	private String suffix;

	public XebFileNameFilter(String suffix){
		this.suffix = suffix;
	}
	
	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override
	public boolean accept(File dir, String filename) {
		return filename.endsWith(suffix);
	}

}
