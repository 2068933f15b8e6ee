package com.cmcc.wificity.sjgo;

public final class R {

	public static final class drawable {

		public static final int black = 0x7f020139;

		public static final int coupon_default = 0x7f020000;

		public static final int coupon_selected = 0x7f020001;

		public static final int default_ptr_flip = 0x7f020002;

		public static final int default_ptr_rotate = 0x7f020003;

		public static final int ic_pulltorefresh_arrow = 0x7f020004;

		public static final int ic_pulltorefresh_arrow_up = 0x7f020005;

		public static final int indicator_arrow = 0x7f020006;

		public static final int indicator_bg_bottom = 0x7f020007;

		public static final int indicator_bg_top = 0x7f020008;

		public static final int loading_bg = 0x7f020009;

		public static final int motsbg = 0x7f02000a;

		public static final int new_coupon = 0x7f02000b;

		public static final int pa_arrow_right = 0x7f02000c;

		public static final int pa_img_delete_icon = 0x7f02000d;

		public static final int partner_down = 0x7f02000e;

		public static final int partner_front = 0x7f02000f;

		public static final int partner_up = 0x7f020010;

		public static final int point_normal = 0x7f020011;

		public static final int point_selected = 0x7f020012;

		public static final int predetermine_image_default_454_225 = 0x7f020013;

		public static final int sjgo_address_bg = 0x7f020014;

		public static final int sjgo_address_use = 0x7f020015;

		public static final int sjgo_admin_reply_bg = 0x7f020016;

		public static final int sjgo_alarm_clock = 0x7f020017;

		public static final int sjgo_area_bg = 0x7f020018;

		public static final int sjgo_arrow_left = 0x7f020019;

		public static final int sjgo_arrow_left_off = 0x7f02001a;

		public static final int sjgo_arrow_left_on = 0x7f02001b;

		public static final int sjgo_arrow_left_selector = 0x7f02001c;

		public static final int sjgo_arrow_right = 0x7f02001d;

		public static final int sjgo_arrow_right_light = 0x7f02001e;

		public static final int sjgo_arrow_right_off = 0x7f02001f;

		public static final int sjgo_arrow_right_on = 0x7f020020;

		public static final int sjgo_arrow_right_selector = 0x7f020021;

		public static final int sjgo_attr_btn = 0x7f020022;

		public static final int sjgo_attr_btn_pressed = 0x7f020023;

		public static final int sjgo_attr_selector = 0x7f020024;

		public static final int sjgo_background_view_rounded_container_light = 0x7f020025;

		public static final int sjgo_bg_gray_blank = 0x7f020026;

		public static final int sjgo_bg_line = 0x7f020027;

		public static final int sjgo_big_show = 0x7f020028;

		public static final int sjgo_btn_b_refresh = 0x7f020029;

		public static final int sjgo_btn_bg = 0x7f02002a;

		public static final int sjgo_btn_go_see = 0x7f02002b;

		public static final int sjgo_btn_home = 0x7f02002c;

		public static final int sjgo_btn_home_normal = 0x7f02002d;

		public static final int sjgo_btn_home_selected = 0x7f02002e;

		public static final int sjgo_btn_left = 0x7f02002f;

		public static final int sjgo_btn_left_disable = 0x7f020030;

		public static final int sjgo_btn_left_normal = 0x7f020031;

		public static final int sjgo_btn_left_selected = 0x7f020032;

		public static final int sjgo_btn_pay = 0x7f020033;

		public static final int sjgo_btn_refresh_normal = 0x7f020034;

		public static final int sjgo_btn_refresh_selected = 0x7f020035;

		public static final int sjgo_btn_right = 0x7f020036;

		public static final int sjgo_btn_right_disable = 0x7f020037;

		public static final int sjgo_btn_right_normal = 0x7f020038;

		public static final int sjgo_btn_right_selected = 0x7f020039;

		public static final int sjgo_btn_search = 0x7f02003a;

		public static final int sjgo_btn_service = 0x7f02003b;

		public static final int sjgo_btn_service_online = 0x7f02003c;

		public static final int sjgo_btn_service_phone = 0x7f02003d;

		public static final int sjgo_btn_settlement = 0x7f02003e;

		public static final int sjgo_btn_tran_selector = 0x7f02003f;

		public static final int sjgo_car_del = 0x7f020040;

		public static final int sjgo_car_del_on = 0x7f020041;

		public static final int sjgo_car_del_selector = 0x7f020042;

		public static final int sjgo_car_jia = 0x7f020043;

		public static final int sjgo_car_jia_on = 0x7f020044;

		public static final int sjgo_car_jia_selector = 0x7f020045;

		public static final int sjgo_car_jian = 0x7f020046;

		public static final int sjgo_car_jian_on = 0x7f020047;

		public static final int sjgo_car_jian_selector = 0x7f020048;

		public static final int sjgo_cart_check = 0x7f020049;

		public static final int sjgo_cart_checked = 0x7f02004a;

		public static final int sjgo_cart_close_selector = 0x7f02004b;

		public static final int sjgo_cart_haitao_btn = 0x7f02004c;

		public static final int sjgo_cart_title_bg = 0x7f02004d;

		public static final int sjgo_cate_order_bg = 0x7f02004e;

		public static final int sjgo_category_exlisttitle_bg = 0x7f02004f;

		public static final int sjgo_category_left_line = 0x7f020050;

		public static final int sjgo_category_list_bg = 0x7f020051;

		public static final int sjgo_category_list_item = 0x7f020052;

		public static final int sjgo_category_list_item_on = 0x7f020053;

		public static final int sjgo_category_list_item_selector = 0x7f020054;

		public static final int sjgo_category_tab_icon = 0x7f020055;

		public static final int sjgo_category_tab_icon_on = 0x7f020056;

		public static final int sjgo_category_tab_icon_selector = 0x7f020057;

		public static final int sjgo_change_icon = 0x7f020058;

		public static final int sjgo_check_selector = 0x7f020059;

		public static final int sjgo_checkbox = 0x7f02005a;

		public static final int sjgo_checkbox_on = 0x7f02005b;

		public static final int sjgo_checkbox_selector = 0x7f02005c;

		public static final int sjgo_close = 0x7f02005d;

		public static final int sjgo_close_pressed = 0x7f02005e;

		public static final int sjgo_copy_btn = 0x7f02005f;

		public static final int sjgo_coupongs_hasused = 0x7f020060;

		public static final int sjgo_coupons_overdue = 0x7f020061;

		public static final int sjgo_coupons_red_point = 0x7f020062;

		public static final int sjgo_coupons_tab = 0x7f020063;

		public static final int sjgo_coupons_tab_pressed = 0x7f020064;

		public static final int sjgo_daojishi_icon = 0x7f020065;

		public static final int sjgo_dialog_loading = 0x7f020066;

		public static final int sjgo_download_progress = 0x7f020067;

		public static final int sjgo_filter_arrow_down = 0x7f020068;

		public static final int sjgo_filter_arrow_right = 0x7f020069;

		public static final int sjgo_free_post = 0x7f02006a;

		public static final int sjgo_fulifq_icon = 0x7f02006b;

		public static final int sjgo_ganxingqu_left = 0x7f02006c;

		public static final int sjgo_go_see = 0x7f02006d;

		public static final int sjgo_go_see_pressed = 0x7f02006e;

		public static final int sjgo_goods_bg = 0x7f02006f;

		public static final int sjgo_goods_detail_add_btn = 0x7f020070;

		public static final int sjgo_goods_detail_add_btn_on = 0x7f020071;

		public static final int sjgo_goods_detail_add_btn_selector = 0x7f020072;

		public static final int sjgo_goods_detail_baozhuang = 0x7f020073;

		public static final int sjgo_goods_detail_buy_btn = 0x7f020074;

		public static final int sjgo_goods_detail_buy_btn_on = 0x7f020075;

		public static final int sjgo_goods_detail_buy_btn_pressed = 0x7f020076;

		public static final int sjgo_goods_detail_buy_btn_selector = 0x7f020077;

		public static final int sjgo_goods_detail_call = 0x7f020078;

		public static final int sjgo_goods_detail_car = 0x7f020079;

		public static final int sjgo_goods_detail_car_on = 0x7f02007a;

		public static final int sjgo_goods_detail_car_selector = 0x7f02007b;

		public static final int sjgo_goods_detail_coupon_btn = 0x7f02007c;

		public static final int sjgo_goods_detail_coupon_btn_on = 0x7f02007d;

		public static final int sjgo_goods_detail_coupon_btn_selector = 0x7f02007e;

		public static final int sjgo_goods_detail_guige = 0x7f02007f;

		public static final int sjgo_goods_detail_mianshui = 0x7f020080;

		public static final int sjgo_goods_detail_nogoods_btn = 0x7f020081;

		public static final int sjgo_goods_detail_shouhou = 0x7f020082;

		public static final int sjgo_goods_detail_tkth = 0x7f020083;

		public static final int sjgo_goods_detail_xiangqing = 0x7f020084;

		public static final int sjgo_goods_detail_zhankai_down = 0x7f020085;

		public static final int sjgo_goods_detail_zhankai_up = 0x7f020086;

		public static final int sjgo_goods_share = 0x7f020087;

		public static final int sjgo_goods_share_on = 0x7f020088;

		public static final int sjgo_goods_share_selector = 0x7f020089;

		public static final int sjgo_goods_shoucang = 0x7f02008a;

		public static final int sjgo_goods_shoucang_ed = 0x7f02008b;

		public static final int sjgo_goods_shoucang_on = 0x7f02008c;

		public static final int sjgo_goods_shoucang_selector = 0x7f02008d;

		public static final int sjgo_haitao_left = 0x7f02008e;

		public static final int sjgo_half_transparent = 0x7f02008f;

		public static final int sjgo_half_transparent_selector = 0x7f020090;

		public static final int sjgo_icon_default = 0x7f020091;

		public static final int sjgo_icon_default_white = 0x7f020092;

		public static final int sjgo_index_category_tab_icon = 0x7f020093;

		public static final int sjgo_index_coupons_red_point = 0x7f020094;

		public static final int sjgo_index_input_bg = 0x7f020095;

		public static final int sjgo_index_search_icon = 0x7f020096;

		public static final int sjgo_index_tab_icon = 0x7f020097;

		public static final int sjgo_index_tab_icon_on = 0x7f020098;

		public static final int sjgo_index_tab_icon_selector = 0x7f020099;

		public static final int sjgo_index_title_back = 0x7f02009a;

		public static final int sjgo_input_bg = 0x7f02009b;

		public static final int sjgo_kjg = 0x7f02009c;

		public static final int sjgo_limit_bg = 0x7f02009d;

		public static final int sjgo_loading_bg = 0x7f02009e;

		public static final int sjgo_loading_dialog = 0x7f02009f;

		public static final int sjgo_login_bg = 0x7f0200a0;

		public static final int sjgo_logo = 0x7f0200a1;

		public static final int sjgo_lonely_search_btn = 0x7f0200a2;

		public static final int sjgo_lonely_search_btn_normal = 0x7f0200a3;

		public static final int sjgo_lonely_search_btn_pressed = 0x7f0200a4;

		public static final int sjgo_mine_applied_to_certification = 0x7f0200a5;

		public static final int sjgo_mine_certification_background = 0x7f0200a6;

		public static final int sjgo_mine_certification_input = 0x7f0200a7;

		public static final int sjgo_mine_certificationfailed = 0x7f0200a8;

		public static final int sjgo_mine_checklogistics = 0x7f0200a9;

		public static final int sjgo_mine_checklogistics_currentinfobar = 0x7f0200aa;

		public static final int sjgo_mine_checklogistics_halvingline = 0x7f0200ab;

		public static final int sjgo_mine_checklogistics_historicalinfobar = 0x7f0200ac;

		public static final int sjgo_mine_collection_tip_close_btn = 0x7f0200ad;

		public static final int sjgo_mine_collection_tip_frame = 0x7f0200ae;

		public static final int sjgo_mine_currentmarkpoint = 0x7f0200af;

		public static final int sjgo_mine_currentmarkpoint1 = 0x7f0200b0;

		public static final int sjgo_mine_historicalmarkpoint = 0x7f0200b1;

		public static final int sjgo_mine_icon_flight = 0x7f0200b2;

		public static final int sjgo_mine_logistics_current = 0x7f0200b3;

		public static final int sjgo_mine_logistics_current_shape = 0x7f0200b4;

		public static final int sjgo_mine_logistics_history_shape = 0x7f0200b5;

		public static final int sjgo_mine_logistics_hostory = 0x7f0200b6;

		public static final int sjgo_mine_logistics_shape = 0x7f0200b7;

		public static final int sjgo_mine_logistics_shape1 = 0x7f0200b8;

		public static final int sjgo_mine_main_coupon = 0x7f0200b9;

		public static final int sjgo_mine_main_dashedline = 0x7f0200ba;

		public static final int sjgo_mine_main_order_count_frame = 0x7f0200bb;

		public static final int sjgo_mine_main_radiobutton_selector = 0x7f0200bc;

		public static final int sjgo_mine_main_redpoint1 = 0x7f0200bd;

		public static final int sjgo_mine_main_whitepoint = 0x7f0200be;

		public static final int sjgo_mine_modifycertificationinfo = 0x7f0200bf;

		public static final int sjgo_mine_order_details_address = 0x7f0200c0;

		public static final int sjgo_mine_order_details_bill = 0x7f0200c1;

		public static final int sjgo_mine_order_details_phone = 0x7f0200c2;

		public static final int sjgo_mine_order_details_returns_and_refund = 0x7f0200c3;

		public static final int sjgo_mine_order_details_supplier = 0x7f0200c4;

		public static final int sjgo_mine_payment = 0x7f0200c5;

		public static final int sjgo_mine_refund = 0x7f0200c6;

		public static final int sjgo_mine_tab_icon = 0x7f0200c7;

		public static final int sjgo_mine_tab_icon_on = 0x7f0200c8;

		public static final int sjgo_mine_tab_icon_selector = 0x7f0200c9;

		public static final int sjgo_mine_top_btn = 0x7f0200ca;

		public static final int sjgo_mine_top_btn_checked = 0x7f0200cb;

		public static final int sjgo_ms = 0x7f0200cc;

		public static final int sjgo_no_data_msg = 0x7f0200cd;

		public static final int sjgo_number_bg = 0x7f0200ce;

		public static final int sjgo_order_down_arrow = 0x7f0200cf;

		public static final int sjgo_pay_btn = 0x7f0200d0;

		public static final int sjgo_pay_btn_pressed = 0x7f0200d1;

		public static final int sjgo_pay_cancel = 0x7f0200d2;

		public static final int sjgo_pay_cancel_on = 0x7f0200d3;

		public static final int sjgo_pay_cancel_selector = 0x7f0200d4;

		public static final int sjgo_pay_check_off = 0x7f0200d5;

		public static final int sjgo_pay_check_on = 0x7f0200d6;

		public static final int sjgo_pay_check_selector = 0x7f0200d7;

		public static final int sjgo_pay_iv1 = 0x7f0200d8;

		public static final int sjgo_pay_iv2 = 0x7f0200d9;

		public static final int sjgo_pay_iv3 = 0x7f0200da;

		public static final int sjgo_pay_iv_hui = 0x7f0200db;

		public static final int sjgo_pay_tishi_icon = 0x7f0200dc;

		public static final int sjgo_paymentorder_bgframe_checked = 0x7f0200dd;

		public static final int sjgo_paymentorder_bgframe_default = 0x7f0200de;

		public static final int sjgo_paymentorder_downarrow = 0x7f0200df;

		public static final int sjgo_paymentorder_inputframe = 0x7f0200e0;

		public static final int sjgo_paymentorder_radiobutton_bg_selector = 0x7f0200e1;

		public static final int sjgo_paymentorder_remind_bg = 0x7f0200e2;

		public static final int sjgo_paymentorder_remind_checked = 0x7f0200e3;

		public static final int sjgo_paymentorder_remind_default = 0x7f0200e4;

		public static final int sjgo_paymentorder_submit_bg = 0x7f0200e5;

		public static final int sjgo_paytip_btn = 0x7f0200e6;

		public static final int sjgo_point_normal = 0x7f0200e7;

		public static final int sjgo_point_selected = 0x7f0200e8;

		public static final int sjgo_price_down_order = 0x7f0200e9;

		public static final int sjgo_price_normal_order = 0x7f0200ea;

		public static final int sjgo_price_up_order = 0x7f0200eb;

		public static final int sjgo_progress_bg = 0x7f0200ec;

		public static final int sjgo_progressbar_first = 0x7f0200ed;

		public static final int sjgo_progressbar_second = 0x7f0200ee;

		public static final int sjgo_q_blue = 0x7f0200ef;

		public static final int sjgo_q_gray = 0x7f0200f0;

		public static final int sjgo_q_green = 0x7f0200f1;

		public static final int sjgo_q_orange = 0x7f0200f2;

		public static final int sjgo_q_purple = 0x7f0200f3;

		public static final int sjgo_q_red = 0x7f0200f4;

		public static final int sjgo_q_white = 0x7f0200f5;

		public static final int sjgo_qg = 0x7f0200f6;

		public static final int sjgo_ranking_radiobutton_selector = 0x7f0200f7;

		public static final int sjgo_ranking_tab_icon = 0x7f0200f8;

		public static final int sjgo_ranking_tab_icon_on = 0x7f0200f9;

		public static final int sjgo_ranking_tab_icon_selector = 0x7f0200fa;

		public static final int sjgo_ranking_top_btn = 0x7f0200fb;

		public static final int sjgo_ranking_top_btn_checked = 0x7f0200fc;

		public static final int sjgo_rating = 0x7f0200fd;

		public static final int sjgo_rating_show = 0x7f0200fe;

		public static final int sjgo_red_check_off = 0x7f0200ff;

		public static final int sjgo_red_check_on = 0x7f020100;

		public static final int sjgo_red_check_selector = 0x7f020101;

		public static final int sjgo_red_point = 0x7f020102;

		public static final int sjgo_remaitj_left = 0x7f020103;

		public static final int sjgo_remensc_left = 0x7f020104;

		public static final int sjgo_remind = 0x7f020105;

		public static final int sjgo_search_brand_bg = 0x7f020106;

		public static final int sjgo_search_btn = 0x7f020107;

		public static final int sjgo_search_btn_pressed = 0x7f020108;

		public static final int sjgo_search_cate_bg = 0x7f020109;

		public static final int sjgo_search_edittext_bg = 0x7f02010a;

		public static final int sjgo_search_icon = 0x7f02010b;

		public static final int sjgo_search_tag_bg = 0x7f02010c;

		public static final int sjgo_seekbar_progress_horizontal = 0x7f02010d;

		public static final int sjgo_service = 0x7f02010e;

		public static final int sjgo_service_online = 0x7f02010f;

		public static final int sjgo_service_online_pressed = 0x7f020110;

		public static final int sjgo_service_phone = 0x7f020111;

		public static final int sjgo_service_phone_pressed = 0x7f020112;

		public static final int sjgo_service_popbg = 0x7f020113;

		public static final int sjgo_service_pressed = 0x7f020114;

		public static final int sjgo_shopping_car_tab_icon = 0x7f020115;

		public static final int sjgo_shopping_car_tab_icon_on = 0x7f020116;

		public static final int sjgo_shopping_car_tab_icon_selector = 0x7f020117;

		public static final int sjgo_small_rating = 0x7f020118;

		public static final int sjgo_small_rating_show = 0x7f020119;

		public static final int sjgo_small_show = 0x7f02011a;

		public static final int sjgo_small_stars = 0x7f02011b;

		public static final int sjgo_stars = 0x7f02011c;

		public static final int sjgo_sucess_tip_icon = 0x7f02011d;

		public static final int sjgo_tab_selector = 0x7f02011e;

		public static final int sjgo_tab_text_selector = 0x7f02011f;

		public static final int sjgo_tabhost_bg = 0x7f020120;

		public static final int sjgo_time_count_bg = 0x7f020121;

		public static final int sjgo_time_count_img = 0x7f020122;

		public static final int sjgo_tip_icon = 0x7f020123;

		public static final int sjgo_title_back = 0x7f020124;

		public static final int sjgo_title_back_selector = 0x7f020125;

		public static final int sjgo_title_bg = 0x7f020126;

		public static final int sjgo_title_coupons = 0x7f020127;

		public static final int sjgo_title_delete = 0x7f020128;

		public static final int sjgo_title_delete_pressed = 0x7f020129;

		public static final int sjgo_title_delete_selector = 0x7f02012a;

		public static final int sjgo_tj = 0x7f02012b;

		public static final int sjgo_toast_bg = 0x7f02012c;

		public static final int sjgo_user_photo_bg = 0x7f02012d;

		public static final int sjgo_user_photo_default = 0x7f02012e;

		public static final int sjgo_usertreaty_btn = 0x7f02012f;

		public static final int sjgo_usertreaty_btn_pressed = 0x7f020130;

		public static final int sjgo_usertreaty_selector = 0x7f020131;

		public static final int sjgo_xianshitg_icon = 0x7f020132;

		public static final int sjgo_yellow_btn = 0x7f020133;

		public static final int sjgo_yuanquqiye_bg = 0x7f020134;

		public static final int transparent = 0x7f020137;

		public static final int welcome = 0x7f020135;

		public static final int white = 0x7f020138;

		public static final int xnsc_logo = 0x7f020136;
	}
}
