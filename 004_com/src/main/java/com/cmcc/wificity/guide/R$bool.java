package com.cmcc.wificity.guide;

/**
 * Type byte 0x0a. The three entries are 0 to 2, so 0x7f0a0002 is entry 2.
 */
public final class R$bool {

	public static final int default_circle_indicator_centered = 0x7f0a0000;

	public static final int default_circle_indicator_snap = 0x7f0a0001;

	public static final int default_title_indicator_selected_bold = 0x7f0a0002;
}
