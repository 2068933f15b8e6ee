// Stand-in for the "Decoder" Base64 library: Base64 text in lines of 76 characters.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
	public String encode(byte[] data) {
		return Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(data);
	}
}
