package com.cmcc.wificity.guide;

/**
 * View and enum IDs share type byte 0x08. Every value must stay distinct within this class,
 * because a lookup by number can return only one entry. The names must also match the resource
 * names exactly. Renaming a field here alone does not rename the resource.
 */
public final class R$id {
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
}
