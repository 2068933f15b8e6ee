package com.cmcc.wificity.area10088.soft.bean.common;

import java.io.Serializable;
import java.util.List;

/** A buyer's comment on a phone, with the service's reply. */
public class Comment implements Serializable {
	private static final long serialVersionUID = 1L;
	public String phoneNumber;
	public String createDate;
	public String content;
	public List<String> imgs;
	public String ADMIN_CONTENT;
}
