/*
 * Wraps a single image url string.
 */
package com.cmcc.wificity.movie.bean;

public final class ImageBean {
	public String url;
}
