package com.cmcc.wificity.busplusnew;

/**
 * Animation resource IDs. Each value packs the package byte 0x7f, the type byte 0x04 for this
 * table and a 16-bit entry index. For example, bus_in_from_right = 0x7f040001 is entry 1 of type
 * 4.
 */
public final class R$anim {
    /**
     * Every field in these tables is a compile-time constant, so Java copies the number into each
     * class that reads it. A class built against an older value keeps that old number until it is
     * rebuilt.
     */
    public static final int bus_in_from_left = 0x7f040000;
    public static final int bus_in_from_right = 0x7f040001;
    public static final int bus_out_to_left = 0x7f040002;
    public static final int bus_out_to_right = 0x7f040003;
}
