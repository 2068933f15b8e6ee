package com.cmcc.wificity.newspapers;

public final class R {

    public static final class array {
        public static final int cs_new_category_name = 0x7f010000;
        public static final int cs_new_category_value = 0x7f010001;
    }

    public static final class color {
        public static final int gray666 = 0x7f020000;
    }

    public static final class drawable {
        public static final int arrow_down = 0x7f030000;
        public static final int arrow_up = 0x7f030001;
        public static final int drama_center_tab = 0x7f030002;
        public static final int drama_left_tab = 0x7f030003;
        public static final int drama_right_tab = 0x7f030004;
        public static final int newslist_live_default = 0x7f030005;
    }

    public static final class id {
        public static final int bh_title_left_imagebutton = 0x7f040000;
        public static final int bh_title_right_imagebutton = 0x7f040001;
        public static final int bh_title_right_setting = 0x7f040002;
        public static final int bh_title_text = 0x7f040003;
        public static final int btn_more = 0x7f040004;
        public static final int empty_news_layout = 0x7f040005;
        public static final int empty_text = 0x7f040006;
        public static final int headerProgressBar = 0x7f040007;
        public static final int headerimageview = 0x7f040008;
        public static final int headerstatustextView = 0x7f040009;
        public static final int headertimetextView = 0x7f04000a;
        public static final int imagebutton_titlebar_back = 0x7f04000b;
        public static final int layout_newsList = 0x7f04000c;
        public static final int market_img = 0x7f04000d;
        public static final int market_title = 0x7f04000e;
        public static final int newslist_item_badge = 0x7f04000f;
        public static final int newslist_item_layout = 0x7f040010;
        public static final int newslist_item_logo = 0x7f040011;
        public static final int newslist_item_time = 0x7f040012;
        public static final int newslist_item_title = 0x7f040013;
        public static final int newslist_list = 0x7f040014;
        public static final int newstitle = 0x7f040015;
        public static final int refreshable_view = 0x7f040016;
        public static final int tab_item_tv = 0x7f040017;
        public static final int textview_titlebar_name = 0x7f040018;
        public static final int toast_message = 0x7f040019;
        public static final int tpi_newspicture_title = 0x7f04001a;
    }

    public static final class layout {
        public static final int item_newslist_listview = 0x7f050000;
        public static final int news_fragment_layout = 0x7f050001;
        public static final int news_headerview = 0x7f050002;
        public static final int news_toast = 0x7f050003;
        public static final int newspaper_wicity_titleview = 0x7f050004;
        public static final int tab_item = 0x7f050005;
        public static final int tytx_com_layout_news_new = 0x7f050006;
    }

    public static final class string {
        public static final int refresh_drop_news = 0x7f060000;
        public static final int refresh_release = 0x7f060001;
    }

    public static final class attr {
        public static final int defaultImage = 0x7f070000;
        public static final int right_image = 0x7f070001;
        public static final int isVisible = 0x7f070002;
        public static final int title_name = 0x7f070003;
    }

    public static final class styleable {
        public static final int[] WicityTitle = { 0x7f070001, 0x7f070002, 0x7f070003 };
        public static final int[] WebImageView = { 0x7f070000 };
        public static final int WebImageView_defaultImage = 0;
        public static final int WicityTitle_right_image = 0;
        public static final int WicityTitle_isVisible = 1;
        public static final int WicityTitle_title_name = 2;
    }
}
