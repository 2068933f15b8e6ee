package com.cmcc.wificity.guide;

/**
 * Style IDs use type byte 0x09 and entries 0x00 to 0x1d, each used once.
 */
public final class R$style { 
	
	public static final int HorizScrollViewItem=0x7f090000;
	
	public static final int GuideTradeDialog=0x7f090001;
	public static final int Theme_PageIndicatorDefaults=0x7f090002;
    public static final int Theme_PageIndicatorDefaultsw=0x7f090003;
    public static final int Theme_PageIndicatorDefaultst=0x7f090004;
    public static final int Theme_PageIndicatorDefaultsn=0x7f090005;
    public static final int Theme_PageIndicatorDefaultsNews=0x7f090006;
    public static final int Theme_PageIndicatorDefaultsm=0x7f090007;

    public static final int Widget=0x7f090008;
    
	public static final int Widget_TitlePageIndicator=0x7f090009;
	public static final int Widget_TitlePageIndicatorw=0x7f09000a;
	public static final int Widget_TitlePageIndicatort=0x7f09000b;
	public static final int Widget_TitlePageIndicatorn=0x7f09000c;
	public static final int Widget_TitlePageIndicatorNews=0x7f09000d;
	
	public static final int Widget_TabPageIndicator=0x7f09000e;
	public static final int Widget_TabPageIndicatorw=0x7f09000f;
	public static final int Widget_TabPageIndicatort=0x7f090010;
	public static final int Widget_TabPageIndicatorn=0x7f090011;
	public static final int Widget_TabPageIndicatorNewNews=0x7f090012;
	/**
	 * Widget_TabPageIndicatorNews is 0x14 and Widget_TabPageIndicatorm is 0x13, so declaration
	 * order differs from numeric order.
	 */
	public static final int Widget_TabPageIndicatorNews=0x7f090014;
	public static final int Widget_TabPageIndicatorm=0x7f090013;
	
	
	public static final int Widget_TabPageIndicator_Text=0x7f090015;
	public static final int Widget_TabPageIndicator_Textw=0x7f090016;
	public static final int Widget_TabPageIndicator_Textt=0x7f090017;
	public static final int Widget_TabPageIndicator_Textn=0x7f090018;
	public static final int Widget_TabPageIndicator_NewsText=0x7f090019;
	public static final int TextAppearance_TabPageIndicator=0x7f09001a;
	
	/**
	 * The lottery group uses 0x1b to 0x1d. The Text style holds the lowest value, 0x1b, although
	 * it is declared second.
	 */
	public static final int Theme_LotteryPageIndicatorDefaults=0x7f09001c;
	public static final int Widget_LotteryTabPageIndicator_Text=0x7f09001b;
	public static final int Widget_LotteryTabPageIndicator=0x7f09001d;
	
}
