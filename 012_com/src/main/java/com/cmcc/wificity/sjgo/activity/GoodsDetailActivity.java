/*
 * Shows one goods item: onCreate reads the goods id and external id from the Intent and starts two
 * requests, one for the goods detail with goodsListener as its listener and one for its comments.
 * showGoodsDetail fills the banner, prices, tax, stock, postage, tags and purchase buttons from
 * the static goodsBean, and stores that bean in shownGoodsBean so onResume can point goodsBean
 * back at it. onClick sends each tap to sharing, favourites, the expandable summary, the contact
 * popup, cart or buy, and the detail, package, after-sale and refund pages. While goodsBean is
 * null only the back button does anything. setAdIndex redraws the banner's page dots, and
 * onDestroy frees the banner bitmaps and stops autoScrollTimer.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.ImagePagerAdapter;
import com.cmcc.wificity.sjgo.adapter.TagAdapter;
import com.cmcc.wificity.sjgo.datebase.CartCountDao;
import com.cmcc.wificity.sjgo.datebase.GoodsCollectionDatabase;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsSPBean;
import com.cmcc.wificity.sjgo.mine.ReturnsAndRefundIntroductionsActivity;
import com.cmcc.wificity.sjgo.response.GoodsCommentRequest;
import com.cmcc.wificity.sjgo.response.GoodsDetailParser;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.DensityUtil;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.HtmlTextUtil;
import com.cmcc.wificity.sjgo.utils.IntentUtil;
import com.cmcc.wificity.sjgo.utils.ScreenUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.AdvertNewView;
import com.cmcc.wificity.sjgo.view.BitmapCache;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cmcc.wificity.sjgo.view.MyGalleryLayout;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {

	/** Intent extra of the goods id to show. */
	public static final String GOODSID_KEY = "GOODSID";
	LinearLayout activityLayout;
	Button addCartButton;
	private Button buyButton;
	/**
	 * Static, so every instance of this activity shares it; showGoodsDetail, isPurchasable and
	 * onClick all read this field rather than an instance copy.
	 */
	public static GoodsBean goodsBean;
	/**
	 * The bean this screen last displayed; onResume copies it back into the static goodsBean.
	 */
	private GoodsBean shownGoodsBean;
	LinearLayout cartLayout;
	private TextView cartCountText;
	LinearLayout crossBorderLayout;
	LinearLayout packageListLayout;
	private LinearLayout paramLayout;
	private LinearLayout detailLayout;
	private LinearLayout afterSaleLayout;
	LinearLayout dotsContainer;
	
	/**
	 * Number of real banner images, without the wrap-around copies; setAdIndex draws one dot per
	 * image.
	 */
	int imageCount = 0;
	/**
	 * URLs handed to the banner adapter, including the extra first and last copies; onDestroy
	 * recycles the bitmap of each one.
	 */
	List<String> pagerViews = new ArrayList<String>();
	/**
	 * The goods' own image list as returned by the bean; showGoodsDetail replaces it with that
	 * list rather than copying it.
	 */
	List<String> adList = new ArrayList<String>();
	
	AdvertNewView adViewPager;
	private ImageView backButton;
	private TextView expandText;
	/**
	 * Whether the summary text currently shows all lines (true) or is clipped to 5 (false);
	 * toggled on each tap of descContainer.
	 */
	private boolean expanded = false;
	private RelativeLayout headerLayout;
	Timer autoScrollTimer = null;
	private ImageView expandIcon;
	String goodsId = "";
	View contentView, tagDivider;
	Button contactButton;
	/**
	 * Receives the parsed GoodsBean from the detail request started in onCreate.
	 */
	private com.cylalix.afinal.a.d<GoodsBean> goodsListener = new GoodsDetailCallback(this);
	Handler autoScrollHandler = new GoodsDetailHandler(this);
	
	ImageView favoriteButton, discountIcon, placeholderImage;
	private ImageView shareButton;
	private PopupWindow contactPopup;
	WebImageView channelLogo;
	
	LinearLayout descContainer, tagLayout, refundLayout;
	TextView titleText, priceText, originalPriceText, stockText, soldText, activityPriceText,
			cargoIdText, brandText, aboutText, postageText,
			tariffText, taxTypeText, billText, taxPriceText;
	MyGalleryLayout tagGallery;
	MyListView commentListView;
	Button soldOutButton;
	TextView loadFailView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.activities.add(this);
		setContentView(R.layout.fragment_sjgo_goods_detail);
		// Both ids go straight into request URLs; a missing extra yields null, which is
		// concatenated as the text "null".
		goodsId = getIntent().getStringExtra("GOODSID");
		goodsExtId = getIntent().getStringExtra("GOODSEXTID");
		headerLayout = (RelativeLayout) findViewById(R.id.fragment_sjgo_goods_detail_headerLayout);
		// The header's height is set to the first value returned by ScreenUtil.getScreenSize, and
		// its width fills the parent.
		LinearLayout.LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil
				.getScreenSize(getActivity())[0]);
		headerLayout.setLayoutParams(headerParams);
		contentView = findViewById(R.id.fragment_sjgo_goods_detail_contentView);
		loadFailView = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_emptyText);
		tagDivider = findViewById(R.id.fragment_sjgo_goods_detail_tagDivider);
		
		descContainer = (LinearLayout)findViewById(R.id.fragment_sjgo_goods_detail_descContainer);
		// Hidden until showGoodsDetail finds the summary long enough to need an expand control.
		descContainer.setVisibility(View.GONE);
		detailLayout = (LinearLayout)findViewById(R.id.fragment_sjgo_goods_detail_detailLayout);
		paramLayout = (LinearLayout) findViewById(R.id.fragment_sjgo_goods_detail_paramLayout);
		packageListLayout = (LinearLayout) findViewById(R.id.fragment_sjgo_goods_detail_packageListLayout);
		afterSaleLayout = (LinearLayout) findViewById(R.id.fragment_sjgo_goods_detail_afterSaleLayout);
		refundLayout = (LinearLayout) findViewById(R.id.fragment_sjgo_goods_detail_refundLayout);
		crossBorderLayout = (LinearLayout) findViewById(R.id.fragment_sjgo_goods_detail_crossBorderLayout);
		activityLayout = (LinearLayout) findViewById(R.id.fragment_sjgo_goods_detail_activityLayout);
		tagLayout = (LinearLayout) findViewById(R.id.fragment_sjgo_goods_detail_tagLayout);
		descContainer.setOnClickListener(this);
		detailLayout.setOnClickListener(this);
		paramLayout.setOnClickListener(this);
		packageListLayout.setOnClickListener(this);
		afterSaleLayout.setOnClickListener(this);
		refundLayout.setOnClickListener(this);
		
		backButton = (ImageView)findViewById(R.id.fragment_sjgo_goods_detail_backButton);
		shareButton = (ImageView)findViewById(R.id.fragment_sjgo_goods_detail_shareButton);
		favoriteButton = (ImageView)findViewById(R.id.fragment_sjgo_goods_detail_favoriteButton);
		expandIcon = (ImageView)findViewById(R.id.fragment_sjgo_goods_detail_expandIcon);
		discountIcon = (ImageView)findViewById(R.id.fragment_sjgo_goods_detail_discountIcon);
		channelLogo = (WebImageView)findViewById(R.id.fragment_sjgo_goods_detail_channelLogo);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		titleText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_titleText);
		taxPriceText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_taxPriceText);
		priceText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_priceText);
		originalPriceText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_originalPriceText);
		soldText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_salesText);
		activityPriceText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_activityPriceText);
		stockText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_stockText);
		cargoIdText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_cargoIdText);
		brandText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_brandText);
		aboutText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_aboutText);
		// The summary starts clipped to 5 lines; the descContainer click case switches between
		// this and Integer.MAX_VALUE.
		aboutText.setMaxLines(5);
		postageText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_postageText);
		tariffText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_tariffText);
		taxTypeText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_taxTypeText);
		billText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_billText);
		contactButton = (Button)findViewById(R.id.fragment_sjgo_goods_detail_contactButton);
		expandText = (TextView)findViewById(R.id.fragment_sjgo_goods_detail_expand);
		contactButton.setOnClickListener(this);
		
		addCartButton = (Button)findViewById(R.id.fragment_sjgo_goods_detail_addCartButton);
		buyButton = (Button)findViewById(R.id.fragment_sjgo_goods_detail_buyButton);
		addCartButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		cartLayout = (LinearLayout)findViewById(R.id.fragment_sjgo_goods_detail_cartLayout);
		soldOutButton = (Button)findViewById(R.id.fragment_sjgo_goods_detail_soldOutButton);
		soldOutButton.setOnClickListener(this);
		// Strike-through on the original price; the same flag is added to taxPriceText only when
		// the tax is waived.
		originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		cartCountText = (TextView)findViewById(R.id.home_top_bar_cart_count_text);
		
		tagGallery = (MyGalleryLayout)findViewById(R.id.fragment_sjgo_goods_detail_tagGallery);
		
		commentListView = (MyListView)findViewById(R.id.fragment_sjgo_goods_detail_commentList);
		
		// Detail request for this goods id and external id; the parsed bean arrives through
		// goodsListener.
		GoodsDetailParser goodsManager = new GoodsDetailParser(
				getActivity(), "http://203.0.113.71:8082/ModernTaoPlugIn/goods?goodsId="
						+ goodsId + "&goodsExtid=" + goodsExtId,
						600000);
		goodsManager.setManagerListener(goodsListener);

		goodsManager.startManager();
		
		
		// Comments are requested as page 1 with a very large page size, so a single page carries
		// all comments; GoodsCommentsCallback receives the result.
		GoodsCommentRequest commentManager = new GoodsCommentRequest(
				getActivity(), "http://203.0.113.71:8082/ModernTaoPlugIn/goods_comment?goods_id="
						+ goodsId + "&page=1&pageSize=1000000");
		commentManager.setManagerListener(new GoodsCommentsCallback(this));
		commentManager.startManager();
		
		// Passes this activity's class name and a page title to LocalPageCountUtil.sendLocalPage
		// under AppConfig.moduleName.
		LocalPageCountUtil.sendLocalPage(
				getActivity(),
				AppConfig.moduleName,
				LocalPageCountUtil.getUrlData(
						"com.cmcc.wificity.sjgo.activity.GoodsDetailActivity", "", "商品详情"));
	}
	
	/**
	 * Rebuilds every dot on each call instead of toggling one: e.g. with imageCount 3 and selected
	 * 1 it adds three ImageViews, and only the second uses the focused drawable.
	 */
	void setAdIndex(int selected) {
		dotsContainer.removeAllViews();
		
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Gap of 3 px between dots (a raw pixel value, not converted from dp).
		params.rightMargin = 3;
		if (imageCount < 2) {
			// With 0 or 1 image the dots container is hidden, yet the loop below still adds a
			// single dot for one image.
			dotsContainer.setVisibility(View.GONE);
		}
		for (int i = 0; i < imageCount; i++) {
			// If the activity is gone mid-loop, the auto-scroll timer is cancelled and no more
			// dots are drawn.
			if (getActivity() == null) {
				autoScrollTimer.cancel();
				break;
			}
			ImageView imageView = new ImageView(getActivity());
			imageView.setLayoutParams(params);
			if (i == selected) {
				imageView.setImageResource(R.drawable.page_indicator_focused);
			} else {
				imageView.setImageResource(R.drawable.page_indicator);
			}
			dotsContainer.addView(imageView);
		}
	}
	
	/**
	 * Static entry point that takes the activity explicitly and simply delegates to setAdIndex.
	 */
	static void selectDot(GoodsDetailActivity activity, int selected) {
		activity.setAdIndex(selected);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each banner URL's bitmap is released from the shared BitmapCache, including the
		// duplicated wrap-around entries.
		if(pagerViews != null && pagerViews.size() > 0) {
			for(String url : pagerViews) {
				BitmapCache.getInstance().recycleBitmap(url);
			}
		}

		// Stops auto-scrolling so the timer does not keep running after the activity is destroyed.
		if(autoScrollTimer != null) {
			autoScrollTimer.cancel();
		}
	}

	private void showToast(String text) {
		CustomToast.makeText(getActivity(), text).show();
	}
	
	/**
	 * Decides between the buy bar and the sold-out button. Activity goods count only their
	 * remaining activity stock (getActivityGoodsEnum). Other goods with a spec list are buyable if
	 * any spec has num above 0, e.g. specs with 0, 0 and 2 give true. Without specs, getTotalNum
	 * must be above 0. Reads the static goodsBean and needs it to be non-null.
	 */
	static boolean isPurchasable() {
		if(goodsBean.isJoinActivity()) {
			if(goodsBean.getActivityGoodsEnum() > 0) {
				return true;
			}
		} else {
			if(goodsBean.getGoodsSPListBean() != null && goodsBean.getGoodsSPListBean().size() > 0) {
				for(GoodsSPBean spBean : goodsBean.getGoodsSPListBean()) {
					if(spBean.getNum() > 0) return true;
				}
			} else {
				if(goodsBean.getTotalNum() > 0) {
					return true;
				}
			}
			
		}
		return false;
	}
	
	/**
	 * Fills every view from the static goodsBean. When the bean is null it shows loadFailView and
	 * hides the content. It also records the bean in shownGoodsBean, so onResume can restore it if
	 * the static field has changed in the meantime.
	 */
	static void showGoodsDetail(GoodsDetailActivity activity) {
		if(goodsBean != null) {
			activity.shownGoodsBean = goodsBean;
			List<String> specImages = goodsBean.getGoodsSpecImages1();
			// Without spec images the banner section is left untouched, so the placeholder image
			// stays visible.
			if(specImages != null && specImages.size() > 0) {
				activity.pagerViews.clear();
				activity.adList.clear();
				activity.adList = specImages;
				// the banner gets a copy of the last image in front and of the first at the end so it can scroll round
				activity.pagerViews.add(activity.adList.get(activity.adList.size() - 1));
				if(activity.adList.size() > 1) {
					activity.pagerViews.addAll(activity.adList);
					activity.pagerViews.add(activity.adList.get(0));
				}
				activity.imageCount = activity.adList.size();
				activity.adViewPager = (AdvertNewView)activity.findViewById(R.id.fragment_sjgo_goods_detail_bannerView);
				activity.placeholderImage = (ImageView)activity.findViewById(R.id.fragment_sjgo_goods_detail_placeholderImage);
				activity.dotsContainer = (LinearLayout)activity.findViewById(R.id.fragment_sjgo_goods_detail_dotsContainer);
				activity.adViewPager.setOnPageChangeListener(new GoodsDetailPageChangeListener(activity));
				ImagePagerAdapter bannerAdapter = new ImagePagerAdapter(activity.getActivity(), activity.pagerViews);
				activity.adViewPager.setAdapter(bannerAdapter);
				activity.placeholderImage.setVisibility(View.GONE);
				activity.adViewPager.setVisibility(View.VISIBLE);
				if(activity.adList.size() > 1) {
					// Item 1 is the first real image, because index 0 holds the copy of the last
					// one; with one image index 0 is already it.
					activity.adViewPager.setCurrentItem(1);
				}
				activity.setAdIndex(0);
			}
			activity.titleText.setText(goodsBean.getTitle());
			// The add-to-cart button is hidden only when getAddCart is exactly "0"; any other
			// value, including null, shows it.
			if("0".equals(goodsBean.getAddCart())) {
				activity.addCartButton.setVisibility(View.GONE);
			} else {
				activity.addCartButton.setVisibility(View.VISIBLE);
			}
			if(goodsBean.isKjg()) {
				activity.crossBorderLayout.setVisibility(View.VISIBLE);
				// Cross-border goods: tax is computed by DoubleUtil.mul from the activity price
				// for activity goods and from the normal price otherwise.
				double tax;
				if(goodsBean.isJoinActivity()) {
					tax = DoubleUtil.mul(goodsBean.getActivityPrice(), goodsBean.getTax());
				} else {
					tax = DoubleUtil.mul(goodsBean.getPrice(), goodsBean.getTax());
				}
				// a tax above 50 is charged; a lower one is waived and shown struck through
				if(tax > 50.0) {
					if(goodsBean.isJoinActivity()) {
						activity.priceText.setText("￥" + goodsBean.getPrice());
					} else {
						activity.priceText.setText("￥"
								+ DoubleUtil.add(Double.valueOf(goodsBean.getPrice()), Double.valueOf(tax)));
					}
					activity.taxPriceText.setText("￥" + tax);
					activity.discountIcon.setVisibility(View.GONE);
					// The original price is hidden (INVISIBLE keeps its space) when price plus tax
					// equals the primitive price, using exact double equality.
					if(DoubleUtil.add(Double.valueOf(goodsBean.getPrice()), Double.valueOf(tax)).doubleValue()
							== goodsBean.getPrimitivePrice()) {
						activity.originalPriceText.setVisibility(View.INVISIBLE);
					}
				} else {
					activity.priceText.setText("￥" + goodsBean.getPrice());
					activity.taxPriceText.setText("￥" + tax);
					activity.taxPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					activity.discountIcon.setVisibility(View.VISIBLE);
					if(goodsBean.getPrice() == goodsBean.getPrimitivePrice()) {
						activity.originalPriceText.setVisibility(View.INVISIBLE);
					}
				}
			} else {
				activity.crossBorderLayout.setVisibility(View.GONE);
				activity.priceText.setText("￥" + goodsBean.getPrice());
				if(goodsBean.getPrice() == goodsBean.getPrimitivePrice()) {
					activity.originalPriceText.setVisibility(View.INVISIBLE);
				}
			}
			// The activity price and original price are always filled in, even when the original
			// price was just made invisible or the activity row is hidden.
			activity.activityPriceText.setText("￥" + goodsBean.getActivityPrice());
			activity.originalPriceText.setText("￥" + goodsBean.getPrimitivePrice());
			if(goodsBean.isJoinActivity()) {
				// For activity goods the sold count is the activity total minus the remaining
				// activity stock, e.g. 100 - 30 shows 70. Other goods show getSalesNum.
				activity.soldText.setText(Html.fromHtml("已售"
						+ HtmlTextUtil.highlight("" + (goodsBean.getActivityTotalNum() - goodsBean.getActivityGoodsEnum())) + "件"));
			} else {
				activity.soldText.setText(Html.fromHtml("已售" + HtmlTextUtil.highlight("" + goodsBean.getSalesNum()) + "件"));
			}
			// Stock follows the same split as isPurchasable: remaining activity stock for activity
			// goods, total stock otherwise, followed by the purchase quota.
			activity.stockText.setText(Html.fromHtml("库存" + HtmlTextUtil.highlight("" + (goodsBean.isJoinActivity() ? goodsBean.getActivityGoodsEnum() : goodsBean.getTotalNum()))
					+ "件，限购" + HtmlTextUtil.highlight("" + goodsBean.getQuota()) + "件"));
			activity.cargoIdText.setText("产品编号：" + goodsBean.getCargoId());
			if(StringUtils.isEmpty(goodsBean.getBrandName())) {
				activity.brandText.setVisibility(View.GONE);
			} else {
				activity.brandText.setVisibility(View.VISIBLE);
				activity.brandText.setText("品牌：" + goodsBean.getBrandName());
			}
			activity.aboutText.setText("【商品概述】" + goodsBean.getGoodsAbout());
			// The length includes the fixed prefix, so the expand control appears once prefix plus
			// summary exceed 100 characters. It does not depend on how many lines the text
			// actually wraps to.
			if(activity.aboutText.getText().length() > 100) {
				activity.descContainer.setVisibility(View.VISIBLE);
			} else {
				activity.descContainer.setVisibility(View.GONE);
			}
			// The contact button carries the bean; the contact case copies this tag onto the popup
			// buttons, and the call case reads the phone number from it.
			activity.contactButton.setTag(goodsBean);
			activity.channelLogo.setURLAsync(goodsBean.getChannelLogo());
			if(!goodsBean.isJoinActivity()) {
				activity.activityLayout.setVisibility(View.GONE);
			}
			// Postage text priority: the getPinkage text whenever it is non-empty, otherwise a
			// fixed free-postage or buyer-pays label chosen by isFreePost.
			if(goodsBean.isFreePost()) {
				if(!StringUtils.isEmpty(goodsBean.getPinkage())) {
					activity.postageText.setText(goodsBean.getPinkage());
				} else {
					activity.postageText.setText("商品包邮");
				}
			} else if(!StringUtils.isEmpty(goodsBean.getPinkage())) {
				activity.postageText.setText(goodsBean.getPinkage());
			} else {
				activity.postageText.setText("邮费自付");
			}
			// Joins the bill types with "、" and no trailing separator: ["A", "B", "C"] gives
			// "A、B、C". When the list is null or empty billText keeps its previous text.
			if(goodsBean.getBill() != null && goodsBean.getBill().size() > 0) {
				String bills = "";
				for(int i = 0; i < goodsBean.getBill().size(); i++) {
					if(i < goodsBean.getBill().size() - 1) {
						bills = bills + goodsBean.getBill().get(i) + "、";
					} else {
						bills = bills + goodsBean.getBill().get(i);
					}
				}
				activity.billText.setText(bills);
			}
			if(goodsBean.getTagListBean() != null && goodsBean.getTagListBean().size() > 0) {
				activity.tagLayout.setVisibility(View.VISIBLE);
				activity.tagDivider.setVisibility(View.VISIBLE);
				TagAdapter tagAdapter = new TagAdapter(activity.getActivity(),
						goodsBean.getTagListBean());
				activity.tagGallery.setAdapter(tagAdapter, activity.getActivity());
			} else {
				activity.tagLayout.setVisibility(View.GONE);
				activity.tagDivider.setVisibility(View.GONE);
			}
			// The favourite icon reflects the local collection database, looked up by the id from
			// the Intent, not by a field of the bean.
			if(GoodsCollectionDatabase.getInstance(activity.getActivity()).isCollected(activity.goodsId)) {
				activity.favoriteButton.setImageResource(R.drawable.ic_goods_collected);
			} else {
				activity.favoriteButton.setImageResource(R.drawable.ic_goods_uncollected);
			}
			activity.contentView.setVisibility(View.VISIBLE);
			activity.loadFailView.setVisibility(View.GONE);
			// For cross-border goods the tax rows show fixed texts, a tax-free label and a
			// below-50 threshold note, whatever tax was computed above.
			if(goodsBean.isKjg()) {
				activity.taxTypeText.setText("免征");
				activity.tariffText.setVisibility(View.VISIBLE);
				activity.tariffText.setText("低于￥50元");
			} else {
				activity.tariffText.setVisibility(View.GONE);
				activity.taxTypeText.setText("非跨境商品");
			}
			// The package list and refund rows, along with their dividers, appear only when the
			// bean has text for them. Their click cases still re-check and show a toast if it is
			// empty.
			if(!StringUtils.isEmpty(goodsBean.getPackageList())) {
				activity.findViewById(R.id.fragment_sjgo_goods_detail_packageListDivider).setVisibility(View.VISIBLE);
				activity.packageListLayout.setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.fragment_sjgo_goods_detail_packageListDivider).setVisibility(View.GONE);
				activity.packageListLayout.setVisibility(View.GONE);
			}
			if(!StringUtils.isEmpty(goodsBean.getRefundsNote())) {
				activity.findViewById(R.id.fragment_sjgo_goods_detail_refundDivider).setVisibility(View.VISIBLE);
				activity.refundLayout.setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.fragment_sjgo_goods_detail_refundDivider).setVisibility(View.GONE);
				activity.refundLayout.setVisibility(View.GONE);
			}
			if(isPurchasable()) {
				activity.cartLayout.setVisibility(View.VISIBLE);
				activity.soldOutButton.setVisibility(View.GONE);
			} else {
				activity.cartLayout.setVisibility(View.GONE);
				activity.soldOutButton.setVisibility(View.VISIBLE);
			}
		} else {
			activity.contentView.setVisibility(View.GONE);
			activity.loadFailView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Second id from the Intent, sent with goodsId in the detail request URL.
	 */
	private String goodsExtId = "";
	@Override
	public void onClick(View v) {
		// Until a bean is present every tap except back is ignored, which lets the cases below use
		// goodsBean without a null check.
		if(goodsBean != null || v.getId() == R.id.fragment_sjgo_goods_detail_backButton) {
			switch (v.getId()) {
			case R.id.fragment_sjgo_goods_detail_backButton:
				// Sets the shared exiting flag and finishes every non-null entry in
				// ActivityStack.openedActivities before finishing this one, so back closes the
				// whole stack of screens.
				ActivityStack.exiting = true;
				for (int i = 0; i < ActivityStack.openedActivities.size(); i++) {
					if (ActivityStack.openedActivities.get(i) != null) {
						ActivityStack.openedActivities.get(i).finish();
					}
				}
				finish();
				break;
			case R.id.fragment_sjgo_goods_detail_shareButton:
				Intent textIntent = new Intent(Intent.ACTION_SEND);
				textIntent.setType("text/plain");
				textIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
				
				String content = "";
				// The share text quotes the activity price for activity goods and the normal price
				// otherwise. The cargo id is added in brackets only when it is non-empty.
				if(goodsBean.isJoinActivity()) {
					if(!StringUtils.isEmpty(goodsBean.getCargoId())) {
						content = "仅售" + goodsBean.getActivityPrice() + "元，我在淘淘上看到的" + goodsBean.getTitle() + "（" + goodsBean.getCargoId() + "），来看看吧。http://share.example";
					} else {
						content = "仅售" + goodsBean.getActivityPrice() + "元，我在淘淘上看到的" + goodsBean.getTitle() + "，来看看吧。http://share.example";
					}
				} else {
					if(!StringUtils.isEmpty(goodsBean.getCargoId())) {
						content = "仅售" + goodsBean.getPrice() + "元，我在淘淘上看到的" + goodsBean.getTitle() + "（" + goodsBean.getCargoId() + "），来看看吧。http://share.example";
					} else {
						content = "仅售" + goodsBean.getPrice() + "元，我在淘淘上看到的" + goodsBean.getTitle() + "，来看看吧。http://share.example";
					}
				}
				textIntent.putExtra(Intent.EXTRA_TEXT, content);
				startActivity(Intent.createChooser(textIntent, "分享方式"));
				break;
			case R.id.fragment_sjgo_goods_detail_favoriteButton:
				// Toggles the favourite state. Removal always updates the icon, but adding changes
				// the icon and shows a toast only when addGoods returns true.
				if(GoodsCollectionDatabase.getInstance(getActivity()).isCollected(goodsId)) {
					GoodsCollectionDatabase.getInstance(getActivity()).removeGoods(goodsId);
					favoriteButton.setImageResource(R.drawable.ic_goods_uncollected);
					showToast("已取消收藏");
				} else {
					if(GoodsCollectionDatabase.getInstance(getActivity()).addGoods(goodsBean)) {
						favoriteButton.setImageResource(R.drawable.ic_goods_collected);
						showToast("已收藏");
					}
				}
				break;
			case R.id.fragment_sjgo_goods_detail_descContainer:
				// Switches the summary between all lines and 5 lines, swapping the icon and label,
				// then flips expanded to record the new state.
				if(!expanded) {
					aboutText.setMaxLines(Integer.MAX_VALUE);
					expandIcon.setImageResource(R.drawable.btn_collapse);
					expandText.setText("收起");
				} else {
					aboutText.setMaxLines(5);
					expandIcon.setImageResource(R.drawable.btn_expand);
					expandText.setText("展开");
				}
				expanded = !expanded;
				break;
			case R.id.fragment_sjgo_goods_detail_contactButton:
				// A new popup is inflated on every tap. It is focusable, and the empty
				// BitmapDrawable background gives it a background so it can be dismissed by
				// touching outside.
				contactPopup = null;
				if(contactPopup == null) {
					View popup = getLayoutInflater().inflate(R.layout.fragment_sjgo_goods_share, null);
					contactPopup = new PopupWindow(popup, LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, true);
					contactPopup.setBackgroundDrawable(new BitmapDrawable());

					View onlineButton = popup
							.findViewById(R.id.fragment_sjgo_goods_share_onlineButton);
					
					View callButton = popup
							.findViewById(R.id.fragment_sjgo_goods_share_callButton);
					
					// Both popup buttons get the contact button's tag (the GoodsBean) and route
					// back to this onClick.
					onlineButton.setTag(v.getTag());
					onlineButton.setOnClickListener(this);
					callButton.setTag(v.getTag());
					callButton.setOnClickListener(this);
					
					
					// Anchored below the contact button and shifted 20 dp to the left, converted
					// to pixels by DensityUtil.
					contactPopup.showAsDropDown(v,
							-DensityUtil.dip2px(getActivity(), 20.0F), 0);
				}
				break;
			case R.id.fragment_sjgo_goods_share_onlineButton:
				// The chat page opens only when the user is logged in and has a non-empty
				// usertokenId, which is appended to the chat URL. In every other case control
				// reaches the login intent below.
				if(IntentUtil.getInstance(getActivity()).isLogin()) {
					if(!StringUtils.isEmpty(IntentUtil.getInstance(getActivity()).getValue("usertokenId"))) {
						Intent webIntent = new Intent(getActivity(),
								SJGOBrowserWapActivity.class);
						webIntent
								.putExtra(
										"StartWidgetUUID",
										"http://203.0.113.72:7091/webchat/chat?workgroup=%E6%B7%98%E6%B7%98%E9%97%AE%E9%A2%98%E5%92%A8%E8%AF%A2&tokenId="
												+ IntentUtil.getInstance(getActivity()).getValue("usertokenId"));
						webIntent.putExtra("TITLE", "在线客服");
						webIntent.putExtra("isNeedControlLayout", true);
						webIntent.putExtra("isWap", true);
						startActivity(webIntent);
						if(contactPopup != null && contactPopup.isShowing()) contactPopup.dismiss();
						break;
					}
				}
				IntentUtil.getInstance(getActivity());
				Intent loginIntent = IntentUtil.createLoginIntent();
				// Login is started through ProxyActivity.a with this activity, not through
				// startActivity directly.
				ProxyActivity.a(getActivity()).startActivity(loginIntent);
				break;
			case R.id.fragment_sjgo_goods_share_callButton:
				// Dashes are removed from the shop phone before it goes into a tel: URI, e.g.
				// "12-34" becomes "tel:1234". ACTION_DIAL only fills the dialer; it does not place
				// the call.
				Uri uri = Uri.parse("tel:"
						+ ((GoodsBean) v.getTag()).getChannelPhone().replace(
								"-", ""));
				Intent phoneIntent = new Intent(
						Intent.ACTION_DIAL, uri);
				startActivity(phoneIntent);
				if(contactPopup != null && contactPopup.isShowing()) {
					contactPopup.dismiss();
				}
				break;
			case R.id.fragment_sjgo_goods_detail_soldOutButton:
				CustomToast.makeText(getActivity(), R.string.text_goods_sold_out).show();
				break;
			case R.id.fragment_sjgo_goods_detail_addCartButton:
				Intent addCartIntent = null;
				// Times come from the bean, including the server's now, so the device clock plays
				// no part. They are only checked for activity goods, and a sale outside [start,
				// end] is refused with a toast.
				long startTime = goodsBean.getStartTime();
				long now = goodsBean.getNow();
				long endTime = goodsBean.getEndTime();
				if(goodsBean.isJoinActivity()){
					if (now < startTime) {
						CustomToast.makeText(getActivity(),
								"活动暂未开始，无法加入购物车").show();
						return;
					}

					if (now > endTime) {
						CustomToast.makeText(getActivity(),
								"活动已结束，无法加入购物车").show();
						return;
					}
				}
				// The same dialog-styled GoodsAddCartActivity serves both cart and buy; ISCART
				// true marks the add-to-cart path.
				addCartIntent = new Intent(getActivity(), GoodsAddCartActivity.class);
				addCartIntent.putExtra("FLAG_APPLY_STYLE", R.style.dialog);
				addCartIntent.putExtra("ISCART", true);
				startActivity(addCartIntent);
				break;

			case R.id.fragment_sjgo_goods_detail_buyButton:
				// Same activity time window check as the add-to-cart case, with buy-specific
				// messages.
				long startBuyTime = goodsBean.getStartTime();
				long nowBuyTime = goodsBean.getNow();
				long endBuyTime = goodsBean.getEndTime();
				if(goodsBean.isJoinActivity()){
					if (nowBuyTime < startBuyTime) {
						CustomToast.makeText(getActivity(),
								"活动暂未开始，无法购买此商品").show();
						return;
					}

					if (nowBuyTime > endBuyTime) {
						CustomToast.makeText(getActivity(),
								"活动已结束，无法购买此商品").show();
						return;
					}
				}
				Intent buyIntent = new Intent(getActivity(), GoodsAddCartActivity.class);
				buyIntent.putExtra("FLAG_APPLY_STYLE", R.style.dialog);
				// ISCART false makes GoodsAddCartActivity handle the buy-now path.
				buyIntent.putExtra("ISCART", false);
				startActivity(buyIntent);
				break;
			case R.id.fragment_sjgo_goods_detail_detailLayout:
				// The description is passed as the page to open in SJGOBrowserWapActivity, with
				// isWap false; an empty description only shows a toast.
				if(goodsBean.getGoodsDesc() == null || StringUtils.isEmpty(goodsBean.getGoodsDesc()))  {
					CustomToast.makeText(getActivity(), "暂无商品详情").show();
					break;
				}
				
				Intent detailIntent = new Intent(getActivity(),
						SJGOBrowserWapActivity.class);
				detailIntent.putExtra("StartWidgetUUID",
						goodsBean.getGoodsDesc());
				detailIntent.putExtra("TITLE", "商品详情");
				detailIntent.putExtra("isNeedControlLayout", false);
				detailIntent.putExtra("isWap", false);

				startActivity(detailIntent);
				break;
			case R.id.fragment_sjgo_goods_detail_packageListLayout:
				if(StringUtils.isEmpty(goodsBean.getPackageList()))  {
					CustomToast.makeText(getActivity(), "暂无包装清单").show();
					break;
				}
				
				Intent packageIntent = new Intent(getActivity(),
						SJGOBrowserWapActivity.class);
				packageIntent.putExtra("StartWidgetUUID",
						goodsBean.getPackageList());
				packageIntent.putExtra("TITLE", "包装清单");
				packageIntent.putExtra("isNeedControlLayout", false);
				packageIntent.putExtra("isWap", false);

				startActivity(packageIntent);
				break;
			case R.id.fragment_sjgo_goods_detail_afterSaleLayout:
				Intent afterSaleIntent = new Intent(getActivity(),
						TipsActivity.class);
				afterSaleIntent.putExtra("TITLE", "售后服务");
				// After-sale info is shown by TipsActivity with CONFID "2" and the goods' channel
				// id as storeId.
				afterSaleIntent.putExtra("CONFID", "2");
				afterSaleIntent.putExtra("storeId", goodsBean.getChannelId());
				startActivity(afterSaleIntent);
				break;
			case R.id.fragment_sjgo_goods_detail_refundLayout:
				if(StringUtils.isEmpty(goodsBean.getRefundsNote()))  {
					CustomToast.makeText(getActivity(), "暂无退货退款说明").show();
					break;
				}
				Intent refundIntent = new Intent(getActivity(),
						ReturnsAndRefundIntroductionsActivity.class);
				// The refund note text itself is handed to the refund introduction screen.
				refundIntent.putExtra("refund_return", goodsBean.getRefundsNote());
				startActivity(refundIntent);
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Points the shared static bean back at the goods this screen displays, in case it changed
		// while this screen was in the background. Before showGoodsDetail has run, shownGoodsBean
		// is null and goodsBean is left as it is.
		if(shownGoodsBean != null) {
			goodsBean = shownGoodsBean;
		}
		// Refreshes the cart badge on every resume: a count of 0 hides it, and any other count is
		// shown as text. An exception leaves the badge unchanged.
		try {
			CartCountDao dao = new CartCountDao(getActivity());
			long count = dao.getCount();
			if(count == 0) {
				cartCountText.setVisibility(View.GONE);
			} else {
				cartCountText.setVisibility(View.VISIBLE);
				cartCountText.setText("" + count);
			}
		} catch (Exception e) {
		}
		
	}
	

	
	
}
