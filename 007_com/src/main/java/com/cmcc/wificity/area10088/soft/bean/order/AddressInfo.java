package com.cmcc.wificity.area10088.soft.bean.order;

import java.io.Serializable;

/** A delivery address of the buyer; isDefault 1 marks the default one. */
public class AddressInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String recPhone;
	public String fix_telphone;
	public String city_name;
	public String area_name;
	public String street;
	public int isDefault;

	/** City, area and street as one line. */
	public String getAddress() {
		StringBuilder address = new StringBuilder();
		for (String part : new String[] {city_name, area_name, street}) {
			if (part != null) {
				address.append(part);
			}
		}
		return address.toString();
	}
}
