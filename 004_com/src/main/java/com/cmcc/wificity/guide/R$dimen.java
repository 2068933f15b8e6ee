package com.cmcc.wificity.guide;

/**
 * Dimension IDs use type byte 0x05 and entries 0x00 to 0x1e, each used once.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin=0x7f050000;
	public static final int activity_vertical_margin=0x7f050001;
	

    public static final int indicator_right_padding=0x7f050010;
    public static final int indicator_corner_radius=0x7f050011;
    public static final int indicator_internal_padding=0x7f050012;

	public static final int guide_title_sp=0x7f050009;
	public static final int guide_title_15sp=0x7f05000a;
	public static final int guide_title_13sp=0x7f05000b;
	public static final int guide_title_18sp=0x7f05000c;
	public static final int guide_title_16sp=0x7f05000d;
	public static final int guide_title_10sp=0x7f05000e;
	public static final int guide_title_5sp=0x7f05000f;
	
	
	/**
	 * The names are not in entry order: guide_margin_5 is entry 2 and guide_margin_3 is entry 3.
	 * Don't infer a value from its neighbour.
	 */
	public static final int guide_margin_3=0x7f050003;
	public static final int guide_margin_5=0x7f050002;
	public static final int guide_margin_8=0x7f050004;
	public static final int guide_margin_10=0x7f050005;
	public static final int guide_margin_12=0x7f050006;
	public static final int guide_margin_15=0x7f050007;
	public static final int guide_margin_20=0x7f050008;

	 
    /**
     * The header_footer paddings further down, 0x13 and 0x14, fall numerically between the
     * indicator entries above and these.
     */
    public static final int default_circle_indicator_radius = 0x7f050015;
    public static final int default_circle_indicator_stroke_width = 0x7f050016;
    
    public static final int default_title_indicator_clip_padding = 0x7f050017;
    
    public static final int default_title_indicator_footer_line_height = 0x7f050018;
    public static final int default_title_indicator_footer_indicator_height = 0x7f050019;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f05001a;
    public static final int default_title_indicator_footer_padding = 0x7f05001b;
    public static final int default_title_indicator_text_size = 0x7f05001c;
	public static final int default_title_indicator_title_padding = 0x7f05001d;
    public static final int default_title_indicator_top_padding = 0x7f05001e;
    
	public static final int header_footer_left_right_padding = 0x7f050013;
	public static final int header_footer_top_bottom_padding = 0x7f050014;
    
	
}
