package com.cmcc.wificity.newspapers;

import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The stand-in for the native library "wicity" that the des classes ask for their key and cipher,
 * for the start command and every test (src/test/resources/robolectric.properties names it): a key
 * of its own and a block cipher (Blowfish) that takes every key its callers give, from 4 to 56
 * bytes (the guide's and the violation screens' keys are longer than DES takes). Client and stub
 * server share it within one run. Nothing of the original library is in it.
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
			return "Blowfish/ECB/PKCS5Padding";
		}

		@Implementation
		public static String getD() {
			return "Blowfish";
		}
	}

	@Implements(DesBase64Tool.class)
	public static class ShadowDesBase64Tool {
		@Implementation
		public static String getC() {
			return "Blowfish/ECB/PKCS5Padding";
		}

		@Implementation
		public static String getD() {
			return "Blowfish";
		}
	}
}
