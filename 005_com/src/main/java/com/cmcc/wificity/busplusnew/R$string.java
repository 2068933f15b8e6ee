package com.cmcc.wificity.busplusnew;

/**
 * String IDs use type byte 0x09, and app_name is entry 0. The int is not the text itself. If it is
 * joined into a String, the result shows 2131296256 (0x7f090000) instead of the text, so resolve
 * it with getString or an overload that takes a resource ID.
 */
public final class R$string {
    public static final int app_name = 0x7f090000;
    public static final int bus_about_us = 0x7f090016;
    public static final int bus_about_us1 = 0x7f090017;
    public static final int bus_about_us2 = 0x7f090018;
    public static final int bus_about_us3 = 0x7f090019;
    /**
     * bus_about_us4 is 0x1b and bus_about_us5 is 0x1a, so the digit in the name does not give the
     * ID order. Join the about text from the named constants in the order wanted.
     */
    public static final int bus_about_us4 = 0x7f09001b;
    public static final int bus_about_us5 = 0x7f09001a;
    public static final int bus_cancel = 0x7f090007;
    public static final int bus_check_update = 0x7f090014;
    public static final int bus_collect_content = 0x7f090005;
    public static final int bus_cygc = 0x7f090033;
    public static final int bus_cygc_close_msg = 0x7f090042;
    public static final int bus_cygc_content = 0x7f09003d;
    public static final int bus_cygc_delete = 0x7f09003e;
    public static final int bus_cygc_hot = 0x7f090035;
    public static final int bus_cygc_mine = 0x7f090036;
    public static final int bus_cygc_mydiscuss = 0x7f090038;
    public static final int bus_cygc_mymsg = 0x7f090039;
    public static final int bus_cygc_mypub = 0x7f090037;
    public static final int bus_cygc_mystate = 0x7f09003a;
    public static final int bus_cygc_new = 0x7f090034;
    public static final int bus_cygc_open_msg = 0x7f090043;
    public static final int bus_cygc_publish = 0x7f09003b;
    public static final int bus_cygc_say = 0x7f090045;
    public static final int bus_cygc_send_msg = 0x7f090041;
    public static final int bus_cygc_showmore = 0x7f090044;
    public static final int bus_cygc_title = 0x7f09003c;
    public static final int bus_cygc_topic_detail = 0x7f090040;
    public static final int bus_cygc_usercenter = 0x7f09003f;
    public static final int bus_del_fail_tips = 0x7f090009;
    public static final int bus_error_title = 0x7f090020;
    public static final int bus_geton = 0x7f090022;
    public static final int bus_going_station_tips = 0x7f09000f;
    public static final int bus_history_content = 0x7f090004;
    public static final int bus_input_line_tips = 0x7f09000b;
    public static final int bus_input_station_tips = 0x7f09000c;
    public static final int bus_line_tips = 0x7f090003;
    public static final int bus_main_master = 0x7f090010;
    public static final int bus_main_query_tips = 0x7f090012;
    public static final int bus_main_tips = 0x7f090011;
    public static final int bus_map_bottom_tip = 0x7f090013;
    public static final int bus_more_setting = 0x7f090015;
    public static final int bus_nice_tips = 0x7f090008;
    public static final int bus_no_data_tips = 0x7f09000a;
    public static final int bus_noerror_tip = 0x7f090021;
    public static final int bus_ok = 0x7f090006;
    public static final int bus_refresh_tips = 0x7f09000d;
    public static final int bus_tips = 0x7f090002;
    public static final int bus_transfer = 0x7f090023;
    public static final int bus_transfer_about_time = 0x7f09002e;
    /**
     * The bus_transfer_bmap_back_error_ IDs run from 0x26 to 0x2c in the suffix order 2, 3, 4,
     * 100, 200, 300, 310. A suffix cannot be turned into an ID by arithmetic, so any lookup by
     * suffix needs an explicit map.
     */
    public static final int bus_transfer_bmap_back_error_100 = 0x7f090029;
    public static final int bus_transfer_bmap_back_error_2 = 0x7f090026;
    public static final int bus_transfer_bmap_back_error_200 = 0x7f09002a;
    public static final int bus_transfer_bmap_back_error_3 = 0x7f090027;
    public static final int bus_transfer_bmap_back_error_300 = 0x7f09002b;
    public static final int bus_transfer_bmap_back_error_310 = 0x7f09002c;
    public static final int bus_transfer_bmap_back_error_4 = 0x7f090028;
    public static final int bus_transfer_des = 0x7f090030;
    public static final int bus_transfer_describe = 0x7f09002f;
    public static final int bus_transfer_detail = 0x7f090024;
    public static final int bus_transfer_search_error = 0x7f090025;
    public static final int bus_transfer_track_step = 0x7f09002d;
    public static final int bus_user_advice = 0x7f09001c;
    public static final int bus_user_advice_main_tip = 0x7f09001d;
    public static final int bus_user_advice_number_tip = 0x7f09001e;
    public static final int bus_user_advice_submit = 0x7f09001f;
    public static final int bus_weit_drive_tips = 0x7f09000e;
    public static final int collect_tips = 0x7f090001;
    public static final int pull_to_refresh_pull_label = 0x7f090031;
    public static final int pull_to_refresh_release_label = 0x7f090032;
    /**
     * The xlistview strings run from 0x46 to 0x4b: header normal, ready, loading and last_time,
     * then footer normal and ready. A footer string and a header string with the same suffix are
     * different IDs.
     */
    public static final int xlistview_footer_hint_normal = 0x7f09004a;
    public static final int xlistview_footer_hint_ready = 0x7f09004b;
    public static final int xlistview_header_hint_loading = 0x7f090048;
    public static final int xlistview_header_hint_normal = 0x7f090046;
    public static final int xlistview_header_hint_ready = 0x7f090047;
    public static final int xlistview_header_last_time = 0x7f090049;
}
