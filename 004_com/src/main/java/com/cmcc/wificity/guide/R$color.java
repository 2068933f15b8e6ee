package com.cmcc.wificity.guide;

/**
 * Each field is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte 0x06
 * for every color here, then a 16-bit entry index. For example, blue_text=0x7f06000a is entry 10
 * of this type.
 */
public final class R$color {
    public static final int black=0x7f060001;
    /**
     * white holds entry 0 and black entry 1. The value decides which color resolves; the order of
     * declaration does not.
     */
    public static final int white=0x7f060000;
    public static final int gray=0x7f060002;
    public static final int list_selector=0x7f060003;
    public static final int list_add_selector=0x7f060004;
    public static final int list_divider=0x7f060005;
    public static final int guide_title=0x7f060006;
    public static final int guide_bg=0x7f060007;
    public static final int text_color=0x7f060008;
    public static final int green_text=0x7f060009;
    public static final int blue_text=0x7f06000a;
    public static final int shiming_button_bg=0x7f06000b;
    public static final int qiye_button_bg=0x7f06000c;
    public static final int shiming_detail_title_color=0x7f06000d;
    public static final int text_grey=0x7f06000e;
    public static final int trans=0x7f06000f;
    public static final int guide_title_green=0x7f060010;
    public static final int guide_line=0x7f060011;
    public static final int vpi__background_holo_dark=0x7f060012;
    public static final int vpi__background_holo_light=0x7f060013;
    public static final int vpi__bright_foreground_holo_dark=0x7f060014;
    public static final int vpi__bright_foreground_holo_light=0x7f060015;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f060016;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f060017;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f060018;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f060019;
    public static final int tabBg=0x7f06001a;
    public static final int newspapers_add_background=0x7f06001b;
    public static final int default_circle_indicator_fill_color=0x7f06001c;
    public static final int default_circle_indicator_page_color=0x7f06001d;
    public static final int default_circle_indicator_stroke_color=0x7f06001e;
    public static final int default_title_indicator_footer_color=0x7f06001f;
    public static final int default_title_indicator_selected_color=0x7f060020;
    public static final int default_title_indicator_text_color=0x7f060021;
}
