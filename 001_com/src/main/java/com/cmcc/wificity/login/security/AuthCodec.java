/*
 * Encodes and decodes strings with a key-derived stream cipher and Base64. Both encode and decode
 * go through authCode, which derives keys from MD5 hashes of the key, XORs the data with a
 * keystream, and checks or adds a header. The encoded form is "a" followed by unpadded Base64 of
 * header plus payload. The header is a ten-character expiry field followed by the first 16 hex
 * digits of MD5(payload + keyB).
 */
package com.cmcc.wificity.login.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AuthCodec {
   public static String defaultKey = "DEFAULT_AUTH_KEY_PLACEHOLDER";
   public static String secretKey = "user_sercretkey";
   /**
    * A single instance that is created eagerly; getMain and getInstance both return it.
    */
   private static AuthCodec main = new AuthCodec();

   private AuthCodec() {
   }

   public static AuthCodec getMain() {
      return main;
   }

   public static AuthCodec getInstance() {
      return main;
   }

   /**
    * A positive offset drops that many leading characters, so left("a123", 1) gives "123". A zero
    * or negative offset keeps the last -offset characters instead.
    */
   private static String left(String source, int offset) {
      String result;
      if(offset > 0) {
         result = source.substring(offset);
      } else {
         result = source.substring(source.length() + offset);
      }

      return result;
   }

   /**
    * Takes length characters starting at start, so mid(hash, 16, 16) gives the second half of a
    * 32-digit MD5 hex string.
    */
   private static String mid(String source, int start, int length) {
      return source.substring(start, start + length);
   }

   // RC4-style keystream over the payload; the encoded form carries a 10-digit expiry and a 16-char MD5 check
   private String authCode(String source, String operation, String key) {
      // A null key falls back to defaultKey. keyA and keyB are MD5 hex strings of the two halves
      // of the key hash, so each is 32 characters long.
      String keyHash = md5Hex(key == null ? defaultKey : key);
      String keyA = md5Hex(mid(keyHash, 0, 16));
      String keyB = md5Hex(mid(keyHash, 16, 16));
      // cryptKey is keyA followed by MD5(keyA + "a"), which makes it 64 characters, so keyLength
      // is 64 and rndKey repeats it four times over the 256 slots.
      String cryptKey = (new StringBuilder(String.valueOf(keyA))).append(md5Hex((new StringBuilder(String.valueOf(keyA))).append("a").toString())).toString();
      int keyLength = cryptKey.length();
      String data;
      if(operation.equals("DECODE")) {
         // Drops the leading marker character that encode adds, then decodes the Base64 as
         // ISO-8859-1, one character per byte.
         data = base64DecodeToString(left(source, 1));
      } else {
         // The expiry value is always 0, so after taking the last ten characters the header starts
         // with "0000000000".
         String expiry = (new StringBuilder("0000000000")).append(0L).toString();
         data = (new StringBuilder(String.valueOf(expiry.substring(expiry.length() - 10))))
               .append(mid(md5Hex((new StringBuilder(String.valueOf(source))).append(keyB).toString()), 0, 16))
               .append(source).toString();
      }

      int dataLength = data.length();
      StringBuffer output = new StringBuffer();
      int[] box = new int[256];
      for(int i = 0; i < 256; ++i) {
         box[i] = i;
      }

      int[] rndKey = new int[256];
      for(int i = 0; i <= 255; ++i) {
         rndKey[i] = cryptKey.charAt(i % keyLength);
      }

      int j = 0;
      for(int i = 0; i < 256; ++i) {
         j = (j + box[i] + rndKey[i]) % 256;
         int tmp = box[i];
         box[i] = box[j];
         box[j] = tmp;
      }

      int a = 0;
      int b = 0;
      // Each output character is the input XOR a keystream value below 256. Because the data
      // characters are also below 256, encode and decode stay single-byte, and running the same
      // steps again restores the input.
      for(int i = 0; i < dataLength; ++i) {
         ++b;
         b %= 256;
         a = (a + box[b]) % 256;
         int tmp = box[b];
         box[b] = box[a];
         box[a] = tmp;
         output.append((char)(data.charAt(i) ^ box[(box[b] + box[a]) % 256]));
      }

      String result;
      if(operation.equals("DECODE")) {
         String plain = output.substring(0, output.length());
         // Decode returns the empty string when the 16-character check does not match MD5(payload
         // + keyB), or when the expiry field is non-zero and not positive. An all-zero expiry
         // passes, and then the text after the 26-character header is returned.
         if(Integer.parseInt(mid(plain, 0, 10)) != 0 && Long.parseLong(mid(plain, 0, 10)) <= 0L || !mid(plain, 10, 16).equals(mid(md5Hex((new StringBuilder(String.valueOf(left(plain, 26)))).append(keyB).toString()), 0, 16))) {
            result = "";
         } else {
            result = left(plain, 26);
         }
      } else {
         // Base64 padding is removed and "a" is put in front, which left(source, 1) strips again
         // when decoding.
         result = (new StringBuilder(String.valueOf("a"))).append(base64EncodeToString(output.toString()).replaceAll("=", "")).toString();
      }

      return result;
   }

   public static String base64EncodeToString(String source) {
      String result;
      try {
         // Flag 0 is Android's DEFAULT Base64 mode, which wraps long output and ends it with a
         // newline; encode strips only the final newline. On any exception, the exception's
         // message is returned in place of encoded text.
         result = new String(android.util.Base64.encode(source.getBytes("iso-8859-1"), 0));
      } catch (Exception e) {
         result = e.getMessage();
      }

      return result;
   }

   public static String base64DecodeToString(String source) {
      String result;
      try {
         // An invalid input gives the empty string, which then fails the check in authCode.
         result = new String(android.util.Base64.decode(source, 0), "iso-8859-1");
      } catch (Exception e) {
         result = "";
      }

      return result;
   }

   /**
    * Produces 32 lowercase hex digits and pads single-digit bytes with a leading zero. The input
    * bytes come from the platform default charset, and null is returned if MD5 is unavailable.
    */
   public final String md5Hex(String source) {
      MessageDigest digest;
      try {
         digest = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         return null;
      }

      byte[] hash = digest.digest(source.getBytes());
      StringBuffer hex = new StringBuffer();

      for(int i = 0; i < hash.length; ++i) {
         String part = Integer.toHexString(hash[i] & 255);
         if(part.length() == 1) {
            hex.append("0").append(part);
         } else {
            hex.append(part);
         }
      }

      return hex.toString();
   }

   public final String encode(String source, String key) {
      String encoded = this.authCode(source, "ENCODE", key);
      String result = encoded;
      if(encoded.endsWith("\n")) {
         result = encoded.substring(0, encoded.length() - 1);
      }

      return result;
   }

   /**
    * Runtime errors, for example from data shorter than the header or a non-numeric expiry field,
    * become the empty string, which is the same result as a failed check.
    */
   public final String decode(String source, String key) {
      try {
         return this.authCode(source, "DECODE", key);
      } catch (RuntimeException e) {
         return "";
      }
   }
}
