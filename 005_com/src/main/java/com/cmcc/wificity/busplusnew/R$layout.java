package com.cmcc.wificity.busplusnew;

/**
 * Layout IDs use type byte 0x03, with entries from 0x00 to 0x58 in name order, making 89 layouts.
 * The type byte is what tells a layout ID apart from a view or drawable ID, so only constants from
 * this table belong in setContentView or LayoutInflater.inflate.
 */
public final class R$layout {
    public static final int new_ad_img = 0x7f030000;
    public static final int new_ad_view_bottom = 0x7f030001;
    public static final int new_toast = 0x7f030002;
    public static final int pull_to_refresh_header = 0x7f030003;
    public static final int smart_bus_about_us = 0x7f030004;
    public static final int smart_bus_ad_view_bottom = 0x7f030005;
    public static final int smart_bus_ad_view_top = 0x7f030006;
    public static final int smart_bus_advert_img = 0x7f030007;
    public static final int smart_bus_advert_txt = 0x7f030008;
    public static final int smart_bus_arraivl_time = 0x7f030009;
    public static final int smart_bus_bus_arrive = 0x7f03000a;
    public static final int smart_bus_bus_mapoption = 0x7f03000b;
    public static final int smart_bus_cygc_album_griditem = 0x7f03000c;
    public static final int smart_bus_cygc_album_listitem = 0x7f03000d;
    public static final int smart_bus_cygc_album_main = 0x7f03000e;
    public static final int smart_bus_cygc_comment_listitem = 0x7f03000f;
    public static final int smart_bus_cygc_comment_replyitem = 0x7f030010;
    public static final int smart_bus_cygc_common_griditem = 0x7f030011;
    public static final int smart_bus_cygc_common_imgitem = 0x7f030012;
    public static final int smart_bus_cygc_detail_morereply = 0x7f030013;
    public static final int smart_bus_cygc_detail_replypop = 0x7f030014;
    public static final int smart_bus_cygc_griditem = 0x7f030015;
    public static final int smart_bus_cygc_image_main = 0x7f030016;
    public static final int smart_bus_cygc_loadmore = 0x7f030017;
    public static final int smart_bus_cygc_main = 0x7f030018;
    public static final int smart_bus_cygc_mine = 0x7f030019;
    public static final int smart_bus_cygc_msg_detail = 0x7f03001a;
    public static final int smart_bus_cygc_msg_detail_item = 0x7f03001b;
    public static final int smart_bus_cygc_msg_listitem = 0x7f03001c;
    public static final int smart_bus_cygc_pop_icon_del = 0x7f03001d;
    public static final int smart_bus_cygc_publish = 0x7f03001e;
    public static final int smart_bus_cygc_reply = 0x7f03001f;
    public static final int smart_bus_cygc_replyitem = 0x7f030020;
    public static final int smart_bus_cygc_sendmsg_dialog = 0x7f030021;
    public static final int smart_bus_cygc_showimg = 0x7f030022;
    public static final int smart_bus_cygc_showimg_detail = 0x7f030023;
    public static final int smart_bus_cygc_status_listitem = 0x7f030024;
    public static final int smart_bus_cygc_topic_detail = 0x7f030025;
    public static final int smart_bus_cygc_topic_item = 0x7f030026;
    public static final int smart_bus_cygc_topic_item_new = 0x7f030027;
    public static final int smart_bus_cygc_topicimg_griditem = 0x7f030028;
    public static final int smart_bus_cygc_user = 0x7f030029;
    public static final int smart_bus_download_pb = 0x7f03002a;
    public static final int smart_bus_error = 0x7f03002b;
    public static final int smart_bus_error_checkview = 0x7f03002c;
    public static final int smart_bus_geton_bus = 0x7f03002d;
    public static final int smart_bus_geton_bus_main = 0x7f03002e;
    public static final int smart_bus_gift = 0x7f03002f;
    public static final int smart_bus_history_collect_item = 0x7f030030;
    public static final int smart_bus_launcher = 0x7f030031;
    public static final int smart_bus_line_search_main = 0x7f030032;
    public static final int smart_bus_line_station = 0x7f030033;
    public static final int smart_bus_line_station_bus_time_item = 0x7f030034;
    public static final int smart_bus_line_station_remind_item = 0x7f030035;
    public static final int smart_bus_line_station_time = 0x7f030036;
    public static final int smart_bus_line_station_time_item = 0x7f030037;
    /**
     * The _new layouts are separate entries from their namesakes: smart_bus_line_station_time_item
     * is 0x37 and smart_bus_line_station_time_item_new is 0x38. Code inflates exactly the one it
     * names.
     */
    public static final int smart_bus_line_station_time_item_new = 0x7f030038;
    public static final int smart_bus_line_time = 0x7f030039;
    public static final int smart_bus_line_time_item = 0x7f03003a;
    public static final int smart_bus_main = 0x7f03003b;
    public static final int smart_bus_nearby_item = 0x7f03003c;
    public static final int smart_bus_nearby_item_new = 0x7f03003d;
    public static final int smart_bus_nearby_main = 0x7f03003e;
    public static final int smart_bus_nearby_map = 0x7f03003f;
    public static final int smart_bus_popview = 0x7f030040;
    public static final int smart_bus_reasch_cond_pop = 0x7f030041;
    public static final int smart_bus_remind = 0x7f030042;
    public static final int smart_bus_remind_item = 0x7f030043;
    public static final int smart_bus_remind_set = 0x7f030044;
    public static final int smart_bus_setting_count_pop = 0x7f030045;
    public static final int smart_bus_setting_distance_pop = 0x7f030046;
    public static final int smart_bus_setting_method_pop = 0x7f030047;
    public static final int smart_bus_setting_pop = 0x7f030048;
    public static final int smart_bus_station_bus_map = 0x7f030049;
    public static final int smart_bus_station_item = 0x7f03004a;
    public static final int smart_bus_station_popview = 0x7f03004b;
    public static final int smart_bus_stationname_mapoption = 0x7f03004c;
    public static final int smart_bus_transfer = 0x7f03004d;
    public static final int smart_bus_transfer_detail_item = 0x7f03004e;
    public static final int smart_bus_transfer_input = 0x7f03004f;
    public static final int smart_bus_transfer_input_item = 0x7f030050;
    public static final int smart_bus_transfer_list_item = 0x7f030051;
    public static final int smart_bus_transfer_map = 0x7f030052;
    public static final int smart_bus_transfer_point = 0x7f030053;
    public static final int smart_bus_type_list = 0x7f030054;
    public static final int smart_bus_type_popup = 0x7f030055;
    public static final int smart_bus_user_advice = 0x7f030056;
    public static final int xlistview_bbs_footer = 0x7f030057;
    public static final int xlistview_bbs_header = 0x7f030058;
}
