package com.cmcc.wificity.guide;

/**
 * Drawable IDs share type byte 0x02. A lookup goes by number, so each value has to match the
 * compiled resource table packaged with the app. These are static final int compile-time
 * constants, so every class that uses one gets a copy of the number. If a value changes here, the
 * classes that use it must be recompiled too, or they keep the old number.
 */
public final class R$drawable {
    public static final int vpi__tab_indicator=0x7f020040;
    public static final int vpi__tab_selected=0x7f020041;
    /**
     * vpi__tab_bg is entry 0x3f, below the two fields declared above it. Position in this file
     * carries no meaning, and reordering fields changes nothing.
     */
    public static final int vpi__tab_bg=0x7f02003f;
    public static final int vpi__wwtab_indicator=0x7f020042;
    public static final int vpi__bbtab_indicator=0x7f02003d;
    public static final int vpi__mmtab_indicator=0x7f02003e;
    public static final int ww_paper_nav_slider=0x7f020044;
    public static final int list_selector=0x7f02001e;
    public static final int guide_icon_default=0x7f02000e;
    public static final int guide_icon_default_white=0x7f02000f;
    public static final int guide_back=0x7f02000d;
    public static final int search_icon=0x7f020031;
    public static final int from=0x7f02000b;
    public static final int time=0x7f020037;
    public static final int list_item_null=0x7f02001d;
    public static final int gonggao_icon=0x7f02000c;
    public static final int huancheng_icon=0x7f020015;
    public static final int daohang_icon=0x7f020007;
    /**
     * about_icon holds entry 0, the lowest drawable index (0x7f020000). The highest index listed
     * here is ww_paper_nav_slider at 0x44.
     */
    public static final int about_icon=0x7f020000;
    public static final int phone_icon=0x7f020028;
    public static final int add_icon=0x7f020001;
    public static final int guide_index_search_selector=0x7f020012;
    public static final int guide_index_search_icon_off=0x7f020010;
    public static final int guide_index_search_on=0x7f020011;
    public static final int guide_ticket_map_pin=0x7f020014;
    public static final int pop_5=0x7f02002c;
    public static final int predetermine_image_default_454_225=0x7f02002e;
    public static final int round_bg=0x7f020030;
    public static final int point_normal=0x7f02002a;
    public static final int point_selected=0x7f02002b;
    public static final int item_down=0x7f02001c;
    public static final int add_item_icon=0x7f020002;
    public static final int va_line=0x7f02003c;
    public static final int liucheng_item_bg=0x7f02001f;
    public static final int liucheng_item_bg_press=0x7f020020;
    public static final int top_back_selector=0x7f02003a;
    public static final int arrow_icon=0x7f020005;
    public static final int lottery_pull_to_refresh_header_background=0x7f020023;
    public static final int top_back_off=0x7f020038;
    public static final int top_back_on=0x7f020039;
    public static final int up_icon=0x7f02003b;
    public static final int down_icon=0x7f02000a;
    public static final int guide_lonely_search_btn_pressed=0x7f020013;
    public static final int address_icon=0x7f020004;
    public static final int tab_text_bg_off=0x7f020033;
    public static final int tab_text_bg_on=0x7f020034;
    public static final int tab_text_selector=0x7f020036;
    public static final int qiye_icon=0x7f02002f;
    public static final int shiming_icon=0x7f020032;
    public static final int add_list_selector=0x7f020003;
    public static final int ic_pulltorefresh_up_arrow=0x7f020018;
    public static final int indicator_arrow=0x7f020019;
    public static final int indicator_bg_top=0x7f02001b;
    public static final int indicator_bg_bottom=0x7f02001a;
    public static final int newspapers_tab_background=0x7f020025;
    public static final int newspapers_news_navi_bg=0x7f020024;
    public static final int obvirio_paper_nav_slider=0x7f020043;
    public static final int default_ptr_flip=0x7f020008;
    public static final int default_ptr_rotate=0x7f020009;
    public static final int ic_launcher=0x7f020016;
    public static final int tab_text_color_selector=0x7f020035;
    public static final int ic_pulltorefresh_arrow=0x7f020017;
    public static final int liucheng_list_item_select=0x7f020021;
    public static final int phone_more_icon=0x7f020029;
    public static final int login_bg=0x7f020022;
    public static final int popview_bg=0x7f02002d;
    public static final int close_selected=0x7f020006;
    public static final int pa_img_delete_icon=0x7f020026;
    public static final int parent_detail_title=0x7f020027;
}
