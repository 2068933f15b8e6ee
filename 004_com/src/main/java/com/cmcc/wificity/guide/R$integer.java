package com.cmcc.wificity.guide;

/**
 * Type byte 0x0b. These ints are resource IDs, not the integer values they name.
 */
public final class R$integer {
	public static final int default_circle_indicator_orientation = 0x7f0b0000;
	public static final int default_title_indicator_footer_indicator_style = 0x7f0b0001;
}
