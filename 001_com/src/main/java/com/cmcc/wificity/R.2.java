package com.cmcc.wificity;

public final class R {
    public static final class dimen {
        public static final int home_gridview_margin_TB = 0x7f0b002c;
        public static final int home_gridview_margin_LR = 0x7f0b002d;
        /**
         * Home_page_gridLayout_item_vertical_space.
         */
        public static final int home_gridview_vertical_space = 0x7f0b002e;
        /**
         * Home_page_gridLayout_item_height.
         */
        public static final int home_gridview_item_height = 0x7f0b002f;

        public static final int activity_horizontal_margin = 0x7f0b000a;

        public static final int activity_vertical_margin = 0x7f0b000b;

        public static final int ad_height = 0x7f0b0027;
        public static final int ad_margin = 0x7f0b0026;

        public static final int home_area_sep_height = 0x7f0b002a;

        public static final int home_move_tools_bar = 0x7f0b002b;

        public static final int list_item_height = 0x7f0b001f;

        public static final int mycollect = 0x7f0b001d;

        public static final int photoway = 0x7f0b001e;
        /**
         * 文字大小
         */
        public static final int text_size_large = 0x7f0b0019;

        public static final int text_size_largelarge = 0x7f0b0097;

        public static final int text_size_largelargelarge = 0x7f0b0096;

        public static final int text_size_medium = 0x7f0b001b;

        public static final int text_size_mediumx = 0x7f0b001a;

        public static final int text_size_sign_count = 0x7f0b0025;

        public static final int text_size_small = 0x7f0b001c;

        public static final int text_size_smalls = 0x7f0b0098;

        public static final int way_text_size_12 = 0x7f0b0024;

        public static final int way_text_size_14 = 0x7f0b0023;

        public static final int way_text_size_16 = 0x7f0b0022;

        public static final int way_text_size_18 = 0x7f0b0021;

        public static final int way_text_size_20 = 0x7f0b0020;

        public static final int text_news_height = 0x7f0b0028;

        public static final int text_news_padding = 0x7f0b0029;
        /**
         * 像素大小
         */
        public static final int px100 = 0x7f0b0083;

        public static final int px105 = 0x7f0b006e;

        public static final int px110 = 0x7f0b0084;

        public static final int px111 = 0x7f0b0085;

        public static final int px114 = 0x7f0b006f;

        public static final int px118 = 0x7f0b0086;

        public static final int px10 = 0x7f0b000e;

        public static final int px120 = 0x7f0b0018;

        public static final int px124 = 0x7f0b0087;

        public static final int px12 = 0x7f0b000f;

        public static final int px136 = 0x7f0b0088;

        public static final int px14 = 0x7f0b0077;

        public static final int px142 = 0x7f0b0070;

        public static final int px15 = 0x7f0b0078;

        public static final int px150 = 0x7f0b0089;

        public static final int px153 = 0x7f0b008a;

        public static final int px160 = 0x7f0b008b;

        public static final int px16 = 0x7f0b0010;

        public static final int px166 = 0x7f0b008c;

        public static final int px178 = 0x7f0b008d;

        public static final int px180 = 0x7f0b0071;

        public static final int px18 = 0x7f0b0011;

        public static final int px188 = 0x7f0b008e;

        public static final int px192 = 0x7f0b0072;

        public static final int px2 = 0x7f0b0069;

        public static final int px20 = 0x7f0b0012;

        public static final int px200 = 0x7f0b008f;

        public static final int px203 = 0x7f0b0090;

        public static final int px206 = 0x7f0b0091;

        public static final int px207 = 0x7f0b0043;

        public static final int px222 = 0x7f0b0073;

        public static final int px225 = 0x7f0b0044;

        public static final int px22 = 0x7f0b0013;

        public static final int px24 = 0x7f0b0079;

        public static final int px254 = 0x7f0b0092;

        public static final int px255 = 0x7f0b0074;

        public static final int px26 = 0x7f0b0014;

        public static final int px270 = 0x7f0b0093;

        public static final int px3 = 0x7f0b0076;

        public static final int px30 = 0x7f0b007a;

        public static final int px318 = 0x7f0b0094;

        public static final int px32 = 0x7f0b007b;

        public static final int px33 = 0x7f0b007c;

        public static final int px36 = 0x7f0b007d;

        public static final int px40 = 0x7f0b00c1;

        public static final int px408 = 0x7f0b0095;

        public static final int px42 = 0x7f0b0015;

        public static final int px454 = 0x7f0b0045;

        public static final int px5 = 0x7f0b006a;

        public static final int px51 = 0x7f0b007e;

        public static final int px54 = 0x7f0b00c2;

        public static final int px56 = 0x7f0b007f;

        public static final int px60 = 0x7f0b0080;

        public static final int px6 = 0x7f0b000c;

        public static final int px70 = 0x7f0b006b;

        public static final int px72 = 0x7f0b0081;

        public static final int px75 = 0x7f0b0016;

        public static final int px8 = 0x7f0b0042;

        public static final int px80 = 0x7f0b0082;

        public static final int px84 = 0x7f0b006c;

        public static final int px96 = 0x7f0b006d;

        public static final int px90 = 0x7f0b0017;

        public static final int px9 = 0x7f0b000d;
        /**
         * 单选按钮的大小
         */
        public static final int radioButton_size = 0x7f0b0075;

        public static final int camera_px10 = 0x7f0b0048;

        public static final int camera_px100 = 0x7f0b0056;

        public static final int camera_px105 = 0x7f0b0057;

        public static final int camera_px12 = 0x7f0b0049;

        public static final int camera_px120 = 0x7f0b0058;

        public static final int camera_px15 = 0x7f0b004a;

        public static final int camera_px16 = 0x7f0b004b;

        public static final int camera_px18 = 0x7f0b004c;

        public static final int camera_px192 = 0x7f0b0059;

        public static final int camera_px20 = 0x7f0b004d;

        public static final int camera_px207 = 0x7f0b005a;

        public static final int camera_px22 = 0x7f0b004e;

        public static final int camera_px24 = 0x7f0b004f;

        public static final int camera_px26 = 0x7f0b0050;

        public static final int camera_px36 = 0x7f0b0051;

        public static final int camera_px42 = 0x7f0b0052;

        public static final int camera_px6 = 0x7f0b0046;

        public static final int camera_px70 = 0x7f0b0053;

        public static final int camera_px75 = 0x7f0b0054;

        public static final int camera_px9 = 0x7f0b0047;

        public static final int camera_px90 = 0x7f0b0055;

        public static final int camera_text_size_large = 0x7f0b005b;

        public static final int camera_text_size_medium = 0x7f0b005d;

        public static final int camera_text_size_mediumx = 0x7f0b005c;

        public static final int camera_text_size_small = 0x7f0b005e;

        public static final int default_circle_indicator_radius = 0x7f0b0000;

        public static final int default_circle_indicator_stroke_width = 0x7f0b0001;

        public static final int default_title_indicator_clip_padding = 0x7f0b0002;

        public static final int default_title_indicator_footer_indicator_height = 0x7f0b0004;

        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0b0005;

        public static final int default_title_indicator_footer_line_height = 0x7f0b0003;

        public static final int default_title_indicator_footer_padding = 0x7f0b0006;

        public static final int default_title_indicator_text_size = 0x7f0b0007;

        public static final int default_title_indicator_title_padding = 0x7f0b0008;

        public static final int default_title_indicator_top_padding = 0x7f0b0009;

        public static final int dialog_bottom_margin = 0x7f0b0062;

        public static final int dialog_btn_close_right_margin = 0x7f0b0063;

        public static final int dialog_btn_close_top_margin = 0x7f0b0064;

        public static final int dialog_left_margin = 0x7f0b005f;

        public static final int dialog_right_margin = 0x7f0b0061;

        public static final int dialog_title_height = 0x7f0b0066;

        public static final int dialog_title_logo_left_margin = 0x7f0b0065;

        public static final int dialog_top_margin = 0x7f0b0060;

        public static final int indicator_corner_radius = 0x7f0b00bd;

        public static final int indicator_internal_padding = 0x7f0b00be;

        public static final int indicator_right_padding = 0x7f0b00bc;

        public static final int TitleTextSize = 0x7f0b0067;

        public static final int LargeTextSize = 0x7f0b0068;

        public static final int header_footer_left_right_padding = 0x7f0b00bf;

        public static final int header_footer_top_bottom_padding = 0x7f0b00c0;

        public static final int lottery_margin_large = 0x7f0b0030;

        public static final int lottery_margin_maxlarge = 0x7f0b0031;

        public static final int lottery_margin_mid = 0x7f0b0032;

        public static final int lottery_margin_small = 0x7f0b0033;

        public static final int lottery_padding_large = 0x7f0b0034;

        public static final int lottery_padding_mid = 0x7f0b0035;

        public static final int lottery_padding_small = 0x7f0b0036;

        public static final int lottery_text_28sp = 0x7f0b0037;

        public static final int lottery_text_21sp = 0x7f0b0038;

        public static final int lottery_text_20sp = 0x7f0b0039;

        public static final int lottery_text_19sp = 0x7f0b003a;

        public static final int lottery_text_18sp = 0x7f0b003b;

        public static final int lottery_text_16sp = 0x7f0b003c;

        public static final int lottery_text_15sp = 0x7f0b003d;

        public static final int lottery_text_13sp = 0x7f0b003e;

        public static final int lottery_text_14sp = 0x7f0b0041;

        public static final int lottery_text_11sp = 0x7f0b003f;

        public static final int lottery_text_12sp = 0x7f0b0040;

        public static final int predetermine_text_size_mediumx = 0x7f0b00b9;

        public static final int predetermine_px180 = 0x7f0b00b1;

        public static final int predetermine_px10 = 0x7f0b009b;

        public static final int predetermine_px105 = 0x7f0b00ac;

        public static final int predetermine_px12 = 0x7f0b009c;

        public static final int predetermine_px120 = 0x7f0b00ae;

        public static final int predetermine_px15 = 0x7f0b009d;

        public static final int predetermine_px16 = 0x7f0b009e;

        public static final int predetermine_px18 = 0x7f0b009f;

        public static final int predetermine_px192 = 0x7f0b00b2;

        public static final int predetermine_px20 = 0x7f0b00a0;

        public static final int predetermine_px207 = 0x7f0b00b3;

        public static final int predetermine_px22 = 0x7f0b00a1;

        public static final int predetermine_px225 = 0x7f0b00b4;

        public static final int predetermine_px26 = 0x7f0b00a2;

        public static final int predetermine_px36 = 0x7f0b00a3;

        public static final int predetermine_px40 = 0x7f0b00a4;

        public static final int predetermine_px42 = 0x7f0b00a5;

        public static final int predetermine_px454 = 0x7f0b00b5;

        public static final int predetermine_px51 = 0x7f0b00a6;

        public static final int predetermine_px6 = 0x7f0b0099;

        public static final int predetermine_px70 = 0x7f0b00a7;

        public static final int predetermine_px75 = 0x7f0b00a8;

        public static final int predetermine_px80 = 0x7f0b00a9;

        public static final int predetermine_px9 = 0x7f0b009a;

        public static final int predetermine_px90 = 0x7f0b00aa;

        public static final int predetermine_px96 = 0x7f0b00ab;

        public static final int predetermine_px110 = 0x7f0b00ad;

        public static final int predetermine_px114 = 0x7f0b00b0;

        public static final int predetermine_text_size_small = 0x7f0b00bb;

        public static final int predetermine_px142 = 0x7f0b00af;

        public static final int predetermine_radioButton_size = 0x7f0b00b7;

        public static final int predetermine_text_size_large = 0x7f0b00b8;

        public static final int predetermine_text_size_medium = 0x7f0b00ba;

        public static final int predetermine_viewPager_height = 0x7f0b00b6;

        public static final int obvirio_paper_list_item_task_img_width = 0x7f0b00d6;

        public static final int obvirio_paper_list_item_task_img_height = 0x7f0b00d7;

        public static final int obvirio_paper_prefered_button_width = 0x7f0b00d5;

        public static final int obvirio_paper_list_item_task_img_width_xlarge = 0x7f0b00da;

        public static final int obvirio_paper_list_item_task_img_height_xlarge = 0x7f0b00db;

        public static final int obvirio_paper_list_item_task_img_width_large = 0x7f0b00d8;

        public static final int obvirio_paper_list_item_task_img_height_large = 0x7f0b00d9;

        public static final int obvirio_paper_main_button_type = 0x7f0b00e0;

        public static final int obvirio_paper_list_item_title_font = 0x7f0b00de;

        public static final int obvirio_paper_list_item_info_font = 0x7f0b00df;

        public static final int obvirio_paper_list_item_task_img_width_normal = 0x7f0b00dc;

        public static final int obvirio_paper_list_item_task_img_height_normal = 0x7f0b00dd;

        public static final int obvirio_paper_main_button_type_hvga = 0x7f0b00e1;

        public static final int obvirio_paper_main_button_type_qvga = 0x7f0b00e2;

        public static final int obvirio_paper_list_item_task_img_width_small = 0x7f0b00e3;

        public static final int obvirio_paper_list_item_task_img_height_small = 0x7f0b00e4;

        public static final int obvirio_paper_mag_cell_img_w = 0x7f0b00e5;

        public static final int obvirio_paper_mag_cell_img_h = 0x7f0b00e6;

        public static final int obvirio_paper_mag_info_img_w = 0x7f0b00e7;

        public static final int obvirio_paper_mag_info_img_h = 0x7f0b00e8;

        public static final int obvirio_paper_mag_read_content_img_w = 0x7f0b00e9;

        public static final int obvirio_paper_mag_read_content_img_h = 0x7f0b00ea;

        public static final int xxt_px6 = 0x7f0b00ed;

        public static final int xxt_px9 = 0x7f0b00ee;

        public static final int xxt_px10 = 0x7f0b00ef;

        public static final int xxt_px12 = 0x7f0b00f0;

        public static final int xxt_px16 = 0x7f0b00f1;

        public static final int xxt_px18 = 0x7f0b00f2;

        public static final int xxt_px20 = 0x7f0b00f3;

        public static final int xxt_px22 = 0x7f0b00f4;

        public static final int xxt_px26 = 0x7f0b00f5;

        public static final int xxt_px42 = 0x7f0b00f6;

        public static final int xxt_px75 = 0x7f0b00f7;

        public static final int xxt_px90 = 0x7f0b00f8;

        public static final int xxt_px120 = 0x7f0b00f9;

        public static final int xxt_px14 = 0x7f0b00fe;

        public static final int xxt_px15 = 0x7f0b00ff;

        public static final int xxt_px24 = 0x7f0b0100;

        public static final int xxt_px30 = 0x7f0b0101;

        public static final int xxt_px32 = 0x7f0b0102;

        public static final int xxt_px60 = 0x7f0b0103;

        public static final int xxt_px80 = 0x7f0b0104;

        public static final int xxt_px100 = 0x7f0b0105;

        public static final int xxt_px110 = 0x7f0b0106;

        public static final int xxt_px118 = 0x7f0b0107;

        public static final int xxt_px124 = 0x7f0b0108;

        public static final int xxt_px136 = 0x7f0b0109;

        public static final int xxt_px160 = 0x7f0b010a;

        public static final int xxt_px166 = 0x7f0b010b;

        public static final int xxt_px178 = 0x7f0b010c;

        public static final int xxt_px188 = 0x7f0b010d;

        public static final int xxt_px200 = 0x7f0b010e;

        public static final int xxt_px206 = 0x7f0b010f;

        public static final int xxt_px254 = 0x7f0b0110;

        public static final int xxt_px270 = 0x7f0b0111;

        public static final int xxt_px318 = 0x7f0b0112;

        public static final int xxt_px408 = 0x7f0b0113;

        public static final int xxt_window_width = 0x7f0b00eb;

        public static final int xxt_window_height = 0x7f0b00ec;

        public static final int xxt_text_size_large = 0x7f0b00fa;

        public static final int xxt_text_size_mediumx = 0x7f0b00fb;

        public static final int xxt_text_size_medium = 0x7f0b00fc;

        public static final int xxt_text_size_small = 0x7f0b00fd;

        // violation==========================================

        public static final int violation_padding_mid = 0x7f0b00c8;

        public static final int violation_padding_large = 0x7f0b00c7;

        public static final int violation_padding_small = 0x7f0b00c9;

        public static final int violation_margin_maxlarge = 0x7f0b00c4;

        public static final int violation_margin_large = 0x7f0b00c3;

        public static final int violation_margin_mid = 0x7f0b00c5;

        public static final int violation_margin_small = 0x7f0b00c6;

        public static final int violation_text_28sp = 0x7f0b00ca;

        public static final int violation_text_21sp = 0x7f0b00cb;

        public static final int violation_text_20sp = 0x7f0b00cc;

        public static final int violation_text_19sp = 0x7f0b00cd;

        public static final int violation_text_18sp = 0x7f0b00ce;

        public static final int violation_text_16sp = 0x7f0b00cf;

        public static final int violation_text_15sp = 0x7f0b00d0;

        public static final int violation_text_13sp = 0x7f0b00d1;

        public static final int violation_text_14sp = 0x7f0b00d4;

        public static final int violation_text_11sp = 0x7f0b00d2;
        public static final int violation_text_12sp = 0x7f0b00d3;
    }

    public static final class drawable {
        public static final int aa_arrow_dowm = 0x7f030000;

        public static final int aa_arrow_up = 0x7f030001;

        public static final int aa_btn_blue = 0x7f030002;

        public static final int aa_btn_blue_selected = 0x7f030003;

        public static final int aa_btn_blue_selector = 0x7f030004;

        public static final int aa_btn_cmt = 0x7f030005;

        public static final int aa_btn_cmt_disable = 0x7f030006;

        public static final int aa_btn_cmt_selected = 0x7f030007;

        public static final int aa_btn_cmt_selector = 0x7f030008;

        public static final int aa_btn_reply = 0x7f030009;

        public static final int aa_btn_reply_icon = 0x7f03000a;

        public static final int aa_btn_reply_sel = 0x7f03000b;

        public static final int aa_btn_reply_selector = 0x7f03000c;

        public static final int aa_btn_right_join = 0x7f03000d;

        public static final int aa_btn_right_join_selected = 0x7f03000e;

        public static final int aa_btn_right_join_selector = 0x7f03000f;

        public static final int aa_btn_right_ok = 0x7f030010;

        public static final int aa_btn_right_ok_selected = 0x7f030011;

        public static final int aa_btn_right_ok_selector = 0x7f030012;

        public static final int aa_btn_search_bg = 0x7f030013;

        public static final int aa_btn_search_bg_selected = 0x7f030014;

        public static final int aa_btn_search_selector = 0x7f030015;

        public static final int aa_btn_share = 0x7f030016;

        public static final int aa_btn_share_selected = 0x7f030017;

        public static final int aa_btn_share_selector = 0x7f030018;

        public static final int aa_desc_bg = 0x7f030019;

        public static final int aa_detail_btn_search = 0x7f03001a;

        public static final int aa_detail_discuss_btn = 0x7f03001b;

        public static final int aa_detail_discuss_btn_sel = 0x7f03001c;

        public static final int aa_detail_discuss_selector = 0x7f03001d;

        public static final int aa_detail_input_bg = 0x7f03001e;

        public static final int aa_et_bg = 0x7f03001f;

        public static final int aa_et_bg_selected = 0x7f030020;

        public static final int aa_et_bg_selector = 0x7f030021;

        public static final int aa_et_sp_bg = 0x7f030022;

        public static final int aa_icon_biaoqing = 0x7f030023;

        public static final int aa_icon_biaoqing_selected = 0x7f030024;

        public static final int aa_icon_biaoqing_selector = 0x7f030025;

        public static final int aa_icon_default = 0x7f030026;

        public static final int aa_icon_end = 0x7f030027;

        public static final int aa_icon_error = 0x7f030028;

        public static final int aa_icon_gotosee = 0x7f030029;

        public static final int aa_icon_ing = 0x7f03002a;

        public static final int aa_icon_liulan = 0x7f03002b;

        public static final int aa_icon_liulan_white = 0x7f03002c;

        public static final int aa_icon_map = 0x7f03002d;

        public static final int aa_icon_num = 0x7f03002e;

        public static final int aa_icon_over = 0x7f03002f;

        public static final int aa_icon_piao = 0x7f030030;

        public static final int aa_icon_piao_new = 0x7f030031;

        public static final int aa_icon_pre = 0x7f030032;

        public static final int aa_icon_preview = 0x7f030033;

        public static final int aa_icon_right = 0x7f030034;

        public static final int aa_icon_zan = 0x7f030035;

        public static final int aa_icon_zan_white = 0x7f030036;

        public static final int aa_item_bg = 0x7f030037;

        public static final int aa_item_bg_bottom = 0x7f030038;

        public static final int aa_item_bg_top = 0x7f030039;

        public static final int aa_item_btn_bg = 0x7f03003a;

        public static final int aa_item_discuss_icon = 0x7f03003b;

        public static final int aa_item_discuss_icon_sel = 0x7f03003c;

        public static final int aa_item_discuss_selector = 0x7f03003d;

        public static final int aa_item_sale_bg = 0x7f03003e;

        public static final int aa_item_share_icon = 0x7f03003f;

        public static final int aa_item_share_icon_sel = 0x7f030040;

        public static final int aa_item_share_selector = 0x7f030041;

        public static final int aa_item_zan_icon = 0x7f030042;

        public static final int aa_item_zan_icon_sel = 0x7f030043;

        public static final int aa_item_zan_selector = 0x7f030044;

        public static final int aa_pop_bg = 0x7f030045;

        public static final int aa_reply_name_icon = 0x7f030046;

        public static final int aa_reply_time_icon = 0x7f030047;

        public static final int aa_search_item_bg = 0x7f030048;

        public static final int aa_search_item_bg_selected = 0x7f030049;

        public static final int aa_search_item_bg_selector = 0x7f03004a;

        public static final int aa_top_btn_selected = 0x7f03004b;

        public static final int aa_top_tips_bg = 0x7f03004c;

        public static final int about_wicity = 0x7f03004d;

        public static final int above_shadow = 0x7f03004e;

        public static final int account_activity_bottom_line = 0x7f03004f;

        public static final int account_activity_bottom_line_choosed = 0x7f030050;

        public static final int account_add_image = 0x7f030051;

        public static final int account_bar_close = 0x7f030052;

        public static final int account_bar_open = 0x7f030053;

        public static final int account_button_down = 0x7f030054;

        public static final int account_button_selector = 0x7f030055;

        public static final int account_button_up = 0x7f030056;

        public static final int account_car_right = 0x7f030057;

        public static final int account_car_wrong = 0x7f030058;

        public static final int account_charge_bg = 0x7f030059;

        public static final int account_cost_image = 0x7f03005a;

        public static final int account_delete_btn_down = 0x7f03005b;

        public static final int account_delete_btn_on = 0x7f03005c;

        public static final int account_delete_selector = 0x7f03005d;

        public static final int account_headbg = 0x7f03005e;

        public static final int account_history_choosed = 0x7f03005f;

        public static final int account_history_item_dian = 0x7f030060;

        public static final int account_history_item_fail = 0x7f030061;

        public static final int account_history_item_success = 0x7f030062;

        public static final int account_history_item_zzcl = 0x7f030063;

        public static final int account_history_unchoosed = 0x7f030064;

        public static final int account_ic_launcher = 0x7f030065;

        public static final int account_list_item_selector = 0x7f030066;

        public static final int account_myprogress = 0x7f030067;

        public static final int account_order_image = 0x7f030068;

        public static final int account_pay_gridview_choosed = 0x7f030069;

        public static final int account_pay_gridview_unchoosed = 0x7f03006a;

        public static final int account_pay_history = 0x7f03006b;

        public static final int account_pay_wxts = 0x7f03006c;

        public static final int account_point_image = 0x7f03006d;

        public static final int account_progress_off = 0x7f03006e;

        public static final int account_progress_on = 0x7f03006f;

        public static final int account_top10_number = 0x7f030070;

        public static final int account_top10_number_hui = 0x7f030071;

        public static final int account_top_back = 0x7f030072;

        public static final int account_user_icon = 0x7f030073;

        public static final int account_vertical_black_long = 0x7f030074;

        public static final int account_vertical_black_short = 0x7f030075;

        public static final int account_vertical_orange = 0x7f030076;

        public static final int ad_background = 0x7f030077;

        public static final int ad_logo = 0x7f030078;

        public static final int add_false = 0x7f030079;

        public static final int add_ture = 0x7f03007a;

        public static final int adv0 = 0x7f03007b;

        public static final int adv1 = 0x7f03007c;

        public static final int adv2 = 0x7f03007d;

        public static final int adv3 = 0x7f03007e;

        public static final int allselect_edit = 0x7f03007f;

        public static final int allselect_edit_on = 0x7f030080;

        public static final int android_back_btn = 0x7f030081;

        public static final int android_back_ico = 0x7f030082;

        public static final int android_back_selected = 0x7f030083;

        public static final int announce = 0x7f030084;

        public static final int announce2 = 0x7f030085;

        public static final int area_listview_background = 0x7f030086;

        public static final int area_select_bg = 0x7f030087;

        public static final int area_select_bg_selected = 0x7f030088;

        public static final int arriveteim_adv_del = 0x7f030089;

        public static final int arrivetime_time_ti_icon = 0x7f03008a;

        public static final int arrow = 0x7f03008b;

        public static final int arrow_down = 0x7f03008c;

        public static final int arrow_right = 0x7f03008d;

        public static final int arrow_selected = 0x7f03008e;

        public static final int arrow_selector = 0x7f03008f;

        public static final int backbutton_background = 0x7f030090;

        public static final int backbuttonxml = 0x7f030091;

        public static final int background_login = 0x7f030092;

        public static final int background_login_div_bg = 0x7f030093;

        public static final int background_view_pay = 0x7f030094;

        public static final int background_view_rounded_bottom = 0x7f030095;

        public static final int background_view_rounded_container = 0x7f030096;

        public static final int background_view_rounded_container_light = 0x7f030097;

        public static final int background_view_rounded_left = 0x7f030098;

        public static final int background_view_rounded_middle = 0x7f030099;

        public static final int background_view_rounded_right = 0x7f03009a;

        public static final int background_view_rounded_single = 0x7f03009b;

        public static final int background_view_rounded_top = 0x7f03009c;

        public static final int ball_blue = 0x7f03009d;

        public static final int ball_gray = 0x7f03009e;

        public static final int ball_red = 0x7f03009f;

        public static final int banbaoxian = 0x7f0300a0;

        public static final int banluqiao = 0x7f0300a1;

        public static final int bannianshen = 0x7f0300a2;

        public static final int banshizhinan = 0x7f0300a3;

        public static final int bbs_action_end = 0x7f0300a4;

        public static final int bbs_action_hasjion = 0x7f0300a5;

        public static final int bbs_action_notstart = 0x7f0300a6;

        public static final int bbs_all_background = 0x7f0300a7;

        public static final int bbs_all_background_on = 0x7f0300a8;

        public static final int bbs_check1 = 0x7f0300a9;

        public static final int bbs_check1_checked = 0x7f0300aa;

        public static final int bbs_check1_selector = 0x7f0300ab;

        public static final int bbs_check_selector = 0x7f0300ac;
    }
}
