package com.cmcc.wificity.busplusnew;

public final class R {
    public static final class anim {
    /**
     * Every field in these tables is a compile-time constant, so Java copies the number into each
     * class that reads it. A class built against an older value keeps that old number until it is
     * rebuilt.
     */
    public static final int bus_in_from_left = 0x7f040000;
    public static final int bus_in_from_right = 0x7f040001;
    public static final int bus_out_to_left = 0x7f040002;
    public static final int bus_out_to_right = 0x7f040003;
    }

    public static final class array {
    public static final int net_error = 0x7f060000;
    }

    public static final class attr {
    public static final int border_inside_color = 0x7f010001;
    public static final int border_outside_color = 0x7f010002;
    public static final int border_thickness = 0x7f010000;
    /**
     * defaultImage (0x7f010003) is the single member of R$styleable.WebImageView.
     */
    public static final int defaultImage = 0x7f010003;
    }

    public static final class color {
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

    public static final class dimen {
    public static final int px10 = 0x7f080004;
    public static final int px100 = 0x7f08001a;
    public static final int px110 = 0x7f08001b;
    public static final int px114 = 0x7f08001c;
    public static final int px118 = 0x7f08001d;
    public static final int px12 = 0x7f080005;
    public static final int px120 = 0x7f08001e;
    public static final int px124 = 0x7f08001f;
    public static final int px136 = 0x7f080020;
    public static final int px14 = 0x7f080006;
    public static final int px15 = 0x7f080007;
    public static final int px150 = 0x7f080021;
    public static final int px16 = 0x7f080008;
    public static final int px160 = 0x7f080022;
    public static final int px166 = 0x7f080023;
    public static final int px178 = 0x7f080024;
    public static final int px18 = 0x7f080009;
    public static final int px188 = 0x7f080025;
    public static final int px20 = 0x7f08000a;
    public static final int px200 = 0x7f080026;
    public static final int px206 = 0x7f080027;
    public static final int px22 = 0x7f08000b;
    public static final int px231 = 0x7f080028;
    public static final int px24 = 0x7f08000c;
    public static final int px254 = 0x7f080029;
    public static final int px26 = 0x7f08000d;
    public static final int px270 = 0x7f08002a;
    public static final int px3 = 0x7f080001;
    public static final int px30 = 0x7f08000e;
    public static final int px318 = 0x7f08002b;
    public static final int px32 = 0x7f08000f;
    public static final int px408 = 0x7f08002c;
    public static final int px42 = 0x7f080010;
    public static final int px51 = 0x7f080011;
    public static final int px57 = 0x7f080012;
    public static final int px6 = 0x7f080002;
    public static final int px60 = 0x7f080013;
    /**
     * Entry order does not follow name or size. px62 is entry 0x15 and px66 is entry 0x14, and
     * text_size_largelarge (0x2d) comes before text_size_large (0x2e). Never derive one of these
     * IDs from another.
     */
    public static final int px62 = 0x7f080015;
    public static final int px66 = 0x7f080014;
    public static final int px75 = 0x7f080016;
    public static final int px80 = 0x7f080017;
    public static final int px9 = 0x7f080003;
    public static final int px90 = 0x7f080018;
    public static final int px96 = 0x7f080019;
    /**
     * station_arrow_down is entry 0 of the dimension type. It is a different resource from
     * drawable smart_bus_station_arrow_down and from id iv_station_arrow_down, even though the
     * names overlap.
     */
    public static final int station_arrow_down = 0x7f080000;
    public static final int text_size_large = 0x7f08002e;
    public static final int text_size_largelarge = 0x7f08002d;
    public static final int text_size_medium = 0x7f080030;
    public static final int text_size_mediumx = 0x7f08002f;
    public static final int text_size_small = 0x7f080031;
    public static final int text_size_smalls = 0x7f080032;
    }

    public static final class drawable {
    /**
     * aa_btn_search_bg sorts first by name, so it is entry 0 (0x7f020000).
     */
    public static final int aa_btn_search_bg = 0x7f020000;
    public static final int bbs_comment_pop = 0x7f020001;
    public static final int bbs_comment_pos = 0x7f020002;
    public static final int bbs_grandlevel_bg = 0x7f020003;
    public static final int bbs_reply_edittext = 0x7f020004;
    public static final int bbs_search_bg = 0x7f020005;
    public static final int btn_tran_selector = 0x7f020006;
    /**
     * The e_ family, from e_aini to e_zy, occupies 0x7f020007 to 0x7f02005d in name order. Nothing
     * in these numbers ties an e_ entry to an em or f entry.
     */
    public static final int e_aini = 0x7f020007;
    public static final int e_aix = 0x7f020008;
    public static final int e_aotm = 0x7f020009;
    public static final int e_bis = 0x7f02000a;
    public static final int e_bs = 0x7f02000b;
    public static final int e_cai = 0x7f02000c;
    public static final int e_che = 0x7f02000d;
    public static final int e_chou = 0x7f02000e;
    public static final int e_cj = 0x7f02000f;
    public static final int e_da = 0x7f020010;
    public static final int e_daku = 0x7f020011;
    public static final int e_damuz = 0x7f020012;
    public static final int e_dang = 0x7f020013;
    public static final int e_daxiao = 0x7f020014;
    public static final int e_dx = 0x7f020015;
    public static final int e_e = 0x7f020016;
    public static final int e_feij = 0x7f020017;
    public static final int e_gang = 0x7f020018;
    public static final int e_geil = 0x7f020019;
    public static final int e_gouy = 0x7f02001a;
    public static final int e_gz = 0x7f02001b;
    public static final int e_haix = 0x7f02001c;
    public static final int e_han = 0x7f02001d;
    public static final int e_hq = 0x7f02001e;
    public static final int e_ht = 0x7f02001f;
    public static final int e_huf = 0x7f020020;
    public static final int e_hx = 0x7f020021;
    public static final int e_jing = 0x7f020022;
    public static final int e_kaf = 0x7f020023;
    public static final int e_kea = 0x7f020024;
    public static final int e_keai = 0x7f020025;
    public static final int e_kob = 0x7f020026;
    public static final int e_ku = 0x7f020027;
    public static final int e_kun = 0x7f020028;
    public static final int e_kx = 0x7f020029;
    public static final int e_liw = 0x7f02002a;
    public static final int e_ma = 0x7f02002b;
    public static final int e_maoz = 0x7f02002c;
    public static final int e_meng = 0x7f02002d;
    public static final int e_mg = 0x7f02002e;
    public static final int e_nans = 0x7f02002f;
    public static final int e_ng = 0x7f020030;
    public static final int e_nu = 0x7f020031;
    public static final int e_ok = 0x7f020032;
    public static final int e_pij = 0x7f020033;
    public static final int e_qian = 0x7f020034;
    public static final int e_qiu = 0x7f020035;
    public static final int e_qt = 0x7f020036;
    public static final int e_ren = 0x7f020037;
    public static final int e_se = 0x7f020038;
    public static final int e_shl = 0x7f020039;
    public static final int e_shout = 0x7f02003a;
    public static final int e_shuai = 0x7f02003b;
    public static final int e_taiy = 0x7f02003c;
    public static final int e_toux = 0x7f02003d;
    public static final int e_tu = 0x7f02003e;
    public static final int e_tx = 0x7f02003f;
    public static final int e_v5 = 0x7f020040;
    public static final int e_wabi = 0x7f020041;
    public static final int e_waz = 0x7f020042;
    public static final int e_weix = 0x7f020043;
    public static final int e_weixiao = 0x7f020044;
    public static final int e_wen = 0x7f020045;
    public static final int e_wq = 0x7f020046;
    public static final int e_ws = 0x7f020047;
    public static final int e_xm = 0x7f020048;
    public static final int e_xs = 0x7f020049;
    public static final int e_xueh = 0x7f02004a;
    public static final int e_xuer = 0x7f02004b;
    public static final int e_yaoz = 0x7f02004c;
    public static final int e_yayi = 0x7f02004d;
    public static final int e_yezi = 0x7f02004e;
    public static final int e_yhh = 0x7f02004f;
    public static final int e_yiw = 0x7f020050;
    public static final int e_yuel = 0x7f020051;
    public static final int e_yun = 0x7f020052;
    public static final int e_yun2 = 0x7f020053;
    public static final int e_zan = 0x7f020054;
    public static final int e_zay = 0x7f020055;
    public static final int e_zhh = 0x7f020056;
    public static final int e_zhm = 0x7f020057;
    public static final int e_zhong = 0x7f020058;
    public static final int e_zixc = 0x7f020059;
    public static final int e_zj = 0x7f02005a;
    public static final int e_zt = 0x7f02005b;
    public static final int e_zx = 0x7f02005c;
    public static final int e_zy = 0x7f02005d;
    /**
     * em1 to em30 are not consecutive by number. em1 is 0x7f02005e, em10 is the very next ID
     * (0x7f02005f), and em2 is 0x7f020069. An index into this family must go through an explicit
     * list of the constants, never em1 + n - 1.
     */
    public static final int em1 = 0x7f02005e;
    public static final int em10 = 0x7f02005f;
    public static final int em11 = 0x7f020060;
    public static final int em12 = 0x7f020061;
    public static final int em13 = 0x7f020062;
    public static final int em14 = 0x7f020063;
    public static final int em15 = 0x7f020064;
    public static final int em16 = 0x7f020065;
    public static final int em17 = 0x7f020066;
    public static final int em18 = 0x7f020067;
    public static final int em19 = 0x7f020068;
    public static final int em2 = 0x7f020069;
    public static final int em20 = 0x7f02006a;
    public static final int em21 = 0x7f02006b;
    public static final int em22 = 0x7f02006c;
    public static final int em23 = 0x7f02006d;
    public static final int em24 = 0x7f02006e;
    public static final int em25 = 0x7f02006f;
    public static final int em26 = 0x7f020070;
    public static final int em27 = 0x7f020071;
    public static final int em28 = 0x7f020072;
    public static final int em29 = 0x7f020073;
    public static final int em3 = 0x7f020074;
    public static final int em30 = 0x7f020075;
    public static final int em4 = 0x7f020076;
    public static final int em5 = 0x7f020077;
    public static final int em6 = 0x7f020078;
    public static final int em7 = 0x7f020079;
    public static final int em8 = 0x7f02007a;
    public static final int em9 = 0x7f02007b;
    /**
     * f00 to f85 are zero-padded, so in this table fNN equals f00 + NN. For example, f85 =
     * 0x7f02007c + 85 = 0x7f0200d1. This holds only while every name keeps two digits and no other
     * drawable name sorts between them.
     */
    public static final int f00 = 0x7f02007c;
    public static final int f01 = 0x7f02007d;
    public static final int f02 = 0x7f02007e;
    public static final int f03 = 0x7f02007f;
    public static final int f04 = 0x7f020080;
    public static final int f05 = 0x7f020081;
    public static final int f06 = 0x7f020082;
    public static final int f07 = 0x7f020083;
    public static final int f08 = 0x7f020084;
    public static final int f09 = 0x7f020085;
    public static final int f10 = 0x7f020086;
    public static final int f11 = 0x7f020087;
    public static final int f12 = 0x7f020088;
    public static final int f13 = 0x7f020089;
    public static final int f14 = 0x7f02008a;
    public static final int f15 = 0x7f02008b;
    public static final int f16 = 0x7f02008c;
    public static final int f17 = 0x7f02008d;
    public static final int f18 = 0x7f02008e;
    public static final int f19 = 0x7f02008f;
    public static final int f20 = 0x7f020090;
    public static final int f21 = 0x7f020091;
    public static final int f22 = 0x7f020092;
    public static final int f23 = 0x7f020093;
    public static final int f24 = 0x7f020094;
    public static final int f25 = 0x7f020095;
    public static final int f26 = 0x7f020096;
    public static final int f27 = 0x7f020097;
    public static final int f28 = 0x7f020098;
    public static final int f29 = 0x7f020099;
    public static final int f30 = 0x7f02009a;
    public static final int f31 = 0x7f02009b;
    public static final int f32 = 0x7f02009c;
    public static final int f33 = 0x7f02009d;
    public static final int f34 = 0x7f02009e;
    public static final int f35 = 0x7f02009f;
    public static final int f36 = 0x7f0200a0;
    public static final int f37 = 0x7f0200a1;
    public static final int f38 = 0x7f0200a2;
    public static final int f39 = 0x7f0200a3;
    public static final int f40 = 0x7f0200a4;
    public static final int f41 = 0x7f0200a5;
    public static final int f42 = 0x7f0200a6;
    public static final int f43 = 0x7f0200a7;
    public static final int f44 = 0x7f0200a8;
    public static final int f45 = 0x7f0200a9;
    public static final int f46 = 0x7f0200aa;
    public static final int f47 = 0x7f0200ab;
    public static final int f48 = 0x7f0200ac;
    public static final int f49 = 0x7f0200ad;
    public static final int f50 = 0x7f0200ae;
    public static final int f51 = 0x7f0200af;
    public static final int f52 = 0x7f0200b0;
    public static final int f53 = 0x7f0200b1;
    public static final int f54 = 0x7f0200b2;
    public static final int f55 = 0x7f0200b3;
    public static final int f56 = 0x7f0200b4;
    public static final int f57 = 0x7f0200b5;
    public static final int f58 = 0x7f0200b6;
    public static final int f59 = 0x7f0200b7;
    public static final int f60 = 0x7f0200b8;
    public static final int f61 = 0x7f0200b9;
    public static final int f62 = 0x7f0200ba;
    public static final int f63 = 0x7f0200bb;
    public static final int f64 = 0x7f0200bc;
    public static final int f65 = 0x7f0200bd;
    public static final int f66 = 0x7f0200be;
    public static final int f67 = 0x7f0200bf;
    public static final int f68 = 0x7f0200c0;
    public static final int f69 = 0x7f0200c1;
    public static final int f70 = 0x7f0200c2;
    public static final int f71 = 0x7f0200c3;
    public static final int f72 = 0x7f0200c4;
    public static final int f73 = 0x7f0200c5;
    public static final int f74 = 0x7f0200c6;
    public static final int f75 = 0x7f0200c7;
    public static final int f76 = 0x7f0200c8;
    public static final int f77 = 0x7f0200c9;
    public static final int f78 = 0x7f0200ca;
    public static final int f79 = 0x7f0200cb;
    public static final int f80 = 0x7f0200cc;
    public static final int f81 = 0x7f0200cd;
    public static final int f82 = 0x7f0200ce;
    public static final int f83 = 0x7f0200cf;
    public static final int f84 = 0x7f0200d0;
    public static final int f85 = 0x7f0200d1;
    public static final int ic_launcher = 0x7f0200d2;
    public static final int ic_pulltorefresh_arrow = 0x7f0200d3;
    public static final int ic_pulltorefresh_up_arrow = 0x7f0200d4;
    public static final int icon_bbs_detailmore = 0x7f0200d5;
    public static final int icon_bbs_edread = 0x7f0200d6;
    public static final int icon_bbs_reply_btn = 0x7f0200d7;
    public static final int icon_bbs_unread = 0x7f0200d8;
    public static final int icon_camera = 0x7f0200d9;
    public static final int icon_img_delete = 0x7f0200da;
    public static final int icon_pic = 0x7f0200db;
    public static final int img_bbs_detail_bottombg = 0x7f0200dc;
    public static final int img_bbs_detail_bottombg1 = 0x7f0200dd;
    public static final int indicator_arrow = 0x7f0200de;
    public static final int point_normal = 0x7f0200df;
    public static final int point_selected = 0x7f0200e0;
    public static final int point_selected_red = 0x7f0200e1;
    public static final int point_selected_w = 0x7f0200e2;
    public static final int post_bg = 0x7f0200e3;
    public static final int predetermine_image_default_454_225 = 0x7f0200e4;
    public static final int pull_to_refresh_header_background = 0x7f0200e5;
    public static final int smart_bus_advice_input_bg = 0x7f0200e6;
    public static final int smart_bus_alarm_cancel = 0x7f0200e7;
    public static final int smart_bus_alarm_remind = 0x7f0200e8;
    public static final int smart_bus_all_station = 0x7f0200e9;
    public static final int smart_bus_arraivl_time_go = 0x7f0200ea;
    public static final int smart_bus_arraivl_time_go_sel = 0x7f0200eb;
    public static final int smart_bus_arraivl_time_go_selector = 0x7f0200ec;
    public static final int smart_bus_arrive_time_arrow = 0x7f0200ed;
    public static final int smart_bus_beta_icon = 0x7f0200ee;
    public static final int smart_bus_bg_off = 0x7f0200ef;
    public static final int smart_bus_bg_on = 0x7f0200f0;
    public static final int smart_bus_bg_selector = 0x7f0200f1;
    public static final int smart_bus_btn_advice = 0x7f0200f2;
    public static final int smart_bus_btn_advice_sel = 0x7f0200f3;
    public static final int smart_bus_btn_advice_selector = 0x7f0200f4;
    public static final int smart_bus_btn_alarm = 0x7f0200f5;
    public static final int smart_bus_btn_alarm_sel = 0x7f0200f6;
    public static final int smart_bus_btn_alarm_selector = 0x7f0200f7;
    public static final int smart_bus_btn_error = 0x7f0200f8;
    public static final int smart_bus_btn_error_sel = 0x7f0200f9;
    public static final int smart_bus_btn_error_selector = 0x7f0200fa;
    public static final int smart_bus_btn_remind_ok_selector = 0x7f0200fb;
    public static final int smart_bus_bus_icon = 0x7f0200fc;
    public static final int smart_bus_bus_icon_bottom = 0x7f0200fd;
    public static final int smart_bus_bus_icon_top = 0x7f0200fe;
    public static final int smart_bus_businfo_map = 0x7f0200ff;
    public static final int smart_bus_busopition_bg = 0x7f020100;
    public static final int smart_bus_cancel_remind_btn = 0x7f020101;
    public static final int smart_bus_cancel_remind_btn_sel = 0x7f020102;
    public static final int smart_bus_cancel_remind_btn_selector = 0x7f020103;
    public static final int smart_bus_change_icon = 0x7f020104;
    public static final int smart_bus_checkbox_bg = 0x7f020105;
    public static final int smart_bus_choicebg = 0x7f020106;
    public static final int smart_bus_close_ad = 0x7f020107;
    public static final int smart_bus_collect_off = 0x7f020108;
    public static final int smart_bus_collect_on = 0x7f020109;
    public static final int smart_bus_collect_selector = 0x7f02010a;
    public static final int smart_bus_come_off = 0x7f02010b;
    public static final int smart_bus_come_on = 0x7f02010c;
    public static final int smart_bus_come_selector = 0x7f02010d;
    public static final int smart_bus_corner = 0x7f02010e;
    public static final int smart_bus_cover_bg = 0x7f02010f;
    public static final int smart_bus_cover_icon = 0x7f020110;
    public static final int smart_bus_current_station = 0x7f020111;
    public static final int smart_bus_current_station_item = 0x7f020112;
    public static final int smart_bus_currnt_statoin_item_bg = 0x7f020113;
    public static final int smart_bus_cygc_add = 0x7f020114;
    public static final int smart_bus_cygc_count = 0x7f020115;
    public static final int smart_bus_cygc_discuss = 0x7f020116;
    public static final int smart_bus_cygc_discuss_selector = 0x7f020117;
    public static final int smart_bus_cygc_green_btn = 0x7f020118;
    public static final int smart_bus_cygc_green_btn_sel = 0x7f020119;
    public static final int smart_bus_cygc_green_btn_selector = 0x7f02011a;
    public static final int smart_bus_cygc_icon = 0x7f02011b;
    public static final int smart_bus_cygc_icon_bg = 0x7f02011c;
    public static final int smart_bus_cygc_icon_choose = 0x7f02011d;
    public static final int smart_bus_cygc_img_delete = 0x7f02011e;
    public static final int smart_bus_cygc_input_bg = 0x7f02011f;
    public static final int smart_bus_cygc_mine_top_bg = 0x7f020120;
    public static final int smart_bus_cygc_msg_bg1 = 0x7f020121;
    public static final int smart_bus_cygc_msg_bg2 = 0x7f020122;
    public static final int smart_bus_cygc_msg_close = 0x7f020123;
    public static final int smart_bus_cygc_msg_del_bg = 0x7f020124;
    public static final int smart_bus_cygc_msg_del_bg2 = 0x7f020125;
    public static final int smart_bus_cygc_msg_open = 0x7f020126;
    public static final int smart_bus_cygc_msgdialog_btn = 0x7f020127;
    public static final int smart_bus_cygc_msgdialog_close = 0x7f020128;
    public static final int smart_bus_cygc_public_icon = 0x7f020129;
    public static final int smart_bus_cygc_share = 0x7f02012a;
    public static final int smart_bus_cygc_share_sel = 0x7f02012b;
    public static final int smart_bus_cygc_share_selector = 0x7f02012c;
    public static final int smart_bus_cygc_topic_bg = 0x7f02012d;
    public static final int smart_bus_cygc_topic_uicon_bg = 0x7f02012e;
    public static final int smart_bus_cygc_topic_uicon_df = 0x7f02012f;
    public static final int smart_bus_cygc_zan = 0x7f020130;
    public static final int smart_bus_cygc_zan_sel = 0x7f020131;
    public static final int smart_bus_cygc_zan_selector = 0x7f020132;
    public static final int smart_bus_edit_bg = 0x7f020133;
    public static final int smart_bus_entry_arrow = 0x7f020134;
    public static final int smart_bus_error_bg = 0x7f020135;
    public static final int smart_bus_error_btn = 0x7f020136;
    public static final int smart_bus_error_btn_sel = 0x7f020137;
    public static final int smart_bus_error_btn_selector = 0x7f020138;
    public static final int smart_bus_error_check = 0x7f020139;
    public static final int smart_bus_error_check_selector = 0x7f02013a;
    public static final int smart_bus_error_nocheck = 0x7f02013b;
    public static final int smart_bus_geton_arrow = 0x7f02013c;
    public static final int smart_bus_geton_bg = 0x7f02013d;
    public static final int smart_bus_geton_bg_sel = 0x7f02013e;
    public static final int smart_bus_geton_bg_selector = 0x7f02013f;
    public static final int smart_bus_geton_guide = 0x7f020140;
    public static final int smart_bus_geton_line = 0x7f020141;
    public static final int smart_bus_gift_bg = 0x7f020142;
    public static final int smart_bus_gift_grey_btn = 0x7f020143;
    public static final int smart_bus_gift_grey_btn_sel = 0x7f020144;
    public static final int smart_bus_gift_grey_btn_selector = 0x7f020145;
    public static final int smart_bus_gift_icon = 0x7f020146;
    public static final int smart_bus_gift_red_btn = 0x7f020147;
    public static final int smart_bus_gift_red_btn_sel = 0x7f020148;
    public static final int smart_bus_gift_red_btn_selector = 0x7f020149;
    public static final int smart_bus_go_bus_right_off = 0x7f02014a;
    public static final int smart_bus_go_bus_right_on = 0x7f02014b;
    public static final int smart_bus_go_bus_right_selector = 0x7f02014c;
    public static final int smart_bus_go_bus_right_tip = 0x7f02014d;
    public static final int smart_bus_go_cygc_left_off = 0x7f02014e;
    public static final int smart_bus_go_cygc_left_on = 0x7f02014f;
    public static final int smart_bus_go_cygc_left_selector = 0x7f020150;
    public static final int smart_bus_go_cygc_left_tip = 0x7f020151;
    public static final int smart_bus_go_off = 0x7f020152;
    public static final int smart_bus_go_on = 0x7f020153;
    public static final int smart_bus_go_selector = 0x7f020154;
    public static final int smart_bus_his_list_selector = 0x7f020155;
    public static final int smart_bus_history_icon = 0x7f020156;
    public static final int smart_bus_history_item_icon = 0x7f020157;
    public static final int smart_bus_history_off = 0x7f020158;
    public static final int smart_bus_history_on = 0x7f020159;
    public static final int smart_bus_history_selector = 0x7f02015a;
    public static final int smart_bus_home_icon = 0x7f02015b;
    public static final int smart_bus_icon_ok = 0x7f02015c;
    public static final int smart_bus_img_df = 0x7f02015d;
    public static final int smart_bus_input = 0x7f02015e;
    public static final int smart_bus_input_btn = 0x7f02015f;
    public static final int smart_bus_last_station_bg = 0x7f020160;
    public static final int smart_bus_left_selector_ico = 0x7f020161;
    public static final int smart_bus_licence_bg = 0x7f020162;
    public static final int smart_bus_line_info_bg = 0x7f020163;
    public static final int smart_bus_line_list_off = 0x7f020164;
    public static final int smart_bus_line_list_off_item = 0x7f020165;
    public static final int smart_bus_line_list_on = 0x7f020166;
    public static final int smart_bus_line_list_selector = 0x7f020167;
    public static final int smart_bus_line_station_bus_arrow = 0x7f020168;
    public static final int smart_bus_line_time_leftbg = 0x7f020169;
    public static final int smart_bus_linestation = 0x7f02016a;
    public static final int smart_bus_linestation_off = 0x7f02016b;
    public static final int smart_bus_linestation_on = 0x7f02016c;
    public static final int smart_bus_linetime_arrow = 0x7f02016d;
    public static final int smart_bus_listitem_bg = 0x7f02016e;
    public static final int smart_bus_listitem_bg1 = 0x7f02016f;
    public static final int smart_bus_location_arrow = 0x7f020170;
    public static final int smart_bus_main_line = 0x7f020171;
    public static final int smart_bus_main_list_off = 0x7f020172;
    public static final int smart_bus_main_list_on = 0x7f020173;
    public static final int smart_bus_main_list_selector = 0x7f020174;
    public static final int smart_bus_map_bottom_bg = 0x7f020175;
    public static final int smart_bus_map_bus_icon = 0x7f020176;
    public static final int smart_bus_map_left = 0x7f020177;
    public static final int smart_bus_map_selector_ico = 0x7f020178;
    public static final int smart_bus_more_setting_icon = 0x7f020179;
    public static final int smart_bus_more_setting_remind_bg = 0x7f02017a;
    public static final int smart_bus_my_collect_icon = 0x7f02017b;
    public static final int smart_bus_my_collect_off = 0x7f02017c;
    public static final int smart_bus_my_collect_on = 0x7f02017d;
    public static final int smart_bus_my_location = 0x7f02017e;
    public static final int smart_bus_nearby1_selector = 0x7f02017f;
    public static final int smart_bus_nearby_bg = 0x7f020180;
    public static final int smart_bus_nearby_ico = 0x7f020181;
    public static final int smart_bus_nearby_icon = 0x7f020182;
    public static final int smart_bus_nearby_selector = 0x7f020183;
    public static final int smart_bus_nearby_white_icon = 0x7f020184;
    public static final int smart_bus_pop = 0x7f020185;
    public static final int smart_bus_reasch_pop_selector = 0x7f020186;
    public static final int smart_bus_reasch_selector = 0x7f020187;
    /**
     * smart_bus_red_0 to smart_bus_red_9 run from 0x7f020188 to 0x7f020191 in digit order, one ID
     * per digit.
     */
    public static final int smart_bus_red_0 = 0x7f020188;
    public static final int smart_bus_red_1 = 0x7f020189;
    public static final int smart_bus_red_2 = 0x7f02018a;
    public static final int smart_bus_red_3 = 0x7f02018b;
    public static final int smart_bus_red_4 = 0x7f02018c;
    public static final int smart_bus_red_5 = 0x7f02018d;
    public static final int smart_bus_red_6 = 0x7f02018e;
    public static final int smart_bus_red_7 = 0x7f02018f;
    public static final int smart_bus_red_8 = 0x7f020190;
    public static final int smart_bus_red_9 = 0x7f020191;
    public static final int smart_bus_red_arrow = 0x7f020192;
    public static final int smart_bus_red_arrowr = 0x7f020193;
    public static final int smart_bus_red_bg = 0x7f020194;
    public static final int smart_bus_red_list_bg = 0x7f020195;
    public static final int smart_bus_red_list_bg_sel = 0x7f020196;
    public static final int smart_bus_red_list_selector = 0x7f020197;
    public static final int smart_bus_red_prompt_bg = 0x7f020198;
    public static final int smart_bus_red_prompt_ico = 0x7f020199;
    public static final int smart_bus_red_side_bg = 0x7f02019a;
    public static final int smart_bus_red_side_bg_sel = 0x7f02019b;
    public static final int smart_bus_refresh_selector_ico = 0x7f02019c;
    public static final int smart_bus_remind_alarm_icon = 0x7f02019d;
    public static final int smart_bus_remind_alarm_icon_big = 0x7f02019e;
    public static final int smart_bus_remind_alarm_icon_sel = 0x7f02019f;
    public static final int smart_bus_remind_bg = 0x7f0201a0;
    public static final int smart_bus_remind_bottom_bg = 0x7f0201a1;
    public static final int smart_bus_remind_bottom_del = 0x7f0201a2;
    public static final int smart_bus_remind_bus_icon = 0x7f0201a3;
    public static final int smart_bus_remind_currbus_bg = 0x7f0201a4;
    public static final int smart_bus_remind_ok = 0x7f0201a5;
    public static final int smart_bus_remind_ok_sel = 0x7f0201a6;
    public static final int smart_bus_remind_raido_bg = 0x7f0201a7;
    public static final int smart_bus_remind_raido_bg_sel = 0x7f0201a8;
    public static final int smart_bus_remind_set_rb_bg_selector = 0x7f0201a9;
    public static final int smart_bus_remind_time_sel = 0x7f0201aa;
    public static final int smart_bus_remind_time_selector = 0x7f0201ab;
    public static final int smart_bus_right_arrow = 0x7f0201ac;
    public static final int smart_bus_search_bg = 0x7f0201ad;
    public static final int smart_bus_search_bg_selector = 0x7f0201ae;
    public static final int smart_bus_search_btn = 0x7f0201af;
    public static final int smart_bus_search_line_bg = 0x7f0201b0;
    public static final int smart_bus_search_line_bg_selector = 0x7f0201b1;
    public static final int smart_bus_search_line_no_bg = 0x7f0201b2;
    public static final int smart_bus_setting = 0x7f0201b3;
    public static final int smart_bus_setting_bg = 0x7f0201b4;
    public static final int smart_bus_setting_drop_bg = 0x7f0201b5;
    public static final int smart_bus_setting_drop_bg_sel = 0x7f0201b6;
    public static final int smart_bus_setting_drop_bg_selector = 0x7f0201b7;
    public static final int smart_bus_setting_line = 0x7f0201b8;
    public static final int smart_bus_setting_new_bg = 0x7f0201b9;
    public static final int smart_bus_setting_pop_bottom = 0x7f0201ba;
    public static final int smart_bus_setting_pop_bottom_sel = 0x7f0201bb;
    public static final int smart_bus_setting_pop_bottom_selector = 0x7f0201bc;
    public static final int smart_bus_setting_pop_middle = 0x7f0201bd;
    public static final int smart_bus_setting_pop_middle_sel = 0x7f0201be;
    public static final int smart_bus_setting_pop_middle_selector = 0x7f0201bf;
    public static final int smart_bus_setting_pop_top = 0x7f0201c0;
    public static final int smart_bus_setting_pop_top_sel = 0x7f0201c1;
    public static final int smart_bus_setting_pop_top_selector = 0x7f0201c2;
    public static final int smart_bus_share = 0x7f0201c3;
    public static final int smart_bus_spiner_bg = 0x7f0201c4;
    public static final int smart_bus_station_arrow_down = 0x7f0201c5;
    public static final int smart_bus_station_arrow_up = 0x7f0201c6;
    public static final int smart_bus_station_bg_selector = 0x7f0201c7;
    public static final int smart_bus_station_bottom = 0x7f0201c8;
    public static final int smart_bus_station_bottom_bg = 0x7f0201c9;
    public static final int smart_bus_station_bus_bg = 0x7f0201ca;
    public static final int smart_bus_station_bus_bus = 0x7f0201cb;
    public static final int smart_bus_station_bus_bus2 = 0x7f0201cc;
    public static final int smart_bus_station_bus_station = 0x7f0201cd;
    public static final int smart_bus_station_bus_station2 = 0x7f0201ce;
    public static final int smart_bus_station_location = 0x7f0201cf;
    public static final int smart_bus_station_location_red = 0x7f0201d0;
    public static final int smart_bus_station_srchbg = 0x7f0201d1;
    public static final int smart_bus_station_top = 0x7f0201d2;
    public static final int smart_bus_station_top_bg = 0x7f0201d3;
    public static final int smart_bus_station_top_down_bg = 0x7f0201d4;
    public static final int smart_bus_time_bg = 0x7f0201d5;
    public static final int smart_bus_time_bottom_bg = 0x7f0201d6;
    public static final int smart_bus_time_round = 0x7f0201d7;
    public static final int smart_bus_time_ti_icon = 0x7f0201d8;
    public static final int smart_bus_title = 0x7f0201d9;
    public static final int smart_bus_title_pressed = 0x7f0201da;
    public static final int smart_bus_title_selector = 0x7f0201db;
    public static final int smart_bus_top_alarm_btn = 0x7f0201dc;
    public static final int smart_bus_top_bottom = 0x7f0201dd;
    public static final int smart_bus_top_close_btn = 0x7f0201de;
    public static final int smart_bus_top_list_selector_ico = 0x7f0201df;
    public static final int smart_bus_top_pop_bg = 0x7f0201e0;
    public static final int smart_bus_top_pop_bg_arrow = 0x7f0201e1;
    public static final int smart_bus_transfer_divider = 0x7f0201e2;
    public static final int smart_bus_transfer_exchange = 0x7f0201e3;
    public static final int smart_bus_transfer_input = 0x7f0201e4;
    public static final int smart_bus_transfer_line = 0x7f0201e5;
    public static final int smart_bus_transfer_list_item_arrow = 0x7f0201e6;
    public static final int smart_bus_transfer_list_item_arrow2 = 0x7f0201e7;
    public static final int smart_bus_transfer_list_item_bg = 0x7f0201e8;
    public static final int smart_bus_transfer_list_item_time_bg = 0x7f0201e9;
    public static final int smart_bus_transfer_loc = 0x7f0201ea;
    public static final int smart_bus_transfer_map_item_arrow = 0x7f0201eb;
    public static final int smart_bus_transfer_map_item_arrow2 = 0x7f0201ec;
    public static final int smart_bus_transfer_map_item_bg = 0x7f0201ed;
    public static final int smart_bus_transfer_point_selector = 0x7f0201ee;
    public static final int smart_bus_transfer_rb_selector = 0x7f0201ef;
    public static final int smart_bus_transfer_search = 0x7f0201f0;
    public static final int smart_bus_transfer_step_bus = 0x7f0201f1;
    public static final int smart_bus_transfer_step_end = 0x7f0201f2;
    public static final int smart_bus_transfer_step_route = 0x7f0201f3;
    public static final int smart_bus_transfer_step_start = 0x7f0201f4;
    public static final int smart_bus_transfer_step_title = 0x7f0201f5;
    public static final int smart_bus_transfer_step_track = 0x7f0201f6;
    /**
     * smart_bus_white_0 to smart_bus_white_9 run from 0x7f0201f7 to 0x7f020200, and the yellow set
     * runs from 0x7f020202 to 0x7f02020b. smart_bus_white_arrow sits between the two sets at
     * 0x7f020201, so an offset must never cross from one color set into the next.
     */
    public static final int smart_bus_white_0 = 0x7f0201f7;
    public static final int smart_bus_white_1 = 0x7f0201f8;
    public static final int smart_bus_white_2 = 0x7f0201f9;
    public static final int smart_bus_white_3 = 0x7f0201fa;
    public static final int smart_bus_white_4 = 0x7f0201fb;
    public static final int smart_bus_white_5 = 0x7f0201fc;
    public static final int smart_bus_white_6 = 0x7f0201fd;
    public static final int smart_bus_white_7 = 0x7f0201fe;
    public static final int smart_bus_white_8 = 0x7f0201ff;
    public static final int smart_bus_white_9 = 0x7f020200;
    public static final int smart_bus_white_arrow = 0x7f020201;
    public static final int smart_bus_yellow_0 = 0x7f020202;
    public static final int smart_bus_yellow_1 = 0x7f020203;
    public static final int smart_bus_yellow_2 = 0x7f020204;
    public static final int smart_bus_yellow_3 = 0x7f020205;
    public static final int smart_bus_yellow_4 = 0x7f020206;
    public static final int smart_bus_yellow_5 = 0x7f020207;
    public static final int smart_bus_yellow_6 = 0x7f020208;
    public static final int smart_bus_yellow_7 = 0x7f020209;
    public static final int smart_bus_yellow_8 = 0x7f02020a;
    public static final int smart_bus_yellow_9 = 0x7f02020b;
    /**
     * toast_bg is the last drawable of the given table, entry 0x20c; the entries after it are the gaps the code names.
     */
    public static final int toast_bg = 0x7f02020c;
    public static final int title_bar = 0x7f02020d;
    public static final int smart_bus_history_show = 0x7f02020e;
    }

    public static final class id {
    public static final int FrameLayout1 = 0x7f0b00aa;
    public static final int ad_view_bottom_fl = 0x7f0b0016;
    public static final int ad_view_bottom_main = 0x7f0b0002;
    public static final int ad_view_bottom_page_layout = 0x7f0b0004;
    public static final int ad_view_bottom_viewpager = 0x7f0b0003;
    public static final int ad_view_top_fl = 0x7f0b0018;
    public static final int ad_view_top_main = 0x7f0b0017;
    public static final int ad_view_top_page_layout = 0x7f0b001a;
    public static final int ad_view_top_viewpager = 0x7f0b0019;
    /**
     * advert_main has entry index 0, which is an ordinary entry; its full ID is 0x7f0b0000, not 0.
     */
    public static final int advert_main = 0x7f0b0000;
    public static final int alarm_tip_main = 0x7f0b0013;
    public static final int atv_transfer_end = 0x7f0b018b;
    public static final int atv_transfer_start = 0x7f0b0189;
    public static final int back = 0x7f0b00ac;
    public static final int back_bus = 0x7f0b007a;
    public static final int bg = 0x7f0b004e;
    public static final int bottom_adview = 0x7f0b0047;
    public static final int bottomgridview = 0x7f0b0055;
    public static final int bottomview = 0x7f0b0054;
    public static final int btn_alarm = 0x7f0b0012;
    public static final int btn_alarm_tip_close = 0x7f0b0014;
    public static final int btn_back = 0x7f0b000d;
    public static final int btn_bus_user_advice_submit = 0x7f0b01b0;
    public static final int btn_collect = 0x7f0b001e;
    public static final int btn_cover_refresh = 0x7f0b0023;
    public static final int btn_cygc = 0x7f0b011d;
    public static final int btn_error = 0x7f0b0046;
    public static final int btn_exchange = 0x7f0b018c;
    public static final int btn_frm = 0x7f0b001f;
    public static final int btn_home = 0x7f0b000e;
    public static final int btn_location = 0x7f0b0160;
    public static final int btn_map = 0x7f0b0103;
    public static final int btn_publish = 0x7f0b006b;
    public static final int btn_refresh = 0x7f0b0020;
    public static final int btn_search = 0x7f0b018d;
    public static final int btn_setting = 0x7f0b0120;
    public static final int btn_share = 0x7f0b0010;
    public static final int btn_top_alarm = 0x7f0b000f;
    public static final int btn_top_invisible = 0x7f0b001d;
    public static final int btn_top_list = 0x7f0b0161;
    public static final int btn_transfer_tip_close = 0x7f0b0131;
    public static final int bus_ad_close = 0x7f0b001b;
    public static final int bus_arrive_arrow = 0x7f0b0049;
    public static final int bus_arrive_geton = 0x7f0b004b;
    public static final int bus_arrive_icon = 0x7f0b0048;
    public static final int bus_arrive_licence = 0x7f0b004a;
    public static final int cancel = 0x7f0b00a8;
    public static final int categoryname = 0x7f0b00b1;
    public static final int close_icon = 0x7f0b0006;
    public static final int close_linear = 0x7f0b0005;
    public static final int comment_img = 0x7f0b0066;
    public static final int commentlistview = 0x7f0b00b2;
    public static final int content = 0x7f0b005c;
    public static final int content1 = 0x7f0b0095;
    public static final int content2 = 0x7f0b0097;
    public static final int count = 0x7f0b00b7;
    public static final int current = 0x7f0b0057;
    public static final int cygc_enter = 0x7f0b0015;
    public static final int cygc_point = 0x7f0b011e;
    public static final int cygc_publish_content = 0x7f0b009f;
    public static final int cygc_publish_img_gv = 0x7f0b00a1;
    public static final int cygc_publish_title = 0x7f0b009e;
    public static final int cygc_tip_main = 0x7f0b0132;
    public static final int date = 0x7f0b0064;
    public static final int del_btn = 0x7f0b00b3;
    public static final int delete = 0x7f0b0050;
    public static final int delete_btn = 0x7f0b005b;
    public static final int delete_reply = 0x7f0b0065;
    public static final int desc = 0x7f0b009d;
    public static final int discuss = 0x7f0b00ba;
    public static final int dot = 0x7f0b009c;
    public static final int dotview = 0x7f0b00ad;
    public static final int download_count = 0x7f0b00c4;
    public static final int download_pb = 0x7f0b00c2;
    public static final int download_percent = 0x7f0b00c3;
    public static final int edittext = 0x7f0b0090;
    public static final int error_checkview_cb = 0x7f0b00cb;
    public static final int error_checkview_tv = 0x7f0b00ca;
    public static final int et_bus_user_advice = 0x7f0b01ae;
    public static final int et_bus_user_mobnum = 0x7f0b01af;
    public static final int et_input_keyword = 0x7f0b019e;
    public static final int et_station_search = 0x7f0b0126;
    public static final int framelay = 0x7f0b00f7;
    public static final int go_bus_tip = 0x7f0b007c;
    public static final int go_bus_tip_main = 0x7f0b007b;
    public static final int go_cygc_tip = 0x7f0b0134;
    public static final int go_cygc_tip_main = 0x7f0b0133;
    public static final int gridview = 0x7f0b0067;
    public static final int hint = 0x7f0b006a;
    public static final int ib0 = 0x7f0b00a6;
    public static final int ib1 = 0x7f0b00a7;
    public static final int icon = 0x7f0b004d;
    public static final int icon1 = 0x7f0b0094;
    public static final int icon2 = 0x7f0b0098;
    public static final int icon_add = 0x7f0b00a0;
    public static final int img_advert = 0x7f0b0001;
    public static final int img_container = 0x7f0b005e;
    public static final int img_uc_new_stu_big_pic_detail = 0x7f0b00af;
    public static final int imgcontainerview = 0x7f0b00a3;
    public static final int iv_bus_arrow = 0x7f0b00e2;
    public static final int iv_bus_station_item_bus_bottom = 0x7f0b0109;
    public static final int iv_bus_station_item_bus_center = 0x7f0b010a;
    public static final int iv_bus_station_item_bus_top = 0x7f0b0108;
    public static final int iv_line_station_time_bus_icon = 0x7f0b00ff;
    public static final int iv_line_station_time_bus_itemll = 0x7f0b010b;
    public static final int iv_line_station_time_bus_time = 0x7f0b0102;
    public static final int iv_nearby = 0x7f0b0123;
    public static final int iv_nearby_arrow = 0x7f0b00eb;
    public static final int iv_right_arrow = 0x7f0b00dd;
    public static final int iv_smart_bus_icon = 0x7f0b00e9;
    public static final int iv_smart_bus_line_time_item = 0x7f0b0114;
    public static final int iv_smart_bus_search = 0x7f0b0128;
    public static final int iv_smart_bus_time1 = 0x7f0b0119;
    public static final int iv_smart_bus_time2 = 0x7f0b011a;
    public static final int iv_station_arrow_down = 0x7f0b00ef;
    public static final int iv_station_arrow_up = 0x7f0b00f0;
    public static final int line1_line = 0x7f0b0158;
    public static final int line2_line = 0x7f0b0159;
    public static final int line3_line = 0x7f0b015a;
    public static final int line4_line = 0x7f0b015b;
    public static final int line5_line = 0x7f0b015c;
    public static final int line6_line = 0x7f0b015d;
    public static final int line7_line = 0x7f0b015e;
    public static final int linego1_line1 = 0x7f0b0147;
    public static final int linego1_line2 = 0x7f0b0149;
    public static final int linego2_line1 = 0x7f0b014a;
    public static final int linego3_line1 = 0x7f0b014d;
    public static final int linego3_line2 = 0x7f0b014f;
    public static final int linego4_line1 = 0x7f0b0150;
    public static final int linego5_line1 = 0x7f0b0153;
    public static final int linego5_line2 = 0x7f0b0155;
    public static final int linego6_line1 = 0x7f0b0156;
    /**
     * Field names match id names case-sensitively, so listView_history_collect and listview are
     * unrelated IDs.
     */
    public static final int listView_history_collect = 0x7f0b012f;
    public static final int listView_nearby_station = 0x7f0b015f;
    public static final int listView_transfer_result = 0x7f0b0192;
    public static final int list_stations = 0x7f0b00ed;
    public static final int list_type = 0x7f0b01ac;
    public static final int list_view_line_time = 0x7f0b0112;
    public static final int listview = 0x7f0b0053;
    public static final int listview_line_station_time = 0x7f0b00d2;
    public static final int ll_arraivl_time = 0x7f0b0041;
    public static final int ll_bg = 0x7f0b0099;
    public static final int ll_bottom_remind_tips = 0x7f0b00d3;
    public static final int ll_bottom_time_tips = 0x7f0b0113;
    public static final int ll_bottom_tips = 0x7f0b00d9;
    public static final int ll_bus_map_bottom = 0x7f0b0163;
    /**
     * The current, next and three arrival-time groups have the same shape, eight IDs apart.
     * ll_current_arraivl_time is 0x29, ll_next_arraivl_time is 0x31 and ll_three_arraivl_time is
     * 0x39, and likewise tv_current_time is 0x2d, tv_next_time is 0x35 and tv_three_time is 0x3d.
     * Even so, refer to these views by name, because one added view shifts every later ID.
     */
    public static final int ll_current_arraivl_time = 0x7f0b0029;
    public static final int ll_current_arraivl_time_text = 0x7f0b002b;
    public static final int ll_discuss = 0x7f0b00b9;
    public static final int ll_line_station_bus_main = 0x7f0b010c;
    public static final int ll_line_station_time_bus_currbus = 0x7f0b00fe;
    public static final int ll_line_station_time_bus_time = 0x7f0b0100;
    public static final int ll_line_station_time_main = 0x7f0b00f8;
    /**
     * The line-go views are interleaved rather than grouped. ll_linego1 is 0x145, tv_linego1 is
     * 0x146, linego1_line1 is 0x147 and tv_linego2 is 0x148. No ll_linego group forms a contiguous
     * block of IDs.
     */
    public static final int ll_linego1 = 0x7f0b0145;
    public static final int ll_linego2 = 0x7f0b014b;
    public static final int ll_linego3 = 0x7f0b0151;
    public static final int ll_lines = 0x7f0b0157;
    public static final int ll_move = 0x7f0b009a;
    public static final int ll_my_location = 0x7f0b0167;
    public static final int ll_nearby_station_item = 0x7f0b0135;
    public static final int ll_next_arraivl_time = 0x7f0b0031;
    public static final int ll_next_arraivl_time_text = 0x7f0b0033;
    public static final int ll_reply = 0x7f0b00bd;
    public static final int ll_share = 0x7f0b00bb;
    public static final int ll_smart_bus = 0x7f0b0121;
    public static final int ll_smart_bus_his = 0x7f0b012a;
    public static final int ll_smart_bus_history = 0x7f0b012b;
    public static final int ll_smart_bus_my_collect = 0x7f0b012d;
    public static final int ll_three_arraivl_time = 0x7f0b0039;
    public static final int ll_three_arraivl_time_text = 0x7f0b003b;
    public static final int ll_zan = 0x7f0b00b6;
    public static final int loadmore = 0x7f0b0068;
    public static final int lv_search = 0x7f0b019f;
    public static final int main = 0x7f0b00a2;
    public static final int main_adview = 0x7f0b006c;
    public static final int map_view = 0x7f0b0162;
    public static final int mine_dot = 0x7f0b0079;
    public static final int moreview = 0x7f0b00a5;
    public static final int msg_btn = 0x7f0b0080;
    public static final int msg_list = 0x7f0b008f;
    public static final int my_toast = 0x7f0b0007;
    /**
     * The mypub, mydiscuss, mymsg and mystatus tabs run from 0x81 to 0x8a. mymsg and mystatus each
     * carry an extra dot id, so the spacing between tabs is not uniform.
     */
    public static final int mydiscuss_line = 0x7f0b0084;
    public static final int mydiscuss_rb = 0x7f0b0083;
    public static final int mymsg_dot = 0x7f0b0086;
    public static final int mymsg_line = 0x7f0b0087;
    public static final int mymsg_rb = 0x7f0b0085;
    public static final int mypub_line = 0x7f0b0082;
    public static final int mypub_rb = 0x7f0b0081;
    public static final int mystatus_dot = 0x7f0b0089;
    public static final int mystatus_line = 0x7f0b008a;
    public static final int mystatus_rb = 0x7f0b0088;
    public static final int name = 0x7f0b0051;
    public static final int nickname = 0x7f0b0063;
    public static final int ok = 0x7f0b0056;
    public static final int pb = 0x7f0b0069;
    public static final int post_reply = 0x7f0b0091;
    public static final int posttime = 0x7f0b0058;
    public static final int praisetbn = 0x7f0b0059;
    public static final int pull_to_refresh_image = 0x7f0b0009;
    public static final int pull_to_refresh_progress = 0x7f0b0008;
    public static final int pull_to_refresh_text = 0x7f0b000a;
    public static final int pull_to_refresh_updated_at = 0x7f0b000b;
    public static final int rb_less_change = 0x7f0b018e;
    public static final int rb_less_time = 0x7f0b0190;
    public static final int rb_less_walk = 0x7f0b018f;
    public static final int rb_no_subway = 0x7f0b0191;
    public static final int refreshView = 0x7f0b0025;
    public static final int remind_tips_del = 0x7f0b00d4;
    public static final int reply_btn = 0x7f0b005a;
    public static final int reply_list = 0x7f0b00be;
    public static final int replybtn = 0x7f0b0061;
    public static final int replycontainer = 0x7f0b005f;
    public static final int replycontent = 0x7f0b0060;
    public static final int replyview = 0x7f0b0062;
    public static final int right_btn = 0x7f0b011f;
    public static final int rl_arrivetime_line_time_item = 0x7f0b00f1;
    public static final int rl_bus_stations = 0x7f0b00e7;
    public static final int rl_line_station_time_bus = 0x7f0b00fa;
    public static final int rl_line_station_time_bus2 = 0x7f0b00fc;
    public static final int rl_line_station_time_station = 0x7f0b00fb;
    public static final int rl_line_station_time_station2 = 0x7f0b00fd;
    public static final int rl_nearby_station = 0x7f0b0122;
    public static final int rl_smart_bus_come = 0x7f0b00e3;
    public static final int rl_smart_bus_go = 0x7f0b0026;
    public static final int rl_station_bottom = 0x7f0b00ec;
    public static final int rl_station_search = 0x7f0b0125;
    public static final int rl_station_top = 0x7f0b00e8;
    public static final int rl_time_title = 0x7f0b0111;
    public static final int rotating = 0x7f0b00ae;
    public static final int share = 0x7f0b00bc;
    public static final int showmore = 0x7f0b00a4;
    public static final int smart_bus_cygc_hot_line = 0x7f0b0076;
    public static final int smart_bus_cygc_hot_lv = 0x7f0b0070;
    public static final int smart_bus_cygc_hot_rb = 0x7f0b0075;
    public static final int smart_bus_cygc_hot_rv = 0x7f0b006f;
    public static final int smart_bus_cygc_mine_line = 0x7f0b0078;
    public static final int smart_bus_cygc_mine_ll = 0x7f0b0071;
    public static final int smart_bus_cygc_mine_rb = 0x7f0b0077;
    public static final int smart_bus_cygc_new_line = 0x7f0b0074;
    public static final int smart_bus_cygc_new_lv = 0x7f0b006e;
    public static final int smart_bus_cygc_new_rb = 0x7f0b0073;
    public static final int smart_bus_cygc_new_rv = 0x7f0b006d;
    public static final int smart_bus_cygc_rg = 0x7f0b0072;
    public static final int smart_bus_error_cancel = 0x7f0b00c9;
    public static final int smart_bus_error_checkll = 0x7f0b00c6;
    public static final int smart_bus_error_content = 0x7f0b00c7;
    public static final int smart_bus_error_ok = 0x7f0b00c8;
    public static final int smart_bus_error_title = 0x7f0b00c5;
    /**
     * The id smart_bus_geton_guide (0x7f0b0107) and the drawable of the same name (0x7f020140)
     * share a name but not a value. Each table here is its own namespace.
     */
    public static final int smart_bus_geton_guide = 0x7f0b0107;
    public static final int smart_bus_getonbus_cancel = 0x7f0b00cf;
    public static final int smart_bus_getonbus_content = 0x7f0b00cc;
    public static final int smart_bus_getonbus_content2 = 0x7f0b00cd;
    public static final int smart_bus_getonbus_ok = 0x7f0b00ce;
    public static final int smart_bus_gift_desc = 0x7f0b00d6;
    public static final int smart_bus_gift_grey_btn = 0x7f0b00d8;
    public static final int smart_bus_gift_red_btn = 0x7f0b00d7;
    public static final int smart_bus_gift_title = 0x7f0b00d5;
    public static final int smart_bus_remind_btn = 0x7f0b016e;
    public static final int smart_bus_remind_content = 0x7f0b016d;
    public static final int smart_bus_remind_set_cancel = 0x7f0b0175;
    public static final int smart_bus_remind_set_ok = 0x7f0b0174;
    public static final int smart_bus_setting_cancel_tv = 0x7f0b0170;
    public static final int smart_bus_setting_tv = 0x7f0b016f;
    public static final int smart_bus_transfer_detail_item = 0x7f0b0193;
    public static final int smart_bus_transfer_detail_item2 = 0x7f0b0196;
    public static final int smart_bus_transfer_detail_item2_count = 0x7f0b019b;
    public static final int smart_bus_transfer_detail_item2_icon1 = 0x7f0b0197;
    public static final int smart_bus_transfer_detail_item2_icon2 = 0x7f0b019c;
    public static final int smart_bus_transfer_detail_item2_line = 0x7f0b0199;
    public static final int smart_bus_transfer_detail_item2_station1 = 0x7f0b0198;
    public static final int smart_bus_transfer_detail_item2_station2 = 0x7f0b019d;
    public static final int smart_bus_transfer_detail_item2_time = 0x7f0b019a;
    public static final int smart_bus_transfer_detail_item_content = 0x7f0b0195;
    public static final int smart_bus_transfer_detail_item_icon = 0x7f0b0194;
    public static final int status = 0x7f0b004f;
    public static final int submit = 0x7f0b00a9;
    public static final int tagbbsImg = 0x7f0b00b0;
    public static final int time = 0x7f0b0092;
    public static final int tips = 0x7f0b005d;
    public static final int title_name = 0x7f0b000c;
    public static final int titleview = 0x7f0b0052;
    public static final int top_adview = 0x7f0b0024;
    public static final int top_img = 0x7f0b00b4;
    public static final int topic_imgs = 0x7f0b00b5;
    public static final int transfer_end_line = 0x7f0b018a;
    public static final int transfer_list_item_desc = 0x7f0b01a3;
    public static final int transfer_list_item_time = 0x7f0b01a5;
    public static final int transfer_list_item_time_ll = 0x7f0b01a4;
    public static final int transfer_list_item_title = 0x7f0b01a2;
    public static final int transfer_map_item = 0x7f0b01a6;
    public static final int transfer_map_item_arrow = 0x7f0b01a9;
    public static final int transfer_map_item_desc = 0x7f0b01a8;
    public static final int transfer_map_item_title = 0x7f0b01a7;
    public static final int transfer_start_line = 0x7f0b0188;
    public static final int transfer_tip_main = 0x7f0b0130;
    public static final int tv_about_us_content = 0x7f0b0011;
    public static final int tv_advert = 0x7f0b001c;
    public static final int tv_anim_refresh = 0x7f0b0021;
    public static final int tv_arrival_time = 0x7f0b0042;
    public static final int tv_bottom_tips = 0x7f0b00da;
    public static final int tv_bus1 = 0x7f0b010e;
    public static final int tv_bus2 = 0x7f0b010f;
    public static final int tv_bus3 = 0x7f0b0110;
    public static final int tv_bus_come = 0x7f0b00e4;
    public static final int tv_bus_come_time = 0x7f0b00e5;
    public static final int tv_bus_go = 0x7f0b0027;
    public static final int tv_bus_go_time = 0x7f0b00e1;
    public static final int tv_bus_history = 0x7f0b012c;
    public static final int tv_bus_map_station_end = 0x7f0b0165;
    public static final int tv_bus_map_station_name = 0x7f0b0164;
    public static final int tv_bus_map_tip = 0x7f0b0166;
    public static final int tv_bus_my_collect = 0x7f0b012e;
    public static final int tv_cover_refresh = 0x7f0b0022;
    public static final int tv_current_arrival_time = 0x7f0b002a;
    public static final int tv_current_station = 0x7f0b0104;
    public static final int tv_current_time = 0x7f0b002d;
    public static final int tv_current_time_about = 0x7f0b002c;
    public static final int tv_current_time_text = 0x7f0b0030;
    public static final int tv_current_time_text_minute = 0x7f0b002e;
    public static final int tv_current_time_text_station = 0x7f0b002f;
    public static final int tv_end_station = 0x7f0b00ee;
    public static final int tv_history_collect_item = 0x7f0b00dc;
    public static final int tv_history_collent_title = 0x7f0b00db;
    /**
     * tv_line1 to tv_line12 run from 0x7f0b0138 to 0x7f0b0143 in numeric order, although they are
     * listed here by name with tv_line10 between tv_line1 and tv_line2. tv_line12 = tv_line1 + 11
     * only while no other id is numbered between them.
     */
    public static final int tv_line1 = 0x7f0b0138;
    public static final int tv_line10 = 0x7f0b0141;
    public static final int tv_line11 = 0x7f0b0142;
    public static final int tv_line12 = 0x7f0b0143;
    public static final int tv_line2 = 0x7f0b0139;
    public static final int tv_line3 = 0x7f0b013a;
    public static final int tv_line4 = 0x7f0b013b;
    public static final int tv_line5 = 0x7f0b013c;
    public static final int tv_line6 = 0x7f0b013d;
    public static final int tv_line7 = 0x7f0b013e;
    public static final int tv_line8 = 0x7f0b013f;
    public static final int tv_line9 = 0x7f0b0140;
    public static final int tv_line_station_info = 0x7f0b00d0;
    public static final int tv_line_station_item = 0x7f0b00f4;
    public static final int tv_line_station_item_pre = 0x7f0b00f2;
    public static final int tv_line_station_minite = 0x7f0b00f5;
    public static final int tv_line_station_pre = 0x7f0b00f3;
    public static final int tv_line_station_set = 0x7f0b00d1;
    public static final int tv_line_station_station = 0x7f0b00f6;
    public static final int tv_line_station_time_bus_time = 0x7f0b0101;
    public static final int tv_line_station_time_name = 0x7f0b00f9;
    public static final int tv_linego1 = 0x7f0b0146;
    public static final int tv_linego2 = 0x7f0b0148;
    public static final int tv_linego3 = 0x7f0b014c;
    public static final int tv_linego4 = 0x7f0b014e;
    public static final int tv_linego5 = 0x7f0b0152;
    public static final int tv_linego6 = 0x7f0b0154;
    public static final int tv_map = 0x7f0b010d;
    public static final int tv_meter = 0x7f0b0144;
    public static final int tv_my_location_pop = 0x7f0b0168;
    public static final int tv_my_location_pop_bus = 0x7f0b016a;
    public static final int tv_my_location_pop_dis = 0x7f0b0169;
    public static final int tv_nearby = 0x7f0b0124;
    public static final int tv_next_arrival_time = 0x7f0b0032;
    public static final int tv_next_time = 0x7f0b0035;
    public static final int tv_next_time_about = 0x7f0b0034;
    public static final int tv_next_time_text = 0x7f0b0038;
    public static final int tv_next_time_text_minute = 0x7f0b0036;
    public static final int tv_next_time_text_station = 0x7f0b0037;
    public static final int tv_pop_about_us = 0x7f0b0181;
    public static final int tv_pop_station_name = 0x7f0b004c;
    public static final int tv_pop_user_advice = 0x7f0b0180;
    public static final int tv_prompt = 0x7f0b00e6;
    public static final int tv_reply = 0x7f0b00bf;
    public static final int tv_search_cond = 0x7f0b0127;
    public static final int tv_search_cond_line = 0x7f0b016b;
    public static final int tv_search_cond_station = 0x7f0b016c;
    public static final int tv_setting_count = 0x7f0b0172;
    public static final int tv_setting_count0 = 0x7f0b0176;
    public static final int tv_setting_count1 = 0x7f0b0177;
    public static final int tv_setting_distance = 0x7f0b0173;
    public static final int tv_setting_distance1 = 0x7f0b0178;
    public static final int tv_setting_distance2 = 0x7f0b0179;
    public static final int tv_setting_distance3 = 0x7f0b017a;
    public static final int tv_setting_distance4 = 0x7f0b017b;
    public static final int tv_setting_distance5 = 0x7f0b017c;
    public static final int tv_setting_method = 0x7f0b0171;
    public static final int tv_setting_method0 = 0x7f0b017d;
    public static final int tv_setting_method1 = 0x7f0b017e;
    public static final int tv_setting_method2 = 0x7f0b017f;
    public static final int tv_smart_bus_line = 0x7f0b00df;
    public static final int tv_smart_bus_line_price = 0x7f0b00e0;
    public static final int tv_smart_bus_line_time_item = 0x7f0b0115;
    public static final int tv_smart_bus_line_time_item2 = 0x7f0b0116;
    public static final int tv_smart_bus_station_desc_item = 0x7f0b0117;
    public static final int tv_smart_bus_station_name_item = 0x7f0b0118;
    public static final int tv_smart_bus_station_text = 0x7f0b011c;
    public static final int tv_smart_bus_time_text = 0x7f0b011b;
    public static final int tv_start_station = 0x7f0b00ea;
    public static final int tv_startend_station = 0x7f0b0105;
    public static final int tv_station = 0x7f0b0028;
    public static final int tv_station_info = 0x7f0b0106;
    public static final int tv_station_name = 0x7f0b0136;
    /**
     * tv_station_num and tv_station_time interleave: num1 is 0x182, time1 is 0x183, num2 is 0x184,
     * and so on up to time3 at 0x187. So numN is num1 + 2 × (N - 1), not num1 + N - 1.
     */
    public static final int tv_station_num1 = 0x7f0b0182;
    public static final int tv_station_num2 = 0x7f0b0184;
    public static final int tv_station_num3 = 0x7f0b0186;
    public static final int tv_station_time1 = 0x7f0b0183;
    public static final int tv_station_time2 = 0x7f0b0185;
    public static final int tv_station_time3 = 0x7f0b0187;
    public static final int tv_station_top_bg = 0x7f0b00de;
    public static final int tv_stations_text = 0x7f0b0129;
    public static final int tv_test1 = 0x7f0b0043;
    public static final int tv_test2 = 0x7f0b0044;
    public static final int tv_test3 = 0x7f0b0045;
    public static final int tv_three_arrival_time = 0x7f0b003a;
    public static final int tv_three_time = 0x7f0b003d;
    public static final int tv_three_time_about = 0x7f0b003c;
    public static final int tv_three_time_text = 0x7f0b0040;
    public static final int tv_three_time_text_minute = 0x7f0b003e;
    public static final int tv_three_time_text_station = 0x7f0b003f;
    public static final int tv_to_stations = 0x7f0b0137;
    public static final int tv_transfer_item_address = 0x7f0b01a1;
    public static final int tv_transfer_item_name = 0x7f0b01a0;
    public static final int tv_transfer_pointaddress = 0x7f0b01ab;
    public static final int tv_transfer_pointname = 0x7f0b01aa;
    public static final int tv_type_pop = 0x7f0b01ad;
    public static final int user1 = 0x7f0b0093;
    public static final int user2 = 0x7f0b0096;
    public static final int user_icon = 0x7f0b007d;
    public static final int user_msg_list = 0x7f0b008d;
    public static final int user_nickname = 0x7f0b007e;
    public static final int user_pub_list = 0x7f0b008b;
    public static final int user_publish_count = 0x7f0b00c0;
    public static final int user_reply_list = 0x7f0b008c;
    public static final int user_sign = 0x7f0b007f;
    public static final int user_status_list = 0x7f0b008e;
    public static final int user_topic_lv = 0x7f0b00c1;
    public static final int username = 0x7f0b009b;
    public static final int viewPager_uc_new_stu_big_pic = 0x7f0b00ab;
    public static final int xlistview_footer_content = 0x7f0b01b1;
    public static final int xlistview_footer_hint_textview = 0x7f0b01b3;
    public static final int xlistview_footer_progressbar = 0x7f0b01b2;
    /**
     * The xlistview_header_ ids run from 0x1b4 to 0x1b9 in a different order from the listing.
     * header_content is 0x1b4, and header_progressbar, the last entry of the table, is 0x1b9.
     */
    public static final int xlistview_header_arrow = 0x7f0b01b8;
    public static final int xlistview_header_content = 0x7f0b01b4;
    public static final int xlistview_header_hint_textview = 0x7f0b01b6;
    public static final int xlistview_header_progressbar = 0x7f0b01b9;
    public static final int xlistview_header_text = 0x7f0b01b5;
    public static final int xlistview_header_time = 0x7f0b01b7;
    public static final int zan = 0x7f0b00b8;
    public static final int ll_smart_bus_nearby_station = 0x7f0b01ba;
    }

    public static final class layout {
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
    public static final int activity_smart_bus_search_new = 0x7f030059;
    }

    public static final class raw {
    public static final int remind = 0x7f050000;
    }

    public static final class string {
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
    public static final int please_input_line = 0x7f09004c;
    public static final int please_input_station = 0x7f09004d;
    public static final int is_delete_history = 0x7f09004e;
    public static final int is_delete_mycollect = 0x7f09004f;
    public static final int inquiry = 0x7f090050;
    public static final int Yes = 0x7f090051;
    public static final int No = 0x7f090052;
    public static final int delete_error = 0x7f090053;
    }

    public static final class style {
    public static final int AppBaseTheme = 0x7f0a0003;
    public static final int AppTheme = 0x7f0a0004;
    public static final int Theme_BusCustomDialog = 0x7f0a0001;
    public static final int Theme_BusTransparent = 0x7f0a0000;
    public static final int expression_dialog = 0x7f0a0002;
    }

    public static final class styleable {
    /**  自定义图片控件
 */
    public static final int[] WebImageView = {0x7f010003};
    /**
     * This is index 0 in WebImageView, whose only element, 0x7f010003, is R$attr.defaultImage.
     * When the attribute is absent, a TypedArray getter returns the default passed in.
     */
    public static final int WebImageView_defaultImage = 0;
    /**  自定义圆角图片控件
 */
    public static final int[] roundedimageview = { 0x7f010000, 0x7f010001, 0x7f010002 };
    /**
     * Position 0 holds 0x7f010000 (border_thickness), position 1 holds 0x7f010001
     * (border_inside_color) and position 2 holds 0x7f010002 (border_outside_color). Thickness is
     * index 0 because its attr ID is the smallest, not because of the order these constants are
     * listed in.
     */
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
    }
}
