/*
 * Converts bytes to Base64 text and back, using the standard 64-character alphabet with '='
 * padding. encode walks the input in 3-byte groups and inserts a space after every 60 output
 * characters. decode feeds the text through decodeInto into a byte stream, and decodeInto skips
 * whitespace, so those spaces do no harm. The static key fields are filled once, at class
 * initialization, from the native getK.
 */
package com.cmcc.wificity.plus.core.utils.des;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {
    public static native String getK();

    /**
     * This runs during class initialization, so the native getK must already be linkable then or
     * loading the class fails; DES_KEY, desKey and KEY below all hold this same value.
     */
    public static final String key = getK();

    public static final String DES_KEY = key;

    public static final String desKey = key;

    /** The name the news plug-in reads the key under. */
    public static final String KEY = key;

	private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * Maps one alphabet character to its 6-bit value, e.g. 'a' gives 26 and '9' gives 61; '='
	 * gives 0 so padding adds only zero bits, and any other character throws.
	 */
	private static int charToValue(char c) {
		int value = 0;
		if (c >= 'A' && c <= 'Z') {
			value = c - 'A';
		} else if (c >= 'a' && c <= 'z') {
			value = c - 'a' + 26;
		} else if (c >= '0' && c <= '9') {
			value = c - '0' + 26 + 26;
		} else {
			switch (c) {
			case '+':
				value = 62;
				break;
			case '/':
				value = 63;
				break;
			case '=':
				value = 0;
				break;
			default:
				throw new RuntimeException("unexpected code: " + c);
			}
		}
		return value;
	}

	public static String encode(byte[] octetString) {
		int bits24;
		int bits6;
		StringBuffer sb = new StringBuffer(octetString.length * 3 / 2);

		int i = 0;
		int count = 0;
		// Each full group packs three bytes into 24 bits and emits four 6-bit indexes; e.g. bytes
		// 0x4D 0x61 0x6E form 0x4D616E, giving 19, 22, 5 and 46, which is "TWFu".
		for (i = 0; i <= octetString.length - 3; i += 3) {
			bits24 = (octetString[i] & 0xFF) << 16;
			bits24 |= (octetString[i + 1] & 0xFF) << 8;
			bits24 |= (octetString[i + 2] & 0xFF);
			bits6 = (bits24 & 0x00FC0000) >> 18;
			sb.append(alphabet[bits6]);
			bits6 = (bits24 & 0x0003F000) >> 12;
			sb.append(alphabet[bits6]);
			bits6 = (bits24 & 0x00000FC0) >> 6;
			sb.append(alphabet[bits6]);
			bits6 = (bits24 & 0x0000003F);
			sb.append(alphabet[bits6]);
			// a space after every 15 groups of four characters
			count ++;
			if (count >= 15) {
			  sb.append(" ");
			  count = 0;
			}

		}

		// One leftover byte gives two characters plus "==" (0x4D becomes "TQ=="); two leftover
		// bytes split 16 bits as 6+6+4, the last shifted left by 2, plus "=" (0x4D 0x61 becomes
		// "TWE="). Empty input returns an empty string.
		switch (octetString.length - i) {
		case 1:
			bits24 = octetString[i] & 0xFF;

			sb.append(alphabet[(bits24 & 0x00FC) >> 2]);
			sb.append(alphabet[(bits24 & 0x0003) << 4]);
			sb.append("==");

			break;

		case 2:
			bits24 = octetString[i] & 0xFF;
			bits24 <<= 8;
			bits24 |= octetString[i + 1] & 0xFF;

			sb.append(alphabet[(bits24 & (63 << 10)) >> 10]);
			sb.append(alphabet[(bits24 & (63 << 4)) >> 4]);
			sb.append(alphabet[(bits24 & 15) << 2]);
			sb.append("=");
			
			break;

		case 0:
		default:
			break;
		}
		return sb.toString();
	}

	private static void decodeInto(final String base64, OutputStream s) throws IOException {
        int len = base64.length();
 
        for (int i = 0; i < len; ) {
            // skip whitespace and control characters
            if ((i < len) && (base64.charAt(i) <= ' ')) {
                i++;
                continue;
            }
            if (i == len) break;
 
            // Reads four characters as one 24-bit value; e.g. "TQ==" gives 19<<18 plus 16<<12,
            // whose top byte is 0x4D.
            int tri = (charToValue(base64.charAt(i)) << 18) +
                      (charToValue(base64.charAt(i + 1)) << 12) +
                      (charToValue(base64.charAt(i + 2)) << 6) +
                      (charToValue(base64.charAt(i + 3)));
 
            s.write((tri >> 16) & 255);

            // Padding ends decoding at once: '=' in the third place keeps one byte, and '=' in the
            // fourth keeps two.
            if (base64.charAt(i + 2) == '=')
                break;
            s.write((tri >> 8) & 255);
            
            if (base64.charAt(i + 3) == '=')
                break;
            s.write(tri & 255);
 
            i = i+4;
        }
    }
	
	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
            decodeInto(s, bos);
        } catch (IOException e) {
            // Writes to a ByteArrayOutputStream do not raise IOException, so bad input surfaces
            // instead as the RuntimeException from charToValue.
            throw new RuntimeException();
        }
		
		byte[] decodedBytes = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException ex) {
			System.err.println("Error while decoding BASE64: "
					+ ex.toString());
		}
		return decodedBytes;

	}
}
