package com.cmcc.wificity.guide;

/**
 * Each attr ID must equal its entry in the packaged resource table. If one does not, attribute
 * lookups resolve to a different attribute or to none.
 */
public final class R$attr {
	public static final int slider=0x7f010024;
	public static final int tabLeft=0x7f010025;
	public static final int tabRight=0x7f010026;
	public static final int tabCount=0x7f010027;
	public static final int tabArrowEnabled=0x7f010028;
	
	/**
	 * The numbers do not follow the declaration order here: entries 0x21 to 0x23 come after 0x28
	 * above. Only the values count.
	 */
	public static final int textSize = 0x7f010021;
	public static final int titlePadding=0x7f010022;
	public static final int topPadding = 0x7f010023;
	public static final int footerIndicatorStyle = 0x7f01001a;
	public static final int footerIndicatorHeight = 0x7f01001b;
	
	
	public static final int ptrRefreshableViewBackground = 0x7f010001;
	public static final int ptrHeaderBackground = 0x7f010002;
	public static final int ptrHeaderTextColor = 0x7f010003;
	public static final int ptrHeaderSubTextColor = 0x7f010004;
	public static final int ptrMode = 0x7f010005;
	public static final int ptrShowIndicator = 0x7f010006;
	public static final int ptrDrawable = 0x7f010007;
	public static final int ptrDrawableStart = 0x7f010008;
	public static final int ptrDrawableEnd = 0x7f010009;
	public static final int ptrOverScroll = 0x7f01000a;
	public static final int ptrHeaderTextAppearance = 0x7f01000b;
	public static final int ptrSubHeaderTextAppearance = 0x7f01000c;
	public static final int ptrAnimationStyle = 0x7f01000d;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000e;
	public static final int ptrListViewExtrasEnabled = 0x7f01000f;
	public static final int ptrRotateDrawableWhilePulling = 0x7f010010;
	public static final int ptrAdapterViewBackground = 0x7f010011;
	public static final int ptrDrawableTop = 0x7f010012;
	public static final int ptrDrawableBottom = 0x7f010013;
	
	
	public static final int vpiTitlePageIndicatorStyle = 0x7f010014;
	public static final int vpiTabPageIndicatorStyle = 0x7f010015;
	public static final int vpiTabTextStyle = 0x7f010016;
	public static final int clipPadding = 0x7f010017;
	public static final int footerColor = 0x7f010018;
	public static final int footerLineHeight = 0x7f010019;
	
	
	public static final int footerIndicatorUnderlinePadding = 0x7f01001c;
	public static final int footerPadding = 0x7f01001d;
	public static final int selectedColor = 0x7f01001e;
	public static final int selectedBold = 0x7f01001f;
	public static final int textColor = 0x7f010020;
	/**
	 * defaultImage holds entry 0. With it, the attr entries run from 0x00 to 0x28 with no gaps and
	 * no repeats.
	 */
	public static final int defaultImage = 0x7f010000;
	
}
