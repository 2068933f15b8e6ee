package com.obvalin.wifitraffic;

public final class R {

    public static final class drawable {
        public static final int car_map = 0x7f030c10;
        public static final int ic_share_white_18dp = 0x7f030c11;
        public static final int icon_collect_n0 = 0x7f030c12;
        public static final int icon_collect_yes = 0x7f030c13;
        public static final int mufenghuzhu_photo = 0x7f030c14;
    }

    public static final class id {
        public static final int btn_back_mywayinfo = 0x7f0e106f;
        public static final int btn_myway_mywayinfo = 0x7f0e1070;
        public static final int collect_way = 0x7f0e1071;
        public static final int dialog_cancel_bt = 0x7f0e1072;
        public static final int dialog_confirm_bt = 0x7f0e1073;
        public static final int dialog_text = 0x7f0e1074;
        public static final int footviewTxt = 0x7f0e1075;
        public static final int hint_llayout_id = 0x7f0e1076;
        public static final int image_share = 0x7f0e1077;
        public static final int lst_myway_info = 0x7f0e1078;
        public static final int myway_mid_id = 0x7f0e1079;
        public static final int next_button = 0x7f0e107a;
        public static final int refresh_mywayinfo = 0x7f0e107b;
        public static final int road_mid_id = 0x7f0e107c;
        public static final int say_something_et = 0x7f0e107d;
        public static final int share_button = 0x7f0e107e;
        public static final int share_button2 = 0x7f0e107f;
        public static final int share_way = 0x7f0e1080;
        public static final int share_way_close = 0x7f0e1081;
        public static final int share_way_title = 0x7f0e1082;
        public static final int tabIcon = 0x7f0e1083;
        public static final int tabLabel = 0x7f0e1084;
        public static final int title_myway = 0x7f0e1085;
        public static final int title_way = 0x7f0e1086;
        public static final int viewpager = 0x7f0e0007;
        public static final int wm_collect_cancel_id = 0x7f0e1087;
        public static final int wm_collect_delete_id = 0x7f0e1088;
        public static final int wm_collect_edit_id = 0x7f0e1089;
        public static final int wm_collect_grid_id = 0x7f0e108a;
    }

    public static final class layout {
        public static final int activity_my_way = 0x7f040489;
        public static final int activity_road_condition = 0x7f04048a;
        public static final int activity_share_way = 0x7f04048b;
        public static final int fragment_channel_dragview_footer = 0x7f04048c;
        public static final int item_null = 0x7f04048d;
        public static final int way_say_hint_view = 0x7f04048e;
        public static final int widget_channel_button = 0x7f04048f;
        public static final int wm_my_collect = 0x7f040490;
        public static final int wm_my_way = 0x7f040491;
        public static final int wm_road_condition_layout = 0x7f040492;
    }

    public static final class style {
        public static final int dialog = 0x7f0c0021;
    }
}
