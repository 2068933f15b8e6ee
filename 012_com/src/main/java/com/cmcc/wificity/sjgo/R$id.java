package com.cmcc.wificity.sjgo;

/**
 * Holds the view ids for this package as compile-time constants. Every value follows the Android
 * resource id layout 0xPPTTEEEE: package byte 0x7F, type byte 0x05, and a 16-bit entry index. The
 * fields are static final ints with constant initializers, so javac copies each value into every
 * class that reads it. A changed value reaches a caller only after that caller is recompiled too.
 * Fields are listed by name, not by value, so the position of a line says nothing about its id.
 */
public final class R$id
{
  /**
   * 2131034444 is entry 332 (0x14C). The three Consignee ids are consecutive, but by value
   * Consignee_phone (2131034445) comes between Consignee and Consignee_address (2131034446). So
   * their value order differs from their name order.
   */
  public static final int Consignee = 2131034444;
  public static final int Consignee_address = 2131034446;
  public static final int Consignee_phone = 2131034445;
  public static final int SOID = 2131034438;
  public static final int ad_default = 2131034261;
  public static final int ad_img = 2131034144;
  public static final int ad_layout = 2131034146;
  public static final int ad_view_bottom_main = 2131034129;
  public static final int ad_view_bottom_page_layout = 2131034131;
  public static final int ad_view_bottom_viewpager = 2131034130;
  public static final int ad_view_loop = 2131034326;
  public static final int ad_view_top_fl = 2131034147;
  public static final int ad_view_top_main = 2131034145;
  public static final int ad_view_top_page_layout = 2131034149;
  public static final int ad_view_top_viewpager = 2131034148;
  public static final int addList = 2131034324;
  public static final int add_layout = 2131034316;
  public static final int address_et = 2131034499;
  public static final int address_list = 2131034161;
  public static final int address_right_arrow = 2131034500;
  public static final int adlayout = 2131034259;
  public static final int admin_content = 2131034238;
  public static final int advert_main = 2131034127;
  public static final int advmain = 2131034370;
  public static final int agree_pay_provision_cb = 2131034480;
  public static final int all_btn = 2131034313;
  public static final int area = 2131034162;
  public static final int area_tv = 2131034470;
  public static final int arrow = 2131034243;
  public static final int attrList = 2131034152;
  public static final int attr_group = 2131034256;
  public static final int attr_name = 2131034255;
  public static final int b_home = 2131034175;
  public static final int b_left = 2131034172;
  public static final int b_refresh = 2131034174;
  public static final int b_right = 2131034173;
  public static final int bill_info = 2131034448;
  public static final int bonded_park = 2131034327;
  public static final int both = 2131034115;
  public static final int bottom = 2131034211;
  public static final int brand_h_sc = 2131034348;
  public static final int btn = 2131034447;
  public static final int btn_back = 2131034191;
  public static final int btn_buy = 2131034367;
  public static final int btn_change = 2131034345;
  public static final int btn_change_show = 2131034227;
  public static final int btn_delete = 2131034192;
  public static final int btn_haitao = 2131034194;
  public static final int btn_instructions = 2131034453;
  public static final int btn_layout1 = 2131034303;
  public static final int btn_search = 2131034226;
  public static final int btn_usertreaty = 2131034382;
  public static final int buxian_rb = 2131034487;
  public static final int cart_item_check = 2131034202;
  public static final int cart_item_del = 2131034201;
  public static final int cart_list = 2131034193;
  public static final int cart_title_check = 2131034203;
  public static final int cate_layout = 2131034208;
  public static final int cate_one = 2131034318;
  public static final int cate_one_img = 2131034317;
  public static final int cate_two = 2131034321;
  public static final int cate_two_img = 2131034320;
  public static final int category_gridview = 2131034230;
  public static final int categoty_title = 2131034231;
  public static final int categroy_grid_img = 2131034229;
  public static final int categroy_icon = 2131034177;
  public static final int checkBox = 2131034476;
  public static final int city_tv = 2131034469;
  public static final int close_icon = 2131034133;
  public static final int close_lay = 2131034160;
  public static final int close_linear = 2131034132;
  public static final int collection_default = 2131034403;
  public static final int collection_item_linear = 2131034422;
  public static final int comments_btn = 2131034427;
  /**
   * commint_btn (2131034241) and commit_btn (2131034159) are two separate ids. The names are one
   * letter apart, and swapping them still compiles.
   */
  public static final int commint_btn = 2131034241;
  /**
   * The value is 2131034159. Do not confuse this field with commint_btn above, which is
   * 2131034241.
   */
  public static final int commit_btn = 2131034159;
  public static final int commit_check = 2131034522;
  public static final int commit_layout = 2131034158;
  public static final int commit_ratingbar = 2131034235;
  public static final int commit_score = 2131034236;
  public static final int commit_state = 2131034428;
  public static final int commits_content = 2131034240;
  public static final int commits_list = 2131034302;
  public static final int company_et = 2131034472;
  public static final int content = 2131034168;
  public static final int control_layout = 2131034171;
  public static final int copy_btn = 2131034439;
  public static final int count = 2131034409;
  public static final int countdown = 2131034188;
  public static final int countdownLayout = 2131034374;
  public static final int coup_img = 2131034359;
  public static final int coup_layout = 2131034458;
  public static final int couponCode_btn = 2131034509;
  public static final int couponCode_et = 2131034508;
  public static final int couponCode_layout = 2131034507;
  public static final int couponImage = 2131034437;
  public static final int coupons = 2131034358;
  public static final int coupons_des = 2131034466;
  public static final int coupons_layout = 2131034463;
  public static final int coupons_list = 2131034514;
  public static final int coupons_list_layout = 2131034513;
  public static final int coupons_name = 2131034464;
  public static final int coupons_num = 2131034361;
  public static final int coupons_price = 2131034465;
  public static final int coupons_txt = 2131034360;
  public static final int delivery_time = 2131034415;
  public static final int des_et = 2131034475;
  public static final int desc = 2131034459;
  /**
   * This is the lowest value in the class, 2131034112 = 0x7F050000, entry 0. Any other field's
   * entry is its value minus 2131034112. For example, 2131034118 gives entry 6. The seven entries
   * 0 to 6 belong to disabled, pullFromStart, pullFromEnd, both, manualOnly, pullDownFromTop and
   * pullUpFromBottom. They share one number space with the view ids, so no view id may reuse any
   * of them.
   */
  public static final int disabled = 2131034112;
  public static final int discount = 2131034183;
  public static final int endTime = 2131034443;
  public static final int endTimeLayout = 2131034442;
  public static final int end_time = 2131034366;
  public static final int expandableListView = 2131034246;
  public static final int fahuo_rg = 2131034486;
  public static final int fapiao_layout = 2131034490;
  public static final int fapiao_line = 2131034494;
  public static final int fapiao_linear = 2131034495;
  public static final int fapiao_rg = 2131034491;
  public static final int fapiao_taitou = 2131034496;
  public static final int filter_name = 2131034242;
  public static final int fl_inner = 2131034134;
  public static final int flip = 2131034120;
  public static final int free_post_img = 2131034184;
  public static final int fulifengqiang_layout = 2131034335;
  public static final int gallery_image = 2131034254;
  public static final int ganxingqu_gridview = 2131034352;
  /**
   * The value is 2131034425, which is entry 313. It is greater than both neighbours by value,
   * primitivePrice at 2131034424 and imageUrl at 2131034423. Like every field here, it must stay
   * distinct from all other ids in the class.
   */
  public static final int a = 2131034425;
  public static final int glStill_remai = 2131034350;
  public static final int glStill_yuanqu_qiye = 2131034328;
  public static final int go_see_btn_bottom = 2131034531;
  public static final int go_see_btn_top = 2131034528;
  public static final int gongzuo_rb = 2131034489;
  public static final int goodsAttr = 2131034197;
  public static final int goodsImage = 2131034408;
  public static final int goodsImg = 2131034195;
  public static final int goodsList = 2131034189;
  public static final int goodsName = 2131034151;
  public static final int goodsNum = 2131034155;
  public static final int goodsPrice = 2131034196;
  public static final int goodsTotalPrice = 2131034200;
  public static final int goods_baoyou = 2131034288;
  public static final int goods_code = 2131034280;
  public static final int goods_desc = 2131034284;
  public static final int goods_detail_add_btn = 2131034304;
  public static final int goods_detail_buy_btn = 2131034305;
  public static final int goods_detail_car_im = 2131034307;
  /**
   * goods_detail_linear (2131034294) and goods_detail_zhankai_linear (2131034285) share a prefix
   * but are nine entries apart. Ids with a shared prefix are not grouped by value.
   */
  public static final int goods_detail_linear = 2131034294;
  public static final int goods_detail_nogoods_btn = 2131034306;
  public static final int goods_detail_zhankai_linear = 2131034285;
  public static final int goods_fapiao = 2131034291;
  public static final int goods_free_post_img = 2131034311;
  public static final int goods_gongxiao = 2131034282;
  public static final int goods_guige_linear = 2131034295;
  public static final int goods_has_buy = 2131034312;
  /**
   * goods_huodongjia (2131034364) and goods_yuanjia (2131034365) are adjacent, while
   * goods_price_huodong sits far away at 2131034278. Do not assume related names sit close
   * together in value.
   */
  public static final int goods_huodongjia = 2131034364;
  public static final int goods_img = 2131034251;
  public static final int goods_jia = 2131034199;
  public static final int goods_jian = 2131034198;
  public static final int goods_kjg_img = 2131034178;
  public static final int goods_list = 2131034207;
  public static final int goods_merchants = 2131034179;
  public static final int goods_mianshui = 2131034290;
  public static final int goods_mianshui_jine = 2131034289;
  public static final int goods_num = 2131034308;
  public static final int goods_pic = 2131034362;
  public static final int goods_pinpai = 2131034281;
  public static final int goods_price = 2131034252;
  public static final int goods_price_huodong = 2131034278;
  public static final int goods_price_shichang = 2131034267;
  public static final int goods_price_sjgo = 2131034266;
  public static final int goods_primitive_price = 2131034253;
  public static final int goods_qg_img = 2131034309;
  public static final int goods_qindan_linear = 2131034296;
  public static final int goods_qindan_linear_line = 2131034297;
  public static final int goods_sale_count = 2131034268;
  public static final int goods_sale_limit = 2131034279;
  public static final int goods_sale_logo = 2131034292;
  public static final int goods_sale_tel = 2131034293;
  public static final int goods_share_im = 2131034264;
  public static final int goods_shiyongrenqun = 2131034283;
  public static final int goods_shoucang_im = 2131034265;
  public static final int goods_shouhou_linear = 2131034298;
  public static final int goods_shouhou_linear_line = 2131034299;
  public static final int goods_tag = 2131034248;
  public static final int goods_tag1 = 2131034273;
  public static final int goods_tag2 = 2131034274;
  public static final int goods_title = 2131034180;
  public static final int goods_tj_img = 2131034310;
  public static final int goods_tkth_linear = 2131034300;
  public static final int goods_tkth_linear_line = 2131034301;
  public static final int goods_yuanjia = 2131034365;
  public static final int goods_zhankai_icon = 2131034287;
  public static final int goods_zhankai_tv = 2131034286;
  public static final int gridview = 2131034121;
  public static final int gridview_one = 2131034319;
  public static final int gridview_two = 2131034322;
  public static final int gxq_more_btn = 2131034353;
  /**
   * The digits in these names do not follow value order. haitao_pic3 is 2131034332 and haitao_pic4
   * is 2131034331. So code that builds the nth picture id as haitao_pic1 plus an offset would swap
   * the third and fourth views. Refer to each field by name.
   */
  public static final int haitao_pic1 = 2131034329;
  public static final int haitao_pic2 = 2131034330;
  public static final int haitao_pic3 = 2131034332;
  public static final int haitao_pic4 = 2131034331;
  public static final int haitao_pic5 = 2131034333;
  public static final int has_sale = 2131034185;
  public static final int hasuse_coupons_list = 2131034456;
  public static final int hint_text = 2131034375;
  public static final int history_coupons_list = 2131034457;
  public static final int hotGoodsList = 2131034379;
  public static final int hotPullToRefreshView = 2131034378;
  public static final int hot_btn = 2131034376;
  public static final int hot_goods_tuijian = 2131034346;
  public static final int huodong_linear = 2131034277;
  public static final int idcard_et = 2131034502;
  public static final int idcard_linear = 2131034501;
  public static final int idcard_right_arrow = 2131034503;
  public static final int imageUrl = 2131034423;
  public static final int images_item = 2131034247;
  public static final int img_advert = 2131034128;
  public static final int index_remen_grid_item_pic = 2131034354;
  public static final int info_time = 2131034527;
  public static final int input_search = 2131034225;
  public static final int input_search_layout = 2131034224;
  public static final int instructions_txt = 2131034468;
  public static final int item = 2131034355;
  public static final int ivleft_movie_details_merge = 2131034347;
  public static final int ivright_movie_details_merge = 2131034349;
  public static final int jiejiari_rb = 2131034488;
  public static final int jiesheng_tv = 2131034517;
  public static final int lay = 2131034150;
  public static final int layout2 = 2131034260;
  public static final int level_more = 2131034212;
  public static final int level_one = 2131034210;
  public static final int listView = 2131034452;
  public static final int ll_mine_main_myorder = 2131034386;
  public static final int loading_bar = 2131034249;
  public static final int loading_img = 2131034368;
  public static final int loading_pic = 2131034372;
  public static final int loading_txt = 2131034250;
  public static final int logistics_date = 2131034421;
  public static final int logistics_info = 2131034420;
  public static final int logistics_info_bg = 2131034418;
  public static final int logistics_item_linear = 2131034410;
  public static final int logistics_listView = 2131034412;
  public static final int logistics_ll = 2131034414;
  public static final int logistics_markpoint = 2131034417;
  public static final int logistics_time = 2131034419;
  public static final int logistics_view = 2131034416;
  public static final int lv = 2131034405;
  /**
   * The name is kept exactly as declared. Its value, 2131034402, is entry 290.
   */
  public static final int mPullToRefreshExpandableListView = 2131034402;
  public static final int main = 2131034258;
  public static final int manualOnly = 2131034116;
  public static final int maxPrice = 2131034245;
  public static final int minPrice = 2131034244;
  public static final int mine_collection_tip_colse_btn = 2131034407;
  public static final int mine_collection_tip_colse_ll = 2131034406;
  public static final int mine_item_myorder_btn = 2131034426;
  public static final int mine_item_myorder_tail_linear = 2131034429;
  public static final int mine_main_collectionlist = 2131034385;
  public static final int mine_main_dealclose = 2131034396;
  public static final int mine_main_dealfail = 2131034399;
  public static final int mine_main_orderlist = 2131034384;
  public static final int mine_main_selection = 2131034383;
  public static final int mine_main_waitfordelivery = 2131034390;
  public static final int mine_main_waitforgoods = 2131034393;
  public static final int mine_main_waitforpayment = 2131034387;
  public static final int mine_order_cancel_btn = 2131034430;
  public static final int mine_order_complete_btn = 2131034432;
  public static final int mine_order_detail_btn = 2131034431;
  public static final int my_toast = 2131034467;
  public static final int name = 2131034234;
  public static final int name_et = 2131034497;
  public static final int name_right_arrow = 2131034498;
  public static final int name_txt = 2131034473;
  public static final int new_order_btn = 2131034216;
  public static final int new_order_txt = 2131034217;
  public static final int nodata = 2131034257;
  public static final int num = 2131034239;
  public static final int online_btn = 2131034536;
  public static final int order_default = 2131034404;
  public static final int order_prices_tv = 2131034515;
  public static final int order_use_coupon_tv = 2131034516;
  public static final int page_layout = 2131034263;
  public static final int payTime = 2131034441;
  public static final int payTimeLayout = 2131034440;
  public static final int pay_cancel_btn = 2131034483;
  public static final int pay_content = 2131034506;
  public static final int pay_content_tv = 2131034479;
  public static final int pay_layout = 2131034157;
  public static final int pay_list = 2131034484;
  public static final int pay_order_btn = 2131034482;
  public static final int pay_provision_tv = 2131034481;
  public static final int pay_sm = 2131034478;
  public static final int pay_txt = 2131034485;
  public static final int phone_btn = 2131034535;
  public static final int phone_et = 2131034504;
  public static final int phone_right_arrow = 2131034505;
  public static final int phone_txt = 2131034474;
  public static final int photo = 2131034233;
  public static final int photo_layout = 2131034232;
  public static final int pic_list = 2131034323;
  public static final int plus_btn = 2131034156;
  public static final int post_tip = 2131034518;
  public static final int post_txt = 2131034519;
  public static final int price = 2131034181;
  public static final int price_img = 2131034221;
  public static final int price_order_btn = 2131034219;
  public static final int price_order_txt = 2131034220;
  public static final int primitivePrice = 2131034424;
  public static final int primitive_price = 2131034182;
  public static final int progressBar1 = 2131034169;
  public static final int pullDownFromTop = 2131034117;
  public static final int pullFromEnd = 2131034114;
  public static final int pullFromStart = 2131034113;
  public static final int pullToRefreshView = 2131034314;
  public static final int pullUpFromBottom = 2131034118;
  public static final int pull_to_load_image = 2131034141;
  public static final int pull_to_load_progress = 2131034140;
  public static final int pull_to_load_text = 2131034142;
  public static final int pull_to_refresh_header = 2131034139;
  public static final int pull_to_refresh_image = 2131034135;
  public static final int pull_to_refresh_progress = 2131034136;
  public static final int pull_to_refresh_sub_text = 2131034138;
  public static final int pull_to_refresh_text = 2131034137;
  public static final int pull_to_refresh_updated_at = 2131034143;
  public static final int putongfapiao_rb = 2131034493;
  public static final int qg_btn = 2131034187;
  public static final int qg_layout = 2131034186;
  public static final int qiye_layout = 2131034275;
  public static final int quota = 2131034153;
  public static final int radioButton = 2131034176;
  public static final int refund = 2131034411;
  public static final int releases_img = 2131034218;
  public static final int remenshichang_gridview = 2131034351;
  public static final int return_refund_ll = 2131034451;
  public static final int road_tv = 2131034471;
  public static final int rotate = 2131034119;
  public static final int sale_ly = 2131034529;
  public static final int sale_num = 2131034530;
  public static final int sales_img = 2131034215;
  public static final int sales_order_btn = 2131034213;
  public static final int sales_order_txt = 2131034214;
  public static final int score_layout = 2131034532;
  /**
   * scrollView and scrollview differ only by case, yet they are separate fields with different
   * values: 2131034315 here and 2131034123 below. A lookup with the wrong case compiles and
   * resolves to the other view.
   */
  public static final int scrollView = 2131034315;
  public static final int scrollViewLayout = 2131034325;
  /**
   * The value is 2131034123, which is entry 11. It is distinct from scrollView (2131034315), which
   * is listed just above.
   */
  public static final int scrollview = 2131034123;
  public static final int search_btn = 2131034534;
  public static final int search_empty = 2131034223;
  public static final int settlementBtn = 2131034206;
  public static final int small_show_list = 2131034222;
  public static final int state = 2131034433;
  public static final int storeName = 2131034435;
  public static final int street = 2131034163;
  public static final int subtract_btn = 2131034154;
  public static final int supplier_logo = 2131034449;
  public static final int supplier_phone = 2131034450;
  public static final int tab_effective = 2131034454;
  public static final int tab_history = 2131034455;
  public static final int tab_icon = 2131034356;
  public static final int tab_title = 2131034357;
  public static final int tag_first = 2131034125;
  public static final int tag_line = 2131034276;
  public static final int tag_linear = 2131034272;
  public static final int tag_second = 2131034126;
  public static final int tax = 2131034270;
  public static final int tax_img = 2131034271;
  public static final int tax_linear = 2131034269;
  public static final int tax_txt = 2131034521;
  public static final int text = 2131034373;
  public static final int textView = 2131034523;
  public static final int time = 2131034237;
  /**
   * These countdown digit ids are not one run. time_h_1, time_h_12, time_m_1 and time_m_12 are
   * entries 224 to 227 (2131034336 to 2131034339). Then comes xianshitegou_layout at 2131034340.
   * The *_2 and *_21 group follows at 2131034341 to 2131034344. Code that walks all eight by
   * adding to one base value would hit that layout id.
   */
  public static final int time_h_1 = 2131034336;
  public static final int time_h_12 = 2131034337;
  public static final int time_h_2 = 2131034341;
  public static final int time_h_21 = 2131034342;
  public static final int time_m_1 = 2131034338;
  public static final int time_m_12 = 2131034339;
  public static final int time_m_2 = 2131034343;
  public static final int time_m_21 = 2131034344;
  public static final int timeview = 2131034371;
  public static final int tips4 = 2131034520;
  /**
   * This is the highest value in the class, 2131034537 = 0x7F0501A9, entry 425. Every id here
   * therefore lies between 0x7F050000 and 0x7F0501A9. Fewer fields are declared than that span
   * holds, so some entries in the range are not named in this class.
   */
  public static final int tips_tv = 2131034537;
  public static final int title = 2131034209;
  public static final int titleName = 2131034204;
  public static final int titlePrice = 2131034205;
  public static final int title_filter = 2131034228;
  public static final int title_layout = 2131034167;
  public static final int title_name = 2131034190;
  public static final int topview = 2131034369;
  public static final int totalCount = 2131034436;
  public static final int tuijian_goods_name = 2131034363;
  /**
   * tv1 to tv5 are 2131034389, 2131034392, 2131034395, 2131034398 and 2131034401, which is a step
   * of 3, not 1. In each gap sit a mine_main_* id and a tv_mine_main_* id. For example,
   * mine_main_waitforpayment is 2131034387 and tv_mine_main_waitforpayment is 2131034388. Stepping
   * from tv1 by 1 would therefore land on an unrelated view.
   */
  public static final int tv1 = 2131034389;
  public static final int tv2 = 2131034392;
  public static final int tv3 = 2131034395;
  public static final int tv4 = 2131034398;
  public static final int tv5 = 2131034401;
  public static final int tv_advert = 2131034166;
  public static final int tv_mine_main_dealclose = 2131034397;
  public static final int tv_mine_main_dealfail = 2131034400;
  public static final int tv_mine_main_waitfordelivery = 2131034391;
  public static final int tv_mine_main_waitforgoods = 2131034394;
  public static final int tv_mine_main_waitforpayment = 2131034388;
  public static final int type = 2131034165;
  public static final int url = 2131034533;
  public static final int useing_type = 2131034462;
  public static final int user_info = 2131034164;
  public static final int user_info_ly = 2131034524;
  public static final int user_name = 2131034526;
  public static final int user_photo = 2131034525;
  public static final int using_range = 2131034461;
  public static final int using_time = 2131034460;
  public static final int view_beteween_order = 2131034434;
  public static final int viewhold_tag = 2131034124;
  public static final int viewpager = 2131034262;
  public static final int wap = 2131034170;
  public static final int waybillno = 2131034413;
  public static final int webview = 2131034122;
  public static final int whatGoodsList = 2131034381;
  public static final int whatPullToRefreshView = 2131034380;
  public static final int what_btn = 2131034377;
  public static final int wuxufapiao_rb = 2131034492;
  public static final int xianshitegou_layout = 2131034340;
  /**
   * The value is 2131034477, which is entry 365. This is the last field by name, not the largest
   * value; tips_tv holds the largest.
   */
  public static final int zfgz = 2131034477;
}
