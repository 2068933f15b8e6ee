package com.cmcc.wificity.violation;

import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tests' stand-in for the native getters DesBase64Tool asks for its cipher: a block cipher that
 * takes the 8- and 12-byte keys the violation screens give it, shared by client and stub server in
 * one run. Nothing of the original library is in it.
 */
@Implements(DesBase64Tool.class)
public class WindowKeyShadow {
	@Implementation
	public static String getC() {
		return "Blowfish/ECB/PKCS5Padding";
	}

	@Implementation
	public static String getD() {
		return "Blowfish";
	}
}
