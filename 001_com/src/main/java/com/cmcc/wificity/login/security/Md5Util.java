/*
 * Computes the lowercase hexadecimal MD5 of a string's UTF-8 bytes. md5Hex encodes the text,
 * md5Digest hashes the bytes, and md5Hex then formats each byte.
 */
package com.cmcc.wificity.login.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    public static String md5Hex(String input) {
        byte[] md = md5DigestUtf8(input);
        StringBuilder sb = new StringBuilder();
        for (byte b : md) {
            // %02x formats each byte as its unsigned value with two digits, so -1 becomes "ff", 10
            // becomes "0a", and the result is always 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static byte[] md5Digest(byte[] input) {
        MessageDigest md;
        byte[] md5Val = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(input);
            md5Val = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Val;
    }

    private static byte[] md5DigestUtf8(String input) {
        try {
            // Hashes UTF-8 bytes, so for non-ASCII text the result can differ from
            // AuthCodec.md5Hex, which uses the platform default charset.
            return md5Digest(input.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
