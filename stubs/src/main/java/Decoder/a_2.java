// Stand-in for the "Decoder" Base64 library: its decoder (a = decode), line breaks ignored.
package Decoder;

import java.util.Base64;

public class a_2 {
	public byte[] a(String text) {
		return Base64.getMimeDecoder().decode(text);
	}
}
