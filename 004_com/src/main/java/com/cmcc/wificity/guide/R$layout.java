package com.cmcc.wificity.guide;

/**
 * Layout IDs use type byte 0x03 and entries 0x00 to 0x1e, in name order. An ID absent from the
 * resource table makes inflation throw Resources.NotFoundException.
 */
public final class R$layout {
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
	
}
