/*
 * A stream wrapper whose skip keeps skipping until it has moved n bytes or reached the end.
 */
package com.cmcc.wificity.plus.core.manager;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class FlushedInputStream extends FilterInputStream{
	public FlushedInputStream(InputStream inputStream) {
		super(inputStream);
	}
	
	@Override
	public long skip(long n) throws IOException {
		long totalBytesSkipped = 0L;
		while (totalBytesSkipped < n) {
			long bytesSkipped = in.skip(n - totalBytesSkipped);
			// When the wrapped stream skips nothing, reading one byte tells a stall apart from end
			// of stream.
			if (bytesSkipped == 0L) {
				int b = read();
				if (b < 0) {
					break;  // we reached EOF
				} else {
					bytesSkipped = 1; // we read one byte
				}
			}
			totalBytesSkipped += bytesSkipped;
		}
		return totalBytesSkipped;
	}
}
