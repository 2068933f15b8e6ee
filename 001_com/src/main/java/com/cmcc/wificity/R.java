package com.cmcc.wificity;

public final class R {
    public static final class anim {
        public static final int anim_nomail=0x7f050000;
        public static final int area10088_bottom_in=0x7f050001;
        public static final int area10088_top_out=0x7f050002;
        public static final int bus_in_from_left=0x7f050003;
        public static final int bus_in_from_right=0x7f050004;
        public static final int bus_out_to_left=0x7f050005;
        public static final int bus_out_to_right=0x7f050006;
        public static final int close_drawer=0x7f050007;
        public static final int cycle_7=0x7f050008;
        public static final int dialog_enter=0x7f050009;
        public static final int dialog_exit=0x7f05000a;
        public static final int fadein=0x7f05000b;
        public static final int fadeout=0x7f05000c;
        public static final int image_pop_in=0x7f05000d;
        public static final int interpolator_cycle=0x7f05000e;
        public static final int left_in=0x7f05000f;
        public static final int left_out=0x7f050010;
        public static final int new_stu_scale_big=0x7f050011;
        public static final int new_stu_scale_small=0x7f050012;
        public static final int open_drawer=0x7f050013;
        public static final int pophidden_anim=0x7f050014;
        public static final int popshow_anim=0x7f050015;
        public static final int predetermine_fragment_in_left=0x7f050016;
        public static final int predetermine_fragment_in_right=0x7f050017;
        public static final int predetermine_fragment_out_left=0x7f050018;
        public static final int predetermine_fragment_out_right=0x7f050019;
        public static final int push_up_in=0x7f05001a;
        public static final int push_up_in_notify=0x7f05001b;
        public static final int push_up_out=0x7f05001c;
        public static final int push_up_out_notify=0x7f05001d;
        public static final int right_in=0x7f05001e;
        public static final int right_out=0x7f05001f;
        public static final int scale_big=0x7f050020;
        public static final int scale_small=0x7f050021;
        public static final int shake=0x7f050022;
        public static final int shake_x=0x7f050023;
        public static final int shake_y=0x7f050024;
        public static final int slide_in_from_bottom=0x7f050025;
        public static final int slide_in_from_top=0x7f050026;
        public static final int slide_out_to_bottom=0x7f050027;
        public static final int slide_out_to_top=0x7f050028;
        public static final int smart_bus_alpha=0x7f050029;
        public static final int smart_bus_rotate=0x7f05002a;
        public static final int translate_expand=0x7f05002b;
        public static final int violation_fade_in=0x7f05002c;
        public static final int violation_fade_out=0x7f05002d;
        public static final int violation_loading_dialog_progressbar=0x7f05002e;
        public static final int violaton_main_180n=0x7f05002f;
        public static final int violaton_main_180s=0x7f050030;
        public static final int violaton_main_90n=0x7f050031;
        public static final int violaton_main_90s=0x7f050032;
        public static final int violaton_main_bl1=0x7f050033;
        public static final int violaton_main_bl2=0x7f050034;
        public static final int violaton_main_br1=0x7f050035;
        public static final int violaton_main_br2=0x7f050036;
        public static final int violaton_main_tr1=0x7f050037;
        public static final int violaton_main_tr2=0x7f050038;
        public static final int obvirio_paper_menu_in=0x7f050039;
        public static final int obvirio_paper_menu_out=0x7f05003a;
        public static final int xxt_rotate=0x7f05003b;
    }

    public static final class array {
        public static final int aa_apps_arr=0x7f020003;
        public static final int aa_state_arr=0x7f020001;
        public static final int aa_type_arr=0x7f020002;
        public static final int allcitys=0x7f02002e;
        public static final int allcitys_ping=0x7f02002d;
        public static final int anwei=0x7f020014;
        public static final int array_hpzl=0x7f02003a;
        public static final int array_hpzl_code=0x7f02003b;
        public static final int bank=0x7f020009;
        public static final int beijing=0x7f020027;
        public static final int ben_description_list=0x7f02005c;
        public static final int ben_id_list=0x7f02005d;
        public static final int bus_left_list_value=0x7f02003f;
        public static final int bus_right_list_value=0x7f020040;
        public static final int chongqing=0x7f02002a;
        public static final int city_description_list=0x7f020062;
        public static final int city_group_list=0x7f020064;
        public static final int city_id_list=0x7f020063;
        public static final int city_name=0x7f020008;
        public static final int cityname_weather=0x7f020068;
        public static final int citypinying_weather=0x7f020069;
        public static final int community_photo_dialog_item=0x7f020007;
        public static final int company_description_list=0x7f02005a;
        public static final int company_id_list=0x7f02005b;
        public static final int details=0x7f02004d;
        public static final int expression=0x7f02003c;
        public static final int fire_licence_area=0x7f02003d;
        public static final int fire_licence_area_value=0x7f02003e;
        public static final int flight_filter_arrays=0x7f020039;
        public static final int flight_order_arrays=0x7f020038;
        public static final int flight_type_arrays=0x7f020037;
        public static final int fujiang=0x7f020015;
        public static final int gangsu=0x7f02001f;
        public static final int guangdong=0x7f020018;
        public static final int guangxi=0x7f020019;
        public static final int guizhou=0x7f020024;
        public static final int hainang=0x7f02001a;
        public static final int hebei=0x7f02000c;
        public static final int heilongjiang=0x7f020011;
        public static final int help_info_list=0x7f020053;
        public static final int henang=0x7f02001b;
        public static final int hotel_list=0x7f020045;
        public static final int hotel_list_value=0x7f020049;
        public static final int hotel_lv=0x7f020033;
        public static final int hotel_lv_code=0x7f020034;
        public static final int hotel_order=0x7f020035;
        public static final int hotel_order_code=0x7f020036;
        public static final int hotel_price=0x7f02002f;
        public static final int hotel_price_code=0x7f020030;
        public static final int hubei=0x7f02001c;
        public static final int hunang=0x7f02001d;
        public static final int jiangsu=0x7f020012;
        public static final int jiangxi=0x7f020016;
        public static final int jining=0x7f020010;
        public static final int kqzl_areaname=0x7f020005;
        public static final int leimenggu=0x7f02000e;
        public static final int level_description_list=0x7f020056;
        public static final int level_id_list=0x7f020057;
        public static final int liaoling=0x7f02000f;
        public static final int library_keywords=0x7f020065;
        public static final int license_description_list=0x7f02005e;
        public static final int license_id_list=0x7f02005f;
        public static final int logintype=0x7f020004;
        public static final int lostandfound_category_code=0x7f02006b;
        public static final int lostandfound_category_item=0x7f02006a;
        public static final int lottery_net_error=0x7f02006c;
        public static final int main_list=0x7f020043;
        public static final int main_list_return=0x7f020044;
        public static final int main_list_return_value=0x7f020048;
        public static final int main_list_value=0x7f020047;
        public static final int movie_grade=0x7f02006d;
        public static final int net_error=0x7f020000;
        public static final int newspapers_news_cmsid=0x7f02006e;
        public static final int newspapers_news_name=0x7f02006f;
        public static final int ningxia=0x7f020021;
        public static final int period_description_list=0x7f020054;
        public static final int period_id_list=0x7f020055;
        public static final int phone_description_list=0x7f020060;
        public static final int phone_id_list=0x7f020061;
        public static final int predetermine_DistrictType=0x7f020076;
        public static final int predetermine_ProductType=0x7f020074;
        public static final int predetermine_ProductType_value=0x7f020075;
        public static final int predetermine_ShopType=0x7f020073;
        public static final int predetermine_activity_board_state_list=0x7f02007b;
        public static final int predetermine_activity_board_type_list=0x7f02007a;
        public static final int predetermine_cate_map_list=0x7f020079;
        public static final int predetermine_comment_score=0x7f020070;
        public static final int predetermine_lookaround_distance=0x7f020071;
        public static final int predetermine_lookaround_distance_value=0x7f020072;
        public static final int predetermine_nearby_order=0x7f020077;
        public static final int predetermine_nearby_order_value=0x7f020078;
        public static final int price_description_list=0x7f020058;
        public static final int price_id_list=0x7f020059;
        public static final int qinghai=0x7f020020;
        public static final int scenicspots_choice_area_arr=0x7f02007d;
        public static final int scenicspots_choice_theme_arr=0x7f02007e;
        public static final int scenicspots_choice_type_arr=0x7f02007f;
        public static final int scenicspots_choice_type_code=0x7f020080;
        public static final int scenicspots_order_num_arr=0x7f020081;
        public static final int scenicspots_sort_arr=0x7f02007c;
        public static final int school_area=0x7f020067;
        public static final int school_type=0x7f020066;
        public static final int shangdong=0x7f020017;
        public static final int shanghai=0x7f020028;
        public static final int shangxi=0x7f02000d;
        public static final int shanxi=0x7f02001e;
        public static final int shengzheng=0x7f02002c;
        public static final int sichuang=0x7f020023;
        public static final int sort_description_list=0x7f02004e;
        public static final int sort_hotel_description_list_1=0x7f020050;
        public static final int sort_hotel_description_list_2=0x7f020051;
        public static final int sort_id_list=0x7f020052;
        public static final int sort_search_description_list=0x7f02004f;
        public static final int spinner_class=0x7f02004a;
        public static final int spinner_company=0x7f02004b;
        public static final int spinner_time=0x7f02004c;
        public static final int tc_bank=0x7f02000a;
        public static final int tc_bank_code=0x7f02000b;
        public static final int teamtravel_days_arr=0x7f020082;
        public static final int teamtravel_sort_arr=0x7f020083;
        public static final int teamtravel_sort_arr_show=0x7f020084;
        public static final int tel_list_value=0x7f020046;
        public static final int tianjing=0x7f020029;
        public static final int train_main_list=0x7f020041;
        public static final int train_main_list_value=0x7f020042;
        public static final int traintime=0x7f020086;
        public static final int traintype=0x7f020085;
        public static final int uc_like=0x7f020088;
        public static final int uc_photo_dialog_item=0x7f020087;
        public static final int uc_publish_type=0x7f02008c;
        public static final int uc_sex=0x7f020089;
        public static final int uc_share_to=0x7f02008b;
        public static final int uc_user_center_items=0x7f02008a;
        public static final int userinfo_xihao=0x7f020006;
        public static final int violate_car=0x7f020031;
        public static final int violate_car_code=0x7f020032;
        public static final int obvirio_paper_default_smiley_names=0x7f02009b;
        public static final int obvirio_paper_default_smiley_texts=0x7f02009a;
        public static final int obvirio_paper_display_bookmark=0x7f020097;
        public static final int obvirio_paper_display_manage_bookmark=0x7f020098;
        public static final int obvirio_paper_menu_forward_options=0x7f020099;
        public static final int obvirio_paper_reader_font_text=0x7f020091;
        public static final int obvirio_paper_reader_font_values=0x7f020092;
        public static final int obvirio_paper_reader_skin_text=0x7f020095;
        public static final int obvirio_paper_reader_skin_values=0x7f020096;
        public static final int obvirio_paper_soft_font_family_text=0x7f020093;
        public static final int obvirio_paper_soft_font_family_values=0x7f020094;
        public static final int obvirio_paper_sort_by=0x7f02008e;
        public static final int obvirio_paper_store_device_text=0x7f02008f;
        public static final int obvirio_paper_store_device_values=0x7f020090;
        public static final int obvirio_paper_view_activity_labels=0x7f02008d;
        public static final int wuhang=0x7f02002b;
        public static final int xingjiang=0x7f020022;
        public static final int xizang=0x7f020026;
        public static final int yunnang=0x7f020025;
        public static final int zf_help_arr=0x7f02009c;
        public static final int zhejiang=0x7f020013;
    }

    public static final class attr {
        public static final int border_thickness=0x7f010019;
        public static final int border_inside_color=0x7f01001a;
        public static final int border_outside_color=0x7f01001b;
        public static final int aspect=0x7f01001c;
        public static final int line=0x7f01001d;
        public static final int btnNormal=0x7f01001e;
        public static final int btnTouched=0x7f01001f;
        public static final int circleNormal=0x7f010020;
        public static final int circleGreen=0x7f010021;
        public static final int circleRed=0x7f010022;
        public static final int arrowGreenUp=0x7f010023;
        public static final int arrowRedUp=0x7f010024;
        public static final int handle=0x7f010025;
        public static final int content=0x7f010026;
        public static final int topOffset=0x7f010028;
        public static final int bottomOffset=0x7f010027;
        public static final int allowSingleTap=0x7f010029;
        public static final int animateOnClick=0x7f01002a;
        public static final int head_image=0x7f01002b;
        public static final int stern_image=0x7f01002c;
        public static final int isselect=0x7f01002d;
        public static final int background=0x7f01002e;
        public static final int textcolor=0x7f01002f;
        public static final int title=0x7f010030;
        public static final int defaultScreen_Workspace=0x7f010031;
        public static final int widget_background=0x7f010032;
        public static final int widget_color=0x7f010033;
        public static final int xvisible=0x7f010034;
        public static final int text=0x7f010035;
        public static final int textSizes=0x7f010036;
        public static final int textColorc=0x7f010037;
        public static final int typeface=0x7f010039;
        public static final int textStyle=0x7f010038;
        public static final int maxLines=0x7f01003a;
        public static final int titleS=0x7f01003b;
        public static final int titleSized=0x7f01003c;
        public static final int titleColorc=0x7f01003d;
        public static final int titleStyle=0x7f01003e;
        public static final int textMaxLines=0x7f01003f;
        public static final int titleTextPadding=0x7f010040;
        public static final int imagePadding=0x7f010041;
        public static final int imgSizeMode=0x7f010042;
        public static final int imgWidth=0x7f010043;
        public static final int imgHeight=0x7f010044;
        public static final int imgSizeInLines=0x7f010045;
        public static final int img=0x7f010046;
        public static final int xnsctext=0x7f010047;
        public static final int xnsctextColor=0x7f010048;
        public static final int xnsctextSize=0x7f010049;
        public static final int barColor=0x7f01004a;
        public static final int rimColor=0x7f01004b;
        public static final int rimWidth=0x7f01004c;
        public static final int spinSpeed=0x7f01004d;
        public static final int delayMillis=0x7f01004e;
        public static final int circleColor=0x7f01004f;
        public static final int radius=0x7f010050;
        public static final int barWidth=0x7f010051;
        public static final int barLength=0x7f010052;
        public static final int isautospin=0x7f010053;
        public static final int collapsedHeight=0x7f010054;
        public static final int fadeColor=0x7f010056;
        public static final int flingVelocity=0x7f010057;
        public static final int shadowHeight=0x7f010055;
        public static final int dragView=0x7f010058;
        public static final int dividerThickness=0x7f010059;
        public static final int startYear=0x7f01005a;
        public static final int endYear=0x7f01005b;
        public static final int collapsed_height=0x7f01005c;
        public static final int drag_scroll_start=0x7f01005d;
        public static final int max_drag_scroll_speed=0x7f01005e;
        public static final int float_background_color=0x7f01005f;
        public static final int remove_mode=0x7f010060;
        public static final int track_drag_sort=0x7f010061;
        public static final int float_alpha=0x7f010062;
        public static final int slide_shuffle_speed=0x7f010063;
        public static final int drop_animation_duration=0x7f010065;
        public static final int remove_animation_duration=0x7f010064;
        public static final int remove_enabled=0x7f010068;
        public static final int drag_enabled=0x7f010066;
        public static final int sort_enabled=0x7f010067;
        public static final int drag_start_mode=0x7f010069;
        public static final int drag_handle_id=0x7f01006a;
        public static final int fling_handle_id=0x7f01006b;
        public static final int click_remove_id=0x7f01006c;
        public static final int use_default_controller=0x7f01006d;
        public static final int contentEdit=0x7f01006e;
        public static final int ptrRefreshableViewBackground=0x7f01006f;
        public static final int ptrHeaderBackground=0x7f010070;
        public static final int ptrHeaderTextColor=0x7f010071;
        public static final int ptrHeaderSubTextColor=0x7f010072;
        public static final int ptrMode=0x7f010073;
        public static final int ptrShowIndicator=0x7f010074;
        public static final int ptrDrawable=0x7f010075;
        public static final int ptrDrawableStart=0x7f010076;
        public static final int ptrDrawableEnd=0x7f010077;
        public static final int ptrOverScroll=0x7f010078;
        public static final int ptrHeaderTextAppearance=0x7f010079;
        public static final int ptrSubHeaderTextAppearance=0x7f01007a;
        public static final int ptrAnimationStyle=0x7f01007b;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01007c;
        public static final int ptrListViewExtrasEnabled=0x7f01007d;
        public static final int ptrRotateDrawableWhilePulling=0x7f01007e;
        public static final int ptrAdapterViewBackground=0x7f01007f;
        public static final int ptrDrawableTop=0x7f010080;
        public static final int ptrDrawableBottom=0x7f010081;
        public static final int closeOnClick=0x7f010083;
        public static final int expandDuration=0x7f010082;
        public static final int totalSpacingDegree=0x7f010084;
        public static final int satelliteDistance=0x7f010085;
        public static final int mainImage=0x7f010086;
        public static final int image=0x7f010089;
        public static final int uc_content=0x7f010087;
        public static final int uc_content_width=0x7f010088;
        public static final int uimage=0x7f01008d;
        public static final int title_name=0x7f010002;
        public static final int title_left_action=0x7f01008e;
        public static final int title_left_image=0x7f01008f;
        public static final int title_right_image=0x7f010090;
        public static final int title_left_visable=0x7f010091;
        public static final int title_right_visable=0x7f010092;
        public static final int title_text_name=0x7f010093;
        public static final int title_text_right=0x7f010094;
        public static final int title_text_left=0x7f010095;
        public static final int title_text_color=0x7f010096;
        public static final int title_text_size=0x7f010097;
        public static final int title_bg=0x7f010098;
        public static final int defaultScreen=0x7f010099;
        public static final int recyclableInWidget=0x7f01009a;
        public static final int recycleView_layout=0x7f01009b;
        public static final int mask=0x7f01008a;
        public static final int maintitle=0x7f01008b;
        public static final int subtitle=0x7f01008c;
        public static final int selectedColor=0x7f01000e;
        public static final int right_image=0x7f010000;
        public static final int isVisible=0x7f010001;
        public static final int defaultImage=0x7f010003;
        public static final int slider=0x7f010014;
        public static final int tabLeft=0x7f010015;
        public static final int tabRight=0x7f010016;
        public static final int tabCount=0x7f010017;
        public static final int tabArrowEnabled=0x7f010018;
        public static final int textSize=0x7f010011;
        public static final int textColor=0x7f010010;
        public static final int titlePadding=0x7f010012;
        public static final int topPadding=0x7f010013;
        public static final int selectedBold=0x7f01000f;
        public static final int footerColor=0x7f010008;
        public static final int footerLineHeight=0x7f010009;
        public static final int footerIndicatorStyle=0x7f01000a;
        public static final int footerIndicatorHeight=0x7f01000b;
        public static final int footerIndicatorUnderlinePadding=0x7f01000c;
        public static final int footerPadding=0x7f01000d;
        public static final int vpiTitlePageIndicatorStyle=0x7f010004;
        public static final int vpiTabPageIndicatorStyle=0x7f010005;
        public static final int vpiTabTextStyle=0x7f010006;
        public static final int clipPadding=0x7f010007;
    }

    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f090000;
        public static final int default_circle_indicator_snap=0x7f090001;
        public static final int default_title_indicator_selected_bold=0x7f090002;
    }

    public static final class color {
        public static final int color_hei_8=0x7f080036;
        public static final int aa_join_text_color=0x7f080020;
        public static final int bus_four_half_trans=0x7f080033;
        public static final int bus_error_text=0x7f080034;
        public static final int button_up=0x7f080018;
        public static final int button_down=0x7f080019;
        public static final int background=0x7f08001a;
        public static final int darkgrey=0x7f0800ff;
        public static final int darkbg=0x7f0800fe;
        public static final int aa_search_bg_color=0x7f08001d;
        public static final int aa_item_bg_color=0x7f08001e;
        public static final int aa_join_bg_color=0x7f08001f;
        public static final int aa_join_text_sex_color=0x7f080021;
        public static final int aa_join_text_hint_color=0x7f080022;
        public static final int aa_title_text_color=0x7f080023;
        public static final int aa_text_color=0x7f080024;
        public static final int ad_title_color=0x7f080025;
        public static final int ad_name_color=0x7f080026;
        public static final int ad_content_color=0x7f080027;
        public static final int ad_gprs_text_color=0x7f080028;
        public static final int ad_gprs_use_color=0x7f080029;
        public static final int ad_gprs_use2_color=0x7f08002a;
        public static final int ad_indicator=0x7f080062;
        public static final int arrivetime_black=0x7f08002b;
        public static final int arrivetime_white=0x7f08002c;
        public static final int arrivetime_transparent=0x7f08002d;
        public static final int arrivetime_bg=0x7f08002e;
        public static final int arrivetime_time_text=0x7f08002f;
        public static final int bbs_bg=0x7f08010a;
        public static final int bbs_white=0x7f080032;
        public static final int bbs_text_color_hui=0x7f080030;
        public static final int bbs_hui=0x7f080031;
        public static final int com_film_fee_text_color=0x7f0800a6;
        public static final int con_film_seat_bg=0x7f0800a5;
        public static final int color_90000000=0x7f0800a4;
        public static final int bbs_more_item=0x7f0800a3;
        public static final int bbs_tabbar_item=0x7f0800a2;
        public static final int camera_transparent=0x7f080075;
        public static final int camera_darkgrey=0x7f080078;
        public static final int camera_bg=0x7f080076;
        public static final int camera_white=0x7f080074;
        public static final int camera_black=0x7f080073;
        public static final int activity_red=0x7f080012;
        public static final int account_list_item_on=0x7f08001c;
        public static final int account_list_item=0x7f08001b;
        public static final int Calendar_DayBgColor=0x7f080058;
        public static final int Calendar_WeekBgColor=0x7f080057;
        public static final int Calendar_WeekFontColor=0x7f08005d;
        public static final int d_week=0x7f08005f;
        public static final int camera_lightgrey=0x7f080079;
        public static final int camera_greyline=0x7f08007a;
        public static final int camera_orangered=0x7f08007b;
        public static final int camera_green=0x7f08007c;
        public static final int camera_blue=0x7f08007d;
        public static final int camera_darkbg=0x7f080077;
        public static final int camera_errorpage_text=0x7f08007e;
        public static final int camera_group_select=0x7f08007f;
        public static final int camera_group_normal=0x7f080080;
        public static final int camera_group_text=0x7f080081;
        public static final int camera_theme_bg=0x7f080082;
        public static final int collect_add_grid_bg=0x7f0800a1;
        public static final int browser_bg_color=0x7f080066;
        public static final int blue=0x7f08006c;
        public static final int blue_deep=0x7f08008a;
        public static final int bg=0x7f0800fd;
        public static final int dialog_titlebg=0x7f080064;
        public static final int chihewanle=0x7f080127;
        public static final int banwuguanli=0x7f08012a;
        public static final int benxiaoBBS=0x7f08012b;
        public static final int dialog_transparent_background=0x7f080153;
        public static final int commentBlue=0x7f080133;
        public static final int descText=0x7f080132;
        public static final int commonReminder=0x7f08005e;
        public static final int collect_add_list_bg_color=0x7f0801b7;
        public static final int aa_reply_color_selector=0x7f0801b6;
        public static final int base_start_color_default=0x7f080140;
        public static final int base_end_color_default=0x7f080141;
        public static final int base_start_color_pressed=0x7f080142;
        public static final int base_end_color_pressed=0x7f080143;
        public static final int darkgrey2=0x7f080083;
        public static final int buttons_view_bk=0x7f080193;
        public static final int content_bk=0x7f080194;
        public static final int default_circle_indicator_fill_color=0x7f080009;
        public static final int default_circle_indicator_page_color=0x7f08000a;
        public static final int default_circle_indicator_stroke_color=0x7f08000b;
        public static final int default_title_indicator_footer_color=0x7f08000c;
        public static final int default_title_indicator_selected_color=0x7f08000d;
        public static final int default_title_indicator_text_color=0x7f08000e;
        public static final int black=0x7f08000f;
        public static final int estimate_content_color=0x7f080052;
        public static final int expands_parentnormalcolor=0x7f080054;
        public static final int expands_parentselectedcolor=0x7f080055;
        public static final int expands_childcolor=0x7f080056;
        public static final int expand_list_bg=0x7f08008d;
        public static final int cqjw_vpi_light_theme=0x7f0801b8;
        public static final int faint_yellow = 0x7f0801d5;
        public static final int fast_bg = 0x7f0801d6;
        public static final int flight_blue = 0x7f0801d7;
        public static final int four_half_trans = 0x7f0801d8;
        public static final int gesture_background = 0x7f0801d9;
        public static final int gray = 0x7f0801da;
        public static final int greybg = 0x7f0801db;
        public static final int greyline = 0x7f0801dc;
        public static final int guide = 0x7f0801dd;
        public static final int hint_color = 0x7f0801de;
        public static final int home_black = 0x7f0801df;
        public static final int home_news_color = 0x7f0801e0;
        public static final int input_color = 0x7f0801e1;
        public static final int isPresentMonth_FontColor = 0x7f0801e2;
        public static final int isToday_BgColor = 0x7f0801e3;
        public static final int lightblue = 0x7f0801e4;
        public static final int lightgrey = 0x7f0801e5;
        public static final int list_divider = 0x7f0801e6;
        public static final int list_second_name = 0x7f0801e7;
        public static final int list_selector = 0x7f0801e8;
        public static final int list_totals = 0x7f0801e9;
        public static final int lottery_transparent = 0x7f0801ea;
        public static final int m_line = 0x7f0801eb;
        public static final int main_font_color = 0x7f0801ec;
        public static final int mess = 0x7f0801ed;
        public static final int mess_fisrst = 0x7f0801ee;
        public static final int mess_four = 0x7f0801ef;
        public static final int mess_second = 0x7f0801f0;
        public static final int mess_selected = 0x7f0801f1;
        public static final int mess_third = 0x7f0801f2;
        public static final int message = 0x7f0801f3;
        public static final int orange_deep = 0x7f0801f4;
        public static final int orange_light = 0x7f0801f5;
        public static final int order_top = 0x7f0801f6;
        public static final int predetermine_text_color = 0x7f0801f7;
        public static final int pro_name = 0x7f0801f8;
        public static final int red = 0x7f0801f9;
        public static final int redtips = 0x7f0801fa;
        public static final int shake_message = 0x7f0801fb;
        public static final int specialReminder = 0x7f0801fc;
        public static final int star_color = 0x7f0801fd;
        public static final int text_red = 0x7f0801fe;
        public static final int tips_gray = 0x7f0801ff;
        public static final int title_color = 0x7f080200;
        public static final int title_text_color = 0x7f080201;
        public static final int traffictransfer_list_item = 0x7f080202;
        public static final int traffictransfer_list_item_on = 0x7f080203;
        public static final int trans = 0x7f080204;
        public static final int transparent = 0x7f080205;
        public static final int uc_main_background_blue = 0x7f080206;
        public static final int unPresentMonth_FontColor = 0x7f080207;
        public static final int userinfo_line = 0x7f080208;
        public static final int violation_bg = 0x7f080209;
        public static final int violation_btn_text_red_color_selector = 0x7f08020a;
        public static final int violation_green = 0x7f08020b;
        public static final int violation_middle = 0x7f08020c;
        public static final int violation_middle_1 = 0x7f08020d;
        public static final int violation_oranger = 0x7f08020e;
        public static final int violation_text_gray = 0x7f08020f;
        public static final int violation_text_red = 0x7f080210;
        public static final int violation_text_white = 0x7f080211;
        public static final int wcity_normal_bg = 0x7f080212;
        public static final int wcity_text_color_light_blue = 0x7f080213;
        public static final int white = 0x7f080214;
        public static final int xxt_black = 0x7f080215;
        public static final int xxt_page_window_bgcolor = 0x7f080216;
        public static final int xxt_unread_msg = 0x7f080217;
        public static final int zzy_green = 0x7f080218;
        public static final int zzy_orange = 0x7f080219;
        public static final int obvirio_paper_skin_brown_color_media_type_text = 0x7f08021a;
        public static final int obvirio_paper_skin_color_media_type_text = 0x7f08021b;
        public static final int obvirio_paper_skin_green_color_media_type_text = 0x7f08021c;
        public static final int obvirio_paper_skin_orange_color_media_type_text = 0x7f08021d;
        public static final int obvirio_paper_skin_red_color_media_type_text = 0x7f08021e;
        public static final int launcher_bg = 0x7f0803b9;
        public static final int index_text_normal = 0x7f0803ba;
        public static final int index_text_sign = 0x7f0803bb;
    }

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

        public static final int bbs_comment_pop=0x7f0300ad;
        public static final int bbs_comment_pos=0x7f0300ae;
        public static final int bbs_division=0x7f0300af;
        public static final int bbs_fenge=0x7f0300b0;
        public static final int bbs_form_popbg=0x7f0300b1;
        public static final int bbs_grandlevel_bg=0x7f0300b2;
        public static final int bbs_more=0x7f0300b3;
        public static final int bbs_page_add_selector=0x7f0300b4;
        public static final int bbs_page_jian_selector=0x7f0300b5;
        public static final int bbs_pagejump_dialogbtn_textcolor=0x7f0300b6;
        public static final int bbs_pagejump_tips=0x7f0300b7;
        public static final int bbs_photo_bg=0x7f0300b8;
        public static final int bbs_privatemsg_checked_selector=0x7f0300b9;
        public static final int bbs_progress_horizontal=0x7f0300ba;
        public static final int bbs_read_background=0x7f0300bb;
        public static final int bbs_read_background_on=0x7f0300bc;
        public static final int bbs_reply_edittext=0x7f0300bd;
        public static final int bbs_search_bg=0x7f0300be;
        public static final int bbs_search_btn_selector=0x7f0300bf;
        public static final int bbs_send_private=0x7f0300c0;
        public static final int bbs_title_bg=0x7f0300c1;
        public static final int bbs_unread_background=0x7f0300c2;
        public static final int bbs_unread_background_on=0x7f0300c3;
        public static final int bbs_user_bg=0x7f0300c4;
        public static final int bbs_vote_bt1_bg=0x7f0300c5;
        public static final int bbs_vote_bt_bg=0x7f0300c6;
        public static final int bbs_vote_btn=0x7f0300c7;
        public static final int bbs_vote_btn_done=0x7f0300c8;
        public static final int bbs_vote_btn_over=0x7f0300c9;
        public static final int bbs_white_bg=0x7f0300ca;
        public static final int bbs_xu_line=0x7f0300cb;
        public static final int bbstabbar_color_selector=0x7f0300cc;
        public static final int bet_detail_bg=0x7f0300cd;
        public static final int bg_line_2px=0x7f0300ce;
        public static final int bg_text_input=0x7f0300cf;
        public static final int bg_text_input_selected=0x7f0300d0;
        public static final int bill_guide_content=0x7f0300d1;
        public static final int blue_line=0x7f0300d2;
        public static final int bottom_bet_bg=0x7f0300d3;
        public static final int bottom_bet_grey=0x7f0300d4;
        public static final int bottom_bet_normal=0x7f0300d5;
        public static final int bottom_bet_pressed=0x7f0300d6;
        public static final int bottom_bg=0x7f0300d7;
        public static final int bottom_cream_bg=0x7f0300d8;
        public static final int bottom_flag=0x7f0300d9;
        public static final int bottom_flag0=0x7f0300da;
        public static final int bottom_flag1=0x7f0300db;
        public static final int bottom_item_pressed=0x7f0300dc;
        public static final int bottom_itemselected_bg=0x7f0300dd;
        public static final int bottom_line_white=0x7f0300de;
        public static final int btn=0x7f0300df;
        public static final int btn_allselect_selector=0x7f0300e0;
        public static final int btn_arrow_left=0x7f0300e1;
        public static final int btn_arrow_left_on=0x7f0300e2;
        public static final int btn_arrow_left_selector=0x7f0300e3;
        public static final int btn_arrow_right=0x7f0300e4;
        public static final int btn_arrow_right_on=0x7f0300e5;
        public static final int btn_arrow_right_selector=0x7f0300e6;
        public static final int btn_b_refresh=0x7f0300e7;
        public static final int btn_back_selector=0x7f0300e8;
        public static final int btn_blue=0x7f0300e9;
        public static final int btn_blue_disable=0x7f0300ea;
        public static final int btn_blue_selected=0x7f0300eb;
        public static final int btn_blue_selector=0x7f0300ec;
        public static final int btn_button=0x7f0300ed;
        public static final int btn_button_on=0x7f0300ee;
        public static final int btn_call=0x7f0300ef;
        public static final int btn_call_normal=0x7f0300f0;
        public static final int btn_call_pressed=0x7f0300f1;
        public static final int btn_cmcc_bh=0x7f0300f2;
        public static final int btn_cmcc_bh_sel=0x7f0300f3;
        public static final int btn_cmcc_bh_selector=0x7f0300f4;
        public static final int btn_code=0x7f0300f5;
        public static final int btn_edit=0x7f0300f6;
        public static final int btn_edit_on=0x7f0300f7;
        public static final int btn_edit_selector=0x7f0300f8;
        public static final int btn_editbg=0x7f0300f9;
        public static final int btn_editbg_selected=0x7f0300fa;
        public static final int btn_editbg_selector=0x7f0300fb;
        public static final int btn_gray=0x7f0300fc;
        public static final int btn_gray_selected=0x7f0300fd;
        public static final int btn_gray_selector=0x7f0300fe;
        public static final int btn_history_selector=0x7f0300ff;
        public static final int btn_home=0x7f030100;
        public static final int btn_home_close=0x7f030101;
        public static final int btn_home_download=0x7f030102;
        public static final int btn_home_download_cancel=0x7f030103;
        public static final int btn_home_normal=0x7f030104;
        public static final int btn_home_selected=0x7f030105;
        public static final int btn_left=0x7f030106;
        public static final int btn_left_disable=0x7f030107;
        public static final int btn_left_normal=0x7f030108;
        public static final int btn_left_selected=0x7f030109;
        public static final int btn_login_checkbox_selector=0x7f03010a;
        public static final int btn_red_selector=0x7f03010b;
        public static final int btn_refresh_normal=0x7f03010c;
        public static final int btn_refresh_selected=0x7f03010d;
        public static final int btn_right=0x7f03010e;
        public static final int btn_right_disable=0x7f03010f;
        public static final int btn_right_normal=0x7f030110;
        public static final int btn_right_notice=0x7f030111;
        public static final int btn_right_notice_selected=0x7f030112;
        public static final int btn_right_notice_selector=0x7f030113;
        public static final int btn_right_search_top_selector=0x7f030114;
        public static final int btn_right_selected=0x7f030115;
        public static final int btn_save=0x7f030116;
        public static final int btn_save_on=0x7f030117;
        public static final int btn_save_selector=0x7f030118;
        public static final int btn_scenic_bg=0x7f030119;
        public static final int btn_scenic_bg_selected=0x7f03011a;
        public static final int btn_scenic_buy_disable=0x7f03011b;
        public static final int btn_scenic_buy_normal=0x7f03011c;
        public static final int btn_scenic_buy_selected=0x7f03011d;
        public static final int btn_scenic_call_disable=0x7f03011e;
        public static final int btn_scenic_call_normal=0x7f03011f;
        public static final int btn_scenic_call_selected=0x7f030120;
        public static final int btn_scenic_circle=0x7f030121;
        public static final int btn_scenic_circle_selected=0x7f030122;
        public static final int btn_scenic_order_disable=0x7f030123;
        public static final int btn_scenic_order_normal=0x7f030124;
        public static final int btn_scenic_order_selected=0x7f030125;
        public static final int btn_search_top=0x7f030126;
        public static final int btn_selected=0x7f030127;
        public static final int btn_selector=0x7f030128;
        public static final int btn_shoucang_colse=0x7f030129;
        public static final int btn_shoucang_colse_selected=0x7f03012a;
        public static final int btn_shoucang_colse_selector=0x7f03012b;
        public static final int btn_tab_selector=0x7f03012c;
        public static final int btn_tran_selector=0x7f03012d;
        public static final int btn_user_account_info_refresh=0x7f03012e;
        public static final int btn_userinfo_normal=0x7f03012f;
        public static final int btn_userinfo_pressed=0x7f030130;
        public static final int btn_userinfo_selector=0x7f030131;
        public static final int btn_vio_book_bind=0x7f030132;
        public static final int btn_vio_book_bind_selected=0x7f030133;
        public static final int btn_vio_book_bind_selector=0x7f030134;
        public static final int btn_vio_book_unbind=0x7f030135;
        public static final int btn_vio_book_unbind_selected=0x7f030136;
        public static final int btn_vio_book_unbind_selector=0x7f030137;
        public static final int btn_vio_bottom_bg=0x7f030138;
        public static final int btn_vio_bottom_bg_selected=0x7f030139;
        public static final int btn_vio_bottom_bg_selector=0x7f03013a;
        public static final int btn_vio_enter=0x7f03013b;
        public static final int btn_vio_enter_selected=0x7f03013c;
        public static final int btn_vio_enter_selector=0x7f03013d;
        public static final int btn_vio_unbook=0x7f03013e;
        public static final int btn_vio_unbook_selected=0x7f03013f;
        public static final int btn_wap_close=0x7f030140;
        public static final int btn_zklz=0x7f030141;
        public static final int btnback=0x7f030142;
        public static final int btnback_pressed=0x7f030143;
        public static final int buqian_icon=0x7f030144;
        public static final int button_back_normal=0x7f030145;
        public static final int button_back_selected=0x7f030146;
        public static final int button_bg_selector=0x7f030147;
        public static final int button_blue_normal=0x7f030148;
        public static final int button_blue_pressed=0x7f030149;
        public static final int button_duo1=0x7f03014a;
        public static final int button_duo2=0x7f03014b;
        public static final int button_red_normal=0x7f03014c;
        public static final int button_red_pressed=0x7f03014d;
        public static final int cailing_icon=0x7f03014e;
        public static final int caipiaotong=0x7f03014f;
        public static final int camera=0x7f030150;
        public static final int camera_ic_launcher=0x7f030151;
        public static final int campus=0x7f030152;
        public static final int can_not_betting=0x7f030153;
        public static final int car_top_detail_bg=0x7f030154;
        public static final int category_arrow_right=0x7f030155;
        public static final int category_arrow_right_press=0x7f030156;
        public static final int category_arrow_right_selector=0x7f030157;
        public static final int category_listbg=0x7f030158;
        public static final int category_listbg_press=0x7f030159;
        public static final int category_listbg_selector=0x7f03015a;
        public static final int ceshu_icon=0x7f03015b;
        public static final int change_bottom=0x7f03015c;
        public static final int change_station_icon=0x7f03015d;
        public static final int change_station_icon_one=0x7f03015e;
        public static final int channel_list_down=0x7f03015f;
        public static final int check_btn=0x7f030160;
        public static final int check_point_green=0x7f030161;
        public static final int check_point_red=0x7f030162;
        public static final int checkbox_false=0x7f030163;
        public static final int checkbox_point_selector=0x7f030164;
        public static final int checkbox_true=0x7f030165;
        public static final int chelian_icon=0x7f030166;
        public static final int chevron=0x7f030167;
        public static final int chevron_default=0x7f030168;
        public static final int chevron_white=0x7f030169;
        public static final int choise_button=0x7f03016a;
        public static final int choujiang_icon=0x7f03016b;
        public static final int city_selector=0x7f03016c;
        public static final int citylist=0x7f03016d;
        public static final int citylist_down=0x7f03016e;
        public static final int ck_background=0x7f03016f;
        public static final int close_selected=0x7f030170;
        public static final int cms_article_list=0x7f030171;
        public static final int cms_news_icon_default=0x7f030172;
        public static final int cms_news_nopic_icon_default=0x7f030173;
        public static final int code_bg=0x7f030174;
        public static final int code_bg_selected=0x7f030175;
        public static final int collect_add_check=0x7f030176;
        public static final int collect_add_check_checked=0x7f030177;
        public static final int collect_add_checkbox=0x7f030178;
        public static final int collect_add_list_bg=0x7f030179;
        public static final int collect_add_save=0x7f03017a;
        public static final int collect_after=0x7f03017b;
        public static final int collect_arrow_down=0x7f03017c;
        public static final int collect_arrow_right=0x7f03017d;
        public static final int collect_before=0x7f03017e;
        public static final int collect_button=0x7f03017f;
        public static final int collect_checkbox=0x7f030180;
        public static final int collect_color_lowblue=0x7f030181;
        public static final int collect_color_lowgrey=0x7f030182;
        public static final int collect_color_trans=0x7f030183;
        public static final int collect_grid_app_bg=0x7f030184;
        public static final int collectbutton_background=0x7f030185;
        public static final int colorline=0x7f030186;
        public static final int com_download=0x7f030187;
        public static final int com_download_normal=0x7f030188;
        public static final int com_download_pressed=0x7f030189;
        public static final int common_btn_green=0x7f03018a;
        public static final int common_btn_red=0x7f03018b;
        public static final int community_btngrey=0x7f03018c;
        public static final int community_btngrey_pressed=0x7f03018d;
        public static final int community_greybuttonxml=0x7f03018e;
        public static final int community_headbg=0x7f03018f;
        public static final int community_titlebg=0x7f030190;
        public static final int competition_choose_icon=0x7f030191;
        public static final int con_znjt_bg_text_input=0x7f030192;
        public static final int con_znjt_btn_default_small=0x7f030193;
        public static final int con_znjt_btn_default_small_normal=0x7f030194;
        public static final int con_znjt_btn_default_small_normal_disable=0x7f030195;
        public static final int con_znjt_btn_default_small_pressed=0x7f030196;
        public static final int cqc_logo=0x7f030197;
        public static final int cqcity_map=0x7f030198;
        public static final int cqjw_btn_back=0x7f030199;
        public static final int cqjw_btn_back_selected=0x7f03019a;
        public static final int cqjw_btn_back_selector=0x7f03019b;
        public static final int cqjw_btn_index_search=0x7f03019c;
        public static final int cqjw_btn_index_search_disable=0x7f03019d;
        public static final int cqjw_btn_index_search_selected=0x7f03019e;
        public static final int cqjw_btn_index_search_selector=0x7f03019f;
        public static final int cqjw_btn_ok=0x7f0301a0;
        public static final int cqjw_btn_ok_selected=0x7f0301a1;
        public static final int cqjw_btn_ok_selector=0x7f0301a2;
        public static final int cqjw_tab_bg_selector=0x7f0301a3;
        public static final int cqjw_vpi__tab_indicator=0x7f0301a4;
        public static final int cqjw_yzm_default=0x7f0301a5;
        public static final int crying_icon=0x7f0301a6;
        public static final int current_day_bgc=0x7f0301a7;
        public static final int current_sign_day_bgc=0x7f0301a8;
        public static final int custom_dialog_cancel_bg=0x7f0301a9;
        public static final int custom_dialog_cancel_bg_normal=0x7f0301aa;
        public static final int custom_dialog_normal_bg=0x7f0301ab;
        public static final int custom_dialog_normal_bg_normal=0x7f0301ac;
        public static final int custom_dialog_normal_bg_pressed=0x7f0301ad;
        public static final int default_advertise_loading_img=0x7f0301ae;
        public static final int default_ptr_flip=0x7f0301af;
        public static final int default_ptr_rotate=0x7f0301b0;
        public static final int delete=0x7f0301b1;
        public static final int detail_bg_on=0x7f0301b2;
        public static final int detail_sc_bg=0x7f0301b3;
        public static final int detele_icon=0x7f0301b4;
        public static final int dialog=0x7f0301b5;
        public static final int dialog_button_active=0x7f0301b6;
        public static final int dialog_button_normal=0x7f0301b7;
        public static final int dialog_loading=0x7f0301b8;
        public static final int dianyingpiao=0x7f0301b9;
        public static final int dot=0x7f0301ba;
        public static final int dot_dark=0x7f0301bb;
        public static final int dot_light=0x7f0301bc;
        public static final int dot_selected=0x7f0301bd;
        public static final int doubleball_big=0x7f0301be;
        public static final int doubleball_small=0x7f0301bf;
        public static final int download_pause=0x7f0301c0;
        public static final int download_progress=0x7f0301c1;
        public static final int download_start=0x7f0301c2;
        public static final int e_aini=0x7f0301c3;
        public static final int e_aix=0x7f0301c4;
        public static final int e_aotm=0x7f0301c5;
        public static final int e_bis=0x7f0301c6;
        public static final int e_bs=0x7f0301c7;
        public static final int e_cai=0x7f0301c8;
        public static final int e_che=0x7f0301c9;
        public static final int e_chou=0x7f0301ca;
        public static final int e_cj=0x7f0301cb;
        public static final int e_da=0x7f0301cc;
        public static final int e_daku=0x7f0301cd;
        public static final int e_damuz=0x7f0301ce;
        public static final int e_dang=0x7f0301cf;
        public static final int e_daxiao=0x7f0301d0;
        public static final int e_dx=0x7f0301d1;
        public static final int e_e=0x7f0301d2;
        public static final int e_feij=0x7f0301d3;
        public static final int e_gang=0x7f0301d4;
        public static final int e_geil=0x7f0301d5;
        public static final int e_gouy=0x7f0301d6;
        public static final int e_gz=0x7f0301d7;
        public static final int e_haix=0x7f0301d8;
        public static final int e_han=0x7f0301d9;
        public static final int e_hq=0x7f0301da;
        public static final int e_ht=0x7f0301db;
        public static final int e_huf=0x7f0301dc;
        public static final int e_hx=0x7f0301dd;
        public static final int e_jing=0x7f0301de;
        public static final int e_kaf=0x7f0301df;
        public static final int e_kea=0x7f0301e0;
        public static final int e_keai=0x7f0301e1;
        public static final int e_kob=0x7f0301e2;
        public static final int e_ku=0x7f0301e3;
        public static final int e_kun=0x7f0301e4;
        public static final int e_kx=0x7f0301e5;
        public static final int e_liw=0x7f0301e6;
        public static final int e_ma=0x7f0301e7;
        public static final int e_maoz=0x7f0301e8;
        public static final int e_meng=0x7f0301e9;
        public static final int e_mg=0x7f0301ea;
        public static final int e_nans=0x7f0301eb;
        public static final int e_ng=0x7f0301ec;
        public static final int e_nu=0x7f0301ed;
        public static final int e_ok=0x7f0301ee;
        public static final int e_pij=0x7f0301ef;
        public static final int e_qian=0x7f0301f0;
        public static final int e_qiu=0x7f0301f1;
        public static final int e_qt=0x7f0301f2;
        public static final int e_ren=0x7f0301f3;
        public static final int e_se=0x7f0301f4;
        public static final int e_shl=0x7f0301f5;
        public static final int e_shout=0x7f0301f6;
        public static final int e_shuai=0x7f0301f7;
        public static final int e_taiy=0x7f0301f8;
        public static final int e_toux=0x7f0301f9;
        public static final int e_tu=0x7f0301fa;
        public static final int e_tx=0x7f0301fb;
        public static final int e_v5=0x7f0301fc;
        public static final int e_wabi=0x7f0301fd;
        public static final int e_waz=0x7f0301fe;
        public static final int e_weix=0x7f0301ff;
        public static final int e_weixiao=0x7f030200;
        public static final int e_wen=0x7f030201;
        public static final int e_wq=0x7f030202;
        public static final int e_ws=0x7f030203;
        public static final int e_xm=0x7f030204;
        public static final int e_xs=0x7f030205;
        public static final int e_xueh=0x7f030206;
        public static final int e_xuer=0x7f030207;
        public static final int e_yaoz=0x7f030208;
        public static final int e_yayi=0x7f030209;
        public static final int e_yezi=0x7f03020a;
        public static final int e_yhh=0x7f03020b;
        public static final int e_yiw=0x7f03020c;
        public static final int e_yuel=0x7f03020d;
        public static final int e_yun=0x7f03020e;
        public static final int e_yun2=0x7f03020f;
        public static final int e_zan=0x7f030210;
        public static final int e_zay=0x7f030211;
        public static final int e_zhh=0x7f030212;
        public static final int e_zhm=0x7f030213;
        public static final int e_zhong=0x7f030214;
        public static final int e_zixc=0x7f030215;
        public static final int e_zj=0x7f030216;
        public static final int e_zt=0x7f030217;
        public static final int e_zx=0x7f030218;
        public static final int e_zy=0x7f030219;
        public static final int edit=0x7f03021a;
        public static final int edittext_bg=0x7f03021b;
        public static final int edittext_dec=0x7f03021c;
        public static final int edittext_dec_disable=0x7f03021d;
        public static final int edittext_dec_selected=0x7f03021e;
        public static final int edittext_dec_selector=0x7f03021f;
        public static final int edittext_inc=0x7f030220;
        public static final int edittext_inc_disable=0x7f030221;
        public static final int edittext_inc_selected=0x7f030222;
        public static final int edittext_inc_selector=0x7f030223;
        public static final int electric_icon=0x7f030224;
        public static final int elite=0x7f030225;
        public static final int em1=0x7f030226;
        public static final int em10=0x7f030227;
        public static final int em11=0x7f030228;
        public static final int em12=0x7f030229;
        public static final int em13=0x7f03022a;
        public static final int em14=0x7f03022b;
        public static final int em15=0x7f03022c;
        public static final int em16=0x7f03022d;
        public static final int em17=0x7f03022e;
        public static final int em18=0x7f03022f;
        public static final int em19=0x7f030230;
        public static final int em2=0x7f030231;
        public static final int em20=0x7f030232;
        public static final int em21=0x7f030233;
        public static final int em22=0x7f030234;
        public static final int em23=0x7f030235;
        public static final int em24=0x7f030236;
        public static final int em25=0x7f030237;
        public static final int em26=0x7f030238;
        public static final int em27=0x7f030239;
        public static final int em28=0x7f03023a;
        public static final int em29=0x7f03023b;
        public static final int em3=0x7f03023c;
        public static final int em30=0x7f03023d;
        public static final int em4=0x7f03023e;
        public static final int em5=0x7f03023f;
        public static final int em6=0x7f030240;
        public static final int em7=0x7f030241;
        public static final int em8=0x7f030242;
        public static final int em9=0x7f030243;
        public static final int exit_icon=0x7f030244;
        public static final int exit_user_btn=0x7f030245;
        public static final int exit_user_btn_on=0x7f030246;
        public static final int exit_user_btn_selector=0x7f030247;
        public static final int expand_parent=0x7f030248;
        public static final int expander_ic_maximized=0x7f030249;
        public static final int expander_ic_minimized=0x7f03024a;
        public static final int express_blue=0x7f03024b;
        public static final int express_blue1=0x7f03024c;
        public static final int express_blue3=0x7f03024d;
        public static final int f00=0x7f03024e;
        public static final int f01=0x7f03024f;
        public static final int f02=0x7f030250;
        public static final int f03=0x7f030251;
        public static final int f04=0x7f030252;
        public static final int f05=0x7f030253;
        public static final int f06=0x7f030254;
        public static final int f07=0x7f030255;
        public static final int f08=0x7f030256;
        public static final int f09=0x7f030257;
        public static final int f10=0x7f030258;
        public static final int f11=0x7f030259;
        public static final int f12=0x7f03025a;
        public static final int f13=0x7f03025b;
        public static final int f14=0x7f03025c;
        public static final int f15=0x7f03025d;
        public static final int f16=0x7f03025e;
        public static final int f17=0x7f03025f;
        public static final int f18=0x7f030260;
        public static final int f19=0x7f030261;
        public static final int f20=0x7f030262;
        public static final int f21=0x7f030263;
        public static final int f22=0x7f030264;
        public static final int f23=0x7f030265;
        public static final int f24=0x7f030266;
        public static final int f25=0x7f030267;
        public static final int f26=0x7f030268;
        public static final int f27=0x7f030269;
        public static final int f28=0x7f03026a;
        public static final int f29=0x7f03026b;
        public static final int f30=0x7f03026c;
        public static final int f31=0x7f03026d;
        public static final int f32=0x7f03026e;
        public static final int f33=0x7f03026f;
        public static final int f34=0x7f030270;
        public static final int f35=0x7f030271;
        public static final int f36=0x7f030272;
        public static final int f37=0x7f030273;
        public static final int f38=0x7f030274;
        public static final int f39=0x7f030275;
        public static final int f40=0x7f030276;
        public static final int f41=0x7f030277;
        public static final int f42=0x7f030278;
        public static final int f43=0x7f030279;
        public static final int f44=0x7f03027a;
        public static final int f45=0x7f03027b;
        public static final int f46=0x7f03027c;
        public static final int f47=0x7f03027d;
        public static final int f48=0x7f03027e;
        public static final int f49=0x7f03027f;
        public static final int f50=0x7f030280;
        public static final int f51=0x7f030281;
        public static final int f52=0x7f030282;
        public static final int f53=0x7f030283;
        public static final int f54=0x7f030284;
        public static final int f55=0x7f030285;
        public static final int f56=0x7f030286;
        public static final int f57=0x7f030287;
        public static final int f58=0x7f030288;
        public static final int f59=0x7f030289;
        public static final int f60=0x7f03028a;
        public static final int f61=0x7f03028b;
        public static final int f62=0x7f03028c;
        public static final int f63=0x7f03028d;
        public static final int f64=0x7f03028e;
        public static final int f65=0x7f03028f;
        public static final int f66=0x7f030290;

		public static final int drawableId2130903697=2130903697;
		public static final int drawableId2130903698=2130903698;
		public static final int drawableId2130903699=2130903699;
		public static final int drawableId2130903700=2130903700;
		public static final int drawableId2130903701=2130903701;
		public static final int drawableId2130903702=2130903702;
		public static final int drawableId2130903703=2130903703;
		public static final int drawableId2130903704=2130903704;
		public static final int drawableId2130903705=2130903705;
		public static final int drawableId2130903706=2130903706;
		public static final int drawableId2130903707=2130903707;
		public static final int drawableId2130903708=2130903708;
		public static final int drawableId2130903709=2130903709;
		public static final int drawableId2130903710=2130903710;
		public static final int drawableId2130903711=2130903711;
		public static final int drawableId2130903712=2130903712;
		public static final int drawableId2130903713=2130903713;
		public static final int drawableId2130903714=2130903714;
		public static final int drawableId2130903715=2130903715;
		public static final int fanhui=2130903716;
		public static final int fanhui_ok=2130903717;
		public static final int fashion=2130903718;
		public static final int fast_get_prize_bt_normal=2130903719;
		public static final int fast_get_prize_bt_pressed=2130903720;
		public static final int fast_get_prize_selector=2130903721;
		public static final int female=2130903722;
		public static final int firelicence_vpi_styles=2130903723;
		public static final int floatbar_divide=2130903724;
		public static final int food=2130903725;
		public static final int football_small=2130903726;
		public static final int footballrandom_balls_bg=2130903727;
		public static final int formpop_item_color_selector=2130903728;
		public static final int g1=2130903729;
		public static final int g2=2130903730;
		public static final int gas_icon=2130903731;
		public static final int gesture_background_bg=2130903732;
		public static final int gesture_create_grid_selected=2130903733;
		public static final int gesture_pattern_item_bg=2130903734;
		public static final int gesture_pattern_selected=2130903735;
		public static final int gesture_pattern_selected_wrong=2130903736;
		public static final int get_prize_normal=2130903737;
		public static final int get_prize_pressed=2130903738;
		public static final int get_shop_selector=2130903739;
		public static final int giftbox_icon=2130903740;
		public static final int go_after=2130903741;
		public static final int go_before=2130903742;
		public static final int gold_coin=2130903743;
		public static final int gossip=2130903744;
		public static final int green_deep=2130903745;
		public static final int green_light=2130903746;
		public static final int grid_background=2130903747;
		public static final int grid_background_presss=2130903748;
		public static final int gridview_background=2130903749;
		public static final int gridview_crossingbackground=2130903750;
		public static final int group_bg=2130903751;
		public static final int guest_1=2130903752;
		public static final int guest_2=2130903753;
		public static final int guest_3=2130903754;
		public static final int guest_4=2130903755;
		public static final int guest_call_bg=2130903756;
		public static final int guest_hot=2130903757;
		public static final int guest_icon_call=2130903758;
		public static final int half_transparent=2130905966;
		public static final int hfb_application=2130903759;
		public static final int hfb_btn=2130903760;
		public static final int hfb_btn2=2130903761;
		public static final int hfb_btn_normal=2130903762;
		public static final int hfb_btn_normal2=2130903763;
		public static final int hfb_btn_pressed=2130903764;
		public static final int hfb_btn_pressed2=2130903765;
		public static final int hfb_fail=2130903766;
		public static final int hfb_info_bg=2130903767;
		public static final int hfb_merdesc_info_bg=2130903768;
		public static final int hfb_succ=2130903769;
		public static final int hfb_top_bg=2130903770;
		public static final int hfb_top_logo=2130903771;
		public static final int histoty_title_bg=2130903772;
		public static final int home_arrow_left=2130903773;
		public static final int home_arrow_right=2130903774;
		public static final int home_close_off=2130903775;
		public static final int home_close_on=2130903776;
		public static final int home_download_cancel_off=2130903777;
		public static final int home_download_cancel_on=2130903778;
		public static final int home_download_off=2130903779;
		public static final int home_download_on=2130903780;
		public static final int home_hall_done_bg=2130903781;
		public static final int home_hall_done_bg_press=2130903782;
		public static final int home_hall_done_bgxml=2130903783;
		public static final int home_hall_serch_bg=2130903784;
		public static final int home_img_default=2130903785;
		public static final int home_index_account_icon_balance=2130903786;
		public static final int home_index_account_icon_flow=2130903787;
		public static final int home_index_account_icon_person=2130903788;
		public static final int home_index_account_icon_score=2130903789;
		public static final int home_index_edit_btn_left_icon=2130903790;
		public static final int home_index_edit_btn_normal=2130903791;
		public static final int home_index_number_bg=2130903792;
		public static final int home_index_visible_control_button1=2130903793;
		public static final int home_index_visible_control_button1_off=2130903794;
		public static final int home_index_visible_control_button1_on=2130903795;
		public static final int hospital_bt=2130903796;
		public static final int hospital_bt_normal=2130903797;
		public static final int hospital_bt_pressed=2130903798;
		public static final int hospital_go_bg=2130903799;
		public static final int hospital_go_yellow=2130903800;
		public static final int hospital_go_yellow_selected=2130903801;
		public static final int hospital_main_bg=2130903802;
		public static final int hotsales_text_selector=2130903803;
		public static final int ic_launcher=2130903804;
		public static final int ic_launcher_wicity=2130903805;
		public static final int ic_loading=2130903806;
		public static final int ic_pulltorefresh_arrow=2130903807;
		public static final int ic_pulltorefresh_up_arrow=2130903808;
		public static final int ico_add=2130903809;
		public static final int ico_add_normal=2130903810;
		public static final int ico_add_pressed=2130903811;
		public static final int ico_back=2130903812;
		public static final int ico_cut_normal=2130903813;
		public static final int ico_cut_pressed=2130903814;
		public static final int ico_delete=2130903815;
		public static final int ico_delete_item=2130903816;
		public static final int ico_down=2130903817;
		public static final int ico_random=2130903818;
		public static final int ico_right=2130903819;
		public static final int icon__bbs_share=2130903820;
		public static final int icon_about=2130903821;
		public static final int icon_addoption=2130903822;
		public static final int icon_back=2130903823;
		public static final int icon_back_bg=2130903824;
		public static final int icon_banzhu=2130903825;
		public static final int icon_bbs_add=2130903826;
		public static final int icon_bbs_check=2130903827;
		public static final int icon_bbs_checked=2130903828;
		public static final int icon_bbs_collection=2130903829;
		public static final int icon_bbs_collection_checked=2130903830;
		public static final int icon_bbs_collection_selector=2130903831;
		public static final int icon_bbs_delete=2130903832;
		public static final int icon_bbs_delete1=2130903833;
		public static final int icon_bbs_delete_press=2130903834;
		public static final int icon_bbs_delete_selector=2130903835;
		public static final int icon_bbs_detail_bluedot=2130903836;
		public static final int icon_bbs_detail_blueline=2130903837;
		public static final int icon_bbs_detail_commentbg=2130903838;
		public static final int icon_bbs_detailmore=2130903839;
		public static final int icon_bbs_detailmore_press=2130903840;
		public static final int icon_bbs_detailtopbg=2130903841;
		public static final int icon_bbs_ding=2130903842;
		public static final int icon_bbs_down=2130903843;
		public static final int icon_bbs_download=2130903844;
		public static final int icon_bbs_edread=2130903845;
		public static final int icon_bbs_face_btn=2130903846;
		public static final int icon_bbs_hotmenu=2130903847;
		public static final int icon_bbs_hottopbg=2130903848;
		public static final int icon_bbs_imgdefault=2130903849;
		public static final int icon_bbs_jing=2130903850;
		public static final int icon_bbs_join=2130903851;
		public static final int icon_bbs_lz=2130903852;
		public static final int icon_bbs_new=2130903853;
		public static final int icon_bbs_pageadd=2130903854;
		public static final int icon_bbs_pageadd_press=2130903855;
		public static final int icon_bbs_pagejian=2130903856;
		public static final int icon_bbs_pagejian_press=2130903857;
		public static final int icon_bbs_pagejump=2130903858;
		public static final int icon_bbs_pagejump_bg=2130903859;
		public static final int icon_bbs_pagejump_btn=2130903860;
		public static final int icon_bbs_pagejump_btn_press=2130903861;
		public static final int icon_bbs_pagejump_indexbg=2130903862;
		public static final int icon_bbs_pagejump_line=2130903863;
		public static final int icon_bbs_pagejump_press=2130903864;
		public static final int icon_bbs_pinlun=2130903865;
		public static final int icon_bbs_qizi=2130903866;
		public static final int icon_bbs_reply=2130903867;
		public static final int icon_bbs_reply_btn=2130903868;
		public static final int icon_bbs_return=2130903869;
		public static final int icon_bbs_search=2130903870;
		public static final int icon_bbs_searchbtn=2130903871;
		public static final int icon_bbs_searchbtn_press=2130903872;
		public static final int icon_bbs_shipin=2130903873;
		public static final int icon_bbs_taolun=2130903874;
		public static final int icon_bbs_time=2130903875;
		public static final int icon_bbs_toupiao=2130903876;
		public static final int icon_bbs_tupian=2130903877;
		public static final int icon_bbs_unread=2130903878;
		public static final int icon_bbs_vote_add=2130903879;
		public static final int icon_bbs_vote_add2=2130903880;
		public static final int icon_bbs_vote_delete=2130903881;
		public static final int icon_bbs_yidu=2130903882;
		public static final int icon_bbs_zan=2130903883;
		public static final int icon_bbs_zan_checked=2130903884;
		public static final int icon_bbs_zan_selector=2130903885;
		public static final int icon_bbs_zklz=2130903886;
		public static final int icon_bbs_zuoze=2130903887;
		public static final int icon_camera=2130903888;
		public static final int icon_category=2130903889;
		public static final int icon_category_selected=2130903890;
		public static final int icon_category_selector=2130903891;
		public static final int icon_cellphone=2130903892;
		public static final int icon_choose=2130903893;
		public static final int icon_cms_down=2130903894;
		public static final int icon_collect_add=2130903895;
		public static final int icon_default=2130903896;
		public static final int icon_dengjitixi=2130903897;
		public static final int icon_download=2130903898;
		public static final int icon_exit=2130903899;
		public static final int icon_favorite=2130903900;
		public static final int icon_feedback=2130903901;
		public static final int icon_forum_bwgl=2130903902;
		public static final int icon_forum_gqyz=2130903903;
		public static final int icon_forum_jyq=2130903904;
		public static final int icon_forum_kwyl=2130903905;
		public static final int icon_forum_rqrt=2130903906;
		public static final int icon_forum_wxyt=2130903907;
		public static final int icon_forum_xlgx=2130903908;
		public static final int icon_forum_xyns=2130903909;
		public static final int icon_forum_xys=2130903910;
		public static final int icon_forum_zwjt=2130903911;
		public static final int icon_fqtz=2130903912;
		public static final int icon_guest=2130903913;
		public static final int icon_guest_10088=2130903914;
		public static final int icon_headimg_bg=2130903915;
		public static final int icon_help=2130903916;
		public static final int icon_img_bg=2130903917;
		public static final int icon_img_delete=2130903918;
		public static final int icon_img_ok=2130903919;
		public static final int icon_kj_pay=2130903920;
		public static final int icon_laugh=2130903921;
		public static final int icon_line=2130903922;
		public static final int icon_main=2130903923;
		public static final int icon_main_rightbg=2130903924;
		public static final int icon_main_selected=2130903925;
		public static final int icon_main_selector=2130903926;
		public static final int icon_male=2130903927;
		public static final int icon_maxoption_bg=2130903928;
		public static final int icon_miaosha=2130903929;
		public static final int icon_my=2130903930;
		public static final int icon_my_selected=2130903931;
		public static final int icon_my_selector=2130903932;
		public static final int icon_mybook=2130903933;
		public static final int icon_mysns=2130903934;
		public static final int icon_numeral=2130903935;
		public static final int icon_phone=2130903936;
		public static final int icon_pic=2130903937;
		public static final int icon_pltz=2130903938;
		public static final int icon_post_down=2130903939;
		public static final int icon_privatemsg_off=2130903940;
		public static final int icon_privatemsg_on=2130903941;
		public static final int icon_promotion=2130903942;
		public static final int icon_promotion_selected=2130903943;
		public static final int icon_promotion_selector=2130903944;
		public static final int icon_rebook=2130903945;
		public static final int icon_red_bg=2130903946;
		public static final int icon_refresh=2130903947;
		public static final int icon_resetpwd=2130903948;
		public static final int icon_sctz=2130903949;
		public static final int icon_search=2130903950;
		public static final int icon_send=2130903951;
		public static final int icon_sendmsg_bg=2130903952;
		public static final int icon_sendmsg_cancel=2130903953;
		public static final int icon_sendmsg_contentbg=2130903954;
		public static final int icon_sendmsg_dot=2130903955;
		public static final int icon_sendmsg_edittext=2130903956;
		public static final int icon_set=2130903957;
		public static final int icon_share=2130903958;
		public static final int icon_tejia=2130903959;
		public static final int icon_tuangou=2130903960;
		public static final int icon_tzdt=2130903961;
		public static final int icon_update=2130903962;
		public static final int icon_user_edit=2130903963;
		public static final int icon_userinfo=2130903964;
		public static final int icon_verification_code=2130903965;
		public static final int icon_wdxx=2130903966;
		public static final int icon_write=2130903967;
		public static final int icon_zhongjiang=2130903968;
		public static final int img3=2130903969;
		public static final int img_admin=2130903970;
		public static final int img_bbs_detail_bottombg=2130903971;
		public static final int img_bbs_detail_bottombg1=2130903972;
		public static final int img_loading_160x165=2130903973;
		public static final int img_loading_180x185=2130903974;
		public static final int img_loading_180x187=2130903975;
		public static final int img_loading_180x210=2130903976;
		public static final int img_loading_197x245=2130903977;
		public static final int img_loading_212x268=2130903978;
		public static final int img_loading_214x134=2130903979;
		public static final int img_loading_214x162=2130903980;
		public static final int img_loading_221x274=2130903981;
		public static final int img_loading_240x150=2130903982;
		public static final int img_loading_240x180=2130903983;
		public static final int img_loading_240x300=2130903984;
		public static final int img_loading_320x134=2130903985;
		public static final int img_loading_320x209=2130903986;
		public static final int img_loading_320x374=2130903987;
		public static final int img_loading_360x150=2130903988;
		public static final int img_loading_360x235=2130903989;
		public static final int img_loading_360x420=2130903990;
		public static final int img_loading_428x106=2130903991;
		public static final int img_loading_480x120=2130903992;
		public static final int img_loading_default=2130903993;
		public static final int index_1=2130903994;
		public static final int index_2=2130903995;
		public static final int index_3=2130903996;
		public static final int index_4=2130903997;
		public static final int index_5=2130903998;
		public static final int index_6=2130903999;
		public static final int index_7=2130904000;
		public static final int index_8=2130904001;
		public static final int index_item1=2130904002;
		public static final int index_notice_bg=2130904003;
		public static final int index_notice_right=2130904004;
		public static final int index_search_bg=2130904005;
		public static final int index_search_et_bg=2130904006;
		public static final int indicator_arrow=2130904007;
		public static final int indicator_bg_bottom=2130904008;
		public static final int indicator_bg_top=2130904009;
		public static final int input=2130904010;
		public static final int input_bg=2130904011;
		public static final int input_bg2=2130904012;
		public static final int input_bg_xnsc=2130904013;
		public static final int input_check_bg=2130904014;
		public static final int input_selected=2130904015;
		public static final int input_selector=2130904016;
		public static final int input_xnsc=2130904017;
		public static final int insurance_gongjijin=2130904018;
		public static final int insurance_wuxian=2130904019;
		public static final int item_arrow_right=2130904020;
		public static final int jiaobiao=2130904021;
		public static final int jiaobiao_hot=2130904022;
		public static final int jiaobiao_hot1=2130904023;
		public static final int jiaobiao_new=2130904024;
		public static final int jifen_icon=2130904025;
		public static final int jinghua=2130904026;
		public static final int ke0=2130904027;
		public static final int ke1=2130904028;
		public static final int ke10=2130904029;
		public static final int ke100=2130904030;
		public static final int ke101=2130904031;
		public static final int ke102=2130904032;
		public static final int ke103=2130904033;
		public static final int ke104=2130904034;
		public static final int ke105=2130904035;
		public static final int ke106=2130904036;
		public static final int ke107=2130904037;
		public static final int ke108=2130904038;
		public static final int ke109=2130904039;
		public static final int ke11=2130904040;
		public static final int ke110=2130904041;
		public static final int ke111=2130904042;
		public static final int ke112=2130904043;
		public static final int ke113=2130904044;
		public static final int ke114=2130904045;
		public static final int ke115=2130904046;
		public static final int ke116=2130904047;
		public static final int ke117=2130904048;
		public static final int ke118=2130904049;
		public static final int ke119=2130904050;
		public static final int ke12=2130904051;
		public static final int ke120=2130904052;
		public static final int ke121=2130904053;
		public static final int ke122=2130904054;
		public static final int ke123=2130904055;
		public static final int ke124=2130904056;
		public static final int ke125=2130904057;
		public static final int ke126=2130904058;
		public static final int ke127=2130904059;
		public static final int ke128=2130904060;
		public static final int ke129=2130904061;
		public static final int ke13=2130904062;
		public static final int ke130=2130904063;
		public static final int ke131=2130904064;
		public static final int ke132=2130904065;
		public static final int ke133=2130904066;
		public static final int ke134=2130904067;
		public static final int ke14=2130904068;
		public static final int ke15=2130904069;
		public static final int ke16=2130904070;
		public static final int ke17=2130904071;
		public static final int ke18=2130904072;
		public static final int ke19=2130904073;
		public static final int ke2=2130904074;
		public static final int ke20=2130904075;
		public static final int ke21=2130904076;
		public static final int ke22=2130904077;
		public static final int ke23=2130904078;
		public static final int ke24=2130904079;
		public static final int ke25=2130904080;
		public static final int ke26=2130904081;
		public static final int ke27=2130904082;
		public static final int ke28=2130904083;
		public static final int ke29=2130904084;
		public static final int ke3=2130904085;
		public static final int ke30=2130904086;
		public static final int ke31=2130904087;
		public static final int ke32=2130904088;
		public static final int ke33=2130904089;
		public static final int ke34=2130904090;
		public static final int ke35=2130904091;
		public static final int ke36=2130904092;
		public static final int ke37=2130904093;
		public static final int ke38=2130904094;
		public static final int ke39=2130904095;
		public static final int ke4=2130904096;
		public static final int ke40=2130904097;
		public static final int ke41=2130904098;
		public static final int ke42=2130904099;
		public static final int ke43=2130904100;
		public static final int ke44=2130904101;
		public static final int ke45=2130904102;
		public static final int ke46=2130904103;
		public static final int ke47=2130904104;
		public static final int ke48=2130904105;
		public static final int ke49=2130904106;
		public static final int ke5=2130904107;
		public static final int ke50=2130904108;
		public static final int ke51=2130904109;
		public static final int ke52=2130904110;
		public static final int ke53=2130904111;
		public static final int ke54=2130904112;
		public static final int ke55=2130904113;
		public static final int ke56=2130904114;
		public static final int ke57=2130904115;
		public static final int ke58=2130904116;
		public static final int ke59=2130904117;
		public static final int ke6=2130904118;
		public static final int ke60=2130904119;
		public static final int ke61=2130904120;
		public static final int ke62=2130904121;
		public static final int ke63=2130904122;
		public static final int ke64=2130904123;
		public static final int ke65=2130904124;
		public static final int ke66=2130904125;
		public static final int ke67=2130904126;
		public static final int ke68=2130904127;
		public static final int ke69=2130904128;
		public static final int ke7=2130904129;
		public static final int ke70=2130904130;
		public static final int ke71=2130904131;
		public static final int ke72=2130904132;
		public static final int ke73=2130904133;
		public static final int ke74=2130904134;
		public static final int ke75=2130904135;
		public static final int ke76=2130904136;
		public static final int ke77=2130904137;
		public static final int ke78=2130904138;
		public static final int ke79=2130904139;
		public static final int ke8=2130904140;
		public static final int ke80=2130904141;
		public static final int ke81=2130904142;
		public static final int ke82=2130904143;
		public static final int ke83=2130904144;
		public static final int ke84=2130904145;
		public static final int ke85=2130904146;
		public static final int ke86=2130904147;
		public static final int ke87=2130904148;
		public static final int ke88=2130904149;
		public static final int ke89=2130904150;
		public static final int ke9=2130904151;
		public static final int ke90=2130904152;
		public static final int ke91=2130904153;
		public static final int ke92=2130904154;
		public static final int ke93=2130904155;
		public static final int ke94=2130904156;
		public static final int ke95=2130904157;
		public static final int ke96=2130904158;
		public static final int ke97=2130904159;
		public static final int ke98=2130904160;
		public static final int ke99=2130904161;
		public static final int kj_more_anquan=2130904162;
		public static final int kj_more_fb=2130904163;
		public static final int kj_more_kj=2130904164;
		public static final int kj_pay_container=2130904165;
		public static final int kjzf_checkbox=2130904166;
		public static final int kjzf_checkbox_on=2130904167;
		public static final int kjzf_checkbox_selector=2130904168;
		public static final int kjzf_icon=2130904169;
		public static final int kjzf_order_gerenzhongxin_bg=2130904170;
		public static final int kjzf_shenqin_fail=2130904171;

        public static final int kjzf_shenqin_ok=0x7f03046c;
        public static final int kjzf_shenqin_shoushi=0x7f03046d;
        public static final int kqzl_area_selector=0x7f03046e;
        public static final int l=0x7f03046f;
        public static final int l_selected=0x7f030470;
        public static final int launched_bg=0x7f030471;
        public static final int layout_bg=0x7f030472;
        public static final int leca_big=0x7f030473;
        public static final int leca_small=0x7f030474;
        public static final int leyou=0x7f030475;
        public static final int life=0x7f030476;
        public static final int line=0x7f030477;
        public static final int line_2px=0x7f030478;
        public static final int line_bottom=0x7f030479;
        public static final int line_divide=0x7f03047a;
        public static final int line_top=0x7f03047b;
        public static final int list_bg=0x7f03047c;
        public static final int list_bg_org=0x7f03047d;
        public static final int list_bg_org_on=0x7f03047e;
        public static final int list_bg_org_selector=0x7f03047f;
        public static final int list_bg_selected=0x7f030480;
        public static final int list_bg_selector=0x7f030481;
        public static final int list_divider_line=0x7f030482;
        public static final int list_icon_arrow=0x7f030483;
        public static final int list_icon_arrow_down=0x7f030484;
        public static final int list_selector=0x7f030485;
        public static final int list_view_bg=0x7f030486;
        public static final int listview_selector=0x7f030487;
        public static final int loading=0x7f030488;
        public static final int loading_bg=0x7f030489;
        public static final int loading_bottom_bg=0x7f03048a;
        public static final int loading_dialog=0x7f03048b;
        public static final int login_bg=0x7f03048c;
        public static final int login_checkbox=0x7f03048d;
        public static final int login_checkbox_on=0x7f03048e;
        public static final int login_drop_down_btn=0x7f03048f;
        public static final int login_drop_down_btn_on=0x7f030490;
        public static final int login_drop_down_btn_selector=0x7f030491;
        public static final int login_drop_shape_bg=0x7f030492;
        public static final int login_qq=0x7f030493;
        public static final int login_yzm_bg=0x7f030494;
        public static final int logo=0x7f030495;
        public static final int logo_720x1280=0x7f030496;
        public static final int lottery_account=0x7f030497;
        public static final int lottery_analysis=0x7f030498;
        public static final int lottery_main_tab_selector=0x7f030499;
        public static final int lottery_pay_long=0x7f03049a;
        public static final int lottery_pay_long_selected=0x7f03049b;
        public static final int lottery_pay_selected=0x7f03049c;
        public static final int lottery_pull_to_refresh_header_background=0x7f03049d;
        public static final int lottery_tickethall=0x7f03049e;
        public static final int lottery_time_bg=0x7f03049f;
        public static final int lottery_white_selector=0x7f0304a0;
        public static final int main_01=0x7f0304a1;
        public static final int main_02=0x7f0304a2;
        public static final int main_03=0x7f0304a3;
        public static final int main_04=0x7f0304a4;
        public static final int main_05=0x7f0304a5;
        public static final int main_bottom_bg=0x7f0304a6;
        public static final int main_hot_bg=0x7f0304a7;
        public static final int main_hot_dot=0x7f0304a8;
        public static final int main_hot_line=0x7f0304a9;
        public static final int main_page_activity=0x7f0304aa;
        public static final int main_page_activity_selected=0x7f0304ab;
        public static final int main_page_activityxml=0x7f0304ac;
        public static final int main_page_bottom_big_bg=0x7f0304ad;
        public static final int main_page_dot=0x7f0304ae;
        public static final int main_page_hall=0x7f0304af;
        public static final int main_page_hall_selected=0x7f0304b0;
        public static final int main_page_hallxml=0x7f0304b1;
        public static final int main_page_home=0x7f0304b2;
        public static final int main_page_home_selected=0x7f0304b3;
        public static final int main_page_homexml=0x7f0304b4;
        public static final int main_page_mine=0x7f0304b5;
        public static final int main_page_mine_selected=0x7f0304b6;
        public static final int main_page_minexml=0x7f0304b7;
        public static final int main_page_top_qigreen=0x7f0304b8;
        public static final int main_page_top_qiorange=0x7f0304b9;
        public static final int main_page_top_qitrans=0x7f0304ba;
        public static final int main_tab_hot=0x7f0304bb;
        public static final int main_tab_hot_selected=0x7f0304bc;
        public static final int main_tab_main=0x7f0304bd;
        public static final int main_tab_main_selected=0x7f0304be;
        public static final int main_tab_user=0x7f0304bf;
        public static final int main_tab_user_selected=0x7f0304c0;
        public static final int main_tabbg=0x7f0304c1;
        public static final int male=0x7f0304c2;
        public static final int manager=0x7f0304c3;
        public static final int manager_bottom=0x7f0304c4;
        public static final int manager_ok=0x7f0304c5;
        public static final int manshenghuo=0x7f0304c6;
        public static final int map_bottom_bg=0x7f0304c7;
        public static final int map_popup_bg=0x7f0304c8;
        public static final int menu_arrow_black_r=0x7f0304c9;
        public static final int menu_arrow_white_d=0x7f0304ca;
        public static final int menu_arrow_white_r=0x7f0304cb;
        public static final int menu_cancel_all_download=0x7f0304cc;
        public static final int menu_clear_list=0x7f0304cd;
        public static final int menu_line=0x7f0304ce;
        public static final int mes_icon=0x7f0304cf;
        public static final int message_check_ed=0x7f0304d0;
        public static final int message_pop=0x7f0304d1;
        public static final int mine_10088_icon=0x7f0304d2;
        public static final int mine_all_order=0x7f0304d3;
        public static final int mine_arrows=0x7f0304d4;
        public static final int mine_bill_iocn=0x7f0304d5;
        public static final int mine_ce_su_icon=0x7f0304d6;
        public static final int mine_divider=0x7f0304d7;
        public static final int mine_done_order=0x7f0304d8;
        public static final int mine_feedback_icon=0x7f0304d9;
        public static final int mine_head_background=0x7f0304da;
        public static final int mine_head_default=0x7f0304db;
        public static final int mine_icon_share=0x7f0304dc;
        public static final int mine_order_icon=0x7f0304dd;
        public static final int mine_qr_codes=0x7f0304de;
        public static final int mine_qr_codes_cover=0x7f0304df;
        public static final int mine_set=0x7f0304e0;
        public static final int mine_share_icon=0x7f0304e1;
        public static final int mine_undone_order=0x7f0304e2;
        public static final int mobile10086_bottombg=0x7f0304e3;
        public static final int mobile10086_close=0x7f0304e4;
        public static final int mobile10086_close_button_config=0x7f0304e5;
        public static final int mobile10086_close_pressed=0x7f0304e6;
        public static final int mobile10086_colorline=0x7f0304e7;
        public static final int mobile10086_home=0x7f0304e8;
        public static final int mobile10086_home_button_config=0x7f0304e9;
        public static final int mobile10086_home_pressed=0x7f0304ea;
        public static final int mobile10086_ic_launcher=0x7f0304eb;
        public static final int mobile10086_next=0x7f0304ec;
        public static final int mobile10086_next_button_config=0x7f0304ed;
        public static final int mobile10086_next_disable=0x7f0304ee;
        public static final int mobile10086_next_pressed=0x7f0304ef;
        public static final int mobile10086_prev=0x7f0304f0;
        public static final int mobile10086_prev_button_config=0x7f0304f1;
        public static final int mobile10086_prev_disable=0x7f0304f2;
        public static final int mobile10086_prev_pressed=0x7f0304f3;
        public static final int mobile10086_progressbar=0x7f0304f4;
        public static final int mobile10086_refresh=0x7f0304f5;
        public static final int mobile10086_refresh_button_config=0x7f0304f6;
        public static final int mobile10086_refresh_pressed=0x7f0304f7;
        public static final int mobile10086_titlebg=0x7f0304f8;
        public static final int mobile10086_vertical_line=0x7f0304f9;
        public static final int money_trans_tip=0x7f0304fa;
        public static final int month_prize_big=0x7f0304fb;
        public static final int month_prize_small=0x7f0304fc;
        public static final int month_prize_top_bg=0x7f0304fd;
        public static final int more=0x7f0304fe;
        public static final int more_app=0x7f0304ff;
        public static final int movie=0x7f030500;
        public static final int movie_ic_launcher=0x7f030501;
        public static final int msg_btn_edit=0x7f030502;
        public static final int msg_cancel=0x7f030503;
        public static final int msg_cancel_selector=0x7f030504;
        public static final int msg_check_no=0x7f030505;
        public static final int msg_delete=0x7f030506;
        public static final int msg_delete_selector=0x7f030507;
        public static final int msg_edbg=0x7f030508;
        public static final int msg_search_icon=0x7f030509;
        public static final int mt_top_bg=0x7f03050a;
        public static final int mt_top_new_back=0x7f03050b;
        public static final int multiple_choice_input_bg=0x7f03050c;
        public static final int my_book_edit_img_btn=0x7f03050d;
        public static final int my_book_edit_normal=0x7f03050e;
        public static final int my_book_edit_selected=0x7f03050f;
        public static final int my_book_title_bg=0x7f030510;
        public static final int my_book_title_return_btn_normal=0x7f030511;
        public static final int my_order_999999_bg=0x7f030512;
        public static final int my_order_left_white_bg=0x7f030513;
        public static final int my_order_right_white_bg=0x7f030514;
        public static final int my_order_type_bg=0x7f030515;
        public static final int my_order_white_bg=0x7f030516;
        public static final int mycollect_childitem_background=0x7f030517;
        public static final int myinfo_number=0x7f030518;
        public static final int nav_left_selecter=0x7f030519;
        public static final int nav_middle_normal=0x7f03051a;
        public static final int nav_middle_pressed=0x7f03051b;
        public static final int nav_middle_selecter=0x7f03051c;
        public static final int nav_right_selecter=0x7f03051d;
        public static final int new_dot=0x7f03051e;
        public static final int newspapers_news_navi_bg=0x7f03051f;
        public static final int newspapers_news_navi_sel_bg=0x7f030520;
        public static final int newspapers_tab_background=0x7f030521;
        public static final int next_go_background=0x7f030522;
        public static final int no_data_msg=0x7f030523;
        public static final int no_mes_icon=0x7f030524;
        public static final int opt_jiajing=0x7f030525;
        public static final int opt_jinyan=0x7f030526;
        public static final int opt_shanchu=0x7f030527;
        public static final int opt_zhiding=0x7f030528;
        public static final int opt_zhuanyi=0x7f030529;
        public static final int order_back_bg=0x7f03052a;
        public static final int order_caipiao=0x7f03052b;
        public static final int order_del_bg=0x7f03052c;
        public static final int order_leyou=0x7f03052d;
        public static final int order_liji_shen_bg=0x7f03052e;
        public static final int order_radio_left_selector=0x7f03052f;
        public static final int order_radio_mid_selector=0x7f030530;
        public static final int order_radio_right_selector=0x7f030531;
        public static final int order_radio_text_selector=0x7f030532;
        public static final int order_time=0x7f030533;
        public static final int order_virtualmall=0x7f030534;
        public static final int order_wegpay=0x7f030535;
        public static final int order_wifipre=0x7f030536;
        public static final int order_xinwenbaokan=0x7f030537;
        public static final int pa_arrow_right=0x7f030538;
        public static final int pa_cb_off=0x7f030539;
        public static final int pa_cb_on=0x7f03053a;
        public static final int pa_image_add=0x7f03053b;
        public static final int pa_image_bg=0x7f03053c;
        public static final int pa_img_delete_icon=0x7f03053d;
        public static final int pagejump_btn_selector=0x7f03053e;
        public static final int parking_area_arrow=0x7f03053f;
        public static final int parking_area_icon=0x7f030540;
        public static final int parking_arrow=0x7f030541;
        public static final int parking_back=0x7f030542;
        public static final int parking_back_btn_selector=0x7f030543;
        public static final int parking_back_sel=0x7f030544;
        public static final int parking_beta_icon=0x7f030545;
        public static final int parking_btn_loc=0x7f030546;
        public static final int parking_btn_refresh=0x7f030547;
        public static final int parking_collect_icon=0x7f030548;
        public static final int parking_collect_selector=0x7f030549;
        public static final int parking_grid_item_bg=0x7f03054a;
        public static final int parking_grid_item_bg_sel=0x7f03054b;
        public static final int parking_grid_item_bg_selector=0x7f03054c;
        public static final int parking_home=0x7f03054d;
        public static final int parking_home_btn_selector=0x7f03054e;
        public static final int parking_home_sel=0x7f03054f;
        public static final int parking_list_item_bg=0x7f030550;
        public static final int parking_list_item_collect=0x7f030551;
        public static final int parking_list_item_collect_sel=0x7f030552;
        public static final int parking_list_item_greencar=0x7f030553;
        public static final int parking_list_item_line=0x7f030554;
        public static final int parking_list_item_map=0x7f030555;
        public static final int parking_list_item_map_sel=0x7f030556;
        public static final int parking_list_item_map_selector=0x7f030557;
        public static final int parking_list_item_nocollect=0x7f030558;
        public static final int parking_list_item_nocollect_sel=0x7f030559;
        public static final int parking_list_item_redcar=0x7f03055a;
        public static final int parking_list_item_share=0x7f03055b;
        public static final int parking_list_item_share_sel=0x7f03055c;
        public static final int parking_list_item_share_selector=0x7f03055d;
        public static final int parking_list_line=0x7f03055e;
        public static final int parking_loc_icon=0x7f03055f;
        public static final int parking_lot_item_downbg=0x7f030560;
        public static final int parking_lot_item_loc=0x7f030561;
        public static final int parking_lot_item_upbg=0x7f030562;
        public static final int parking_main_item=0x7f030563;
        public static final int parking_main_item_arrowdown=0x7f030564;
        public static final int parking_main_item_arrowup=0x7f030565;
        public static final int parking_main_item_sel=0x7f030566;
        public static final int parking_main_item_selector=0x7f030567;
        public static final int parking_map=0x7f030568;
        public static final int parking_map_btn_selector=0x7f030569;
        public static final int parking_map_pop_bg=0x7f03056a;
        public static final int parking_map_pop_btn=0x7f03056b;
        public static final int parking_map_pop_btn_sel=0x7f03056c;
        public static final int parking_map_pop_btn_selector=0x7f03056d;
        public static final int parking_map_sel=0x7f03056e;
        public static final int parking_myloc_icon=0x7f03056f;
        public static final int parking_nearby_icon=0x7f030570;
        public static final int parking_nocollect_selector=0x7f030571;
        public static final int parking_pop_arrowdown=0x7f030572;
        public static final int parking_pop_arrowup=0x7f030573;
        public static final int parking_refresh=0x7f030574;
        public static final int parking_refresh_btn_selector=0x7f030575;
        public static final int parking_refresh_sel=0x7f030576;
        public static final int parking_search=0x7f030577;
        public static final int parking_search_bg=0x7f030578;
        public static final int parking_search_bottom=0x7f030579;
        public static final int parking_search_btn=0x7f03057a;
        public static final int parking_search_btn_selector=0x7f03057b;
        public static final int parking_search_left=0x7f03057c;
        public static final int parking_search_line=0x7f03057d;
        public static final int parking_search_sel=0x7f03057e;
        public static final int parking_tip_bg=0x7f03057f;
        public static final int pay_bottom_gray=0x7f030580;
        public static final int pay_bottom_white=0x7f030581;
        public static final int pay_colse=0x7f030582;
        public static final int pay_line=0x7f030583;
        public static final int pay_top_gray=0x7f030584;
        public static final int pay_top_white=0x7f030585;
        public static final int photo_background=0x7f030586;
        public static final int pic=0x7f030587;
        public static final int pic_tour_item_bg=0x7f030588;
        public static final int plugin_btn_selector=0x7f030589;
        public static final int plugin_corner_bg=0x7f03058a;
        public static final int plugin_corner_bg_grey=0x7f03058b;
        public static final int plugin_corner_bg_red=0x7f03058c;
        public static final int plugin_progressbar_style=0x7f03058d;
        public static final int point_normal=0x7f03058e;
        public static final int point_selected=0x7f03058f;
        public static final int pop_all_bg=0x7f030590;
        public static final int pop_jump_bg=0x7f030591;
        public static final int post_bg=0x7f030592;
        public static final int post_delete=0x7f030593;
        public static final int post_item_bg=0x7f030594;
        public static final int predetermine_activity_board=0x7f030595;
        public static final int predetermine_activity_board_state1=0x7f030596;
        public static final int predetermine_activity_board_state2=0x7f030597;
        public static final int predetermine_advanced_search=0x7f030598;
        public static final int predetermine_bg2=0x7f030599;
        public static final int predetermine_btn_default_normal=0x7f03059a;
        public static final int predetermine_btn_default_press=0x7f03059b;
        public static final int predetermine_btn_default_selector=0x7f03059c;
        public static final int predetermine_btn_dingwei=0x7f03059d;
        public static final int predetermine_btn_dingwei_off=0x7f03059e;
        public static final int predetermine_btn_dingwei_selector=0x7f03059f;
        public static final int predetermine_btn_left_common_top=0x7f0305a0;
        public static final int predetermine_btn_left_common_top_off=0x7f0305a1;
        public static final int predetermine_btn_left_common_top_on=0x7f0305a2;
        public static final int predetermine_btn_left_common_top_selector=0x7f0305a3;
        public static final int predetermine_btn_phone_pre=0x7f0305a4;
        public static final int predetermine_btn_phone_pre_on=0x7f0305a5;
        public static final int predetermine_btn_phone_pre_selector=0x7f0305a6;
        public static final int predetermine_btn_search=0x7f0305a7;
        public static final int predetermine_btn_search_on=0x7f0305a8;
        public static final int predetermine_btn_search_selector=0x7f0305a9;
        public static final int predetermine_buybtn=0x7f0305aa;
        public static final int predetermine_buybtn_coupondetail_selector=0x7f0305ab;
        public static final int predetermine_buybtn_off=0x7f0305ac;
        public static final int predetermine_call=0x7f0305ad;
        public static final int predetermine_carservice=0x7f0305ae;
        public static final int predetermine_cate=0x7f0305af;
        public static final int predetermine_cate_on=0x7f0305b0;
        public static final int predetermine_cate_selector=0x7f0305b1;
        public static final int predetermine_checkbox=0x7f0305b2;
        public static final int predetermine_checkbox_on=0x7f0305b3;
        public static final int predetermine_checkbox_selector=0x7f0305b4;
        public static final int predetermine_common_bottom_fj=0x7f0305b5;
        public static final int predetermine_common_bottom_fj_off=0x7f0305b6;
        public static final int predetermine_common_bottom_home=0x7f0305b7;
        public static final int predetermine_common_bottom_home_off=0x7f0305b8;
        public static final int predetermine_common_bottom_me=0x7f0305b9;
        public static final int predetermine_common_bottom_me_off=0x7f0305ba;
        public static final int predetermine_common_bottom_yh=0x7f0305bb;
        public static final int predetermine_common_bottom_yh_off=0x7f0305bc;
        public static final int predetermine_common_top_right=0x7f0305bd;
        public static final int predetermine_common_top_right_off=0x7f0305be;
        public static final int predetermine_commont_input=0x7f0305bf;
        public static final int predetermine_commont_pre_capita=0x7f0305c0;
        public static final int predetermine_commont_spinner=0x7f0305c1;
        public static final int predetermine_custom_ratingbar_indicator=0x7f0305c2;
        public static final int predetermine_custom_ratingbar_small=0x7f0305c3;
        public static final int predetermine_delicious_food=0x7f0305c4;
        public static final int predetermine_distance_small=0x7f0305c5;
        public static final int predetermine_divider=0x7f0305c6;
        public static final int predetermine_download=0x7f0305c7;
        public static final int predetermine_download_off=0x7f0305c8;
        public static final int predetermine_download_selector=0x7f0305c9;
        public static final int predetermine_entertainment=0x7f0305ca;
        public static final int predetermine_food=0x7f0305cb;
        public static final int predetermine_ic_launcher=0x7f0305cc;
        public static final int predetermine_image_default_110_80=0x7f0305cd;
        public static final int predetermine_image_default_142_96=0x7f0305ce;
        public static final int predetermine_image_default_207_192=0x7f0305cf;
        public static final int predetermine_image_default_237_180=0x7f0305d0;
        public static final int predetermine_image_default_454_225=0x7f0305d1;
        public static final int predetermine_lifeservice=0x7f0305d2;
        public static final int predetermine_line=0x7f0305d3;
        public static final int predetermine_list_item_selector=0x7f0305d4;
        public static final int predetermine_main_an=0x7f0305d5;
        public static final int predetermine_main_ang=0x7f0305d6;
        public static final int predetermine_main_bottom=0x7f0305d7;
        public static final int predetermine_main_bottom1=0x7f0305d8;
        public static final int predetermine_main_bottom2=0x7f0305d9;
        public static final int predetermine_main_bt=0x7f0305da;
        public static final int predetermine_main_bz=0x7f0305db;
        public static final int predetermine_main_cqhcg=0x7f0305dc;
        public static final int predetermine_main_cyms=0x7f0305dd;
        public static final int predetermine_main_di1=0x7f0305de;
        public static final int predetermine_main_di2=0x7f0305df;
        public static final int predetermine_main_ding1=0x7f0305e0;
        public static final int predetermine_main_dytcw=0x7f0305e1;
        public static final int predetermine_main_fjrtj=0x7f0305e2;
        public static final int predetermine_main_gd=0x7f0305e3;
        public static final int predetermine_main_gd1=0x7f0305e4;
        public static final int predetermine_main_jt=0x7f0305e5;
        public static final int predetermine_main_nr=0x7f0305e6;
        public static final int predetermine_main_qc=0x7f0305e7;
        public static final int predetermine_main_sjph=0x7f0305e8;
        public static final int predetermine_main_srk=0x7f0305e9;
        public static final int predetermine_main_xl1=0x7f0305ea;
        public static final int predetermine_main_xl2=0x7f0305eb;
        public static final int predetermine_main_xla=0x7f0305ec;
        public static final int predetermine_main_xs=0x7f0305ed;
        public static final int predetermine_main_xx1=0x7f0305ee;
        public static final int predetermine_main_xx2=0x7f0305ef;
        public static final int predetermine_main_xxyl=0x7f0305f0;
        public static final int predetermine_main_yd=0x7f0305f1;
        public static final int predetermine_main_ydjs=0x7f0305f2;
        public static final int predetermine_main_yx=0x7f0305f3;
        public static final int predetermine_map_pop_more=0x7f0305f4;
        public static final int predetermine_map_pop_shoplocation_flag_selector=0x7f0305f5;
        public static final int predetermine_mapbtn=0x7f0305f6;
        public static final int predetermine_mapbtn_coupondetail_selector=0x7f0305f7;
        public static final int predetermine_mapbtn_off=0x7f0305f8;
        public static final int predetermine_marriage=0x7f0305f9;
        public static final int predetermine_mine_delete=0x7f0305fa;
        public static final int predetermine_mine_jgq=0x7f0305fb;
        public static final int predetermine_mine_line=0x7f0305fc;
        public static final int predetermine_mine_tixing_background=0x7f0305fd;
        public static final int predetermine_mine_wsy=0x7f0305fe;
        public static final int predetermine_mine_ysx=0x7f0305ff;
        public static final int predetermine_mine_ysy=0x7f030600;
        public static final int predetermine_more=0x7f030601;
        public static final int predetermine_my_location=0x7f030602;
        public static final int predetermine_my_location_titlebg=0x7f030603;
        public static final int predetermine_nearby_look=0x7f030604;
        public static final int predetermine_pointer_normal=0x7f030605;
        public static final int predetermine_pointer_select=0x7f030606;
        public static final int predetermine_pre_map_next=0x7f030607;
        public static final int predetermine_pre_map_next_on=0x7f030608;
        public static final int predetermine_pre_map_next_selector=0x7f030609;
        public static final int predetermine_pre_map_previous=0x7f03060a;
        public static final int predetermine_pre_map_previous_on=0x7f03060b;
        public static final int predetermine_pre_map_previous_selector=0x7f03060c;
        public static final int predetermine_pre_rank=0x7f03060d;
        public static final int predetermine_pricebtn=0x7f03060e;
        public static final int predetermine_rating_star_indicator_empty=0x7f03060f;
        public static final int predetermine_rating_star_indicator_full=0x7f030610;
        public static final int predetermine_rating_star_small_empty=0x7f030611;
        public static final int predetermine_rating_star_small_full=0x7f030612;
        public static final int predetermine_search_background_fj=0x7f030613;
        public static final int predetermine_search_background_yh=0x7f030614;
        public static final int predetermine_search_input=0x7f030615;
        public static final int predetermine_shop_location_titlebg=0x7f030616;
        public static final int predetermine_shops_flag=0x7f030617;
        public static final int predetermine_shops_flag_on=0x7f030618;
        public static final int predetermine_shops_privilege=0x7f030619;

		public static final int uc_main_tab02=0x7f0307bb;
		public static final int uc_main_tab02_on=0x7f0307bc;
		public static final int uc_main_tab02_selector=0x7f0307bd;
		public static final int uc_main_tab03=0x7f0307be;
		public static final int uc_main_tab03_on=0x7f0307bf;
		public static final int uc_main_tab03_selector=0x7f0307c0;
		public static final int uc_main_tab04=0x7f0307c1;
		public static final int uc_main_tab04_on=0x7f0307c2;
		public static final int uc_main_tab04_selector=0x7f0307c3;
		public static final int uc_main_tab_bg_selector=0x7f0307c4;
		public static final int uc_main_union=0x7f0307c5;
		public static final int uc_main_user_login=0x7f0307c6;
		public static final int uc_main_user_unlogin=0x7f0307c7;
		public static final int uc_managertag=0x7f0307c8;
		public static final int uc_message_icon=0x7f0307c9;
		public static final int uc_move_brick=0x7f0307ca;
		public static final int uc_move_brick_on=0x7f0307cb;
		public static final int uc_move_brick_selector=0x7f0307cc;
		public static final int uc_my_campus_activity_detail_top_bg=0x7f0307cd;
		public static final int uc_my_data_item_bottom=0x7f0307ce;
		public static final int uc_my_data_item_bottom_on=0x7f0307cf;
		public static final int uc_my_data_item_bottom_selector=0x7f0307d0;
		public static final int uc_my_data_item_middle=0x7f0307d1;
		public static final int uc_my_data_item_middle_on=0x7f0307d2;
		public static final int uc_my_data_item_middle_selector=0x7f0307d3;
		public static final int uc_my_data_item_top=0x7f0307d4;
		public static final int uc_my_data_item_top_on=0x7f0307d5;
		public static final int uc_my_data_item_top_selector=0x7f0307d6;
		public static final int uc_my_data_top=0x7f0307d7;
		public static final int uc_my_trade_state_close=0x7f0307d8;
		public static final int uc_my_trade_state_open=0x7f0307d9;
		public static final int uc_new_comment_cout_flag=0x7f0307da;
		public static final int uc_new_stu_arrow_left=0x7f0307db;
		public static final int uc_new_stu_arrow_right=0x7f0307dc;
		public static final int uc_new_stu_bit_pic_opt_back=0x7f0307dd;
		public static final int uc_new_stu_bit_pic_opt_bg=0x7f0307de;
		public static final int uc_new_stu_bit_pic_opt_down=0x7f0307df;
		public static final int uc_new_stu_bit_pic_opt_share=0x7f0307e0;
		public static final int uc_new_stu_campusmap_ic=0x7f0307e1;
		public static final int uc_new_stu_divider=0x7f0307e2;
		public static final int uc_new_stu_expandable_listitem_img_bg=0x7f0307e3;
		public static final int uc_new_stu_expandable_listview_bg=0x7f0307e4;
		public static final int uc_new_stu_expandable_listview_bg_repeat=0x7f0307e5;
		public static final int uc_new_stu_guide=0x7f0307e6;
		public static final int uc_new_stu_index_background=0x7f0307e7;
		public static final int uc_new_stu_index_blue=0x7f0307e8;
		public static final int uc_new_stu_index_cate=0x7f0307e9;
		public static final int uc_new_stu_index_down=0x7f0307ea;
		public static final int uc_new_stu_index_green=0x7f0307eb;
		public static final int uc_new_stu_index_left=0x7f0307ec;
		public static final int uc_new_stu_index_myschool=0x7f0307ed;
		public static final int uc_new_stu_index_orange=0x7f0307ee;
		public static final int uc_new_stu_index_right=0x7f0307ef;
		public static final int uc_new_stu_index_rightnext=0x7f0307f0;
		public static final int uc_new_stu_index_schoolmap=0x7f0307f1;
		public static final int uc_new_stu_index_schooltraffic=0x7f0307f2;
		public static final int uc_new_stu_index_shadow=0x7f0307f3;
		public static final int uc_new_stu_index_studentapply=0x7f0307f4;
		public static final int uc_new_stu_index_travel=0x7f0307f5;
		public static final int uc_new_stu_index_viewpagebackground=0x7f0307f6;
		public static final int uc_new_stu_index_viewpagebottom=0x7f0307f7;
		public static final int uc_new_stu_letter=0x7f0307f8;
		public static final int uc_new_stu_list_bg=0x7f0307f9;
		public static final int uc_new_stu_list_divide=0x7f0307fa;
		public static final int uc_new_stu_list_item_bg=0x7f0307fb;
		public static final int uc_new_stu_listitem_close=0x7f0307fc;
		public static final int uc_new_stu_listitem_open=0x7f0307fd;
		public static final int uc_new_stu_listitem_selector=0x7f0307fe;
		public static final int uc_new_stu_listview_divider=0x7f0307ff;
		public static final int uc_new_stu_main_ic=0x7f030800;
		public static final int uc_new_stu_map_select_flag=0x7f030801;
		public static final int uc_new_stu_mapwords_bg=0x7f030802;
		public static final int uc_new_stu_mycampus_ic=0x7f030803;
		public static final int uc_new_stu_near_by_cate_more=0x7f030804;
		public static final int uc_new_stu_near_by_cate_more_on=0x7f030805;
		public static final int uc_new_stu_near_by_cate_more_selector=0x7f030806;
		public static final int uc_new_stu_nearby_travel_more=0x7f030807;
		public static final int uc_new_stu_nearby_travel_more_on=0x7f030808;
		public static final int uc_new_stu_nearby_travel_more_selector=0x7f030809;
		public static final int uc_new_stu_nearbycate_ic=0x7f03080a;
		public static final int uc_new_stu_nearbytravel_ic=0x7f03080b;
		public static final int uc_new_stu_newreport_ic=0x7f03080c;
		public static final int uc_new_stu_read_count_flag=0x7f03080d;
		public static final int uc_new_stu_schooltraffic_ic=0x7f03080e;
		public static final int uc_new_stu_start=0x7f03080f;
		public static final int uc_new_stu_start_pressed=0x7f030810;
		public static final int uc_new_stu_start_selector=0x7f030811;
		public static final int uc_notice_activity_default=0x7f030812;
		public static final int uc_notice_activity_default1=0x7f030813;
		public static final int uc_notice_activity_default2=0x7f030814;
		public static final int uc_notice_and_activity_activity_flag=0x7f030815;
		public static final int uc_notice_and_activity_notice_flag=0x7f030816;
		public static final int uc_others_publish_topic_bg=0x7f030817;
		public static final int uc_others_publish_topic_bg2=0x7f030818;
		public static final int uc_others_publish_topic_bg2_on=0x7f030819;
		public static final int uc_others_publish_topic_selector=0x7f03081a;
		public static final int uc_payareatag=0x7f03081b;
		public static final int uc_perfect_btn=0x7f03081c;
		public static final int uc_perfect_btn_on=0x7f03081d;
		public static final int uc_perfect_btn_selector=0x7f03081e;
		public static final int uc_pic=0x7f03081f;
		public static final int uc_pointer_normal=0x7f030820;
		public static final int uc_pointer_select=0x7f030821;
		public static final int uc_positionpulpittag=0x7f030822;
		public static final int uc_public_comment_bg=0x7f030823;
		public static final int uc_publish_list_divider=0x7f030824;
		public static final int uc_publish_list_ischoise1=0x7f030825;
		public static final int uc_publish_list_ischoise2=0x7f030826;
		public static final int uc_publish_listselector_dark=0x7f030827;
		public static final int uc_publish_time=0x7f030828;
		public static final int uc_read_one=0x7f030829;
		public static final int uc_read_two=0x7f03082a;
		public static final int uc_recruitment_divide=0x7f03082b;
		public static final int uc_recruitment_time=0x7f03082c;
		public static final int uc_reddot=0x7f03082d;
		public static final int uc_renqireti=0x7f03082e;
		public static final int uc_reply=0x7f03082f;
		public static final int uc_reply_on=0x7f030830;
		public static final int uc_reply_selector=0x7f030831;
		public static final int uc_schoolshowtag=0x7f030832;
		public static final int uc_schooltag=0x7f030833;
		public static final int uc_search_back_btn=0x7f030834;
		public static final int uc_search_btn=0x7f030835;
		public static final int uc_search_option_background=0x7f030836;
		public static final int uc_simple_list_item_2_selector=0x7f030837;
		public static final int uc_simple_list_item_3_selector=0x7f030838;
		public static final int uc_star=0x7f030839;
		public static final int uc_star_selected=0x7f03083a;
		public static final int uc_star_selector=0x7f03083b;
		public static final int uc_stu_union_reply=0x7f03083c;
		public static final int uc_stu_union_reply_on=0x7f03083d;
		public static final int uc_stu_union_reply_selector=0x7f03083e;
		public static final int uc_student_union_detail_top_bg=0x7f03083f;
		public static final int uc_tab2_left=0x7f030840;
		public static final int uc_tab2_left_on=0x7f030841;
		public static final int uc_tab2_left_selector=0x7f030842;
		public static final int uc_tab2_right=0x7f030843;
		public static final int uc_tab2_right_on=0x7f030844;
		public static final int uc_tab2_right_selector=0x7f030845;
		public static final int uc_tab2_textcolor=0x7f030846;
		public static final int uc_tab3_left=0x7f030847;
		public static final int uc_tab3_left_on=0x7f030848;
		public static final int uc_tab3_left_selector=0x7f030849;
		public static final int uc_tab3_middle=0x7f03084a;
		public static final int uc_tab3_middle_on=0x7f03084b;
		public static final int uc_tab3_middle_selector=0x7f03084c;
		public static final int uc_tab3_right=0x7f03084d;
		public static final int uc_tab3_right_on=0x7f03084e;
		public static final int uc_tab3_right_selector=0x7f03084f;
		public static final int uc_talktag=0x7f030850;
		public static final int uc_tawrite_one=0x7f030851;
		public static final int uc_tawrite_two=0x7f030852;
		public static final int uc_tiezixiangqing_background=0x7f030853;
		public static final int uc_toast_bg=0x7f030854;
		public static final int uc_top=0x7f030855;
		public static final int uc_topic_item_title_bg=0x7f030856;
		public static final int uc_topic_msg_count=0x7f030857;
		public static final int uc_topic_read_count=0x7f030858;
		public static final int uc_topic_read_count1=0x7f030859;
		public static final int uc_topic_right_pop_selector=0x7f03085a;
		public static final int uc_topic_search=0x7f03085b;
		public static final int uc_topic_search_on=0x7f03085c;
		public static final int uc_topic_share=0x7f03085d;
		public static final int uc_topic_share_bg=0x7f03085e;
		public static final int uc_topic_shareblack=0x7f03085f;
		public static final int uc_topicdetail_opt_bg=0x7f030860;
		public static final int uc_topicdetail_opt_press=0x7f030861;
		public static final int uc_topicdetail_opt_selector=0x7f030862;
		public static final int uc_topiclist_comment=0x7f030863;
		public static final int uc_topiclist_read=0x7f030864;
		public static final int uc_topiclist_views=0x7f030865;
		public static final int uc_topicsearch_kulian=0x7f030866;
		public static final int uc_topicsearch_one=0x7f030867;
		public static final int uc_topicsearch_two=0x7f030868;
		public static final int uc_triangle2_down=0x7f030869;
		public static final int uc_triangle_down=0x7f03086a;
		public static final int uc_triangle_down_press=0x7f03086b;
		public static final int uc_triangle_down_selector=0x7f03086c;
		public static final int uc_triangle_down_unpress=0x7f03086d;
		public static final int uc_triangle_up=0x7f03086e;
		public static final int uc_union_support=0x7f03086f;
		public static final int uc_union_support_count=0x7f030870;
		public static final int uc_union_support_on=0x7f030871;
		public static final int uc_university_list_icon1=0x7f030872;
		public static final int uc_university_list_icon2=0x7f030873;
		public static final int uc_upload_picture_del=0x7f030874;
		public static final int uc_user_center_items_icon0=0x7f030875;
		public static final int uc_user_center_items_icon1=0x7f030876;
		public static final int uc_user_center_items_icon2=0x7f030877;
		public static final int uc_user_center_items_icon3=0x7f030878;
		public static final int uc_user_center_items_icon4=0x7f030879;
		public static final int uc_user_center_items_icon5=0x7f03087a;
		public static final int uc_valuation_bg=0x7f03087b;
		public static final int uc_viewpager_selector=0x7f03087c;
		public static final int uc_wo_yao_bao_ming=0x7f03087d;
		public static final int uc_wodxiaoyuan=0x7f03087e;
		public static final int uc_xianhuajianghu=0x7f03087f;
		public static final int uc_xiaoyuanxiu=0x7f030880;
		public static final int uc_xiaoyuanxiu_next=0x7f030881;
		public static final int uc_xiaoyuanzhichun=0x7f030882;
		public static final int uc_xingshetianxia=0x7f030883;
		public static final int uc_xueshengzuzhi=0x7f030884;
		public static final int uc_xuexiqiuzhi=0x7f030885;
		public static final int uc_yi_bao_ming=0x7f030886;
		public static final int uc_yi_jie_shu=0x7f030887;
		public static final int unbind_normal=0x7f030888;
		public static final int unbind_pressed=0x7f030889;
		public static final int unbind_selector=0x7f03088a;
		public static final int update_red_bg=0x7f03088b;
		public static final int user_account_background=0x7f03088c;
		public static final int user_account_box_small=0x7f03088d;
		public static final int user_account_info_integral=0x7f03088e;
		public static final int user_account_info_margin=0x7f03088f;
		public static final int user_account_info_refresh=0x7f030890;
		public static final int user_account_info_refresh_sel=0x7f030891;
		public static final int user_account_info_ringtone=0x7f030892;
		public static final int user_account_info_used=0x7f030893;
		public static final int user_account_info_used_balance=0x7f030894;
		public static final int user_default=0x7f030895;
		public static final int user_id=0x7f030896;
		public static final int user_level_list_tvbg=0x7f030897;
		public static final int user_level_tangle=0x7f030898;
		public static final int user_pass=0x7f030899;
		public static final int user_sign_btn=0x7f03089a;
		public static final int user_sign_btn_big=0x7f03089b;
		public static final int user_sign_btn_big_pressed=0x7f03089c;
		public static final int user_sign_btn_pressed=0x7f03089d;
		public static final int user_sign_detail_btn=0x7f03089e;
		public static final int user_sign_detal_btn=0x7f03089f;
		public static final int user_sign_detal_btn_pressed=0x7f0308a0;
		public static final int user_sign_gray_btn=0x7f0308a1;
		public static final int user_sign_gray_btn_big=0x7f0308a2;
		public static final int user_sign_yaoqiu=0x7f0308a3;
		public static final int user_signin=0x7f0308a4;
		public static final int user_signin_big=0x7f0308a5;
		public static final int user_sjgo_goods_detail_buy_btn=0x7f0308a6;
		public static final int user_sjgo_goods_detail_buy_btn_on=0x7f0308a7;
		public static final int user_sjgo_goods_detail_buy_btn_selector=0x7f0308a8;
		public static final int useraccount_progressbar_use=0x7f0308a9;
		public static final int useraccount_progressbar_useall=0x7f0308aa;
		public static final int userinfo_chaxunle_zdi=0x7f0308ab;
		public static final int userinfo_chaxunlei=0x7f0308ac;
		public static final int userinfo_dingdanlei=0x7f0308ad;
		public static final int userinfo_dingdanlei_zd=0x7f0308ae;
		public static final int userinfo_get_prize_selector=0x7f0308af;
		public static final int userinfo_gray_btn=0x7f0308b0;
		public static final int userinfo_gray_btn_on=0x7f0308b1;
		public static final int userinfo_gray_btn_selector=0x7f0308b2;
		public static final int userinfo_huodonglei=0x7f0308b3;
		public static final int userinfo_huodonglei_zd=0x7f0308b4;
		public static final int userinfo_lijichoujiang_btn=0x7f0308b5;
		public static final int userinfo_lijichoujiang_btn_on=0x7f0308b6;
		public static final int userinfo_lijichoujiang_btn_selector=0x7f0308b7;
		public static final int userinfo_lijichoujiang_icon=0x7f0308b8;
		public static final int userinfo_prize_charge1=0x7f0308b9;
		public static final int userinfo_prize_charge2=0x7f0308ba;
		public static final int userinfo_prize_flow=0x7f0308bb;
		public static final int userinfo_prize_jizhang=0x7f0308bc;
		public static final int userinfo_prize_milk=0x7f0308bd;
		public static final int userinfo_prize_saled_over=0x7f0308be;
		public static final int userinfo_red_btn=0x7f0308bf;
		public static final int userinfo_red_btn_on=0x7f0308c0;
		public static final int userinfo_red_btn_selector=0x7f0308c1;
		public static final int userinfo_sign_left_btn=0x7f0308c2;
		public static final int userinfo_sign_left_btn_on=0x7f0308c3;
		public static final int userinfo_sign_left_btn_selector=0x7f0308c4;
		public static final int userinfo_sign_right_btn=0x7f0308c5;
		public static final int userinfo_sign_right_btn_on=0x7f0308c6;
		public static final int userinfo_sign_right_btn_selector=0x7f0308c7;
		public static final int userinfo_white_btn=0x7f0308c8;
		public static final int userinfo_white_btn_on=0x7f0308c9;
		public static final int userinfo_white_btn_selector=0x7f0308ca;
		public static final int userinfo_x_icon=0x7f0308cb;
		public static final int userinfo_zhangdanlei=0x7f0308cc;
		public static final int userinfo_zhangdanlei_zd=0x7f0308cd;
		public static final int vertical_line=0x7f0308ce;
		public static final int video_info=0x7f0308cf;
		public static final int vio_book_linatiao=0x7f0308d0;
		public static final int vio_bottom_bg=0x7f0308d1;
		public static final int vio_btn_map_selector=0x7f0308d2;
		public static final int vio_detail_bg=0x7f0308d3;
		public static final int vio_enter_guide_bg=0x7f0308d4;
		public static final int vio_his_tips_bg=0x7f0308d5;
		public static final int vio_icon_list_map=0x7f0308d6;
		public static final int vio_icon_map=0x7f0308d7;
		public static final int vio_icon_map_pop_bg=0x7f0308d8;
		public static final int vio_icon_notice=0x7f0308d9;
		public static final int vio_icon_rank=0x7f0308da;
		public static final int vio_icon_topad=0x7f0308db;
		public static final int vio_item_arrow_r=0x7f0308dc;
		public static final int vio_tips=0x7f0308dd;
		public static final int vio_tips_bottom=0x7f0308de;
		public static final int vio_tips_top=0x7f0308df;
		public static final int violaion_football_find=0x7f0308e0;
		public static final int violaion_football_find_selector=0x7f0308e1;
		public static final int violaiton_trangle=0x7f0308e2;
		public static final int violate_addmanager=0x7f0308e3;
		public static final int violate_addmanager_selected=0x7f0308e4;
		public static final int violate_addmanager_selector=0x7f0308e5;
		public static final int violate_arrow_down=0x7f0308e6;
		public static final int violate_arrow_new_down=0x7f0308e7;
		public static final int violate_arrow_new_up=0x7f0308e8;
		public static final int violate_arrow_up=0x7f0308e9;
		public static final int violate_book_flag=0x7f0308ea;
		public static final int violate_bottom_bg=0x7f0308eb;
		public static final int violate_bottom_bg_selected=0x7f0308ec;
		public static final int violate_btn_cancel=0x7f0308ed;
		public static final int violate_btn_cancel_selected=0x7f0308ee;
		public static final int violate_btn_cancel_selector=0x7f0308ef;
		public static final int violate_btn_submit=0x7f0308f0;
		public static final int violate_btn_submit_selected=0x7f0308f1;
		public static final int violate_btn_submit_selector=0x7f0308f2;
		public static final int violate_carnum_bg=0x7f0308f3;
		public static final int violate_detail_bg=0x7f0308f4;
		public static final int violate_detail_bg_bottom=0x7f0308f5;
		public static final int violate_detail_bg_gray=0x7f0308f6;
		public static final int violate_detail_bg_middle=0x7f0308f7;
		public static final int violate_detail_bg_top=0x7f0308f8;
		public static final int violate_detail_car_topic=0x7f0308f9;
		public static final int violate_detail_line=0x7f0308fa;
		public static final int violate_detail_list_bg=0x7f0308fb;
		public static final int violate_detail_top1=0x7f0308fc;
		public static final int violate_detail_top2=0x7f0308fd;
		public static final int violate_detail_top3=0x7f0308fe;
		public static final int violate_detail_top31=0x7f0308ff;
		public static final int violate_fade_titlebg=0x7f030900;
		public static final int violate_his_notice=0x7f030901;
		public static final int violate_his_selector=0x7f030902;
		public static final int violate_history=0x7f030903;
		public static final int violate_history_selected=0x7f030904;
		public static final int violate_icon_handler=0x7f030905;
		public static final int violate_icon_map_left=0x7f030906;
		public static final int violate_icon_map_right=0x7f030907;
		public static final int violate_icon_notice=0x7f030908;
		public static final int violate_icon_rank=0x7f030909;
		public static final int violate_item_icon=0x7f03090a;
		public static final int violate_item_icon_bg=0x7f03090b;
		public static final int violate_item_jiaokuan=0x7f03090c;
		public static final int violate_map=0x7f03090d;
		public static final int violate_map_selected=0x7f03090e;
		public static final int violate_menu_bottom=0x7f03090f;
		public static final int violate_menu_bottom_selected=0x7f030910;
		public static final int violate_menu_bottom_selector=0x7f030911;
		public static final int violate_menu_mid=0x7f030912;
		public static final int violate_menu_mid_selected=0x7f030913;
		public static final int violate_menu_mid_selector=0x7f030914;
		public static final int violate_menu_top=0x7f030915;
		public static final int violate_menu_top_selected=0x7f030916;
		public static final int violate_menu_top_selector=0x7f030917;
		public static final int violate_nodata=0x7f030918;
		public static final int violate_nofade_titlebg=0x7f030919;
		public static final int violate_nofade_titlebg1=0x7f03091a;
		public static final int violate_rank=0x7f03091b;
		public static final int violate_rank_list_bg=0x7f03091c;
		public static final int violate_rank_notice=0x7f03091d;
		public static final int violate_rank_num_bg=0x7f03091e;
		public static final int violate_rank_selected=0x7f03091f;
		public static final int violate_rank_selector=0x7f030920;
		public static final int violate_refrsh=0x7f030921;
		public static final int violate_refrsh_selected=0x7f030922;
		public static final int violate_refrsh_selector=0x7f030923;
		public static final int violate_simple_search=0x7f030924;
		public static final int violate_top_ok=0x7f030925;
		public static final int violate_top_ok_selected=0x7f030926;
		public static final int violate_top_ok_selector=0x7f030927;
		public static final int violation_add=0x7f030928;
		public static final int violation_addmanager_selector=0x7f030929;
		public static final int violation_arrdown_26x26=0x7f03092a;
		public static final int violation_arrup_26x26=0x7f03092b;
		public static final int violation_back_round=0x7f03092c;
		public static final int violation_back_round_1=0x7f03092d;
		public static final int violation_back_round_3=0x7f03092e;
		public static final int violation_bg_ad1=0x7f03092f;
		public static final int violation_bg_ad1_small=0x7f030930;
		public static final int violation_bg_adc=0x7f030931;
		public static final int violation_bg_bg=0x7f030932;
		public static final int violation_bg_layerbg=0x7f030933;
		public static final int violation_bill_action=0x7f030934;
		public static final int violation_bill_catoon=0x7f030935;
		public static final int violation_bill_detail_bg=0x7f030936;
		public static final int violation_bill_fk=0x7f030937;
		public static final int violation_bill_good=0x7f030938;
		public static final int violation_bill_in1=0x7f030939;
		public static final int violation_bill_in2=0x7f03093a;
		public static final int violation_bill_in3=0x7f03093b;
		public static final int violation_bill_in4=0x7f03093c;
		public static final int violation_bill_in_selector=0x7f03093d;
		public static final int violation_bill_jf=0x7f03093e;
		public static final int violation_bill_out=0x7f03093f;
		public static final int violation_bill_wz=0x7f030940;
		public static final int violation_btn_back_selector=0x7f030941;
		public static final int violation_btn_bg_all_60_selector=0x7f030942;
		public static final int violation_btn_bg_all_70_selector=0x7f030943;
		public static final int violation_btn_bg_all_selector=0x7f030944;
		public static final int violation_btn_bg_box_70_selector=0x7f030945;
		public static final int violation_btn_bg_box_selector=0x7f030946;
		public static final int violation_btn_bg_l_selector=0x7f030947;
		public static final int violation_btn_bg_r_selector=0x7f030948;
        public static final int icon = 0x7f030b6f;
        public static final int ad_empty = 0x7f030b70;
        public static final int address_list_bg = 0x7f030b71;
        public static final int btn_enshrine_h = 0x7f030b72;
        public static final int danganbianhao = 0x7f030b74;
        public static final int de8 = 0x7f030b75;
        public static final int icon_current_station = 0x7f030b76;
        public static final int icon_last_station = 0x7f030b77;
        public static final int icon_saoyisao_default_ad_logo1 = 0x7f030b78;
        public static final int iv_adv_select = 0x7f030b79;
        public static final int iv_adv_unselect = 0x7f030b7a;
        public static final int loading_adv_banner = 0x7f030b7b;
        public static final int menu_show_wayinfo = 0x7f030b7c;
        public static final int new_btn_bg = 0x7f030b7d;
        public static final int new_indicator_selected = 0x7f030b7e;
        public static final int new_indicator_unselected = 0x7f030b7f;
        public static final int new_selector_tab_myinfo = 0x7f030b80;
        public static final int newspaper_basic_border = 0x7f030b81;
        public static final int pinpai_huiji = 0x7f030b82;
        public static final int pinpai_huojian = 0x7f030b83;
        public static final int pinpai_tanke = 0x7f030b84;
        public static final int predetermine_tab_split_line = 0x7f030b85;
        public static final int predetermine_viewpager_selector = 0x7f030b86;
        public static final int register = 0x7f030b87;
        public static final int search_fapiao = 0x7f030b88;
        public static final int search_kuaidi = 0x7f030b89;
        public static final int search_quhao = 0x7f030b8a;
        public static final int search_tel = 0x7f030b8b;
        public static final int set_off = 0x7f030b8c;
        public static final int set_on = 0x7f030b8d;
        public static final int shuidian_gonggao = 0x7f030b8e;
        public static final int shuidian_search_dianfei = 0x7f030b8f;
        public static final int shuidian_search_ranqi = 0x7f030b90;
        public static final int shuidian_search_shuifei = 0x7f030b91;
        public static final int smart_bus_car_0 = 0x7f030b92;
        public static final int smart_bus_car_1 = 0x7f030b93;
        public static final int smart_bus_car_2 = 0x7f030b94;
        public static final int smart_bus_car_3 = 0x7f030b95;
        public static final int smart_bus_car_4 = 0x7f030b96;
        public static final int smart_bus_car_5 = 0x7f030b97;
        public static final int smart_bus_car_6 = 0x7f030b98;
        public static final int smart_bus_car_7 = 0x7f030b99;
        public static final int smart_bus_car_8 = 0x7f030b9a;
        public static final int smart_bus_car_9 = 0x7f030b9b;
        public static final int smart_bus_car_white_0 = 0x7f030b9c;
        public static final int smart_bus_car_white_1 = 0x7f030b9d;
        public static final int smart_bus_car_white_2 = 0x7f030b9e;
        public static final int smart_bus_car_white_3 = 0x7f030b9f;
        public static final int smart_bus_car_white_4 = 0x7f030ba0;
        public static final int smart_bus_car_white_5 = 0x7f030ba1;
        public static final int smart_bus_car_white_6 = 0x7f030ba2;
        public static final int smart_bus_car_white_7 = 0x7f030ba3;
        public static final int smart_bus_car_white_8 = 0x7f030ba4;
        public static final int smart_bus_car_white_9 = 0x7f030ba5;
        public static final int smart_bus_gift_red_btn_selector = 0x7f030ba6;
        public static final int sms = 0x7f030ba7;
        public static final int sms_readed = 0x7f030ba8;
        public static final int traffictransfer_list_down = 0x7f030ba9;
        public static final int traffictransfer_list_up = 0x7f030baa;
        public static final int traffictransfer_transfer_step_bus = 0x7f030bab;
        public static final int traffictransfer_transfer_step_end = 0x7f030bac;
        public static final int traffictransfer_transfer_step_route = 0x7f030bad;
        public static final int traffictransfer_transfer_step_start = 0x7f030bae;
        public static final int traffictransfer_transfer_step_track = 0x7f030baf;
        public static final int train_fav_checkbox = 0x7f030bb0;
        public static final int train_fav_checkbox_selected = 0x7f030bb1;
        public static final int uc_activity_detail_apply_btn_selector = 0x7f030bb2;
        public static final int uc_bbs_listitem_two_imgfrag = 0x7f030bb3;
        public static final int uc_btn_against_off = 0x7f030bb4;
        public static final int uc_btn_against_on = 0x7f030bb5;
        public static final int uc_btn_download_selector = 0x7f030bb6;
        public static final int uc_btn_download_selector_new = 0x7f030bb7;
        public static final int uc_btn_share_selector = 0x7f030bb8;
        public static final int uc_btn_share_selector_new = 0x7f030bb9;
        public static final int uc_btn_support_off = 0x7f030bba;
        public static final int uc_btn_support_on = 0x7f030bbb;
        public static final int uc_btn_upload_selector = 0x7f030bbc;
        public static final int uc_common_title_opt_bg = 0x7f030bbd;
        public static final int uc_common_title_opt_line = 0x7f030bbe;
        public static final int uc_form_field_state01 = 0x7f030bbf;
        public static final int uc_form_field_state02 = 0x7f030bc0;
        public static final int uc_form_field_state03 = 0x7f030bc1;
        public static final int uc_graduation_trade_state_close = 0x7f030bc2;
        public static final int uc_graduation_trade_state_open = 0x7f030bc3;
        public static final int uc_hot = 0x7f030bc4;
        public static final int uc_image_bg = 0x7f030bc5;
        public static final int uc_isv01 = 0x7f030bc6;
        public static final int uc_jin_xing_zhong = 0x7f030bc7;
        public static final int violation_btn_icon_back_selector = 0x7f030bc8;
        public static final int violation_btn_icon_msg_selector = 0x7f030bc9;
        public static final int violation_btn_iconcar = 0x7f030bca;
        public static final int violation_btn_icondateup = 0x7f030bcb;
        public static final int violation_btn_iconlicense = 0x7f030bcc;
        public static final int violation_btn_orage_tips = 0x7f030bcd;
        public static final int violation_btnbg_orangebg120x72_normal = 0x7f030bce;
        public static final int violation_btnbg_whitebg240x80 = 0x7f030bcf;
        public static final int violation_chat_child_bg = 0x7f030bd0;
        public static final int violation_chat_child_bottom_bg = 0x7f030bd1;
        public static final int violation_chat_child_top_bg = 0x7f030bd2;
        public static final int violation_cnt_more_org32_back = 0x7f030bd3;
        public static final int violation_footbar_bg2 = 0x7f030bd4;
        public static final int violation_footbar_illegal_selector = 0x7f030bd5;
        public static final int violation_footbar_license_selector = 0x7f030bd6;
        public static final int violation_footbar_message_selector = 0x7f030bd7;
        public static final int violation_icon_clip19_normal = 0x7f030bd8;
        public static final int violation_icon_clip19_pressed = 0x7f030bd9;
        public static final int violation_icon_share64 = 0x7f030bda;
        public static final int violation_icon_submenu_arrowshow = 0x7f030bdb;
        public static final int violation_icon_submenu_arrwowhid = 0x7f030bdc;
        public static final int violation_img_fine = 0x7f030bdd;
        public static final int violation_img_fined = 0x7f030bde;
        public static final int violation_img_fineno = 0x7f030bdf;
        public static final int violation_menuico_certificates = 0x7f030be0;
        public static final int violation_menuico_certificates2 = 0x7f030be1;
        public static final int violation_menuico_certificates2_60 = 0x7f030be2;
        public static final int violation_menuico_certificates_60 = 0x7f030be3;
        public static final int violation_menuico_illegal = 0x7f030be4;
        public static final int violation_menuico_illegal2 = 0x7f030be5;
        public static final int violation_menuico_illegal2_77 = 0x7f030be6;
        public static final int violation_menuico_illegal_77 = 0x7f030be7;
        public static final int violation_menuico_message_68 = 0x7f030be8;
        public static final int violation_menuico_messages = 0x7f030be9;
        public static final int violation_more_dot = 0x7f030bea;
        public static final int violation_nobg1 = 0x7f030beb;
        public static final int violation_nobg2 = 0x7f030bec;
        public static final int violation_nobg3 = 0x7f030bed;
        public static final int violation_nobg4 = 0x7f030bee;
        public static final int violation_refresh = 0x7f030bef;
        public static final int violation_slcicon_arrowdown64 = 0x7f030bf0;
        public static final int violation_slcicon_arrowup64 = 0x7f030bf1;
        public static final int violation_slcicon_arrowup64_w = 0x7f030bf2;
        public static final int violation_tagicon_certificates84 = 0x7f030bf3;
        public static final int violation_tagicon_ranking84 = 0x7f030bf4;
        public static final int violation_top_fucx = 0x7f030bf5;
        public static final int violation_top_right_back = 0x7f030bf6;
        public static final int violation_top_share = 0x7f030bf7;
        public static final int violation_top_view_refresh = 0x7f030bf8;
        public static final int violation_window_top = 0x7f030bf9;
        public static final int virtualmall = 0x7f030bfa;
        public static final int vpi__tab_selected = 0x7f030bfb;
        public static final int wicity_ewm = 0x7f030bfc;
        public static final int wicity_spinner = 0x7f030bfd;
        public static final int xinwenbaokan = 0x7f030bfe;
        public static final int xxt_app_bkrb_icon = 0x7f030bff;
        public static final int xxt_app_jtjy_icon = 0x7f030c00;
        public static final int xxt_app_jxhd_icon = 0x7f030c01;
        public static final int xxt_app_jykd_icon = 0x7f030c02;
        public static final int xxt_app_xxzd_icon = 0x7f030c03;
        public static final int xxt_dialogue1 = 0x7f030c04;
        public static final int xxt_dialogue2 = 0x7f030c05;
        public static final int xxt_popup_menu_bg_down = 0x7f030c06;
        public static final int xxt_popup_menu_bg_up = 0x7f030c07;
        public static final int xxt_tab_normal = 0x7f030c08;
        public static final int xxt_tab_over = 0x7f030c09;
        public static final int year_prize_top_bg = 0x7f030c0a;
        public static final int yuyueguahao = 0x7f030c0b;
        public static final int zf_arrow = 0x7f030c0c;
        public static final int zf_arrow_up = 0x7f030c0d;
        public static final int zf_yzm_selector = 0x7f030c0e;
        public static final int zf_yzm_zhihui = 0x7f030c0f;
        public static final int car_map = 0x7f030c10;
        public static final int ic_share_white_18dp = 0x7f030c11;
        public static final int icon_collect_n0 = 0x7f030c12;
        public static final int icon_collect_yes = 0x7f030c13;
        public static final int mufenghuzhu_photo = 0x7f030c14;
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
        public static final int app_icon_default = 0x7f030d6f;
    }

    public static final class id {
        public static final int etTitle_publishtopicactivity=0x7f0e0881;
        public static final int etTitle_uc_upload_photo=0x7f0e0932;
        public static final int etValidation=0x7f0e01cc;
        public static final int et_barcode=0x7f0e0ae8;
        public static final int et_cmt=0x7f0e0137;
        public static final int et_cph=0x7f0e0287;
        public static final int et_cxbm=0x7f0e02d8;
        public static final int et_idcard=0x7f0e02d9;
        public static final int et_jszh=0x7f0e028c;
        public static final int et_predetermine_delicious_area=0x7f0e056d;
        public static final int et_predetermine_delicious_area_drop=0x7f0e056e;
        public static final int et_predetermine_delicious_comment=0x7f0e0571;
        public static final int et_predetermine_delicious_comment_drop=0x7f0e0572;
        public static final int et_predetermine_discount_area=0x7f0e0575;
        public static final int et_predetermine_discount_catagory=0x7f0e0577;
        public static final int et_predetermine_nearby_area=0x7f0e05c1;
        public static final int et_predetermine_nearby_area_drop=0x7f0e05c2;
        public static final int et_predetermine_nearby_comment=0x7f0e05c5;
        public static final int et_predetermine_nearby_comment_drop=0x7f0e05c6;
        public static final int et_search=0x7f0e012c;
        public static final int et_search_text=0x7f0e0738;
        public static final int et_uc_topicsearch=0x7f0e0925;
        public static final int et_xm=0x7f0e028d;
        public static final int et_yzm=0x7f0e028a;
        public static final int et_yzm1=0x7f0e0a2c;
        public static final int et_yzm2=0x7f0e0a33;
        public static final int et_yzm3=0x7f0e0a3a;
        public static final int event_progress=0x7f0e0042;
        public static final int exact=0x7f0e0017;
        public static final int expandableListView1=0x7f0e019c;
        public static final int expandableListViewHis=0x7f0e0aa7;
        public static final int expandable_list=0x7f0e0ba9;
        public static final int expname=0x7f0e0317;
        public static final int expressid=0x7f0e0318;
        public static final int expression=0x7f0e0517;
        public static final int expression_edittext=0x7f0e0516;
        public static final int f01=0x7f0e0b5f;
        public static final int facebtn=0x7f0e024a;
        public static final int faceto=0x7f0e0c2d;
        public static final int family_account_close=0x7f0e0061;
        public static final int family_account_layout=0x7f0e0063;
        public static final int fast=0x7f0e02ef;
        public static final int fast_get_prize_btn=0x7f0e09d6;
        public static final int fast_login_phone=0x7f0e02e5;
        public static final int fast_reg=0x7f0e02f1;
        public static final int fee=0x7f0e048b;
        public static final int fenge_line=0x7f0e049c;
        public static final int fill_lv=0x7f0e0377;
        public static final int first_fk=0x7f0e0a95;
        public static final int first_tv=0x7f0e0263;
        public static final int fitment=0x7f0e0c2c;
        public static final int fk_des_text=0x7f0e0a61;
        public static final int fk_text=0x7f0e0a60;
        public static final int fkje=0x7f0e066d;
        public static final int flColorLine_main=0x7f0e0434;
        public static final int flFragment_campusbbsfragment=0x7f0e071c;
        public static final int flFragment_hottopicfragment=0x7f0e07b3;
        public static final int flFragment_normaltopicfragment=0x7f0e085c;
        public static final int flFragment_uc_my_campus_activity_detail=0x7f0e07fc;
        public static final int flFragment_uc_usertopicfragment=0x7f0e0948;
        public static final int flImage_xviewpager=0x7f0e094b;
        public static final int fl_inner=0x7f0e061f;
        public static final int fl_webview=0x7f0e042e;
        public static final int flag=0x7f0e09eb;
        public static final int flingRemove=0x7f0e001a;
        public static final int flip=0x7f0e0025;
        public static final int flippage_widget=0x7f0e0b62;
        public static final int float_bar=0x7f0e014a;
        public static final int floor=0x7f0e0c2f;
        public static final int fly_view=0x7f0e0374;
        public static final int formname=0x7f0e0336;
        public static final int foundingTime=0x7f0e0183;
        public static final int framelayout=0x7f0e0658;
        public static final int frameview=0x7f0e09ea;
        public static final int function_rl=0x7f0e0447;
        public static final int function_tv=0x7f0e044a;
        public static final int gallery_uc_new_stu_campus_map=0x7f0e0831;
        public static final int gas_layout_all=0x7f0e0082;
        public static final int ges_right_btn=0x7f0e033d;
        public static final int gesturepwd_creat_gap2=0x7f0e0337;
        public static final int gesturepwd_creat_gap3=0x7f0e0339;
        public static final int gesturepwd_creat_gap4=0x7f0e033b;
        public static final int gesturepwd_create_lockview=0x7f0e033a;
        public static final int gesturepwd_create_text=0x7f0e0338;
        public static final int gesturepwd_root=0x7f0e033e;
        public static final int gesturepwd_unlock_failtip=0x7f0e0341;
        public static final int gesturepwd_unlock_forget=0x7f0e0343;
        public static final int gesturepwd_unlock_lockview=0x7f0e0342;
        public static final int gesturepwd_unlock_pay_fee=0x7f0e033f;
        public static final int gesturepwd_unlock_text=0x7f0e0340;
        public static final int get_prize_bt=0x7f0e0be5;
        public static final int get_token=0x7f0e09a0;
        public static final int getbackpwd=0x7f0e02f2;
        public static final int gif_big_pic_detail=0x7f0e082c;
        public static final int go_home=0x7f0e0b7d;
        public static final int go_on_btn=0x7f0e04c1;
        public static final int go_on_tv=0x7f0e09db;
        public static final int good_image=0x7f0e0a57;
        public static final int good_liean=0x7f0e0a56;
        public static final int good_linear=0x7f0e0a6a;
        public static final int good_text=0x7f0e0a58;
        public static final int goods_huodongjia=0x7f0e0640;
        public static final int goods_pic=0x7f0e063e;
        public static final int goods_sale_count=0x7f0e0643;
        public static final int goods_yuanjia=0x7f0e0641;
        public static final int goodsname=0x7f0e0486;
        public static final int goto_huodong_btn=0x7f0e03dd;
        public static final int gotologin=0x7f0e0aeb;
        public static final int gotopersonfromabout=0x7f0e0aec;
        public static final int gps_linear=0x7f0e0370;
        public static final int gridItem_image=0x7f0e0baa;
        public static final int gridItem_text=0x7f0e0bab;
        public static final int gridView1=0x7f0e02a7;
        public static final int grid_item_img=0x7f0e0af8;
        public static final int grid_item_two=0x7f0e0af7;
        public static final int grid_item_txt=0x7f0e0af9;
        public static final int gridview=0x7f0e0004;
        public static final int gridview_ll=0x7f0e0375;
        public static final int group=0x7f0e0307;
        public static final int groupCheckBox=0x7f0e0bb0;
        public static final int group_layout=0x7f0e0379;
        public static final int group_list=0x7f0e0bae;
        public static final int groupname=0x7f0e0bac;
        public static final int guest_guide=0x7f0e0347;
        public static final int guest_info=0x7f0e0348;
        public static final int guest_manager=0x7f0e034c;
        public static final int guest_news=0x7f0e034d;
        public static final int guest_time=0x7f0e0349;
        public static final int guide_image=0x7f0e0a65;
        public static final int guize_tv=0x7f0e0639;
        public static final int gv01_uc_change_address=0x7f0e075c;
        public static final int gv02_uc_change_address=0x7f0e075d;
        public static final int gv03_uc_change_address=0x7f0e075e;
        public static final int gv04_uc_change_address=0x7f0e075f;
        public static final int gv05_uc_change_address=0x7f0e0760;
        public static final int gv06_uc_change_address=0x7f0e0761;
        public static final int gvData_uc_change_address_city_dialog=0x7f0e0763;
        public static final int gv_shops_images=0x7f0e060a;
        public static final int gv_uc_emotionview=0x7f0e07a5;
        public static final int gwImages_mulitselectorgrid=0x7f0e047a;
        public static final int handle=0x7f0e010e;
        public static final int handler=0x7f0e0ad6;
        public static final int hasGot=0x7f0e09a9;
        public static final int hd_image=0x7f0e0354;
        public static final int head_back=0x7f0e0b3b;
        public static final int head_contentLayout=0x7f0e0bb4;
        public static final int head_lock=0x7f0e0b3d;
        public static final int head_right_btn=0x7f0e0b67;
        public static final int head_title=0x7f0e0b3c;
        public static final int headimg=0x7f0e0254;
        public static final int help_item=0x7f0e061a;
        public static final int hint=0x7f0e025b;
        public static final int history_right=0x7f0e09aa;
        public static final int history_text=0x7f0e0a5b;
        public static final int history_time=0x7f0e09a8;
        public static final int history_time_day=0x7f0e0aa5;
        public static final int history_time_hour=0x7f0e0aa6;
        public static final int his_num=0x7f0e0a1f;
        public static final int his_user_icon=0x7f0e0420;
        public static final int his_user_name=0x7f0e0421;
        public static final int home=0x7f0e017c;
        public static final int home_left=0x7f0e039c;
        public static final int home_menu_about_tv=0x7f0e002f;
        public static final int home_progress=0x7f0e0062;
        public static final int home_right=0x7f0e039d;
        public static final int home_title_layout=0x7f0e0b6b;
        public static final int horizontalScrollView1=0x7f0e0685;
        public static final int horizontalScrollView2=0x7f0e068a;
        public static final int horizontalScrollView3=0x7f0e068d;
        public static final int horizontalScrollView4=0x7f0e0691;
        public static final int horizontal_indeterminate=0x7f0e040d;
        public static final int history_clear_btn=0x7f0e02bf;
        public static final int history_gw=0x7f0e02c0;
        public static final int histoty_list=0x7f0e0617;
        public static final int hot_goods_tuijian=0x7f0e0645;
        public static final int hot_jiaobiao=0x7f0e02b5;
        public static final int hot_ll=0x7f0e042c;
        public static final int hotcity_gw=0x7f0e030a;
        public static final int hotlistview=0x7f0e042b;
        public static final int housedetails=0x7f0e0c31;
        public static final int hphm=0x7f0e0666;
        public static final int huafei_pay_danwei=0x7f0e0bec;
        public static final int huafei_pay_value=0x7f0e0beb;
        public static final int history_list=0x7f0e09d8;
        public static final int huodonglei=0x7f0e0995;
        public static final int huodonglei_jiaobiao=0x7f0e0996;
        public static final int huodopng_detail_content=0x7f0e03dc;
        public static final int id=0x7f0e0320;
        public static final int iVPopWindow=0x7f0e03e5;
        public static final int id_btn_back=0x7f0e0aea;
        public static final int id_btn_delete=0x7f0e0b12;
        public static final int id_btn_ok=0x7f0e0b13;
        public static final int id_btn_send=0x7f0e0aed;
        public static final int id_btn_share=0x7f0e0b3e;
        public static final int id_dialog_box=0x7f0e0b27;
        public static final int id_dialog_layout=0x7f0e0b26;
        public static final int id_left=0x7f0e0b05;
        public static final int imReddot_uc_commontitle=0x7f0e0776;
        public static final int im_weizhang=0x7f0e0be8;
        public static final int image=0x7f0e0416;
        public static final int imageFrame=0x7f0e0aee;
        public static final int imagePopWindow=0x7f0e03e4;
        public static final int imageView=0x7f0e0b5e;
        public static final int imageView1=0x7f0e02b3;
        public static final int imageView2=0x7f0e0446;
        public static final int imageView3=0x7f0e044b;
        public static final int imageView_cost=0x7f0e0451;
        public static final int imageView_call=0x7f0e0454;
        public static final int imageView_func=0x7f0e0449;
        public static final int imageView_top=0x7f0e03ca;
        public static final int imageView_transact=0x7f0e044e;
        public static final int image_handler=0x7f0e0a92;
        public static final int image_left=0x7f0e0a91;
        public static final int imagebtn_search_hide=0x7f0e0737;
        public static final int imagetextwrapview=0x7f0e09cb;
        public static final int imageview=0x7f0e002c;
        public static final int imageview1=0x7f0e034e;
        public static final int imageview2=0x7f0e034f;
        public static final int imageview3=0x7f0e0350;
        public static final int imageview4=0x7f0e0351;
        public static final int img=0x7f0e0253;
        public static final int img01_uc_new_stu_expandable_listitem=0x7f0e083c;
        public static final int img02_uc_new_stu_expandable_listitem=0x7f0e083d;
        public static final int img03_uc_new_stu_expandable_listitem=0x7f0e083e;
        public static final int img04_uc_new_stu_expandable_listitem=0x7f0e083f;
        public static final int img05_uc_new_stu_expandable_listitem=0x7f0e0840;
        public static final int img06_uc_new_stu_expandable_listitem=0x7f0e0841;
        public static final int img07_uc_new_stu_expandable_listitem=0x7f0e0842;
        public static final int img08_uc_new_stu_expandable_listitem=0x7f0e0843;
        public static final int img09_uc_new_stu_expandable_listitem=0x7f0e0844;
        public static final int img0_uc_activity_introduce=0x7f0e06d4;
        public static final int img0_uc_my_campus_activity_detail_headervew2=0x7f0e0801;
        public static final int img1_activity_picture_publish=0x7f0e01af;
        public static final int img1_publishtopicactivity=0x7f0e088f;
        public static final int img1_uc_activity_introduce=0x7f0e06d5;
        public static final int img1_uc_my_campus_activity_detail_headervew2=0x7f0e0802;
        public static final int img2_activity_picture_publish=0x7f0e01b0;
        public static final int img2_publishtopicactivity=0x7f0e0890;
        public static final int img2_uc_activity_introduce=0x7f0e06d6;
        public static final int img2_uc_my_campus_activity_detail_headervew2=0x7f0e0803;
        public static final int img3_activity_picture_publish=0x7f0e01b1;
        public static final int img3_publishtopicactivity=0x7f0e0891;
        public static final int img3_uc_activity_introduce=0x7f0e06d7;
        public static final int img3_uc_my_campus_activity_detail_headervew2=0x7f0e0804;
        public static final int img4_activity_picture_publish=0x7f0e01b2;
        public static final int img4_publishtopicactivity=0x7f0e0892;
        public static final int img4_uc_activity_introduce=0x7f0e06d8;
        public static final int img4_uc_my_campus_activity_detail_headervew2=0x7f0e0805;
        public static final int img5_activity_picture_publish=0x7f0e01b3;
        public static final int img5_publishtopicactivity=0x7f0e0893;
        public static final int imgBBS_uc_my_campus=0x7f0e07ea;
        public static final int imgBack_uc_commontitle=0x7f0e01a9;
        public static final int imgBack_uc_my_campus_main_tab=0x7f0e080c;
        public static final int imgBtn_search=0x7f0e071e;
        public static final int imgBtn_upload=0x7f0e071f;
        public static final int imgBtn_usercenter=0x7f0e0778;
        public static final int imgDivider_uc_new_stu_expandable_listitem=0x7f0e0847;
        public static final int imgDivider_uc_new_stu_expandable_listitem_footer=0x7f0e0849;
        public static final int imgDropFag_uc_my_campus_main_tab=0x7f0e080e;
        public static final int imgExapnd_uc_new_stu_expandable_listitem=0x7f0e0846;
        public static final int imgExapnd_uc_new_stu_expandable_listitem_footer=0x7f0e0848;
        public static final int imgFace_uc_publish_comment=0x7f0e087c;
        public static final int imgFlag_predetermine_map_pop_mylocation=0x7f0e05ad;
        public static final int imgFlag_uc_campus_notice_listitem=0x7f0e0712;
        public static final int imgGraduationTrade_uc_my_campus=0x7f0e07f1;
        public static final int imgGuide_uc_layout_drawer=0x7f0e07d0;
        public static final int imgHead_uc_edit_my_data=0x7f0e0786;
        public static final int imgHead_uc_others_detail_head=0x7f0e085e;
        public static final int imgIcon_uc_list_item_user_center=0x7f0e07d8;
        public static final int imgIcon_uc_university_listitem=0x7f0e092f;
        public static final int imgIsV_uc_student_union=0x7f0e08bb;
        public static final int imgLay=0x7f0e063b;
        public static final int imgLayout=0x7f0e02c6;
        public static final int imgLine_uc_edit_my_data_input=0x7f0e07a2;
        public static final int imgLogo1=0x7f0e035d;
        public static final int imgNext=0x7f0e0203;
        public static final int imgNextPage_predetermine_pre_map=0x7f0e05d8;
        public static final int imgNotice_uc_my_campus=0x7f0e07e5;
        public static final int imgPopMore_predetermine_map_pop_shoplocation=0x7f0e05b1;
        public static final int imgPreviousPage_predetermine_pre_map=0x7f0e05d6;
        public static final int imgShare_uc_student_union_recent_trend_listitem=0x7f0e08d4;
        public static final int imgState_predetermine_activity_board_listitem=0x7f0e0539;
        public static final int imgStudentUnion_uc_my_campus=0x7f0e07ed;
        public static final int imgTabSign_main=0x7f0e06a2;
        public static final int imgTabSign_troute=0x7f0e06bb;
        public static final int imgView_uc_student_union=0x7f0e08ba;
        public static final int img_advert=0x7f0e04af;
        public static final int img_container=0x7f0e00ee;
        public static final int img_ding=0x7f0e022e;
        public static final int img_jing=0x7f0e022f;
        public static final int img_line=0x7f0e02a6;
        public static final int img_new=0x7f0e0230;
        public static final int img_predetermine_activity_board_listitem=0x7f0e0538;
        public static final int img_predetermine_shops_images_detail_fragment=0x7f0e060b;
        public static final int img_uc_activity_picture_listitem=0x7f0e06dc;
        public static final int img_uc_campus_activity_listitem=0x7f0e08cc;
        public static final int img_uc_new_stu_big_pic_detail=0x7f0e082b;
        public static final int img_uc_campus_notice_listitem=0x7f0e0711;
        public static final int imgcmcc=0x7f0e035e;
        public static final int imgcontainerview=0x7f0e0215;
        public static final int imghot=0x7f0e0202;
        public static final int imgview=0x7f0e052a;
        public static final int inbox_msg_layout=0x7f0e0bcd;
        public static final int inbox_unread_count=0x7f0e0bce;
        public static final int increment=0x7f0e04bc;
        public static final int index_mes=0x7f0e0b7a;
        public static final int index_sign=0x7f0e0b79;
        public static final int index_user_account_boxcount=0x7f0e03ed;
        public static final int index_user_account_integral=0x7f0e03ec;
        public static final int index_user_account_integral_title=0x7f0e03eb;
        public static final int index_user_account_name=0x7f0e03e9;
        public static final int index_user_account_traffic=0x7f0e03ea;
        public static final int indicator_left=0x7f0e0b28;
        public static final int indicator_right=0x7f0e0b29;
        public static final int info=0x7f0e0b32;
        public static final int info_more=0x7f0e09b7;
        public static final int inner_round_view=0x7f0e0290;
        public static final int input_id=0x7f0e032c;
        public static final int input_id_choose=0x7f0e032f;
        public static final int input_id_history=0x7f0e032d;
        public static final int input_login_layout=0x7f0e0bb9;
        public static final int input_message=0x7f0e0b9b;
        public static final int input_password=0x7f0e09c4;
        public static final int input_username=0x7f0e09c3;
        public static final int input_verification_code=0x7f0e0330;
        public static final int input_verification_code_choose=0x7f0e0331;
        public static final int inqury=0x7f0e032e;
        public static final int insurance_webView=0x7f0e003f;
        public static final int interest=0x7f0e017e;
        public static final int introduce=0x7f0e017f;
        public static final int inverse_btn=0x7f0e0b6a;
        public static final int isagree=0x7f0e0518;
        public static final int italic=0x7f0e0012;
        public static final int item=0x7f0e0a4e;
        public static final int itemContainer=0x7f0e0415;
        public static final int itemCount=0x7f0e0418;
        public static final int itemImage=0x7f0e0959;
        public static final int itemName=0x7f0e095a;
        public static final int ib2=0x7f0e021c;
        public static final int ib1=0x7f0e021b;
        public static final int ib0=0x7f0e021a;
        public static final int ibtnBack_bbstitle=0x7f0e06f7;
        public static final int ibtnBack_uc_campaign=0x7f0e0704;
        public static final int ibtnBack_uc_publishtopicactivity=0x7f0e087e;
        public static final int ibtnBack_uc_topicsearch=0x7f0e0923;
        public static final int ibtnEmotion_publishtopicactivity=0x7f0e088c;
        public static final int ibtnPublish_bbstitle=0x7f0e06fb;
        public static final int ibtnPublish_uc_campaign=0x7f0e0707;
        public static final int ibtnPublish_uc_internal_letter=0x7f0e07c1;
        public static final int ibtnPublish_uc_publishtopicactivity=0x7f0e01ac;
        public static final int ibtnRefresh_bbstitle=0x7f0e06fa;
        public static final int icon=0x7f0e01f8;
        public static final int icon_logo=0x7f0e0b77;
        public static final int icon_logo_round=0x7f0e0b78;
        public static final int icon_uc_letters_item=0x7f0e07d1;
        public static final int item_first=0x7f0e0b01;
        public static final int item_icon_layout=0x7f0e0bd7;
        public static final int item_image=0x7f0e04cb;
        public static final int item_info=0x7f0e0af6;
        public static final int item_name=0x7f0e04cc;
        public static final int item_next=0x7f0e04cd;
        public static final int item_progress=0x7f0e0af4;
        public static final int item_text=0x7f0e0af5;
        public static final int item_view=0x7f0e04c2;
        public static final int itemview=0x7f0e021e;
        public static final int ivArrows_uc_campaign_listitem=0x7f0e070f;
        public static final int ivBackground_advanced_search_result=0x7f0e0548;
        public static final int ivBatmap__mulitselectorgrid=0x7f0e047e;
        public static final int ivChoice_publishtopicactivity=0x7f0e0883;
        public static final int ivComment_topiclistitem=0x7f0e091a;
        public static final int ivCover_coupon_detail=0x7f0e055f;
        public static final int ivDelete1_uc_upload_photo=0x7f0e0934;
        public static final int ivDelete2_uc_upload_photo=0x7f0e0936;
        public static final int ivDelete3_uc_upload_photo=0x7f0e0938;
        public static final int ivDelete4_uc_upload_photo=0x7f0e093a;
        public static final int ivDelete5_uc_upload_photo=0x7f0e093c;
        public static final int ivDelete_popupmenu=0x7f0e087a;
        public static final int ivDevider_uc_new_xviewpager=0x7f0e0858;
        public static final int ivDistance_lookarund_item=0x7f0e0598;
        public static final int ivDownload_uc_big_picture=0x7f0e0701;
        public static final int ivEmotion_uc_emotionitem=0x7f0e07a4;
        public static final int ivExp_station_result_group_item=0x7f0e06ab;
        public static final int ivExp_transfer_result_group_item=0x7f0e06b7;
        public static final int ivGoodsImage1_privilegeinfo=0x7f0e05df;
        public static final int ivGoodsImage2_privilegeinfo=0x7f0e05e3;
        public static final int ivGoodsImage3_privilegeinfo=0x7f0e05e7;
        public static final int ivHeadImage1=0x7f0e0753;
        public static final int ivHeadImage2=0x7f0e0756;
        public static final int ivHead_bbstitle=0x7f0e06f8;
        public static final int ivHead_uc_comment_item=0x7f0e076b;
        public static final int ivHead_uc_internal_letter_detail=0x7f0e07c7;
        public static final int ivHead_uc_my_data=0x7f0e0814;
        public static final int ivHead_uc_topicdetail_item=0x7f0e0900;
        public static final int ivHead_uc_user_center=0x7f0e093f;
        public static final int ivHot_topiclistitem=0x7f0e0914;
        public static final int ivIcon__mulitselectorgrid=0x7f0e047f;
        public static final int ivImage1_uc_campusstyle_listitem=0x7f0e0740;
        public static final int ivImage1_uc_topicdetail_item=0x7f0e0905;
        public static final int ivImage2_uc_campusstyle_listitem=0x7f0e0748;
        public static final int ivImage2_uc_topicdetail_item=0x7f0e0906;
        public static final int ivImage3_uc_topicdetail_item=0x7f0e0907;
        public static final int ivImage4_uc_topicdetail_item=0x7f0e0908;
        public static final int ivImage5_uc_topicdetail_item=0x7f0e0909;
        public static final int ivImage_lookaround_item=0x7f0e0591;
        public static final int ivImage_shop_privilege_item=0x7f0e05ed;
        public static final int ivImage_uc_topic_view_picture_item=0x7f0e08ea;
        public static final int ivImage_uc_view_picture_item=0x7f0e094a;
        public static final int ivImg_shops_detail=0x7f0e05f2;
        public static final int ivIsVip1_privilegeinfo=0x7f0e05e1;
        public static final int ivIsVip2_privilegeinfo=0x7f0e05e5;
        public static final int ivIsVip3_privilegeinfo=0x7f0e05e9;
        public static final int ivIsVip_coupon_detail=0x7f0e0561;
        public static final int ivLetterDel_uc_letters_item=0x7f0e07d7;
        public static final int ivLetterHead_uc_letters_item=0x7f0e07d3;
        public static final int ivLetterState_uc_letters_item=0x7f0e07d2;
        public static final int ivMark_lookaround_item=0x7f0e0592;
        public static final int ivMark_shop_privilege_item=0x7f0e05ee;
        public static final int ivNext_uc_new_stu_campus_map=0x7f0e0832;
        public static final int ivOpt01_uc_new_stu_big_pic=0x7f0e0828;
        public static final int ivOpt02_uc_new_stu_big_pic=0x7f0e0829;
        public static final int ivOpt03_uc_new_stu_big_pic=0x7f0e082a;
        public static final int ivPhoto_uc_new_stu_campus_map=0x7f0e082e;
        public static final int ivPhoto_uc_new_stu_gallery_item=0x7f0e084a;
        public static final int ivPic_topiclistitem=0x7f0e0915;
        public static final int ivPre_uc_new_stu_campus_map=0x7f0e0830;
        public static final int ivPromote1_uc_new_stu_secrect=0x7f0e0854;
        public static final int ivPromote2_uc_new_stu_secrect=0x7f0e0855;
        public static final int ivPromote3_uc_new_stu_secrect=0x7f0e0856;

        public static final int men17_tongyuan = 2131624190;
        public static final int men2 = 2131624183;
        public static final int men3 = 2131624185;
        public static final int men4 = 2131624186;
        public static final int men5 = 2131624188;
        public static final int men6 = 2131624189;
        public static final int men7 = 2131624191;
        public static final int men8 = 2131624192;
        public static final int men9 = 2131624194;
        public static final int meshow = 2131624875;
        public static final int message = 2131623984;
        public static final int messageContent = 2131626956;
        public static final int message_line = 2131624379;
        public static final int message_list = 2131624373;
        public static final int message_time = 2131624377;
        public static final int message_title_tv = 2131624376;
        public static final int message_tv = 2131624378;
        public static final int mine_10088_arrows = 2131624896;
        public static final int mine_10088_icon = 2131624895;
        public static final int mine_QR_codes = 2131624862;
        public static final int mine_QR_codes_cover = 2131624863;
        public static final int mine_all_order_ll = 2131624881;
        public static final int mine_bill_arrows = 2131624884;
        public static final int mine_bill_icon = 2131624883;
        public static final int mine_bill_rl = 2131624882;
        public static final int mine_ce_shu_arrows = 2131624890;
        public static final int mine_ce_shu_icon = 2131624889;
        public static final int mine_done_order_ll = 2131624880;
        public static final int mine_feedback_arrows = 2131624893;
        public static final int mine_feedback_icon = 2131624892;
        public static final int mine_gold_arrows = 2131624887;
        public static final int mine_gold_icon = 2131624886;
        public static final int mine_gold_rl = 2131624885;
        public static final int mine_gold_value = 2131624871;
        public static final int mine_login = 2131624867;
        public static final int mine_mybbs = 2131624876;
        public static final int mine_mylottery = 2131624878;
        public static final int mine_mysign = 2131624877;
        public static final int mine_share_arrows = 2131624899;
        public static final int mine_share_icon = 2131624898;
        public static final int mine_undone_order_ll = 2131624879;
        public static final int mine_user_head = 2131624865;
        public static final int mine_user_info_ll = 2131624868;
        public static final int mine_user_login_ll = 2131624866;
        public static final int mine_user_lv = 2131624872;
        public static final int mine_user_name = 2131624869;
        public static final int mine_user_value = 2131624870;
        public static final int mlistview = 2131626321;
        public static final int mobile = 2131625101;
        public static final int mobilephone = 2131626356;
        public static final int mobilephone_value = 2131626357;
        public static final int modify_edit = 2131626343;
        public static final int monospace = 2131623956;
        public static final int more = 2131624913;
        public static final int more_10088 = 2131624894;
        public static final int more_about = 2131625060;
        public static final int more_button_Lin = 2131626688;
        public static final int more_download = 2131625059;
        public static final int more_guest_rl = 2131624891;
        public static final int more_items = 2131625057;
        public static final int more_mysns = 2131624873;
        public static final int more_paper_grid = 2131626828;
        public static final int more_pay_password = 2131625053;
        public static final int more_resetpwd = 2131625052;
        public static final int more_share = 2131624897;
        public static final int more_text = 2131626634;
        public static final int more_tucao = 2131626628;
        public static final int more_tuisong = 2131625055;
        public static final int more_under_view = 2131626636;
        public static final int more_update = 2131625054;
        public static final int more_violation_history = 2131624596;
        public static final int moreview = 2131624473;
        public static final int move_down = 2131624808;
        public static final int move_up = 2131624807;
        public static final int msgLinear = 2131625078;
        public static final int msg_cms_detail_fragmengt = 2131625010;
        public static final int msg_content = 2131626917;
        public static final int msg_receiver = 2131626916;
        public static final int msg_time = 2131625508;
        public static final int msg_title = 2131625507;
        public static final int msg_tv = 2131626458;
        public static final int msgcancel = 2131625079;
        public static final int msgdelete = 2131625080;
        public static final int myIMGbutton = 2131625024;
        public static final int my_message = 2131624372;
        public static final int my_toast = 2131625141;
        public static final int mycoupons_listView = 2131625407;
        public static final int mygallery = 2131625533;
        public static final int name = 2131624441;
        public static final int nameList = 2131624721;
        public static final int name_tv = 2131625028;
        public static final int nav_baoxian = 2131626652;
        public static final int nav_fine = 2131626657;
        public static final int nav_illegal = 2131626656;
        public static final int nav_inf = 2131626658;
        public static final int nav_ll = 2131626797;
        public static final int nav_luqiao = 2131626654;
        public static final int nav_nianshen = 2131626653;
        public static final int nav_road = 2131626655;
        public static final int nav_weizhang = 2131626651;
        public static final int navi_bar = 2131625045;
        public static final int negativeButton = 2131625133;
        public static final int newpwd = 2131625049;
        public static final int news_click_count = 2131626968;
        public static final int news_count = 2131626800;
        public static final int news_count_icon = 2131626801;
        public static final int news_detail_layout = 2131626965;
        public static final int news_detail_scrollview = 2131626964;
        public static final int news_list = 2131625025;
        public static final int news_list_fragment = 2131625081;
        public static final int news_new_list_fragment = 2131626647;
        public static final int news_parent = 2131624850;
        public static final int news_time = 2131626970;
        public static final int news_title = 2131626966;
        public static final int news_title_layout = 2131626969;
        public static final int nickname = 2131624525;
        public static final int no_data = 2131625494;
        public static final int no_handle = 2131626860;
        public static final int nodata = 2131624238;
        public static final int nodatatext = 2131626525;
        public static final int nomsg_tv = 2131626626;
        public static final int none = 2131623947;
        public static final int none_order_layout = 2131624108;
        public static final int normal = 2131623955;
        public static final int notice_content = 2131626685;
        public static final int notice_ratingBar = 2131626684;
        public static final int notice_url = 2131625105;
        public static final int num = 2131625095;
        public static final int num1 = 2131626620;
        public static final int num2 = 2131626637;
        public static final int num_detail2 = 2131626638;
        public static final int num_text = 2131626586;
        public static final int oder_button = 2131624109;
        public static final int ok = 2131624438;
        public static final int oldpwd = 2131625048;
        public static final int onDown = 2131623963;
        public static final int onLongPress = 2131623964;
        public static final int onMove = 2131623965;
        public static final int online_news_icon = 2131626754;
        public static final int online_news_listview = 2131626829;
        public static final int online_news_subtitle = 2131626756;
        public static final int online_news_title = 2131626755;
        public static final int operateview = 2131626416;
        public static final int option_container = 2131625253;
        public static final int option_name = 2131625255;
        public static final int option_type = 2131625250;
        public static final int option_type0 = 2131625251;
        public static final int option_type1 = 2131625252;
        public static final int optioncontainer = 2131624477;
        public static final int optionname = 2131625156;
        public static final int options = 2131625257;
        public static final int order_amt = 2131627002;
        public static final int order_arrow = 2131627004;
        public static final int order_content = 2131627005;
        public static final int order_desc_tv = 2131625513;
        public static final int order_detail_key = 2131624102;
        public static final int order_detail_lv = 2131624100;
        public static final int order_detail_top_text = 2131624099;
        public static final int order_detail_tv = 2131624101;
        public static final int order_detail_value = 2131624103;
        public static final int order_item_tv = 2131624104;
        public static final int order_layout = 2131624107;
        public static final int order_layout_closeIB = 2131624105;
        public static final int order_left = 2131625113;
        public static final int order_linnear = 2131626382;
        public static final int order_mid = 2131625114;
        public static final int order_progress = 2131624106;
        public static final int order_remind_tv = 2131625514;
        public static final int order_right = 2131625115;
        public static final int order_title = 2131627001;
        public static final int order_type_rg = 2131625112;
        public static final int orderid = 2131625102;
        public static final int organizations_name = 2131624321;
        public static final int organizations_school = 2131624322;
        public static final int out_ll = 2131626464;
        public static final int outbox_msg_layout = 2131626959;
        public static final int outter_round = 2131624591;
        public static final int page1_notice = 2131626489;
        public static final int page1_tips = 2131626488;
        public static final int page2_btn_ok = 2131626496;
        public static final int page2_gotobind = 2131626498;
        public static final int page2_gotologin = 2131626500;
        public static final int page2_nophone_user = 2131626497;
        public static final int page2_notice = 2131626493;
        public static final int page2_phone = 2131626495;
        public static final int page2_phone_user = 2131626494;
        public static final int page2_price = 2131626491;
        public static final int page2_tips = 2131626492;
        public static final int page2_unlogin = 2131626499;
        public static final int page3_btn_ok = 2131626507;
        public static final int page3_gotobind = 2131626510;
        public static final int page3_gotologin = 2131626512;
        public static final int page3_gotopage2 = 2131626508;
        public static final int page3_hname = 2131626502;
        public static final int page3_nophone_user = 2131626509;
        public static final int page3_phone = 2131626506;
        public static final int page3_phone_user = 2131626505;
        public static final int page3_time = 2131626504;
        public static final int page3_tips = 2131626503;
        public static final int page3_unlogin = 2131626511;
        public static final int page4_btn_ok = 2131626609;
        public static final int page4_gotobind = 2131626611;
        public static final int page4_gotologin = 2131626613;
        public static final int page4_nophone_user = 2131626610;
        public static final int page4_notice = 2131626606;
        public static final int page4_phone = 2131626608;
        public static final int page4_phone_user = 2131626607;
        public static final int page4_tips = 2131626605;
        public static final int page4_unlogin = 2131626612;
        public static final int page_layout = 2131623976;
        public static final int pageimg1 = 2131624855;
        public static final int pageimg11 = 2131624827;
        public static final int pageimg12 = 2131624830;
        public static final int pageimg13 = 2131624831;
        public static final int pageimg14 = 2131624828;
        public static final int pageimg15 = 2131624829;
        public static final int pageimg16 = 2131624832;
        public static final int pageimg17 = 2131624833;
        public static final int pageimg18 = 2131624835;
        public static final int pageimg19 = 2131624839;
        public static final int pageimg2 = 2131624856;
        public static final int pageimg20 = 2131624840;
        public static final int pageimg21 = 2131624841;
        public static final int pageimg22 = 2131624842;
        public static final int pageimg23 = 2131624836;
        public static final int pageimg24 = 2131624837;
        public static final int pageimg25 = 2131624843;
        public static final int pageimg26 = 2131624838;
        public static final int pageimg27 = 2131624844;
        public static final int pageimg28 = 2131624845;
        public static final int pageimg29 = 2131624846;
        public static final int pageimg3 = 2131624857;
        public static final int pageimg30 = 2131624847;
        public static final int pageimg4 = 2131624858;
        public static final int pageimg5 = 2131624947;
        public static final int pageimg6 = 2131624948;
        public static final int pager = 2131624502;
        public static final int pagerContent_main = 2131625635;
        public static final int paper_task_list = 2131626774;
        public static final int parbar_view = 2131626594;
        public static final int parent = 2131624694;
        public static final int parent_content = 2131626666;
        public static final int parent_icon = 2131626667;
        public static final int parent_line_bottom = 2131626668;
        public static final int parent_line_top = 2131626664;
        public static final int parent_num = 2131626565;
        public static final int parent_rank_num = 2131626566;
        public static final int parent_text = 2131626564;
        public static final int parent_year = 2131626665;
        public static final int parking_area_item = 2131625197;
        public static final int parking_area_item_arrow = 2131625198;
        public static final int parking_area_list = 2131625200;
        public static final int parking_area_list_ll = 2131625199;
        public static final int parking_area_name = 2131625169;
        public static final int parking_btn_back = 2131625179;
        public static final int parking_btn_gps = 2131625183;
        public static final int parking_btn_home = 2131625181;
        public static final int parking_btn_refresh = 2131625182;
        public static final int parking_btn_search = 2131625195;
        public static final int parking_collect_grid = 2131625204;
        public static final int parking_collect_grid_ll = 2131625203;
        public static final int parking_collect_item = 2131625201;
        public static final int parking_collect_item_arrow = 2131625202;
        public static final int parking_collect_item_count = 2131625172;
        public static final int parking_collect_item_left = 2131625171;
        public static final int parking_collect_item_more = 2131625173;
        public static final int parking_collect_item_name = 2131625170;
        public static final int parking_dist_pop_1000 = 2131625175;
        public static final int parking_dist_pop_1500 = 2131625176;
        public static final int parking_dist_pop_2000 = 2131625177;
        public static final int parking_dist_pop_500 = 2131625174;
        public static final int parking_dist_pop_5000 = 2131625178;
        public static final int parking_et_keyword = 2131625194;
        public static final int parking_lot_item_address = 2131625192;
        public static final int parking_lot_item_collect = 2131625186;
        public static final int parking_lot_item_counticon = 2131625189;
        public static final int parking_lot_item_gps = 2131625188;
        public static final int parking_lot_item_left = 2131625190;
        public static final int parking_lot_item_name = 2131625185;
        public static final int parking_lot_item_share = 2131625187;
        public static final int parking_lot_item_time = 2131625193;
        public static final int parking_lot_item_total = 2131625191;
        public static final int parking_lot_list = 2131625184;
        public static final int parking_map = 2131625205;
        public static final int parking_map_pop_btn_collect = 2131625207;
        public static final int parking_map_pop_content = 2131625206;
        public static final int parking_map_pop_guide = 2131625211;
        public static final int parking_map_pop_left = 2131625208;
        public static final int parking_map_pop_share = 2131625210;
        public static final int parking_map_pop_total = 2131625209;
        public static final int parking_nearby_item = 2131625196;
        public static final int parking_title_dist = 2131625213;
        public static final int parking_title_dist_arrow = 2131625214;
        public static final int parking_title_dist_ll = 2131625212;
        public static final int parking_title_name = 2131625180;
        public static final int password = 2131624212;
        public static final int pay_1 = 2131627028;
        public static final int pay_10 = 2131627047;
        public static final int pay_10_first = 2131627025;
        public static final int pay_11 = 2131627032;
        public static final int pay_11_first = 2131627013;
        public static final int pay_1_first = 2131627011;
        public static final int pay_2 = 2131627030;
        public static final int pay_2_first = 2131627015;
        public static final int pay_3 = 2131627040;
        public static final int pay_3_first = 2131627019;
        public static final int pay_4 = 2131627042;
        public static final int pay_4_first = 2131627021;
        public static final int pay_5 = 2131627038;
        public static final int pay_5_first = 2131627017;
        public static final int pay_6 = 2131627045;
        public static final int pay_6_first = 2131627023;
        public static final int pay_8 = 2131627034;
        public static final int pay_9 = 2131627036;
        public static final int pay_9_first = 2131627009;
        public static final int pay_btn = 2131625106;
        public static final int pay_gridview_item_tv = 2131624119;
        public static final int pay_reset_pass = 2131624965;
        public static final int pay_title = 2131624963;
        public static final int pay_xieyi = 2131624964;
        public static final int pb = 2131624538;
        public static final int pb_footerview = 2131624098;
        public static final int percent_text = 2131625158;
        public static final int personal_name = 2131624311;
        public static final int personal_school = 2131624315;
        public static final int phone = 2131624801;
        public static final int phone_account_layout = 2131624012;
        public static final int phone_account_top_image = 2131624128;
        public static final int phone_account_top_text = 2131624129;
        public static final int phone_detail_button = 2131624141;
        public static final int phone_detail_combo = 2131624123;
        public static final int phone_detail_combo_lv = 2131624136;
        public static final int phone_detail_combo_tv = 2131624124;
        public static final int phone_detail_cost = 2131624132;
        public static final int phone_detail_gift = 2131624135;
        public static final int phone_detail_music = 2131624134;
        public static final int phone_detail_phone = 2131624130;
        public static final int phone_detail_point = 2131624133;
        public static final int phone_detail_progress = 2131624125;
        public static final int phone_detail_progress_tv = 2131624126;
        public static final int phone_ib = 2131625077;
        public static final int phone_num = 2131626989;
        public static final int phone_progress = 2131624023;
        public static final int phone_used_text = 2131624127;
        public static final int phoneRegister = 2131624382;
        public static final int phonesign_showpwd = 2131624397;
        public static final int photoProfile = 2131624332;
        public static final int photoTime = 2131624331;
        public static final int photo_album_chooseNum = 2131625919;
        public static final int photo_gridview = 2131625166;
        public static final int photo_img_view = 2131625167;
        public static final int photo_select = 2131625168;
        public static final int photo_select_gridview = 2131626166;
        public static final int photoalbum_item_image = 2131625908;
        public static final int photoalbum_item_name = 2131625909;
        public static final int photograph_name = 2131624328;
        public static final int photograph_school = 2131624330;
        public static final int photographer = 2131624329;
        public static final int pic_download = 2131624648;
        public static final int pic_iv = 2131625065;
        public static final int pictureTile_uc_new_stu_secrect = 2131626064;
        public static final int picture_iv = 2131625027;
        public static final int point_img = 2131626748;
        public static final int points_uc_new_stu_secrect = 2131626065;
        public static final int popup_layout = 2131624693;
        public static final int popup_ll = 2131626909;
        public static final int popup_text = 2131624692;
        public static final int positiveButton = 2131625132;
        public static final int post_message_list = 2131624407;
        public static final int post_reply = 2131624472;
        public static final int post_sms_btn_bar = 2131626804;
        public static final int post_sms_cancel = 2131626808;
        public static final int post_sms_confirm = 2131626807;
        public static final int post_sms_input = 2131626806;
        public static final int post_sms_title = 2131626809;
        public static final int post_sms_title_bar = 2131626805;
        public static final int post_type = 2131625244;
        public static final int postcontainer = 2131624914;
        public static final int postcontent = 2131624175;
        public static final int postion = 2131624514;
        public static final int postname = 2131624170;
        public static final int posttime = 2131624515;
        public static final int posttype = 2131624493;
        public static final int posttype0 = 2131625245;
        public static final int posttype1 = 2131625246;
        public static final int praise = 2131624172;
        public static final int praisetbn = 2131624519;
        public static final int predetermine_delicious_listview = 2131625331;
        public static final int predetermine_delicious_ll1 = 2131625324;
        public static final int predetermine_delicious_ll2 = 2131625327;
        public static final int predetermine_delicious_ll3 = 2131625328;
        public static final int predetermine_discount_listview = 2131625338;
        public static final int predetermine_discount_ll1 = 2131625332;
        public static final int predetermine_discount_ll2 = 2131625337;
        public static final int predetermine_division_line = 2131625281;
        public static final int predetermine_main_gg1 = 2131625377;
        public static final int predetermine_main_gg2 = 2131625378;
        public static final int predetermine_main_gg3 = 2131625379;
        public static final int predetermine_main_rmyh_lv = 2131625380;
        public static final int predetermine_mine__listview = 2131625398;
        public static final int predetermine_mine_bottom = 2131625399;
        public static final int predetermine_mine_item_cuponcode = 2131625405;
        public static final int predetermine_mine_item_cupondate = 2131625406;
        public static final int predetermine_mine_item_cuponstate = 2131625403;
        public static final int predetermine_mine_item_delete = 2131625400;
        public static final int predetermine_mine_item_line = 2131625402;
        public static final int predetermine_mine_item_name = 2131625404;
        public static final int predetermine_mine_item_remind = 2131625401;
        public static final int predetermine_mine_iv_nodata = 2131625396;
        public static final int predetermine_mine_top = 2131625395;
        public static final int predetermine_mine_tv_nodata = 2131625397;
        public static final int predetermine_nearby_listview = 2131625415;
        public static final int predetermine_nearby_ll1 = 2131625408;
        public static final int predetermine_nearby_ll2 = 2131625411;
        public static final int predetermine_nearby_ll3 = 2131625412;
        public static final int predetermine_nearby_ll4 = 2131625416;
        public static final int predetermine_per_score_label01 = 2131625459;
        public static final int predetermine_per_score_label02 = 2131625461;
        public static final int predetermine_per_score_label03 = 2131625463;
        public static final int predetermine_per_score_label04 = 2131625465;
        public static final int predetermine_per_score_label05 = 2131625467;
        public static final int pref_info = 2131627003;
        public static final int price = 2131624988;
        public static final int privatemsg_flag = 2131626327;
        public static final int privilege_linnear = 2131626373;
        public static final int prize_btn = 2131626460;
        public static final int prize_chance_text = 2131626461;
        public static final int prize_des_tv = 2131626976;
        public static final int prize_detail_tv = 2131626978;
        public static final int prize_gridview = 2131626453;
        public static final int prize_histroy_method_text = 2131626463;
        public static final int prize_img = 2131625496;
        public static final int prize_list = 2131626455;
        public static final int prize_statue_tv = 2131626977;
        public static final int prjectname = 2131627058;
        public static final int produceTitle_uc_new_stu_secrect = 2131626067;
        public static final int profession = 2131626367;
        public static final int profession_value = 2131626368;
        public static final int progress = 2131624703;
        public static final int progressBar1 = 2131624628;
        public static final int progress_bar = 2131625558;
        public static final int progress_ll = 2131626831;
        public static final int progress_main = 2131625013;
        public static final int progress_text = 2131624708;
        public static final int progressview = 2131625157;
        public static final int project_address = 2131624738;
        public static final int project_name = 2131624730;
        public static final int project_result = 2131624733;
        public static final int project_time = 2131624732;
        public static final int project_type = 2131624731;
        public static final int projname = 2131624989;
        public static final int public_title_bar = 2131626951;
        public static final int pullDownFromTop = 2131623969;
        public static final int pullFromEnd = 2131623970;
        public static final int pullFromStart = 2131623971;
        public static final int pullUpFromBottom = 2131623972;
        public static final int pull_listview = 2131626971;
        public static final int pull_refresh_list = 2131624505;
        public static final int pull_to_refresh_progress = 2131625499;
        public static final int pull_to_refresh_image = 2131625500;
        public static final int pull_to_refresh_sub_text = 2131625504;
        public static final int pull_to_refresh_text = 2131625501;
        public static final int pull_to_refresh_updated_at = 2131625502;
        public static final int pwd_rule = 2131624391;
        public static final int qq = 2131626392;
        public static final int qq_line = 2131626395;
        public static final int qq_ll = 2131626391;
        public static final int qq_login = 2131624688;
        public static final int qq_name = 2131625510;
        public static final int qq_value = 2131626393;
        public static final int queding = 2131625219;
        public static final int queren_ib = 2131626993;
        public static final int quit_btn = 2131625061;
        public static final int quxian = 2131624818;
        public static final int quxiao = 2131625221;
        public static final int query_car_info = 2131625588;
        public static final int query_count = 2131625594;
        public static final int query_progress = 2131624143;
        public static final int query_view_close = 2131624142;
        public static final int query_view_layout = 2131624144;
        public static final int query_violate_info = 2131625583;
        public static final int qzbfq = 2131625571;
        public static final int rBtnLeaveNote_uc_student_union = 2131626180;
        public static final int rBtnRecentTrend_uc_student_union = 2131626179;

        public static final int rBtnTab01_uc_my_campus_activity_detail=2131625977;
		public static final int rBtnTab02_uc_my_campus_activity_detail=2131625978;
		public static final int rBtnTab03_uc_my_campus_activity_detail=2131625979;
		public static final int range=2131626798;
        public static final int rank_btn = 2131624404;
        public static final int ratingBar_net_friend_comments_item= 2131625421;
        public static final int ratingBar_shops_detail= 2131625460;
        public static final int rb0 = 2131626888;
        public static final int rb1 = 2131626889;
        public static final int rb2 = 2131626890;
        public static final int rb3 = 2131626891;
        public static final int rbAll_normaltopicfragment = 2131626074;
        public static final int rbCollect_uc_internal_letter = 2131625923;
        public static final int rbRating_lookaround_item= 2131625364;
        public static final int rbRecommend_normaltopicfragment = 2131626075;
        public static final int rbSend_uc_internal_letter = 2131625924;
        public static final int rbTab01_uc_main = 2131625949;
        public static final int rbTab02_uc_main = 2131625950;
        public static final int rbTab03_uc_main = 2131625951;
        public static final int rbTab04_uc_main = 2131625952;
        public static final int rbTabBusSearch_troute = 2131625657;
        public static final int rbTabLightRail_troute = 2131625658;
        public static final int rbTabStation_main = 2131625633;
        public static final int rbTabTransfer_main = 2131625631;
        public static final int rbTabTroute_main = 2131625632;
        public static final int rbType1_uc_recruitment= 2131626135;
        public static final int rbType1_uc_topicdetail_activity= 2131626221;
        public static final int rbType1_uc_usertopicfragment= 2131626309;
        public static final int rbType2_uc_recruitment= 2131626136;
        public static final int rbType2_uc_topicdetail_activity= 2131626222;
        public static final int rbType2_uc_usertopicfragment= 2131626310;
        public static final int rbType3_uc_recruitment= 2131626137;
        public static final int rbType3_uc_topicdetail_activity= 2131626223;
        public static final int rbType3_uc_usertopicfragment= 2131626311;
        public static final int rbarOverallComment_i_comment= 2131625342;

        public static final int rlGoods1_privilegeinfo= 2131625438;
        public static final int rlGoods2_privilegeinfo= 2131625442;
        public static final int rlGoods3_privilegeinfo= 2131625446;


        public static final int rd_bieshu=2131627064; 
	      public static final int rd_shangpu=2131627066; 
	      public static final int rd_xiezilou=2131627065; 
	      public static final int rd_zhuzhai=2131627063;
        public static final int re_item_head = 2131626902;
        public static final int read = 2131626413;
        public static final int read_head_rl = 2131626810;
        public static final int read_num = 2131624535;
        public static final int receiveContact= 2131626954;
        public static final int receiveTime= 2131626955;
        public static final int recommend_ly = 2131624559;
        public static final int record_info = 2131625582;
        public static final int red_line = 2131624453;
        public static final int refreshView = 2131624240;
        public static final int registdate = 2131624990;
        public static final int register = 2131625511;
        public static final int register_detail = 2131626422;
        public static final int register_finished = 2131626428;
        public static final int register_mail = 2131626426;
        public static final int register_others = 2131626421;
        public static final int register_protocol = 2131624392;
        public static final int relLayRB = 2131626687;
        public static final int relativeLayout = 2131625069;
        public static final int relativeLayout1 = 2131624333;
        public static final int relativelayout_btn = 2131625757;
        public static final int relativelayout_search = 2131625778;
        public static final int renewpwd = 2131625050;
        public static final int renwu_content = 2131624962;
        public static final int renwu_title = 2131624961;
        public static final int renwuguize = 2131626450;
        public static final int reply = 2131626418;
        public static final int reply_btn = 2131624518;
        public static final int replybtn = 2131624523;
        public static final int replycontainer = 2131624520;
        public static final int replycontent = 2131624521;
        public static final int replyview = 2131624524;
        public static final int report_bt = 2131626635;
        public static final int resendcode = 2131624998;
        public static final int reset_btn = 2131624764;
        public static final int reset_pay_base = 2131625090;
        public static final int result = 2131624466;
        public static final int resultList = 2131624713;
        public static final int result_code = 2131624741;
        public static final int result_list = 2131624786;
        public static final int result_name = 2131624742;
        public static final int resultlist1 = 2131624802;
        public static final int retlay=2131623977; 		
        public static final int retry_code = 2131624682;
        public static final int rg = 2131626887;
        public static final int rgChangeTab_uc_internal_letter = 2131625922;
        public static final int rgChange_uc_student_union = 2131626178;
        public static final int rgSelectPoint_privilegepager = 2131625452;
        public static final int rgSelectPoint_uc_xviewpager = 2131626319;
        public static final int rgSelectPoint_xviewpager = 2131626894;
        public static final int rgSelect_normaltopicfragment = 2131626073;
        public static final int rgSelect_uc_usertopicfragment = 2131626308;
        public static final int rgTab_main = 2131625630;
        public static final int rgTab_troute = 2131625656;
        public static final int rgTab_uc_main = 2131625948;
        public static final int rgTab_uc_my_campus_activity_detail = 2131625976;
        public static final int rgType_uc_recruitment = 2131626134;
        public static final int rgType_uc_topicdetail_activity = 2131626220;
        public static final int rg_account_email = 2131624419;
        public static final int rg_account_phone = 2131624418;
        public static final int rg_account_type = 2131624417;
        public static final int rg_purpose = 2131627062;
        public static final int right_btn = 2131624354;
        public static final int right_grid = 2131624822;
        public static final int right_img = 2131625525;
        public static final int rightbtn = 2131624529;
        public static final int righttext = 2131624528;
        public static final int rightview = 2131624508;
        public static final int ringtone_list = 2131624431;
        public static final int rlBbsTitle = 2131625718;
        public static final int rlChoiceEdit_publishtopicactivity = 2131626112;
        public static final int rlTitleBar_uc_topicdetail_activity = 2131626219;

        public static final int rlTop_uc_campaign = 2131625731;
        public static final int rlTop_uc_internal_letter = 2131625920;

        public static final int rlTop_uc_publishtopicactivity = 2131624360;
        public static final int rl_serchbar = 2131624350;
        public static final int roles = 2131624542;
        public static final int roles_icon = 2131624543;
        public static final int room = 2131627050;
        public static final int roomhall = 2131624987;
        public static final int roomsets = 2131627056;
        public static final int rotate = 2131623974;
        public static final int roundimg = 2131624717;
        public static final int rule_describe=2131626440; 
		public static final int rule_name=2131626439; 
		public static final int rule_reward=2131626441; 
		public static final int rules = 2131625241;
        public static final int sans = 2131623957;
        public static final int sbdm = 2131626470;
        public static final int schoolName = 2131626931;
        public static final int score = 2131625100;
        public static final int scroll = 2131625607;
        public static final int scrollView1 = 2131625026;

        public static final int scrolllayout = 2131626898;
        public static final int scrollview = 2131623942;
        public static final int scrollview_index = 2131624826;
        public static final int search = 2131624509;
        public static final int searchBtn = 2131625233;
        public static final int search_view = 2131625072;
        public static final int searchtitle = 2131625517;
        public static final int second_title_tv = 2131626980;
        public static final int section = 2131624724;
        public static final int section_header = 2131624755;
        public static final int section_line = 2131624723;
        public static final int selectall = 2131626415;
        public static final int selected_contacts_layout = 2131626896;
        public static final int send_layout = 2131626961;
        public static final int send_now = 2131626425;
        public static final int sendmsg = 2131624544;
        public static final int sendvalemail = 2131624336;
        public static final int sep = 2131624803;
        public static final int serif = 2131623958;
        public static final int set_btn = 2131625056;
        public static final int sex = 2131626350;
        public static final int sex_value = 2131626351;
        public static final int sfjk = 2131625576;
        public static final int share_list_item_tv = 2131625520;
        public static final int share_qingchong_list = 2131625519;
        public static final int shenq_content_tv = 2131624972;
        public static final int shenq_geren_info_tv = 2131624975;
        public static final int shenq_isok_iv = 2131624970;
        public static final int shenq_result_title_tv = 2131624971;
        public static final int shenq_shoushimima_ll = 2131624974;
        public static final int shiqimendiangu = 2131626451;
        public static final int shopname = 2131625093;
        public static final int shot_screen_et = 2131624600;
        public static final int shot_screen_image = 2131624599;
        public static final int shoucang__btn = 2131624641;
        public static final int shoucang_linerlayout = 2131624636;
        public static final int show_more_button = 2131626935;
        public static final int show_password = 2131626941;
        public static final int show_schedule = 2131624704;
        public static final int show_share = 2131624597;
        public static final int showmore = 2131624470;
        public static final int sider_bar = 2131624722;
        public static final int sign = 2131626348;
        public static final int sign_count_tv = 2131625526;
        public static final int sign_rule_content = 2131626434;
        public static final int sign_rule_title = 2131626433;
        public static final int sign_value = 2131626335;
        public static final int sign_zengsong_content = 2131626432;
        public static final int sign_zengsong_title = 2131626431;
        public static final int signature = 2131626411;
        public static final int signin_card_left = 2131625527;
        public static final int signup = 2131624394;
        public static final int signup_login = 2131624384;
        public static final int simple_search_view= 2131626557;
        public static final int simple_submit= 2131626692;
        public static final int size = 2131625235;
        public static final int slider_ll = 2131626796;
        public static final int smart_bus_gift_desc = 2131625549;
        public static final int smart_bus_gift_grey_btn= 2131625551;
        public static final int smart_bus_gift_red_btn = 2131625550;
        public static final int smart_bus_gift_title = 2131625548;
        public static final int smart_bus_remind_btn = 2131625555;
        public static final int smart_bus_remind_content = 2131625554;
        public static final int smiley_icon = 2131626818;
        public static final int smiley_name = 2131626819;
        public static final int smiley_text = 2131626820;
        public static final int smsshare = 2131626521;
        public static final int source_tv = 2131625070;
        public static final int spDistance_lookaround_list= 2131625370;
        public static final int spDistrict_lookaround_listview= 2131625373;
        public static final int spProductType_advanced_search= 2131625282;
        public static final int spProductType_lookaround_listview= 2131625375;
        public static final int spState_predetermine_activity_board= 2131625261;
        public static final int spType_predetermine_activity_board= 2131625260;

        public static final int specail_view = 2131625670;
        public static final int speed = 2131626799;
        public static final int square = 2131623952;
        public static final int start_cqc = 2131626424;
        public static final int state = 2131625109;
        public static final int state_im = 2131625151;
        public static final int state_tv = 2131625152;
        public static final int status = 2131624931;
        public static final int sub_more_online_paper_list = 2131626827;
        public static final int sub_more_online_tab = 2131626821;

        public static final int sub_more_online_title = 2131626826;
        public static final int sub_xeb_coverview = 2131626834;
        public static final int sub_xeb_mag_webview = 2131626857;
        public static final int sub_xeb_reader_layout = 2131626839;
        public static final int sub_xeb_webview = 2131626845;
        public static final int sub_xeb_webview_layout = 2131626843;

        public static final int subject = 2131626952;
        public static final int submit = 2131624551;
        public static final int submitBtn = 2131624345;
        public static final int subtitle = 2131624983;
        public static final int success_book = 2131625120;
        public static final int success_book_list = 2131625121;
        public static final int surface_view = 2131626803;
        public static final int sv_nodata = 2131626671;
        public static final int sv_uc_change_address = 2131625817;

        public static final int switchcitydialog_canclebtn = 2131624702;
        public static final int switchcitydialog_confirmbtn = 2131624701;
        public static final int switchcitydialog_message = 2131624700;
        public static final int switchcitydialog_title = 2131624699;
        public static final int switcher = 2131625532;
        public static final int tab = 2131626982;
        public static final int tab0 = 2131624540;
        public static final int tab1 = 2131624480;
        public static final int tab2 = 2131624484;
        public static final int tab3 = 2131624488;
        public static final int tab_category = 2131624812;
        public static final int tab_collect = 2131624814;
        public static final int tab_icon = 2131626693;
        public static final int tab_icon1 = 2131624481;
        public static final int tab_icon2 = 2131624485;
        public static final int tab_icon3 = 2131624489;
        public static final int tab_index = 2131624811;
        public static final int tab_indicator = 2131624754;
        public static final int tab_main = 2131626674;
        public static final int tab_more = 2131624815;
        public static final int tab_name1 = 2131624482;
        public static final int tab_name2 = 2131624486;
        public static final int tab_name3 = 2131624490;
        public static final int tab_nearby = 2131624813;
        public static final int tab_pic1 = 2131624483;
        public static final int tab_pic2 = 2131624487;
        public static final int tab_pic3 = 2131624491;
        public static final int tab_title = 2131626694;
        public static final int tabbar = 2131624504;
        public static final int tabs = 2131624667;
        public static final int tagbbsImg = 2131626417;
        public static final int tangle_indicate_left= 2131626406;
        public static final int tangle_indicate_right= 2131626407;
        public static final int task_container = 2131626325;
        public static final int task_finish = 2131626401;
        public static final int task_name = 2131626322;
        public static final int task_time = 2131626323;
        public static final int task_tv = 2131626326;
        public static final int task_unfinish = 2131626402;
        public static final int task_win = 2131626324;
        public static final int temperature = 2131626864;
        public static final int temperaturelimit = 2131626865;
        public static final int text = 2131625559;
        public static final int text0 = 2131624497;
        public static final int text1 = 2131624498;
        public static final int text2 = 2131624499;
        public static final int text3 = 2131624500;
        public static final int text4 = 2131625096;
        public static final int text5 = 2131626518;
        public static final int text6 = 2131626519;
        public static final int text7 = 2131626520;
        public static final int textBalance = 2131624943;
        public static final int textFlow = 2131624944;
        public static final int textScore = 2131624945;
        public static final int textState = 2131626945;
        public static final int textView = 2131624725;
        public static final int textView1 = 2131623979;
        public static final int textView3 = 2131625037;
        public static final int textView_func = 2131625032;
        public static final int text_content = 2131624955;
        public static final int text_content_suanfa = 2131624956;
        public static final int text_fakuan = 2131626616;
        public static final int text_indicate_left = 2131626404;
        public static final int text_indicate_right = 2131626405;
        public static final int text_msg = 2131626975;
        public static final int text_title = 2131626974;

        public static final int textjzhm = 2131625590;

        public static final int textview_config = 2131626738;
        public static final int textview_tips = 2131626736;
        public static final int theNumber = 2131624324;
        public static final int time = 2131624534;
        public static final int time_data = 2131624747;
        public static final int time_tv = 2131625068;
        public static final int timepicker_input = 2131625149;
        public static final int tips = 2131624516;
        public static final int titile_img = 2131626752;
        public static final int title = 2131624180;
        public static final int title1 = 2131625573;
        public static final int titleArea_uc_simple_list1 = 2131626168;
        public static final int title_edittext = 2131625237;
        public static final int title_grade = 2131625067;

        public static final int title_item = 2131625497;

        public static final int title_layout = 2131624454;
        public static final int title_line = 2131624942;
        public static final int title_name = 2131624349;
        public static final int title_pic = 2131624986;
        public static final int title_right_icon = 2131624403;
        public static final int title_text = 2131625089;
        public static final int title_tv = 2131625066;
        public static final int title_view = 2131624561;
        public static final int titlelayout = 2131624346;

        public static final int titlename = 2131624507;
        public static final int titleview = 2131624434;
        public static final int tjrq = 2131625600;
        public static final int to_see = 2131624649;
        public static final int token_count = 2131626442;
        public static final int token_img = 2131626444;
        public static final int token_intro = 2131626447;
        public static final int token_name = 2131626445;
        public static final int token_time = 2131626446;
        public static final int tool_bar = 2131626841;
        public static final int tool_hidden = 2131625128;
        public static final int tool_left = 2131625125;
        public static final int tool_mid = 2131625126;
        public static final int tool_right = 2131625127;
        public static final int tools_bar = 2131624805;
        public static final int top = 2131625606;
        public static final int top_image = 2131626452;
        public static final int top_layout = 2131625603;
        public static final int top_left = 2131625604;
        public static final int top_lin = 2131626706;
        public static final int top_lookaround = 2131625355;
        public static final int top_navi_bar = 2131626830;
        public static final int top_notice_content = 2131624593;
        public static final int top_text = 2131625234;
        public static final int topbar = 2131626895;
        public static final int topic_title = 2131625002;
        public static final int topview = 2131624169;
        public static final int trangle = 2131626631;
        public static final int transact_rl = 2131625036;
        public static final int transact_tv = 2131625039;
        public static final int transpwdpdpanel = 2131625216;
        public static final int triangle = 2131623948;
        public static final int tuijian_goods_name = 2131625535;
        public static final int tvActivityTitle_uc_my_campus_activity_detail= 2131625972;

        public static final int tvAddrName_uc_recruitment_listitem= 2131626158;
        public static final int tvAddress_coupon_detail= 2131625319;
        public static final int tvAddress_predetermine_activity_board_detail= 2131625265;
        public static final int tvAddress_predetermine_activity_board_listitem= 2131625276;
        public static final int tvAddress_shops_detail= 2131625469;
        public static final int tvAddress_uc_recruitment_listitem= 2131626157;
        public static final int tvAgainstCount_uc_picture_comment= 2131626105;

        public static final int tvApplyCount_uc_my_campus_activity_detail= 2131625975;//活动的报名人数
        public static final int tvApplyTime_uc_my_campus_activity_detail= 2131625974;//活动报名时间

        public static final int tvAuthor1_uc_campusstyle_listitem= 2131625795;
        public static final int tvAuthor2_uc_campusstyle_listitem= 2131625803;
        public static final int tvAuthor_topiclistitem= 2131626264;
        public static final int tvAuthor_uc_activity_picture_listitem= 2131625694;

        public static final int tvAutograph_uc_my_data= 2131626007;
        public static final int tvAutograph_uc_others_detail_head= 2131626082;
        public static final int tvAutograph_uc_user_center= 2131626306;
        public static final int tvAverage_lookaround_item= 2131625365;
        public static final int tvBBSDescribe_uc_my_campus= 2131625961;

        public static final int tvBadUrl_uc_recruitment= 2131626141;
        public static final int tvBirthday_uc_edit_my_data= 2131625872;
        public static final int tvBirthday_uc_my_data= 2131626009;
        public static final int tvBrickCount_uc_university_listitem= 2131626288;
        public static final int tvCapita_net_friend_comments_item= 2131625423;
        public static final int tvCharactersCount_uc_publish_comment= 2131626109;
        public static final int tvChoise_publishtopicactivity= 2131626116;
        public static final int tvCityName_cityselect_list= 2131625834;
        public static final int tvCity_uc_edit_my_data= 2131625878;
        public static final int tvCity_uc_my_data= 2131626012;
        public static final int tvCity_uc_others_detail_head= 2131626084;
        public static final int tvCommentCount1_uc_campusstyle_listitem= 2131625810;
        public static final int tvCommentCount2_uc_campusstyle_listitem= 2131625813;

        public static final int tvCommentCount_uc_activity_comment= 2131625666;
        public static final int tvCommentCount_uc_graduation_trade_listitem= 2131625906;
        public static final int tvCommentCount_uc_my_campus_bbs_listitem= 2131625995;
        public static final int tvCommentCount_uc_student_union_recent_trend_listitem= 2131626201;
        public static final int tvComment_topiclistitem= 2131626265;
        public static final int tvCompany_uc_recruitment_detail= 2131626146;
        public static final int tvConsume_advanced_search_result= 2131625290;
        public static final int tvContact_uc_recruitment_detail= 2131626147;
        public static final int tvContent_coupon_detail= 2131625321;
        public static final int tvContent_net_friend_comments_item= 2131625428;
        public static final int tvContent_uc_comment_item= 2131625838;

        public static final int tvContent_uc_graduation_trade_listitem= 2131625902;

        public static final int tvContent_uc_internal_letter_detail= 2131625930;
        public static final int tvContent_uc_letters_item= 2131625942;
        public static final int tvContent_uc_my_campus_activity_detail_headervew2= 2131625984;
        public static final int tvContent_uc_my_campus_bbs_listitem= 2131625991;

        public static final int tvContent_uc_new_stu_expandable_listitem= 2131626042;

        public static final int tvContent_uc_student_union_leave_note_listitem= 2131626187;
        public static final int tvContent_uc_student_union_recent_trend_listitem= 2131626198;
        public static final int tvContent_uc_stuunion_comment_item= 2131626205;
        public static final int tvContent_uc_topicdetail_item= 2131626244;
        public static final int tvCount_publishtopicactivity= 2131626125;
        public static final int tvCouponTitle_coupon_detail= 2131625312;
        public static final int tvCreateTime_uc_student_union= 2131626173;
        public static final int tvCurrentCityLabel_uc_change_address= 2131625818;

        public static final int tvCurrentCity_uc_change_address= 2131625819;
        public static final int tvDec_cityselect_list= 2131625833;
        public static final int tvDepartments_uc_apply_form= 2131625710;
        public static final int tvDepartments_uc_edit_my_data= 2131625882;
        public static final int tvDepartments_uc_my_data= 2131626014;
        public static final int tvDepartments_uc_perfect_data= 2131626096;
        public static final int tvDesc1_uc_campusstyle= 2131625763;
        public static final int tvDesc2_uc_campusstyle= 2131625771;
        public static final int tvDesc3_uc_campusstyle= 2131625767;
        public static final int tvDesc4_uc_campusstyle= 2131625775;

        public static final int tvDescCount_uc_upload_photo= 2131626302;
        public static final int tvDesc_uc_activity_introduce= 2131625683;

        public static final int tvDesc_uc_big_picture= 2131625727;
        public static final int tvDescribeTitle_uc_recruitment_detail= 2131626149;
        public static final int tvDescribe_line_map= 2131625629;
        public static final int tvDescribe_transfer_result_child_item= 2131625650;
        public static final int tvDescribe_transfer_result_group_item= 2131625654;
        public static final int tvDescribe_uc_new_stu_campus_map= 2131626036;
        public static final int tvDescribe_uc_recruitment_detail= 2131626150;
        public static final int tvDistance_advanced_search_result= 2131625289;

        public static final int tvDistance_lookaround_item= 2131625367;
        public static final int tvDistance_shop_privilege_item= 2131625457;
        public static final int tvDistrict_advanced_search= 2131625279;
        public static final int tvDistrict_lookaround_item= 2131625366;
        public static final int tvDownload_uc_topic_picture_comment= 2131626209;
        public static final int tvEmail_uc_edit_my_data= 2131625876;
        public static final int tvEmail_uc_my_data= 2131626011;
        public static final int tvEmptyList_uc_internal_letter= 2131625926;
        public static final int tvEmptyList_uc_recruitment= 2131625737;

        public static final int tvEmpty_listView_layout= 2131625354;

        public static final int uc_main_show=0x7f0e06ca;
        public static final int uc_main_union=0x7f0e06cd;
        public static final int uc_main_user=0x7f0e06c7;
        public static final int uc_search_option_grid=0x7f0e08b3;
        public static final int uc_search_option_gridLayout=0x7f0e08b2;
        public static final int uc_search_option_grid_tv=0x7f0e08b4;
        public static final int uc_search_option_list=0x7f0e08b1;
        public static final int uc_search_option_listLayout=0x7f0e08b0;
        public static final int uc_search_option_listitem_tv=0x7f0e08b5;
        public static final int uc_topic_right_hegongzuo=0x7f0e08e8;
        public static final int uc_topic_right_myshool=0x7f0e08e7;
        public static final int uc_topic_right_number=0x7f0e08e6;
        public static final int uc_topic_right_userIV=0x7f0e08e4;
        public static final int uc_topic_right_userInfo=0x7f0e08e3;
        public static final int uc_topic_right_user_name=0x7f0e08e5;
        public static final int uc_topic_right_xinshengbaodian=0x7f0e08e9;
        public static final int uc_topicdetail_head_comment=0x7f0e08fe;
        public static final int uc_topicdetail_head_read=0x7f0e08fd;
        public static final int uc_topiclist_managertools_bt1=0x7f0e091e;
        public static final int uc_topiclist_managertools_bt2=0x7f0e091f;
        public static final int uc_topiclist_managertools_bt3=0x7f0e0920;
        public static final int uc_topiclist_managertools_bt4=0x7f0e0921;
        public static final int uc_topiclist_managertools_bt5=0x7f0e0922;
        public static final int uc_topiclistitem_tool_bar=0x7f0e091d;
        public static final int uiTableView=0x7f0e0983;
        public static final int uiTableView2=0x7f0e0984;
        public static final int unbook_phone=0x7f0e0a14;
        public static final int unbook_tips=0x7f0e09ef;
        public static final int underline=0x7f0e000d;
        public static final int underview=0x7f0e0a89;
        public static final int unget_count=0x7f0e09c6;
        public static final int unget_task=0x7f0e09a3;
        public static final int unpay_book=0x7f0e04a2;
        public static final int unpay_book_list=0x7f0e04a3;
        public static final int unread=0x7f0e09ae;
        public static final int unread_interact=0x7f0e0b23;
        public static final int unread_local_paper=0x7f0e0b20;
        public static final int update_btn=0x7f0e0462;
        public static final int userHeadLogo=0x7f0e0b97;
        public static final int userName=0x7f0e035f;
        public static final int user_account_cmcc_ib=0x7f0e01f1;
        public static final int user_account_gprs_ll=0x7f0e01f0;
        public static final int user_account_gprs_used_count=0x7f0e01e7;
        public static final int user_account_gprs_used_desc=0x7f0e01e6;
        public static final int user_account_gprs_used_margin=0x7f0e01e8;
        public static final int user_account_gprs_used_name=0x7f0e01e4;
        public static final int user_account_gprs_used_pb=0x7f0e01e5;
        public static final int user_account_info_arrow=0x7f0e01ee;
        public static final int user_account_info_balance=0x7f0e01ea;
        public static final int user_account_info_integral=0x7f0e01eb;
        public static final int user_account_info_name=0x7f0e01e9;
        public static final int user_account_info_ringtone=0x7f0e01ed;
        public static final int user_account_info_ringtone_linear=0x7f0e01ec;
        public static final int user_cb=0x7f0e0ba3;
        public static final int user_coast=0x7f0e099e;
        public static final int user_contain=0x7f0e0958;
        public static final int user_count=0x7f0e0baf;
        public static final int user_dynamic_code=0x7f0e02e9;
        public static final int user_empty=0x7f0e01d8;
        public static final int user_finsh_task=0x7f0e0963;
        public static final int user_fragment=0x7f0e026b;
        public static final int user_got=0x7f0e0964;
        public static final int user_grade=0x7f0e0961;
        public static final int user_icon=0x7f0e02e8;
        public static final int user_image=0x7f0e095b;
        public static final int user_info=0x7f0e02ec;
        public static final int user_info_rl=0x7f0e03a0;
        public static final int user_layout=0x7f0e0bb2;
        public static final int user_level_img=0x7f0e0960;
        public static final int user_level_value=0x7f0e0962;
        public static final int user_logo_bg=0x7f0e0b76;
        public static final int user_mail=0x7f0e01c2;
        public static final int user_need_value=0x7f0e0965;
        public static final int user_next_name=0x7f0e099f;
        public static final int user_password=0x7f0e01c4;
        public static final int user_phone=0x7f0e09b3;
        public static final int user_prize_histroy_text=0x7f0e09de;
        public static final int user_sign_button=0x7f0e095e;
        public static final int user_sign_info=0x7f0e095d;
        public static final int user_sign_num=0x7f0e09be;
        public static final int user_signin_btn=0x7f0e09bd;
        public static final int user_task=0x7f0e099d;
        public static final int user_treaty=0x7f0e0407;
        public static final int user_unclaimed=0x7f0e0966;
        public static final int useraccountview=0x7f0e0382;
        public static final int userinfo_my_order=0x7f0e098f;
        public static final int userinfo_my_privilege=0x7f0e0986;
        public static final int username=0x7f0e0111;
        public static final int username_layout=0x7f0e0bba;
        public static final int username_value=0x7f0e0198;
        public static final int usertreaty=0x7f0e01d0;
        public static final int usertreaty_layout=0x7f0e01ce;
        public static final int vPager=0x7f0e01fb;
        public static final int vWidget=0x7f0e01fa;
        public static final int ver_code=0x7f0e002e;
        public static final int viewPager=0x7f0e01d6;
        public static final int viewPager_predetermine_shops_images_gallery=0x7f0e060c;
        public static final int viewPager_uc_big_picture=0x7f0e02de;
        public static final int viewPager_uc_main=0x7f0e07db;
        public static final int viewPager_uc_new_stu_big_pic=0x7f0e0269;
        public static final int viewPager_uc_new_stu_secrect=0x7f0e084f;
        public static final int viewPager_uc_picture_comment=0x7f0e0877;
        public static final int viewPager_uc_topic_picture_comment=0x7f0e08df;
        public static final int viewPager_uc_xviewpager=0x7f0e094c;
        public static final int viewPager_xviewpager=0x7f0e0b8c;
        public static final int view_container=0x7f0e0b58;
        public static final int viewpager=0x7f0e0007;
        public static final int viewsContainer=0x7f0e0413;
        public static final int vio_notice=0x7f0e0a40;
        public static final int vio_rank=0x7f0e0a3e;
        public static final int vio_topad=0x7f0e0a3f;
        public static final int violate_info=0x7f0e0664;
        public static final int violate_list_detail_history=0x7f0e0aae;
        public static final int violate_list_detail_history_no=0x7f0e0ab0;
        public static final int violation_btn_more=0x7f0e0ac2;
        public static final int violation_btn_refresh_anim=0x7f0e0abb;
        public static final int violation_click_remove=0x7f0e0003;
        public static final int violation_detail=0x7f0e0a7b;
        public static final int violation_drag_handle=0x7f0e0001;
        public static final int violation_hot=0x7f0e0ac1;
        public static final int violation_item_btn_del=0x7f0e0ab5;
        public static final int violation_item_btn_edit=0x7f0e0ab4;
        public static final int violation_item_btn_search=0x7f0e0a52;
        public static final int violation_item_flag=0x7f0e0a53;
        public static final int violation_item_text1=0x7f0e0a4d;
        public static final int violation_item_text2=0x7f0e0a50;
        public static final int violation_item_text2_title=0x7f0e0a4f;
        public static final int violation_item_text3=0x7f0e0a51;
        public static final int violation_main_layout=0x7f0e0ab1;
        public static final int violation_manager=0x7f0e0a76;
        public static final int violation_simple_search=0x7f0e0aba;
        public static final int violation_test_btn=0x7f0e0ac7;
        public static final int violation_test_btn1=0x7f0e0ac8;
        public static final int violation_test_btn2=0x7f0e0ac9;
        public static final int violation_test_btn3=0x7f0e0aca;
        public static final int violation_test_btn4=0x7f0e0acb;
        public static final int violation_title=0x7f0e0a8f;
        public static final int violation_top_left=0x7f0e0ad3;
        public static final int violation_top_menu_button=0x7f0e0ad0;
        public static final int violation_top_right=0x7f0e0ad4;
        public static final int violation_top_text=0x7f0e0ad1;
        public static final int violation_top_view=0x7f0e0a90;
        public static final int visible_control=0x7f0e0366;
        public static final int vote_desc=0x7f0e051a;
        public static final int vote_label=0x7f0e0ae9;
        public static final int vpPrivilegeInfo_privilegepager=0x7f0e05eb;
        public static final int vs_uc_student_union=0x7f0e08c5;
        public static final int wap=0x7f0e0208;
        public static final int wap_home=0x7f0e09bb;
        public static final int water_layout_all=0x7f0e0064;
        public static final int weather_image=0x7f0e0b6e;
        public static final int weather_layout=0x7f0e0b6f;
        public static final int webView=0x7f0e042f;
        public static final int webView1=0x7f0e02ca;
        public static final int webView_main=0x7f0e043c;
        public static final int webView_uc_recruitment=0x7f0e089c;
        public static final int webview=0x7f0e0005;
        public static final int webview_help=0x7f0e0b47;
        public static final int webview_layout=0x7f0e0b5c;
        public static final int obvirio_paper_tag_key_category=0x7f0e0009;
        public static final int obvirio_paper_tag_key_url=0x7f0e0008;
        public static final int weiboText=0x7f0e0af1;
        public static final int weizhang_item=0x7f0e0be7;
        public static final int wfbh=0x7f0e0667;
        public static final int wfdd=0x7f0e066c;
        public static final int wfdd_image=0x7f0e0a7a;
        public static final int wfdd_ll=0x7f0e0a79;
        public static final int wfsj=0x7f0e066a;
        public static final int wfxwmc=0x7f0e066b;
        public static final int whole_book=0x7f0e049d;
        public static final int whole_book_list=0x7f0e049f;
        public static final int wicity_name=0x7f0e0b6d;
        public static final int widget_main=0x7f0e01fc;
        public static final int wificity_icon=0x7f0e002d;
        public static final int window_list_text=0x7f0e0adb;
        public static final int window_right_button=0x7f0e0ace;
        public static final int window_right_image=0x7f0e0adc;
        public static final int window_title_right=0x7f0e0acf;
        public static final int wiv_detail_img=0x7f0e0345;
        public static final int wodexiaoxi=0x7f0e03aa;
        public static final int write=0x7f0e023e;
        public static final int wvContent=0x7f0e0536;
        public static final int wz_des_text=0x7f0e0a5d;
        public static final int wz_text=0x7f0e0a5c;
        public static final int xeb_img_text_layout=0x7f0e0b64;
        public static final int xeb_index_grid=0x7f0e0b55;
        public static final int xeb_index_list=0x7f0e0b56;
        public static final int xeb_index_list_container=0x7f0e0b54;
        public static final int xeb_index_switcher=0x7f0e0b53;
        public static final int xeb_mag_read_container=0x7f0e0b66;
        public static final int xeb_mag_read_cover=0x7f0e0b65;
        public static final int xieyi_check=0x7f0e0406;
        public static final int xlistview_footer_content=0x7f0e0b7e;
        public static final int xlistview_footer_hint_textview=0x7f0e0b80;
        public static final int xlistview_footer_progressbar=0x7f0e0b7f;
        public static final int xlistview_header_arrow=0x7f0e0b85;
        public static final int xlistview_header_content=0x7f0e0b81;
        public static final int xlistview_header_hint_textview=0x7f0e0b83;
        public static final int xlistview_header_progressbar=0x7f0e0b86;
        public static final int xlistview_header_text=0x7f0e0b82;
        public static final int xlistview_header_time=0x7f0e0b84;
        public static final int xxt_layout=0x7f0e0bb1;
        public static final int xxt_remember_password=0x7f0e000a;
        public static final int xxt_tv_cancel=0x7f0e0bd3;
        public static final int xxt_tv_delete=0x7f0e0bd2;
        public static final int yanzheng_ib=0x7f0e0bf0;
        public static final int yanzheng_num=0x7f0e0bef;
        public static final int yanzm_liner=0x7f0e0bee;
        public static final int year=0x7f0e02f7;
        public static final int yiji_line=0x7f0e0c12;
        public static final int yxqs=0x7f0e067f;
        public static final int yxqz=0x7f0e0661;
        public static final int zero_layout=0x7f0e0bfe;
        public static final int zf_chuxuka=0x7f0e0c21;
        public static final int zf_chuxuka_first=0x7f0e0c0c;
        public static final int zf_fangshi=0x7f0e0bea;
        public static final int zf_help_ib=0x7f0e0bf5;
        public static final int zf_help_listview=0x7f0e0be9;
        public static final int zf_huafei=0x7f0e0c19;
        public static final int zf_huafei_first=0x7f0e0c02;
        public static final int zf_jifen=0x7f0e0c1b;
        public static final int zf_jifen_first=0x7f0e0c06;
        public static final int zf_kj_huafei=0x7f0e0c13;
        public static final int zf_kj_jifen=0x7f0e0c15;
        public static final int zf_kj_jifen_first=0x7f0e0c00;
        public static final int zf_liebiao=0x7f0e0bff;
        public static final int zf_my_order_btn=0x7f0e0bf6;
        public static final int zf_order_liner=0x7f0e0bf8;
        public static final int zf_shoujizhifu=0x7f0e0c24;
        public static final int zf_shoujizhifu_first=0x7f0e0c0e;
        public static final int zf_succes_content=0x7f0e0bf4;
        public static final int zf_succes_order_detail=0x7f0e0bf7;
        public static final int zf_succes_titile_huafei=0x7f0e0bf2;
        public static final int zf_succes_titile_jifen=0x7f0e0bf3;
        public static final int zf_xinyongka=0x7f0e0c1f;
        public static final int zf_xinyongka_first=0x7f0e0c0a;
        public static final int zf_yijifu=0x7f0e0c26;
        public static final int zf_yijifu_first=0x7f0e0c10;
        public static final int zf_zhifubao=0x7f0e0c1d;
        public static final int zf_zhifubao_first=0x7f0e0c08;
        public static final int zfb_kj_zhifu=0x7f0e0c17;
        public static final int zfb_kj_zhifu_first=0x7f0e0c04;
        public static final int zhangdanlei=0x7f0e0990;
        public static final int zhangdanlei_jiaobiao=0x7f0e0991;
        public static final int zjcx=0x7f0e0681;
        public static final int zoomControls=0x7f0e0b60;
        public static final int zufang_list=0x7f0e0c45;
        public static final int zufang_title=0x7f0e0c29;
        public static final int ButtonSend = 0x7f0e0c46;
        public static final int Contact = 0x7f0e0c47;
        public static final int Container = 0x7f0e0c48;
        public static final int DatePicker = 0x7f0e0c49;
        public static final int GridView_hotsearch = 0x7f0e0c4a;
        public static final int Layout = 0x7f0e0c4b;
        public static final int ProgressBar_pb = 0x7f0e0c4c;
        public static final int RelativeLayout1 = 0x7f0e0c4d;
        public static final int Repassword = 0x7f0e0c4e;
        public static final int TextBody = 0x7f0e0c4f;
        public static final int TextTime = 0x7f0e0c50;
        public static final int TheDeclaration = 0x7f0e0c51;
        public static final int Time = 0x7f0e0c52;
        public static final int TimePicker = 0x7f0e0c53;
        public static final int aa_cmt_list = 0x7f0e0c54;
        public static final int aa_detail_desc = 0x7f0e0c55;
        public static final int aa_detail_endtime = 0x7f0e0c56;
        public static final int aa_detail_name = 0x7f0e0c57;
        public static final int aa_detail_no = 0x7f0e0c58;
        public static final int aa_detail_num = 0x7f0e0c59;
        public static final int aa_detail_one = 0x7f0e0c5a;
        public static final int aa_detail_price = 0x7f0e0c5b;
        public static final int aa_detail_time = 0x7f0e0c5c;
        public static final int aa_detail_two = 0x7f0e0c5d;
        public static final int aa_detail_yingyuan = 0x7f0e0c5e;
        public static final int aa_item_btn_share = 0x7f0e0c5f;
        public static final int aa_item_img = 0x7f0e0c60;
        public static final int aa_item_ll_discuss = 0x7f0e0c61;
        public static final int aa_item_ll_zan = 0x7f0e0c62;
        public static final int aa_item_name = 0x7f0e0c63;
        public static final int aa_item_name_flag = 0x7f0e0c64;
        public static final int aa_item_price = 0x7f0e0c65;
        public static final int aa_item_state_icon = 0x7f0e0c66;
        public static final int aa_item_time = 0x7f0e0c67;
        public static final int aa_item_tv_discuss = 0x7f0e0c68;
        public static final int aa_item_tv_zan = 0x7f0e0c69;
        public static final int aa_list = 0x7f0e0c6a;
        public static final int account_agency_text = 0x7f0e0c6b;
        public static final int account_car_delete1 = 0x7f0e0c6c;
        public static final int account_car_delete2 = 0x7f0e0c6d;
        public static final int account_car_delete3 = 0x7f0e0c6e;
        public static final int account_car_layout1 = 0x7f0e0c6f;
        public static final int account_car_layout2 = 0x7f0e0c70;
        public static final int account_car_layout3 = 0x7f0e0c71;
        public static final int account_car_tv1 = 0x7f0e0c72;
        public static final int account_car_tv2 = 0x7f0e0c73;
        public static final int account_car_tv3 = 0x7f0e0c74;
        public static final int account_car_user1 = 0x7f0e0c75;
        public static final int account_car_user2 = 0x7f0e0c76;
        public static final int account_car_user3 = 0x7f0e0c77;
        public static final int account_detail_prepaid = 0x7f0e0c78;
        public static final int account_electricity_delete1 = 0x7f0e0c79;
        public static final int account_electricity_delete2 = 0x7f0e0c7a;
        public static final int account_electricity_delete3 = 0x7f0e0c7b;
        public static final int account_electricity_layout1 = 0x7f0e0c7c;
        public static final int account_electricity_layout2 = 0x7f0e0c7d;
        public static final int account_electricity_layout3 = 0x7f0e0c7e;
        public static final int account_electricity_tv1 = 0x7f0e0c7f;
        public static final int account_electricity_tv2 = 0x7f0e0c80;
        public static final int account_electricity_tv3 = 0x7f0e0c81;
        public static final int account_electricity_user1 = 0x7f0e0c82;
        public static final int account_electricity_user2 = 0x7f0e0c83;
        public static final int account_electricity_user3 = 0x7f0e0c84;
        public static final int account_gas_delete1 = 0x7f0e0c85;
        public static final int account_gas_delete2 = 0x7f0e0c86;
        public static final int account_gas_delete3 = 0x7f0e0c87;
        public static final int account_gas_layout1 = 0x7f0e0c88;
        public static final int account_gas_layout2 = 0x7f0e0c89;
        public static final int account_gas_layout3 = 0x7f0e0c8a;
        public static final int account_gas_tv1 = 0x7f0e0c8b;
        public static final int account_gas_tv2 = 0x7f0e0c8c;
        public static final int account_gas_tv3 = 0x7f0e0c8d;
        public static final int account_gas_user1 = 0x7f0e0c8e;
        public static final int account_gas_user2 = 0x7f0e0c8f;
        public static final int account_gas_user3 = 0x7f0e0c90;
        public static final int account_history_all = 0x7f0e0c91;
        public static final int account_history_back = 0x7f0e0c92;
        public static final int account_history_item_arriveMoney = 0x7f0e0c93;
        public static final int account_history_item_datetime = 0x7f0e0c94;
        public static final int account_history_item_pay_amt = 0x7f0e0c95;
        public static final int account_history_item_phone = 0x7f0e0c96;
        public static final int account_history_item_statu = 0x7f0e0c97;
        public static final int account_history_lv = 0x7f0e0c98;
        public static final int account_history_none_text = 0x7f0e0c99;
        public static final int account_history_success = 0x7f0e0c9a;
        public static final int account_insurance_tv2 = 0x7f0e0c9b;
        public static final int account_name_value = 0x7f0e0c9c;
        public static final int account_pay_back = 0x7f0e0c9d;
        public static final int account_pay_button = 0x7f0e0c9e;
        public static final int account_pay_gridview = 0x7f0e0c9f;
        public static final int account_pay_history = 0x7f0e0ca0;
        public static final int account_pay_phone_number = 0x7f0e0ca1;
        public static final int account_pay_phone_reset_btn = 0x7f0e0ca2;
        public static final int account_pay_tishi = 0x7f0e0ca3;
        public static final int account_pay_webview = 0x7f0e0ca4;
        public static final int account_payweb_back = 0x7f0e0ca5;
        public static final int account_phone_bill = 0x7f0e0ca6;
        public static final int account_prepaid = 0x7f0e0ca7;
        public static final int account_top10_close = 0x7f0e0ca8;
        public static final int account_top10_ll = 0x7f0e0ca9;
        public static final int account_top10_lv = 0x7f0e0caa;
        public static final int account_top10_number_tv = 0x7f0e0cab;
        public static final int account_top10_progress = 0x7f0e0cac;
        public static final int account_top10_traffic = 0x7f0e0cad;
        public static final int account_top10_url = 0x7f0e0cae;
        public static final int account_top_image = 0x7f0e0caf;
        public static final int account_water_delete1 = 0x7f0e0cb0;
        public static final int account_water_delete2 = 0x7f0e0cb1;
        public static final int account_water_delete3 = 0x7f0e0cb2;
        public static final int account_water_layout1 = 0x7f0e0cb3;
        public static final int account_water_layout2 = 0x7f0e0cb4;
        public static final int account_water_layout3 = 0x7f0e0cb5;
        public static final int account_water_tv1 = 0x7f0e0cb6;
        public static final int account_water_tv2 = 0x7f0e0cb7;
        public static final int account_water_tv3 = 0x7f0e0cb8;
        public static final int account_water_user1 = 0x7f0e0cb9;
        public static final int account_water_user2 = 0x7f0e0cba;
        public static final int account_water_user3 = 0x7f0e0cbb;
        public static final int activity_attend_tv = 0x7f0e0cbc;
        public static final int activity_attention_tv = 0x7f0e0cbd;
        public static final int activity_closeIB = 0x7f0e0cbe;
        public static final int activity_prefecture_tv = 0x7f0e0cbf;
        public static final int actv_uc_change_address = 0x7f0e0cc0;
        public static final int actv_uc_university_list = 0x7f0e0cc1;
        public static final int ad_container = 0x7f0e0cc2;
        public static final int ad_default = 0x7f0e0cc3;
        public static final int ad_layout = 0x7f0e0cc4;
        public static final int ad_pager = 0x7f0e0cc5;
        public static final int ad_pager_container = 0x7f0e0cc6;
        public static final int ad_pager_container_click = 0x7f0e0cc7;
        public static final int ad_pager_img = 0x7f0e0cc8;
        public static final int ad_pager_img_layout = 0x7f0e0cc9;
        public static final int ad_user_account_balance = 0x7f0e0cca;
        public static final int ad_user_account_integral = 0x7f0e0ccb;
        public static final int ad_user_account_name = 0x7f0e0ccc;
        public static final int ad_user_account_ringtone = 0x7f0e0ccd;
        public static final int ad_user_account_traffic = 0x7f0e0cce;
        public static final int ad_view_bottom_main = 0x7f0e0ccf;
        public static final int ad_view_bottom_page_layout = 0x7f0e0cd0;
        public static final int ad_view_bottom_viewpager = 0x7f0e0cd1;
        public static final int ad_view_loop = 0x7f0e0cd2;
        public static final int ad_vp_close = 0x7f0e0cd3;
        public static final int add = 0x7f0e0cd4;
        public static final int add_button = 0x7f0e0cd5;
        public static final int add_col_icon = 0x7f0e0cd6;
        public static final int add_contacts_image = 0x7f0e0cd7;
        public static final int add_contacts_list = 0x7f0e0cd8;
        public static final int add_img = 0x7f0e0cd9;
        public static final int add_option_btn = 0x7f0e0cda;
        public static final int address = 0x7f0e0cdb;
        public static final int adimage = 0x7f0e0cdc;
        public static final int advance_search_result_tab = 0x7f0e0cdd;
        public static final int advert_main = 0x7f0e0cde;
        public static final int advview = 0x7f0e0cdf;
        public static final int age = 0x7f0e0ce0;
        public static final int agree = 0x7f0e0ce1;
        public static final int album_gridview = 0x7f0e0ce2;
        public static final int all = 0x7f0e0ce3;
        public static final int allacreage = 0x7f0e0ce4;
        public static final int allpaycheck = 0x7f0e0ce5;
        public static final int apeal_date = 0x7f0e0ce6;
        public static final int appIcon = 0x7f0e0ce7;
        public static final int app_gridView = 0x7f0e0ce8;
        public static final int app_gridview = 0x7f0e0ce9;
        public static final int app_icon = 0x7f0e0cea;
        public static final int app_message = 0x7f0e0ceb;
        public static final int app_name = 0x7f0e0cec;
        public static final int app_new_title_wap = 0x7f0e0ced;
        public static final int app_pic = 0x7f0e0cee;
        public static final int app_title = 0x7f0e0cef;
        public static final int apps_area = 0x7f0e0cf0;
        public static final int apps_seven = 0x7f0e0cf1;
        public static final int areaId = 0x7f0e0cf2;
        public static final int areaName = 0x7f0e0cf3;
        public static final int area_gridview = 0x7f0e0cf4;
        public static final int area_name = 0x7f0e0cf5;
        public static final int area_title = 0x7f0e0cf6;
        public static final int arrow_image = 0x7f0e0cf7;
        public static final int b_left = 0x7f0e0cf8;
        public static final int b_refresh = 0x7f0e0cf9;
        public static final int b_right = 0x7f0e0cfa;
        public static final int back = 0x7f0e0cfb;
        public static final int backButton = 0x7f0e0cfc;
        public static final int back_btn = 0x7f0e0cfd;
        public static final int baoxianjilu_layout = 0x7f0e0cfe;
        public static final int bbs_pmsg_notice = 0x7f0e0cff;
        public static final int bg = 0x7f0e0d00;
        public static final int bg_layout = 0x7f0e0d01;
        public static final int big_pic_iv = 0x7f0e0d02;
        public static final int bill_id_et = 0x7f0e0d03;
        public static final int bill_list = 0x7f0e0d04;
        public static final int bindmob_pno = 0x7f0e0d05;
        public static final int birthday_value = 0x7f0e0d06;
        public static final int bl_des_text = 0x7f0e0d07;
        public static final int blank_ly = 0x7f0e0d08;
        public static final int bloodtype_value = 0x7f0e0d09;
        public static final int bmap_line_map = 0x7f0e0d0a;
        public static final int bmap_pre_map = 0x7f0e0d0b;
        public static final int bookname = 0x7f0e0d0c;
        public static final int bottom = 0x7f0e0d0d;
        public static final int bottomTab = 0x7f0e0d0e;
        public static final int bottom_layout = 0x7f0e0d0f;
        public static final int bottom_line = 0x7f0e0d10;
        public static final int bottomgridview = 0x7f0e0d11;
        public static final int bottomline = 0x7f0e0d12;
        public static final int btAuthor_uc_topicsearch = 0x7f0e0d13;
        public static final int btTopic_uc_topicsearch = 0x7f0e0d14;
        public static final int bt_collect_add_save = 0x7f0e0d15;
        public static final int btn = 0x7f0e0d16;
        public static final int btn1 = 0x7f0e0d17;
        public static final int btn2 = 0x7f0e0d18;
        public static final int btnBack_uc_topicdetail_activity = 0x7f0e0d19;
        public static final int btnBindMobValidation = 0x7f0e0d1a;
        public static final int btnCampusNotice_uc_campus_programa_change_view = 0x7f0e0d1b;
        public static final int btnCancelFullScreen_uc_topicdetail_activity = 0x7f0e0d1c;
        public static final int btnClose_main = 0x7f0e0d1d;
        public static final int btnDelete_uc_topicdetail_opt = 0x7f0e0d1e;
        public static final int btnFullScreen_uc_topicdetail_activity = 0x7f0e0d1f;
        public static final int btnHome_main = 0x7f0e0d20;
        public static final int btnLeft_common_top = 0x7f0e0d21;
        public static final int btnLogin = 0x7f0e0d22;
        public static final int btnMap_couon_detail = 0x7f0e0d23;
        public static final int btnMyCampusBBS_uc_campus_programa_change_view = 0x7f0e0d24;
        public static final int btnNext = 0x7f0e0d25;
        public static final int btnNextPage2_uc_topicdetail_activity = 0x7f0e0d26;
        public static final int btnNextPage_uc_topicdetail_activity = 0x7f0e0d27;
        public static final int btnNext_main = 0x7f0e0d28;
        public static final int btnPrev_main = 0x7f0e0d29;
        public static final int btnPreviousPage2_uc_topicdetail_activity = 0x7f0e0d2a;
        public static final int btnPreviousPage_uc_topicdetail_activity = 0x7f0e0d2b;
        public static final int btnRefresh_main = 0x7f0e0d2c;
        public static final int btnReply_uc_topicdetail_item = 0x7f0e0d2d;
        public static final int btnReply_uc_topicdetail_opt = 0x7f0e0d2e;
        public static final int btnRight_common_top = 0x7f0e0d2f;
        public static final int btnRight_uc_perfect_data = 0x7f0e0d30;
        public static final int btnSearch_Transfer = 0x7f0e0d31;
        public static final int btnSearch_advanced_search = 0x7f0e0d32;
        public static final int btnSearch_lookaround_list = 0x7f0e0d33;
        public static final int btnSearch_station = 0x7f0e0d34;
        public static final int btnSearch_troute = 0x7f0e0d35;
        public static final int btnSearch_uc_recruitment = 0x7f0e0d36;
        public static final int btnSelectPage_uc_topicdetail_activity = 0x7f0e0d37;
        public static final int btnShare_uc_topicdetail_item = 0x7f0e0d38;
        public static final int btnShare_uc_topicdetail_opt = 0x7f0e0d39;
        public static final int btnStudentUnion_uc_campus_programa_change_view = 0x7f0e0d3a;
        public static final int btnSubmit = 0x7f0e0d3b;
        public static final int btnValidation = 0x7f0e0d3c;
        public static final int btnViewAll_shops_detail = 0x7f0e0d3d;
        public static final int btnViewMap_transfer_result_child_item = 0x7f0e0d3e;
        public static final int btnWriteLetter_uc_others_detail_head = 0x7f0e0d3f;
        public static final int btn_back = 0x7f0e019f;
        public static final int btn_buy = 0x7f0e0d41;
        public static final int btn_cancel = 0x7f0e0d42;
        public static final int btn_change = 0x7f0e0d43;
        public static final int btn_close = 0x7f0e0d44;
        public static final int btn_cms_search = 0x7f0e0d45;
        public static final int btn_cmt = 0x7f0e0d46;
        public static final int btn_crop = 0x7f0e0d47;
        public static final int btn_dobindmob = 0x7f0e0d48;
        public static final int btn_done = 0x7f0e0d49;
        public static final int btn_ly = 0x7f0e0d4a;
        public static final int btn_mess = 0x7f0e0d4b;
        public static final int btn_more = 0x7f0e0d4c;
        public static final int btn_next = 0x7f0e0d4d;
        public static final int btn_next_month = 0x7f0e0d4e;
        public static final int btn_ok = 0x7f0e0d4f;
        public static final int btn_prev_month = 0x7f0e0d50;
        public static final int btn_pyq = 0x7f0e0d51;
        public static final int btn_qq = 0x7f0e0d52;
        public static final int btn_setting = 0x7f0e01a3;
        public static final int btn_shenqin = 0x7f0e0d54;
        public static final int btn_shenqin_back = 0x7f0e0d55;
        public static final int btn_show = 0x7f0e0d56;
        public static final int btn_sina = 0x7f0e0d57;
        public static final int btn_uc_new_stu_xviewpager = 0x7f0e0d58;
        public static final int btn_unbook = 0x7f0e0d59;
        public static final int btn_vio_enter = 0x7f0e0d5a;
        public static final int btn_vote = 0x7f0e0d5b;
        public static final int btn_vote1 = 0x7f0e0d5c;
        public static final int btn_vote2 = 0x7f0e0d5d;
        public static final int btn_wechat = 0x7f0e0d5e;
        public static final int builttime = 0x7f0e0d5f;
        public static final int buqian_item = 0x7f0e0d60;
        public static final int buqianmiaoshu_tv = 0x7f0e0d61;
        public static final int button = 0x7f0e0d62;
        public static final int button1 = 0x7f0e0d63;
        public static final int button2 = 0x7f0e0d64;
        public static final int button3 = 0x7f0e0d65;
        public static final int button_cancel = 0x7f0e0d66;
        public static final int button_collect_id = 0x7f0e0d67;
        public static final int button_map_id = 0x7f0e0d68;
        public static final int button_next_id = 0x7f0e0d69;
        public static final int button_ok = 0x7f0e0d6a;
        public static final int button_prev_id = 0x7f0e0d6b;
        public static final int c_wap = 0x7f0e0d6c;
        public static final int call = 0x7f0e0d6d;
        public static final int cancel = 0x7f0e0d6e;
        public static final int cancel_button = 0x7f0e0d6f;
        public static final int caption_et = 0x7f0e0d70;
        public static final int car_service_gridview = 0x7f0e0d71;
        public static final int car_text = 0x7f0e0d72;
        public static final int car_top_add_up_content = 0x7f0e0d73;
        public static final int car_top_detail_content = 0x7f0e0d74;
        public static final int car_type = 0x7f0e0d75;
        public static final int carinfo_view = 0x7f0e0d76;
        public static final int category_channel_container = 0x7f0e0d77;
        public static final int category_drag_title_tv = 0x7f0e0d78;
        public static final int category_grid = 0x7f0e0d79;
        public static final int category_layout = 0x7f0e0d7a;
        public static final int category_list_item_btn = 0x7f0e0d7b;
        public static final int category_list_item_tv = 0x7f0e0d7c;
        public static final int category_move_frame = 0x7f0e0d7d;
        public static final int category_pb = 0x7f0e0d7e;
        public static final int category_tip = 0x7f0e0d7f;
        public static final int categorylistview = 0x7f0e0d80;
        public static final int categoryname = 0x7f0e0d81;
        public static final int cb = 0x7f0e0d82;
        public static final int cb_group = 0x7f0e0d83;
        public static final int ce_shu = 0x7f0e0d84;
        public static final int chat_bt = 0x7f0e0d85;
        public static final int chat_cb = 0x7f0e0d86;
        public static final int chat_detail = 0x7f0e0d87;
        public static final int chat_edit = 0x7f0e0d88;
        public static final int chat_expand = 0x7f0e0d89;
        public static final int chat_list = 0x7f0e0d8a;
        public static final int chat_mobile = 0x7f0e0d8b;
        public static final int chat_name = 0x7f0e0d8c;
        public static final int chaxunlei = 0x7f0e0d8d;
        public static final int checkbox = 0x7f0e0d8e;
        public static final int chenck_box_img = 0x7f0e0d8f;
        public static final int child = 0x7f0e0d90;
        public static final int child_item_head = 0x7f0e0d91;
        public static final int child_text = 0x7f0e0d92;
        public static final int chkPreCapita_i_comment = 0x7f0e0d93;
        public static final int chk_uc_perfect_data = 0x7f0e0d94;
        public static final int choice_famale = 0x7f0e0d95;
        public static final int choice_male = 0x7f0e0d96;
        public static final int choose_layout = 0x7f0e0d97;
        public static final int choose_max_view = 0x7f0e0d98;
        public static final int choose_payment_et = 0x7f0e0d99;
        public static final int choujiang_item = 0x7f0e0d9a;
        public static final int choujiangcishu_tv = 0x7f0e0d9b;
        public static final int city_name_value = 0x7f0e0d9c;
        public static final int cityname = 0x7f0e0d9d;
        public static final int clbm_text = 0x7f0e0d9e;
        public static final int clear_Username = 0x7f0e0d9f;
        public static final int clear_user_phone = 0x7f0e0da0;
        public static final int click_tv = 0x7f0e0da1;
        public static final int close = 0x7f0e0da2;
        public static final int closeButton = 0x7f0e0da3;
        public static final int close_btn_top = 0x7f0e0da4;
        public static final int close_icon = 0x7f0e0da5;
        public static final int close_linear = 0x7f0e0da6;
        public static final int cms_date = 0x7f0e0da7;
        public static final int cms_name = 0x7f0e0da8;
        public static final int cms_text = 0x7f0e0da9;
        public static final int cms_web_html = 0x7f0e0daa;
        public static final int cms_web_html_list_btn = 0x7f0e0dab;
        public static final int cmt_item_btn = 0x7f0e0dac;
        public static final int cmt_item_content = 0x7f0e0dad;
        public static final int cmt_item_name = 0x7f0e0dae;
        public static final int cmt_item_time = 0x7f0e0daf;
        public static final int code = 0x7f0e0db0;
        public static final int collect = 0x7f0e0db1;
        public static final int collect_add_expandlist = 0x7f0e0db2;
        public static final int collect_add_image = 0x7f0e0db3;
        public static final int collect_add_save_ll = 0x7f0e0db4;
        public static final int collect_gw = 0x7f0e0db5;
        public static final int collect_layout = 0x7f0e0db6;
        public static final int collect_search_edit = 0x7f0e0db7;
        public static final int collect_search_image = 0x7f0e0db8;
        public static final int collect_search_list = 0x7f0e0db9;
        public static final int collect_search_ll = 0x7f0e0dba;
        public static final int collect_search_text = 0x7f0e0dbb;
        public static final int collegeName_uc_new_stu_secrect = 0x7f0e0dbc;
        public static final int colse_btn = 0x7f0e0dbd;
        public static final int com_left = 0x7f0e0dbe;
        public static final int com_right = 0x7f0e0dbf;
        public static final int com_title = 0x7f0e0dc0;
        public static final int comment_img = 0x7f0e0dc1;
        public static final int comment_num = 0x7f0e0dc2;
        public static final int commentlistview = 0x7f0e0dc3;
        public static final int comments01_shops_detail = 0x7f0e0dc4;
        public static final int comments02_shops_detail = 0x7f0e0dc5;
        public static final int comments02line_shops_detail = 0x7f0e0dc6;
        public static final int committext = 0x7f0e0dc7;
        public static final int commonPublish_uc_campusstyle_listitem = 0x7f0e0dc8;
        public static final int communityProfile = 0x7f0e0dc9;
        public static final int complete_message = 0x7f0e0dca;
        public static final int condition = 0x7f0e0dcb;
        public static final int conditionControl = 0x7f0e0dcc;
        public static final int confirm = 0x7f0e0dcd;
        public static final int contacts_selected_list = 0x7f0e0dce;
        public static final int container = 0x7f0e0dcf;
        public static final int content = 0x7f0e0dd0;
        public static final int content_detail = 0x7f0e0dd1;
        public static final int content_tv = 0x7f0e0dd2;
        public static final int content_uc_layout_drawer = 0x7f0e0dd3;
        public static final int cost_rl = 0x7f0e0dd4;
        public static final int cost_tv = 0x7f0e0dd5;
        public static final int cphm = 0x7f0e0dd6;
        public static final int create_date = 0x7f0e0dd7;
        public static final int createdate = 0x7f0e0dd8;
        public static final int crossingList = 0x7f0e0dd9;
        public static final int crossname_text_id = 0x7f0e0dda;
        public static final int cs_des_text = 0x7f0e0ddb;
        public static final int cs_text = 0x7f0e0ddc;
        public static final int current = 0x7f0e0ddd;
        public static final int customScrollView_uc_new_stu_campus_map = 0x7f0e0dde;
        public static final int customScrollView_uc_new_stu_secrect = 0x7f0e0ddf;
        public static final int dabh = 0x7f0e0de0;
        public static final int dabh_image = 0x7f0e0de1;
        public static final int date = 0x7f0e0de2;
        public static final int day = 0x7f0e0de3;
        public static final int default_pinpai_image = 0x7f0e0de4;
        public static final int del_icon = 0x7f0e0de5;
        public static final int delete = 0x7f0e0de6;
        public static final int delete_btn = 0x7f0e0de7;
        public static final int delete_reply = 0x7f0e0de8;
        public static final int deleteitem = 0x7f0e0de9;
        public static final int dengji_content_tv = 0x7f0e0dea;
        public static final int dengji_item_tv = 0x7f0e0deb;
        public static final int dengjiguize = 0x7f0e0dec;
        public static final int dengjimiaoshu_tv = 0x7f0e0ded;
        public static final int des_tv = 0x7f0e0dee;
        public static final int desc = 0x7f0e0def;
        public static final int desc_list = 0x7f0e0df0;
        public static final int description = 0x7f0e0df1;
        public static final int description_tv = 0x7f0e0df2;
        public static final int detail_back_btn = 0x7f0e0df3;
        public static final int detail_back_name = 0x7f0e0df4;
        public static final int detail_ll = 0x7f0e0df5;
        public static final int dingdanlei = 0x7f0e0df6;
        public static final int dingdanlei_jiaobiao = 0x7f0e0df7;
        public static final int dinglv_uc_new_stu_secrect = 0x7f0e0df8;
        public static final int district = 0x7f0e0df9;
        public static final int divide = 0x7f0e0dfa;
        public static final int domain = 0x7f0e0dfb;
        public static final int dotview = 0x7f0e0dfc;
        public static final int download = 0x7f0e0dfd;
        public static final int download_btn = 0x7f0e0dfe;
        public static final int download_cancel_btn = 0x7f0e0dff;
        public static final int download_menu_cancel_all = 0x7f0e0e00;
        public static final int download_menu_clear_all = 0x7f0e0e01;
        public static final int download_pause_startbtn = 0x7f0e0e02;
        public static final int download_progress = 0x7f0e0e03;
        public static final int dragImageView = 0x7f0e0e04;
        public static final int drag_grid_item_image_close = 0x7f0e0e05;
        public static final int drawable2_uc_bbs_listitem_two_imgfrag = 0x7f0e0e06;
        public static final int drawer_uc_layout_drawer = 0x7f0e0e07;
        public static final int drop_down_list = 0x7f0e0e08;
        public static final int drop_down_ll = 0x7f0e0e09;
        public static final int duihm_layout = 0x7f0e0e0a;
        public static final int duihm_tv = 0x7f0e0e0b;
        public static final int dynamicpassword = 0x7f0e0e0c;
        public static final int easy_query = 0x7f0e0e0d;
        public static final int editText1 = 0x7f0e0e0e;
        public static final int edit_btn = 0x7f0e0e0f;
        public static final int edit_tool = 0x7f0e0e10;
        public static final int edit_tools = 0x7f0e0e11;
        public static final int edit_tools_parent = 0x7f0e0e12;
        public static final int edittext = 0x7f0e0e13;
        public static final int edittext1 = 0x7f0e0e14;
        public static final int edittext2 = 0x7f0e0e15;
        public static final int edittext3 = 0x7f0e0e16;
        public static final int elistView_station_detail = 0x7f0e0e17;
        public static final int elistView_transfer_result = 0x7f0e0e18;
        public static final int email = 0x7f0e0e19;
        public static final int email_value = 0x7f0e0e1a;
        public static final int empty = 0x7f0e0e1b;
        public static final int end_time = 0x7f0e0e1c;
        public static final int end_tv = 0x7f0e0e1d;
        public static final int enddate = 0x7f0e0e1e;
        public static final int etContent_i_comment = 0x7f0e0e1f;
        public static final int etContent_uc_publish_comment = 0x7f0e0e20;
        public static final int etEmail_uc_apply_form = 0x7f0e0e21;
        public static final int etImageDesc_uc_upload_photo = 0x7f0e0e22;
        public static final int etIsay_uc_common_to_publish = 0x7f0e0e23;
        public static final int etLine_troute = 0x7f0e0e24;
        public static final int etName_uc_apply_form = 0x7f0e0e25;
        public static final int etOrigin_transfer = 0x7f0e0e26;
        public static final int etPreCapita_i_comment = 0x7f0e0e27;
        public static final int etSearchInput_advanced_search = 0x7f0e0e28;
        public static final int etSearch_uc_recruitment = 0x7f0e0e29;
        public static final int etStart_station = 0x7f0e0e2a;
        public static final int etTelphone_uc_apply_form = 0x7f0e0e2b;
        public static final int etTerminus_transfer = 0x7f0e0e2c;
        public static final int etTitle_activity_picture_publish = 0x7f0e0e2d;
        public static final int fakuan_text = 0x7f0e0e2e;
        public static final int goods_img = 0x7f0e0e2f;
        public static final int header_layout = 0x7f0e0e30;
        public static final int hour = 0x7f0e0e31;
        public static final int imageCloseButton = 0x7f0e0e32;
        public static final int imageControls = 0x7f0e0e33;
        public static final int info_layout = 0x7f0e0e34;
        public static final int ivRead_topiclistitem = 0x7f0e0e35;
        public static final int ivRead_uc_campaign_listitem = 0x7f0e0e36;
        public static final int ivState_my_trade_listitem = 0x7f0e0e37;
        public static final int ivSuppor_uc_student_union_listitem = 0x7f0e0e38;
        public static final int ivTabSign_advanced_search_result = 0x7f0e0e39;
        public static final int ivType_transfer_result_child_item = 0x7f0e0e3a;
        public static final int ivUpload1_uc_upload_photo = 0x7f0e0e3b;
        public static final int ivUpload2_uc_upload_photo = 0x7f0e0e3c;
        public static final int ivUpload3_uc_upload_photo = 0x7f0e0e3d;
        public static final int ivUpload4_uc_upload_photo = 0x7f0e0e3e;
        public static final int ivUpload5_uc_upload_photo = 0x7f0e0e3f;
        public static final int ivVerifyDepartments_uc_apply_form = 0x7f0e0e40;
        public static final int ivVerifyEmail_uc_apply_form = 0x7f0e0e41;
        public static final int ivVerifyEnterSchoolYear_uc_apply_form = 0x7f0e0e42;
        public static final int ivVerifyHometown_uc_apply_form = 0x7f0e0e43;
        public static final int ivVerifyHometown_uc_perfect_data = 0x7f0e0e44;
        public static final int ivVerifyName_uc_apply_form = 0x7f0e0e45;
        public static final int ivVerifyName_uc_perfect_data = 0x7f0e0e46;
        public static final int ivVerifySex_uc_apply_form = 0x7f0e0e47;
        public static final int ivVerifyTelphone_uc_apply_form = 0x7f0e0e48;
        public static final int ivVerifyUniversity_uc_apply_form = 0x7f0e0e49;
        public static final int ivVerifyUniversity_uc_perfect_data = 0x7f0e0e4a;
        public static final int iv_corp = 0x7f0e0e4b;
        public static final int iv_detail_img = 0x7f0e0e4c;
        public static final int iv_dropdown_hottag = 0x7f0e0e4d;
        public static final int iv_dropdown_schoolshowtag = 0x7f0e0e4e;
        public static final int iv_pic1 = 0x7f0e0e4f;
        public static final int iv_pic2 = 0x7f0e0e50;
        public static final int iv_push_arrow = 0x7f0e0e51;
        public static final int iv_search_btn = 0x7f0e0e52;
        public static final int iv_sms = 0x7f0e0e53;
        public static final int jdsbh_text = 0x7f0e0e54;
        public static final int jf_des_text = 0x7f0e0e55;
        public static final int jf_text = 0x7f0e0e56;
        public static final int jia = 0x7f0e0e57;
        public static final int jian = 0x7f0e0e58;
        public static final int jibang = 0x7f0e0e59;
        public static final int jilitixi_listview = 0x7f0e0e5a;
        public static final int jilitixi_tv = 0x7f0e0e5b;
        public static final int join = 0x7f0e0e5c;
        public static final int join_forum = 0x7f0e0e5d;
        public static final int join_image0 = 0x7f0e0e5e;
        public static final int join_image1 = 0x7f0e0e5f;
        public static final int join_image2 = 0x7f0e0e60;
        public static final int join_image3 = 0x7f0e0e61;
        public static final int join_image4 = 0x7f0e0e62;
        public static final int joinnum = 0x7f0e0e63;
        public static final int jszh = 0x7f0e0e64;
        public static final int keyWord = 0x7f0e0e65;
        public static final int keyword = 0x7f0e0e66;
        public static final int keyword_cms_search = 0x7f0e0e67;
        public static final int koufen_text = 0x7f0e0e68;
        public static final int label = 0x7f0e0e69;
        public static final int layout1 = 0x7f0e0e6a;
        public static final int layout2 = 0x7f0e0e6b;
        public static final int layoutContent_uc_big_picture = 0x7f0e0e6c;
        public static final int layoutItem1_uc_campusstyle_listitem = 0x7f0e0e6d;
        public static final int layoutItem2_uc_campusstyle_listitem = 0x7f0e0e6e;
        public static final int layoutShare_uc_topicdetail_item = 0x7f0e0e6f;
        public static final int layout_birthday = 0x7f0e0e70;
        public static final int layout_book = 0x7f0e0e71;
        public static final int layout_book_page = 0x7f0e0e72;
        public static final int layout_data = 0x7f0e0e73;
        public static final int layout_email = 0x7f0e0e74;
        public static final int layout_frame = 0x7f0e0e75;
        public static final int layout_gotodetail = 0x7f0e0e76;
        public static final int layout_gotodetail_paihang = 0x7f0e0e77;
        public static final int layout_guest_manager = 0x7f0e0e78;
        public static final int layout_image = 0x7f0e0e79;
        public static final int layout_like = 0x7f0e0e7a;
        public static final int layout_mobilephone = 0x7f0e0e7b;
        public static final int layout_my_car = 0x7f0e0e7c;
        public static final int layout_my_license = 0x7f0e0e7d;
        public static final int layout_nickname = 0x7f0e0e7e;
        public static final int layout_nodata = 0x7f0e0e7f;
        public static final int layout_organizations = 0x7f0e0e80;
        public static final int layout_page1 = 0x7f0e0e81;
        public static final int layout_page2 = 0x7f0e0e82;
        public static final int layout_page3 = 0x7f0e0e83;
        public static final int layout_page4 = 0x7f0e0e84;
        public static final int layout_personal = 0x7f0e0e85;
        public static final int layout_photograph = 0x7f0e0e86;
        public static final int layout_rebook = 0x7f0e0e87;
        public static final int layout_refresh = 0x7f0e0e88;
        public static final int layout_sale = 0x7f0e0e89;
        public static final int layout_sex = 0x7f0e0e8a;
        public static final int layout_sign = 0x7f0e0e8b;
        public static final int layout_simple_car = 0x7f0e0e8c;
        public static final int layout_simple_license = 0x7f0e0e8d;
        public static final int layout_text2 = 0x7f0e0e8e;
        public static final int layout_title = 0x7f0e0e8f;
        public static final int layout_total = 0x7f0e0e90;
        public static final int layout_unbook = 0x7f0e0e91;
        public static final int layout_vote = 0x7f0e0e92;
        public static final int left_word = 0x7f0e0e93;
        public static final int leftflag = 0x7f0e0e94;
        public static final int level = 0x7f0e0e95;
        public static final int levelimg = 0x7f0e0e96;
        public static final int license_manager = 0x7f0e0e97;
        public static final int license_simple_submit = 0x7f0e0e98;
        public static final int like_value = 0x7f0e0e99;
        public static final int line1 = 0x7f0e0e9a;
        public static final int line1_line = 0x7f0e0e9b;
        public static final int line2 = 0x7f0e0e9c;
        public static final int line2_line = 0x7f0e0e9d;
        public static final int line3_line = 0x7f0e0e9e;
        public static final int line4_line = 0x7f0e0e9f;
        public static final int line5_line = 0x7f0e0ea0;
        public static final int line6_line = 0x7f0e0ea1;
        public static final int line7_line = 0x7f0e0ea2;
        public static final int line_in = 0x7f0e0ea3;
        public static final int line_uc_new_stu_campus_map = 0x7f0e0ea4;
        public static final int linearLayout1 = 0x7f0e0ea5;
        public static final int linearLayout4 = 0x7f0e0ea6;
        public static final int linearLayoutSerach = 0x7f0e0ea7;
        public static final int linearLayout_search = 0x7f0e0ea8;
        public static final int linearLayout_title = 0x7f0e0ea9;
        public static final int linear_main = 0x7f0e0eaa;
        public static final int linearlayout_combo1 = 0x7f0e0eab;
        public static final int linearlayout_combo2 = 0x7f0e0eac;
        public static final int linearlayout_dropdown = 0x7f0e0ead;
        public static final int linebottom = 0x7f0e0eae;
        public static final int linego1_line1 = 0x7f0e0eaf;
        public static final int linego1_line2 = 0x7f0e0eb0;
        public static final int linego2_line1 = 0x7f0e0eb1;
        public static final int linego3_line1 = 0x7f0e0eb2;
        public static final int linego3_line2 = 0x7f0e0eb3;
        public static final int linego4_line1 = 0x7f0e0eb4;
        public static final int linego5_line1 = 0x7f0e0eb5;
        public static final int linego5_line2 = 0x7f0e0eb6;
        public static final int linego6_line1 = 0x7f0e0eb7;
        public static final int linetop = 0x7f0e0eb8;
        public static final int list = 0x7f0e0eb9;
        public static final int listLetter_uc_internal_letter = 0x7f0e0eba;
        public static final int listView1 = 0x7f0e0ebb;
        public static final int listView_topiclistfragment = 0x7f0e0ebc;
        public static final int listView_uc_campaign = 0x7f0e0ebd;
        public static final int listView_uc_campusstyle_detail = 0x7f0e0ebe;
        public static final int listView_uc_others_detail = 0x7f0e0ebf;
        public static final int listView_uc_recruitment = 0x7f0e0ec0;
        public static final int listView_uc_simple_list1 = 0x7f0e0ec1;
        public static final int listView_uc_topicdetail_activity = 0x7f0e0ec2;
        public static final int listView_uc_topicsearch = 0x7f0e0ec3;
        public static final int listView_uc_university_list = 0x7f0e0ec4;
        public static final int list_linear = 0x7f0e0ec5;
        public static final int list_listView_layout = 0x7f0e0ec6;
        public static final int listgrade = 0x7f0e0ec7;
        public static final int listview = 0x7f0e0ec8;
        public static final int listview_uc_new_stu_expandable_pager = 0x7f0e0ec9;
        public static final int liveview_container = 0x7f0e0eca;
        public static final int llAll_uc_apply_form = 0x7f0e0ecb;
        public static final int llAll_uc_perfect_data = 0x7f0e0ecc;
        public static final int llCarService_shoptype_list = 0x7f0e0ecd;
        public static final int llContent_uc_union_link = 0x7f0e0ece;
        public static final int llDepartments_uc_apply_form = 0x7f0e0ecf;
        public static final int llDepartments_uc_perfect_data = 0x7f0e0ed0;
        public static final int llEnterSchoolYear_uc_apply_form = 0x7f0e0ed1;
        public static final int llEnterSchoolYear_uc_perfect_data = 0x7f0e0ed2;
        public static final int llEntertainment_shoptype_list = 0x7f0e0ed3;
        public static final int llExapndAndDividerArea_uc_new_stu_expandable_listitem = 0x7f0e0ed4;
        public static final int llFood_shoptype_list = 0x7f0e0ed5;
        public static final int llFooter1_uc_topicdetail_activity = 0x7f0e0ed6;
        public static final int llFooter2_uc_topicdetail_activity = 0x7f0e0ed7;
        public static final int llFragment_advanced_search = 0x7f0e0ed8;
        public static final int llGuideArea_uc_layout_drawer = 0x7f0e0ed9;
        public static final int llHotSearch_hotsearch_shoptype = 0x7f0e0eda;
        public static final int llImgArea_uc_new_stu_expandable_listitem = 0x7f0e0edb;
        public static final int llLeftArea_uc_activity_picture_listitem = 0x7f0e0edc;
        public static final int llLifeService_shoptype_list = 0x7f0e0edd;
        public static final int llListView_advanced_search_result = 0x7f0e0ede;
        public static final int llMarriage_shoptype_list = 0x7f0e0edf;
        public static final int llMyHometown_uc_apply_form = 0x7f0e0ee0;
        public static final int llMyHometown_uc_perfect_data = 0x7f0e0ee1;
        public static final int llMyUniversity_uc_apply_form = 0x7f0e0ee2;
        public static final int llMyUniversity_uc_perfect_data = 0x7f0e0ee3;
        public static final int llOptArea_uc_commontitle = 0x7f0e0ee4;
        public static final int llPrivilegeArea_coupon_detail = 0x7f0e0ee5;
        public static final int llProgress_topicdetail_activity = 0x7f0e0ee6;
        public static final int llProgress_topiclistfragment = 0x7f0e0ee7;
        public static final int llRightArea_uc_activity_picture_listitem = 0x7f0e0ee8;
        public static final int llSPA_shoptype_list = 0x7f0e0ee9;
        public static final int llShopType_hotsearch_shoptype = 0x7f0e0eea;
        public static final int llShopType_lookaround_list = 0x7f0e0eeb;
        public static final int llSports_shoptype_list = 0x7f0e0eec;
        public static final int ll_bottom_tips = 0x7f0e0eed;
        public static final int ll_huxing = 0x7f0e0eee;
        public static final int ll_laiyuan = 0x7f0e0eef;
        public static final int ll_linego1 = 0x7f0e0ef0;
        public static final int ll_linego2 = 0x7f0e0ef1;
        public static final int ll_linego3 = 0x7f0e0ef2;
        public static final int ll_lines = 0x7f0e0ef3;
        public static final int ll_paixu = 0x7f0e0ef4;
        public static final int ll_quyu = 0x7f0e0ef5;
        public static final int ll_uc_new_stu_nearby_travel_more = 0x7f0e0ef6;
        public static final int ll_uc_topicdetail_item = 0x7f0e0ef7;
        public static final int ll_uc_xviewpager = 0x7f0e0ef8;
        public static final int ll_zujin = 0x7f0e0ef9;
        public static final int lly_bbs_related_link = 0x7f0e0efa;
        public static final int lly_related_link_parent = 0x7f0e0efb;
        public static final int loading_txt = 0x7f0e0efc;
        public static final int loadmore = 0x7f0e0efd;
        public static final int login_btn = 0x7f0e0efe;
        public static final int logo = 0x7f0e0eff;
        public static final int logo_image = 0x7f0e0f00;
        public static final int lottery_lv = 0x7f0e0f01;
        public static final int luqiaojilu_layout = 0x7f0e0f02;
        public static final int lvComment_uc_activity_comment = 0x7f0e0f03;
        public static final int lvForum_uc_forum_spinner = 0x7f0e0f04;
        public static final int lvLeaveNote_uc_student_union = 0x7f0e0f05;
        public static final int lvLineStation_line_detail = 0x7f0e0f06;
        public static final int lvLine_troute_result = 0x7f0e0f07;
        public static final int lvQk_uc_campaign = 0x7f0e0f08;
        public static final int lvRecentTrend_uc_student_union = 0x7f0e0f09;
        public static final int lvTisi_uc_topicsearch = 0x7f0e0f0a;
        public static final int lv_aa_apps_pop = 0x7f0e0f0b;
        public static final int lv_all_comment = 0x7f0e0f0c;
        public static final int lv_footerview = 0x7f0e0f0d;
        public static final int lv_uc_activity_picture = 0x7f0e0f0e;
        public static final int lv_uc_my_campus_notice_detail = 0x7f0e0f0f;
        public static final int lv_uc_user_center = 0x7f0e0f10;
        public static final int main_ly = 0x7f0e0f11;
        public static final int main_title_tv = 0x7f0e0f12;
        public static final int mainview = 0x7f0e0f13;
        public static final int managername = 0x7f0e0f14;
        public static final int map = 0x7f0e0f15;
        public static final int map_pop_text1 = 0x7f0e0f16;
        public static final int map_pop_text2 = 0x7f0e0f17;
        public static final int map_text1 = 0x7f0e0f18;
        public static final int map_text2 = 0x7f0e0f19;
        public static final int map_text3 = 0x7f0e0f1a;
        public static final int map_text4 = 0x7f0e0f1b;
        public static final int maritalstatus_value = 0x7f0e0f1c;
        public static final int max_option = 0x7f0e0f1d;
        public static final int men1 = 0x7f0e0f1e;
        public static final int men10 = 0x7f0e0f1f;
        public static final int men11 = 0x7f0e0f20;
        public static final int men12 = 0x7f0e0f21;
        public static final int men13 = 0x7f0e0f22;
        public static final int men14 = 0x7f0e0f23;
        public static final int men15 = 0x7f0e0f24;
        public static final int men16 = 0x7f0e0f25;
        public static final int men17 = 0x7f0e0f26;
        public static final int men17_chaotian = 0x7f0e0f27;
        public static final int men17_chuqi = 0x7f0e0f28;
        public static final int men17_dongshui = 0x7f0e0f29;
        public static final int men17_linjiang = 0x7f0e0f2a;
        public static final int men17_nanji = 0x7f0e0f2b;
        public static final int men17_qiansi = 0x7f0e0f2c;
        public static final int men17_taiping = 0x7f0e0f2d;
        public static final int menN = 0x7f0e0f2e;
        public static final int message_bottom_layout = 0x7f0e0f2f;
        public static final int message_cancel_order = 0x7f0e0f30;
        public static final int message_car_manager = 0x7f0e0f31;
        public static final int message_order_image = 0x7f0e0f32;
        public static final int min = 0x7f0e0f33;
        public static final int movie_dialog_cancel = 0x7f0e0f34;
        public static final int movie_dialog_confirm = 0x7f0e0f35;
        public static final int movie_head_back_layout = 0x7f0e0f36;
        public static final int movie_quan_clear_btn = 0x7f0e0f37;
        public static final int movie_quan_count_text = 0x7f0e0f38;
        public static final int movie_quan_money_text = 0x7f0e0f39;
        public static final int movie_quan_phone_edittext = 0x7f0e0f3a;
        public static final int movie_quan_plus_btn = 0x7f0e0f3b;
        public static final int movie_quan_sub_btn = 0x7f0e0f3c;
        public static final int movie_quan_tips_text = 0x7f0e0f3d;
        public static final int movie_quan_validate_btn = 0x7f0e0f3e;
        public static final int movie_ticket_gallery_view = 0x7f0e0f3f;
        public static final int my_car_layout_nodata = 0x7f0e0f40;
        public static final int my_car_listview = 0x7f0e0f41;
        public static final int my_license_layout_nodata = 0x7f0e0f42;
        public static final int my_license_listview = 0x7f0e0f43;
        public static final int new_title_bar_layout = 0x7f0e0f44;
        public static final int news_ad_web_view = 0x7f0e0f45;
        public static final int nianshenjilu_layout = 0x7f0e0f46;
        public static final int pageSwitchButton = 0x7f0e0f47;
        public static final int rootLayout = 0x7f0e0f48;
        public static final int root_layout = 0x7f0e0f49;
        public static final int sbdm_image = 0x7f0e0f4a;
        public static final int seat_info_img = 0x7f0e0f4b;
        public static final int sec = 0x7f0e0f4c;
        public static final int shibiedaima_text = 0x7f0e0f4d;
        public static final int simple_license_xm = 0x7f0e0f4e;
        public static final int simple_licese_idcard = 0x7f0e0f4f;
        public static final int testid = 0x7f0e0f50;
        public static final int title_back = 0x7f0e0f51;
        public static final int title_btn = 0x7f0e0f52;
        public static final int title_icon = 0x7f0e0f53;
        public static final int toolbarTitle = 0x7f0e0f54;
        public static final int toolbar_title = 0x7f0e0f55;
        public static final int topLayout = 0x7f0e0f56;
        public static final int topline = 0x7f0e0f57;
        public static final int total_fakuan_text = 0x7f0e0f58;
        public static final int total_points_text = 0x7f0e0f59;
        public static final int tvEnterSchoolYear_uc_apply_form = 0x7f0e0f5a;
        public static final int tvEnterSchoolYear_uc_perfect_data = 0x7f0e0f5b;
        public static final int tvEnterSchool_uc_my_data = 0x7f0e0f5c;
        public static final int tvEnvironment_i_comment = 0x7f0e0f5d;
        public static final int tvEnvironment_net_friend_comments_item = 0x7f0e0f5e;
        public static final int tvEvaluate_advanced_search_result = 0x7f0e0f5f;
        public static final int tvForum_my_trade_listitem = 0x7f0e0f60;
        public static final int tvGoodsInfo1_privilegeinfo = 0x7f0e0f61;
        public static final int tvGoodsInfo2_privilegeinfo = 0x7f0e0f62;
        public static final int tvGoodsInfo3_privilegeinfo = 0x7f0e0f63;
        public static final int tvHometown_uc_my_data = 0x7f0e0f64;
        public static final int tvHometown_uc_others_detail_head = 0x7f0e0f65;
        public static final int tvIdentif_transfer_result_group_item = 0x7f0e0f66;
        public static final int tvImageTitle_uc_xviewpager = 0x7f0e0f67;
        public static final int tvInitiator_uc_my_campus_activity_detail = 0x7f0e0f68;
        public static final int tvInterest_uc_student_union = 0x7f0e0f69;
        public static final int tvLabelPublisherOrState_uc_campus_notice_listitem = 0x7f0e0f6a;
        public static final int tvLabelTime_uc_campus_notice_listitem = 0x7f0e0f6b;
        public static final int tvLeaveNoteCount_uc_student_union = 0x7f0e0f6c;
        public static final int tvLike_uc_my_data = 0x7f0e0f6d;
        public static final int tvLike_uc_others_detail_head = 0x7f0e0f6e;
        public static final int tvLineCount_station_result_group_item = 0x7f0e0f6f;
        public static final int tvLineInfo_line_detail = 0x7f0e0f70;
        public static final int tvLineName_line_detail = 0x7f0e0f71;
        public static final int tvLineName_station_result_child_item = 0x7f0e0f72;
        public static final int tvLineName_troute_result_list_item = 0x7f0e0f73;
        public static final int tvLineTime_station_result_child_item = 0x7f0e0f74;
        public static final int tvLink_uc_union_link = 0x7f0e0f75;
        public static final int tvListCount_uc_recruitment = 0x7f0e0f76;
        public static final int tvLong_line_map = 0x7f0e0f77;
        public static final int tvMessage_list_item_user_center = 0x7f0e0f78;
        public static final int tvMsg_uc_response_error = 0x7f0e0f79;
        public static final int tvMyHometown_uc_apply_form = 0x7f0e0f7a;
        public static final int tvMyHometown_uc_perfect_data = 0x7f0e0f7b;
        public static final int tvMyUniversity_uc_apply_form = 0x7f0e0f7c;
        public static final int tvMyUniversity_uc_perfect_data = 0x7f0e0f7d;
        public static final int tvName1_uc_campusstyle_listitem = 0x7f0e0f7e;
        public static final int tvName2_uc_campusstyle_listitem = 0x7f0e0f7f;
        public static final int tvName_lookaround_item = 0x7f0e0f80;
        public static final int tvName_map_pop = 0x7f0e0f81;
        public static final int tvName_shop_privilege_item = 0x7f0e0f82;
        public static final int tvName_uc_campaign_listitem = 0x7f0e0f83;
        public static final int tvName_uc_change_address_city_dialog_listitem = 0x7f0e0f84;
        public static final int tvName_uc_change_address_listitem = 0x7f0e0f85;
        public static final int tvName_uc_comment_item = 0x7f0e0f86;
        public static final int tvName_uc_recruitment_detail = 0x7f0e0f87;
        public static final int tvName_uc_recruitment_listitem = 0x7f0e0f88;
        public static final int tvName_uc_student_union = 0x7f0e0f89;
        public static final int tvName_uc_stuunion_comment_item = 0x7f0e0f8a;
        public static final int tvName_uc_university_listitem = 0x7f0e0f8b;
        public static final int tvNickName_uc_my_data = 0x7f0e0f8c;
        public static final int tvNickName_uc_others_detail_head = 0x7f0e0f8d;
        public static final int tvNickName_uc_user_center = 0x7f0e0f8e;
        public static final int tvNoData_all_comment = 0x7f0e0f8f;
        public static final int tvNoData_uc_new_stu_campus_map = 0x7f0e0f90;
        public static final int tvNoView_shops_detail = 0x7f0e0f91;
        public static final int tvOpt0_uc_commontitle = 0x7f0e0f92;
        public static final int tvOpt1_uc_commontitle = 0x7f0e0f93;
        public static final int tvOpt2_uc_commontitle = 0x7f0e0f94;
        public static final int tvOpt2_uc_my_campus_main_tab = 0x7f0e0f95;
        public static final int tvPeopleCount_uc_student_union = 0x7f0e0f96;
        public static final int tvPeopleCount_uc_student_union_listitem = 0x7f0e0f97;
        public static final int tvPhone_uc_my_data = 0x7f0e0f98;
        public static final int tvPhotoTile_uc_new_stu_campus_map = 0x7f0e0f99;
        public static final int tvPointAddress_traffictransfer_detail_point = 0x7f0e0f9a;
        public static final int tvPointName_traffictransfer_detail_point = 0x7f0e0f9b;
        public static final int tvPosition_uc_new_stu_big_pic = 0x7f0e0f9c;
        public static final int tvPosition_uc_topicdetail_item = 0x7f0e0f9d;
        public static final int tvPresidentLabel_uc_student_union = 0x7f0e0f9e;
        public static final int tvPresidentLabel_uc_student_union_listitem = 0x7f0e0f9f;
        public static final int tvPresident_uc_student_union = 0x7f0e0fa0;
        public static final int tvPresident_uc_student_union_listitem = 0x7f0e0fa1;
        public static final int tvProvince_uc_commontitle = 0x7f0e0fa2;
        public static final int tvPublishTime_uc_recruitment_detail = 0x7f0e0fa3;
        public static final int tvPublisherOrState_uc_campus_notice_listitem = 0x7f0e0fa4;
        public static final int tvPublisher_net_friend_comments_item = 0x7f0e0fa5;
        public static final int tvPublisher_uc_graduation_trade_listitem = 0x7f0e0fa6;
        public static final int tvPublisher_uc_new_stu_expandable_listitem = 0x7f0e0fa7;
        public static final int tvPublisher_uc_student_union_recent_trend_listitem = 0x7f0e0fa8;
        public static final int tvReadCount_uc_graduation_trade_listitem = 0x7f0e0fa9;
        public static final int tvReadCount_uc_new_stu_expandable_listitem = 0x7f0e0faa;
        public static final int tvReadCount_uc_student_union_recent_trend_listitem = 0x7f0e0fab;
        public static final int tvRead_topiclistitem = 0x7f0e0fac;
        public static final int tvRealName_uc_my_data = 0x7f0e0fad;
        public static final int tvRealName_uc_others_detail_head = 0x7f0e0fae;
        public static final int tvRealName_uc_user_center = 0x7f0e0faf;
        public static final int tvRealname_uc_perfect_data = 0x7f0e0fb0;
        public static final int tvRecruitCount_uc_recruitment_detail = 0x7f0e0fb1;
        public static final int tvReplies_uc_my_campus_activity_detail_headervew1 = 0x7f0e0fb2;
        public static final int tvReply_uc_internal_letter_detail = 0x7f0e0fb3;
        public static final int tvReply_uc_stuunion_comment_item = 0x7f0e0fb4;
        public static final int tvRequireTitle_uc_recruitment_detail = 0x7f0e0fb5;
        public static final int tvRequire_uc_recruitment_detail = 0x7f0e0fb6;
        public static final int tvSalaryTitle_uc_recruitment_detail = 0x7f0e0fb7;
        public static final int tvSalary_uc_recruitment_detail = 0x7f0e0fb8;
        public static final int tvSchool_uc_my_data = 0x7f0e0fb9;
        public static final int tvSchool_uc_others_detail_head = 0x7f0e0fba;
        public static final int tvScoreLabel01_net_friend_comments_item = 0x7f0e0fbb;
        public static final int tvScoreLabel02_net_friend_comments_item = 0x7f0e0fbc;
        public static final int tvScoreLable01_i_comment = 0x7f0e0fbd;
        public static final int tvScoreLable04_i_comment = 0x7f0e0fbe;
        public static final int tvServe_i_comment = 0x7f0e0fbf;
        public static final int tvServe_net_friend_comments_item = 0x7f0e0fc0;
        public static final int tvSex_uc_apply_form = 0x7f0e0fc1;
        public static final int tvSex_uc_my_data = 0x7f0e0fc2;
        public static final int tvSex_uc_others_detail_head = 0x7f0e0fc3;
        public static final int tvShare_uc_topic_picture_comment = 0x7f0e0fc4;
        public static final int tvShopType_advanced_search = 0x7f0e0fc5;
        public static final int tvShopType_lookaround_item = 0x7f0e0fc6;
        public static final int tvStation2Station_transfer_result = 0x7f0e0fc7;
        public static final int tvStationName_line_detail_list_item = 0x7f0e0fc8;
        public static final int tvStationName_station_result_group_item = 0x7f0e0fc9;
        public static final int tvStationStartEndName_troute_result_list_item = 0x7f0e0fca;
        public static final int tvSupporCount_uc_student_union_listitem = 0x7f0e0fcb;
        public static final int tvSupportCount_uc_picture_comment = 0x7f0e0fcc;
        public static final int tvSupport_coupon_detail = 0x7f0e0fcd;
        public static final int tvSupport_shop_privilege_item = 0x7f0e0fce;
        public static final int tvTasteScore_i_comment = 0x7f0e0fcf;
        public static final int tvTaste_net_friend_comments_item = 0x7f0e0fd0;
        public static final int tvTel_uc_recruitment_detail = 0x7f0e0fd1;
        public static final int tvTelephone_coupon_detail = 0x7f0e0fd2;
        public static final int tvTicketPrice_line_detail = 0x7f0e0fd3;
        public static final int tvTimeAndPublisher_uc_my_campus_activity_detail_headervew1 = 0x7f0e0fd4;
        public static final int tvTime_my_trade_listitem = 0x7f0e0fd5;
        public static final int tvTime_net_friend_comments_item = 0x7f0e0fd6;
        public static final int tvTime_topiclistitem = 0x7f0e0fd7;
        public static final int tvTime_uc_activity_introduce = 0x7f0e0fd8;
        public static final int tvTime_uc_activity_picture_listitem = 0x7f0e0fd9;
        public static final int tvTime_uc_campaign_listitem = 0x7f0e0fda;
        public static final int tvTime_uc_campus_notice_listitem = 0x7f0e0fdb;
        public static final int tvTime_uc_comment_item = 0x7f0e0fdc;
        public static final int tvTime_uc_graduation_trade_listitem = 0x7f0e0fdd;
        public static final int tvTime_uc_internal_letter_detail = 0x7f0e0fde;
        public static final int tvTime_uc_letters_item = 0x7f0e0fdf;
        public static final int tvTime_uc_new_stu_expandable_listitem = 0x7f0e0fe0;
        public static final int tvTime_uc_recruitment_listitem = 0x7f0e0fe1;
        public static final int tvTime_uc_student_union_recent_trend_listitem = 0x7f0e0fe2;
        public static final int tvTime_uc_stuunion_comment_item = 0x7f0e0fe3;
        public static final int tvTime_uc_topicdetail_item = 0x7f0e0fe4;
        public static final int tvTitle_common_top = 0x7f0e0fe5;
        public static final int tvTitle_line_map = 0x7f0e0fe6;
        public static final int tvTitle_my_trade_listitem = 0x7f0e0fe7;
        public static final int tvTitle_predetermine_map_pop_mylocation = 0x7f0e0fe8;
        public static final int tvTitle_privilegepager = 0x7f0e0fe9;
        public static final int tvTitle_topiclistitem = 0x7f0e0fea;
        public static final int tvTitle_transfer_result_group_item = 0x7f0e0feb;
        public static final int tvTitle_uc_activity_picture_listitem = 0x7f0e0fec;
        public static final int tvTitle_uc_big_picture = 0x7f0e0fed;
        public static final int tvTitle_uc_campaign = 0x7f0e0fee;
        public static final int tvTitle_uc_campus_notice_listitem = 0x7f0e0fef;
        public static final int tvTitle_uc_change_address_city_dialog = 0x7f0e0ff0;
        public static final int tvTitle_uc_commontitle = 0x7f0e0ff1;
        public static final int tvTitle_uc_forumlistitem = 0x7f0e0ff2;
        public static final int tvTitle_uc_graduation_trade_listitem = 0x7f0e0ff3;
        public static final int tvTitle_uc_internal_letter_detail = 0x7f0e0ff4;
        public static final int tvTitle_uc_letters_item = 0x7f0e0ff5;
        public static final int tvTitle_uc_new_stu_expandable_listitem = 0x7f0e0ff6;
        public static final int tvTitle_uc_publishtopicactivity = 0x7f0e0ff7;
        public static final int tvTitle_uc_student_union_recent_trend_listitem = 0x7f0e0ff8;
        public static final int tvTitle_uc_topicdetail_head = 0x7f0e0ff9;
        public static final int tvTitle_uc_topicdetail_item = 0x7f0e0ffa;
        public static final int tvTitle_uc_topicsearch = 0x7f0e0ffb;
        public static final int tvTopicTitle_uc_my_campus_activity_detail_headervew1 = 0x7f0e0ffc;
        public static final int tvTxt_list_item_user_center = 0x7f0e0ffd;
        public static final int tvType_uc_campaign_listitem = 0x7f0e0ffe;
        public static final int tvUnionName_uc_student_union_listitem = 0x7f0e0fff;
        public static final int tvUsage_coupon_detail = 0x7f0e1000;
        public static final int tvUserName_uc_campaign_listitem = 0x7f0e1001;
        public static final int tvViewCount1_uc_campusstyle_listitem = 0x7f0e1002;
        public static final int tvViewCount2_uc_campusstyle_listitem = 0x7f0e1003;
        public static final int tvWorkAddr_uc_recruitment_detail = 0x7f0e1004;
        public static final int tv_1 = 0x7f0e1005;
        public static final int tv_2 = 0x7f0e1006;
        public static final int tv_aa_state_pop_all = 0x7f0e1007;
        public static final int tv_aa_state_pop_ing = 0x7f0e1008;
        public static final int tv_aa_state_pop_over = 0x7f0e1009;
        public static final int tv_aa_state_pop_pre = 0x7f0e100a;
        public static final int tv_aa_type_pop_all = 0x7f0e100b;
        public static final int tv_aa_type_pop_offer = 0x7f0e100c;
        public static final int tv_aa_type_pop_preview = 0x7f0e100d;
        public static final int tv_aa_type_pop_vote = 0x7f0e100e;
        public static final int tv_addr1 = 0x7f0e100f;
        public static final int tv_addr2 = 0x7f0e1010;
        public static final int tv_apps = 0x7f0e1011;
        public static final int tv_biaoqing = 0x7f0e1012;
        public static final int tv_bottom_tips = 0x7f0e1013;
        public static final int tv_cancel = 0x7f0e1014;
        public static final int tv_colName = 0x7f0e1015;
        public static final int tv_count = 0x7f0e1016;
        public static final int tv_cuponvalue_coupon_detail = 0x7f0e1017;
        public static final int tv_delete = 0x7f0e1018;
        public static final int tv_detail_content = 0x7f0e1019;
        public static final int tv_detail_name = 0x7f0e101a;
        public static final int tv_getcupon_coupon_detail = 0x7f0e101b;
        public static final int tv_huxing = 0x7f0e101c;
        public static final int tv_item_name = 0x7f0e101d;
        public static final int tv_laiyuan = 0x7f0e101e;
        public static final int tv_line1 = 0x7f0e101f;
        public static final int tv_line2 = 0x7f0e1020;
        public static final int tv_line3 = 0x7f0e1021;
        public static final int tv_line4 = 0x7f0e1022;
        public static final int tv_line5 = 0x7f0e1023;
        public static final int tv_line6 = 0x7f0e1024;
        public static final int tv_line7 = 0x7f0e1025;
        public static final int tv_line8 = 0x7f0e1026;
        public static final int tv_linego1 = 0x7f0e1027;
        public static final int tv_linego2 = 0x7f0e1028;
        public static final int tv_linego3 = 0x7f0e1029;
        public static final int tv_linego4 = 0x7f0e102a;
        public static final int tv_linego5 = 0x7f0e102b;
        public static final int tv_linego6 = 0x7f0e102c;
        public static final int tv_meter = 0x7f0e102d;
        public static final int tv_month = 0x7f0e102e;
        public static final int tv_msg_content = 0x7f0e102f;
        public static final int tv_msg_update_time1 = 0x7f0e1030;
        public static final int tv_msg_update_time2 = 0x7f0e1031;
        public static final int tv_name = 0x7f0e1032;
        public static final int tv_name1 = 0x7f0e1033;
        public static final int tv_name2 = 0x7f0e1034;
        public static final int tv_num = 0x7f0e1035;
        public static final int tv_num1 = 0x7f0e1036;
        public static final int tv_num2 = 0x7f0e1037;
        public static final int tv_paixu = 0x7f0e1038;
        public static final int tv_phone = 0x7f0e1039;
        public static final int tv_piao1 = 0x7f0e103a;
        public static final int tv_piao2 = 0x7f0e103b;
        public static final int tv_quyu = 0x7f0e103c;
        public static final int tv_redom_code_coupon_detail = 0x7f0e103d;
        public static final int tv_search_key = 0x7f0e103e;
        public static final int tv_search_opt = 0x7f0e103f;
        public static final int tv_sex1 = 0x7f0e1040;
        public static final int tv_sex2 = 0x7f0e1041;
        public static final int tv_state = 0x7f0e1042;
        public static final int tv_station_name = 0x7f0e1043;
        public static final int tv_tips = 0x7f0e1044;
        public static final int tv_title = 0x7f0e1045;
        public static final int tv_type = 0x7f0e1046;
        public static final int tv_uc_my_toast = 0x7f0e1047;
        public static final int tv_uc_topic_picture_comment = 0x7f0e1048;
        public static final int tv_upload_photo_tag = 0x7f0e1049;
        public static final int tv_wap_url = 0x7f0e104a;
        public static final int tv_web_url = 0x7f0e104b;
        public static final int tv_weibo = 0x7f0e104c;
        public static final int tv_zujin = 0x7f0e104d;
        public static final int tvtext = 0x7f0e104e;
        public static final int txt = 0x7f0e104f;
        public static final int type = 0x7f0e1050;
        public static final int uc_big_nextpic = 0x7f0e1051;
        public static final int uc_big_no_replies = 0x7f0e1052;
        public static final int uc_big_reply = 0x7f0e1053;
        public static final int uc_big_reply_list = 0x7f0e1054;
        public static final int uc_campusstyle_detail_tittle = 0x7f0e1055;
        public static final int uc_campusstyle_listitem_content = 0x7f0e1056;
        public static final int uc_campusstyle_listitem_userhead = 0x7f0e1057;
        public static final int uc_campusstyle_listitem_username = 0x7f0e1058;
        public static final int uc_campusstyle_listitem_usertime = 0x7f0e1059;
        public static final int uc_images_select_imgBack = 0x7f0e105a;
        public static final int uc_images_select_photos_imgBack = 0x7f0e105b;
        public static final int uc_images_select_photos_sure = 0x7f0e105c;
        public static final int uc_images_select_photos_tvReddot = 0x7f0e105d;
        public static final int uc_images_select_sure = 0x7f0e105e;
        public static final int uc_images_select_tvReddot = 0x7f0e105f;
        public static final int videoPanel = 0x7f0e1060;
        public static final int viewFlipper_notify = 0x7f0e1061;
        public static final int violation_car_service_item_image = 0x7f0e1062;
        public static final int violation_car_service_item_title = 0x7f0e1063;
        public static final int violation_complete_message = 0x7f0e1064;
        public static final int violation_easy_query = 0x7f0e1065;
        public static final int violation_message_webview = 0x7f0e1066;
        public static final int vp_adv_image = 0x7f0e1067;
        public static final int vp_imagelayout = 0x7f0e1068;
        public static final int vp_road_detail_id = 0x7f0e1069;
        public static final int wait_handle_times_text = 0x7f0e106a;
        public static final int weizhangchuli_layout = 0x7f0e106b;
        public static final int wfdd_text = 0x7f0e106c;
        public static final int wfsj_text = 0x7f0e106d;
        public static final int wfxw_text = 0x7f0e106e;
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
        public static final int wm_collect_cancel_id = 0x7f0e1087;
        public static final int wm_collect_delete_id = 0x7f0e1088;
        public static final int wm_collect_edit_id = 0x7f0e1089;
        public static final int wm_collect_grid_id = 0x7f0e108a;
        public static final int bar = 0x7f0e108b;
        public static final int bar_frame = 0x7f0e108c;
        public static final int btn_menu = 0x7f0e108d;
        public static final int btn_weibo = 0x7f0e108e;
        public static final int button_check_all = 0x7f0e108f;
        public static final int button_operation = 0x7f0e1090;
        public static final int checkNum = 0x7f0e1091;
        public static final int deleteImage = 0x7f0e1092;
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
        public static final int parking_nearby_dist = 0x7f0e10a0;
        public static final int parking_nearby_arrow = 0x7f0e10a1;
        public static final int launcher_image = 0x7f0e10a2;
        public static final int index_ad_pager = 0x7f0e10a3;
        public static final int index_ad_dots = 0x7f0e10a4;
        public static final int index_ad_layout = 0x7f0e10a5;
        public static final int index_aqi = 0x7f0e10a6;
        public static final int index_aqi_name = 0x7f0e10a7;
        public static final int index_aqi_out = 0x7f0e10a8;
        public static final int index_bus_card = 0x7f0e10a9;
        public static final int index_apps = 0x7f0e10aa;
        public static final int index_message_dot = 0x7f0e10ab;
        public static final int account_clear = 0x7f0e10ac;
        public static final int password_clear = 0x7f0e10ad;
        public static final int account_drop_down = 0x7f0e10ae;
        public static final int his_username = 0x7f0e10af;
        public static final int his_delete = 0x7f0e10b0;
        public static final int city_search_edit = 0x7f0e280e;
        public static final int city_progress = 0x7f0e280f;
        public static final int city_list = 0x7f0e2810;
        public static final int city_search_btn = 0x7f0e2811;
        public static final int city_close = 0x7f0e2812;
        public static final int btnBBS_uc_splash_activity = 0x7f0e2813;
        public static final int btnMyCampus_uc_campusbbs_menu = 0x7f0e2814;
        public static final int btnNewStu_uc_campusbbs_menu = 0x7f0e2815;
        public static final int btnNewStu_uc_splash_activity = 0x7f0e2816;
        public static final int btnPublish_uc_comment_activity = 0x7f0e2817;
        public static final int btnRecruit_uc_campusbbs_menu = 0x7f0e2818;
        public static final int btnSchool_uc_splash_activity = 0x7f0e2819;
        public static final int btnUserCenter_uc_campusbbs_menu = 0x7f0e281a;
        public static final int etContent_uc_publishtopicactivity = 0x7f0e281b;
        public static final int etTitle_uc_publishtopicactivity = 0x7f0e281c;
        public static final int flContent_uc_campusbbsfragment = 0x7f0e281d;
        public static final int gvForum_uc_forum_popup = 0x7f0e281e;
        public static final int imgArrow_uc_publishtopicactivity = 0x7f0e281f;
        public static final int imgBack_uc_campusbbsfragment = 0x7f0e2820;
        public static final int imgBack_uc_comment_activity = 0x7f0e2821;
        public static final int imgBack_uc_department_list = 0x7f0e2822;
        public static final int imgBack_uc_splash_activity = 0x7f0e2823;
        public static final int imgFace_uc_publishtopicactivity = 0x7f0e2824;
        public static final int imgHead_uc_splash_activity = 0x7f0e2825;
        public static final int imgMenu_uc_campusbbsfragment = 0x7f0e2826;
        public static final int imgPublish_uc_campusbbsfragment = 0x7f0e2827;
        public static final int imgSearch_uc_campusbbsfragment = 0x7f0e2828;
        public static final int listView_uc_comment_activity = 0x7f0e2829;
        public static final int listView_uc_department_list = 0x7f0e282a;
        public static final int llForum_uc_publishtopicactivity = 0x7f0e282b;
        public static final int llProgress_uc_forum_popup = 0x7f0e282c;
        public static final int lvNews_uc_splash_activity = 0x7f0e282d;
        public static final int resetpwd_submit = 0x7f0e282e;
        public static final int tvAmount_uc_splash_activity = 0x7f0e282f;
        public static final int tvBegin_uc_publishtopicactivity = 0x7f0e2830;
        public static final int tvContent_uc_comment_listitem = 0x7f0e2831;
        public static final int tvCount_uc_publishtopicactivity = 0x7f0e2832;
        public static final int tvEmpty_uc_comment_activity = 0x7f0e2833;
        public static final int tvEnd_uc_publishtopicactivity = 0x7f0e2834;
        public static final int tvForum_uc_publishtopicactivity = 0x7f0e2835;
        public static final int tvName_uc_comment_listitem = 0x7f0e2836;
        public static final int tvNumber_uc_campusbbs_menu = 0x7f0e2837;
        public static final int tvOpt1_uc_my_campus_main_tab = 0x7f0e2838;
        public static final int tvTime_uc_comment_listitem = 0x7f0e2839;
        public static final int tvTime_uc_splash_newsitem = 0x7f0e283a;
        public static final int tvTitle_uc_campusbbsfragment = 0x7f0e283b;
        public static final int tvTitle_uc_department_list = 0x7f0e283c;
        public static final int tvTitle_uc_my_campus_main_tab = 0x7f0e283d;
        public static final int tvTitle_uc_splash_activity = 0x7f0e283e;
        public static final int tvTitle_uc_splash_newsitem = 0x7f0e283f;
        public static final int fragment_uc_campus_activity = 0x7f0e2840;
        public static final int btn_send_code = 0x7f0e2841;
        public static final int register_have_code = 0x7f0e2842;
        public static final int register_phone = 0x7f0e2843;
        public static final int showpwd = 0x7f0e2844;
        public static final int user_code = 0x7f0e2845;
        public static final int btnComment_shops_detail = 0x7f0e2846;
        public static final int llHotShop_main = 0x7f0e2847;
        public static final int tvTelephone_shops_detail = 0x7f0e2848;
        public static final int account_phone_balance = 0x7f0e2849;
        public static final int account_phone_number = 0x7f0e284a;
        public static final int account_phone_point = 0x7f0e284b;
        public static final int account_phone_progress = 0x7f0e284c;
        public static final int activity_layout = 0x7f0e284d;
        public static final int activity_lv = 0x7f0e284e;
        public static final int activity_progress = 0x7f0e284f;
        public static final int family_account_progress = 0x7f0e2850;
        public static final int query_view_progress = 0x7f0e2851;
        public static final int aa_detail_att = 0x7f0e2852;
        public static final int aa_detail_btn_share = 0x7f0e2853;
        public static final int aa_detail_go_discuss_count = 0x7f0e2854;
        public static final int aa_detail_ll_discuss = 0x7f0e2855;
        public static final int aa_detail_tv_att = 0x7f0e2856;
        public static final int aa_detail_tv_desc_content = 0x7f0e2857;
        public static final int aa_detail_tv_discuss = 0x7f0e2858;
        public static final int detail_discuss_list = 0x7f0e2859;
        public static final int detail_list = 0x7f0e285a;
        public static final int layout_pics = 0x7f0e285b;
        public static final int aa_detail_arrow_img = 0x7f0e285c;
        public static final int aa_detail_go_discuss = 0x7f0e285d;
        public static final int aa_detail_ll_desc = 0x7f0e285e;
        public static final int aa_detail_ll_desc_title = 0x7f0e285f;
        public static final int aa_detail_see_discuss = 0x7f0e2860;
        public static final int aa_detail_send_discuss = 0x7f0e2861;
        public static final int btn_search = 0x7f0e2862;
        public static final int layout_dis_title = 0x7f0e2863;
        public static final int layout_search = 0x7f0e2864;
        public static final int btnRelocate_lookaround = 0x7f0e2865;
        public static final int llFragment_lookaround = 0x7f0e2866;
        public static final int llList_lookaround_listview = 0x7f0e2867;
        public static final int tvDistance_lookaround_listview = 0x7f0e2868;
        public static final int tvLocation_lookaround = 0x7f0e2869;
        public static final int tvNoData_activity_board_detail = 0x7f0e286a;
        public static final int wv_activity_board_detail = 0x7f0e286b;
        public static final int friend_list = 0x7f0e286c;
        public static final int xxt_inbox = 0x7f0e286d;
        public static final int xxt_pages = 0x7f0e286e;
        public static final int xxt_root = 0x7f0e286f;
    }

    public static final class integer {
        public static final int comment_charsets_count=0x7f0a0002;
        public static final int default_circle_indicator_orientation=0x7f0a0000;
        public static final int default_title_indicator_footer_indicator_style=0x7f0a0001;
        public static final int xxt_answerContentMaxLength=0x7f0a0006;
        public static final int xxt_answerContentNormalFont=0x7f0a0007;
        public static final int xxt_answerContentSmallFont=0x7f0a0008;
        public static final int xxt_subjectContentMaxLength=0x7f0a0003;
        public static final int xxt_subjectContentNormalFont=0x7f0a0004;
        public static final int xxt_subjectContentSmallFont=0x7f0a0005;
    }

    public static final class layout {
        public static final int aa_big_pic=0x7f040000;
        public static final int aa_big_pic_item=0x7f040001;
        public static final int aa_vote_img_item=0x7f040002;
        public static final int about=0x7f040003;
        public static final int account_activity_add_homebills=0x7f040004;
        public static final int account_activity_insurance=0x7f040005;
        public static final int account_activity_item=0x7f040006;
        public static final int account_activity_layout=0x7f040007;
        public static final int account_activity_main=0x7f040008;
        public static final int account_agency_list_item=0x7f040009;
        public static final int account_combo_item=0x7f04000a;
        public static final int account_common_top=0x7f04000b;
        public static final int account_dropdownlist=0x7f04000c;
        public static final int account_family_account=0x7f04000d;
        public static final int account_history=0x7f04000e;
        public static final int account_history_list_item=0x7f04000f;
        public static final int account_list_text_item=0x7f040010;
        public static final int account_listview_footerview=0x7f040011;
        public static final int account_order_detail=0x7f040012;
        public static final int account_order_detail_item=0x7f040013;
        public static final int account_order_item=0x7f040014;
        public static final int account_order_layout=0x7f040015;
        public static final int account_pay=0x7f040016;
        public static final int account_pay_gridview_item=0x7f040017;
        public static final int account_payweb=0x7f040018;
        public static final int account_phone_detail_item=0x7f040019;
        public static final int account_phont_account_detail=0x7f04001a;
        public static final int account_progress_layout=0x7f04001b;
        public static final int account_query_view=0x7f04001c;
        public static final int account_top10_list_item=0x7f04001d;
        public static final int action_detail_headview=0x7f04001e;
        public static final int activity_17men=0x7f04001f;
        public static final int activity_account_bind=0x7f040020;
        public static final int activity_account_cancel=0x7f040021;
        public static final int activity_area_apps_pop=0x7f040022;
        public static final int activity_area_apps_pop_item=0x7f040023;
        public static final int activity_area_cmt_item=0x7f040024;
        public static final int activity_area_detail_main_header=0x7f040025;
        public static final int activity_area_detail_main_new=0x7f040026;
        public static final int activity_area_detail_sale=0x7f040027;
        public static final int activity_area_detail_vote=0x7f040028;
        public static final int activity_area_discuss_list=0x7f040029;
        public static final int activity_area_item=0x7f04002a;
        public static final int activity_area_main=0x7f04002b;
        public static final int activity_area_sale_item=0x7f04002c;
        public static final int activity_area_state_pop=0x7f04002d;
        public static final int activity_area_type_pop=0x7f04002e;
        public static final int activity_area_vote_item=0x7f04002f;
        public static final int activity_area_vote_join=0x7f040030;
        public static final int activity_bind_email=0x7f040031;
        public static final int activity_bind_mobile=0x7f040032;
        public static final int activity_bind_username=0x7f040033;
        public static final int activity_channellist=0x7f040034;
        public static final int activity_channellist_new=0x7f040035;
        public static final int activity_hall_index_title=0x7f040036;
        public static final int activity_hall_index_title_new=0x7f040037;
        public static final int activity_index_title=0x7f040038;
        public static final int activity_main=0x7f040039;
        public static final int activity_picture_publish=0x7f04003a;
        public static final int activity_push_msg=0x7f04003b;
        public static final int activity_push_msg_detail=0x7f04003c;
        public static final int activity_register=0x7f04003d;
        public static final int activity_register_mail=0x7f04003e;
        public static final int activity_register_phone=0x7f04003f;
        public static final int activity_title=0x7f040040;
        public static final int activity_title_new=0x7f040041;
        public static final int activity_user_guide=0x7f040042;
        public static final int activity_user_msg=0x7f040043;
        public static final int ad_user_account=0x7f040044;
        public static final int ad_user_account_bind=0x7f040045;
        public static final int ad_user_account_gprs_use=0x7f040046;
        public static final int ad_user_account_gprs_useall=0x7f040047;
        public static final int ad_user_account_info=0x7f040048;
        public static final int advert=0x7f040049;
        public static final int album_main=0x7f04004a;
        public static final int album_main_listitem=0x7f04004b;
        public static final int animation_tab_host=0x7f04004c;
        public static final int animation_tab_widget=0x7f04004d;
        public static final int app_list_item=0x7f04004e;
        public static final int app_list_item_new=0x7f04004f;
        public static final int app_wap=0x7f040050;
        public static final int area_code_inquire=0x7f040051;
        public static final int base_title=0x7f040052;
        public static final int bbs_action_detail=0x7f040053;
        public static final int bbs_action_join=0x7f040054;
        public static final int bbs_action_join_item=0x7f040055;
        public static final int bbs_bottom_layout_for_lottery=0x7f040056;
        public static final int bbs_category_fragment=0x7f040057;
        public static final int bbs_category_listitem=0x7f040058;
        public static final int bbs_categorylist=0x7f040059;
        public static final int bbs_categorylist_formpop=0x7f04005a;
        public static final int bbs_categorylist_lottery=0x7f04005b;
        public static final int bbs_comment_img_item=0x7f04005c;
        public static final int bbs_comment_listitem=0x7f04005d;
        public static final int bbs_comment_replyitem=0x7f04005e;
        public static final int bbs_common_detail=0x7f04005f;
        public static final int bbs_common_title=0x7f040060;
        public static final int bbs_detail_img_item=0x7f040061;
        public static final int bbs_detail_morereply=0x7f040062;
        public static final int bbs_detail_reply_pop=0x7f040063;
        public static final int bbs_detail_topview=0x7f040064;
        public static final int bbs_loadmore=0x7f040065;
        public static final int bbs_main=0x7f040066;
        public static final int bbs_main_title=0x7f040067;
        public static final int bbs_otherbbs=0x7f040068;
        public static final int bbs_otheruser=0x7f040069;
        public static final int bbs_pagejump=0x7f04006a;
        public static final int bbs_postmain=0x7f04006b;
        public static final int bbs_related_link_item=0x7f04006c;
        public static final int bbs_rules=0x7f04006d;
        public static final int bbs_sendmsg_dialog=0x7f04006e;
        public static final int bbs_showimg=0x7f04006f;
        public static final int bbs_user_activity=0x7f040070;
        public static final int bbs_vote_detail=0x7f040071;
        public static final int black_top_bar=0x7f040072;
        public static final int bottom_recommend=0x7f040073;
        public static final int car_detail=0x7f040074;
        public static final int car_list_item=0x7f040075;
        public static final int car_query_cph=0x7f040076;
        public static final int car_query_jszh=0x7f040077;
        public static final int car_top_detail_activity=0x7f040078;
        public static final int car_top_show_share_dialog=0x7f040079;
        public static final int case_detail_info=0x7f04007a;
        public static final int case_detail_list_item=0x7f04007b;
        public static final int category_bottom_layout=0x7f04007c;
        public static final int channel_list_item=0x7f04007d;
        public static final int choosedate_main=0x7f04007e;
        public static final int city_search=0x7f04007f;
        public static final int cms_detail=0x7f040080;
        public static final int cms_list_item=0x7f040081;
        public static final int cms_map_detail=0x7f040082;
        public static final int collect_add=0x7f040083;
        public static final int collect_add_grid_item=0x7f040084;
        public static final int collect_add_gridview=0x7f040085;
        public static final int collect_add_list_item=0x7f040086;
        public static final int collect_category=0x7f040087;
        public static final int collect_grid_item=0x7f040088;
        public static final int collect_history_list=0x7f040089;
        public static final int collect_list_item=0x7f04008a;
        public static final int collect_search=0x7f04008b;
        public static final int collection_category_item=0x7f04008c;
        public static final int com_imgt_dialog=0x7f04008d;
        public static final int common_detail_head=0x7f04008e;
        public static final int common_title=0x7f04008f;
        public static final int common_webview=0x7f040090;
        public static final int comp_list=0x7f040091;
        public static final int competionchoose_item=0x7f040092;
        public static final int complain_detail_info=0x7f040093;
        public static final int complain_detail_list_item=0x7f040094;
        public static final int complain_list_item=0x7f040095;
        public static final int complain_list_main_index=0x7f040096;
        public static final int complain_main=0x7f040097;
        public static final int copy_of_uc_big_picture=0x7f040098;
        public static final int cpt_pop_item=0x7f040099;
        public static final int cqc_login_phone=0x7f04009a;
        public static final int cqc_login_valldate=0x7f04009b;
        public static final int cqc_login_yanzm=0x7f04009c;
        public static final int cqc_validation_bind_login=0x7f04009d;
        public static final int cqc_validation_login=0x7f04009e;
        public static final int custom_dialog_cancel=0x7f04009f;
        public static final int custom_dialog_layout=0x7f0400a0;
        public static final int custom_dialog_normal=0x7f0400a1;
        public static final int custom_dialog_title=0x7f0400a2;
        public static final int date_picker=0x7f0400a3;
        public static final int date_picker_dialog=0x7f0400a4;
        public static final int date_picker_dialog2=0x7f0400a5;
        public static final int dialog_loading=0x7f0400a6;
        public static final int dialog_switchcity=0x7f0400a7;
        public static final int downlaod_list_item=0x7f0400a8;
        public static final int download_child_item=0x7f0400a9;
        public static final int download_detial=0x7f0400aa;
        public static final int download_group_item=0x7f0400ab;
        public static final int download_widgt=0x7f0400ac;
        public static final int downloads_page=0x7f0400ad;
        public static final int express_detail=0x7f0400ae;
        public static final int express_hot_company=0x7f0400af;
        public static final int express_item=0x7f0400b0;
        public static final int express_list=0x7f0400b1;
        public static final int express_list_item=0x7f0400b2;
        public static final int express_main=0x7f0400b3;
        public static final int expression_dialog=0x7f0400b4;
        public static final int expression_grid_item=0x7f0400b5;
        public static final int firelicence_detail=0x7f0400b6;
        public static final int firelicence_detail4=0x7f0400b7;
        public static final int firelicence_list=0x7f0400b8;
        public static final int firelicence_list_item=0x7f0400b9;
        public static final int firelicence_view=0x7f0400ba;
        public static final int firelicence_view_inqury=0x7f0400bb;
        public static final int firelicence_workspace_main=0x7f0400bc;
        public static final int flight_citylist_item=0x7f0400bd;
        public static final int flight_list_position=0x7f0400be;
        public static final int formpop_item=0x7f0400bf;
        public static final int gesturepassword_create=0x7f0400c0;
        public static final int gesturepassword_unlock=0x7f0400c1;
        public static final int guestarea_detail=0x7f0400c2;
        public static final int guestarea_layout=0x7f0400c3;
        public static final int guestarea_list=0x7f0400c4;
        public static final int guestarea_list_item=0x7f0400c5;
        public static final int hd_view=0x7f0400c6;
        public static final int activity_road_detail12 = 0x7f0402fb;
        public static final int ad_item = 0x7f0402fc;
        public static final int adsview = 0x7f0402fd;
        public static final int app_item = 0x7f0402fe;
        public static final int app_wap_violation_new_title = 0x7f0402ff;
        public static final int cross_list_more_footer = 0x7f040300;
        public static final int descountview = 0x7f040301;
        public static final int edit_app_view = 0x7f040302;
        public static final int filpper_title = 0x7f040303;
        public static final int framework_tab_layout = 0x7f040304;
        public static final int gonggao_txt = 0x7f040305;
        public static final int guide_title = 0x7f040306;
        public static final int home_app_edit = 0x7f040307;
        public static final int home_category_v6 = 0x7f040308;
        public static final int home_cotegory_page_s_new = 0x7f040309;
        public static final int home_grid_item = 0x7f04030a;
        public static final int home_group_item = 0x7f04030b;
        public static final int home_index_apps = 0x7f04030c;
        public static final int home_index_apps_2_item = 0x7f04030d;
        public static final int home_index_text_news = 0x7f04030e;
        public static final int home_main_new_layout = 0x7f04030f;
        public static final int home_more_new = 0x7f040310;
        public static final int home_page_s_new = 0x7f040311;
        public static final int home_recommend_item = 0x7f040312;
        public static final int home_update = 0x7f040313;
        public static final int hot_express_item = 0x7f040314;
        public static final int hot_fragment = 0x7f040315;
        public static final int hot_fragment_category = 0x7f040316;
        public static final int hot_fragment_post = 0x7f040317;
        public static final int image_main = 0x7f040318;
        public static final int image_main_griditem = 0x7f040319;
        public static final int imagepopwindow = 0x7f04031a;
        public static final int index_user_account_view = 0x7f04031b;
        public static final int index_user_account_view1 = 0x7f04031c;
        public static final int index_user_account_view2 = 0x7f04031d;
        public static final int integrate_share = 0x7f04031e;
        public static final int jilitixi_dengji_list_header = 0x7f04031f;
        public static final int jilitixi_list = 0x7f040320;
        public static final int jilitixi_list_dengji_item = 0x7f040321;
        public static final int jilitixi_list_renwu_item = 0x7f040322;
        public static final int kjzf_shenqin = 0x7f040323;
        public static final int kjzf_shenqin_res_layout = 0x7f040324;
        public static final int kqzl_area_gridview = 0x7f040325;
        public static final int kqzl_area_gridview_item = 0x7f040326;
        public static final int list_zufang_item = 0x7f040327;
        public static final int listview_uc_new_stu_expandable_pager = 0x7f040328;
        public static final int login_getpwd = 0x7f040329;
        public static final int login_getpwd_setpwd = 0x7f04032a;
        public static final int logistics_listitem = 0x7f04032b;
        public static final int logistics_main = 0x7f04032c;
        public static final int lostandfound_save_picture = 0x7f04032d;
        public static final int mail_code_inquire = 0x7f04032e;
        public static final int main_category_listitem = 0x7f04032f;
        public static final int main_fragment = 0x7f040330;
        public static final int main_hot_listitem = 0x7f040331;
        public static final int mmsg_cms_detail_frag = 0x7f040332;
        public static final int mmsg_cms_detail_main = 0x7f040333;
        public static final int mobile10086_main = 0x7f040334;
        public static final int mobile_combine_content = 0x7f040335;
        public static final int mobile_combine_detail = 0x7f040336;
        public static final int mobile_combine_topbar = 0x7f040337;
        public static final int mobile_list_item = 0x7f040338;
        public static final int more_setting_new = 0x7f040339;
        public static final int movie_ticket_dialog_view = 0x7f04033a;
        public static final int movie_ticket_quan_layout = 0x7f04033b;
        public static final int msg_cms_detail1 = 0x7f04033c;
        public static final int msg_cms_detail_frag = 0x7f04033d;
        public static final int msg_cms_detail_main = 0x7f04033e;
        public static final int msg_cms_tab_frag = 0x7f04033f;
        public static final int msg_food_list_item = 0x7f040340;
        public static final int msg_list_activity = 0x7f040341;
        public static final int msg_list_view = 0x7f040342;
        public static final int msg_officer_list_item = 0x7f040343;
        public static final int msg_p_list_item = 0x7f040344;
        public static final int msg_person_main = 0x7f040345;
        public static final int msg_tab_activity = 0x7f040346;
        public static final int msg_workspace_main = 0x7f040347;
        public static final int my_order_dialog = 0x7f040348;
        public static final int mybook_detail = 0x7f040349;
        public static final int mybook_item_new = 0x7f04034a;
        public static final int mybook_main = 0x7f04034b;
        public static final int mybook_payall = 0x7f04034c;
        public static final int new_ad_image = 0x7f04034d;
        public static final int new_ad_img = 0x7f04034e;
        public static final int new_ad_loop_view = 0x7f04034f;
        public static final int new_ad_pager = 0x7f040350;
        public static final int new_ad_pager_image = 0x7f040351;
        public static final int new_ad_view_bottom = 0x7f040352;
        public static final int new_category = 0x7f040353;
        public static final int new_category_list_item = 0x7f040354;
        public static final int new_cqnews_detail = 0x7f040355;
        public static final int newspaper_add_list_item = 0x7f040356;
        public static final int option_single_item = 0x7f040357;
        public static final int parking_area_item = 0x7f040358;
        public static final int parking_collect_item = 0x7f040359;
        public static final int parking_list = 0x7f04035a;
        public static final int parking_lot_item = 0x7f04035b;
        public static final int parking_main = 0x7f04035c;
        public static final int parking_map = 0x7f04035d;
        public static final int parking_map_loc_pop = 0x7f04035e;
        public static final int parking_map_pop = 0x7f04035f;
        public static final int phone_inquire = 0x7f040360;
        public static final int phone_inquire_item = 0x7f040361;
        public static final int pop_item = 0x7f040362;
        public static final int pop_list = 0x7f040363;
        public static final int popview = 0x7f040364;
        public static final int popwindow_icon_delete = 0x7f040365;
        public static final int post_common = 0x7f040366;
        public static final int post_common_griditem = 0x7f040367;
        public static final int post_vote = 0x7f040368;
        public static final int post_vote_option_item = 0x7f040369;
        public static final int predetermine_advanced_search = 0x7f04036a;
        public static final int predetermine_advanced_search_result = 0x7f04036b;
        public static final int predetermine_all_comment = 0x7f04036c;
        public static final int predetermine_coupon_detail = 0x7f04036d;
        public static final int predetermine_footerview = 0x7f04036e;
        public static final int predetermine_gridview_item = 0x7f04036f;
        public static final int predetermine_hotsearch = 0x7f040370;
        public static final int predetermine_hotsearch_shoptype = 0x7f040371;
        public static final int predetermine_i_comment = 0x7f040372;
        public static final int predetermine_listview_layout = 0x7f040373;
        public static final int predetermine_lookaround_item = 0x7f040374;
        public static final int predetermine_lookaround_list = 0x7f040375;
        public static final int predetermine_map_pop_mylocation = 0x7f040376;
        public static final int predetermine_net_friend_comments_item = 0x7f040377;
        public static final int predetermine_privilegeinfo = 0x7f040378;
        public static final int predetermine_privilegepager = 0x7f040379;
        public static final int predetermine_shop_privilege_item = 0x7f04037a;
        public static final int predetermine_shops_images_detail_fragment = 0x7f04037b;
        public static final int predetermine_shoptype_list = 0x7f04037c;
        public static final int predetermine_spinner_item = 0x7f04037d;
        public static final int prize_grid_item = 0x7f04037e;
        public static final int prize_history_list_item = 0x7f04037f;
        public static final int push_msg_item = 0x7f040380;
        public static final int rc_crossing_list = 0x7f040381;
        public static final int search_detail = 0x7f040382;
        public static final int search_detail_listitem = 0x7f040383;
        public static final int search_main = 0x7f040384;
        public static final int search_pop = 0x7f040385;
        public static final int share_activity = 0x7f040386;
        public static final int share_list_item = 0x7f040387;
        public static final int shibiedaima_dialog = 0x7f040388;
        public static final int showsinglephoto = 0x7f040389;
        public static final int shuidian_list_item = 0x7f04038a;
        public static final int shuidian_page = 0x7f04038b;
        public static final int sign_calendar = 0x7f04038c;
        public static final int sign_calendar_item = 0x7f04038d;
        public static final int simple_img_main = 0x7f04038e;
        public static final int sjgo_rm_fragment = 0x7f04038f;
        public static final int smart_bus_gift = 0x7f040390;
        public static final int smart_bus_remind = 0x7f040391;
        public static final int status_bar_ongoing_event_progress_bar = 0x7f040392;
        public static final int stop_list_item = 0x7f040393;
        public static final int tabbar_item = 0x7f040394;
        public static final int traffictransfer_detail_point = 0x7f040395;
        public static final int traffictransfer_line_detail = 0x7f040396;
        public static final int traffictransfer_line_detail_list_item = 0x7f040397;
        public static final int traffictransfer_line_map = 0x7f040398;
        public static final int traffictransfer_main = 0x7f040399;
        public static final int traffictransfer_station = 0x7f04039a;
        public static final int traffictransfer_station_result = 0x7f04039b;
        public static final int traffictransfer_station_result_child_item = 0x7f04039c;
        public static final int traffictransfer_station_result_group_item = 0x7f04039d;
        public static final int traffictransfer_transfer = 0x7f04039e;
        public static final int traffictransfer_transfer_result = 0x7f04039f;
        public static final int traffictransfer_transfer_result_child_item = 0x7f0403a0;
        public static final int traffictransfer_transfer_result_group_item = 0x7f0403a1;
        public static final int traffictransfer_troute = 0x7f0403a2;
        public static final int traffictransfer_troute_result = 0x7f0403a3;
        public static final int traffictransfer_troute_result_list_item = 0x7f0403a4;
        public static final int uc_activity_comment = 0x7f0403a5;
        public static final int uc_activity_introduce = 0x7f0403a6;
        public static final int uc_activity_picture = 0x7f0403a7;
        public static final int uc_activity_picture_listitem = 0x7f0403a8;
        public static final int uc_apply_form = 0x7f0403a9;
        public static final int uc_campaign = 0x7f0403aa;
        public static final int uc_campaign_listitem = 0x7f0403ab;
        public static final int uc_campus_activity = 0x7f0403ac;
        public static final int uc_campus_notice_listitem = 0x7f0403ad;
        public static final int uc_campus_programa_change_view = 0x7f0403ae;
        public static final int uc_campusstyle_detail2 = 0x7f0403af;
        public static final int uc_campusstyle_reply_listitem = 0x7f0403b0;
        public static final int uc_campusstyle_xlistitem = 0x7f0403b1;
        public static final int uc_change_address = 0x7f0403b2;
        public static final int uc_change_address_city_dialog = 0x7f0403b3;
        public static final int uc_change_address_city_dialog_listitem = 0x7f0403b4;
        public static final int uc_change_address_listitem = 0x7f0403b5;
        public static final int uc_comment_item = 0x7f0403b6;
        public static final int uc_emotionitem = 0x7f0403b7;
        public static final int uc_emotionview = 0x7f0403b8;
        public static final int uc_graduation_trade_listitem = 0x7f0403b9;
        public static final int uc_hottopicfragment = 0x7f0403ba;
        public static final int uc_images_select_item = 0x7f0403bb;
        public static final int uc_images_select_new = 0x7f0403bc;
        public static final int uc_images_select_photos = 0x7f0403bd;
        public static final int uc_images_select_photos_item = 0x7f0403be;
        public static final int uc_internal_letter = 0x7f0403bf;
        public static final int uc_internal_letter_detail = 0x7f0403c0;
        public static final int uc_layout_drawer = 0x7f0403c1;
        public static final int uc_letters_item = 0x7f0403c2;
        public static final int uc_list_item_user_center = 0x7f0403c3;
        public static final int uc_my_campus_activity_detail = 0x7f0403c4;
        public static final int uc_my_campus_activity_detail_headervew1 = 0x7f0403c5;
        public static final int uc_my_campus_activity_detail_headervew2 = 0x7f0403c6;
        public static final int uc_my_campus_notice_detail = 0x7f0403c7;
        public static final int uc_my_data = 0x7f0403c8;
        public static final int uc_my_toast = 0x7f0403c9;
        public static final int uc_my_trade_listitem = 0x7f0403ca;
        public static final int uc_new_stu_big_pic = 0x7f0403cb;
        public static final int uc_new_stu_big_pic_detail = 0x7f0403cc;
        public static final int uc_new_stu_campus_map = 0x7f0403cd;
        public static final int uc_new_stu_details_activity = 0x7f0403ce;
        public static final int uc_new_stu_expandable_listitem = 0x7f0403cf;
        public static final int uc_new_stu_expandable_listiview_footer = 0x7f0403d0;
        public static final int uc_new_stu_gallery_item = 0x7f0403d1;
        public static final int uc_new_stu_letter = 0x7f0403d2;
        public static final int uc_new_stu_list_item = 0x7f0403d3;
        public static final int uc_new_stu_nearby_travel_more = 0x7f0403d4;
        public static final int uc_new_stu_secrect = 0x7f0403d5;
        public static final int uc_new_stu_xviewpager = 0x7f0403d6;
        public static final int uc_normaltopicfragment = 0x7f0403d7;
        public static final int uc_notice_and_activity = 0x7f0403d8;
        public static final int uc_others_detail = 0x7f0403d9;
        public static final int uc_others_detail_head = 0x7f0403da;
        public static final int uc_perfect_data = 0x7f0403db;
        public static final int uc_picture_comment = 0x7f0403dc;
        public static final int uc_popupmenu = 0x7f0403dd;
        public static final int uc_publish_comment = 0x7f0403de;
        public static final int uc_publish_listitem = 0x7f0403df;
        public static final int uc_publish_spinner = 0x7f0403e0;
        public static final int uc_recruitment = 0x7f0403e1;
        public static final int uc_recruitment_detail = 0x7f0403e2;
        public static final int uc_recruitment_listitem = 0x7f0403e3;
        public static final int uc_response_error = 0x7f0403e4;
        public static final int uc_search_option = 0x7f0403e5;
        public static final int uc_search_option_grid = 0x7f0403e6;
        public static final int uc_search_option_grid_tv = 0x7f0403e7;
        public static final int uc_search_option_list = 0x7f0403e8;
        public static final int uc_search_option_listitem = 0x7f0403e9;
        public static final int uc_simple_list1 = 0x7f0403ea;
        public static final int uc_simple_list_item_1 = 0x7f0403eb;
        public static final int uc_student_union = 0x7f0403ec;
        public static final int uc_student_union_listitem = 0x7f0403ed;
        public static final int uc_student_union_recent_trend_listtem = 0x7f0403ee;
        public static final int uc_stuunion_comment_item = 0x7f0403ef;
        public static final int uc_topic_picture_comment = 0x7f0403f0;
        public static final int uc_topic_view_picture_item = 0x7f0403f1;
        public static final int uc_topicdetail_activity = 0x7f0403f2;
        public static final int uc_topicdetail_head = 0x7f0403f3;
        public static final int uc_topicdetail_item = 0x7f0403f4;
        public static final int uc_topicdetail_opt = 0x7f0403f5;
        public static final int uc_topiclistfragment = 0x7f0403f6;
        public static final int uc_topiclistitem = 0x7f0403f7;
        public static final int uc_topicsearch = 0x7f0403f8;
        public static final int uc_topicsearch_error = 0x7f0403f9;
        public static final int uc_union_link = 0x7f0403fa;
        public static final int uc_university_list = 0x7f0403fb;
        public static final int uc_university_listitem = 0x7f0403fc;
        public static final int uc_upload_photo = 0x7f0403fd;
        public static final int uc_user_center = 0x7f0403fe;
        public static final int uc_usertopicfragment = 0x7f0403ff;
        public static final int uc_view_picture_item = 0x7f040400;
        public static final int user_bbs = 0x7f040401;
        public static final int user_finish_item = 0x7f040402;
        public static final int user_finish_list_item = 0x7f040403;
        public static final int user_finish_task = 0x7f040404;
        public static final int user_fragment = 0x7f040405;
        public static final int user_info_1 = 0x7f040406;
        public static final int user_info_2 = 0x7f040407;
        public static final int user_info_modify_edit = 0x7f040408;
        public static final int user_info_modify_new = 0x7f040409;
        public static final int user_info_new = 0x7f04040a;
        public static final int user_level = 0x7f04040b;
        public static final int user_level_award_list_item = 0x7f04040c;
        public static final int user_level_list_item = 0x7f04040d;
        public static final int user_msg = 0x7f04040e;
        public static final int user_msg_listitem = 0x7f04040f;
        public static final int user_poststatus = 0x7f040410;
        public static final int user_poststatus_listitem = 0x7f040411;
        public static final int user_register = 0x7f040412;
        public static final int user_sjgo_login = 0x7f040413;
        public static final int user_task = 0x7f040414;
        public static final int user_task_header = 0x7f040415;
        public static final int user_task_list_item = 0x7f040416;
        public static final int user_token_intro_dialog = 0x7f040417;
        public static final int user_token_list_item = 0x7f040418;
        public static final int userinfo_dengjitixi = 0x7f040419;
        public static final int userinfo_get_prize_detail_layout = 0x7f04041a;
        public static final int userinfo_get_prize_layout = 0x7f04041b;
        public static final int userinfo_prize_have_chance_dialog = 0x7f04041c;
        public static final int userinfo_prize_layout = 0x7f04041d;
        public static final int userinfo_prize_no_chance_dialog = 0x7f04041e;
        public static final int userinfo_save_picture = 0x7f04041f;
        public static final int userinfo_year_month_prize_gird_item = 0x7f040420;
        public static final int view_image_window_layout = 0x7f040421;
        public static final int vio_guide = 0x7f040422;
        public static final int violation_addcars = 0x7f040423;
        public static final int violation_addlicense = 0x7f040424;
        public static final int violation_basicinfo_list_item = 0x7f040425;
        public static final int violation_bill = 0x7f040426;
        public static final int violation_bill_detail = 0x7f040427;
        public static final int violation_bill_line_listitem = 0x7f040428;
        public static final int violation_bill_list_item = 0x7f040429;
        public static final int violation_book_view = 0x7f04042a;
        public static final int violation_book_view_header = 0x7f04042b;
        public static final int violation_car_detail = 0x7f04042c;
        public static final int violation_car_easy_query = 0x7f04042d;
        public static final int violation_car_service_griditem = 0x7f04042e;
        public static final int violation_cartype_list_item = 0x7f04042f;
        public static final int violation_cartype_list_main = 0x7f040430;
        public static final int violation_chat_child_list_item = 0x7f040431;
        public static final int violation_chat_group_list_item = 0x7f040432;
        public static final int violation_cms_list_item = 0x7f040433;
        public static final int violation_desc_list_item = 0x7f040434;
        public static final int violation_detail_top = 0x7f040435;
        public static final int violation_dialog = 0x7f040436;
        public static final int violation_first_fk_layout = 0x7f040437;
        public static final int violation_fragment_book_main = 0x7f040438;
        public static final int violation_fragment_car_main = 0x7f040439;
        public static final int violation_fragment_car_service = 0x7f04043a;
        public static final int violation_fragment_find_main = 0x7f04043b;
        public static final int violation_fragment_license_main = 0x7f04043c;
        public static final int violation_fragment_message = 0x7f04043d;
        public static final int violation_license_easy_query = 0x7f04043e;
        public static final int violation_license_listdetail = 0x7f04043f;
        public static final int violation_license_listitem = 0x7f040440;
        public static final int violation_list_his_bottom = 0x7f040441;
        public static final int violation_list_his_child = 0x7f040442;
        public static final int violation_list_his_main = 0x7f040443;
        public static final int violation_list_his_parent = 0x7f040444;
        public static final int violation_listdetail_item = 0x7f040445;
        public static final int violation_listdetail_listitem = 0x7f040446;
        public static final int violation_listdetail_main = 0x7f040447;
        public static final int violation_main = 0x7f040448;
        public static final int violation_manager = 0x7f040449;
        public static final int violation_manager_item = 0x7f04044a;
        public static final int violation_map_loc_pop = 0x7f04044b;
        public static final int violation_notice_view = 0x7f04044c;
        public static final int violation_rank_list_child = 0x7f04044d;
        public static final int violation_rank_list_parent = 0x7f04044e;
        public static final int violation_rank_list_view = 0x7f04044f;
        public static final int violation_rank_main = 0x7f040450;
        public static final int violation_shot_dialog = 0x7f040451;
        public static final int violation_tab_item = 0x7f040452;
        public static final int violation_title = 0x7f040453;
        public static final int violation_top_title_new = 0x7f040454;
        public static final int violation_topad_list_child = 0x7f040455;
        public static final int violation_topad_map_detail_view = 0x7f040456;
        public static final int violation_topad_map_list_view = 0x7f040457;
        public static final int violation_win_detail_list_item = 0x7f040458;
        public static final int violation_win_map_activity = 0x7f040459;
        public static final int violation_window_activity = 0x7f04045a;
        public static final int violation_window_detail_activity = 0x7f04045b;
        public static final int violation_window_list_item = 0x7f04045c;
        public static final int violation_window_my_pop = 0x7f04045d;
        public static final int vote_detail_headview = 0x7f04045e;
        public static final int wap_dialog_loading = 0x7f04045f;
        public static final int xlistview_footer = 0x7f040460;
        public static final int xlistview_header = 0x7f040461;
        public static final int xxt_add_contact = 0x7f040462;
        public static final int xxt_app_item = 0x7f040463;
        public static final int xxt_chat = 0x7f040464;
        public static final int xxt_child_item = 0x7f040465;
        public static final int xxt_draft_msg_item = 0x7f040466;
        public static final int xxt_draft_msg_list = 0x7f040467;
        public static final int xxt_edu_home = 0x7f040468;
        public static final int xxt_friend_content = 0x7f040469;
        public static final int xxt_group = 0x7f04046a;
        public static final int xxt_group2 = 0x7f04046b;
        public static final int xxt_group_content = 0x7f04046c;
        public static final int xxt_group_item = 0x7f04046d;
        public static final int xxt_listfooter = 0x7f04046e;
        public static final int xxt_load_more_layout = 0x7f04046f;
        public static final int xxt_main = 0x7f040470;
        public static final int xxt_message_list_item = 0x7f040471;
        public static final int xxt_msg2_detail = 0x7f040472;
        public static final int xxt_msg_detail = 0x7f040473;
        public static final int xxt_msg_list = 0x7f040474;
        public static final int xxt_msg_popup_window = 0x7f040475;
        public static final int xxt_news_detail = 0x7f040476;
        public static final int xxt_news_list_item = 0x7f040477;
        public static final int xxt_newslist = 0x7f040478;
        public static final int xxt_received_msg_item = 0x7f040479;
        public static final int xxt_sended_msg_item = 0x7f04047a;
        public static final int xxt_sendmessage = 0x7f04047b;
        public static final int ym_prize_history_list_item = 0x7f04047c;
        public static final int ym_prize_list_item = 0x7f04047d;
        public static final int yygh_main = 0x7f04047e;
        public static final int zf_activity_title = 0x7f04047f;
        public static final int zf_help_list = 0x7f040480;
        public static final int zf_help_list_item = 0x7f040481;
        public static final int zf_huafeizhifu_layout = 0x7f040482;
        public static final int zf_success_layout = 0x7f040483;
        public static final int zf_xuanzezffs_layout = 0x7f040484;
        public static final int zhifu_dialog = 0x7f040485;
        public static final int zufang_advert = 0x7f040486;
        public static final int zufang_details = 0x7f040487;
        public static final int zufang_list = 0x7f040488;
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
        public static final int parking_nearby = 0x7f040251;
        public static final int parking_dist_pop = 0x7f04024a;
        public static final int wicity_launcher = 0x7f0402c7;
        public static final int wicity_index = 0x7f0402c8;
        public static final int reset_pay = 0x7f0400cd;
        public static final int login_history_item = 0x7f0404cf;
        public static final int browser_wap = 0x7f042800;
        public static final int plugin_float = 0x7f042801;
        public static final int home_city_list = 0x7f042804;
        public static final int more_reset_pwd = 0x7f042805;
        public static final int uc_campusbbs_menu = 0x7f042806;
        public static final int uc_campusbbsfragment = 0x7f042807;
        public static final int uc_comment_activity = 0x7f042808;
        public static final int uc_comment_listitem = 0x7f042809;
        public static final int uc_department_list = 0x7f04280a;
        public static final int uc_forum_popup = 0x7f04280b;
        public static final int uc_my_campus_main_tab = 0x7f04280c;
        public static final int uc_publish_clear = 0x7f04280d;
        public static final int uc_publishtopicactivity = 0x7f04280e;
        public static final int uc_splash_activity = 0x7f04280f;
        public static final int uc_splash_newsitem = 0x7f042810;
        public static final int uc_xviewpager = 0x7f042811;
        public static final int user_register_code = 0x7f042812;
        public static final int user_register_confirm = 0x7f042813;
        public static final int user_register_finished = 0x7f042814;
        public static final int user_register_others = 0x7f042815;
        public static final int user_register_setpwd = 0x7f042816;
        public static final int predetermine_main = 0x7f042817;
        public static final int predetermine_mine = 0x7f042818;
        public static final int predetermine_mine_item = 0x7f042819;
        public static final int predetermine_pre_map = 0x7f04281a;
        public static final int predetermine_shops_detail = 0x7f04281b;
        public static final int userinfo_prize_history_layout = 0x7f04281c;
        public static final int account_main = 0x7f04281d;
        public static final int activity_area_big_pic = 0x7f04281e;
        public static final int activity_area_discuss = 0x7f04281f;
        public static final int predetermine_lookaround = 0x7f042820;
        public static final int predetermine_lookaround_listview = 0x7f042821;
        public static final int predetermine_shops_images = 0x7f042822;
        public static final int predetermine_shops_images_gallery = 0x7f042823;
        public static final int predetermine_activity_board = 0x7f042824;
        public static final int predetermine_activity_board_detail = 0x7f042825;
        public static final int predetermine_pre_order = 0x7f042826;
        public static final int xxt_hub = 0x7f042827;
        public static final int xxt_msg_content = 0x7f042828;
    }

    public static final class string {
        public static final int uc_recruit_contact = 0x7f0d0653;
        public static final int uc_recruit_count = 0x7f0d0650;
        public static final int uc_recruit_detail = 0x7f0d0644;
        public static final int uc_recruit_tel = 0x7f0d0654;
        public static final int uc_register = 0x7f0d0594;
        public static final int uc_reply = 0x7f0d0671;
        public static final int uc_save = 0x7f0d05d2;
        public static final int uc_school = 0x7f0d05c3;
        public static final int uc_search_job_count = 0x7f0d064d;
        public static final int uc_search_tip = 0x7f0d068a;
        public static final int uc_select_please = 0x7f0d05fe;
        public static final int uc_sex = 0x7f0d05b6;
        public static final int uc_sex2 = 0x7f0d05b7;
        public static final int uc_sex3 = 0x7f0d05b8;
        public static final int uc_share = 0x7f0d066c;
        public static final int uc_share_failure = 0x7f0d066f;
        public static final int uc_share_success = 0x7f0d066e;
        public static final int uc_share_to = 0x7f0d0610;
        public static final int uc_sharing = 0x7f0d0670;
        public static final int uc_sign = 0x7f0d05b2;
        public static final int uc_sign2 = 0x7f0d05b3;
        public static final int uc_sign_input = 0x7f0d060c;
        public static final int uc_student_union = 0x7f0d05a1;
        public static final int uc_student_union_describe = 0x7f0d05a2;
        public static final int uc_studentunion_error = 0x7f0d0620;
        public static final int uc_tab01 = 0x7f0d0597;
        public static final int uc_tab02 = 0x7f0d0598;
        public static final int uc_tab03 = 0x7f0d0599;
        public static final int uc_tab04 = 0x7f0d059a;
        public static final int uc_tab04_new = 0x7f0d059b;
        public static final int uc_telphone = 0x7f0d05bb;
        public static final int uc_telphone2 = 0x7f0d05bc;
        public static final int uc_telphone3 = 0x7f0d05bd;
        public static final int uc_time_and_publisher_format = 0x7f0d05de;
        public static final int uc_title_hint = 0x7f0d0632;
        public static final int uc_topicDetail = 0x7f0d066a;
        public static final int uc_travel_around = 0x7f0d0684;
        public static final int uc_try_later_after_choise_school = 0x7f0d0678;
        public static final int uc_union_link1 = 0x7f0d0625;
        public static final int uc_union_link2 = 0x7f0d0626;
        public static final int uc_university_buildup = 0x7f0d05a7;
        public static final int uc_university_buildup2 = 0x7f0d05a9;
        public static final int uc_university_in = 0x7f0d05d6;
        public static final int uc_university_list_title = 0x7f0d05a5;
        public static final int uc_university_not_open = 0x7f0d061e;
        public static final int uc_university_unbuildup = 0x7f0d05a8;
        public static final int uc_university_unbuildup2 = 0x7f0d05aa;
        public static final int uc_unknow_university = 0x7f0d061f;
        public static final int uc_user_center = 0x7f0d0609;
        public static final int uc_verify_truename = 0x7f0d0622;
        public static final int uc_view_job_count = 0x7f0d064e;
        public static final int uc_wait = 0x7f0d0638;
        public static final int uc_work_addr = 0x7f0d0651;
        public static final int uc_xibei_xinan = 0x7f0d061d;
        public static final int uc_you_can_change_to_other_shcool = 0x7f0d0627;
        public static final int umeng_switch_account = 0x7f0d0484;
        public static final int unfinish_count = 0x7f0d0151;
        public static final int unget_count = 0x7f0d0150;
        public static final int unknown_title = 0x7f0d012f;
        public static final int unsubcribe_fail = 0x7f0d0466;
        public static final int unsubcribe_success = 0x7f0d0467;
        public static final int update_client_tip = 0x7f0d0495;
        public static final int update_content = 0x7f0d038e;
        public static final int update_email = 0x7f0d0444;
        public static final int update_mobilephone = 0x7f0d043e;
        public static final int update_tip = 0x7f0d038f;
        public static final int update_username = 0x7f0d0457;
        public static final int use_login_button = 0x7f0d0314;
        public static final int user_complain = 0x7f0d034c;
        public static final int user_ding = 0x7f0d015c;
        public static final int user_finsh_task = 0x7f0d0145;
        public static final int user_got = 0x7f0d0146;
        public static final int user_grade = 0x7f0d0143;
        public static final int user_info = 0x7f0d035b;
        public static final int user_info_modify_tip = 0x7f0d0469;
        public static final int user_level = 0x7f0d0142;
        public static final int user_level_value = 0x7f0d0144;
        public static final int user_need_value = 0x7f0d0147;
        public static final int user_next_grade = 0x7f0d0149;
        public static final int user_post = 0x7f0d015a;
        public static final int user_reg_finished = 0x7f0d0527;
        public static final int user_reply = 0x7f0d015b;
        public static final int user_session = 0x7f0d0450;
        public static final int user_sign_buqian_content = 0x7f0d0155;
        public static final int user_sign_count = 0x7f0d0158;
        public static final int user_sign_rule_content = 0x7f0d0154;
        public static final int user_sign_rule_notice = 0x7f0d0157;
        public static final int user_sign_rule_title = 0x7f0d0153;
        public static final int user_sign_rule_title2 = 0x7f0d0156;
        public static final int user_sign_tip = 0x7f0d0159;
        public static final int user_total_task = 0x7f0d015d;
        public static final int user_unclaimed = 0x7f0d0148;
        public static final int user_unique_account = 0x7f0d0491;
        public static final int userinfo_birthday = 0x7f0d04ba;
        public static final int userinfo_bloodtype = 0x7f0d04bd;
        public static final int userinfo_city = 0x7f0d04bb;
        public static final int userinfo_edit_tip = 0x7f0d04cc;
        public static final int userinfo_email = 0x7f0d04b8;
        public static final int userinfo_like = 0x7f0d04be;
        public static final int userinfo_like_edit = 0x7f0d04cb;
        public static final int userinfo_maritalstatus = 0x7f0d04bc;
        public static final int userinfo_modify_selectcitytitle = 0x7f0d043b;
        public static final int userinfo_nickname = 0x7f0d04b5;
        public static final int userinfo_phone = 0x7f0d04b6;
        public static final int userinfo_profession = 0x7f0d04bf;
        public static final int userinfo_qq = 0x7f0d04b7;
        public static final int userinfo_sex = 0x7f0d04b9;
        public static final int userinfo_sign = 0x7f0d04b4;
        public static final int userinfo_sign_edit = 0x7f0d04ca;
        public static final int usertreaty = 0x7f0d068c;
        public static final int validate_email_is_not_empty = 0x7f0d03af;
        public static final int validate_email_is_not_fit = 0x7f0d03b6;
        public static final int validate_mobilenum_is_not_empty = 0x7f0d03ae;
        public static final int validate_mobilenum_is_not_fit = 0x7f0d03b5;
        public static final int validate_phone_is_not_mobile = 0x7f0d0425;
        public static final int validate_send = 0x7f0d03d7;
        public static final int validate_send_fail = 0x7f0d03d8;
        public static final int validate_tip = 0x7f0d03ab;
        public static final int validate_username_is_not_empty = 0x7f0d03ad;
        public static final int validate_username_is_not_fit = 0x7f0d03b4;
        public static final int validate_username_is_not_lenth = 0x7f0d045a;
        public static final int validate_userpassword = 0x7f0d03ac;
        public static final int validate_userpassword_bind = 0x7f0d03b3;
        public static final int validate_userpassword_is_not_empty = 0x7f0d03b0;
        public static final int validate_userpassword_is_not_length = 0x7f0d03b2;
        public static final int validate_userpassword_is_not_same = 0x7f0d03b1;
        public static final int validate_validation_is_not_empty = 0x7f0d03d4;
        public static final int validate_validation_is_not_same = 0x7f0d03d3;
        public static final int validation_address_is_not_same = 0x7f0d0410;
        public static final int validation_email = 0x7f0d0445;
        public static final int validation_fail = 0x7f0d0451;
        public static final int validation_mobilephone = 0x7f0d043f;
        public static final int validation_newemail = 0x7f0d0443;
        public static final int validation_newphone = 0x7f0d0441;
        public static final int validation_newusername = 0x7f0d0459;
        public static final int validation_oldemail = 0x7f0d0442;
        public static final int validation_oldphone = 0x7f0d0440;
        public static final int validation_oldusername = 0x7f0d0458;
        public static final int version_share = 0x7f0d034f;
        public static final int version_update = 0x7f0d034e;
        public static final int video_player_message = 0x7f0d0498;
        public static final int violation_app_name = 0x7f0d0690;
        public static final int violation_map_guide = 0x7f0d0692;
        public static final int violation_string_back = 0x7f0d068f;
        public static final int violation_string_backapp = 0x7f0d068e;
        public static final int violation_string_near = 0x7f0d0691;
        public static final int vkontakte = 0x7f0d02f9;
        public static final int waining_mess = 0x7f0d0460;
        public static final int wapUrl = 0x7f0d037a;
        public static final int wap_app_uninstall = 0x7f0d041b;
        public static final int wap_text = 0x7f0d037c;
        public static final int webUrl = 0x7f0d037b;
        public static final int web_text = 0x7f0d037d;
        public static final int web_user_agent = 0x7f0d0141;
        public static final int website = 0x7f0d02d1;
        public static final int wechat = 0x7f0d02e2;
        public static final int wechat_client_inavailable = 0x7f0d02d3;
        public static final int wechatfavorite = 0x7f0d02e4;
        public static final int wechatmoments = 0x7f0d02e3;
        public static final int obvirio_paper_PREFS_KEY_AUTO_DOWNLOAD = 0x7f0d0694;
        public static final int obvirio_paper_PREFS_KEY_LOCAL_UID = 0x7f0d069f;
        public static final int obvirio_paper_PREFS_KEY_NETWORK_SWITCHER = 0x7f0d0693;
        public static final int obvirio_paper_PREFS_KEY_NET_FREE = 0x7f0d069e;
        public static final int obvirio_paper_PREFS_KEY_READER_FONT = 0x7f0d0698;
        public static final int obvirio_paper_PREFS_KEY_READER_SKIN = 0x7f0d069b;
        public static final int obvirio_paper_PREFS_KEY_READER_SOUND = 0x7f0d069a;
        public static final int obvirio_paper_PREFS_KEY_RECEIVE_FULL_PAPER = 0x7f0d069d;
        public static final int obvirio_paper_PREFS_KEY_SAVE_DAYS = 0x7f0d0696;
        public static final int obvirio_paper_PREFS_KEY_SAVE_FOREVER = 0x7f0d0695;
        public static final int obvirio_paper_PREFS_KEY_SOFT_FONT_FAMILY = 0x7f0d0699;
        public static final int obvirio_paper_PREFS_KEY_STORE_DEVICE = 0x7f0d0697;
        public static final int obvirio_paper_PREFS_KEY_WIFI_ONLY = 0x7f0d069c;
        public static final int obvirio_paper_PREFS_NO_DOWNLOAD_DUPLICATE_PAPER = 0x7f0d06a0;
        public static final int obvirio_paper_PREFS_SHOW_NOTIFICATION = 0x7f0d06a1;
        public static final int obvirio_paper_Z_ACTION_USERINFO_MAG_UPDATE = 0x7f0d07c6;
        public static final int obvirio_paper_Z_ACTION_USER_PROFILE_LAUNCH = 0x7f0d07c7;
        public static final int obvirio_paper_Z_WIDGET_ACTION_MAGZDB_UPDATE = 0x7f0d07c4;
        public static final int obvirio_paper_Z_WIDGET_ACTION_USR_UPDATE = 0x7f0d07c5;
        public static final int obvirio_paper_about_allright_1 = 0x7f0d06f2;
        public static final int obvirio_paper_about_allright_2 = 0x7f0d06f3;
        public static final int obvirio_paper_about_copyright = 0x7f0d06f1;
        public static final int obvirio_paper_about_one_company = 0x7f0d06ef;
        public static final int obvirio_paper_about_two_company = 0x7f0d06f0;
        public static final int obvirio_paper_about_uid = 0x7f0d06ee;
        public static final int obvirio_paper_about_version = 0x7f0d06ed;
        public static final int obvirio_paper_alert_dialog_title = 0x7f0d074a;
        public static final int obvirio_paper_app_name = 0x7f0d06f4;
        public static final int obvirio_paper_audio = 0x7f0d079a;
        public static final int obvirio_paper_audio_en = 0x7f0d079b;
        public static final int obvirio_paper_bat_operator_task_del_success = 0x7f0d0738;
        public static final int obvirio_paper_bat_operator_task_lock_success = 0x7f0d0737;
        public static final int obvirio_paper_billing = 0x7f0d07b0;
        public static final int obvirio_paper_billingNext = 0x7f0d07bb;
        public static final int obvirio_paper_billingNextText = 0x7f0d07ba;
        public static final int obvirio_paper_billingNextintro = 0x7f0d07bc;
        public static final int obvirio_paper_billingText = 0x7f0d07b3;
        public static final int obvirio_paper_billingintro = 0x7f0d07b6;
        public static final int obvirio_paper_bookmark_add_cannot_error = 0x7f0d0748;
        public static final int obvirio_paper_bookmark_add_dialog_title = 0x7f0d0744;
        public static final int obvirio_paper_bookmark_add_success = 0x7f0d0747;
        public static final int obvirio_paper_bookmark_dialog_title = 0x7f0d0743;
        public static final int obvirio_paper_bookmark_has_already_exist = 0x7f0d0746;
        public static final int obvirio_paper_bookmark_manage_dialog_title = 0x7f0d0745;
        public static final int obvirio_paper_bookmark_xeb_error = 0x7f0d0749;
        public static final int obvirio_paper_can_not_delete_unlocak_paper = 0x7f0d072f;
        public static final int obvirio_paper_can_not_getuid = 0x7f0d078e;
        public static final int obvirio_paper_check_version_loading = 0x7f0d06b3;
        public static final int obvirio_paper_clean = 0x7f0d07b9;
        public static final int obvirio_paper_common_alart = 0x7f0d06a2;
        public static final int obvirio_paper_common_cancel = 0x7f0d06a7;
        public static final int obvirio_paper_common_check_all = 0x7f0d06a8;
        public static final int obvirio_paper_common_check_cancel = 0x7f0d06a9;
        public static final int obvirio_paper_common_confirm_delete = 0x7f0d06a4;
        public static final int obvirio_paper_common_delete = 0x7f0d06a5;
        public static final int obvirio_paper_common_exit = 0x7f0d06af;
        public static final int obvirio_paper_common_exit_message = 0x7f0d06a3;
        public static final int obvirio_paper_common_lock = 0x7f0d06a6;
        public static final int obvirio_paper_common_no = 0x7f0d06ae;
        public static final int obvirio_paper_common_ok = 0x7f0d06ab;
        public static final int obvirio_paper_common_paper_file_not_exist = 0x7f0d06b6;
        public static final int obvirio_paper_common_readdata = 0x7f0d06b5;
        public static final int obvirio_paper_common_send = 0x7f0d06aa;
        public static final int obvirio_paper_common_set = 0x7f0d06ac;
        public static final int obvirio_paper_common_yes = 0x7f0d06ad;
        public static final int obvirio_paper_confirm_subscribe_magazine = 0x7f0d070d;
        public static final int obvirio_paper_confirm_subscribe_paper = 0x7f0d070b;
        public static final int obvirio_paper_confirm_unsubscribe_magazine = 0x7f0d070c;
        public static final int obvirio_paper_confirm_unsubscribe_paper = 0x7f0d070a;
        public static final int obvirio_paper_content_one = 0x7f0d0706;
        public static final int obvirio_paper_content_two = 0x7f0d0707;
        public static final int obvirio_paper_cover = 0x7f0d0796;
        public static final int obvirio_paper_cover_en = 0x7f0d0797;
        public static final int obvirio_paper_detected_new_version = 0x7f0d06c6;
        public static final int obvirio_paper_dialog_conn_falure_retry = 0x7f0d0792;
        public static final int obvirio_paper_dialog_content_tip = 0x7f0d0788;
        public static final int obvirio_paper_dialog_delete_paper = 0x7f0d074f;
        public static final int obvirio_paper_dialog_delete_paper_all = 0x7f0d0750;
        public static final int obvirio_paper_dialog_download_paper = 0x7f0d0793;
        public static final int obvirio_paper_dialog_first_enter = 0x7f0d0789;
        public static final int obvirio_paper_dialog_first_enter_free_net = 0x7f0d078a;
        public static final int obvirio_paper_dialog_lock_paper = 0x7f0d074e;
        public static final int obvirio_paper_dialog_network_invaild_and_uid_null = 0x7f0d078f;
        public static final int obvirio_paper_dialog_network_invalid_and_warn = 0x7f0d0790;
        public static final int obvirio_paper_dialog_restart_download = 0x7f0d0753;
        public static final int obvirio_paper_dialog_sdcard_invalid = 0x7f0d0794;
        public static final int obvirio_paper_dialog_stop_download = 0x7f0d0752;
        public static final int obvirio_paper_dialog_subscribe_loading = 0x7f0d0791;
        public static final int obvirio_paper_dialog_title_tip = 0x7f0d0786;
        public static final int obvirio_paper_dialog_unlock_paper = 0x7f0d0751;
        public static final int obvirio_paper_email_adress = 0x7f0d0756;
        public static final int obvirio_paper_error_activitynotfound_sms = 0x7f0d0782;
        public static final int obvirio_paper_error_comment_topicnull = 0x7f0d0783;
        public static final int obvirio_paper_error_xeb_notfound = 0x7f0d0784;
        public static final int obvirio_paper_error_xeb_parser_exception = 0x7f0d0785;
        public static final int obvirio_paper_feedback_subject = 0x7f0d0758;
        public static final int obvirio_paper_first_time = 0x7f0d06f5;
        public static final int obvirio_paper_force_update_tip = 0x7f0d06c9;
        public static final int obvirio_paper_help = 0x7f0d079e;
        public static final int obvirio_paper_help_en = 0x7f0d079f;
        public static final int obvirio_paper_image_save_failure = 0x7f0d07a9;
        public static final int obvirio_paper_image_save_success = 0x7f0d07a8;
        public static final int obvirio_paper_insert_smiley = 0x7f0d0755;
        public static final int obvirio_paper_inter_tip_lastpage = 0x7f0d0740;
        public static final int obvirio_paper_interactive_data_none = 0x7f0d072c;
        public static final int obvirio_paper_limit_stop_task_operator = 0x7f0d0739;
        public static final int obvirio_paper_load_data_fail = 0x7f0d06b0;
        public static final int obvirio_paper_load_news_fail = 0x7f0d06b1;
        public static final int obvirio_paper_loading = 0x7f0d06b2;
        public static final int obvirio_paper_menu_custom_back = 0x7f0d06c4;
        public static final int obvirio_paper_menu_custom_bookmark = 0x7f0d06c2;
        public static final int obvirio_paper_menu_custom_font = 0x7f0d06c0;
        public static final int obvirio_paper_menu_custom_help = 0x7f0d06c3;
        public static final int obvirio_paper_menu_custom_share = 0x7f0d06c1;
        public static final int obvirio_paper_menu_delete_paper = 0x7f0d06ba;
        public static final int obvirio_paper_menu_forward_cannot_error = 0x7f0d073d;
        public static final int obvirio_paper_menu_forward_tip = 0x7f0d073c;
        public static final int obvirio_paper_menu_lock = 0x7f0d06bb;
        public static final int obvirio_paper_menu_refresh = 0x7f0d06bf;
        public static final int obvirio_paper_menu_request_paper = 0x7f0d06b9;
        public static final int obvirio_paper_menu_screen_brightness = 0x7f0d06be;
        public static final int obvirio_paper_menu_search = 0x7f0d06b7;
        public static final int obvirio_paper_menu_sort = 0x7f0d06b8;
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
        public static final int obvirio_paper_msg_query_task_now = 0x7f0d06e5;
        public static final int obvirio_paper_msg_sdcard_low_memory_warn = 0x7f0d06da;
        public static final int obvirio_paper_msg_sdcard_unavailable = 0x7f0d06db;
        public static final int obvirio_paper_msg_update_fail = 0x7f0d06eb;
        public static final int obvirio_paper_msg_xeb_file_unavailable = 0x7f0d06e3;
        public static final int obvirio_paper_network_closed = 0x7f0d06cb;
        public static final int obvirio_paper_news_interact = 0x7f0d07a3;
        public static final int obvirio_paper_news_more = 0x7f0d07a4;
        public static final int obvirio_paper_news_online = 0x7f0d07a2;
        public static final int obvirio_paper_news_paper = 0x7f0d07a1;
        public static final int obvirio_paper_news_stand = 0x7f0d07a0;
        public static final int obvirio_paper_no_need_update = 0x7f0d06c7;
        public static final int obvirio_paper_no_view_image = 0x7f0d06b4;
        public static final int obvirio_paper_no_view_video = 0x7f0d073f;
        public static final int obvirio_paper_operator_task_delete_downloading_privileges = 0x7f0d0736;
        public static final int obvirio_paper_operator_task_lock_duplicate = 0x7f0d072e;
        public static final int obvirio_paper_operator_task_lock_success = 0x7f0d072d;
        public static final int obvirio_paper_operator_task_start_duplicate = 0x7f0d0732;
        public static final int obvirio_paper_operator_task_start_success = 0x7f0d0733;
        public static final int obvirio_paper_operator_task_stop_duplicate = 0x7f0d0734;
        public static final int obvirio_paper_operator_task_stop_success = 0x7f0d0735;
        public static final int obvirio_paper_operator_task_unlock_duplicate = 0x7f0d0731;
        public static final int obvirio_paper_operator_task_unlock_success = 0x7f0d0730;
        public static final int obvirio_paper_photo = 0x7f0d0798;
        public static final int obvirio_paper_photo_en = 0x7f0d0799;
        public static final int obvirio_paper_post_comment_failure = 0x7f0d072b;
        public static final int obvirio_paper_post_comment_no_data = 0x7f0d0729;
        public static final int obvirio_paper_post_comment_success = 0x7f0d072a;
        public static final int obvirio_paper_post_comment_tips = 0x7f0d0754;
        public static final int obvirio_paper_prefs_category_download_title = 0x7f0d07a6;
        public static final int obvirio_paper_prefs_category_network_title = 0x7f0d07a5;
        public static final int obvirio_paper_prefs_category_read_title = 0x7f0d07a7;
        public static final int obvirio_paper_prefs_close_network = 0x7f0d076c;
        public static final int obvirio_paper_prefs_net_free_tip = 0x7f0d076d;
        public static final int obvirio_paper_prefs_open_network = 0x7f0d076b;
        public static final int obvirio_paper_prefs_sms_net_free = 0x7f0d076e;
        public static final int obvirio_paper_prefs_summary_auto_download = 0x7f0d075d;
        public static final int obvirio_paper_prefs_summary_net_free = 0x7f0d076a;
        public static final int obvirio_paper_prefs_summary_no_download_duplicate_paper = 0x7f0d0768;
        public static final int obvirio_paper_prefs_summary_receive_full_paper = 0x7f0d078c;
        public static final int obvirio_paper_prefs_summary_save_forever = 0x7f0d075f;
        public static final int obvirio_paper_prefs_title_auto_download = 0x7f0d075c;
        public static final int obvirio_paper_prefs_title_font_family = 0x7f0d0763;
        public static final int obvirio_paper_prefs_title_font_size = 0x7f0d0762;
        public static final int obvirio_paper_prefs_title_net_free = 0x7f0d0769;
        public static final int obvirio_paper_prefs_title_network_switcher = 0x7f0d075b;
        public static final int obvirio_paper_prefs_title_no_download_duplicate_paper = 0x7f0d0767;
        public static final int obvirio_paper_prefs_title_reader_skin = 0x7f0d0765;
        public static final int obvirio_paper_prefs_title_reader_sound = 0x7f0d0764;
        public static final int obvirio_paper_prefs_title_receive_full_paper = 0x7f0d078b;
        public static final int obvirio_paper_prefs_title_save_days = 0x7f0d0760;
        public static final int obvirio_paper_prefs_title_save_forever = 0x7f0d075e;
        public static final int obvirio_paper_prefs_title_store_device = 0x7f0d0761;
        public static final int obvirio_paper_prefs_title_wifi_only = 0x7f0d0766;
        public static final int obvirio_paper_progressdialog_video_load = 0x7f0d073e;
        public static final int obvirio_paper_pull_to_frefresh_click_to_load = 0x7f0d07af;
        public static final int obvirio_paper_pull_to_frefresh_data_loading = 0x7f0d07ae;
        public static final int obvirio_paper_pull_to_refresh_pull_label = 0x7f0d07aa;
        public static final int obvirio_paper_pull_to_refresh_refreshing_label = 0x7f0d07ac;
        public static final int obvirio_paper_pull_to_refresh_release_label = 0x7f0d07ab;
        public static final int obvirio_paper_pull_to_refresh_tap_label = 0x7f0d07ad;
        public static final int obvirio_paper_query = 0x7f0d07b1;
        public static final int obvirio_paper_queryText = 0x7f0d07b5;
        public static final int obvirio_paper_query_no_task = 0x7f0d06ce;
        public static final int app_name = 0x7f0d07c8;
        public static final int ad_user_account_validate_fail = 0x7f0d07c9;
        public static final int app_install = 0x7f0d07ca;
        public static final int bind_emailtitle = 0x7f0d07cb;
        public static final int bind_failture = 0x7f0d07cc;
        public static final int bind_mobilenotitle = 0x7f0d07cd;
        public static final int bind_usernametitle = 0x7f0d07ce;
        public static final int bottomfuntion_title = 0x7f0d07cf;
        public static final int bottomfuntion_title_fav = 0x7f0d07d0;
        public static final int cancel = 0x7f0d07d1;
        public static final int choose_photo = 0x7f0d07d2;
        public static final int client_upgrade = 0x7f0d07d3;
        public static final int com_loading = 0x7f0d07d4;
        public static final int confirm_bindacc = 0x7f0d07d5;
        public static final int confirm_modify = 0x7f0d07d6;
        public static final int connect_service_error = 0x7f0d07d7;
        public static final int download_cancel_dlg_msg = 0x7f0d07d8;
        public static final int download_cancel_dlg_title = 0x7f0d07d9;
        public static final int download_clear_dlg_msg = 0x7f0d07da;
        public static final int download_clear_dlg_title = 0x7f0d07db;
        public static final int download_delete = 0x7f0d07dc;
        public static final int download_error = 0x7f0d07dd;
        public static final int download_menu_cancel = 0x7f0d07de;
        public static final int download_menu_open = 0x7f0d07df;
        public static final int download_menu_pause = 0x7f0d07e0;
        public static final int download_menu_restart = 0x7f0d07e1;
        public static final int download_patch_complete_tips = 0x7f0d07e2;
        public static final int download_patch_save_tips = 0x7f0d07e3;
        public static final int download_patch_tips = 0x7f0d07e4;
        public static final int download_pending = 0x7f0d07e5;
        public static final int download_pending_network = 0x7f0d07e6;
        public static final int download_retry = 0x7f0d07e7;
        public static final int download_running = 0x7f0d07e8;
        public static final int download_running_paused = 0x7f0d07e9;
        public static final int download_unknown_title = 0x7f0d07ea;
        public static final int download_wait = 0x7f0d07eb;
        public static final int downloaded_format = 0x7f0d07ec;
        public static final int downloading_format = 0x7f0d07ed;
        public static final int finish_count = 0x7f0d07ee;
        public static final int guize_dengjitixi = 0x7f0d07ef;
        public static final int guize_jieshao = 0x7f0d07f0;
        public static final int guize_jieshao_suanfa = 0x7f0d07f1;
        public static final int home_bottom_tab_category = 0x7f0d07f2;
        public static final int home_menu_about = 0x7f0d07f3;
        public static final int know = 0x7f0d07f4;
        public static final int level_finish = 0x7f0d07f5;
        public static final int level_token = 0x7f0d07f6;
        public static final int level_unfinish = 0x7f0d07f7;
        public static final int level_unget = 0x7f0d07f8;
        public static final int loading_message = 0x7f0d07f9;
        public static final int lockpattern_confirm_button_text = 0x7f0d07fa;
        public static final int lockpattern_continue_button_text = 0x7f0d07fb;
        public static final int lockpattern_need_to_confirm = 0x7f0d07fc;
        public static final int lockpattern_need_to_unlock_wrong = 0x7f0d07fd;
        public static final int lockpattern_pattern_confirmed_header = 0x7f0d07fe;
        public static final int lockpattern_pattern_entered_header = 0x7f0d07ff;
        public static final int lockpattern_recording_incorrect_too_short = 0x7f0d0800;
        public static final int lockpattern_recording_inprogress = 0x7f0d0801;
        public static final int lockpattern_recording_intro_header = 0x7f0d0802;
        public static final int lockpattern_retry_button_text = 0x7f0d0803;
        public static final int login_usertreaty = 0x7f0d0804;
        public static final int login_validation = 0x7f0d0805;
        public static final int maketext_create_file = 0x7f0d0806;
        public static final int maketext_crop_pic = 0x7f0d0807;
        public static final int maketext_update_pic = 0x7f0d0808;
        public static final int modify_fail = 0x7f0d0809;
        public static final int more_loginout = 0x7f0d080a;
        public static final int movie_network_error = 0x7f0d080b;
        public static final int movie_order_error = 0x7f0d080c;
        public static final int movie_schedule_error = 0x7f0d080d;
        public static final int msg_no_data = 0x7f0d080e;
        public static final int new_tab_news = 0x7f0d080f;
        public static final int notification_download_complete = 0x7f0d0810;
        public static final int notification_download_failed = 0x7f0d0811;
        public static final int notification_filename_extras = 0x7f0d0812;
        public static final int notification_filename_separator = 0x7f0d0813;
        public static final int ok = 0x7f0d0814;
        public static final int patch_build_failed = 0x7f0d0815;
        public static final int pay_usertreaty = 0x7f0d0816;
        public static final int perdetermine_shops_no_image = 0x7f0d0817;
        public static final int phone_signup = 0x7f0d0818;
        public static final int photo_album = 0x7f0d0819;
        public static final int photo_model = 0x7f0d081a;
        public static final int photo_take = 0x7f0d081b;
        public static final int predetermine_bmap_back_error_300 = 0x7f0d081c;
        public static final int predetermine_call_whether = 0x7f0d081d;
        public static final int predetermine_cancel = 0x7f0d081e;
        public static final int predetermine_click_to_input_per_capita = 0x7f0d081f;
        public static final int predetermine_click_to_input_per_monetary = 0x7f0d0820;
        public static final int predetermine_click_to_input_taste_score = 0x7f0d0821;
        public static final int predetermine_comment_score = 0x7f0d0822;
        public static final int predetermine_consume = 0x7f0d0823;
        public static final int predetermine_effect = 0x7f0d0824;
        public static final int predetermine_efficiency = 0x7f0d0825;
        public static final int predetermine_environment = 0x7f0d0826;
        public static final int predetermine_facility = 0x7f0d0827;
        public static final int predetermine_input_comment_prompt_please = 0x7f0d0828;
        public static final int predetermine_input_environment_score_please = 0x7f0d0829;
        public static final int predetermine_input_serve_score_please = 0x7f0d082a;
        public static final int predetermine_input_taste_score_please = 0x7f0d082b;
        public static final int predetermine_loading_data = 0x7f0d082c;
        public static final int predetermine_location_faile = 0x7f0d082d;
        public static final int predetermine_locationing = 0x7f0d082e;
        public static final int predetermine_no_data = 0x7f0d082f;
        public static final int predetermine_no_number = 0x7f0d0830;
        public static final int predetermine_no_result = 0x7f0d0831;
        public static final int predetermine_overall_comment_please = 0x7f0d0832;
        public static final int predetermine_per_capita = 0x7f0d0833;
        public static final int predetermine_privilegeMore = 0x7f0d0834;
        public static final int predetermine_publish_success = 0x7f0d0835;
        public static final int predetermine_publishing = 0x7f0d0836;
        public static final int predetermine_serve = 0x7f0d0837;
        public static final int predetermine_server_error = 0x7f0d0838;
        public static final int predetermine_specialty = 0x7f0d0839;
        public static final int predetermine_star_level = 0x7f0d083a;
        public static final int predetermine_stow_success = 0x7f0d083b;
        public static final int predetermine_taste = 0x7f0d083c;
        public static final int predetermine_timeout_try_later = 0x7f0d083d;
        public static final int predetermine_title_all_comments = 0x7f0d083e;
        public static final int predetermine_title_comments = 0x7f0d083f;
        public static final int push_msg_delete = 0x7f0d0840;
        public static final int pwd_rule = 0x7f0d0841;
        public static final int pwd_rule_content = 0x7f0d0842;
        public static final int reset_pwd = 0x7f0d0843;
        public static final int sd_card_notfoud = 0x7f0d0844;
        public static final int share_cancel = 0x7f0d0845;
        public static final int task_describe = 0x7f0d0846;
        public static final int task_reward = 0x7f0d0847;
        public static final int traffictransfer_about_time = 0x7f0d0848;
        public static final int traffictransfer_bmap_back_error_100 = 0x7f0d0849;
        public static final int traffictransfer_bmap_back_error_200 = 0x7f0d084a;
        public static final int traffictransfer_bmap_back_error_3 = 0x7f0d084b;
        public static final int traffictransfer_bmap_back_error_300 = 0x7f0d084c;
        public static final int traffictransfer_bmap_back_error_310 = 0x7f0d084d;
        public static final int traffictransfer_bmap_back_error_4 = 0x7f0d084e;
        public static final int traffictransfer_input_chinese_to_search = 0x7f0d084f;
        public static final int traffictransfer_input_origin_please = 0x7f0d0850;
        public static final int traffictransfer_input_station_name_please = 0x7f0d0851;
        public static final int traffictransfer_input_terminus_please = 0x7f0d0852;
        public static final int traffictransfer_input_troute_name_please = 0x7f0d0853;
        public static final int traffictransfer_lines_count = 0x7f0d0854;
        public static final int traffictransfer_search_error = 0x7f0d0855;
        public static final int traffictransfer_searching = 0x7f0d0856;
        public static final int traffictransfer_suffix_track_station_name = 0x7f0d0857;
        public static final int traffictransfer_transfer_describe = 0x7f0d0858;
        public static final int transfer_track_step = 0x7f0d0859;
        public static final int uc_activity_introduce0 = 0x7f0d085a;
        public static final int uc_activity_state = 0x7f0d085b;
        public static final int uc_activity_state_1 = 0x7f0d085c;
        public static final int uc_activity_state_2 = 0x7f0d085d;
        public static final int uc_activity_state_2_2 = 0x7f0d085e;
        public static final int uc_activity_state_3 = 0x7f0d085f;
        public static final int uc_activity_state_4 = 0x7f0d0860;
        public static final int uc_activity_state_5 = 0x7f0d0861;
        public static final int uc_activity_state_6 = 0x7f0d0862;
        public static final int uc_activity_time = 0x7f0d0863;
        public static final int uc_apply_form = 0x7f0d0864;
        public static final int uc_apply_time_end = 0x7f0d0865;
        public static final int uc_apply_time_format = 0x7f0d0866;
        public static final int uc_applyform_config_faile = 0x7f0d0867;
        public static final int uc_btn_cancel = 0x7f0d0868;
        public static final int uc_cactvity_detail = 0x7f0d0869;
        public static final int uc_campaign = 0x7f0d086a;
        public static final int uc_campus_graduation_trade = 0x7f0d086b;
        public static final int uc_campus_map = 0x7f0d086c;
        public static final int uc_campus_notice = 0x7f0d086d;
        public static final int uc_campusstyle_picture = 0x7f0d086e;
        public static final int uc_campusstyle_upload_title = 0x7f0d086f;
        public static final int uc_choose_university = 0x7f0d0870;
        public static final int uc_cityList = 0x7f0d0871;
        public static final int uc_collect_cancel = 0x7f0d0872;
        public static final int uc_collect_success = 0x7f0d0873;
        public static final int uc_comment_count_format = 0x7f0d0874;
        public static final int uc_comment_str = 0x7f0d0875;
        public static final int uc_connectError = 0x7f0d0876;
        public static final int uc_content_hint = 0x7f0d0877;
        public static final int uc_edit = 0x7f0d0878;
        public static final int uc_emptyTitle = 0x7f0d0879;
        public static final int uc_enter_school_year = 0x7f0d087a;
        public static final int uc_failed = 0x7f0d087b;
        public static final int uc_file_not_exist = 0x7f0d087c;
        public static final int uc_freshman_secrect = 0x7f0d087d;
        public static final int uc_give_ta_the_msg = 0x7f0d087e;
        public static final int uc_gps_city2 = 0x7f0d087f;
        public static final int uc_image_download_success = 0x7f0d0880;
        public static final int uc_image_empty = 0x7f0d0881;
        public static final int uc_image_not_exist = 0x7f0d0882;
        public static final int uc_initiate_activities_format = 0x7f0d0883;
        public static final int uc_initiate_notice_format = 0x7f0d0884;
        public static final int uc_job_publish_time = 0x7f0d0885;
        public static final int uc_max_expression_count = 0x7f0d0886;
        public static final int uc_message = 0x7f0d0887;
        public static final int uc_my_data = 0x7f0d0888;
        public static final int uc_my_topic = 0x7f0d0889;
        public static final int uc_my_trade = 0x7f0d088a;
        public static final int uc_mycampus_bbs = 0x7f0d088b;
        public static final int uc_networkerror = 0x7f0d088c;
        public static final int uc_new_stu_my_campus = 0x7f0d088d;
        public static final int uc_new_stu_nearby_cate = 0x7f0d088e;
        public static final int uc_new_stu_nearby_travel = 0x7f0d088f;
        public static final int uc_new_stu_school_traffic = 0x7f0d0890;
        public static final int uc_new_stu_stranger_report = 0x7f0d0891;
        public static final int uc_noResult = 0x7f0d0892;
        public static final int uc_noTopic = 0x7f0d0893;
        public static final int uc_no_data = 0x7f0d0894;
        public static final int uc_noauthority = 0x7f0d0895;
        public static final int uc_nodata = 0x7f0d0896;
        public static final int uc_notice_close = 0x7f0d0897;
        public static final int uc_notice_detail = 0x7f0d0898;
        public static final int uc_others_data = 0x7f0d0899;
        public static final int uc_perfect_data_title = 0x7f0d089a;
        public static final int uc_perfect_data_verify_fail = 0x7f0d089b;
        public static final int uc_perfect_data_verify_fail2 = 0x7f0d089c;
        public static final int uc_president = 0x7f0d089d;
        public static final int uc_proprieter = 0x7f0d089e;
        public static final int uc_public_fail = 0x7f0d089f;
        public static final int uc_publish_comment = 0x7f0d08a0;
        public static final int uc_publish_hint_1 = 0x7f0d08a1;
        public static final int uc_publish_time = 0x7f0d08a2;
        public static final int uc_publisher = 0x7f0d08a3;
        public static final int uc_recruit_company = 0x7f0d08a4;
        public static final int uc_success = 0x7f0d08a5;
        public static final int uc_unknownerror = 0x7f0d08a6;
        public static final int xlistview_footer_hint_normal = 0x7f0d08a7;
        public static final int xlistview_footer_hint_ready = 0x7f0d08a8;
        public static final int xlistview_header_hint_loading = 0x7f0d08a9;
        public static final int xlistview_header_hint_normal = 0x7f0d08aa;
        public static final int xlistview_header_hint_ready = 0x7f0d08ab;
        public static final int xlistview_header_refersh_date_format = 0x7f0d08ac;
        public static final int xxt_app_name = 0x7f0d08ad;
        public static final int xxt_btn_cancel = 0x7f0d08ae;
        public static final int xxt_btn_confirm = 0x7f0d08af;
        public static final int xxt_dialog_loading_data = 0x7f0d08b0;
        public static final int xxt_login = 0x7f0d08b1;
        public static final int xxt_network_error = 0x7f0d08b2;
        public static final int xxt_network_socketTimeout = 0x7f0d08b3;
        public static final int xxt_network_unreachable = 0x7f0d08b4;
        public static final int xxt_new_data_toast_message = 0x7f0d08b5;
        public static final int xxt_new_data_toast_none = 0x7f0d08b6;
        public static final int xxt_no_receiver_message_tip = 0x7f0d08b7;
        public static final int xxt_pull_to_refresh_update = 0x7f0d08b8;
        public static final int xxt_receive_msg = 0x7f0d08b9;
        public static final int xxt_request_data_error = 0x7f0d08ba;
        public static final int xxt_time_overdue_tip = 0x7f0d08bb;
        public static final int xxt_title_sendMsg = 0x7f0d08bc;
        public static final int obvirio_paper_reach_the_first_chapter = 0x7f0d08bd;
        public static final int obvirio_paper_reach_the_last_chapter = 0x7f0d08be;
        public static final int obvirio_paper_sort_by_paper_name = 0x7f0d08bf;
        public static final int obvirio_paper_sort_by_read_time_recently = 0x7f0d08c0;
        public static final int obvirio_paper_sort_by_receive_time = 0x7f0d08c1;
        public static final int obvirio_paper_task_pause = 0x7f0d08c2;
        public static final int obvirio_paper_task_start = 0x7f0d08c3;
        public static final int obvirio_paper_update_version = 0x7f0d08c4;
        public static final int obvirio_paper_updating = 0x7f0d08c5;
        public static final int launcher_checking = 0x7f0d09cb;
        public static final int launcher_error_title = 0x7f0d09cc;
        public static final int launcher_column_failed = 0x7f0d09cd;
        public static final int launcher_retry = 0x7f0d09ce;
        public static final int launcher_exit = 0x7f0d09cf;
        public static final int index_sign = 0x7f0d09d0;
        public static final int index_aqi_out = 0x7f0d09d1;
        public static final int home_tab_index = 0x7f0d09d2;
        public static final int home_tab_category = 0x7f0d09d3;
        public static final int home_tab_collect = 0x7f0d09d4;
        public static final int home_tab_more = 0x7f0d09d5;
        public static final int home_move_up = 0x7f0d09d6;
        public static final int home_move_down = 0x7f0d09d7;
        public static final int city_search = 0x7f0d281d;
        public static final int user_agreement = 0x7f0d281e;
        public static final int token_count = 0x7f0d281f;
        public static final int traffictransfer_network_error = 0x7f0d2820;
        public static final int predetermine_address_unknown = 0x7f0d2821;
    }

    public static final class styleable {
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#entries}
		 * attribute's value can be found in the {@link #LinearListView} array.
		 * 
		 * @attr name android:entries
		 */
		public static final int LinearListView_android_entries = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#dividerThickness} attribute's value
		 * can be found in the {@link #LinearListView} array.
		 * 
		 * @attr name com.cmcc.wificity:dividerThickness
		 */
		public static final int LinearListView_dividerThickness = 1;
		/* 自定义属性的声明*/
		public static final int[] LinearListView = {
			0x010100b2, 0x7f010059
		};
		/* 自定义属性的声明*/
		public static final int[] LockPatternView = {
			0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
			0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#aspect} attribute's value can be found
		 * in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:aspect
		 */
		public static final int LockPatternView_aspect = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#line} attribute's value can be found
		 * in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:line
		 */
		public static final int LockPatternView_line = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#btnNormal} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:btnNormal
		 */
		public static final int LockPatternView_btnNormal = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#btnTouched} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:btnTouched
		 */
		public static final int LockPatternView_btnTouched = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#circleNormal} attribute's value can
		 * be found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:circleNormal
		 */
		public static final int LockPatternView_circleNormal = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#circleGreen} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:circleGreen
		 */
		public static final int LockPatternView_circleGreen = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#circleRed} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:circleRed
		 */
		public static final int LockPatternView_circleRed = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#arrowGreenUp} attribute's value can
		 * be found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:arrowGreenUp
		 */
		public static final int LockPatternView_arrowGreenUp = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#arrowRedUp} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:arrowRedUp
		 */
		public static final int LockPatternView_arrowRedUp = 8;
		/* 自定义属性的声明*/
		public static final int[] MaskImage = {
			0x7f010089, 0x7f01008a
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#image} attribute's value can be found
		 * in the {@link #MaskImage} array.
		 * 
		 * @attr name com.cmcc.wificity:image
		 */
		public static final int MaskImage_image = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#mask} attribute's value can be found
		 * in the {@link #MaskImage} array.
		 * 
		 * @attr name com.cmcc.wificity:mask
		 */
		public static final int MaskImage_mask = 1;
		/* 自定义属性的声明*/
		public static final int[] MessageTag = {
			0x7f010034
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#xvisible} attribute's value can be
		 * found in the {@link #MessageTag} array.
		 * 
		 * @attr name com.cmcc.wificity:xvisible
		 */
		public static final int MessageTag_xvisible = 0;
		/* 自定义属性的声明*/
		public static final int[] ProgressWheel = {
			0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b,
			0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050,
			0x7f010051, 0x7f010052, 0x7f010053
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#xnsctext} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:xnsctext
		 */
		public static final int ProgressWheel_xnsctext = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#xnsctextColor} attribute's value can
		 * be found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:xnsctextColor
		 */
		public static final int ProgressWheel_xnsctextColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#xnsctextSize} attribute's value can
		 * be found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:xnsctextSize
		 */
		public static final int ProgressWheel_xnsctextSize = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#barColor} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:barColor
		 */
		public static final int ProgressWheel_barColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#rimColor} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:rimColor
		 */
		public static final int ProgressWheel_rimColor = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#rimWidth} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:rimWidth
		 */
		public static final int ProgressWheel_rimWidth = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#spinSpeed} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:spinSpeed
		 */
		public static final int ProgressWheel_spinSpeed = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#delayMillis} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:delayMillis
		 */
		public static final int ProgressWheel_delayMillis = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#circleColor} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:circleColor
		 */
		public static final int ProgressWheel_circleColor = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#radius} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:radius
		 */
		public static final int ProgressWheel_radius = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#barWidth} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:barWidth
		 */
		public static final int ProgressWheel_barWidth = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#barLength} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:barLength
		 */
		public static final int ProgressWheel_barLength = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#isautospin} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:isautospin
		 */
		public static final int ProgressWheel_isautospin = 12;
		/* 自定义属性的声明*/
		public static final int[] PullToRefresh = {
			0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073,
			0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077, 0x7f010078,
			0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d,
			0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrRefreshableViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrRefreshableViewBackground
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrHeaderBackground} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrHeaderTextColor} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrHeaderSubTextColor} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrMode} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrMode
		 */
		public static final int PullToRefresh_ptrMode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrShowIndicator} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawable} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawableStart} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawableStart
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawableEnd} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawableEnd
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrOverScroll} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrOverScroll
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrHeaderTextAppearance} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrSubHeaderTextAppearance}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrSubHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrAnimationStyle} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrAnimationStyle
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrScrollingWhileRefreshingEnabled}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrScrollingWhileRefreshingEnabled
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrListViewExtrasEnabled} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrListViewExtrasEnabled
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrRotateDrawableWhilePulling}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrRotateDrawableWhilePulling
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrAdapterViewBackground} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawableTop} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawableTop
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawableBottom} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawableBottom
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		/* 自定义属性的声明*/
		public static final int[] SatelliteMenu = {
			0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#expandDuration} attribute's value can
		 * be found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:expandDuration
		 */
		public static final int SatelliteMenu_expandDuration = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#closeOnClick} attribute's value can
		 * be found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:closeOnClick
		 */
		public static final int SatelliteMenu_closeOnClick = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#totalSpacingDegree} attribute's value
		 * can be found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:totalSpacingDegree
		 */
		public static final int SatelliteMenu_totalSpacingDegree = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#satelliteDistance} attribute's value
		 * can be found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:satelliteDistance
		 */
		public static final int SatelliteMenu_satelliteDistance = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#mainImage} attribute's value can be
		 * found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:mainImage
		 */
		public static final int SatelliteMenu_mainImage = 4;
		/* 自定义属性的声明*/
		public static final int[] SlidingDrawer = {
			0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
			0x7f01002a
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#handle} attribute's value can be found
		 * in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:handle
		 */
		public static final int SlidingDrawer_handle = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#content} attribute's value can be
		 * found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:content
		 */
		public static final int SlidingDrawer_content = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#bottomOffset} attribute's value can
		 * be found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:bottomOffset
		 */
		public static final int SlidingDrawer_bottomOffset = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#topOffset} attribute's value can be
		 * found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:topOffset
		 */
		public static final int SlidingDrawer_topOffset = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#allowSingleTap} attribute's value can
		 * be found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:allowSingleTap
		 */
		public static final int SlidingDrawer_allowSingleTap = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#animateOnClick} attribute's value can
		 * be found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:animateOnClick
		 */
		public static final int SlidingDrawer_animateOnClick = 5;
		/* 自定义属性的声明*/
		public static final int[] SlidingUpPanelLayout = {
			0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#collapsedHeight} attribute's value can
		 * be found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:collapsedHeight
		 */
		public static final int SlidingUpPanelLayout_collapsedHeight = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#shadowHeight} attribute's value can
		 * be found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:shadowHeight
		 */
		public static final int SlidingUpPanelLayout_shadowHeight = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#fadeColor} attribute's value can be
		 * found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:fadeColor
		 */
		public static final int SlidingUpPanelLayout_fadeColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#flingVelocity} attribute's value can
		 * be found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:flingVelocity
		 */
		public static final int SlidingUpPanelLayout_flingVelocity = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#dragView} attribute's value can be
		 * found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:dragView
		 */
		public static final int SlidingUpPanelLayout_dragView = 4;
		/* 自定义属性的声明*/
		public static final int[] TextWrapView = {
			0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
			0x7f01003a
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#text} attribute's value can be found
		 * in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:text
		 */
		public static final int TextWrapView_text = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textSizes} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textSizes
		 */
		public static final int TextWrapView_textSizes = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textColorc} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textColorc
		 */
		public static final int TextWrapView_textColorc = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textStyle} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textStyle
		 */
		public static final int TextWrapView_textStyle = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#typeface} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:typeface
		 */
		public static final int TextWrapView_typeface = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#maxLines} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:maxLines
		 */
		public static final int TextWrapView_maxLines = 5;
		/* 自定义属性的声明*/
		public static final int[] TitlePageIndicator = {
			0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
			0x7f010011, 0x7f010012, 0x7f010013
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#clipPadding} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:clipPadding
		 */
		public static final int TitlePageIndicator_clipPadding = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerColor} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerColor
		 */
		public static final int TitlePageIndicator_footerColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerLineHeight} attribute's value
		 * can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerLineHeight
		 */
		public static final int TitlePageIndicator_footerLineHeight = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerIndicatorStyle} attribute's
		 * value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerIndicatorStyle
		 */
		public static final int TitlePageIndicator_footerIndicatorStyle = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerIndicatorHeight} attribute's
		 * value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerIndicatorHeight
		 */
		public static final int TitlePageIndicator_footerIndicatorHeight = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerIndicatorUnderlinePadding}
		 * attribute's value can be found in the {@link #TitlePageIndicator}
		 * array.
		 * 
		 * @attr name com.cmcc.wificity:footerIndicatorUnderlinePadding
		 */
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerPadding} attribute's value can
		 * be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerPadding
		 */
		public static final int TitlePageIndicator_footerPadding = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#selectedColor} attribute's value can
		 * be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:selectedColor
		 */
		public static final int TitlePageIndicator_selectedColor = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#selectedBold} attribute's value can
		 * be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:selectedBold
		 */
		public static final int TitlePageIndicator_selectedBold = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textColor} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:textColor
		 */
		public static final int TitlePageIndicator_textColor = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textSize} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:textSize
		 */
		public static final int TitlePageIndicator_textSize = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titlePadding} attribute's value can
		 * be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:titlePadding
		 */
		public static final int TitlePageIndicator_titlePadding = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#topPadding} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:topPadding
		 */
		public static final int TitlePageIndicator_topPadding = 12;
		/* 自定义属性的声明*/
		public static final int[] UIButton = {
			0x7f01008b, 0x7f01008c, 0x7f01008d
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#maintitle} attribute's value can be
		 * found in the {@link #UIButton} array.
		 * 
		 * @attr name com.cmcc.wificity:maintitle
		 */
		public static final int UIButton_maintitle = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#subtitle} attribute's value can be
		 * found in the {@link #UIButton} array.
		 * 
		 * @attr name com.cmcc.wificity:subtitle
		 */
		public static final int UIButton_subtitle = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#uimage} attribute's value can be
		 * found in the {@link #UIButton} array.
		 * 
		 * @attr name com.cmcc.wificity:uimage
		 */
		public static final int UIButton_uimage = 2;
		/* 自定义属性的声明*/
		public static final int[] UserInfoLayout = {
			0x7f01002e, 0x7f01002f, 0x7f010030
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#background} attribute's value can be
		 * found in the {@link #UserInfoLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:background
		 */
		public static final int UserInfoLayout_background = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textcolor} attribute's value can be
		 * found in the {@link #UserInfoLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:textcolor
		 */
		public static final int UserInfoLayout_textcolor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title} attribute's value can be found
		 * in the {@link #UserInfoLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:title
		 */
		public static final int UserInfoLayout_title = 2;
		/* 自定义属性的声明*/
		public static final int[] ViewPagerIndicator = {
			0x7f010004, 0x7f010005, 0x7f010006
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#vpiTitlePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator}
		 * array.
		 * 
		 * @attr name com.cmcc.wificity:vpiTitlePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#vpiTabPageIndicatorStyle} attribute's
		 * value can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:vpiTabPageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#vpiTabTextStyle} attribute's value
		 * can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:vpiTabTextStyle
		 */
		public static final int ViewPagerIndicator_vpiTabTextStyle = 2;
		/* 自定义属性的声明*/
		public static final int[] ViolationTitle = {
			0x7f01008e, 0x7f01008f, 0x7f010090, 0x7f010091, 0x7f010092,
			0x7f010093, 0x7f010094, 0x7f010095, 0x7f010096, 0x7f010097,
			0x7f010098
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_left_action} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_left_action
		 */
		public static final int ViolationTitle_title_left_action = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_left_image} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_left_image
		 */
		public static final int ViolationTitle_title_left_image = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_right_image} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_right_image
		 */
		public static final int ViolationTitle_title_right_image = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_left_visable} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_left_visable
		 */
		public static final int ViolationTitle_title_left_visable = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_right_visable} attribute's
		 * value can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_right_visable
		 */
		public static final int ViolationTitle_title_right_visable = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_name} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_name
		 */
		public static final int ViolationTitle_title_text_name = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_right} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_right
		 */
		public static final int ViolationTitle_title_text_right = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_left} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_left
		 */
		public static final int ViolationTitle_title_text_left = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_color} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_color
		 */
		public static final int ViolationTitle_title_text_color = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_size} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_size
		 */
		public static final int ViolationTitle_title_text_size = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_bg} attribute's value can be
		 * found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_bg
		 */
		public static final int ViolationTitle_title_bg = 10;
		/* 自定义属性的声明*/
		public static final int[] WebImageView = {
			0x7f010003
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#defaultImage} attribute's value can
		 * be found in the {@link #WebImageView} array.
		 * 
		 * @attr name com.cmcc.wificity:defaultImage
		 */
		public static final int WebImageView_defaultImage = 0;
		/* 自定义属性的声明*/
		public static final int[] WicityTab = {
			0x7f010032, 0x7f010033
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#widget_background} attribute's value
		 * can be found in the {@link #WicityTab} array.
		 * 
		 * @attr name com.cmcc.wificity:widget_background
		 */
		public static final int WicityTab_widget_background = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#widget_color} attribute's value can
		 * be found in the {@link #WicityTab} array.
		 * 
		 * @attr name com.cmcc.wificity:widget_color
		 */
		public static final int WicityTab_widget_color = 1;
		/* 自定义属性的声明*/
		public static final int[] WicityTitle = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#right_image} attribute's value can be
		 * found in the {@link #WicityTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:right_image
		 */
		public static final int WicityTitle_right_image = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#isVisible} attribute's value can be
		 * found in the {@link #WicityTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:isVisible
		 */
		public static final int WicityTitle_isVisible = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_name} attribute's value can be
		 * found in the {@link #WicityTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_name
		 */
		public static final int WicityTitle_title_name = 2;
		/* 自定义属性的声明*/
		public static final int[] Workspace = {
			0x7f010031
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#defaultScreen_Workspace} attribute's
		 * value can be found in the {@link #Workspace} array.
		 * 
		 * @attr name com.cmcc.wificity:defaultScreen_Workspace
		 */
		public static final int Workspace_defaultScreen_Workspace = 0;
		/* 自定义属性的声明*/
		public static final int[] appEdit = {
			0x7f01006e
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#contentEdit} attribute's value can be
		 * found in the {@link #appEdit} array.
		 * 
		 * @attr name com.cmcc.wificity:contentEdit
		 */
		public static final int appEdit_contentEdit = 0;
		/* 自定义属性的声明*/
		public static final int[] drawerTool = {
			0x7f010087, 0x7f010088
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#uc_content} attribute's value can be
		 * found in the {@link #drawerTool} array.
		 * 
		 * @attr name com.cmcc.wificity:uc_content
		 */
		public static final int drawerTool_uc_content = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#uc_content_width} attribute's value
		 * can be found in the {@link #drawerTool} array.
		 * 
		 * @attr name com.cmcc.wificity:uc_content_width
		 */
		public static final int drawerTool_uc_content_width = 1;
		/* 自定义属性的声明*/
		public static final int[] roundedimageview = {
			0x7f010019, 0x7f01001a, 0x7f01001b
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#border_thickness} attribute's value
		 * can be found in the {@link #roundedimageview} array.
		 * 
		 * @attr name com.cmcc.wificity:border_thickness
		 */
		public static final int roundedimageview_border_thickness = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#border_inside_color} attribute's
		 * value can be found in the {@link #roundedimageview} array.
		 * 
		 * @attr name com.cmcc.wificity:border_inside_color
		 */
		public static final int roundedimageview_border_inside_color = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#border_outside_color} attribute's
		 * value can be found in the {@link #roundedimageview} array.
		 * 
		 * @attr name com.cmcc.wificity:border_outside_color
		 */
		public static final int roundedimageview_border_outside_color = 2;
		/*自定义属性的声明*/
		public static final int[] obvirio_paper_FlipPageWidget = {
			0x7f010099, 0x7f01009a, 0x7f01009b
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#defaultScreen}
		 * attribute's value can be found in the
		 * {@link #obvirio_paper_FlipPageWidget} array.
		 * 
		 * @attr name com.cmcc.wificity:defaultScreen
		 */
		public static final int obvirio_paper_FlipPageWidget_defaultScreen = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#recyclableInWidget}
		 * attribute's value can be found in the
		 * {@link #obvirio_paper_FlipPageWidget} array.
		 * 
		 * @attr name com.cmcc.wificity:recyclableInWidget
		 */
		public static final int obvirio_paper_FlipPageWidget_recyclableInWidget = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#recycleView_layout}
		 * attribute's value can be found in the
		 * {@link #obvirio_paper_FlipPageWidget} array.
		 * 
		 * @attr name com.cmcc.wificity:recycleView_layout
		 */
		public static final int obvirio_paper_FlipPageWidget_recycleView_layout = 2;
		/**自定义属性的声明*/
		public static final int[] DatePicker = {
			0x7f01005a, 0x7f01005b
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#startYear} attribute's value can be
		 * found in the {@link #DatePicker} array.
		 * 
		 * @attr name com.cmcc.wificity:startYear
		 */
		public static final int DatePicker_startYear = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#endYear} attribute's value can be
		 * found in the {@link #DatePicker} array.
		 * 
		 * @attr name com.cmcc.wificity:endYear
		 */
		public static final int DatePicker_endYear = 1;
		/*自定义属性的声明*/
		public static final int[] DragSortListView = {
			0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
			0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065,
			0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a,
			0x7f01006b, 0x7f01006c, 0x7f01006d
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#collapsed_height} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:collapsed_height
		 */
		public static final int DragSortListView_collapsed_height = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drag_scroll_start} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drag_scroll_start
		 */
		public static final int DragSortListView_drag_scroll_start = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#max_drag_scroll_speed} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:max_drag_scroll_speed
		 */
		public static final int DragSortListView_max_drag_scroll_speed = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#float_background_color} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:float_background_color
		 */
		public static final int DragSortListView_float_background_color = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#remove_mode} attribute's value can be
		 * found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:remove_mode
		 */
		public static final int DragSortListView_remove_mode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#track_drag_sort} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:track_drag_sort
		 */
		public static final int DragSortListView_track_drag_sort = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#float_alpha} attribute's value can be
		 * found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:float_alpha
		 */
		public static final int DragSortListView_float_alpha = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#slide_shuffle_speed} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:slide_shuffle_speed
		 */
		public static final int DragSortListView_slide_shuffle_speed = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#remove_animation_duration} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:remove_animation_duration
		 */
		public static final int DragSortListView_remove_animation_duration = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drop_animation_duration} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drop_animation_duration
		 */
		public static final int DragSortListView_drop_animation_duration = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drag_enabled} attribute's value can
		 * be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drag_enabled
		 */
		public static final int DragSortListView_drag_enabled = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#sort_enabled} attribute's value can
		 * be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:sort_enabled
		 */
		public static final int DragSortListView_sort_enabled = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#remove_enabled} attribute's value can
		 * be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:remove_enabled
		 */
		public static final int DragSortListView_remove_enabled = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drag_start_mode} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drag_start_mode
		 */
		public static final int DragSortListView_drag_start_mode = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drag_handle_id} attribute's value can
		 * be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drag_handle_id
		 */
		public static final int DragSortListView_drag_handle_id = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#fling_handle_id} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:fling_handle_id
		 */
		public static final int DragSortListView_fling_handle_id = 15;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#click_remove_id} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:click_remove_id
		 */
		public static final int DragSortListView_click_remove_id = 16;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#use_default_controller} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:use_default_controller
		 */
		public static final int DragSortListView_use_default_controller = 17;
		/*自定义属性的声明*/
		public static final int[] FloatNaviBar = {
			0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#slider} attribute's value can be
		 * found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:slider
		 */
		public static final int FloatNaviBar_slider = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#tabLeft} attribute's value can be
		 * found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:tabLeft
		 */
		public static final int FloatNaviBar_tabLeft = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#tabRight} attribute's value can be
		 * found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:tabRight
		 */
		public static final int FloatNaviBar_tabRight = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#tabCount} attribute's value can be
		 * found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:tabCount
		 */
		public static final int FloatNaviBar_tabCount = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#tabArrowEnabled} attribute's value
		 * can be found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:tabArrowEnabled
		 */
		public static final int FloatNaviBar_tabArrowEnabled = 4;
		/*自定义属性的声明*/
		public static final int[] IconCheckBoxPreference = {
			0x7f01002d
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#isselect} attribute's value can be
		 * found in the {@link #IconCheckBoxPreference} array.
		 * 
		 * @attr name com.cmcc.wificity:isselect
		 */
		public static final int IconCheckBoxPreference_isselect = 0;
		/*自定义属性的声明*/
		public static final int[] IconPreference = {
			0x7f01002b, 0x7f01002c
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#head_image} attribute's value can be
		 * found in the {@link #IconPreference} array.
		 * 
		 * @attr name com.cmcc.wificity:head_image
		 */
		public static final int IconPreference_head_image = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#stern_image} attribute's value can be
		 * found in the {@link #IconPreference} array.
		 * 
		 * @attr name com.cmcc.wificity:stern_image
		 */
		public static final int IconPreference_stern_image = 1;
		/*自定义属性的声明*/
		public static final int[] ImageTextWrapView = {
			0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f01003b,
			0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
			0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
			0x7f010046
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#text} attribute's value can be found
		 * in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:text
		 */
		public static final int ImageTextWrapView_text = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textSizes} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textSizes
		 */
		public static final int ImageTextWrapView_textSizes = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textColorc} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textColorc
		 */
		public static final int ImageTextWrapView_textColorc = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textStyle} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textStyle
		 */
		public static final int ImageTextWrapView_textStyle = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleS} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleS
		 */
		public static final int ImageTextWrapView_titleS = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleSized} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleSized
		 */
		public static final int ImageTextWrapView_titleSized = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleColorc} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleColorc
		 */
		public static final int ImageTextWrapView_titleColorc = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleStyle} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleStyle
		 */
		public static final int ImageTextWrapView_titleStyle = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textMaxLines} attribute's value can
		 * be found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textMaxLines
		 */
		public static final int ImageTextWrapView_textMaxLines = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleTextPadding} attribute's value
		 * can be found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleTextPadding
		 */
		public static final int ImageTextWrapView_titleTextPadding = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imagePadding} attribute's value can
		 * be found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imagePadding
		 */
		public static final int ImageTextWrapView_imagePadding = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imgSizeMode} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imgSizeMode
		 */
		public static final int ImageTextWrapView_imgSizeMode = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imgWidth} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imgWidth
		 */
		public static final int ImageTextWrapView_imgWidth = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imgHeight} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imgHeight
		 */
		public static final int ImageTextWrapView_imgHeight = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imgSizeInLines} attribute's value can
		 * be found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imgSizeInLines
		 */
		public static final int ImageTextWrapView_imgSizeInLines = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#img} attribute's value can be found
		 * in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:img
		 */
		public static final int ImageTextWrapView_img = 15;
    }

    public static final class xml {
		public static final int map_config = 0x7f060000;
    }

    public static final class menu {
        public static final int downloadhistory = 0x7f0f0000;
    }

    public static final class raw {
        public static final int express_name = 0x7f100000;
        public static final int remind = 0x7f100001;
        public static final int violation_share_icon_main = 0x7f100002;
    }

    public static final class style {
        public static final int CustomDialog = 0x7f0c0014;
        public static final int CustomDialogNew = 0x7f0c0015;
        public static final int CustomProgressDialog = 0x7f0c0016;
        public static final int Theme_CustomDialog = 0x7f0c0017;
        public static final int ViolationDialog = 0x7f0c0018;
        public static final int bbs_loading_dialog = 0x7f0c0019;
        public static final int expression_dialog = 0x7f0c001a;
        public static final int movie_dialog = 0x7f0c001b;
        public static final int mypopwindow_anim_style = 0x7f0c001c;
        public static final int spinner_dialog = 0x7f0c001d;
        public static final int uc_emotion_dialog = 0x7f0c001e;
        public static final int uc_popupAnim = 0x7f0c001f;
        public static final int wegpay_dialog = 0x7f0c0020;
        public static final int dialog = 0x7f0c0021;
        public static final int obvirio_paper_PopupAnimation = 0x7f0c0022;
    }
}
