/*
 * Holds static settings for the violation feature: a login switch and chosen plan mode, menu title
 * and icon arrays, and a lookup from vehicle type codes to display names.
 */
package com.cmcc.wificity.violation;

import com.cmcc.wificity.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 违章app常量配置
 */
public final class ViolationConfig {
	public static boolean needLogin = false;//是否需要登录
	/** The reminder plan chosen ("5": the premium plan); null until one is chosen. */
	public static String mode;
	
	public static final String[] menuTitles = {"我的违章","我的驾证","短信提醒","违章查询","驾证查询","短信提醒"};
	
	/**
	 * The four icon arrays each hold three entries indexed alike, as normal and selected sets; the
	 * third entry uses the same drawable in both states.
	 */
	public static final int[] menuIcons = { R.drawable.violation_menuico_illegal,R.drawable.violation_menuico_certificates,
			  R.drawable.violation_menuico_messages};
	
	public static final int[] menuIconsSelected = {
		  R.drawable.violation_menuico_illegal2,R.drawable.violation_menuico_certificates2,
	      R.drawable.violation_menuico_messages};
	
	public static final int[] menuIconsLarge = {
		R.drawable.violation_menuico_illegal_77,R.drawable.violation_menuico_certificates_60,
			R.drawable.violation_menuico_message_68};
	
	public static final int[] menuIconsLargeSelected = {
		R.drawable.violation_menuico_illegal2_77,R.drawable.violation_menuico_certificates2_60,
				R.drawable.violation_menuico_message_68};
	
	public static Map<String, String> getCarTypeNames()
	{
		// A fresh map is built on each call, so callers may change it freely; keys are two-digit
		// strings, and an unlisted code looks up to null.
		Map<String, String> carTypes = new HashMap<String, String>();
		carTypes.put("01", "大型汽车");
		carTypes.put("02", "小型汽车");
		carTypes.put("06", "外籍汽车");
		carTypes.put("07", "两三轮摩托");
		carTypes.put("08", "轻便摩托");
		carTypes.put("12", "外籍摩托");
		carTypes.put("13", "农用运输车");
		carTypes.put("15", "挂车");
		carTypes.put("16", "教练车");
		return carTypes;
	}
	
}
