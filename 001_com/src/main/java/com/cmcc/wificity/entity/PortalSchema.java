package com.cmcc.wificity.entity;

import java.io.Serializable;

/**
 * The widget (portal) of a resource: its widget id and the address of its package.
 */
public class PortalSchema implements Serializable {

	private static final long serialVersionUID = 1L;

	private String widgetid;

	private String url;

	public String getWidgetid() {
		return widgetid;
	}

	public String getUrl() {
		return url;
	}
}
