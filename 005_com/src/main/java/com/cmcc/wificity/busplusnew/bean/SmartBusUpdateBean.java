/*
 * Holds update information as String fields with plain accessors: whether an update is needed or
 * forced, a version, content, time, model and an update URL. It is Serializable, so it can be
 * passed whole.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

/**
 * 该bean类为的为更新
 * 
 *
 */
public class SmartBusUpdateBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * needUpdate and forceUpdate are Strings, not booleans. Callers must compare their text and
	 * handle null, which is the value when unset.
	 */
	private String needUpdate;
	private String version;
	private String content;
	private String time;
	private String model;
	private String forceUpdate;
	private String updateURL;
	
	public String getContent() {
		return content;
	}
	public String getForceUpdate() {
		return forceUpdate;
	}
	public String getModel() {
		return model;
	}
	public String getNeedUpdate() {
		return needUpdate;
	}
	public String getTime() {
		return time;
	}
	public String getUpdateURL() {
		return updateURL;
	}
	public String getVersion() {
		return version;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setNeedUpdate(String needUpdate) {
		this.needUpdate = needUpdate;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUpdateURL(String updateURL) {
		this.updateURL = updateURL;
	}
	public void setVersion(String version) {
		this.version = version;
	}

}
