/*
 * Hashes the UTF-8 bytes of a string with the named MessageDigest algorithm, using MD5 when the
 * name is null or blank, and returns lowercase hex. Null or blank input throws
 * IllegalArgumentException, and an unknown algorithm returns null.
 */
package com.cmcc.wificity.movie.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要算法，默认MD5
 */
public final class DigestUtil {

    public static String digest(String input, String arith) {
        if (input == null || "".equals(input.trim())) {
            throw new IllegalArgumentException("请输入要加密的内容");
        }
        if (arith == null || "".equals(arith.trim())) {
            arith = "md5";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(arith);
            messageDigest.update(input.getBytes("UTF8"));
            byte[] s = messageDigest.digest();
            return toHex(s);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each signed byte is shifted into 0..255 and written as two hex digits; e.g. -1 becomes 255
     * and "ff", and 10 becomes "0a" through the padding zero.
     */
    private static String toHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }
}
