/*
 * Holds one courier company row from the raw name file. The loader fills group with the
 * upper-cased first character of firstletter, and the four-argument constructor takes name,
 * firstletter, group, id in that order, not the field order.
 */
package com.cmcc.wificity.express;

import java.io.Serializable;

public class ExpressBean implements Serializable {
	public String group;
	public String name;
	public String firstletter;
	public String id;
	public ExpressBean(String name, String firstletter, String group, String id) {
		this.name = name;
		this.firstletter = firstletter;
		this.id=id;
		this.group=group;
	}
	public ExpressBean() {
		
	}
	
}
