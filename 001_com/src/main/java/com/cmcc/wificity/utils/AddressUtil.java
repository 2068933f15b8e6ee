package com.cmcc.wificity.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The districts of the main city: a location in one of them loads the main city, and the city
 * list shows them as one entry (主城区) rather than one by one.
 */
public final class AddressUtil {

	private static AddressUtil instance;

	private static final Set<String> MAIN_CITY_DISTRICTS = new HashSet<String>(Arrays.asList("渝中区", "江北区",
			"南岸区", "沙坪坝区", "九龙坡区", "大渡口区", "渝北区", "巴南区", "北碚区"));

	public static AddressUtil getInstance() {
		if (instance == null) {
			instance = new AddressUtil();
		}
		return instance;
	}

	public boolean contains(String district) {
		return MAIN_CITY_DISTRICTS.contains(district);
	}

	public static boolean isFiltered(String areaName) {
		return MAIN_CITY_DISTRICTS.contains(areaName);
	}
}
