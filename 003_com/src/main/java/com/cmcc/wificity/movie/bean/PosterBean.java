/*
 * Holds a poster's url and a flag string.
 */
package com.cmcc.wificity.movie.bean;

/**
 *电影详情
 * 
 *
 */
public final class PosterBean {
	public String url;
	public String flag;
}
