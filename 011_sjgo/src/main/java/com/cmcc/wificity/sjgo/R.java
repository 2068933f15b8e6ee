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
    }
    /** Numbers above the highest layout the code writes as a number (2130903134). */
    public static final class layout {
  public static final int launch = 2130903143;
    }
}
