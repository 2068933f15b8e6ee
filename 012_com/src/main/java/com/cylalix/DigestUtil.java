package com.cylalix;

import java.security.MessageDigest;

public final class DigestUtil {
    public static String digest(String info, String alg) {
        info += "SALT_PLACEHOLDER";
        byte inBytes[] = info.getBytes();
        String outStr = null;
        if (alg == null || alg.equals(""))
            alg = "SHA-256";
        try {
            MessageDigest sha = MessageDigest.getInstance(alg);
            sha.update(inBytes);
            byte outBytes[] = sha.digest();
            outStr = toHex(outBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }

    private static String toHex(byte hash[]) {
        String buf = "";
        for (int i = 0; i < hash.length; i++) {
            int halfbyte = hash[i] & 255;
            String tmp = Integer.toHexString(halfbyte);
            if (tmp.length() == 1)
                buf = buf + "0";
            buf = buf + tmp;
        }

        return buf;
    }
}
