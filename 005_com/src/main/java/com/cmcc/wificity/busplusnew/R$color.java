package com.cmcc.wificity.busplusnew;

/**
 * Color IDs use type byte 0x07, and the entries here run from 0x00 to 0x2d with no gaps.
 */
public final class R$color {
    public static final int bus_ad_tv_bg = 0x7f07001e;
    public static final int bus_bg = 0x7f070007;
    public static final int bus_black = 0x7f070004;
    public static final int bus_cygc_bg = 0x7f070008;
    public static final int bus_darkgrey = 0x7f070020;
    public static final int bus_dull_red = 0x7f07000b;
    public static final int bus_dull_red_bg_color = 0x7f07000c;
    public static final int bus_error_text = 0x7f07001f;
    public static final int bus_four_half_trans = 0x7f07001d;
    public static final int bus_gray = 0x7f07000a;
    public static final int bus_his_list_bg = 0x7f070018;
    public static final int bus_his_list_bg_sel = 0x7f070019;
    public static final int bus_home_tab_bg_normal = 0x7f070016;
    public static final int bus_home_tab_bg_selected = 0x7f070015;
    public static final int bus_item_bg_color = 0x7f070017;
    public static final int bus_main_history = 0x7f07001c;
    public static final int bus_main_tip = 0x7f07001b;
    public static final int bus_nearby_divider = 0x7f070001;
    public static final int bus_nearby_item_bg = 0x7f070003;
    public static final int bus_nearby_list_bg = 0x7f070002;
    public static final int bus_neary_station_bg = 0x7f070014;
    public static final int bus_neary_station_bg_1 = 0x7f070012;
    public static final int bus_neary_station_font = 0x7f070013;
    public static final int bus_orange = 0x7f07000d;
    public static final int bus_red_line = 0x7f070011;
    public static final int bus_search_bg_sel_color = 0x7f07001a;
    public static final int bus_searchstation = 0x7f07000e;
    public static final int bus_searchstation1 = 0x7f07000f;
    public static final int bus_searchstation_on = 0x7f070010;
    public static final int bus_stations_line = 0x7f070000;
    public static final int bus_time_text = 0x7f070009;
    public static final int bus_transfer_content = 0x7f070021;
    public static final int bus_transfer_exp_list_child = 0x7f070027;
    public static final int bus_transfer_exp_list_child_on = 0x7f070028;
    public static final int bus_transfer_list_bg = 0x7f070022;
    public static final int bus_transfer_list_item = 0x7f070025;
    public static final int bus_transfer_list_item_on = 0x7f070026;
    public static final int bus_transfer_point_bg = 0x7f070023;
    public static final int bus_transfer_point_on = 0x7f070024;
    public static final int bus_transparent = 0x7f070006;
    public static final int bus_white = 0x7f070005;
    /**
     * four_half_trans (0x7f07002a) and bus_four_half_trans (0x7f07001d) are separate entries, and
     * so are trans (0x7f070029) and bus_transparent (0x7f070006). Changing the value behind one of
     * a pair leaves the other as it is.
     */
    public static final int four_half_trans = 0x7f07002a;
    public static final int smart_bus_count_set_rb_selector = 0x7f07002b;
    public static final int smart_bus_cygc_rb_selector = 0x7f07002c;
    public static final int smart_bus_remind_set_rb_selector = 0x7f07002d;
    public static final int trans = 0x7f070029;
}
