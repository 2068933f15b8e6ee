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
        public static final int newstitle = 0x7f0a0015;
        public static final int refreshable_view = 0x7f0a0016;
        public static final int tab_item_tv = 0x7f0a0017;
        public static final int textview_titlebar_name = 0x7f0a0018;
        public static final int toast_message = 0x7f0a0019;
        public static final int tpi_newspicture_title = 0x7f0a001a;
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
        public static final int tytx_com_layout_news_new = 0x7f030008;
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
        public static final int gray666 = 0x7f0c0000;
    }

    public static final class drawable {
        public static final int arrow_down = 0x7f0d0000;
        public static final int arrow_up = 0x7f0d0001;
        public static final int drama_center_tab = 0x7f0d0002;
        public static final int drama_left_tab = 0x7f0d0003;
        public static final int drama_right_tab = 0x7f0d0004;
        public static final int newslist_live_default = 0x7f0d0005;
    }

    public static final class string {
        public static final int refresh_drop_news = 0x7f0e0000;
        public static final int refresh_release = 0x7f0e0001;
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
