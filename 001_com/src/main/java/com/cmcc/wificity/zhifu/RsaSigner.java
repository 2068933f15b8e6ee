/*
 * Signs a UTF-8 message with SHA1withRSA, using a private key given as Base64-encoded PKCS#8 text,
 * and returns the signature encoded as Base64.
 */
package com.cmcc.wificity.zhifu;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名
 */
public final class RsaSigner {

	public static String sign(String message, String key) {

		String result = null;
		try {
			PKCS8EncodedKeySpec priPKCS = new PKCS8EncodedKeySpec(
					Base64Codec.decode(key));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey privateKey = keyFactory.generatePrivate(priPKCS);

			Signature signature = Signature.getInstance("SHA1WithRSA");

			signature.initSign(privateKey);
			signature.update(message.getBytes("UTF-8"));

			result = Base64Codec.encode(signature.sign());
		} catch (Exception e) {
			// Any failure, such as a key that does not decode or parse, is printed, and the method
			// returns null.
			e.printStackTrace();
		}

		return result;
	}

}
