package com.cmcc.wificity.newspapers;

public final class R {
    public static final class id {
	public static final int market_img=0x7f0a0000;
	public static final int market_title=0x7f0a0001;
        public static final int bh_title_left_imagebutton = 0x7f0a0002;
        public static final int bh_title_right_imagebutton = 0x7f0a0003;
        public static final int bh_title_right_setting = 0x7f0a0004;
        public static final int bh_title_text = 0x7f0a0005;
        public static final int btn_more = 0x7f0a0006;
        public static final int empty_news_layout = 0x7f0a0007;
        public static final int empty_text = 0x7f0a0008;
        public static final int headerProgressBar = 0x7f0a0009;
        public static final int headerimageview = 0x7f0a000a;
        public static final int headerstatustextView = 0x7f0a000b;
        public static final int headertimetextView = 0x7f0a000c;
        public static final int imagebutton_titlebar_back = 0x7f0a000d;
        public static final int layout_newsList = 0x7f0a000e;
        public static final int newslist_item_badge = 0x7f0a000f;
        public static final int newslist_item_layout = 0x7f0a0010;
        public static final int newslist_item_logo = 0x7f0a0011;
        public static final int newslist_item_time = 0x7f0a0012;
        public static final int newslist_item_title = 0x7f0a0013;
        public static final int newslist_list = 0x7f0a0014;
        public static final int refreshable_view = 0x7f0a0016;
        public static final int tab_item_tv = 0x7f0a0017;
        public static final int textview_titlebar_name = 0x7f0a0018;
        public static final int toast_message = 0x7f0a0019;
        public static final int tpi_newspicture_title = 0x7f0a001a;
        /** The news and ad list items' views, which NewsListAdapter finds by their numbers. */
        public static final int newstitle = 0x7f0a0021;
        public static final int news_item_icon = 0x7f0a0022;
        public static final int news_item_source = 0x7f0a0023;
        public static final int news_item_time = 0x7f0a0024;
        public static final int news_item_photo = 0x7f0a0025;
        public static final int news_item_zan_layout = 0x7f0a0026;
        public static final int news_item_zan_icon = 0x7f0a0027;
        public static final int news_item_zan_count = 0x7f0a0028;
        public static final int news_item_cai_layout = 0x7f0a0029;
        public static final int news_item_cai_icon = 0x7f0a002a;
        public static final int news_item_cai_count = 0x7f0a002b;
        public static final int news_item_share = 0x7f0a002c;
        public static final int news_item_share_image = 0x7f0a002d;
        public static final int news_item_content = 0x7f0a002e;
        /** The category grid item's label (CategoryAdapter). */
        public static final int category_item_label = 0x7f0a0044;
        public static final int category_channel_container = 0x7f0a0045;
        public static final int category_drag_title_tv = 0x7f0a0046;
        public static final int category_grid = 0x7f0a0047;
        public static final int category_list_item_btn = 0x7f0a0048;
        public static final int category_list_item_tv = 0x7f0a0049;
        public static final int category_move_frame = 0x7f0a004a;
        public static final int category_tip = 0x7f0a004b;
        public static final int new_title_bar_layout = 0x7f0a004c;
        public static final int news_ad_web_view = 0x7f0a004d;
        public static final int title_back = 0x7f0a004e;
        public static final int title_btn = 0x7f0a004f;
        public static final int title_icon = 0x7f0a0050;
        public static final int title_name = 0x7f0a0051;
        public static final int cabinet_back = 0x7f0a0052;
        public static final int cabinet_empty = 0x7f0a0053;
        public static final int cabinet_list = 0x7f0a0054;
        public static final int zoom_close = 0x7f0a0055;
        public static final int zoom_image_view = 0x7f0a0056;
    }
    public static final class layout {
	/** The splash screen, which NewspapersMainActivity sets by its number. */
	public static final int newspapers_main=0x7f030001;
        public static final int item_newslist_listview = 0x7f030002;
        public static final int news_fragment_layout = 0x7f030003;
        public static final int news_headerview = 0x7f030004;
        public static final int news_toast = 0x7f030005;
        public static final int newspaper_wicity_titleview = 0x7f030006;
        public static final int tab_item = 0x7f030007;
        /** The list items NewsListAdapter and CategoryAdapter inflate by their numbers. */
        public static final int item_news_adv_img = 0x7f030008;
        public static final int item_news_photo = 0x7f030009;
        public static final int item_news_adv_txt = 0x7f03000a;
        public static final int item_news = 0x7f03000b;
        public static final int item_category_grid = 0x7f030013;
        public static final int tytx_com_layout_news_new = 0x7f030014;
        public static final int framework_tab_layout = 0x7f030015;
        public static final int new_category = 0x7f030016;
        public static final int new_category_list_item = 0x7f030017;
        public static final int new_cqnews_detail = 0x7f030018;
        public static final int newspaper_add_list_item = 0x7f030019;
        public static final int news_cabinet = 0x7f03001a;
        public static final int news_image_zoom = 0x7f03001b;
    }
    public static final class style {
	/** The theme the host and the splash hand on as FLAG_APPLY_STYLE, by its number. */
	public static final int NewsTheme=0x7f09000a;
    }

    public static final class array {
        public static final int cs_new_category_name = 0x7f0b0000;
        public static final int cs_new_category_value = 0x7f0b0001;
    }

    public static final class color {
        /** LoadingView's split line. */
        public static final int loading_split_line = 0x7f070006;
        public static final int category_text = 0x7f07000a;
        /** A read story's title, and the fixed first category's text. */
        public static final int gray666 = 0x7f07000b;
        public static final int news_title_unread = 0x7f07000c;
        public static final int black = 0x7f07000d;
        public static final int title_text_color = 0x7f07000e;
    }

    public static final class drawable {
        public static final int arrow_down = 0x7f020000;
        public static final int arrow_up = 0x7f020001;
        public static final int drama_center_tab = 0x7f020002;
        public static final int drama_left_tab = 0x7f020003;
        public static final int drama_right_tab = 0x7f020004;
        public static final int newslist_live_default = 0x7f020005;
        /** The drawables NewsListAdapter and CategoryAdapter set by their numbers. */
        public static final int news_item_default = 0x7f020017;
        public static final int news_cai_pressed = 0x7f02001f;
        public static final int news_vote_bg_pressed = 0x7f02002c;
        public static final int news_zan_pressed = 0x7f02002e;
        public static final int category_item_bg = 0x7f020037;
        public static final int category_item_bg_selected = 0x7f020038;
        public static final int category_item_bg_fixed = 0x7f020039;
        public static final int new_btn_bg = 0x7f02003a;
        public static final int new_selector_tab_myinfo = 0x7f02003b;
        public static final int newspaper_basic_border = 0x7f02003c;
    }

    public static final class string {
        public static final int refresh_drop_news = 0x7f0e0000;
        public static final int refresh_release = 0x7f0e0001;
        public static final int new_tab_news = 0x7f0e0002;
    }

    public static final class attr {
        public static final int defaultImage = 0x7f0f0000;
        public static final int right_image = 0x7f0f0001;
        public static final int isVisible = 0x7f0f0002;
        public static final int title_name = 0x7f0f0003;
    }

    public static final class styleable {
        public static final int[] WicityTitle = { 0x7f0f0001, 0x7f0f0002, 0x7f0f0003 };
        public static final int[] WebImageView = { 0x7f0f0000 };
        public static final int WebImageView_defaultImage = 0;
        public static final int WicityTitle_right_image = 0;
        public static final int WicityTitle_isVisible = 1;
        public static final int WicityTitle_title_name = 2;
    }
}
