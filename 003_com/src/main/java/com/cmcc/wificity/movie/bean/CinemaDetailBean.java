/*
 * Wraps a cinema detail response as a code, a message and one CinemaDetailResult, and is
 * Serializable like the result it carries.
 */
package com.cmcc.wificity.movie.bean;

import java.io.Serializable;

public class CinemaDetailBean implements Serializable{
	
	private static final long serialVersionUID = -5915166490967813794L;
	public String code;
	public String message;
	public CinemaDetailResult result;

}
