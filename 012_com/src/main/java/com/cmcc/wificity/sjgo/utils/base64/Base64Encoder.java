/*
 * Encodes a byte array as Base64 text using the standard 64-character alphabet. The output is
 * padded with "=" and has a space inserted after every sixty characters. All the work happens in
 * one static method that indexes a read-only lookup table.
 */
package com.cmcc.wificity.sjgo.utils.base64;

/**
 * base64 编码
 */
public final class Base64Encoder {

    private static final char[] ALPHABET;

    static {
        final String alphabetString="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        ALPHABET = alphabetString.toCharArray();
    }

    /**
     * Translates the specified byte array into Base64 string.
     *
     * @param buf the byte array (not null)
     * @return the translated Base64 string (not null)
     */
    public static String encode(byte[] buf) {
        int size = buf.length;
        int i = 0;
        // The capacity is only a starting size. An empty array skips both the loop and the tail
        // branches and yields an empty string.
        StringBuffer sb = new StringBuffer(buf.length*3/2);
        int count = 0;
        while (i <= size-3) {
            int byte0 = buf[i++] & 0xff;
            int byte1 = buf[i++] & 0xff;
            int byte2 = buf[i++] & 0xff;
            int bits = (byte0 << 16) | (byte1 << 8) | byte2;
            
            sb.append(ALPHABET[bits >> 18 & 0x3f]);
            sb.append(ALPHABET[bits >> 12 & 0x3f]);
            sb.append(ALPHABET[bits >> 6 & 0x3f]);
            sb.append(ALPHABET[bits & 0x3f]);
            // count is tested before it is incremented, so a space follows the 15th, 30th, 45th
            // group and so on, which is every 60 characters.
            if ( count++ >= 14 ){
            	count=0;
                sb.append(" ");
            }
        }

        // With two leftover bytes 0x4D and 0x61, bits is 0x4D6100. That gives indices 19, 22 and
        // 4, so "TWE=" is appended.
        if (i == size + 0 - 2) {
            int byte0 = buf[i++] & 0xff;
            int byte1 = buf[i++] & 0xff;
            int bits = (byte0 << 16) | (byte1 << 8);
            sb.append(ALPHABET[bits >> 18 & 0x3f]);
            sb.append(ALPHABET[bits >> 12 & 0x3f]);
            sb.append(ALPHABET[bits >> 6 & 0x3f]);
            sb.append("=");
        } else if (i == size + 0 - 1) {
            int byte0 = buf[i++] & 0xff;
            int bits = (byte0 << 16);
            sb.append(ALPHABET[bits >> 18 & 0x3f]);
            sb.append(ALPHABET[bits >> 12 & 0x3f]);
            sb.append("==");
        }
        
        return sb.toString();
    }
}
