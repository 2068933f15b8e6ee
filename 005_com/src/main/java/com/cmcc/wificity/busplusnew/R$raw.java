package com.cmcc.wificity.busplusnew;

/**
 * Raw IDs use type byte 0x05, and remind is entry 0. A raw resource is read as a stream through
 * Resources.openRawResource or passed by ID to APIs that accept one; the ID is not a file path.
 */
public final class R$raw {
    public static final int remind = 0x7f050000;
}
