package com.cmcc.wificity.entity;

/**
 * An ad of the host's ad service, as the shopping plug-in's banner reads it: the same record as
 * the bus ads.
 */
public class AdBean extends com.cmcc.wificity.smartbus.bean.AdBean {

	private static final long serialVersionUID = 1L;
}
