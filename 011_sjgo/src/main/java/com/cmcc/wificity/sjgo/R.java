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
        public static final int ad_bg = 0x7f02013a;
        public static final int ad_leftarrow = 0x7f02013b;
        public static final int ad_leftarrow_active = 0x7f02013c;
        public static final int ad_rightarrow = 0x7f02013d;
        public static final int arrow_select_normal = 0x7f02013e;
        public static final int arrow_selected = 0x7f02013f;
        public static final int avatar = 0x7f020140;
        public static final int base_image_default_portrait = 0x7f020141;
        public static final int bg_category_default_bottom = 0x7f020142;
        public static final int bg_customer_card = 0x7f020143;
        public static final int bg_customerservice = 0x7f020144;
        public static final int bg_dark_loading_smaller = 0x7f020145;
        public static final int bg_popup = 0x7f020146;
        public static final int btn_collapse = 0x7f020147;
        public static final int btn_expand = 0x7f020148;
        public static final int cart_unselect = 0x7f020149;
        public static final int circle_grey = 0x7f02014a;
        public static final int coupon_unselect = 0x7f02014b;
        public static final int coupons_bacground_all = 0x7f02014c;
        public static final int coupons_bacground_car = 0x7f02014d;
        public static final int coupons_bacground_expire = 0x7f02014e;
        public static final int coupons_bacground_marker = 0x7f02014f;
        public static final int coupons_bacground_meal = 0x7f020150;
        public static final int coupons_bacground_movie = 0x7f020151;
        public static final int home_unselect = 0x7f020152;
        public static final int ic_goods_collected = 0x7f020153;
        public static final int ic_goods_uncollected = 0x7f020154;
        public static final int icon_activity = 0x7f020155;
        public static final int icon_customer_item = 0x7f020156;
        public static final int icon_customer_item_border = 0x7f020157;
        public static final int icon_default = 0x7f020158;
        public static final int icon_favor = 0x7f020159;
        public static final int icon_goods_country = 0x7f02015a;
        public static final int icon_nav_cars = 0x7f02015b;
        public static final int icon_nav_classification = 0x7f02015c;
        public static final int icon_nav_home = 0x7f02015d;
        public static final int icon_nav_my = 0x7f02015e;
        public static final int icon_nav_ranking = 0x7f02015f;
        public static final int icon_store = 0x7f020160;
        public static final int img_default = 0x7f020161;
        public static final int img_detault = 0x7f020162;
        public static final int img_login_deault = 0x7f020163;
        public static final int indicator_current = 0x7f020164;
        public static final int indicator_normal = 0x7f020165;
        public static final int left_arrow_selected = 0x7f020166;
        public static final int left_arrow_unselectable = 0x7f020167;
        public static final int mall_index_subicon = 0x7f020168;
        public static final int me_gray_icon = 0x7f020169;
        public static final int me_green_icon = 0x7f02016a;
        public static final int mine_item_head_bg_gray = 0x7f02016b;
        public static final int mine_item_head_bg_green = 0x7f02016c;
        public static final int mine_item_line_gray = 0x7f02016d;
        public static final int mine_item_line_green = 0x7f02016e;
        public static final int mine_unseclect = 0x7f02016f;
        public static final int normal_area = 0x7f020170;
        public static final int normal_bg = 0x7f020171;
        public static final int outdated = 0x7f020172;
        public static final int page_indicator = 0x7f020173;
        public static final int page_indicator_focused = 0x7f020174;
        public static final int photo_default = 0x7f020175;
        public static final int place_img_small = 0x7f020176;
        public static final int point_d = 0x7f020177;
        public static final int point_s = 0x7f020178;
        public static final int popup_bg = 0x7f020179;
        public static final int ranking_unseclect = 0x7f02017a;
        public static final int right_arrow_selected = 0x7f02017b;
        public static final int right_arrow_unselectable = 0x7f02017c;
        public static final int round_bg = 0x7f02017d;
        public static final int selecter_tabbar_background = 0x7f02017e;
        public static final int show_banner_bg_selected = 0x7f02017f;
        public static final int show_banner_bg_unselected = 0x7f020180;
        public static final int shuping_cu_image = 0x7f020181;
        public static final int shupingbiao1 = 0x7f020182;
        public static final int sjgo_btn_toggle_grid = 0x7f020183;
        public static final int sjgo_btn_toggle_single = 0x7f020184;
        public static final int sjgo_cartlist_ascend_on = 0x7f020185;
        public static final int sjgo_cartlist_both_on = 0x7f020186;
        public static final int sjgo_cartlist_descend_on = 0x7f020187;
        public static final int star_bg = 0x7f020188;
        public static final int tab_btn_bg = 0x7f020189;
        public static final int termiante_icon = 0x7f02018a;
        public static final int termiante_normal = 0x7f02018b;
        public static final int used = 0x7f02018c;
    }

    public static final class id {
  /**
   * 2131034444 is entry 332 (0x14C). The three Consignee ids are consecutive, but by value
   * Consignee_phone (2131034445) comes between Consignee and Consignee_address (2131034446). So
   * their value order differs from their name order.
   */
  public static final int Consignee = 2131034444;
  public static final int Consignee_address = 2131034446;
  public static final int Consignee_phone = 2131034445;
  public static final int SOID = 2131034438;
  public static final int ad_default = 2131034261;
  public static final int ad_img = 2131034144;
  public static final int ad_layout = 2131034146;
  public static final int ad_view_bottom_main = 2131034129;
  public static final int ad_view_bottom_page_layout = 2131034131;
  public static final int ad_view_bottom_viewpager = 2131034130;
  public static final int ad_view_loop = 2131034326;
  public static final int ad_view_top_fl = 2131034147;
  public static final int ad_view_top_main = 2131034145;
  public static final int ad_view_top_page_layout = 2131034149;
  public static final int ad_view_top_viewpager = 2131034148;
  public static final int addList = 2131034324;
  public static final int add_layout = 2131034316;
  public static final int address_et = 2131034499;
  public static final int address_list = 2131034161;
  public static final int address_right_arrow = 2131034500;
  public static final int adlayout = 2131034259;
  public static final int admin_content = 2131034238;
  public static final int advert_main = 2131034127;
  public static final int advmain = 2131034370;
  public static final int agree_pay_provision_cb = 2131034480;
  public static final int all_btn = 2131034313;
  public static final int area = 2131034162;
  public static final int area_tv = 2131034470;
  public static final int arrow = 2131034243;
  public static final int attrList = 2131034152;
  public static final int attr_group = 2131034256;
  public static final int attr_name = 2131034255;
  public static final int b_home = 2131034175;
  public static final int b_left = 2131034172;
  public static final int b_refresh = 2131034174;
  public static final int b_right = 2131034173;
  public static final int bill_info = 2131034448;
  public static final int bonded_park = 2131034327;
  public static final int both = 2131034115;
  public static final int bottom = 2131034211;
  public static final int brand_h_sc = 2131034348;
  public static final int btn = 2131034447;
  public static final int btn_back = 2131034191;
  public static final int btn_buy = 2131034367;
  public static final int btn_change = 2131034345;
  public static final int btn_change_show = 2131034227;
  public static final int btn_delete = 2131034192;
  public static final int btn_haitao = 2131034194;
  public static final int btn_instructions = 2131034453;
  public static final int btn_layout1 = 2131034303;
  public static final int btn_search = 2131034226;
  public static final int btn_usertreaty = 2131034382;
  public static final int buxian_rb = 2131034487;
  public static final int cart_item_check = 2131034202;
  public static final int cart_item_del = 2131034201;
  public static final int cart_list = 2131034193;
  public static final int cart_title_check = 2131034203;
  public static final int cate_layout = 2131034208;
  public static final int cate_one = 2131034318;
  public static final int cate_one_img = 2131034317;
  public static final int cate_two = 2131034321;
  public static final int cate_two_img = 2131034320;
  public static final int category_gridview = 2131034230;
  public static final int categoty_title = 2131034231;
  public static final int categroy_grid_img = 2131034229;
  public static final int categroy_icon = 2131034177;
  public static final int checkBox = 2131034476;
  public static final int city_tv = 2131034469;
  public static final int close_icon = 2131034133;
  public static final int close_lay = 2131034160;
  public static final int close_linear = 2131034132;
  public static final int collection_default = 2131034403;
  public static final int collection_item_linear = 2131034422;
  public static final int comments_btn = 2131034427;
  /**
   * commint_btn (2131034241) and commit_btn (2131034159) are two separate ids. The names are one
   * letter apart, and swapping them still compiles.
   */
  public static final int commint_btn = 2131034241;
  /**
   * The value is 2131034159. Do not confuse this field with commint_btn above, which is
   * 2131034241.
   */
  public static final int commit_btn = 2131034159;
  public static final int commit_check = 2131034522;
  public static final int commit_layout = 2131034158;
  public static final int commit_ratingbar = 2131034235;
  public static final int commit_score = 2131034236;
  public static final int commit_state = 2131034428;
  public static final int commits_content = 2131034240;
  public static final int commits_list = 2131034302;
  public static final int company_et = 2131034472;
  public static final int content = 2131034168;
  public static final int control_layout = 2131034171;
  public static final int copy_btn = 2131034439;
  public static final int count = 2131034409;
  public static final int countdown = 2131034188;
  public static final int countdownLayout = 2131034374;
  public static final int coup_img = 2131034359;
  public static final int coup_layout = 2131034458;
  public static final int couponCode_btn = 2131034509;
  public static final int couponCode_et = 2131034508;
  public static final int couponCode_layout = 2131034507;
  public static final int couponImage = 2131034437;
  public static final int coupons = 2131034358;
  public static final int coupons_des = 2131034466;
  public static final int coupons_layout = 2131034463;
  public static final int coupons_list = 2131034514;
  public static final int coupons_list_layout = 2131034513;
  public static final int coupons_name = 2131034464;
  public static final int coupons_num = 2131034361;
  public static final int coupons_price = 2131034465;
  public static final int coupons_txt = 2131034360;
  public static final int delivery_time = 2131034415;
  public static final int des_et = 2131034475;
  public static final int desc = 2131034459;
  /**
   * This is the lowest value in the class, 2131034112 = 0x7F050000, entry 0. Any other field's
   * entry is its value minus 2131034112. For example, 2131034118 gives entry 6. The seven entries
   * 0 to 6 belong to disabled, pullFromStart, pullFromEnd, both, manualOnly, pullDownFromTop and
   * pullUpFromBottom. They share one number space with the view ids, so no view id may reuse any
   * of them.
   */
  public static final int disabled = 2131034112;
  public static final int discount = 2131034183;
  public static final int endTime = 2131034443;
  public static final int endTimeLayout = 2131034442;
  public static final int end_time = 2131034366;
  public static final int expandableListView = 2131034246;
  public static final int fahuo_rg = 2131034486;
  public static final int fapiao_layout = 2131034490;
  public static final int fapiao_line = 2131034494;
  public static final int fapiao_linear = 2131034495;
  public static final int fapiao_rg = 2131034491;
  public static final int fapiao_taitou = 2131034496;
  public static final int filter_name = 2131034242;
  public static final int fl_inner = 2131034134;
  public static final int flip = 2131034120;
  public static final int free_post_img = 2131034184;
  public static final int fulifengqiang_layout = 2131034335;
  public static final int gallery_image = 2131034254;
  public static final int ganxingqu_gridview = 2131034352;
  /**
   * The value is 2131034425, which is entry 313. It is greater than both neighbours by value,
   * primitivePrice at 2131034424 and imageUrl at 2131034423. Like every field here, it must stay
   * distinct from all other ids in the class.
   */
  public static final int a = 2131034425;
  public static final int glStill_remai = 2131034350;
  public static final int glStill_yuanqu_qiye = 2131034328;
  public static final int go_see_btn_bottom = 2131034531;
  public static final int go_see_btn_top = 2131034528;
  public static final int gongzuo_rb = 2131034489;
  public static final int goodsAttr = 2131034197;
  public static final int goodsImage = 2131034408;
  public static final int goodsImg = 2131034195;
  public static final int goodsList = 2131034189;
  public static final int goodsName = 2131034151;
  public static final int goodsNum = 2131034155;
  public static final int goodsPrice = 2131034196;
  public static final int goodsTotalPrice = 2131034200;
  public static final int goods_baoyou = 2131034288;
  public static final int goods_code = 2131034280;
  public static final int goods_desc = 2131034284;
  public static final int goods_detail_add_btn = 2131034304;
  public static final int goods_detail_buy_btn = 2131034305;
  public static final int goods_detail_car_im = 2131034307;
  /**
   * goods_detail_linear (2131034294) and goods_detail_zhankai_linear (2131034285) share a prefix
   * but are nine entries apart. Ids with a shared prefix are not grouped by value.
   */
  public static final int goods_detail_linear = 2131034294;
  public static final int goods_detail_nogoods_btn = 2131034306;
  public static final int goods_detail_zhankai_linear = 2131034285;
  public static final int goods_fapiao = 2131034291;
  public static final int goods_free_post_img = 2131034311;
  public static final int goods_gongxiao = 2131034282;
  public static final int goods_guige_linear = 2131034295;
  public static final int goods_has_buy = 2131034312;
  /**
   * goods_huodongjia (2131034364) and goods_yuanjia (2131034365) are adjacent, while
   * goods_price_huodong sits far away at 2131034278. Do not assume related names sit close
   * together in value.
   */
  public static final int goods_huodongjia = 2131034364;
  public static final int goods_img = 2131034251;
  public static final int goods_jia = 2131034199;
  public static final int goods_jian = 2131034198;
  public static final int goods_kjg_img = 2131034178;
  public static final int goods_list = 2131034207;
  public static final int goods_merchants = 2131034179;
  public static final int goods_mianshui = 2131034290;
  public static final int goods_mianshui_jine = 2131034289;
  public static final int goods_num = 2131034308;
  public static final int goods_pic = 2131034362;
  public static final int goods_pinpai = 2131034281;
  public static final int goods_price = 2131034252;
  public static final int goods_price_huodong = 2131034278;
  public static final int goods_price_shichang = 2131034267;
  public static final int goods_price_sjgo = 2131034266;
  public static final int goods_primitive_price = 2131034253;
  public static final int goods_qg_img = 2131034309;
  public static final int goods_qindan_linear = 2131034296;
  public static final int goods_qindan_linear_line = 2131034297;
  public static final int goods_sale_count = 2131034268;
  public static final int goods_sale_limit = 2131034279;
  public static final int goods_sale_logo = 2131034292;
  public static final int goods_sale_tel = 2131034293;
  public static final int goods_share_im = 2131034264;
  public static final int goods_shiyongrenqun = 2131034283;
  public static final int goods_shoucang_im = 2131034265;
  public static final int goods_shouhou_linear = 2131034298;
  public static final int goods_shouhou_linear_line = 2131034299;
  public static final int goods_tag = 2131034248;
  public static final int goods_tag1 = 2131034273;
  public static final int goods_tag2 = 2131034274;
  public static final int goods_title = 2131034180;
  public static final int goods_tj_img = 2131034310;
  public static final int goods_tkth_linear = 2131034300;
  public static final int goods_tkth_linear_line = 2131034301;
  public static final int goods_yuanjia = 2131034365;
  public static final int goods_zhankai_icon = 2131034287;
  public static final int goods_zhankai_tv = 2131034286;
  public static final int gridview = 2131034121;
  public static final int gridview_one = 2131034319;
  public static final int gridview_two = 2131034322;
  public static final int gxq_more_btn = 2131034353;
  /**
   * The digits in these names do not follow value order. haitao_pic3 is 2131034332 and haitao_pic4
   * is 2131034331. So code that builds the nth picture id as haitao_pic1 plus an offset would swap
   * the third and fourth views. Refer to each field by name.
   */
  public static final int haitao_pic1 = 2131034329;
  public static final int haitao_pic2 = 2131034330;
  public static final int haitao_pic3 = 2131034332;
  public static final int haitao_pic4 = 2131034331;
  public static final int haitao_pic5 = 2131034333;
  public static final int has_sale = 2131034185;
  public static final int hasuse_coupons_list = 2131034456;
  public static final int hint_text = 2131034375;
  public static final int history_coupons_list = 2131034457;
  public static final int hotGoodsList = 2131034379;
  public static final int hotPullToRefreshView = 2131034378;
  public static final int hot_btn = 2131034376;
  public static final int hot_goods_tuijian = 2131034346;
  public static final int huodong_linear = 2131034277;
  public static final int idcard_et = 2131034502;
  public static final int idcard_linear = 2131034501;
  public static final int idcard_right_arrow = 2131034503;
  public static final int imageUrl = 2131034423;
  public static final int images_item = 2131034247;
  public static final int img_advert = 2131034128;
  public static final int index_remen_grid_item_pic = 2131034354;
  public static final int info_time = 2131034527;
  public static final int input_search = 2131034225;
  public static final int input_search_layout = 2131034224;
  public static final int instructions_txt = 2131034468;
  public static final int item = 2131034355;
  public static final int ivleft_movie_details_merge = 2131034347;
  public static final int ivright_movie_details_merge = 2131034349;
  public static final int jiejiari_rb = 2131034488;
  public static final int jiesheng_tv = 2131034517;
  public static final int lay = 2131034150;
  public static final int layout2 = 2131034260;
  public static final int level_more = 2131034212;
  public static final int level_one = 2131034210;
  public static final int listView = 2131034452;
  public static final int ll_mine_main_myorder = 2131034386;
  public static final int loading_bar = 2131034249;
  public static final int loading_img = 2131034368;
  public static final int loading_pic = 2131034372;
  public static final int loading_txt = 2131034250;
  public static final int logistics_date = 2131034421;
  public static final int logistics_info = 2131034420;
  public static final int logistics_info_bg = 2131034418;
  public static final int logistics_item_linear = 2131034410;
  public static final int logistics_listView = 2131034412;
  public static final int logistics_ll = 2131034414;
  public static final int logistics_markpoint = 2131034417;
  public static final int logistics_time = 2131034419;
  public static final int logistics_view = 2131034416;
  public static final int lv = 2131034405;
  /**
   * The name is kept exactly as declared. Its value, 2131034402, is entry 290.
   */
  public static final int mPullToRefreshExpandableListView = 2131034402;
  public static final int main = 2131034258;
  public static final int manualOnly = 2131034116;
  public static final int maxPrice = 2131034245;
  public static final int minPrice = 2131034244;
  public static final int mine_collection_tip_colse_btn = 2131034407;
  public static final int mine_collection_tip_colse_ll = 2131034406;
  public static final int mine_item_myorder_btn = 2131034426;
  public static final int mine_item_myorder_tail_linear = 2131034429;
  public static final int mine_main_collectionlist = 2131034385;
  public static final int mine_main_dealclose = 2131034396;
  public static final int mine_main_dealfail = 2131034399;
  public static final int mine_main_orderlist = 2131034384;
  public static final int mine_main_selection = 2131034383;
  public static final int mine_main_waitfordelivery = 2131034390;
  public static final int mine_main_waitforgoods = 2131034393;
  public static final int mine_main_waitforpayment = 2131034387;
  public static final int mine_order_cancel_btn = 2131034430;
  public static final int mine_order_complete_btn = 2131034432;
  public static final int mine_order_detail_btn = 2131034431;
  public static final int my_toast = 2131034467;
  public static final int name = 2131034234;
  public static final int name_et = 2131034497;
  public static final int name_right_arrow = 2131034498;
  public static final int name_txt = 2131034473;
  public static final int new_order_btn = 2131034216;
  public static final int new_order_txt = 2131034217;
  public static final int nodata = 2131034257;
  public static final int num = 2131034239;
  public static final int online_btn = 2131034536;
  public static final int order_default = 2131034404;
  public static final int order_prices_tv = 2131034515;
  public static final int order_use_coupon_tv = 2131034516;
  public static final int page_layout = 2131034263;
  public static final int payTime = 2131034441;
  public static final int payTimeLayout = 2131034440;
  public static final int pay_cancel_btn = 2131034483;
  public static final int pay_content = 2131034506;
  public static final int pay_content_tv = 2131034479;
  public static final int pay_layout = 2131034157;
  public static final int pay_list = 2131034484;
  public static final int pay_order_btn = 2131034482;
  public static final int pay_provision_tv = 2131034481;
  public static final int pay_sm = 2131034478;
  public static final int pay_txt = 2131034485;
  public static final int phone_btn = 2131034535;
  public static final int phone_et = 2131034504;
  public static final int phone_right_arrow = 2131034505;
  public static final int phone_txt = 2131034474;
  public static final int photo = 2131034233;
  public static final int photo_layout = 2131034232;
  public static final int pic_list = 2131034323;
  public static final int plus_btn = 2131034156;
  public static final int post_tip = 2131034518;
  public static final int post_txt = 2131034519;
  public static final int price = 2131034181;
  public static final int price_img = 2131034221;
  public static final int price_order_btn = 2131034219;
  public static final int price_order_txt = 2131034220;
  public static final int primitivePrice = 2131034424;
  public static final int primitive_price = 2131034182;
  public static final int progressBar1 = 2131034169;
  public static final int pullDownFromTop = 2131034117;
  public static final int pullFromEnd = 2131034114;
  public static final int pullFromStart = 2131034113;
  public static final int pullToRefreshView = 2131034314;
  public static final int pullUpFromBottom = 2131034118;
  public static final int pull_to_load_image = 2131034141;
  public static final int pull_to_load_progress = 2131034140;
  public static final int pull_to_load_text = 2131034142;
  public static final int pull_to_refresh_header = 2131034139;
  public static final int pull_to_refresh_image = 2131034135;
  public static final int pull_to_refresh_progress = 2131034136;
  public static final int pull_to_refresh_sub_text = 2131034138;
  public static final int pull_to_refresh_text = 2131034137;
  public static final int pull_to_refresh_updated_at = 2131034143;
  public static final int putongfapiao_rb = 2131034493;
  public static final int qg_btn = 2131034187;
  public static final int qg_layout = 2131034186;
  public static final int qiye_layout = 2131034275;
  public static final int quota = 2131034153;
  public static final int radioButton = 2131034176;
  public static final int refund = 2131034411;
  public static final int releases_img = 2131034218;
  public static final int remenshichang_gridview = 2131034351;
  public static final int return_refund_ll = 2131034451;
  public static final int road_tv = 2131034471;
  public static final int rotate = 2131034119;
  public static final int sale_ly = 2131034529;
  public static final int sale_num = 2131034530;
  public static final int sales_img = 2131034215;
  public static final int sales_order_btn = 2131034213;
  public static final int sales_order_txt = 2131034214;
  public static final int score_layout = 2131034532;
  /**
   * scrollView and scrollview differ only by case, yet they are separate fields with different
   * values: 2131034315 here and 2131034123 below. A lookup with the wrong case compiles and
   * resolves to the other view.
   */
  public static final int scrollView = 2131034315;
  public static final int scrollViewLayout = 2131034325;
  /**
   * The value is 2131034123, which is entry 11. It is distinct from scrollView (2131034315), which
   * is listed just above.
   */
  public static final int scrollview = 2131034123;
  public static final int search_btn = 2131034534;
  public static final int search_empty = 2131034223;
  public static final int settlementBtn = 2131034206;
  public static final int small_show_list = 2131034222;
  public static final int state = 2131034433;
  public static final int storeName = 2131034435;
  public static final int street = 2131034163;
  public static final int subtract_btn = 2131034154;
  public static final int supplier_logo = 2131034449;
  public static final int supplier_phone = 2131034450;
  public static final int tab_effective = 2131034454;
  public static final int tab_history = 2131034455;
  public static final int tab_icon = 2131034356;
  public static final int tab_title = 2131034357;
  public static final int tag_first = 2131034125;
  public static final int tag_line = 2131034276;
  public static final int tag_linear = 2131034272;
  public static final int tag_second = 2131034126;
  public static final int tax = 2131034270;
  public static final int tax_img = 2131034271;
  public static final int tax_linear = 2131034269;
  public static final int tax_txt = 2131034521;
  public static final int text = 2131034373;
  public static final int textView = 2131034523;
  public static final int time = 2131034237;
  /**
   * These countdown digit ids are not one run. time_h_1, time_h_12, time_m_1 and time_m_12 are
   * entries 224 to 227 (2131034336 to 2131034339). Then comes xianshitegou_layout at 2131034340.
   * The *_2 and *_21 group follows at 2131034341 to 2131034344. Code that walks all eight by
   * adding to one base value would hit that layout id.
   */
  public static final int time_h_1 = 2131034336;
  public static final int time_h_12 = 2131034337;
  public static final int time_h_2 = 2131034341;
  public static final int time_h_21 = 2131034342;
  public static final int time_m_1 = 2131034338;
  public static final int time_m_12 = 2131034339;
  public static final int time_m_2 = 2131034343;
  public static final int time_m_21 = 2131034344;
  public static final int timeview = 2131034371;
  public static final int tips4 = 2131034520;
  /**
   * This is the highest value in the class, 2131034537 = 0x7F0501A9, entry 425. Every id here
   * therefore lies between 0x7F050000 and 0x7F0501A9. Fewer fields are declared than that span
   * holds, so some entries in the range are not named in this class.
   */
  public static final int tips_tv = 2131034537;
  public static final int title = 2131034209;
  public static final int titleName = 2131034204;
  public static final int titlePrice = 2131034205;
  public static final int title_filter = 2131034228;
  public static final int title_layout = 2131034167;
  public static final int title_name = 2131034190;
  public static final int topview = 2131034369;
  public static final int totalCount = 2131034436;
  public static final int tuijian_goods_name = 2131034363;
  /**
   * tv1 to tv5 are 2131034389, 2131034392, 2131034395, 2131034398 and 2131034401, which is a step
   * of 3, not 1. In each gap sit a mine_main_* id and a tv_mine_main_* id. For example,
   * mine_main_waitforpayment is 2131034387 and tv_mine_main_waitforpayment is 2131034388. Stepping
   * from tv1 by 1 would therefore land on an unrelated view.
   */
  public static final int tv1 = 2131034389;
  public static final int tv2 = 2131034392;
  public static final int tv3 = 2131034395;
  public static final int tv4 = 2131034398;
  public static final int tv5 = 2131034401;
  public static final int tv_advert = 2131034166;
  public static final int tv_mine_main_dealclose = 2131034397;
  public static final int tv_mine_main_dealfail = 2131034400;
  public static final int tv_mine_main_waitfordelivery = 2131034391;
  public static final int tv_mine_main_waitforgoods = 2131034394;
  public static final int tv_mine_main_waitforpayment = 2131034388;
  public static final int type = 2131034165;
  public static final int url = 2131034533;
  public static final int useing_type = 2131034462;
  public static final int user_info = 2131034164;
  public static final int user_info_ly = 2131034524;
  public static final int user_name = 2131034526;
  public static final int user_photo = 2131034525;
  public static final int using_range = 2131034461;
  public static final int using_time = 2131034460;
  public static final int view_beteween_order = 2131034434;
  public static final int viewhold_tag = 2131034124;
  public static final int viewpager = 2131034262;
  public static final int wap = 2131034170;
  public static final int waybillno = 2131034413;
  public static final int webview = 2131034122;
  public static final int whatGoodsList = 2131034381;
  public static final int whatPullToRefreshView = 2131034380;
  public static final int what_btn = 2131034377;
  public static final int wuxufapiao_rb = 2131034492;
  public static final int xianshitegou_layout = 2131034340;
  /**
   * The value is 2131034477, which is entry 365. This is the last field by name, not the largest
   * value; tips_tv holds the largest.
   */
  public static final int zfgz = 2131034477;
  public static final int ad = 2131034590;
  public static final int ad_bg = 2131034591;
  public static final int launch_icon = 2131034592;
  public static final int skip = 2131034593;
  public static final int skip_tip = 2131034594;
  public static final int splash_layout = 2131034595;
        public static final int ATTR_ID = 0x7f0501e4;
        public static final int SELECTED_ATTR_LIST = 0x7f0501e5;
        public static final int activity1Digit1 = 0x7f0501e6;
        public static final int activity1Digit2 = 0x7f0501e7;
        public static final int activity1Digit3 = 0x7f0501e8;
        public static final int activity1Digit4 = 0x7f0501e9;
        public static final int activity2Digit1 = 0x7f0501ea;
        public static final int activity2Digit2 = 0x7f0501eb;
        public static final int activity2Digit3 = 0x7f0501ec;
        public static final int activity2Digit4 = 0x7f0501ed;
        public static final int activityLayout1 = 0x7f0501ee;
        public static final int activityLayout2 = 0x7f0501ef;
        public static final int activityText = 0x7f0501f0;
        public static final int activity_point_layout = 0x7f0501f1;
        public static final int adContainer = 0x7f0501f2;
        public static final int adPager = 0x7f0501f3;
        public static final int ad_image = 0x7f0501f4;
        public static final int add_cart = 0x7f0501f5;
        public static final int addcart = 0x7f0501f6;
        public static final int addcart_gap = 0x7f0501f7;
        public static final int addr1 = 0x7f0501f8;
        public static final int addr2 = 0x7f0501f9;
        public static final int addr3 = 0x7f0501fa;
        public static final int addr4 = 0x7f0501fb;
        public static final int addr5 = 0x7f0501fc;
        public static final int addrScroll = 0x7f0501fd;
        public static final int addr_item_img = 0x7f0501fe;
        public static final int addressArrowFour = 0x7f0501ff;
        public static final int addressArrowOne = 0x7f050200;
        public static final int addressArrowThree = 0x7f050201;
        public static final int addressArrowTwo = 0x7f050202;
        public static final int addressEdit = 0x7f050203;
        public static final int addressLayout = 0x7f050204;
        public static final int address_lv = 0x7f050205;
        public static final int address_select_icon = 0x7f050206;
        public static final int addrleft = 0x7f050207;
        public static final int addrright = 0x7f050208;
        public static final int adpager_content = 0x7f050209;
        public static final int adpager_content_wrapper = 0x7f05020a;
        public static final int adpager_text_content = 0x7f05020b;
        public static final int advertNewPager = 0x7f05020c;
        public static final int aid = 0x7f05020d;
        public static final int allGoodsText = 0x7f05020e;
        public static final int anonymousCheck = 0x7f05020f;
        public static final int anonymous_ckb = 0x7f050210;
        public static final int areaSpinner = 0x7f050211;
        public static final int area_scrollview = 0x7f050212;
        public static final int area_text = 0x7f050213;
        public static final int attr_data_keys = 0x7f050214;
        public static final int attr_grid_item = 0x7f050215;
        public static final int attr_list = 0x7f050216;
        public static final int attr_value = 0x7f050217;
        public static final int attrs_goods = 0x7f050218;
        public static final int avatar_area = 0x7f050219;
        public static final int avatar_image = 0x7f05021a;
        public static final int back = 0x7f05021b;
        public static final int backButton = 0x7f05021c;
        public static final int back_btn = 0x7f05021d;
        public static final int back_button = 0x7f05021e;
        public static final int back_iBtn = 0x7f05021f;
        public static final int back_image = 0x7f050220;
        public static final int back_img = 0x7f050221;
        public static final int back_iv = 0x7f050222;
        public static final int back_text_title = 0x7f050223;
        public static final int backimg = 0x7f050224;
        public static final int banner = 0x7f050225;
        public static final int bannerContainer = 0x7f050226;
        public static final int bannerParent = 0x7f050227;
        public static final int banner_containner = 0x7f050228;
        public static final int banner_fragment = 0x7f050229;
        public static final int banner_image = 0x7f05022a;
        public static final int banner_list_view = 0x7f05022b;
        public static final int banner_pager = 0x7f05022c;
        public static final int base_back = 0x7f05022d;
        public static final int base_title = 0x7f05022e;
        public static final int billboard_head_ll = 0x7f05022f;
        public static final int bottom_first_grid = 0x7f050230;
        public static final int bottom_second_grid = 0x7f050231;
        public static final int brandGallery = 0x7f050232;
        public static final int bt_finish_comment = 0x7f050233;
        public static final int btn_call_customer_service = 0x7f050234;
        public static final int btn_cancel = 0x7f050235;
        public static final int btn_comment_detail = 0x7f050236;
        public static final int btn_comment_submit_id = 0x7f050237;
        public static final int btn_hot = 0x7f050238;
        public static final int btn_order_common = 0x7f050239;
        public static final int btn_order_details = 0x7f05023a;
        public static final int btn_pay = 0x7f05023b;
        public static final int btn_refund = 0x7f05023c;
        public static final int btn_reply = 0x7f05023d;
        public static final int btn_search_content = 0x7f05023e;
        public static final int btn_to_gotten = 0x7f05023f;
        public static final int btn_user_center = 0x7f050240;
        public static final int buttomLayout = 0x7f050241;
        public static final int buttons_view = 0x7f050242;
        public static final int buyButton = 0x7f050243;
        public static final int buy_btn = 0x7f050244;
        public static final int call_text = 0x7f050245;
        public static final int cart_basket_settlement = 0x7f050246;
        public static final int cart_clear = 0x7f050247;
        public static final int cart_delete_bt = 0x7f050248;
        public static final int cart_goodslist_checkbox = 0x7f050249;
        public static final int cart_group_select_bt = 0x7f05024a;
        public static final int cate_content = 0x7f05024b;
        public static final int cate_group_item_text = 0x7f05024c;
        public static final int cate_item_grid = 0x7f05024d;
        public static final int category = 0x7f05024e;
        public static final int categoryGrid = 0x7f05024f;
        public static final int categoryLayout = 0x7f050250;
        public static final int category_layout = 0x7f050251;
        public static final int category_list = 0x7f050252;
        public static final int category_main_content = 0x7f050253;
        public static final int category_radio_group = 0x7f050254;
        public static final int category_search_button = 0x7f050255;
        public static final int chatter_webview_webview = 0x7f050256;
        public static final int check_cart_cb = 0x7f050257;
        public static final int checkout_left_list = 0x7f050258;
        public static final int checkout_left_scroll = 0x7f050259;
        public static final int child_bg = 0x7f05025a;
        public static final int child_id = 0x7f05025b;
        public static final int childicon = 0x7f05025c;
        public static final int citySpinner = 0x7f05025d;
        public static final int city_text = 0x7f05025e;
        public static final int clear_history_button = 0x7f05025f;
        public static final int close = 0x7f050260;
        public static final int collect_button = 0x7f050261;
        public static final int collect_listview = 0x7f050262;
        public static final int comment_button = 0x7f050263;
        public static final int comment_count = 0x7f050264;
        public static final int comment_done = 0x7f050265;
        public static final int comment_edit = 0x7f050266;
        public static final int comment_ratingBar = 0x7f050267;
        public static final int comment_score_text = 0x7f050268;
        public static final int comment_sorce = 0x7f050269;
        public static final int comment_submit = 0x7f05026a;
        public static final int commentsCount_tv = 0x7f05026b;
        public static final int commentsScore_tv = 0x7f05026c;
        public static final int commentsSocre_ll = 0x7f05026d;
        public static final int comments_listview = 0x7f05026e;
        public static final int commodity_filter_confirm = 0x7f05026f;
        public static final int commodity_filter_part_price_max = 0x7f050270;
        public static final int commodity_filter_part_price_min = 0x7f050271;
        public static final int common_back = 0x7f050272;
        public static final int common_title = 0x7f050273;
        public static final int common_title_back_button = 0x7f050274;
        public static final int common_title_txt = 0x7f050275;
        public static final int company_name_text = 0x7f050276;
        public static final int contact = 0x7f050277;
        public static final int content_layout = 0x7f050278;
        public static final int content_text = 0x7f050279;
        public static final int contral_layout = 0x7f05027a;
        public static final int corner_gallery_img = 0x7f05027b;
        public static final int count_goods = 0x7f05027c;
        public static final int countdownText = 0x7f05027d;
        public static final int countdown_text = 0x7f05027e;
        public static final int coupon = 0x7f05027f;
        public static final int couponApply = 0x7f050280;
        public static final int couponCnt = 0x7f050281;
        public static final int couponEdit = 0x7f050282;
        public static final int couponLayout = 0x7f050283;
        public static final int couponListView = 0x7f050284;
        public static final int couponPrice = 0x7f050285;
        public static final int couponRow = 0x7f050286;
        public static final int couponSubRow = 0x7f050287;
        public static final int couponTip = 0x7f050288;
        public static final int couponTip02 = 0x7f050289;
        public static final int couponTipInfo = 0x7f05028a;
        public static final int couponUnusedButton = 0x7f05028b;
        public static final int couponUnusedList = 0x7f05028c;
        public static final int couponUsedButton = 0x7f05028d;
        public static final int couponUsedList = 0x7f05028e;
        public static final int coupon_bottom_row = 0x7f05028f;
        public static final int coupon_btn = 0x7f050290;
        public static final int coupon_check_text = 0x7f050291;
        public static final int coupon_content = 0x7f050292;
        public static final int coupon_count = 0x7f050293;
        public static final int coupon_desc = 0x7f050294;
        public static final int coupon_exp_date = 0x7f050295;
        public static final int coupon_image = 0x7f050296;
        public static final int coupon_img = 0x7f050297;
        public static final int coupon_name = 0x7f050298;
        public static final int couponcancel_btn = 0x7f050299;
        public static final int couponhint_text = 0x7f05029a;
        public static final int coupons_ll = 0x7f05029b;
        public static final int couponselect = 0x7f05029c;
        public static final int coy_btn = 0x7f05029d;
        public static final int create_time = 0x7f05029e;
        public static final int date = 0x7f05029f;
        public static final int delete_goods_iv = 0x7f0502a0;
        public static final int deliverAddLayout = 0x7f0502a1;
        public static final int deliverAddTitle = 0x7f0502a2;
        public static final int deliverText = 0x7f0502a3;
        public static final int delivered_text = 0x7f0502a4;
        public static final int des = 0x7f0502a5;
        public static final int detailAddress = 0x7f0502a6;
        public static final int detail_btn = 0x7f0502a7;
        public static final int dialogtitle = 0x7f0502a8;
        public static final int discount_fee = 0x7f0502a9;
        public static final int discount_hint = 0x7f0502aa;
        public static final int discount_text = 0x7f0502ab;
        public static final int dotsLayout = 0x7f0502ac;
        public static final int edt_searchShop = 0x7f0502ad;
        public static final int empty_button = 0x7f0502ae;
        public static final int empty_layout = 0x7f0502af;
        public static final int empty_text = 0x7f0502b0;
        public static final int empty_tip_text = 0x7f0502b1;
        public static final int end_text = 0x7f0502b2;
        public static final int expand_listview = 0x7f0502b3;
        public static final int favorite_empty_layout = 0x7f0502b4;
        public static final int favorite_list = 0x7f0502b5;
        public static final int fc_addcart = 0x7f0502b6;
        public static final int filter_expandable_listview = 0x7f0502b7;
        public static final int filter_item_group = 0x7f0502b8;
        public static final int filter_item_name = 0x7f0502b9;
        public static final int fl_test_container = 0x7f0502ba;
        public static final int fl_test_container2 = 0x7f0502bb;
        public static final int flag_one = 0x7f0502bc;
        public static final int fliter_item_direction = 0x7f0502bd;
        public static final int forward = 0x7f0502be;
        public static final int forward_iBtn = 0x7f0502bf;
        public static final int fragment_sjgo_goods_detail_aboutText = 0x7f0502c0;
        public static final int fragment_sjgo_goods_detail_activityLayout = 0x7f0502c1;
        public static final int fragment_sjgo_goods_detail_activityPriceText = 0x7f0502c2;
        public static final int fragment_sjgo_goods_detail_addCartButton = 0x7f0502c3;
        public static final int fragment_sjgo_goods_detail_afterSaleLayout = 0x7f0502c4;
        public static final int fragment_sjgo_goods_detail_backButton = 0x7f0502c5;
        public static final int fragment_sjgo_goods_detail_bannerView = 0x7f0502c6;
        public static final int fragment_sjgo_goods_detail_billText = 0x7f0502c7;
        public static final int fragment_sjgo_goods_detail_brandText = 0x7f0502c8;
        public static final int fragment_sjgo_goods_detail_buyButton = 0x7f0502c9;
        public static final int fragment_sjgo_goods_detail_cargoIdText = 0x7f0502ca;
        public static final int fragment_sjgo_goods_detail_cartLayout = 0x7f0502cb;
        public static final int fragment_sjgo_goods_detail_channelLogo = 0x7f0502cc;
        public static final int fragment_sjgo_goods_detail_commentList = 0x7f0502cd;
        public static final int fragment_sjgo_goods_detail_contactButton = 0x7f0502ce;
        public static final int fragment_sjgo_goods_detail_contentView = 0x7f0502cf;
        public static final int fragment_sjgo_goods_detail_crossBorderLayout = 0x7f0502d0;
        public static final int fragment_sjgo_goods_detail_descContainer = 0x7f0502d1;
        public static final int fragment_sjgo_goods_detail_detailLayout = 0x7f0502d2;
        public static final int fragment_sjgo_goods_detail_discountIcon = 0x7f0502d3;
        public static final int fragment_sjgo_goods_detail_dotsContainer = 0x7f0502d4;
        public static final int fragment_sjgo_goods_detail_emptyText = 0x7f0502d5;
        public static final int fragment_sjgo_goods_detail_expand = 0x7f0502d6;
        public static final int fragment_sjgo_goods_detail_expandIcon = 0x7f0502d7;
        public static final int fragment_sjgo_goods_detail_favoriteButton = 0x7f0502d8;
        public static final int fragment_sjgo_goods_detail_headerLayout = 0x7f0502d9;
        public static final int fragment_sjgo_goods_detail_originalPriceText = 0x7f0502da;
        public static final int fragment_sjgo_goods_detail_packageListDivider = 0x7f0502db;
        public static final int fragment_sjgo_goods_detail_packageListLayout = 0x7f0502dc;
        public static final int fragment_sjgo_goods_detail_paramLayout = 0x7f0502dd;
        public static final int fragment_sjgo_goods_detail_placeholderImage = 0x7f0502de;
        public static final int fragment_sjgo_goods_detail_postageText = 0x7f0502df;
        public static final int fragment_sjgo_goods_detail_priceText = 0x7f0502e0;
        public static final int fragment_sjgo_goods_detail_refundDivider = 0x7f0502e1;
        public static final int fragment_sjgo_goods_detail_refundLayout = 0x7f0502e2;
        public static final int fragment_sjgo_goods_detail_salesText = 0x7f0502e3;
        public static final int fragment_sjgo_goods_detail_shareButton = 0x7f0502e4;
        public static final int fragment_sjgo_goods_detail_soldOutButton = 0x7f0502e5;
        public static final int fragment_sjgo_goods_detail_stockText = 0x7f0502e6;
        public static final int fragment_sjgo_goods_detail_tagDivider = 0x7f0502e7;
        public static final int fragment_sjgo_goods_detail_tagGallery = 0x7f0502e8;
        public static final int fragment_sjgo_goods_detail_tagLayout = 0x7f0502e9;
        public static final int fragment_sjgo_goods_detail_tariffText = 0x7f0502ea;
        public static final int fragment_sjgo_goods_detail_taxPriceText = 0x7f0502eb;
        public static final int fragment_sjgo_goods_detail_taxTypeText = 0x7f0502ec;
        public static final int fragment_sjgo_goods_detail_titleText = 0x7f0502ed;
        public static final int fragment_sjgo_goods_share_callButton = 0x7f0502ee;
        public static final int fragment_sjgo_goods_share_onlineButton = 0x7f0502ef;
        public static final int frame_lauch = 0x7f0502f0;
        public static final int frame_welcome = 0x7f0502f1;
        public static final int freight_tv = 0x7f0502f2;
        public static final int gallery01 = 0x7f0502f3;
        public static final int good_shop_name = 0x7f0502f4;
        public static final int good_store_text = 0x7f0502f5;
        public static final int goodpic_listview = 0x7f0502f6;
        public static final int goodsActivityIcon1_iv = 0x7f0502f7;
        public static final int goodsActivityIcon2_iv = 0x7f0502f8;
        public static final int goodsFreePostIcon_iv = 0x7f0502f9;
        public static final int goodsGrid = 0x7f0502fa;
        public static final int goodsImage_iv = 0x7f0502fb;
        public static final int goodsImportIcon_iv = 0x7f0502fc;
        public static final int goodsName_tv = 0x7f0502fd;
        public static final int goodsPrice_tv = 0x7f0502fe;
        public static final int goodsPrice_tv2 = 0x7f0502ff;
        public static final int goodsSales_tv = 0x7f050300;
        public static final int goodsSum = 0x7f050301;
        public static final int goodsTotalText = 0x7f050302;
        public static final int goods_add_quantity = 0x7f050303;
        public static final int goods_attr = 0x7f050304;
        public static final int goods_attr_item = 0x7f050305;
        public static final int goods_attr_values = 0x7f050306;
        public static final int goods_attributes = 0x7f050307;
        public static final int goods_category = 0x7f050308;
        public static final int goods_ckg_iv = 0x7f050309;
        public static final int goods_comment_content_comment = 0x7f05030a;
        public static final int goods_comment_head_rating = 0x7f05030b;
        public static final int goods_comment_num = 0x7f05030c;
        public static final int goods_conmmt = 0x7f05030d;
        public static final int goods_count = 0x7f05030e;
        public static final int goods_detail_bottom_gallery = 0x7f05030f;
        public static final int goods_detail_tag_text = 0x7f050310;
        public static final int goods_detail_top = 0x7f050311;
        public static final int goods_details_layout = 0x7f050312;
        public static final int goods_discount = 0x7f050313;
        public static final int goods_grid = 0x7f050314;
        public static final int goods_gridview = 0x7f050315;
        public static final int goods_icon_iv = 0x7f050316;
        public static final int goods_image = 0x7f050317;
        public static final int goods_item_checkbox = 0x7f050318;
        public static final int goods_item_price = 0x7f050319;
        public static final int goods_item_subtotal = 0x7f05031a;
        public static final int goods_list_inner_layout = 0x7f05031b;
        public static final int goods_list_kjg_icon = 0x7f05031c;
        public static final int goods_name = 0x7f05031d;
        public static final int goods_name_tv = 0x7f05031e;
        public static final int goods_num_tv = 0x7f05031f;
        public static final int goods_price_tv = 0x7f050320;
        public static final int goods_reduce_quantity = 0x7f050321;
        public static final int goods_sale_num = 0x7f050322;
        public static final int goods_select_checkbox = 0x7f050323;
        public static final int goods_subtotal_tv = 0x7f050324;
        public static final int goods_totalprice = 0x7f050325;
        public static final int goods_vip = 0x7f050326;
        public static final int goodsgroup = 0x7f050327;
        public static final int goto_shop = 0x7f050328;
        public static final int goto_shopping_bt = 0x7f050329;
        public static final int grid = 0x7f05032a;
        public static final int grid_count_down_timer_layout = 0x7f05032b;
        public static final int grid_free_post = 0x7f05032c;
        public static final int gridview_webview = 0x7f05032d;
        public static final int group_id = 0x7f05032e;
        public static final int group_tv_title = 0x7f05032f;
        public static final int head_coupon = 0x7f050330;
        public static final int head_line = 0x7f050331;
        public static final int header_back = 0x7f050332;
        public static final int header_category = 0x7f050333;
        public static final int header_icon = 0x7f050334;
        public static final int header_search = 0x7f050335;
        public static final int header_subtitle = 0x7f050336;
        public static final int header_title = 0x7f050337;
        public static final int header_top_back = 0x7f050338;
        public static final int header_top_title = 0x7f050339;
        public static final int hide = 0x7f05033a;
        public static final int history_header = 0x7f05033b;
        public static final int history_layout = 0x7f05033c;
        public static final int history_list = 0x7f05033d;
        public static final int holder = 0x7f05033e;
        public static final int home = 0x7f05033f;
        public static final int home_iBtn = 0x7f050340;
        public static final int home_top_bar_cart_count_text = 0x7f050341;
        public static final int hotSalesButton = 0x7f050342;
        public static final int hot_goods_grid = 0x7f050343;
        public static final int hot_icon_text = 0x7f050344;
        public static final int hot_selling = 0x7f050345;
        public static final int hot_selling_lv = 0x7f050346;
        public static final int hot_selling_refresh = 0x7f050347;
        public static final int hotsaleCount_tv = 0x7f050348;
        public static final int hotsale_ll = 0x7f050349;
        public static final int ib_shop_item_pay_later = 0x7f05034a;
        public static final int icon = 0x7f05034b;
        public static final int icon_back = 0x7f05034c;
        public static final int idCardEdit = 0x7f05034d;
        public static final int idCardInput = 0x7f05034e;
        public static final int idCardLayout = 0x7f05034f;
        public static final int image = 0x7f050350;
        public static final int imageView1 = 0x7f050351;
        public static final int img_lauch_logo = 0x7f050352;
        public static final int img_lauch_text = 0x7f050353;
        public static final int img_layout = 0x7f050354;
        public static final int img_my_order_store_flag = 0x7f050355;
        public static final int img_welcome = 0x7f050356;
        public static final int include_filter = 0x7f050357;
        public static final int indicatorLayout = 0x7f050358;
        public static final int instructions = 0x7f050359;
        public static final int insurance = 0x7f05035a;
        public static final int invoiceLayout = 0x7f05035b;
        public static final int invoiceTitle = 0x7f05035c;
        public static final int invoiceTitleEdit = 0x7f05035d;
        public static final int invoiceTypeInvoice = 0x7f05035e;
        public static final int invoiceTypeNoInvoice = 0x7f05035f;
        public static final int invoice_layout = 0x7f050360;
        public static final int invoice_rg = 0x7f050361;
        public static final int item_btn_grab_order = 0x7f050362;
        public static final int item_category = 0x7f050363;
        public static final int item_goods_activity_num = 0x7f050364;
        public static final int item_goods_channel = 0x7f050365;
        public static final int item_goods_count_down_timer = 0x7f050366;
        public static final int item_goods_discount = 0x7f050367;
        public static final int item_goods_list_pic = 0x7f050368;
        public static final int item_goods_list_pprice = 0x7f050369;
        public static final int item_goods_list_price = 0x7f05036a;
        public static final int item_goods_pic = 0x7f05036b;
        public static final int item_goods_pprice = 0x7f05036c;
        public static final int item_goods_price = 0x7f05036d;
        public static final int item_goods_quota = 0x7f05036e;
        public static final int item_goods_title = 0x7f05036f;
        public static final int item_name = 0x7f050370;
        public static final int item_shopname_text = 0x7f050371;
        public static final int item_time_text = 0x7f050372;
        public static final int item_title_text = 0x7f050373;
        public static final int item_username_text = 0x7f050374;
        public static final int iv_back = 0x7f050375;
        public static final int iv_cur_count = 0x7f050376;
        public static final int iv_goods_head = 0x7f050377;
        public static final int iv_goods_icon = 0x7f050378;
        public static final int iv_image = 0x7f050379;
        public static final int iv_iteminfo = 0x7f05037a;
        public static final int iv_top_left = 0x7f05037b;
        public static final int jump_title_tv = 0x7f05037c;
        public static final int key_bean = 0x7f05037d;
        public static final int key_count = 0x7f05037e;
        public static final int key_object_data = 0x7f05037f;
        public static final int kjg_symbol_iv = 0x7f050380;
        public static final int kjg_tax = 0x7f050381;
        public static final int layout_content = 0x7f050382;
        public static final int layout_control = 0x7f050383;
        public static final int layout_hot = 0x7f050384;
        public static final int layout_logistics = 0x7f050385;
        public static final int layout_payment = 0x7f050386;
        public static final int layout_photo = 0x7f050387;
        public static final int layout_refund = 0x7f050388;
        public static final int leftArrow = 0x7f050389;
        public static final int linearLayout_point = 0x7f05038a;
        public static final int list_item_cell = 0x7f05038b;
        public static final int list_no_image_text = 0x7f05038c;
        public static final int listview = 0x7f05038d;
        public static final int ll_my_order_detail = 0x7f05038e;
        public static final int ll_normal_logo_layout = 0x7f05038f;
        public static final int ll_order_logistic_watch = 0x7f050390;
        public static final int logistics_empty_layout = 0x7f050391;
        public static final int logistics_list = 0x7f050392;
        public static final int logistics_tip = 0x7f050393;
        public static final int loopAdView = 0x7f050394;
        public static final int lvGoods = 0x7f050395;
        public static final int lv_pic_list = 0x7f050396;
        public static final int mListView_hot = 0x7f050397;
        public static final int mListView_new = 0x7f050398;
        public static final int mTitleView = 0x7f050399;
        public static final int market_icon_first = 0x7f05039a;
        public static final int market_icon_second = 0x7f05039b;
        public static final int market_label_first = 0x7f05039c;
        public static final int market_label_second = 0x7f05039d;
        public static final int menu_item_image = 0x7f05039e;
        public static final int menu_item_table = 0x7f05039f;
        public static final int message = 0x7f0503a0;
        public static final int message_status_text = 0x7f0503a1;
        public static final int mine_center_tag = 0x7f0503a2;
        public static final int mine_head_title_text = 0x7f0503a3;
        public static final int mine_item_icon_view = 0x7f0503a4;
        public static final int mine_item_layout = 0x7f0503a5;
        public static final int mine_item_subitle_text = 0x7f0503a6;
        public static final int mine_item_title_text = 0x7f0503a7;
        public static final int mine_item_top_view = 0x7f0503a8;
        public static final int mine_orderAllPrice_text = 0x7f0503a9;
        public static final int mine_order_comment_text = 0x7f0503aa;
        public static final int mine_order_item_btn_confirm = 0x7f0503ab;
        public static final int mine_order_item_btn_pay = 0x7f0503ac;
        public static final int mine_order_item_button_ly = 0x7f0503ad;
        public static final int mine_order_item_top_view = 0x7f0503ae;
        public static final int mine_order_item_tv = 0x7f0503af;
        public static final int mine_order_item_tv_state = 0x7f0503b0;
        public static final int minus = 0x7f0503b1;
        public static final int minus_goods = 0x7f0503b2;
        public static final int mixed_text_layout = 0x7f0503b3;
        public static final int my_all_count = 0x7f0503b4;
        public static final int my_all_orders_layout = 0x7f0503b5;
        public static final int my_all_orders_text = 0x7f0503b6;
        public static final int my_all_radio = 0x7f0503b7;
        public static final int my_area = 0x7f0503b8;
        public static final int my_cancel_order = 0x7f0503b9;
        public static final int my_favorite_radio = 0x7f0503ba;
        public static final int my_goods_agreement = 0x7f0503bb;
        public static final int my_goods_tab_group = 0x7f0503bc;
        public static final int my_listview_goods = 0x7f0503bd;
        public static final int my_order_tabs_layout = 0x7f0503be;
        public static final int my_to_finish_comment = 0x7f0503bf;
        public static final int my_wait_comment_count = 0x7f0503c0;
        public static final int my_wait_comment_layout = 0x7f0503c1;
        public static final int my_wait_comment_text = 0x7f0503c2;
        public static final int my_wait_deliver_count = 0x7f0503c3;
        public static final int my_wait_deliver_layout = 0x7f0503c4;
        public static final int my_wait_deliver_text = 0x7f0503c5;
        public static final int my_wait_pay_count = 0x7f0503c6;
        public static final int my_wait_pay_layout = 0x7f0503c7;
        public static final int my_wait_pay_text = 0x7f0503c8;
        public static final int my_wait_receive_count = 0x7f0503c9;
        public static final int my_wait_receive_layout = 0x7f0503ca;
        public static final int my_wait_receive_text = 0x7f0503cb;
        public static final int mycomment_change = 0x7f0503cc;
        public static final int new_icon_text = 0x7f0503cd;
        public static final int new_selling = 0x7f0503ce;
        public static final int new_selling_lv = 0x7f0503cf;
        public static final int new_selling_refresh = 0x7f0503d0;
        public static final int nickname = 0x7f0503d1;
        public static final int no_content_text = 0x7f0503d2;
        public static final int normal_text = 0x7f0503d3;
        public static final int number = 0x7f0503d4;
        public static final int number_minus_iv = 0x7f0503d5;
        public static final int number_plus_iv = 0x7f0503d6;
        public static final int number_text = 0x7f0503d7;
        public static final int orderLayoutContent = 0x7f0503d8;
        public static final int orderTime_tv = 0x7f0503d9;
        public static final int order_area = 0x7f0503da;
        public static final int order_btn = 0x7f0503db;
        public static final int order_button = 0x7f0503dc;
        public static final int order_button_1 = 0x7f0503dd;
        public static final int order_button_2 = 0x7f0503de;
        public static final int order_button_3 = 0x7f0503df;
        public static final int order_button_4 = 0x7f0503e0;
        public static final int order_button_5 = 0x7f0503e1;
        public static final int order_cancel_button = 0x7f0503e2;
        public static final int order_commented = 0x7f0503e3;
        public static final int order_confirm_button = 0x7f0503e4;
        public static final int order_coupon = 0x7f0503e5;
        public static final int order_coupon_image = 0x7f0503e6;
        public static final int order_empty_text = 0x7f0503e7;
        public static final int order_frame = 0x7f0503e8;
        public static final int order_goods_item_price_text = 0x7f0503e9;
        public static final int order_info_layout = 0x7f0503ea;
        public static final int order_list = 0x7f0503eb;
        public static final int order_no = 0x7f0503ec;
        public static final int order_other_ll = 0x7f0503ed;
        public static final int order_other_split = 0x7f0503ee;
        public static final int order_prices_exp = 0x7f0503ef;
        public static final int order_receive_button = 0x7f0503f0;
        public static final int order_statue = 0x7f0503f1;
        public static final int order_title_detail = 0x7f0503f2;
        public static final int order_title_temp = 0x7f0503f3;
        public static final int other_fee = 0x7f0503f4;
        public static final int parkButton = 0x7f0503f5;
        public static final int payType = 0x7f0503f6;
        public static final int payTypeTokenPay = 0x7f0503f7;
        public static final int pay_all_money = 0x7f0503f8;
        public static final int pay_goods_list = 0x7f0503f9;
        public static final int pay_money_btn = 0x7f0503fa;
        public static final int pay_rg = 0x7f0503fb;
        public static final int pay_status_text = 0x7f0503fc;
        public static final int pay_store_name = 0x7f0503fd;
        public static final int pay_time = 0x7f0503fe;
        public static final int pay_type_message_textview = 0x7f0503ff;
        public static final int payableamount_textview = 0x7f050400;
        public static final int paytype = 0x7f050401;
        public static final int pb = 0x7f050402;
        public static final int phoneEdit = 0x7f050403;
        public static final int phoneInput = 0x7f050404;
        public static final int pickupArrow = 0x7f050405;
        public static final int plus = 0x7f050406;
        public static final int plus_goods = 0x7f050407;
        public static final int popup_close = 0x7f050408;
        public static final int popup_confirm = 0x7f050409;
        public static final int popup_list = 0x7f05040a;
        public static final int postage = 0x7f05040b;
        public static final int postageLayout = 0x7f05040c;
        public static final int postage_amount_text = 0x7f05040d;
        public static final int postage_desc_text = 0x7f05040e;
        public static final int postage_info_row = 0x7f05040f;
        public static final int postage_note_text = 0x7f050410;
        public static final int postexp = 0x7f050411;
        public static final int primePriceText = 0x7f050412;
        public static final int primitivePriceText = 0x7f050413;
        public static final int productTitleText = 0x7f050414;
        public static final int progress_bar = 0x7f050415;
        public static final int progress_bar1 = 0x7f050416;
        public static final int promoTitleText = 0x7f050417;
        public static final int provinceSpinner = 0x7f050418;
        public static final int province_text = 0x7f050419;
        public static final int pullToRefreshView_hot = 0x7f05041a;
        public static final int pullToRefreshView_new = 0x7f05041b;
        public static final int pull_refresh_list = 0x7f05041c;
        public static final int pull_refresh_view = 0x7f05041d;
        public static final int put_comment = 0x7f05041e;
        public static final int radiobutton = 0x7f05041f;
        public static final int radiobutton1 = 0x7f050420;
        public static final int ratingBar = 0x7f050421;
        public static final int ratingText = 0x7f050422;
        public static final int rating_bar = 0x7f050423;
        public static final int rating_text = 0x7f050424;
        public static final int ratingbar = 0x7f050425;
        public static final int rb_0 = 0x7f050426;
        public static final int rb_1 = 0x7f050427;
        public static final int rb_star = 0x7f050428;
        public static final int receiver = 0x7f050429;
        public static final int receiverName = 0x7f05042a;
        public static final int receiverNameEdit = 0x7f05042b;
        public static final int receiver_phone = 0x7f05042c;
        public static final int recommendImage = 0x7f05042d;
        public static final int recommendLayout = 0x7f05042e;
        public static final int refresh = 0x7f05042f;
        public static final int refresh_iBtn = 0x7f050430;
        public static final int refresh_listview = 0x7f050431;
        public static final int refund_info_layout = 0x7f050432;
        public static final int refund_listView = 0x7f050433;
        public static final int refund_return_introductions = 0x7f050434;
        public static final int result_empty = 0x7f050435;
        public static final int result_header = 0x7f050436;
        public static final int result_list = 0x7f050437;
        public static final int rightArrow = 0x7f050438;
        public static final int rl_indiactor = 0x7f050439;
        public static final int rootView = 0x7f05043a;
        public static final int salesNumText = 0x7f05043b;
        public static final int scoll_view_left_arrow = 0x7f05043c;
        public static final int scoll_view_right_arrow = 0x7f05043d;
        public static final int searchButton = 0x7f05043e;
        public static final int searchEdit = 0x7f05043f;
        public static final int search_button = 0x7f050440;
        public static final int search_edit = 0x7f050441;
        public static final int search_editText = 0x7f050442;
        public static final int search_empty_hint_textview = 0x7f050443;
        public static final int search_hint_textview = 0x7f050444;
        public static final int search_history_clear_button = 0x7f050445;
        public static final int search_history_layout = 0x7f050446;
        public static final int search_history_listview = 0x7f050447;
        public static final int search_image = 0x7f050448;
        public static final int search_input = 0x7f050449;
        public static final int search_result_layout = 0x7f05044a;
        public static final int search_result_listview = 0x7f05044b;
        public static final int section_checkbox = 0x7f05044c;
        public static final int section_count = 0x7f05044d;
        public static final int section_submit = 0x7f05044e;
        public static final int section_subtotal_text = 0x7f05044f;
        public static final int select_attrs_tv = 0x7f050450;
        public static final int select_goods_store_cb = 0x7f050451;
        public static final int select_sale_num = 0x7f050452;
        public static final int sendType = 0x7f050453;
        public static final int serviceName = 0x7f050454;
        public static final int service_agreement_button = 0x7f050455;
        public static final int shgmo_item_button_done = 0x7f050456;
        public static final int ship_time = 0x7f050457;
        public static final int shippingLayout = 0x7f050458;
        public static final int shop_icon = 0x7f050459;
        public static final int shop_title = 0x7f05045a;
        public static final int shoppingcat_empty_text = 0x7f05045b;
        public static final int show_coupon_goods = 0x7f05045c;
        public static final int size_goods = 0x7f05045d;
        public static final int sjgo_cate_goods_order_type1_icon = 0x7f05045e;
        public static final int sjgo_cate_goods_order_type1_layout = 0x7f05045f;
        public static final int sjgo_cate_goods_order_type1_text = 0x7f050460;
        public static final int sjgo_cate_goods_order_type2_icon = 0x7f050461;
        public static final int sjgo_cate_goods_order_type2_layout = 0x7f050462;
        public static final int sjgo_cate_goods_order_type2_text = 0x7f050463;
        public static final int sjgo_cate_goods_order_type3_icon = 0x7f050464;
        public static final int sjgo_cate_goods_order_type3_layout = 0x7f050465;
        public static final int sjgo_cate_goods_order_type3_text = 0x7f050466;
        public static final int sjgo_cate_goods_order_type4_icon = 0x7f050467;
        public static final int sjgo_cate_goods_order_type4_text = 0x7f050468;
        public static final int sjgo_cate_goods_search_layout = 0x7f050469;
        public static final int sjgo_cate_goods_search_layout_input = 0x7f05046a;
        public static final int sjgo_cate_goods_search_layout_search_btn = 0x7f05046b;
        public static final int sjgo_cate_goods_title_back_btn = 0x7f05046c;
        public static final int sjgo_cate_goods_title_name_text = 0x7f05046d;
        public static final int sjgo_search_fail_view = 0x7f05046e;
        public static final int sjgo_title_layout_id = 0x7f05046f;
        public static final int sold_minus = 0x7f050470;
        public static final int sold_num = 0x7f050471;
        public static final int sold_plus = 0x7f050472;
        public static final int split_icon_text = 0x7f050473;
        public static final int startcomment = 0x7f050474;
        public static final int state_1 = 0x7f050475;
        public static final int status_image = 0x7f050476;
        public static final int status_text = 0x7f050477;
        public static final int storeGallery = 0x7f050478;
        public static final int storeName_tv = 0x7f050479;
        public static final int store_detail_bottom_scrollview = 0x7f05047a;
        public static final int store_item_img = 0x7f05047b;
        public static final int store_item_mine_orderinfo_text = 0x7f05047c;
        public static final int store_item_mine_price_text = 0x7f05047d;
        public static final int store_item_name = 0x7f05047e;
        public static final int store_item_num = 0x7f05047f;
        public static final int store_name_tv = 0x7f050480;
        public static final int store_refund_button = 0x7f050481;
        public static final int store_text = 0x7f050482;
        public static final int store_total_tv = 0x7f050483;
        public static final int sub_icon = 0x7f050484;
        public static final int subkit_btn = 0x7f050485;
        public static final int submitOrder = 0x7f050486;
        public static final int tab_all_button = 0x7f050487;
        public static final int tab_all_line = 0x7f050488;
        public static final int tab_all_text = 0x7f050489;
        public static final int tab_comment_button = 0x7f05048a;
        public static final int tab_comment_line = 0x7f05048b;
        public static final int tab_comment_text = 0x7f05048c;
        public static final int tab_receive_button = 0x7f05048d;
        public static final int tab_receive_line = 0x7f05048e;
        public static final int tab_receive_text = 0x7f05048f;
        public static final int tab_refund_button = 0x7f050490;
        public static final int tab_refund_line = 0x7f050491;
        public static final int tab_refund_text = 0x7f050492;
        public static final int tab_ship_button = 0x7f050493;
        public static final int tab_ship_line = 0x7f050494;
        public static final int tab_ship_text = 0x7f050495;
        public static final int tab_sign = 0x7f050496;
        public static final int tagImageFifth = 0x7f050497;
        public static final int tagImageFirst = 0x7f050498;
        public static final int tagImageFourth = 0x7f050499;
        public static final int tagImageSecond = 0x7f05049a;
        public static final int tagImageThird = 0x7f05049b;
        public static final int tagScrollView = 0x7f05049c;
        public static final int tag_item_taobao = 0x7f05049d;
        public static final int tag_item_zidian = 0x7f05049e;
        public static final int tag_orderid = 0x7f05049f;
        public static final int taxLayout = 0x7f0504a0;
        public static final int taxText = 0x7f0504a1;
        public static final int tax_amount_text = 0x7f0504a2;
        public static final int tax_fee = 0x7f0504a3;
        public static final int taxes_tv = 0x7f0504a4;
        public static final int telephoneText = 0x7f0504a5;
        public static final int test2_lv = 0x7f0504a6;
        public static final int text1 = 0x7f0504a7;
        public static final int text2 = 0x7f0504a8;
        public static final int textView2 = 0x7f0504a9;
        public static final int text_item = 0x7f0504aa;
        public static final int time_ll = 0x7f0504ab;
        public static final int tipView = 0x7f0504ac;
        public static final int tips_text = 0x7f0504ad;
        public static final int tips_title = 0x7f0504ae;
        public static final int titleText = 0x7f0504af;
        public static final int title_back = 0x7f0504b0;
        public static final int title_text = 0x7f0504b1;
        public static final int title_tv = 0x7f0504b2;
        public static final int title_txt = 0x7f0504b3;
        public static final int titlebar = 0x7f0504b4;
        public static final int topbar_center = 0x7f0504b5;
        public static final int topbar_left = 0x7f0504b6;
        public static final int total = 0x7f0504b7;
        public static final int totalPrice = 0x7f0504b8;
        public static final int total_price_tv = 0x7f0504b9;
        public static final int totalprice = 0x7f0504ba;
        public static final int tvToTalManyDesc = 0x7f0504bb;
        public static final int tv_copy = 0x7f0504bc;
        public static final int tv_deals_list_detail = 0x7f0504bd;
        public static final int tv_deals_list_original_pay = 0x7f0504be;
        public static final int tv_deals_list_pay = 0x7f0504bf;
        public static final int tv_discount = 0x7f0504c0;
        public static final int tv_empty = 0x7f0504c1;
        public static final int tv_freight_price = 0x7f0504c2;
        public static final int tv_goods_list_name = 0x7f0504c3;
        public static final int tv_goods_list_price = 0x7f0504c4;
        public static final int tv_goods_name = 0x7f0504c5;
        public static final int tv_goods_oldprice = 0x7f0504c6;
        public static final int tv_goods_price = 0x7f0504c7;
        public static final int tv_goodsattrs = 0x7f0504c8;
        public static final int tv_loading_msg = 0x7f0504c9;
        public static final int tv_my_order_banshu = 0x7f0504ca;
        public static final int tv_my_order_childitem_comment = 0x7f0504cb;
        public static final int tv_myorder_state = 0x7f0504cc;
        public static final int tv_myorder_total = 0x7f0504cd;
        public static final int tv_mystore_name_finally = 0x7f0504ce;
        public static final int tv_number = 0x7f0504cf;
        public static final int tv_order_amount = 0x7f0504d0;
        public static final int tv_order_no = 0x7f0504d1;
        public static final int tv_order_price = 0x7f0504d2;
        public static final int tv_order_status = 0x7f0504d3;
        public static final int tv_pay_time = 0x7f0504d4;
        public static final int tv_shipping = 0x7f0504d5;
        public static final int tv_status = 0x7f0504d6;
        public static final int tv_store_name = 0x7f0504d7;
        public static final int tv_tax_price = 0x7f0504d8;
        public static final int tv_title = 0x7f0504d9;
        public static final int tv_wap_server = 0x7f0504da;
        public static final int userIcon_iv = 0x7f0504db;
        public static final int userName_tv = 0x7f0504dc;
        public static final int user_picture = 0x7f0504dd;
        public static final int valid_time = 0x7f0504de;
        public static final int value = 0x7f0504df;
        public static final int value_text = 0x7f0504e0;
        public static final int view_divider = 0x7f0504e1;
        public static final int vline = 0x7f0504e2;
        public static final int void_view = 0x7f0504e3;
        public static final int wap_webView1 = 0x7f0504e4;
        public static final int waybill_code_text = 0x7f0504e5;
        public static final int webView = 0x7f0504e6;
        public static final int welcome_lauch_fl_skip = 0x7f0504e7;
        public static final int wiv_deals_list_image = 0x7f0504e8;
        public static final int wuliu_details_count = 0x7f0504e9;
        public static final int wuliu_details_listview = 0x7f0504ea;
        public static final int wuliu_details_listview2 = 0x7f0504eb;
        public static final int wuliu_text = 0x7f0504ec;
        public static final int youhuijuan_tips = 0x7f0504ed;
        /** The numbers MyOrderAdapter looks up its picture and name by. */
        public static final int order_goods_image = 0x7f050128;
        public static final int order_goods_name = 0x7f050027;
        public static final int favorite_goods_image = 0x7f0504ee;
        public static final int favorite_goods_name = 0x7f0504ef;
        public static final int favorite_goods_price = 0x7f0504f0;
        public static final int cell_image = 0x7f0504f1;
        public static final int cell_price = 0x7f0504f2;
        public static final int cell_title = 0x7f0504f3;
    }
    /** Numbers above the highest layout the code writes as a number (2130903134). */
    public static final class layout {
  public static final int launch = 2130903143;
        /** The numbers CheckoutFragment and the cart's goods list inflate. */
        public static final int fragment_checkout = 0x7f030053;
        public static final int pay_goods_item = 0x7f030016;
        /** The numbers the cart's rows inflate. */
        public static final int cart_goods_item = 0x7f030013;
        public static final int cart_group_item = 0x7f030014;
        public static final int act_brower = 0x7f030068;
        public static final int activity_act_gridview = 0x7f030069;
        public static final int activity_big_show_goods_list = 0x7f03006a;
        public static final int activity_browser_wap_layout = 0x7f03006b;
        public static final int activity_goods_addcart = 0x7f03006c;
        public static final int activity_goods_detail = 0x7f03006d;
        public static final int activity_goods_pic_detail_layout = 0x7f03006e;
        public static final int activity_home_page = 0x7f03006f;
        public static final int activity_logistics_details = 0x7f030070;
        public static final int activity_main = 0x7f030071;
        public static final int activity_my_order_pay = 0x7f030072;
        public static final int activity_refund_introductions = 0x7f030073;
        public static final int activity_search = 0x7f030074;
        public static final int activity_tips_detail_layout = 0x7f030075;
        public static final int activity_user_certification = 0x7f030076;
        public static final int addr_item_image = 0x7f030077;
        public static final int address = 0x7f030078;
        public static final int address_list_item = 0x7f030079;
        public static final int adpager_content_item_img = 0x7f03007a;
        public static final int adpager_content_item_text = 0x7f03007b;
        public static final int beigou_banner = 0x7f03007c;
        public static final int billboard_listview_item = 0x7f03007d;
        public static final int board_all_goods = 0x7f03007e;
        public static final int bq_order_activity = 0x7f03007f;
        public static final int bubble_dialog = 0x7f030080;
        public static final int bubbletips_coupon_list = 0x7f030081;
        public static final int cart_layout = 0x7f030082;
        public static final int cate_ac = 0x7f030083;
        public static final int cate_content = 0x7f030084;
        public static final int cate_group_item = 0x7f030085;
        public static final int cate_head_item = 0x7f030086;
        public static final int cate_item = 0x7f030087;
        public static final int child_service_category = 0x7f030088;
        public static final int commodity_filter_condition_view = 0x7f030089;
        public static final int coupons_list = 0x7f03008a;
        public static final int custom_title_bar = 0x7f03008b;
        public static final int fragment_home = 0x7f03008c;
        public static final int fragment_home2 = 0x7f03008d;
        public static final int fragment_my_goods = 0x7f03008e;
        public static final int fragment_order = 0x7f03008f;
        public static final int fragment_sjgo_goods_detail = 0x7f030090;
        public static final int fragment_sjgo_goods_share = 0x7f030091;
        public static final int fragment_test2 = 0x7f030092;
        public static final int gallery_item_corner_action = 0x7f030093;
        public static final int goods_add_cart = 0x7f030094;
        public static final int goods_comment_window = 0x7f030095;
        public static final int goods_detail_activiy = 0x7f030096;
        public static final int goods_detail_comment_header_item = 0x7f030097;
        public static final int goods_index = 0x7f030098;
        public static final int goods_item = 0x7f030099;
        public static final int goods_list_index = 0x7f03009a;
        public static final int group_service_category = 0x7f03009b;
        public static final int interested_goods_list_layout = 0x7f03009c;
        public static final int item_cart_group = 0x7f03009d;
        public static final int item_cart_product = 0x7f03009e;
        public static final int item_child_myorder = 0x7f03009f;
        public static final int item_goods_category = 0x7f0300a0;
        public static final int item_goods_favorite = 0x7f0300a1;
        public static final int item_goods_filter_select_child = 0x7f0300a2;
        public static final int item_goods_filter_select_group = 0x7f0300a3;
        public static final int item_goods_grid = 0x7f0300a4;
        public static final int item_goods_list = 0x7f0300a5;
        public static final int item_group_myorder = 0x7f0300a6;
        public static final int item_order_goods = 0x7f0300a7;
        public static final int item_returns = 0x7f0300a8;
        public static final int item_tab_main = 0x7f0300a9;
        public static final int list_coupoin_item = 0x7f0300aa;
        public static final int list_filter_item = 0x7f0300ab;
        public static final int list_good_attrs_item = 0x7f0300ac;
        public static final int list_good_attrs_item_value = 0x7f0300ad;
        public static final int list_group_expandable_item = 0x7f0300ae;
        public static final int list_group_expandable_title = 0x7f0300af;
        public static final int list_photo_item = 0x7f0300b0;
        public static final int list_store_item = 0x7f0300b1;
        public static final int list_tag_item = 0x7f0300b2;
        public static final int loading_dialog = 0x7f0300b3;
        public static final int main = 0x7f0300b4;
        public static final int menu_item_pager_item = 0x7f0300b5;
        public static final int mine_head = 0x7f0300b6;
        public static final int mine_item = 0x7f0300b7;
        public static final int mixed_item_table = 0x7f0300b8;
        public static final int my_favorable_scrollview_item = 0x7f0300b9;
        public static final int my_order_goods_item = 0x7f0300ba;
        public static final int my_order_item_childitem = 0x7f0300bb;
        public static final int my_order_item_parentitem = 0x7f0300bc;
        public static final int order_type_item = 0x7f0300bd;
        public static final int pay_order_new = 0x7f0300be;
        public static final int photo_view = 0x7f0300bf;
        public static final int popup_checkout = 0x7f0300c0;
        public static final int popup_order = 0x7f0300c1;
        public static final int popup_regionlist = 0x7f0300c2;
        public static final int sales_list = 0x7f0300c3;
        public static final int search_activity_layout = 0x7f0300c4;
        public static final int select_list_item = 0x7f0300c5;
        public static final int shgmo_group_item = 0x7f0300c6;
        public static final int shgmo_item = 0x7f0300c7;
        public static final int shop_billboard_item = 0x7f0300c8;
        public static final int shop_item = 0x7f0300c9;
        public static final int sjgo_certification_layout = 0x7f0300ca;
        public static final int sjgo_layout_catgoods = 0x7f0300cb;
        public static final int sjgo_logistics_details_layout = 0x7f0300cc;
        public static final int sjgo_my_comment_dialog_layout = 0x7f0300cd;
        public static final int sjgo_order_datail_layout_2 = 0x7f0300ce;
        public static final int sjgo_return_and_refund_introductions_layout = 0x7f0300cf;
        public static final int small_show_goods_grid = 0x7f0300d0;
        public static final int smallshow_goods_index = 0x7f0300d1;
        public static final int tab_holder = 0x7f0300d2;
        public static final int taobao_listview_item = 0x7f0300d3;
        public static final int template_top_for_big_show = 0x7f0300d4;
        public static final int text_item = 0x7f0300d5;
        public static final int tips_text = 0x7f0300d6;
        public static final int toast = 0x7f0300d7;
        public static final int view_no_content = 0x7f0300d8;
        public static final int welcome_lauch = 0x7f0300d9;
        public static final int zhandian_listview_item = 0x7f0300da;
        public static final int coupon_gallery_item = 0x7f0300db;
        public static final int favorite_goods_item = 0x7f0300dc;
        public static final int item_home_cell = 0x7f0300dd;
    }

    public static final class color {
        public static final int color_3 = 0x7f060000;
        public static final int color_434343 = 0x7f060001;
        public static final int color_eb314b = 0x7f060002;
        public static final int common_title_blue_text = 0x7f060003;
        public static final int coupon_1 = 0x7f060004;
        public static final int coupon_2 = 0x7f060005;
        public static final int coupon_3 = 0x7f060006;
        public static final int coupon_4 = 0x7f060007;
        public static final int coupon_5 = 0x7f060008;
        public static final int default_font_config = 0x7f060009;
        public static final int filter_not_select_config = 0x7f06000a;
        public static final int filter_selected_config = 0x7f06000b;
        public static final int font_color_gray_mine_listview = 0x7f06000c;
        public static final int sjgo_font_black_5 = 0x7f06000d;
        public static final int sjgo_font_green_green_dark = 0x7f06000e;
        public static final int title_text_color = 0x7f06000f;
        public static final int white = 0x7f060010;
        public static final int wicity_grey_3 = 0x7f060011;
    }

    public static final class string {
        public static final int activity_name_cate = 0x7f070000;
        public static final int add_cart_success = 0x7f070001;
        public static final int agreement = 0x7f070002;
        public static final int all_goods = 0x7f070003;
        public static final int all_loaded = 0x7f070004;
        public static final int all_product = 0x7f070005;
        public static final int attr_selected_total = 0x7f070006;
        public static final int attr_selected_total_joined = 0x7f070007;
        public static final int base_loading_msg = 0x7f070008;
        /** 0x7f070009 is a failed load's message, which the shop's callbacks write as a number. */
        public static final int big_goods_end = 0x7f070069;
        public static final int big_goods_info_null = 0x7f07000a;
        public static final int big_show_countdown_format = 0x7f07000b;
        public static final int big_show_ended = 0x7f07000c;
        public static final int big_show_goods = 0x7f07000d;
        public static final int big_show_goods_tszj = 0x7f07000e;
        public static final int big_show_goods_wscs = 0x7f07000f;
        public static final int btn_grab_order = 0x7f070010;
        public static final int btn_grab_order_end = 0x7f070011;
        public static final int btn_grab_order_not_start = 0x7f070012;
        public static final int cart = 0x7f070013;
        public static final int cate_search_empty_r = 0x7f070014;
        public static final int data_error = 0x7f070015;
        public static final int default_error = 0x7f070016;
        public static final int dialog_confirm_btn = 0x7f070017;
        /** 0x7f070018 is the loading dialog's message, which DialogUtils2 writes as a number. */
        public static final int empty_result = 0x7f07006a;
        public static final int empty_result2 = 0x7f070019;
        public static final int error_check_net_str = 0x7f07001a;
        public static final int error_no_data_show = 0x7f07001b;
        public static final int good_fashion_goods = 0x7f07001c;
        public static final int good_fashion_subgoods = 0x7f07001d;
        public static final int good_normal_goods = 0x7f07001e;
        public static final int good_normal_subgoods = 0x7f07001f;
        public static final int goods_activity = 0x7f070020;
        public static final int goods_activity_empty = 0x7f070021;
        public static final int goods_add_cart_fail = 0x7f070022;
        /** 0x7f070023 is a ranking list's end, which its footers write as a number. */
        public static final int goods_add_cart_success = 0x7f07006b;
        public static final int goods_empty = 0x7f070024;
        public static final int goods_item_activity_num = 0x7f070025;
        public static final int goods_item_discount = 0x7f070026;
        public static final int goods_item_end_time = 0x7f070027;
        public static final int goods_item_quota = 0x7f070028;
        public static final int goods_over_store = 0x7f070029;
        public static final int goods_price2 = 0x7f07002a;
        public static final int goods_quota_short_stock = 0x7f07002b;
        public static final int goods_sales = 0x7f07002c;
        public static final int goods_shop_h_1 = 0x7f07002d;
        public static final int goods_sku_short_stock = 0x7f07002e;
        public static final int goods_sold_out = 0x7f07002f;
        public static final int goods_stock_specs = 0x7f070030;
        public static final int goods_stock_specs_limit = 0x7f070031;
        public static final int goods_store_activity = 0x7f070032;
        public static final int group_quota_tip = 0x7f070033;
        public static final int has_loaded_all = 0x7f070034;
        public static final int http_error2 = 0x7f070035;
        public static final int kdcs_index_load_complete = 0x7f070036;
        /** 0x7f070037 is the cart store's ticked total, which CartExpandableAdapter writes as a number. */
        public static final int last_update = 0x7f070068;
        public static final int last_update_time = 0x7f070038;
        public static final int loading_fail = 0x7f070039;
        public static final int main_reco_get_failure = 0x7f07003a;
        public static final int mine_floor_requestfailure_alert = 0x7f07003b;
        public static final int net_error = 0x7f07003c;
        public static final int network_error = 0x7f07003d;
        public static final int network_unavailable = 0x7f07003e;
        public static final int no_address = 0x7f07003f;
        public static final int no_connectServer = 0x7f070040;
        public static final int no_goods_search = 0x7f070041;
        public static final int no_goods_show = 0x7f070042;
        public static final int no_goods_smallshow = 0x7f070043;
        public static final int no_more_data = 0x7f070044;
        public static final int no_more_records = 0x7f070045;
        public static final int no_store = 0x7f070046;
        public static final int ok = 0x7f070047;
        public static final int order_customer_error = 0x7f070048;
        public static final int p2p_net_error = 0x7f070049;
        public static final int price = 0x7f07004a;
        public static final int price_range_illegal = 0x7f07004b;
        public static final int price_subtotal = 0x7f07004c;
        public static final int promo_canbe = 0x7f07004d;
        public static final int pull_to_refresh_last_label = 0x7f07004e;
        public static final int pull_to_refresh_last_updated = 0x7f07004f;
        public static final int receiver = 0x7f070050;
        public static final int receiver_info = 0x7f070051;
        public static final int region_request_nok = 0x7f070052;
        public static final int resend = 0x7f070053;
        public static final int rmb = 0x7f070054;
        public static final int rmb_with_space = 0x7f070055;
        public static final int search_hint = 0x7f070056;
        public static final int server_busy = 0x7f070057;
        public static final int service_agreement = 0x7f070058;
        public static final int setting_dialog_checking = 0x7f070059;
        public static final int sjgo_goods_filter = 0x7f07005a;
        public static final int sjgo_mine_order_service_error_msg = 0x7f07005b;
        public static final int tag_tejia = 0x7f07005c;
        public static final int text_goods_sold_out = 0x7f07005d;
        public static final int tip_add_act_cart_success = 0x7f07005e;
        public static final int tipa_goods_store_notvalid = 0x7f07005f;
        public static final int tips_paytype_kjg = 0x7f070060;
        public static final int tips_paytype_zhifu = 0x7f070061;
        public static final int tit_activity_mine = 0x7f070062;
        public static final int title_my_favor = 0x7f070063;
        public static final int title_my_goods = 0x7f070064;
        public static final int toast_view_no_more_list = 0x7f070065;
        public static final int total_price = 0x7f070066;
        public static final int url_shopping_helps = 0x7f070067;
    }

    public static final class style {
        public static final int dialog = 0x7f080000;
        public static final int dialog_bubbletip = 0x7f080001;
        public static final int loading_dialog = 0x7f080002;
        public static final int notice_dialog = 0x7f080003;
    }

    public static final class attr {
        public static final int defaultImage = 0x7f090000;
        public static final int src = 0x7f090001;
        public static final int right_image = 0x7f090002;
        public static final int isVisible = 0x7f090003;
        public static final int title_name = 0x7f090004;
    }

    public static final class styleable {
        public static final int[] WicityTitle = { 0x7f090002, 0x7f090003, 0x7f090004 };
        public static final int[] WebImageView = { 0x7f090000, 0x7f090001 };
        public static final int WebImageView_defaultImage = 0;
        public static final int WebImageView_src = 1;
        public static final int WicityTitle_right_image = 0;
        public static final int WicityTitle_isVisible = 1;
        public static final int WicityTitle_title_name = 2;
    }
}
