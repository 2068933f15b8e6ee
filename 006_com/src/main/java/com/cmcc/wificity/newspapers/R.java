package com.cmcc.wificity.newspapers;

public final class R {
    public static final class id {
	public static final int market_img=0x7f0a0000;
	public static final int market_title=0x7f0a0001;
    }
    public static final class layout {
	/** The splash screen, which NewspapersMainActivity sets by its number. */
	public static final int newspapers_main=0x7f030001;
    }
    public static final class style {
	/** The theme the host and the splash hand on as FLAG_APPLY_STYLE, by its number. */
	public static final int NewsTheme=0x7f09000a;
    }
}
