package com.cmcc.wificity.guide;

/**
 * String IDs use type byte 0x07. The pull_to_refresh labels hold entries 0 to 5, so filler_text,
 * declared first, is entry 6.
 */
public final class R$string {
	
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
