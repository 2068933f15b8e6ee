package com.cmcc.wificity.guide;

public final class R {
    public static final class anim {
	public static final int left_in=0x7f040000;
	public static final int left_out=0x7f040001;
	public static final int right_in=0x7f040002;
	public static final int right_out=0x7f040003;
	
	public static final int slide_in_from_bottom=0x7f040004;
	public static final int slide_in_from_top=0x7f040005;
	public static final int slide_out_to_bottom=0x7f040006;
	public static final int slide_out_to_top=0x7f040007;
    }

    public static final class attr {
	public static final int slider=0x7f010024;
	public static final int tabLeft=0x7f010025;
	public static final int tabRight=0x7f010026;
	public static final int tabCount=0x7f010027;
	public static final int tabArrowEnabled=0x7f010028;
	
	/**
	 * The numbers do not follow the declaration order here: entries 0x21 to 0x23 come after 0x28
	 * above. Only the values count.
	 */
	public static final int textSize = 0x7f010021;
	public static final int titlePadding=0x7f010022;
	public static final int topPadding = 0x7f010023;
	public static final int footerIndicatorStyle = 0x7f01001a;
	public static final int footerIndicatorHeight = 0x7f01001b;
	
	
	public static final int ptrRefreshableViewBackground = 0x7f010001;
	public static final int ptrHeaderBackground = 0x7f010002;
	public static final int ptrHeaderTextColor = 0x7f010003;
	public static final int ptrHeaderSubTextColor = 0x7f010004;
	public static final int ptrMode = 0x7f010005;
	public static final int ptrShowIndicator = 0x7f010006;
	public static final int ptrDrawable = 0x7f010007;
	public static final int ptrDrawableStart = 0x7f010008;
	public static final int ptrDrawableEnd = 0x7f010009;
	public static final int ptrOverScroll = 0x7f01000a;
	public static final int ptrHeaderTextAppearance = 0x7f01000b;
	public static final int ptrSubHeaderTextAppearance = 0x7f01000c;
	public static final int ptrAnimationStyle = 0x7f01000d;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000e;
	public static final int ptrListViewExtrasEnabled = 0x7f01000f;
	public static final int ptrRotateDrawableWhilePulling = 0x7f010010;
	public static final int ptrAdapterViewBackground = 0x7f010011;
	public static final int ptrDrawableTop = 0x7f010012;
	public static final int ptrDrawableBottom = 0x7f010013;
	
	
	public static final int vpiTitlePageIndicatorStyle = 0x7f010014;
	public static final int vpiTabPageIndicatorStyle = 0x7f010015;
	public static final int vpiTabTextStyle = 0x7f010016;
	public static final int clipPadding = 0x7f010017;
	public static final int footerColor = 0x7f010018;
	public static final int footerLineHeight = 0x7f010019;
	
	
	public static final int footerIndicatorUnderlinePadding = 0x7f01001c;
	public static final int footerPadding = 0x7f01001d;
	public static final int selectedColor = 0x7f01001e;
	public static final int selectedBold = 0x7f01001f;
	public static final int textColor = 0x7f010020;
	/**
	 * defaultImage holds entry 0. With it, the attr entries run from 0x00 to 0x28 with no gaps and
	 * no repeats.
	 */
	public static final int defaultImage = 0x7f010000;
    }

    public static final class bool {

	public static final int default_circle_indicator_centered = 0x7f0a0000;

	public static final int default_circle_indicator_snap = 0x7f0a0001;

	public static final int default_title_indicator_selected_bold = 0x7f0a0002;
    }

    public static final class color {
    public static final int black=0x7f060001;
    /**
     * white holds entry 0 and black entry 1. The value decides which color resolves; the order of
     * declaration does not.
     */
    public static final int white=0x7f060000;
    public static final int gray=0x7f060002;
    public static final int list_selector=0x7f060003;
    public static final int list_add_selector=0x7f060004;
    public static final int list_divider=0x7f060005;
    public static final int guide_title=0x7f060006;
    public static final int guide_bg=0x7f060007;
    public static final int text_color=0x7f060008;
    public static final int green_text=0x7f060009;
    public static final int blue_text=0x7f06000a;
    public static final int shiming_button_bg=0x7f06000b;
    public static final int qiye_button_bg=0x7f06000c;
    public static final int shiming_detail_title_color=0x7f06000d;
    public static final int text_grey=0x7f06000e;
    public static final int trans=0x7f06000f;
    public static final int guide_title_green=0x7f060010;
    public static final int guide_line=0x7f060011;
    public static final int vpi__background_holo_dark=0x7f060012;
    public static final int vpi__background_holo_light=0x7f060013;
    public static final int vpi__bright_foreground_holo_dark=0x7f060014;
    public static final int vpi__bright_foreground_holo_light=0x7f060015;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f060016;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f060017;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f060018;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f060019;
    public static final int tabBg=0x7f06001a;
    public static final int newspapers_add_background=0x7f06001b;
    public static final int default_circle_indicator_fill_color=0x7f06001c;
    public static final int default_circle_indicator_page_color=0x7f06001d;
    public static final int default_circle_indicator_stroke_color=0x7f06001e;
    public static final int default_title_indicator_footer_color=0x7f06001f;
    public static final int default_title_indicator_selected_color=0x7f060020;
    public static final int default_title_indicator_text_color=0x7f060021;
    }

    public static final class dimen {
	public static final int activity_horizontal_margin=0x7f050000;
	public static final int activity_vertical_margin=0x7f050001;
	

    public static final int indicator_right_padding=0x7f050010;
    public static final int indicator_corner_radius=0x7f050011;
    public static final int indicator_internal_padding=0x7f050012;

	public static final int guide_title_sp=0x7f050009;
	public static final int guide_title_15sp=0x7f05000a;
	public static final int guide_title_13sp=0x7f05000b;
	public static final int guide_title_18sp=0x7f05000c;
	public static final int guide_title_16sp=0x7f05000d;
	public static final int guide_title_10sp=0x7f05000e;
	public static final int guide_title_5sp=0x7f05000f;
	
	
	/**
	 * The names are not in entry order: guide_margin_5 is entry 2 and guide_margin_3 is entry 3.
	 * Don't infer a value from its neighbour.
	 */
	public static final int guide_margin_3=0x7f050003;
	public static final int guide_margin_5=0x7f050002;
	public static final int guide_margin_8=0x7f050004;
	public static final int guide_margin_10=0x7f050005;
	public static final int guide_margin_12=0x7f050006;
	public static final int guide_margin_15=0x7f050007;
	public static final int guide_margin_20=0x7f050008;

	 
    /**
     * The header_footer paddings further down, 0x13 and 0x14, fall numerically between the
     * indicator entries above and these.
     */
    public static final int default_circle_indicator_radius = 0x7f050015;
    public static final int default_circle_indicator_stroke_width = 0x7f050016;
    
    public static final int default_title_indicator_clip_padding = 0x7f050017;
    
    public static final int default_title_indicator_footer_line_height = 0x7f050018;
    public static final int default_title_indicator_footer_indicator_height = 0x7f050019;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f05001a;
    public static final int default_title_indicator_footer_padding = 0x7f05001b;
    public static final int default_title_indicator_text_size = 0x7f05001c;
	public static final int default_title_indicator_title_padding = 0x7f05001d;
    public static final int default_title_indicator_top_padding = 0x7f05001e;
    
	public static final int header_footer_left_right_padding = 0x7f050013;
	public static final int header_footer_top_bottom_padding = 0x7f050014;
    }

    public static final class drawable {
    public static final int vpi__tab_indicator=0x7f020040;
    public static final int vpi__tab_selected=0x7f020041;
    /**
     * vpi__tab_bg is entry 0x3f, below the two fields declared above it. Position in this file
     * carries no meaning, and reordering fields changes nothing.
     */
    public static final int vpi__tab_bg=0x7f02003f;
    public static final int vpi__wwtab_indicator=0x7f020042;
    public static final int vpi__bbtab_indicator=0x7f02003d;
    public static final int vpi__mmtab_indicator=0x7f02003e;
    public static final int ww_paper_nav_slider=0x7f020044;
    public static final int list_selector=0x7f02001e;
    public static final int guide_icon_default=0x7f02000e;
    public static final int guide_icon_default_white=0x7f02000f;
    public static final int guide_back=0x7f02000d;
    public static final int search_icon=0x7f020031;
    public static final int from=0x7f02000b;
    public static final int time=0x7f020037;
    public static final int list_item_null=0x7f02001d;
    public static final int gonggao_icon=0x7f02000c;
    public static final int huancheng_icon=0x7f020015;
    public static final int daohang_icon=0x7f020007;
    /**
     * about_icon holds entry 0, the lowest drawable index (0x7f020000). The highest index listed
     * here is ww_paper_nav_slider at 0x44.
     */
    public static final int about_icon=0x7f020000;
    public static final int phone_icon=0x7f020028;
    public static final int add_icon=0x7f020001;
    public static final int guide_index_search_selector=0x7f020012;
    public static final int guide_index_search_icon_off=0x7f020010;
    public static final int guide_index_search_on=0x7f020011;
    public static final int guide_ticket_map_pin=0x7f020014;
    public static final int pop_5=0x7f02002c;
    public static final int predetermine_image_default_454_225=0x7f02002e;
    public static final int round_bg=0x7f020030;
    public static final int point_normal=0x7f02002a;
    public static final int point_selected=0x7f02002b;
    public static final int item_down=0x7f02001c;
    public static final int add_item_icon=0x7f020002;
    public static final int va_line=0x7f02003c;
    public static final int liucheng_item_bg=0x7f02001f;
    public static final int liucheng_item_bg_press=0x7f020020;
    public static final int top_back_selector=0x7f02003a;
    public static final int arrow_icon=0x7f020005;
    public static final int lottery_pull_to_refresh_header_background=0x7f020023;
    public static final int top_back_off=0x7f020038;
    public static final int top_back_on=0x7f020039;
    public static final int up_icon=0x7f02003b;
    public static final int down_icon=0x7f02000a;
    public static final int guide_lonely_search_btn_pressed=0x7f020013;
    public static final int address_icon=0x7f020004;
    public static final int tab_text_bg_off=0x7f020033;
    public static final int tab_text_bg_on=0x7f020034;
    public static final int tab_text_selector=0x7f020036;
    public static final int qiye_icon=0x7f02002f;
    public static final int shiming_icon=0x7f020032;
    public static final int add_list_selector=0x7f020003;
    public static final int ic_pulltorefresh_up_arrow=0x7f020018;
    public static final int indicator_arrow=0x7f020019;
    public static final int indicator_bg_top=0x7f02001b;
    public static final int indicator_bg_bottom=0x7f02001a;
    public static final int newspapers_tab_background=0x7f020025;
    public static final int newspapers_news_navi_bg=0x7f020024;
    public static final int obvirio_paper_nav_slider=0x7f020043;
    public static final int default_ptr_flip=0x7f020008;
    public static final int default_ptr_rotate=0x7f020009;
    public static final int ic_launcher=0x7f020016;
    public static final int tab_text_color_selector=0x7f020035;
    public static final int ic_pulltorefresh_arrow=0x7f020017;
    public static final int liucheng_list_item_select=0x7f020021;
    public static final int phone_more_icon=0x7f020029;
    public static final int login_bg=0x7f020022;
    public static final int popview_bg=0x7f02002d;
    public static final int close_selected=0x7f020006;
    public static final int pa_img_delete_icon=0x7f020026;
    public static final int parent_detail_title=0x7f020027;
        public static final int arrow_down = 0x7f020045;
        public static final int current_error = 0x7f020046;
        public static final int expandable_arrow_right = 0x7f020047;
        public static final int guide_default_add_category = 0x7f020048;
        public static final int guide_default_error = 0x7f020049;
        public static final int skin_round01 = 0x7f02004a;
        public static final int skin_round02 = 0x7f02004b;
    }

    public static final class id {
	public static final int none=0x7f08000d;
	public static final int triangle=0x7f08000e;
	public static final int underline=0x7f08000f;
	public static final int article_title=0x7f080011;
	public static final int guide_title=0x7f080010;
	public static final int detail_layout=0x7f080012;
	public static final int from=0x7f080013;
	public static final int time=0x7f080014;
	public static final int content=0x7f080015;
	/**
	 * parent_item_layout is entry 0x61, higher than most entries declared after it. Values are not
	 * assigned in the order they appear, so a new field cannot take the next number by position.
	 */
	public static final int parent_item_layout=0x7f080061;
	  
	public static final int scrollview=0x7f08000b;
	public static final int webview=0x7f08000a;
	public static final int gridview=0x7f080009;
	public static final int search_condition=0x7f080035;
	public static final int viewpager=0x7f08000c;
	public static final int search_num=0x7f080036;
	public static final int about_item=0x7f080016;
	public static final int about_id=0x7f080017;
	public static final int add_list_view=0x7f08001a;
	public static final int cinema_name=0x7f08001b;
	public static final int add_icon=0x7f080019;
	  
	public static final int add_text=0x7f080018;
	  
	public static final int navigation=0x7f08001c;
	/**
	 * This name must stay spelled as it is, since it has to match the resource name exactly.
	 */
	public static final int trabsfer=0x7f08001d;
	public static final int title_back=0x7f08001e;
	public static final int title_text=0x7f08001f;
	public static final int navi_bar=0x7f080020;
	public static final int news_new_list_fragment=0x7f080022;
	  
	public static final int pull_refresh_list=0x7f080023;
	  
	public static final int bmapView=0x7f080024;


	public static final int input_search=0x7f080025;


	public static final int btn_search=0x7f080026;


	public static final int advert_main=0x7f08003f;


	public static final int ad_view_loop=0x7f080027;


	public static final int shiming=0x7f080028;
	public static final int shiming_id=0x7f080029;
	public static final int qiye=0x7f08002a;
	public static final int qiye_id=0x7f08002b;
	public static final int gonggao_fl=0x7f080021;
	  
	public static final int rementuijian_gridview=0x7f08002c;
	public static final int index_remen_grid_item_pic=0x7f08002d;
	  
	public static final int index_remen_id=0x7f08002e;
	  
	public static final int index_remen_detail_item=0x7f08002f;
	  
	public static final int search_history_layout=0x7f080030;
	public static final int search_history=0x7f080031;
	public static final int search_result_layout=0x7f080034;
	public static final int search_list_layout=0x7f080033;
	public static final int clear_search_btn=0x7f080032;
	public static final int guide_title_back=0x7f080038;
	  
	public static final int guide_title_detail=0x7f080039;
	  
	public static final int search_list=0x7f080037;
	  
	public static final int liucheng_layout=0x7f08003a;
	public static final int list_item=0x7f08003b;
	public static final int item_down_img=0x7f08003c;
	public static final int drag_grid_item_image_close=0x7f08003d;
	public static final int more_point_new_list=0x7f08003e;
	public static final int img_advert=0x7f080040;
	public static final int ad_view_bottom_main=0x7f080041;
	/**
	 * These three ad_view_bottom fields hold consecutive entries 0x42 to 0x44. Adjacency here
	 * comes from the values, not from any grouping in the file.
	 */
	public static final int ad_view_bottom_viewpager=0x7f080042;
	public static final int ad_view_bottom_page_layout=0x7f080043;
	public static final int close_linear=0x7f080044;
	public static final int close_icon=0x7f080045;
	public static final int news_title=0x7f080046;
	public static final int from_text=0x7f080047;
	public static final int time_text=0x7f080048;
	public static final int pull_to_refresh_text=0x7f08004a;
	public static final int pull_to_refresh_updated_at=0x7f08004b;
	public static final int pull_to_refresh_image=0x7f080049;
	public static final int pull_to_refresh_progress=0x7f08004c;
	  
	public static final int item_layout=0x7f08004d;
	public static final int jigou_text=0x7f08004e;
	public static final int address_text=0x7f08004f;
	  
	public static final int call_image_button=0x7f080050;
	public static final int fl_inner=0x7f080051;
	public static final int pull_to_refresh_sub_text=0x7f080052;
	public static final int first_image=0x7f080053;
	public static final int first_text=0x7f080054;
	public static final int first_id=0x7f080055;
	public static final int shiming_gridview=0x7f080056;
	  
	public static final int expandableListView=0x7f080057;
	  
    public static final int liucheng_listview=0x7f080059;
    public static final int title1=0x7f080058;
    public static final int jigou_title=0x7f08005a;
    public static final int more_title=0x7f08005b;
    public static final int call_title_button=0x7f08005e;
    public static final int address_layout=0x7f08005c;
    public static final int address_title=0x7f08005d;   
    
    public static final int about=0x7f08005f;
    public static final int about_listview=0x7f080060;
    
    public static final int parent_icon=0x7f080063;
    public static final int parent_text=0x7f080062;
    
    
    
    /**
     * These nine fields take the lowest entries of this type, 0x00 through 0x08. rotate (0x07) is
     * declared after flip (0x08). Any other ID added here must avoid this range.
     */
    public static final int disabled=0x7f080000;
    public static final int pullFromStart=0x7f080001;
    public static final int pullFromEnd=0x7f080002;
    public static final int both=0x7f080003;
    public static final int manualOnly=0x7f080004;
    public static final int pullDownFromTop=0x7f080005;
    public static final int pullUpFromBottom=0x7f080006;
    public static final int flip=0x7f080008;
    public static final int rotate=0x7f080007;
        public static final int alli_information_list = 0x7f080064;
        public static final int arg_delete_grid = 0x7f080065;
        public static final int arg_restriction_icon = 0x7f080066;
        public static final int arg_restriction_id = 0x7f080067;
        public static final int arg_restriction_name = 0x7f080068;
        public static final int article_content = 0x7f080069;
        public static final int article_id = 0x7f08006a;
        public static final int bb_organ_address = 0x7f08006b;
        public static final int bb_organ_call = 0x7f08006c;
        public static final int bd_arrow_icon = 0x7f08006d;
        public static final int bd_article_list = 0x7f08006e;
        public static final int bd_content = 0x7f08006f;
        public static final int bd_content_tv = 0x7f080070;
        public static final int bd_procedure = 0x7f080071;
        public static final int bd_step_list = 0x7f080072;
        public static final int bd_title = 0x7f080073;
        public static final int bd_title_layout = 0x7f080074;
        public static final int categoryGrid = 0x7f080075;
        public static final int category_id = 0x7f080055;
        public static final int fragment_content = 0x7f080077;
        public static final int gsl_category_icon = 0x7f080078;
        public static final int gsl_category_name = 0x7f080079;
        public static final int gsl_organ_address = 0x7f08007a;
        public static final int gsl_organ_call = 0x7f08007b;
        public static final int gsl_organ_name = 0x7f08007c;
        public static final int guide_search_clear_history = 0x7f08007d;
        public static final int guide_search_count_text = 0x7f08007e;
        public static final int guide_search_hint_text = 0x7f08007f;
        public static final int guide_search_history_container = 0x7f080080;
        public static final int guide_search_history_list = 0x7f080081;
        public static final int guide_search_input = 0x7f080082;
        public static final int guide_search_result_container = 0x7f080083;
        public static final int guide_search_result_list = 0x7f080084;
        public static final int guide_shimin_detail_list = 0x7f080085;
        public static final int lv_show_news = 0x7f080086;
        public static final int news_from = 0x7f080087;
        public static final int news_time = 0x7f080088;
        public static final int organ_info_layout = 0x7f080089;
        public static final int organ_item_layout = 0x7f08008a;
        public static final int parent_guide_name = 0x7f080054;
        public static final int pointListView = 0x7f08008c;
        public static final int search_clear_history = 0x7f08008d;
        public static final int step_next = 0x7f08008e;
        public static final int step_root_layout = 0x7f08008f;
        public static final int step_title = 0x7f080090;
        public static final int titleView = 0x7f080091;
        public static final int ywly_item_icon = 0x7f080092;
        public static final int ywly_item_subtitle = 0x7f080093;
        public static final int ywly_item_title = 0x7f080094;
    }

    public static final class integer {
	public static final int default_circle_indicator_orientation = 0x7f0b0000;
	public static final int default_title_indicator_footer_indicator_style = 0x7f0b0001;
    }

    public static final class layout {
	public static final int about_detail_activity=0x7f030000;
	public static final int about_list_item=0x7f030001;
	public static final int ad_item_layout=0x7f030002;
	public static final int add_dialog_layout=0x7f030003;
	public static final int custom_popup_view=0x7f030004;
	public static final int gonggao_activity=0x7f030005;
	public static final int gonggao_fragment_layout=0x7f030006;
	public static final int gonggao_list_fragment=0x7f030007;
	public static final int guide_map_activity=0x7f030008;
	public static final int guide_mian_activity=0x7f030009;
	public static final int guide_rementuijian_item=0x7f03000a;
	public static final int guide_search=0x7f03000b;
	public static final int guide_search_history_item=0x7f03000c;
	public static final int guide_title_layout=0x7f03000d;
	public static final int liucheng_list_item=0x7f03000e;
	public static final int main_re_men_layout=0x7f03000f;
	public static final int more_point_activity=0x7f030010;
	public static final int new_ad_img=0x7f030011;
	public static final int new_ad_view_bottom=0x7f030012;
	public static final int news_list_item=0x7f030013;
	public static final int news_pull_to_refresh_header=0x7f030014;
	public static final int point_more_item=0x7f030015;
	public static final int pull_to_refresh_header=0x7f030016;
	public static final int pull_to_refresh_header_horizontal=0x7f030017;
	public static final int pull_to_refresh_header_vertical=0x7f030018;
	public static final int search_layout_result_item=0x7f030019;
	public static final int shiming_activity=0x7f03001a;
	public static final int shiming_detail_activity=0x7f03001b;
	public static final int shiming_exlv_child_item=0x7f03001c;
	public static final int shiming_exlv_parent_item=0x7f03001d;
	
	
	/**
	 * vpi__tab is the last entry, 0x1e. A new layout needs an entry that the resource table also
	 * has.
	 */
	public static final int vpi__tab=0x7f03001e;
        public static final int f_govenment_service_look_index_category_item = 0x7f03001f;
        public static final int f_government_service_huilv_item = 0x7f030020;
        public static final int f_government_service_news_item = 0x7f030021;
        public static final int guide_activity_article = 0x7f030022;
        public static final int guide_activity_category_grid = 0x7f030023;
        public static final int guide_activity_gonggao = 0x7f030024;
        public static final int guide_activity_point = 0x7f030025;
        public static final int guide_activity_search = 0x7f030026;
        public static final int guide_activity_shimin_detail = 0x7f030027;
        public static final int guide_article_item = 0x7f030028;
        public static final int guide_dialog_add_category = 0x7f030029;
        public static final int guide_grid_category_item = 0x7f03002a;
        public static final int news_inform_view = 0x7f03002b;
        public static final int step_child_item = 0x7f03002c;
        public static final int step_group_item = 0x7f03002d;
        public static final int step_item = 0x7f03002e;
        public static final int wificity_fragment_news = 0x7f03002f;
        public static final int ywly_index_item = 0x7f030030;
    }

    public static final class menu {
    public static final int main=0x7f0c0000;
    }

    public static final class string {
	
	public static final int filler_text=0x7f070006;
	
	public static final int app_name=0x7f070007;
	public static final int hello_world=0x7f070008;
	public static final int action_settings=0x7f070009;
	
	public static final int guide_gong_gao=0x7f07000a;
	
	public final static int pull_to_refresh_pull_label = 0x7f070000;
	public final static int pull_to_refresh_release_label = 0x7f070001;
	public final static int pull_to_refresh_refreshing_label = 0x7f070002;
	public final static int pull_to_refresh_from_bottom_pull_label = 0x7f070003;
	public final static int pull_to_refresh_from_bottom_release_label = 0x7f070004;
	public final static int pull_to_refresh_from_bottom_refreshing_label = 0x7f070005;

	/**
	 * The lottery labels take entries 0x0b and 0x0c, after guide_gong_gao at 0x0a.
	 */
	public final static int lottery_pull_to_refresh_pull_label = 0x7f07000b;
	public final static int lottery_pull_to_refresh_release_label = 0x7f07000c;
    }

    public static final class style { 
	
	public static final int HorizScrollViewItem=0x7f090000;
	
	public static final int GuideTradeDialog=0x7f090001;
	public static final int Theme_PageIndicatorDefaults=0x7f090002;
    public static final int Theme_PageIndicatorDefaultsw=0x7f090003;
    public static final int Theme_PageIndicatorDefaultst=0x7f090004;
    public static final int Theme_PageIndicatorDefaultsn=0x7f090005;
    public static final int Theme_PageIndicatorDefaultsNews=0x7f090006;
    public static final int Theme_PageIndicatorDefaultsm=0x7f090007;

    public static final int Widget=0x7f090008;
    
	public static final int Widget_TitlePageIndicator=0x7f090009;
	public static final int Widget_TitlePageIndicatorw=0x7f09000a;
	public static final int Widget_TitlePageIndicatort=0x7f09000b;
	public static final int Widget_TitlePageIndicatorn=0x7f09000c;
	public static final int Widget_TitlePageIndicatorNews=0x7f09000d;
	
	public static final int Widget_TabPageIndicator=0x7f09000e;
	public static final int Widget_TabPageIndicatorw=0x7f09000f;
	public static final int Widget_TabPageIndicatort=0x7f090010;
	public static final int Widget_TabPageIndicatorn=0x7f090011;
	public static final int Widget_TabPageIndicatorNewNews=0x7f090012;
	/**
	 * Widget_TabPageIndicatorNews is 0x14 and Widget_TabPageIndicatorm is 0x13, so declaration
	 * order differs from numeric order.
	 */
	public static final int Widget_TabPageIndicatorNews=0x7f090014;
	public static final int Widget_TabPageIndicatorm=0x7f090013;
	
	
	public static final int Widget_TabPageIndicator_Text=0x7f090015;
	public static final int Widget_TabPageIndicator_Textw=0x7f090016;
	public static final int Widget_TabPageIndicator_Textt=0x7f090017;
	public static final int Widget_TabPageIndicator_Textn=0x7f090018;
	public static final int Widget_TabPageIndicator_NewsText=0x7f090019;
	public static final int TextAppearance_TabPageIndicator=0x7f09001a;
	
	/**
	 * The lottery group uses 0x1b to 0x1d. The Text style holds the lowest value, 0x1b, although
	 * it is declared second.
	 */
	public static final int Theme_LotteryPageIndicatorDefaults=0x7f09001c;
	public static final int Widget_LotteryTabPageIndicator_Text=0x7f09001b;
	public static final int Widget_LotteryTabPageIndicator=0x7f09001d;
        public static final int guide_dialog = 0x7f09001e;
    }
}
