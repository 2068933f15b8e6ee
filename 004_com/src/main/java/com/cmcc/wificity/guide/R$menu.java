package com.cmcc.wificity.guide;

/**
 * Type byte 0x0c. main is entry 0, so its full ID is 0x7f0c0000.
 */
public final class R$menu {
    public static final int main=0x7f0c0000;
}
