package com.obvirio.epaper;

public final class R {

    public static final class array {
        public static final int obvirio_paper_reader_font_values = 0x7f020092;
        public static final int obvirio_paper_sort_by = 0x7f02008e;
    }

    public static final class color {
        public static final int obvirio_paper_skin_brown_color_media_type_text = 0x7f08021a;
        public static final int obvirio_paper_skin_color_media_type_text = 0x7f08021b;
        public static final int obvirio_paper_skin_green_color_media_type_text = 0x7f08021c;
        public static final int obvirio_paper_skin_orange_color_media_type_text = 0x7f08021d;
        public static final int obvirio_paper_skin_red_color_media_type_text = 0x7f08021e;
    }

    public static final class dimen {
        public static final int obvirio_paper_list_item_task_img_height = 0x7f0b00d7;
        public static final int obvirio_paper_list_item_task_img_width = 0x7f0b00d6;
    }

    public static final class drawable {
        public static final int obvirio_paper_list_item_last_read_selector = 0x7f030c15;
        public static final int obvirio_paper_list_item_readed_selector = 0x7f030c16;
        public static final int obvirio_paper_list_item_selector = 0x7f030c17;
        public static final int obvirio_paper_little_point = 0x7f030c18;
        public static final int obvirio_paper_locked = 0x7f030c19;
        public static final int obvirio_paper_logo = 0x7f030c1a;
        public static final int obvirio_paper_nav_background = 0x7f030c1b;
        public static final int obvirio_paper_news_item_two_selector = 0x7f030c1c;
        public static final int obvirio_paper_transparent = 0x7f030c1d;
        public static final int obvirio_paper_unlock = 0x7f030c1e;
    }

    public static final class id {
        public static final int bar = 0x7f0e108b;
        public static final int bar_frame = 0x7f0e108c;
        public static final int btn_menu = 0x7f0e108d;
        public static final int btn_weibo = 0x7f0e108e;
        public static final int button_check_all = 0x7f0e108f;
        public static final int button_operation = 0x7f0e1090;
        public static final int checkNum = 0x7f0e1091;
        public static final int deleteImage = 0x7f0e1092;
        public static final int edittext = 0x7f0e0e13;
        public static final int grid_item_img = 0x7f0e0af8;
        public static final int grid_item_txt = 0x7f0e0af9;
        public static final int head_back = 0x7f0e0b3b;
        public static final int head_lock = 0x7f0e0b3d;
        public static final int head_title = 0x7f0e0b3c;
        public static final int id_btn_back = 0x7f0e0aea;
        public static final int id_btn_delete = 0x7f0e0b12;
        public static final int id_btn_send = 0x7f0e0aed;
        public static final int id_btn_share = 0x7f0e0b3e;
        public static final int id_dialog_box = 0x7f0e0b27;
        public static final int imageFrame = 0x7f0e0aee;
        public static final int imageview = 0x7f0e002c;
        public static final int indicator_left = 0x7f0e0b28;
        public static final int indicator_right = 0x7f0e0b29;
        public static final int info = 0x7f0e0b32;
        public static final int item_first = 0x7f0e0b01;
        public static final int item_image = 0x7f0e04cb;
        public static final int item_info = 0x7f0e0af6;
        public static final int item_progress = 0x7f0e0af4;
        public static final int item_text = 0x7f0e0af5;
        public static final int list_item_news_description = 0x7f0e1093;
        public static final int list_item_news_tittle = 0x7f0e1094;
        public static final int list_item_selected = 0x7f0e1095;
        public static final int list_item_status_icon = 0x7f0e1096;
        public static final int list_item_task_btn_download = 0x7f0e1097;
        public static final int list_item_task_content0 = 0x7f0e1098;
        public static final int list_item_task_content1 = 0x7f0e1099;
        public static final int list_item_task_date = 0x7f0e109a;
        public static final int list_item_task_filesize = 0x7f0e109b;
        public static final int list_item_task_img = 0x7f0e109c;
        public static final int list_item_task_progress = 0x7f0e109d;
        public static final int list_item_task_tittle = 0x7f0e109e;
        public static final int list_task = 0x7f0e109f;
        public static final int name = 0x7f0e01f9;
        public static final int nav_ll = 0x7f0e0b2d;
        public static final int news_count = 0x7f0e0b30;
        public static final int news_count_icon = 0x7f0e0b31;
        public static final int online_news_icon = 0x7f0e0b02;
        public static final int online_news_subtitle = 0x7f0e0b04;
        public static final int online_news_title = 0x7f0e0b03;
        public static final int paper_task_list = 0x7f0e0b16;
        public static final int point_img = 0x7f0e0afc;
        public static final int progress = 0x7f0e02ff;
        public static final int range = 0x7f0e0b2e;
        public static final int slider_ll = 0x7f0e0b2c;
        public static final int speed = 0x7f0e0b2f;
        public static final int sub_xeb_coverview = 0x7f0e0b52;
        public static final int sub_xeb_webview = 0x7f0e0b5d;
        public static final int textview_config = 0x7f0e0af2;
        public static final int textview_tips = 0x7f0e0af0;
        public static final int titile_img = 0x7f0e0b00;
        public static final int top_navi_bar = 0x7f0e0b4e;
        public static final int weiboText = 0x7f0e0af1;
        public static final int xeb_index_grid = 0x7f0e0b55;
        public static final int xeb_index_list_container = 0x7f0e0b54;
        public static final int xeb_index_switcher = 0x7f0e0b53;
    }

    public static final class layout {
        public static final int obvirio_paper_activity_share = 0x7f040493;
        public static final int obvirio_paper_category_item = 0x7f040494;
        public static final int obvirio_paper_grid_item_news_photo = 0x7f040495;
        public static final int obvirio_paper_list_item_newstitle = 0x7f040496;
        public static final int obvirio_paper_list_item_newstitle_first = 0x7f040497;
        public static final int obvirio_paper_list_item_online_news = 0x7f040498;
        public static final int obvirio_paper_list_item_online_news_first = 0x7f040499;
        public static final int obvirio_paper_list_item_task = 0x7f04049a;
        public static final int obvirio_paper_mypaper_del_dialog = 0x7f04049b;
        public static final int obvirio_paper_nav_view = 0x7f04049c;
        public static final int obvirio_paper_notification_download_xeb = 0x7f04049d;
        public static final int obvirio_paper_read_head = 0x7f04049e;
        public static final int obvirio_paper_sub_xeb_cover = 0x7f04049f;
        public static final int obvirio_paper_sub_xeb_index = 0x7f0404a0;
        public static final int obvirio_paper_sub_xeb_indexlist = 0x7f0404a1;
        public static final int obvirio_paper_view_local_paper = 0x7f0404a2;
        public static final int obvirio_paper_z_mag_content_item = 0x7f0404a3;
        public static final int obvirio_paper_z_sub_xeb_webview = 0x7f0404a4;
    }

    public static final class string {
        public static final int obvirio_paper_PREFS_KEY_LOCAL_UID = 0x7f0d069f;
        public static final int obvirio_paper_PREFS_KEY_NETWORK_SWITCHER = 0x7f0d0693;
        public static final int obvirio_paper_PREFS_KEY_READER_FONT = 0x7f0d0698;
        public static final int obvirio_paper_PREFS_KEY_READER_SOUND = 0x7f0d069a;
        public static final int obvirio_paper_PREFS_KEY_RECEIVE_FULL_PAPER = 0x7f0d069d;
        public static final int obvirio_paper_PREFS_KEY_SAVE_DAYS = 0x7f0d0696;
        public static final int obvirio_paper_PREFS_KEY_SAVE_FOREVER = 0x7f0d0695;
        public static final int obvirio_paper_PREFS_KEY_SOFT_FONT_FAMILY = 0x7f0d0699;
        public static final int obvirio_paper_PREFS_KEY_WIFI_ONLY = 0x7f0d069c;
        public static final int obvirio_paper_PREFS_NO_DOWNLOAD_DUPLICATE_PAPER = 0x7f0d06a0;
        public static final int obvirio_paper_alert_dialog_title = 0x7f0d074a;
        public static final int obvirio_paper_app_name = 0x7f0d06f4;
        public static final int obvirio_paper_bookmark_xeb_error = 0x7f0d0749;
        public static final int obvirio_paper_can_not_delete_unlocak_paper = 0x7f0d072f;
        public static final int obvirio_paper_common_cancel = 0x7f0d06a7;
        public static final int obvirio_paper_common_check_all = 0x7f0d06a8;
        public static final int obvirio_paper_common_check_cancel = 0x7f0d06a9;
        public static final int obvirio_paper_common_confirm_delete = 0x7f0d06a4;
        public static final int obvirio_paper_common_delete = 0x7f0d06a5;
        public static final int obvirio_paper_common_exit = 0x7f0d06af;
        public static final int obvirio_paper_common_lock = 0x7f0d06a6;
        public static final int obvirio_paper_common_ok = 0x7f0d06ab;
        public static final int obvirio_paper_common_paper_file_not_exist = 0x7f0d06b6;
        public static final int obvirio_paper_dialog_conn_falure_retry = 0x7f0d0792;
        public static final int obvirio_paper_dialog_content_tip = 0x7f0d0788;
        public static final int obvirio_paper_dialog_delete_paper = 0x7f0d074f;
        public static final int obvirio_paper_dialog_delete_paper_all = 0x7f0d0750;
        public static final int obvirio_paper_dialog_lock_paper = 0x7f0d074e;
        public static final int obvirio_paper_dialog_network_invalid_and_warn = 0x7f0d0790;
        public static final int obvirio_paper_dialog_restart_download = 0x7f0d0753;
        public static final int obvirio_paper_dialog_sdcard_invalid = 0x7f0d0794;
        public static final int obvirio_paper_dialog_stop_download = 0x7f0d0752;
        public static final int obvirio_paper_dialog_subscribe_loading = 0x7f0d0791;
        public static final int obvirio_paper_dialog_title_tip = 0x7f0d0786;
        public static final int obvirio_paper_dialog_unlock_paper = 0x7f0d0751;
        public static final int obvirio_paper_error_xeb_notfound = 0x7f0d0784;
        public static final int obvirio_paper_error_xeb_parser_exception = 0x7f0d0785;
        public static final int obvirio_paper_force_update_tip = 0x7f0d06c9;
        public static final int obvirio_paper_image_save_failure = 0x7f0d07a9;
        public static final int obvirio_paper_image_save_success = 0x7f0d07a8;
        public static final int obvirio_paper_loading = 0x7f0d06b2;
        public static final int obvirio_paper_menu_forward_cannot_error = 0x7f0d073d;
        public static final int obvirio_paper_msg_default = 0x7f0d06cf;
        public static final int obvirio_paper_msg_download_paper_fail = 0x7f0d06ec;
        public static final int obvirio_paper_msg_duplicate_download_task = 0x7f0d06e1;
        public static final int obvirio_paper_msg_file_data_exception = 0x7f0d06df;
        public static final int obvirio_paper_msg_file_exist = 0x7f0d06dc;
        public static final int obvirio_paper_msg_file_io_exception = 0x7f0d06e2;
        public static final int obvirio_paper_msg_file_not_exist = 0x7f0d06e0;
        public static final int obvirio_paper_msg_file_not_found = 0x7f0d06dd;
        public static final int obvirio_paper_msg_http_client_exception = 0x7f0d06d7;
        public static final int obvirio_paper_msg_http_redirection_exception = 0x7f0d06d9;
        public static final int obvirio_paper_msg_http_server_exception = 0x7f0d06d8;
        public static final int obvirio_paper_msg_load_fail = 0x7f0d06e9;
        public static final int obvirio_paper_msg_malformed_url = 0x7f0d06d0;
        public static final int obvirio_paper_msg_network_connected_fail = 0x7f0d06d2;
        public static final int obvirio_paper_msg_network_time_out = 0x7f0d06d4;
        public static final int obvirio_paper_msg_network_unavailable = 0x7f0d06d1;
        public static final int obvirio_paper_msg_network_unkown_host = 0x7f0d06d3;
        public static final int obvirio_paper_msg_no_reponse_data = 0x7f0d06de;
        public static final int obvirio_paper_msg_parse_xml_exception = 0x7f0d06e7;
        public static final int obvirio_paper_msg_post_data_null = 0x7f0d06e8;
        public static final int obvirio_paper_msg_prefs_network_switcher_closed = 0x7f0d06d5;
        public static final int obvirio_paper_msg_prefs_wifi_only_unavailable = 0x7f0d06d6;
        public static final int obvirio_paper_msg_query_fail = 0x7f0d06ea;
        public static final int obvirio_paper_msg_query_has_task = 0x7f0d06e4;
        public static final int obvirio_paper_msg_query_no_task = 0x7f0d06e6;
        public static final int obvirio_paper_msg_sdcard_low_memory_warn = 0x7f0d06da;
        public static final int obvirio_paper_msg_sdcard_unavailable = 0x7f0d06db;
        public static final int obvirio_paper_msg_update_fail = 0x7f0d06eb;
        public static final int obvirio_paper_msg_xeb_file_unavailable = 0x7f0d06e3;
        public static final int obvirio_paper_network_closed = 0x7f0d06cb;
        public static final int obvirio_paper_no_need_update = 0x7f0d06c7;
        public static final int obvirio_paper_operator_task_delete_downloading_privileges = 0x7f0d0736;
        public static final int obvirio_paper_operator_task_lock_duplicate = 0x7f0d072e;
        public static final int obvirio_paper_operator_task_start_duplicate = 0x7f0d0732;
        public static final int obvirio_paper_operator_task_stop_duplicate = 0x7f0d0734;
        public static final int obvirio_paper_operator_task_unlock_duplicate = 0x7f0d0731;
        public static final int obvirio_paper_reach_the_first_chapter = 0x7f0d08bd;
        public static final int obvirio_paper_reach_the_last_chapter = 0x7f0d08be;
        public static final int obvirio_paper_sort_by_paper_name = 0x7f0d08bf;
        public static final int obvirio_paper_sort_by_read_time_recently = 0x7f0d08c0;
        public static final int obvirio_paper_sort_by_receive_time = 0x7f0d08c1;
        public static final int obvirio_paper_task_pause = 0x7f0d08c2;
        public static final int obvirio_paper_task_start = 0x7f0d08c3;
        public static final int obvirio_paper_update_version = 0x7f0d08c4;
        public static final int obvirio_paper_updating = 0x7f0d08c5;
    }

    public static final class style {
        public static final int obvirio_paper_PopupAnimation = 0x7f0c0022;
    }
}
