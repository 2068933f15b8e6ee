package com.cmcc.wificity.utils;

/**
 * The account service's result codes, as the login and register screens read them: the checks and
 * texts of {@link ResultMessages}.
 */
public final class LoginResultUtils {

	public static boolean isSuccess(String code) {
		return ResultMessages.isSuccessCode(code);
	}

	public static boolean isResultOk(String code) {
		return ResultMessages.isSuccessCode(code);
	}

	/** An account check that succeeds finds no such account yet. */
	public static boolean isEmpty(String code) {
		return ResultMessages.isSuccessCode(code);
	}

	public static String getResultMessage(String code) {
		return ResultMessages.getResultMessage(code);
	}

	public static String getErrorMessage(String code) {
		return ResultMessages.getResultMessage(code);
	}

	public static String getMessage(String code) {
		return ResultMessages.getResultMessage(code);
	}
}
