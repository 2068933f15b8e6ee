package com.cmcc.wificity.sjgo.utils;

/** 011's name for the identity card check: see {@link ValidateUtil#isIdCard(String)}. */
public final class IdCardUtil {

	private IdCardUtil() {
	}

	public static boolean isValid(String id) {
		return ValidateUtil.isIdCard(id);
	}
}
