package com.cmcc.wificity.newspapers;

import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tests' stand-in for the native library "wicity" that the des classes ask for their key and
 * cipher: the tests' own key and a plain DES cipher, which the client and the stub server share
 * within one run. Nothing of the original library is in it.
 */
public final class NativeKeyShadows {

	static final String TEST_KEY = "newstest";

	private NativeKeyShadows() {
	}

	@Implements(Base64.class)
	public static class ShadowBase64 {
		@Implementation
		public static String getK() {
			return TEST_KEY;
		}
	}

	@Implements(Des.class)
	public static class ShadowDes {
		@Implementation
		public static String getC() {
			return "DES/ECB/PKCS5Padding";
		}

		@Implementation
		public static String getD() {
			return "DES";
		}
	}

	@Implements(DesBase64Tool.class)
	public static class ShadowDesBase64Tool {
		@Implementation
		public static String getC() {
			return "DES/ECB/PKCS5Padding";
		}

		@Implementation
		public static String getD() {
			return "DES";
		}
	}
}
