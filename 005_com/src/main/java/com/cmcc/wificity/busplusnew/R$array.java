package com.cmcc.wificity.busplusnew;

/**
 * Array resource IDs use type byte 0x06. net_error is the only entry, entry 0, so its ID is
 * 0x7f060000. The items themselves are read through Resources; the ID holds none of them.
 */
public final class R$array {
    public static final int net_error = 0x7f060000;
}
