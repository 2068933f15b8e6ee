/*
 * Static helpers for byte-order swaps, an array range check, an unchecked rethrow and a byte-range
 * comparison.
 */
package okio;

import java.nio.charset.Charset;

final class z {
    public static final Charset a = Charset.forName("UTF-8");

    // Reverses the byte order of an int.
    public static int a(int i) {
        // Each byte moves to its mirrored position, so 0x11223344 becomes 0x44332211.
        return (((((-16777216 & i) >>> 24) | ((16711680 & i) >>> 8)) | ((65280 & i) << 8)) | ((i & 255) << 24));
    }

    // Reverses the byte order of a short.
    public static short a(short s) {
        int i = 65535 & s;
        return (short) (((i & 255) << 8) | ((i & 65280) >>> 8));
    }

    public static void a(long arrayLength, long offset, long count) {
        // OR-ing offset and count tests both for a negative sign at once, and subtracting offset
        // from arrayLength instead of adding offset and count avoids long overflow.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", new Object[]{Long.valueOf(arrayLength), Long.valueOf(offset), Long.valueOf(count)}));
        }
    }

    // Throws the given throwable without requiring it to be declared.
    public static void a(Throwable t) {
        // The cast to the type parameter is unchecked after erasure, so a checked exception passes
        // through without being declared.
        z.<RuntimeException>rethrow$(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow$(Throwable t) throws T {
        throw (T) t;
    }

    public static boolean a(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        // Indexes are not range-checked here; a byteCount of zero returns true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
}
