package com.cmcc.wificity.newspapers.entity;

/** A news story's detail: its title, source, time and HTML body. */
public class NewspapersDetailJSON {
	public String code;
	public String message;
	public String title;
	public String site;
	public String displayTime;
	public String content;
}
