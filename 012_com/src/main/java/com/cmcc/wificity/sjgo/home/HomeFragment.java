/*
 * Builds the home screen: it inflates and caches one root view, then on the first
 * onActivityCreated binds every view, wires click listeners and starts a batch of requests
 * (stores, hot categories, brands, activity zones, hot sales, random goods, recommendations, store
 * id, important tags, and the coupon count when logged in). The static show* methods take the
 * fragment plus a parsed result and fill its views through package-visible fields, storing what
 * later taps need: recommendedProduct, activity1/activity2, a TagTargetBean on each tag image's
 * view tag, and the park URL on parkButton's tag. onClick and onItemClick read that state and open
 * other screens through ProxyActivity. onCreateView must run before onActivityCreated, which reads
 * rootView, and the show* methods expect the views that onActivityCreated binds.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.checkout.HeaderAdFragment;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.entity.AdBean;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity;
import com.cmcc.wificity.sjgo.activity.SearchActivity;
import com.cmcc.wificity.sjgo.adapter.AdPagerAdapter;
import com.cmcc.wificity.sjgo.adapter.BrandAdapter;
import com.cmcc.wificity.sjgo.adapter.HotCategoryAdapter;
import com.cmcc.wificity.sjgo.adapter.StoreAdapter;
import com.cmcc.wificity.sjgo.bean.ActivityZoneBean;
import com.cmcc.wificity.sjgo.bean.AddressBean2;
import com.cmcc.wificity.sjgo.bean.BrandListBean;
import com.cmcc.wificity.sjgo.bean.HotCategoryBean;
import com.cmcc.wificity.sjgo.bean.HuoDongZQListBean;
import com.cmcc.wificity.sjgo.bean.ReMaiTuiJianListBean;
import com.cmcc.wificity.sjgo.bean.ReMenSCListBean;
import com.cmcc.wificity.sjgo.bean.RemaiTuiJianBean;
import com.cmcc.wificity.sjgo.bean.RuZhuStoreListBean;
import com.cmcc.wificity.sjgo.bean.TagBean;
import com.cmcc.wificity.sjgo.bean.TagListBean;
import com.cmcc.wificity.sjgo.bean.TagTargetBean;
import com.cmcc.wificity.sjgo.cate.CategoryActivity;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.coupons.MyCouponsActivity;
import com.cmcc.wificity.sjgo.coupons.parser.CouponCountParser;
import com.cmcc.wificity.sjgo.goods.BigShowGoodsListActivity;
import com.cmcc.wificity.sjgo.goods.CateGoodsListActivity;
import com.cmcc.wificity.sjgo.goods.GoodsIndexActivity;
import com.cmcc.wificity.sjgo.goods.SmallShowGoodsGridActivity;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsAdapter;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.parser.GoodsListParser;
import com.cmcc.wificity.sjgo.response.ActivityListParser;
import com.cmcc.wificity.sjgo.parser.BrandListParser;
import com.cmcc.wificity.sjgo.parser.HotCategoryListParser;
import com.cmcc.wificity.sjgo.parser.ImportantTagParser;
import com.cmcc.wificity.sjgo.parser.NewRecommendParser;
import com.cmcc.wificity.sjgo.parser.RecommendListParser;
import com.cmcc.wificity.sjgo.parser.StoreListParser;
import com.cmcc.wificity.sjgo.parser.StoreResultParser;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.AppInitializer;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.IntentUtil;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.ScreenUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.AdvertNewView;
import com.cmcc.wificity.sjgo.view.MyGalleryLayout;
import com.cmcc.wificity.sjgo.view.MyGridView;
import com.cmcc.wificity.sjgo.view.MyHorizontalScrollView;
import com.cmcc.wificity.sjgo.view.ScrollViewWithDealImageView;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
   
    /**
     * Tag images; showTags fills the first three, and all five go to the same onClick case, which
     * reads a TagTargetBean from the view tag or shows a toast when there is none.
     */
    WebImageView tagImageFirst;
    WebImageView tagImageSecond;
    WebImageView tagImageThird;
    WebImageView tagImageFourth;
    WebImageView tagImageFifth;
    /**
     * Tapping either zone opens its goods list only after showActivities has set activity1 or
     * activity2.
     */
    private LinearLayout activityLayout1;
    private LinearLayout activityLayout2;
    /**
     * Each digit view holds one character, taken from indices 8 to 11 of the zone's startTime
     * string.
     */
    TextView activity1Digit1;
    TextView activity1Digit2;
    TextView activity1Digit3;
    TextView activity1Digit4;
    TextView activity2Digit1;
    TextView activity2Digit2;
    TextView activity2Digit3;
    TextView activity2Digit4;

    WebImageView recommendImage;
    TextView primePriceText;
    TextView primitivePriceText;
    TextView countdownText;
    TextView salesNumText;
    TextView buyButton;
    TextView promoTitleText;
    TextView productTitleText;
    /**
     * showTags stores the matching TagBean here, while taps read the TagTargetBean it puts on the
     * image's view tag.
     */
    TagBean secondTag;
    TagBean thirdTag;
    TagBean firstTag;
    /**
     * Picked at random by showRecommend; while it is null, the buy button, the hot-sales button
     * and the product image show a toast instead of navigating.
     */
    RemaiTuiJianBean recommendedProduct;
    /**
     * showStores stores the park URL in this view's tag, and onClick opens it only when it is
     * non-empty.
     */
    TextView parkButton;
    /**
     * showAds looks the pager views up again from rootView each time it runs, so these fields
     * reflect its latest call.
     */
    AdvertNewView adPager;
    AdPagerAdapter adPagerAdapter;

    private ImageView searchButton;
    EditText searchEdit;
    LinearLayout adContainer;
    LinearLayout dotsLayout;
    MyGalleryLayout storeGallery;
    MyGalleryLayout brandGallery;

    MyGridView categoryGrid;
    MyGridView goodsGrid;
    GoodsAdapter goodsAdapter;
    ResultBean lastResult;
    ImageView leftArrow;
    ImageView rightArrow;
    MyHorizontalScrollView tagScrollView;
    private NewAdvertLoopView loopAdView;
    View rootView;
    ScrollViewWithDealImageView scrollView;
    /**
     * At most one countdown runs at a time: showRecommend cancels the old timer before starting a
     * new one, and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    private TextView hotSalesButton;
    private LinearLayout categoryLayout;
    private RelativeLayout couponLayout;
    private TextView allGoodsText;
    /**
     * Both child fragments are created and added once, together with the cached rootView in
     * onCreateView.
     */
    HeaderAdFragment topFragment;
    BannerFragment bottomFragment;
    private ImageView backButton;
      
    RelativeLayout countdownLayout;
    View recommendLayout;
    
    
    /**
     * Cancelled by updateDots and onDestroy when the fragment no longer has an activity.
     */
    Timer refreshTimer = null;
    
    /**
     * Zones chosen by showActivities from the list entries whose tubiao is "1" or "2".
     */
    ActivityZoneBean activity1 = null;
    ActivityZoneBean activity2 = null;
    /**
     * 标签栏所有子控件的总宽度
     * */
    int totalScrollWidth = 0;
    /**
     * 广告数量
     * */
    int adCount = 0;
    /**
     * 广告栏数据
     * */
    List<AdBean> adList = new ArrayList<AdBean>();
    /**
     * 首页广告数据
     * */
    List<AdBean> loopAdList = new ArrayList<AdBean>();

    /**
     * 推荐商品信息
     * */
    List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
    /**
     * 当前页码
     * */
    private int pageNum = 1;
    /**
     * 每页条数
     * */
    private int pageSize = 20;

    /**
     * Makes onActivityCreated bind views and send requests only once per instance, which matches
     * the rootView cached in onCreateView; without it, a re-created view would repeat every
     * request and add to totalScrollWidth a second time.
     */
    boolean isFirstLoad = true;

    /**
     * Reads each long's decimal digits as a yyyyMMddHHmmss timestamp and returns the first minus
     * the second in milliseconds; for example, two values that differ only in the seconds field,
     * 30 against 00, give 30000.
     */
    static long diffTime(long timemillis1, long timemillis2) {
        // Because the digit layout is fixed-width with the most significant field first, comparing
        // the raw numbers already gives chronological order.
        if(timemillis1 > timemillis2) {
            String timeStr1 = timemillis1 + "";
            String timeStr2 = timemillis2 + "";
            SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMddHHmmss");
            try {
                Date begin = dfs.parse(timeStr1);
                Date end = dfs.parse(timeStr2);
                return begin.getTime() - end.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Both a first time that is not later and a parse failure end here with -1; showRecommend
        // treats anything up to 1000 as no time left.
        return -1;
    }

    /**
     * 更新圆点
     * */
    void updateDots(int position) {
        // Rebuilds the indicator from scratch on each call, one ImageView per ad, with the
        // selected drawable at position; for adCount 3 and position 1 the dots read d, s, d.
        dotsLayout.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = 3;
        // A single ad (or none) hides the strip, though the loop below still adds a dot for one
        // ad.
        if(adCount < 2) {
            dotsLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < adCount; i++) {
            // 更新圆点
            if(getActivity() == null) {
                // Without an activity no ImageView can be made, so the refresh timer is stopped
                // and no more dots are added.
                if(refreshTimer != null) {
                    refreshTimer.cancel();
                }
                break;
            }
            ImageView image = new ImageView(getActivity());
            image.setLayoutParams(lp);
            if (i == position) {
                image.setImageResource(R.drawable.point_s);
            } else {
                image.setImageResource(R.drawable.point_d);
            }
            dotsLayout.addView(image);
        }
    }

    /**
     * 显示剩余时间
     * */
    void showCountdown(long countdown) {
        // Under one second the text switches to the promo_canbe string; a value of -1 from
        // diffTime also lands here.
        if(countdown < 1000) {
            countdownText.setText(getActivity().getString(R.string.promo_canbe));
        }else {
            
            // Splits milliseconds into days, hours, minutes and seconds by subtracting each larger
            // unit first; 90061000 ms gives 1 day, then 3661000 gives 1 hour, 61000 gives 1 minute
            // and 1000 gives 1 second.
            int days = (int) (countdown / 1000 / 60 / 60 / 24);
            days = days <= 0 ? 0 : days;
            // The 1000L keeps the day product in long arithmetic, so large day counts don't
            // overflow int; each part is clamped to no less than zero.
            int hours = (int) ((countdown - 1000L * 60 * 60 * 24 * days) / 1000 / 60 / 60);
            hours = hours <= 0 ? 0 : hours;
            int minutes = (int) ((countdown - 1000L * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours) / 1000 / 60);
            minutes = minutes <= 0 ? 0 : minutes;
            int second = (int) ((countdown - 1000L * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours - 1000 * 60 * minutes)/ 1000);
            second = second <= 0 ? 0 : second;
            // Each number is wrapped by LoadingUtil.highlight and the whole string is passed
            // through Html.fromHtml, so the markup renders; a full-width space leads the text.
            countdownText.setText(Html.fromHtml(LoadingUtil.highlight("　" + days) + "天"
                    + LoadingUtil.highlight(hours + "") + "小时" + LoadingUtil.highlight(minutes + "") + "分"
                    + LoadingUtil.highlight(second + "") + "秒"));
        }
    }

    /**
     * 显示品牌列表
     * */
    static void showBrandList(HomeFragment fragment, BrandListBean bean) {
        // Binds only a non-empty brand list; the gallery gets the screen width less 60 dp together
        // with the screen height.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            BrandAdapter adapter = new BrandAdapter(fragment.getActivity(), bean.getList(),
                    ScreenUtil.getScreenSize(fragment.getActivity())[0]
                    - ScreenUtil.dipToPx(fragment.getActivity(), 60.0f),
                    ScreenUtil.getScreenSize(fragment.getActivity())[1]);
            fragment.brandGallery.bindAdapter(adapter, fragment.getActivity());
            // More than three brands switches the left arrow to its active drawable; the right
            // arrow gets the same drawable in both branches.
            if (bean.getList().size() > 3) {
                fragment.rightArrow.setImageResource(R.drawable.ad_rightarrow);
                fragment.leftArrow.setImageResource(R.drawable.ad_leftarrow_active);
            } else {
                fragment.rightArrow.setImageResource(R.drawable.ad_rightarrow);
                fragment.leftArrow.setImageResource(R.drawable.ad_leftarrow);
            }
        }
    }

    /**
     * 显示两个活动专区及其开始时间
     * */
    static void showActivities(HomeFragment fragment, HuoDongZQListBean bean) {
        if (bean != null && bean.getList().size() > 0) {
            // Later entries with the same tubiao replace earlier ones, so the last "1" and the
            // last "2" win; the fields are never cleared here, so a later list without a matching
            // entry keeps the old zone.
            for (int i = 0; i < bean.getList().size(); i++) {
                if ("1".equals(bean.getList().get(i).tubiao)) {
                    fragment.activity1 = bean.getList().get(i);
                } else if ("2".equals(bean.getList().get(i).tubiao)) {
                    fragment.activity2 = bean.getList().get(i);
                }
            }
            if (fragment.activity1 != null) {
                String time = fragment.activity1.startTime;
                // Needs at least 12 characters; shorter or empty times leave the digit views with
                // their previous text.
                if (!StringUtils.isEmpty(time) && time.length() >= 12) {
                    fragment.activity1Digit1.setText(time.substring(8, 9));
                    fragment.activity1Digit2.setText(time.substring(9, 10));
                    fragment.activity1Digit3.setText(time.substring(10, 11));
                    fragment.activity1Digit4.setText(time.substring(11, 12));
                }
            }
            if (fragment.activity2 != null) {
                String time = fragment.activity2.startTime;
                if (!StringUtils.isEmpty(time) && time.length() >= 12) {
                    fragment.activity2Digit1.setText(time.substring(8, 9));
                    fragment.activity2Digit2.setText(time.substring(9, 10));
                    fragment.activity2Digit3.setText(time.substring(10, 11));
                    fragment.activity2Digit4.setText(time.substring(11, 12));
                }
            }
        }
    }

    /**
     * 随机显示一个热卖推荐商品
     * */
    static void showRecommend(HomeFragment fragment, ReMaiTuiJianListBean bean, String refresh) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            int size = bean.getList().size();
            // nextInt(size) already gives 0 to size-1, so each call can show a different product
            // from the same list.
            int index = new Random().nextInt(size) % size;
            fragment.recommendedProduct = bean.getList().get(index);
            fragment.salesNumText.setText(Html.fromHtml("已售"
                    + LoadingUtil.highlight("" + fragment.recommendedProduct.getSalesNum()) + "件"));
            // Prices are prefixed with the full-width currency sign U+FFE5, and the original price
            // is struck through by onActivityCreated.
            fragment.primitivePriceText.setText("\uffe5" + fragment.recommendedProduct.getPrimitivePrice());
            // A product that joins an activity shows its activity price as the main price,
            // otherwise its regular price.
            if (fragment.recommendedProduct.isJoinActivity()) {
                fragment.primePriceText.setText("\uffe5" + fragment.recommendedProduct.getActivityPrice());
            } else {
                fragment.primePriceText.setText("\uffe5" + fragment.recommendedProduct.getPrice());
            }
            fragment.recommendImage.setPreload(true);
            fragment.recommendImage.setURLAsync(fragment.recommendedProduct.getImageUrl());
            fragment.recommendImage.setOnClickListener(fragment);
            // With more than one second left, a fresh ResendCountDownTimer runs from the remaining
            // milliseconds with 1000 ms ticks; the old timer is cancelled first so two timers
            // never write to countdownText.
            if (diffTime(fragment.recommendedProduct.getEndTime(), fragment.recommendedProduct.getNow()) > 1000L) {
                long remain = diffTime(fragment.recommendedProduct.getEndTime(),
                        fragment.recommendedProduct.getNow());
                if (remain > 0L) {
                    if (fragment.countDownTimer != null) {
                        fragment.countDownTimer.cancel();
                    }
                    fragment.countDownTimer = new ResendCountDownTimer(fragment, remain, 1000L);
                    fragment.countDownTimer.start();
                }
            } else {
                // Otherwise the timer is stopped and the text is drawn once: values below 1000,
                // including -1, show promo_canbe, while exactly 1000 shows zero days, hours and
                // minutes and one second.
                if (fragment.countDownTimer != null) {
                    fragment.countDownTimer.cancel();
                }
                fragment.showCountdown(diffTime(fragment.recommendedProduct.getEndTime(),
                        fragment.recommendedProduct.getNow()));
            }
            fragment.recommendLayout.setVisibility(View.VISIBLE);
            fragment.productTitleText.setText(fragment.recommendedProduct.getTitle());
            // An empty refresh flag marks the first load, which scrolls to the top; the hot-sales
            // button passes "1", so a reshuffle keeps the scroll position.
            if (StringUtils.isEmpty(refresh)) {
                fragment.scrollView.scrollTo(0, 0);
            }
        } else {
            // A null or empty list hides the whole recommendation card.
            fragment.recommendLayout.setVisibility(View.GONE);
            if (StringUtils.isEmpty(refresh)) {
                fragment.scrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * 显示热门市场分类
     * */
    static void showHotCategories(HomeFragment fragment, ReMenSCListBean bean) {
        // Only a non-empty list replaces the grid's adapter; otherwise the grid keeps whatever it
        // showed.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            HotCategoryAdapter adapter = new HotCategoryAdapter(fragment.getActivity(), bean.getList());
            fragment.categoryGrid.setAdapter(adapter);
        }
    }

    /**
     * 显示入驻商家及电商园入口
     * */
    static void showStores(HomeFragment fragment, RuZhuStoreListBean bean) {
        if (bean != null) {
            // An empty park URL both disables the button and stores an empty tag, and onClick also
            // skips empty tags, so the button cannot open a blank page.
            if (StringUtils.isEmpty(bean.getParkUrl())) {
                fragment.parkButton.setTag("");
                fragment.parkButton.setClickable(false);
            } else {
                fragment.parkButton.setClickable(true);
                fragment.parkButton.setTag(bean.getParkUrl());
            }
        }
        // The store gallery is rebuilt only while the fragment is resumed, and its views are
        // removed first so that repeated results don't stack.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0 && fragment.isResumed()) {
            StoreAdapter adapter = new StoreAdapter(fragment.getActivity(), bean.getList());
            fragment.storeGallery.removeAllViews();
            fragment.storeGallery.bindAdapter(adapter, fragment.getActivity());
        }
    }

    /**
     * 显示标签图片
     * */
    static void showTags(HomeFragment fragment, TagListBean bean) {
        // Type "1" always goes to the first slot; other tags are placed by index, with index 0
        // skipped, index 1 as second and index 2 or more as third, the last one winning; for [A:2,
        // B:1, C:2, D:3], B is first, A is dropped and D overwrites C as third.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            for (int i = 0; i < bean.getList().size(); i++) {
                TagBean tag = bean.getList().get(i);
                if ("1".equals(tag.type)) {
                    fragment.firstTag = tag;
                    fragment.tagImageFirst.setURLAsync(tag.imageUrl);
                    fragment.tagImageFirst.setTag(target(tag));
                } else if (i > 1) {
                    fragment.thirdTag = tag;
                    fragment.tagImageThird.setURLAsync(tag.imageUrl);
                    fragment.tagImageThird.setTag(target(tag));
                } else if (i > 0) {
                    fragment.secondTag = tag;
                    fragment.tagImageSecond.setURLAsync(tag.imageUrl);
                    fragment.tagImageSecond.setTag(target(tag));
                }
            }
        }
    }

    /** What a tap on a tag's image opens (onClick reads it from the image): the tag's type, name and id. */
    private static TagTargetBean target(TagBean tag) {
        TagTargetBean target = new TagTargetBean();
        target.type = tag.type;
        target.title = tag.tagName;
        target.targetId = tag.tagId;
        return target;
    }

    /**
     * 初始化广告栏，首尾各补一页以便循环滑动
     * */
    static void showAds(HomeFragment fragment, List<AdBean> ads) {
        // Requires a non-empty ads list, because the last element is read right away and an empty
        // list makes ads.get(-1) throw.
        fragment.loopAdList.clear();
        fragment.adList.clear();
        fragment.adList = ads;
        // Pads the ring for wrap-around swiping: [A,B,C] becomes [C,A,B,C,A], while a single ad
        // stays [A] with no padding.
        fragment.loopAdList.add(ads.get(ads.size() - 1));
        if (fragment.adList.size() > 1) {
            fragment.loopAdList.addAll(ads);
            fragment.loopAdList.add(ads.get(0));
        }
        fragment.adCount = ads.size();
        // The pager views are looked up from rootView on each call instead of relying on the
        // fields bound in onActivityCreated.
        fragment.adContainer = (LinearLayout) fragment.rootView.findViewById(R.id.adContainer);
        fragment.adPager = (AdvertNewView) fragment.rootView.findViewById(R.id.adPager);
        fragment.dotsLayout = (LinearLayout) fragment.rootView.findViewById(R.id.dotsLayout);
        fragment.adPager.setOnPageChangeListener(new TopPageListener(fragment));
        fragment.adPagerAdapter = new AdPagerAdapter(fragment.getActivity(), fragment.loopAdList);
        fragment.adPager.setAdapter(fragment.adPagerAdapter);
        fragment.adContainer.setVisibility(View.VISIBLE);
        fragment.adPager.setVisibility(View.VISIBLE);
        // Page 0 is the padded copy of the last ad, so with more than one ad the pager starts on
        // page 1, the first real ad, and dot 0 below marks it.
        if (ads.size() > 1) {
            fragment.adPager.setCurrentItem(1);
        }
        fragment.updateDots(0);
    }

    /**
     * 显示随机推荐商品
     * */
    @SuppressWarnings("unchecked")
    static void showRandomGoods(HomeFragment fragment, ResultBean bean) {
        // The raw result is cast to a GoodsBean list; null or empty results leave the current grid
        // as it is.
        if (bean != null && bean.getResult() != null && ((List<GoodsBean>) bean.getResult()).size() > 0) {
            fragment.goodsList.clear();
            fragment.goodsList.addAll((List<GoodsBean>) bean.getResult());
            // The adapter is created once over goodsList, and only that first bind scrolls to the
            // top; later results go through setData.
            if (fragment.goodsAdapter == null) {
                fragment.goodsAdapter = new GoodsAdapter(fragment.getActivity(), fragment.goodsList);
                fragment.goodsGrid.setAdapter(fragment.goodsAdapter);
                fragment.scrollView.scrollTo(0, 0);
            } else {
                fragment.goodsAdapter.setData(fragment.goodsList);
            }
        }
    }

    /**
     * The flag goes to RecommendCallback: the initial load passes an empty string and the
     * hot-sales button passes "1".
     */
    private void loadHotSales(String recommend) {
        RecommendListParser parser = new RecommendListParser(getActivity(),
                "http://203.0.113.10:8082/ModernTaoPlugIn/hotSales");
        parser.setManagerListener(new RecommendCallback(this, recommend));
        parser.startManager();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(isFirstLoad) {
            isFirstLoad = false;
            // Keeps the soft keyboard hidden when the screen opens, even though a search field is
            // present.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            loopAdView = (NewAdvertLoopView) rootView.findViewById(R.id.loopAdView);
            tagScrollView = (MyHorizontalScrollView) rootView.findViewById(R.id.tagScrollView);
            recommendLayout = rootView.findViewById(R.id.recommendLayout);
            storeGallery = (MyGalleryLayout) rootView.findViewById(R.id.storeGallery);
            leftArrow = (ImageView) rootView.findViewById(R.id.leftArrow);
            rightArrow = (ImageView) rootView.findViewById(R.id.rightArrow);
            rightArrow.setImageResource(R.drawable.ad_rightarrow);
            leftArrow.setImageResource(R.drawable.ad_leftarrow);
            brandGallery = (MyGalleryLayout) rootView.findViewById(R.id.brandGallery);
            tagImageThird = (WebImageView) rootView.findViewById(R.id.tagImageThird);
            tagImageThird.setOnClickListener(this);
            tagImageSecond = (WebImageView) rootView.findViewById(R.id.tagImageSecond);
            tagImageSecond.setOnClickListener(this);
            tagImageFourth = (WebImageView) rootView.findViewById(R.id.tagImageFourth);
            tagImageFourth.setOnClickListener(this);
            tagImageFirst = (WebImageView) rootView.findViewById(R.id.tagImageFirst);
            tagImageFirst.setOnClickListener(this);
            tagImageFifth = (WebImageView) rootView.findViewById(R.id.tagImageFifth);
            tagImageFifth.setOnClickListener(this);
            allGoodsText = (TextView) rootView.findViewById(R.id.allGoodsText);
            allGoodsText.setOnClickListener(this);
            recommendImage = (WebImageView) rootView.findViewById(R.id.recommendImage);
            searchButton = (ImageView) rootView.findViewById(R.id.searchButton);
            searchButton.setOnClickListener(this);
            activityLayout1 = (LinearLayout) rootView.findViewById(R.id.activityLayout1);
            activityLayout1.setOnClickListener(this);
            activityLayout2 = (LinearLayout) rootView.findViewById(R.id.activityLayout2);
            activityLayout2.setOnClickListener(this);
            primePriceText = (TextView) rootView.findViewById(R.id.primePriceText);
            primitivePriceText = (TextView) rootView.findViewById(R.id.primitivePriceText);
            // The strike-through flag is set on the view's Paint, so every later price text in
            // this view is drawn crossed out.
            primitivePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            countdownText = (TextView) rootView.findViewById(R.id.countdownText);
            salesNumText = (TextView) rootView.findViewById(R.id.salesNumText);
            buyButton = (TextView) rootView.findViewById(R.id.buyButton);
            buyButton.setOnClickListener(this);
            hotSalesButton = (TextView) rootView.findViewById(R.id.hotSalesButton);
            hotSalesButton.setOnClickListener(this);
            activity1Digit1 = (TextView) rootView.findViewById(R.id.activity1Digit1);
            activity1Digit2 = (TextView) rootView.findViewById(R.id.activity1Digit2);
            activity2Digit1 = (TextView) rootView.findViewById(R.id.activity2Digit1);
            activity2Digit2 = (TextView) rootView.findViewById(R.id.activity2Digit2);
            parkButton = (TextView) rootView.findViewById(R.id.parkButton);
            parkButton.setOnClickListener(this);
            scrollView = (ScrollViewWithDealImageView) rootView.findViewById(R.id.scrollView);

            countdownLayout = (RelativeLayout) rootView.findViewById(R.id.countdownLayout);
            couponLayout = (RelativeLayout) rootView.findViewById(R.id.couponLayout);
            couponLayout.setOnClickListener(this);
            promoTitleText = (TextView) rootView.findViewById(R.id.promoTitleText);
            activity1Digit3 = (TextView) rootView.findViewById(R.id.activity1Digit3);
            activity1Digit4 = (TextView) rootView.findViewById(R.id.activity1Digit4);
            activity2Digit3 = (TextView) rootView.findViewById(R.id.activity2Digit3);
            activity2Digit4 = (TextView) rootView.findViewById(R.id.activity2Digit4);
            productTitleText = (TextView) rootView.findViewById(R.id.productTitleText);
            categoryGrid = (MyGridView) rootView.findViewById(R.id.categoryGrid);
            categoryGrid.setOnItemClickListener(this);
            goodsGrid = (MyGridView) rootView.findViewById(R.id.goodsGrid);
            goodsGrid.setOnItemClickListener(this);
            searchEdit = (EditText) rootView.findViewById(R.id.searchEdit);
            searchEdit.setOnEditorActionListener(new SearchActionListener(this));
            searchEdit.setOnClickListener(this);
            categoryLayout = (LinearLayout) rootView.findViewById(R.id.categoryLayout);
            categoryLayout.setOnClickListener(this);
            backButton = (ImageView) rootView.findViewById(R.id.backButton);
            backButton.setOnClickListener(this);
            tagScrollView.setOnTouchListener(new TouchUpListener(this));
            // Adds up the widths of the tag strip's direct children with +=, which the isFirstLoad
            // guard keeps from running twice.
            for (int i = 0; i < tagScrollView.getChildCount(); i++) {
                totalScrollWidth += tagScrollView.getChildAt(i).getWidth();
            }
            tagScrollView.setOnScrollStopListner(new ScrollIndicatorListener(this));
            // The recommendation card stays hidden until showRecommend has a product to show.
            recommendLayout.setVisibility(View.GONE);
            
    		// The ad height is about 177/720 of the screen width, converted from pixels to dp by
    		// dividing by density and rounding with +0.5; with a ratio of 0.25 on a 720-pixel
    		// screen at density 2, 180 px becomes (int)(90 + 0.5) = 90.
    		loopAdView.loadAdvert("YOUR_AD_POSITION_ID", (int) ((int) (DoubleUtil.div(177d, 720d, 2) * AppInitializer.screenWidth)
    		        / getActivity().getResources().getDisplayMetrics().density + 0.5f), 2);
    		
            // Each request gets its listener before startManager is called; the store, category,
            // brand, activity and random-goods requests reuse the listener fields built when the
            // fragment was created.
            StoreListParser storeListRequest = new StoreListParser(getActivity(),
                    "http://203.0.113.10:8082/ModernTaoPlugIn/store/all?type=1");
            storeListRequest.setManagerListener(storeListListener);
            storeListRequest.startManager();
            HotCategoryListParser hotCategoryRequest = new HotCategoryListParser(getActivity(),
                    "http://203.0.113.10:8082/ModernTaoPlugIn/hotMarket/hotClassList");
            hotCategoryRequest.setManagerListener(hotClassListListener);
            hotCategoryRequest.startManager();
            BrandListParser brandListRequest = new BrandListParser(getActivity(),
                    "http://203.0.113.10:8082/ModernTaoPlugIn/vbrand/all");
            brandListRequest.setManagerListener(brandListListener);
            brandListRequest.startManager();
            ActivityListParser activityListRequest = new ActivityListParser(
                    getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/active/all");
            activityListRequest.setManagerListener(activityListListener);
            activityListRequest.startManager();
            loadHotSales("");
            GoodsListParser randomGoodsRequest = new GoodsListParser(getActivity(),
                    "http://203.0.113.10:8082/ModernTaoPlugIn/randomGoods?page=" + pageNum + "&pageSize=" + pageSize);
            randomGoodsRequest.setManagerListener(randomGoodsListener);
            randomGoodsRequest.startManager();
            NewRecommendParser newRecommendRequest = new NewRecommendParser(
                    getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/recommendNew/getRecommend");
            newRecommendRequest.setManagerListener(new RecommendListCallback(this));
            newRecommendRequest.startManager();
            StoreResultParser storeIdRequest = new StoreResultParser(getActivity(),
                    "http://203.0.113.10:8082/ModernTaoPlugIn/store/getStoreId");
            storeIdRequest.setManagerListener(new StoreIdCallback(this));
            storeIdRequest.startManager();
            ImportantTagParser importantTagRequest = new ImportantTagParser(getActivity(),
                    "http://203.0.113.10:8082/ModernTaoPlugIn/tag/getIsimportant");
            importantTagRequest.setManagerListener(new ImportantTagCallback(this));
            importantTagRequest.startManager();
            // The coupon count is requested only when the user is logged in, with the id stored
            // under user_userId.
            if(IntentUtil.getInstance(getActivity()).isLogin()) {
                CouponCountParser request = new CouponCountParser(getActivity(),
                        "http://203.0.113.10:8082/ModernTaoPlugIn/newcoupon/getCountByUser?userid="
                                + IntentUtil.getInstance(getActivity()).getValue("user_userId"));
                request.setManagerListener(new CouponCountCallback(this));
                request.startManager();
            }

            // Reports a visit to this page with the app id and a page name.
            LocalPageCountUtil.sendLocalPage(getActivity(), AppConfig.appId, 
                    LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.fragment.IndexFragment","","世纪购首页"));
            
            
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, and every navigation goes through
        // ProxyActivity.getProxy(getActivity()).
        switch (v.getId()) {
            case R.id.allGoodsText:
                Intent intent = new Intent(getActivity(), CateGoodsListActivity.class);
                intent.putExtra("pageOptType", 9);
                intent.putExtra("cate_search", true);
                ProxyActivity.getProxy(getActivity()).startActivity(intent);
                break;
            case R.id.buyButton:
                // Opens the detail screen of the randomly picked product with its id and cargo id.
                if(recommendedProduct != null) {
                    Intent goodsIntent = new Intent(getActivity(), GoodsDetailActivity.class);
                    goodsIntent.putExtra("GOODSID", recommendedProduct.getId());
                    goodsIntent.putExtra("GOODSEXTID", recommendedProduct.getCargoId());
                    ProxyActivity.getProxy(getActivity()).startActivity(goodsIntent);
                } else {
                    showToast("亲,暂时没有活动哦,请继续关注");
                }
                break;
            case R.id.hotSalesButton:
                if(recommendedProduct != null) {
                    // Reloads hot sales with flag "1" to pick another random product without
                    // scrolling to the top.
                    loadHotSales("1");
                } else {
                    showToast("亲,暂时没有活动哦,请继续关注");
                }
                break;
            case R.id.activityLayout1:
                // Opens the zone's goods list, tagged with pageFlag "1" or "2" and the zone's
                // btnId.
                if(activity1 != null) {
                    Intent zoneIntent = new Intent(getActivity(), BigShowGoodsListActivity.class);
                    zoneIntent.putExtra("pageFlag", "1");
                    zoneIntent.putExtra("actionId", activity1.btnId);
                    ProxyActivity.getProxy(getActivity()).startActivity(zoneIntent);
                } else {
                    showToast("亲,暂时没有活动哦,请继续关注");
                }
                break;
            case R.id.activityLayout2:
                if(activity2 != null) {
                    Intent zoneIntent = new Intent(getActivity(), BigShowGoodsListActivity.class);
                    zoneIntent.putExtra("pageFlag", "2");
                    zoneIntent.putExtra("actionId", activity2.btnId);
                    ProxyActivity.getProxy(getActivity()).startActivity(zoneIntent);
                } else {
                    showToast("亲,暂时没有活动哦,请继续关注");
                }
                break;
            case R.id.searchEdit:
                // the search box opens the search screen (suggestions and history)
                ProxyActivity.getProxy(getActivity()).startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.searchButton:
                // 收起键盘
                InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Searches with whatever is in the search box, which can be empty, after hiding
                // the keyboard.
                Intent searchIntent = new Intent(getActivity(), CateGoodsListActivity.class);
                searchIntent.putExtra("cate_title", "搜索");
                searchIntent.putExtra("cate_search", true);
                searchIntent.putExtra("pageOptType", 4);
                searchIntent.putExtra("search_string", searchEdit.getText().toString());
                ProxyActivity.getProxy(getActivity()).startActivity(searchIntent);
                break;
            case R.id.parkButton:
                // Reads the URL that showStores stored; a missing or empty tag makes the tap do
                // nothing.
                Object parkTag = v.getTag();
                String parkUrl = parkTag == null ? "" : parkTag.toString();
                if(!StringUtils.isEmpty(parkUrl)) {
                    Intent parkIntent = new Intent(getActivity(), SJGOBrowserWapActivity.class);
                    parkIntent.putExtra("StartWidgetUUID", parkUrl);
                    parkIntent.putExtra("TITLE", "重庆两江电商园");
                    ProxyActivity.getProxy(getActivity()).startActivity(parkIntent); 
                }
                break;
            case R.id.tagImageFirst:
            case R.id.tagImageSecond:
            case R.id.tagImageThird:
            case R.id.tagImageFourth:
            case R.id.tagImageFifth:
                // The tag's type decides the target: "1" opens a tag grid by id, "2" a goods index
                // by id, "3" a goods detail, and "4" the all-goods index, which ignores the target
                // id.
                if(v.getTag() != null) {
                    TagTargetBean imageTag = (TagTargetBean) v.getTag();
                    Intent tagIntent = new Intent();
                    if("1".equals(imageTag.type)) {
                        tagIntent.setClass(getActivity(), SmallShowGoodsGridActivity.class);
                        tagIntent.putExtra("title", imageTag.title);
                        tagIntent.putExtra("tag_id", imageTag.targetId);
                    } else if("2".equals(imageTag.type)) {
                        tagIntent.setClass(getActivity(), GoodsIndexActivity.class);
                        tagIntent.putExtra("title", imageTag.title);
                        tagIntent.putExtra("id", imageTag.targetId);
                        tagIntent.putExtra("opt_type", "2");
                    } else if("3".equals(imageTag.type)) {
                        tagIntent.setClass(getActivity(), GoodsDetailActivity.class);
                        tagIntent.putExtra("GOODSID", imageTag.targetId);
                        tagIntent.putExtra("GOODSEXTID", imageTag.extId);
                    } else if("4".equals(imageTag.type)) {
                        tagIntent.setClass(getActivity(), GoodsIndexActivity.class);
                        tagIntent.putExtra("title", getString(R.string.all_goods));
                        tagIntent.putExtra("opt_type", "1");
                    }
                    ProxyActivity.getProxy(getActivity()).startActivity(tagIntent);
                } else {
                    showToast("暂无数据,请继续关注");
                }
                break;
            case R.id.recommendImage:
                if(recommendedProduct != null) {
                    Intent recommendIntent = new Intent(getActivity(), GoodsDetailActivity.class);
                    recommendIntent.putExtra("GOODSID", recommendedProduct.getId());
                    recommendIntent.putExtra("GOODSEXTID", recommendedProduct.getCargoId());
                    ProxyActivity.getProxy(getActivity()).startActivity(recommendIntent);
                } else {
                    showToast("亲,暂时没有活动哦,请继续关注");
                }
                break;
            case R.id.categoryLayout:
                Intent categoryIntent = new Intent(getActivity(), CategoryActivity.class);
                ProxyActivity.getProxy(getActivity()).startActivity(categoryIntent);
                break;
            case R.id.couponLayout:
                // Users who are not logged in go to the login screen, and logged-in users go to
                // their coupons.
                if(!IntentUtil.getInstance(getActivity()).isLogin()){
                    IntentUtil.getInstance(getActivity());
                    Intent loginCoupon = IntentUtil.getLoginIntent();
                    ProxyActivity.getProxy(getActivity()).startActivity(loginCoupon);
                }else{
                    Intent coupon = new Intent(getActivity(), MyCouponsActivity.class);
                    ProxyActivity.getProxy(getActivity()).startActivity(coupon);
                }
                break;
            case R.id.backButton:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }

    }

    /**
     * These listeners are built when the fragment is constructed, each holding a reference to this
     * fragment.
     */
    private com.cylalix.afinal.a.d<TagListBean> tagListListener = new TagListCallback(this);

    private com.cylalix.afinal.a.d<HuoDongZQListBean> activityListListener = new ActivityListCallback(this);

    private com.cylalix.afinal.a.d<ReMenSCListBean> hotClassListListener = new HotListCallback(this);

    private com.cylalix.afinal.a.d<ResultBean> randomGoodsListener = new ResultCallback(this);

    private com.cylalix.afinal.a.d<RuZhuStoreListBean> storeListListener = new StoreListCallback(this);

    private com.cylalix.afinal.a.d<BrandListBean> brandListListener = new BrandListCallback(this);
    
    private com.cylalix.afinal.a.d<List<AdBean>> adListListener = new ListCallback(this);

    @SuppressLint("HandlerLeak")
    Handler uiHandler = new BannerHandler(this);
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once and the instance is reused; both child fragments are
        // added in that same first pass.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
            
            topFragment = new HeaderAdFragment();
            FragmentTransaction topTransaction = getFragmentManager().beginTransaction();
            topTransaction.replace(R.id.fl_test_container, topFragment);
            // commitAllowingStateLoss lets each transaction go through even after the host has
            // saved its state, but the change is then not kept if that state is restored.
            topTransaction.commitAllowingStateLoss();
            
            bottomFragment = new BannerFragment();
            FragmentTransaction bottomTransaction = getFragmentManager().beginTransaction();
            bottomTransaction.replace(R.id.fl_test_container2, bottomFragment);
            bottomTransaction.commitAllowingStateLoss();
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached view still attached to its old container would throw when returned, so it is
        // detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private com.cylalix.afinal.a.d<ResultBean> unusedRandomGoodsListener = new RandomGoodsCallback(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With no activity attached, only refreshTimer is cancelled; otherwise only the
        // recommendation countdown is.
        if(getActivity() == null) {
            refreshTimer.cancel();
        } else {
            if(countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item type is chosen by adapter class: brands open a goods list by brand code, goods
        // open their detail page and hot categories open a goods list by category id; the grids
        // that report taps here are categoryGrid and goodsGrid.
        if(parent.getAdapter() instanceof BrandAdapter) {
            AddressBean2 brand = (AddressBean2) parent.getAdapter().getItem(position);
            Intent intent = new Intent(getActivity(), CateGoodsListActivity.class);
            intent.putExtra("cate_title", brand.name);
            intent.putExtra("vbrand_id", brand.code);
            intent.putExtra("pageOptType", 6);
            intent.putExtra("cate_search", true);
            ProxyActivity.getProxy(getActivity()).startActivity(intent);
        }
        if(parent.getAdapter() instanceof GoodsAdapter) {
            GoodsBean goods = (GoodsBean) parent.getAdapter().getItem(position);
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("GOODSID", goods.getId());
            intent.putExtra("GOODSEXTID", goods.getCargoId());
            ProxyActivity.getProxy(getActivity()).startActivity(intent);
        }
        if(parent.getAdapter() instanceof HotCategoryAdapter) {
            HotCategoryBean category = (HotCategoryBean) parent.getAdapter().getItem(position);
            Intent intent = new Intent(getActivity(), CateGoodsListActivity.class);
            intent.putExtra("cate_title", category.name);
            intent.putExtra("pageOptType", 3);
            intent.putExtra("cls_id", category.id);
            intent.putExtra("cate_search", true);
            ProxyActivity.getProxy(getActivity()).startActivity(intent);
        }
    }
}
