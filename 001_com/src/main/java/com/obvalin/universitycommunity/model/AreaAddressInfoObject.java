/*
 * Groups AddressInfoObject entries into seven public lists. Each list starts empty rather than
 * null, so callers can add to it or iterate over it at once; nothing here fills them.
 */
package com.obvalin.universitycommunity.model;

import java.util.ArrayList;
import java.util.List;

public class AreaAddressInfoObject extends ResponseData{

	public List<AddressInfoObject> hotCity = new ArrayList<AddressInfoObject>();
	public List<AddressInfoObject> zxCity = new ArrayList<AddressInfoObject>();
	public List<AddressInfoObject> hbdbProvince = new ArrayList<AddressInfoObject>();
	public List<AddressInfoObject> hddqProvince= new ArrayList<AddressInfoObject>();
	public List<AddressInfoObject> hnhzProvince = new ArrayList<AddressInfoObject>();
	public List<AddressInfoObject> xbxnProvince = new ArrayList<AddressInfoObject>();
	public List<AddressInfoObject> allCitys = new ArrayList<AddressInfoObject>();
}
