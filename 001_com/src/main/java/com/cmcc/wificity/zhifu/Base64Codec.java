/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, using lookup
 * tables built once in the static initializer. encode works in 3-byte groups and pads the last
 * group. decode strips whitespace, requires a length that is a multiple of four, and returns null
 * for a character outside the alphabet or misplaced padding. Both methods return null for null
 * input.
 */
package com.cmcc.wificity.zhifu;

/**
 * Base64 协议解码编码工具
 */
public final class Base64Codec {
	/**
	 * Indexed by character code below 128; -1 marks characters outside the alphabet, including the
	 * pad '='.
	 */
	private static byte[] DECODE_TABLE = new byte[128];
	private static char PAD_CHAR = '=';

	/**
	 * Maps index 0..63 to the alphabet characters A-Z, a-z, 0-9, '+' and '/'.
	 */
	private static char[] ENCODE_TABLE = new char[64];

	static {
		int i;
		int j;
		for (i = 0; i < 128; i++) {
			DECODE_TABLE[i] = -1;
		}

		for (i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}

		for (i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}

		DECODE_TABLE['+'] = (byte) 62;
		DECODE_TABLE['/'] = (byte) 63;

		for (i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (char) ('A' + i);
		}

		for (i = 26, j = 0; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (char) ('a' + j);
		}

		for (i = 52, j = 0; i <= 61; i++, j++) {
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/**
	 * 编码
	 */
	public static String encode(byte[] data) {
		if (data == null) {
			return null;
		}
		String result = null;

		int bits = data.length * 8;
		if (bits == 0) {
			result = "";
		} else {

			int mod = bits % 24;

			// A full packet is 3 input bytes producing 4 output characters; mod is 8 or 16 when
			// one or two bytes remain. For 4 input bytes: 32 bits, 1 packet, mod 8, so the array
			// holds 8 characters.
			int packets = bits / 24;
			// 不足 24 位的尾部另占一组
			char[] chars = new char[(mod != 0 ? packets + 1 : packets) * 4];

			int index = 0;
			int i = 0, j = 0;

			for (i = 0; j < packets; j++) {
				byte b0 = data[i++];
				byte b1 = data[i++];
				byte b2 = data[i++];
				int a, b, c;
				int f, g, h;
				a = b1 & 0x0f;
				b = b0 & 0x03;
				c = b2 & 0x3f;

				// Java bytes are signed, so shifting a negative byte fills the high bits with
				// ones; the XOR clears them so the index stays in 0..63. For b0 = (byte) 0xFF, b0
				// >> 2 is -1, and XOR with 0xffffffc0 gives 63.
				f = b1 >> 4;
				f = (b1 & 0xffffff80) == 0 ? f : f ^ 0xfffffff0;
				g = b0 >> 2;
				g = (b0 & 0xffffff80) == 0 ? g : g ^ 0xffffffc0;
				h = b2 >> 6;
				h = (b2 & 0xffffff80) == 0 ? h : h ^ 0xfffffffc;

				// Example: "Man" (0x4D 0x61 0x6E) gives indices 19, 22, 5 and 46, which is "TWFu".
				chars[index++] = ENCODE_TABLE[g];
				chars[index++] = ENCODE_TABLE[(b << 4) | f];
				chars[index++] = ENCODE_TABLE[h | (a << 2)];
				chars[index++] = ENCODE_TABLE[c];
			}

			// One leftover byte yields two characters plus "=="; two leftover bytes yield three
			// characters plus one "=".
			if (mod == 8) {
				byte b0 = data[i++];
				int b;
				int g;
				b = b0 & 0x03;
				g = b0 >> 2;
				g = (b0 & 0xffffff80) == 0 ? g : g ^ 0xffffffc0;
				chars[index++] = ENCODE_TABLE[g];
				chars[index++] = ENCODE_TABLE[(b << 4)];
				chars[index++] = PAD_CHAR;
				chars[index++] = PAD_CHAR;
			} else if (mod == 16) {
				byte b0 = data[i++];
				byte b1 = data[i++];
				int a, b;
				int f, g;
				a = b1 & 0x0f;
				b = b0 & 0x03;
				f = b1 >> 4;
				f = (b1 & 0xffffff80) == 0 ? f : f ^ 0xfffffff0;
				g = b0 >> 2;
				g = (b0 & 0xffffff80) == 0 ? g : g ^ 0xffffffc0;
				chars[index++] = ENCODE_TABLE[g];
				chars[index++] = ENCODE_TABLE[f | (b << 4)];
				chars[index++] = ENCODE_TABLE[(a << 2)];
				chars[index++] = PAD_CHAR;
			}

			result = new String(chars);
		}

		return result;
	}

	private static boolean isPadChar(char c) {
		return c == PAD_CHAR;
	}

	/**
	 * 解码
	 */
	public static byte[] decode(String base64String) {
		if (base64String == null) {
			return null;
		}
		byte[] result = null;
        char[] base64Chars = base64String.toCharArray();
        
		int base64Count = (base64Chars == null) ? 0 : base64Chars.length;

		// Whitespace is removed by compacting the array in place; processIndex becomes the new
		// length.
		int processIndex = 0;
		for (int i = 0; i < base64Count; i++) {
			char ch = base64Chars[i];
			if (!(ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t')) {
				base64Chars[processIndex++] = base64Chars[i];
			}
		}
		base64Count = processIndex;

		// After stripping, a length not divisible by 4 is rejected with null.
		if ((base64Count % 4) != 0) {
			return null;
		}

		int packets = base64Count / 4;
		// Empty or all-whitespace input decodes to an empty array.
		if (packets == 0) {
			result = new byte[0];
		} else {

			// Sized for full groups; the array is trimmed below if the last group has padding.
			result = new byte[packets * 3];

			int index = 0;
			int i = 0, j = 0;

			// Every group but the last must be four alphabet characters; the last group is handled
			// separately because it may hold padding.
			for (j = 0; j < packets - 1; j++) {
				char cha, chb, chc, chd;

				cha = base64Chars[i++];
				if (!isBase64Char(cha))
					return null;

				chb = base64Chars[i++];
				if (!isBase64Char(chb))
					return null;

				chc = base64Chars[i++];
				if (!isBase64Char(chc))
					return null;

				chd = base64Chars[i++];
				if (!isBase64Char(chd))
					return null;

				// Each character was checked above, so the index is below 128 and the value is
				// 0..63, which keeps the shifts free of sign extension.
				byte a = DECODE_TABLE[cha];
				byte b = DECODE_TABLE[chb];
				byte c = DECODE_TABLE[chc];
				byte d = DECODE_TABLE[chd];

				result[index++] = (byte) ((a << 2) | (b >> 4));
				result[index++] = (byte) (((b & 0xf) << 4)
						| ((c >> 2) & 0xf));
				result[index++] = (byte) ((c << 6) | d);
			}

			char cha, chb, chc, chd;

			cha = base64Chars[i++];
			if (!isBase64Char(cha))
				return null;

			chb = base64Chars[i++];
			if (!isBase64Char(chb))
				return null;

			byte a = DECODE_TABLE[cha];
			byte b = DECODE_TABLE[chb];

			// These two may be padding, so they are not checked here.
			chc = base64Chars[i++];
			chd = base64Chars[i++];

			if (isBase64Char(chc) && isBase64Char(chd)) {

				byte c = DECODE_TABLE[chc];
				byte d = DECODE_TABLE[chd];

				result[index++] = (byte) ((a << 2) | (b >> 4));
				result[index++] = (byte) (((b & 0xf) << 4)
						| ((c >> 2) & 0xf));
				result[index++] = (byte) ((c << 6) | d);
			} else {
				// "xx==" encodes one byte, and the low four bits of the second character must be
				// zero or the text is rejected. Example: "TQ==" gives 19 << 2 | 16 >> 4 = 77, the
				// byte 'M'.
				if (isPadChar(chc) && isPadChar(chd)) {
					if ((b & 0xf) != 0)
						return null;
					// Here j equals packets - 1 and index equals j * 3, so the full groups are
					// copied and the single byte goes right after them.
					byte[] tmp = new byte[j * 3 + 1];
					System.arraycopy(result, 0, tmp, 0, j * 3);
					tmp[index] = (byte) ((a << 2) | (b >> 4));
					result = tmp;
				} else {
					// Only "xxx=" is left as valid; a pad in the third place, a bad third
					// character or a non-pad fourth character returns null.
					if (isPadChar(chc) || !isBase64Char(chc) || !isPadChar(chd)) {
						return null;
					}

					byte c = DECODE_TABLE[chc];

					// For "xxx=" the low two bits of the third character must be zero.
					if ((c & 0x3) != 0)
						return null;

					byte[] tmp = new byte[j * 3 + 2];
					System.arraycopy(result, 0, tmp, 0, j * 3);
					tmp[index] = (byte) ((a << 2) | (b >> 4));
					tmp[index + 1] = (byte) (((b & 0xf) << 4) | ((c >> 2) & 0xf));

					result = tmp;
				}
			}
		}

		return result;
	}

	private static boolean isBase64Char(char cha) {
		// The < 128 check keeps non-ASCII characters from indexing past the table.
		return cha < 128 && DECODE_TABLE[cha] != -1;
	}
}
