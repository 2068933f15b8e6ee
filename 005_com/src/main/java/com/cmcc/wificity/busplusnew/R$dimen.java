package com.cmcc.wificity.busplusnew;

/**
 * Dimension IDs use type byte 0x08. The number in a name such as px10 is part of the name only.
 * The field holds an ID (0x7f080004), and the size has to be read with Resources.getDimension or
 * getDimensionPixelSize, which convert the declared unit for the current display.
 */
public final class R$dimen {
    public static final int px10 = 0x7f080004;
    public static final int px100 = 0x7f08001a;
    public static final int px110 = 0x7f08001b;
    public static final int px114 = 0x7f08001c;
    public static final int px118 = 0x7f08001d;
    public static final int px12 = 0x7f080005;
    public static final int px120 = 0x7f08001e;
    public static final int px124 = 0x7f08001f;
    public static final int px136 = 0x7f080020;
    public static final int px14 = 0x7f080006;
    public static final int px15 = 0x7f080007;
    public static final int px150 = 0x7f080021;
    public static final int px16 = 0x7f080008;
    public static final int px160 = 0x7f080022;
    public static final int px166 = 0x7f080023;
    public static final int px178 = 0x7f080024;
    public static final int px18 = 0x7f080009;
    public static final int px188 = 0x7f080025;
    public static final int px20 = 0x7f08000a;
    public static final int px200 = 0x7f080026;
    public static final int px206 = 0x7f080027;
    public static final int px22 = 0x7f08000b;
    public static final int px231 = 0x7f080028;
    public static final int px24 = 0x7f08000c;
    public static final int px254 = 0x7f080029;
    public static final int px26 = 0x7f08000d;
    public static final int px270 = 0x7f08002a;
    public static final int px3 = 0x7f080001;
    public static final int px30 = 0x7f08000e;
    public static final int px318 = 0x7f08002b;
    public static final int px32 = 0x7f08000f;
    public static final int px408 = 0x7f08002c;
    public static final int px42 = 0x7f080010;
    public static final int px51 = 0x7f080011;
    public static final int px57 = 0x7f080012;
    public static final int px6 = 0x7f080002;
    public static final int px60 = 0x7f080013;
    /**
     * Entry order does not follow name or size. px62 is entry 0x15 and px66 is entry 0x14, and
     * text_size_largelarge (0x2d) comes before text_size_large (0x2e). Never derive one of these
     * IDs from another.
     */
    public static final int px62 = 0x7f080015;
    public static final int px66 = 0x7f080014;
    public static final int px75 = 0x7f080016;
    public static final int px80 = 0x7f080017;
    public static final int px9 = 0x7f080003;
    public static final int px90 = 0x7f080018;
    public static final int px96 = 0x7f080019;
    /**
     * station_arrow_down is entry 0 of the dimension type. It is a different resource from
     * drawable smart_bus_station_arrow_down and from id iv_station_arrow_down, even though the
     * names overlap.
     */
    public static final int station_arrow_down = 0x7f080000;
    public static final int text_size_large = 0x7f08002e;
    public static final int text_size_largelarge = 0x7f08002d;
    public static final int text_size_medium = 0x7f080030;
    public static final int text_size_mediumx = 0x7f08002f;
    public static final int text_size_small = 0x7f080031;
    public static final int text_size_smalls = 0x7f080032;
}
