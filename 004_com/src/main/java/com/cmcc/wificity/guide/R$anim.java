package com.cmcc.wificity.guide;

/**
 * The name matches the binary name of a nested R.anim, so Class.forName with "R$anim" finds this
 * class. 0x7f040003 reads as package 0x7f, type 0x04, entry 3.
 */
public final class R$anim {
	public static final int left_in=0x7f040000;
	public static final int left_out=0x7f040001;
	public static final int right_in=0x7f040002;
	public static final int right_out=0x7f040003;
	
	public static final int slide_in_from_bottom=0x7f040004;
	public static final int slide_in_from_top=0x7f040005;
	public static final int slide_out_to_bottom=0x7f040006;
	public static final int slide_out_to_top=0x7f040007;
}
