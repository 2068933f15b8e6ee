package com.cmcc.wificity.busplusnew;

/**
 * Style IDs use type byte 0x0a, and Theme_BusTransparent is entry 0. An underscore in these field
 * names stands for a dot in the style name, so Theme_BusTransparent is the style
 * Theme.BusTransparent.
 */
public final class R$style {
    public static final int AppBaseTheme = 0x7f0a0003;
    public static final int AppTheme = 0x7f0a0004;
    public static final int Theme_BusCustomDialog = 0x7f0a0001;
    public static final int Theme_BusTransparent = 0x7f0a0000;
    public static final int expression_dialog = 0x7f0a0002;
}
