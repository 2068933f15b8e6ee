/*
 * Shows one phone's detail screen from a PhoneDetail passed in the launching intent: an image
 * pager with a dot indicator, the price with a struck-through list price, rating, stock, gifts,
 * latest comments and recommended phones. bindPhoneData fills every view and wires every listener
 * from phoneDetail, and it writes orderInfo, so both must be set before it runs. onCreate sets
 * them first; onActivityResult replaces both and binds again when a refreshed detail comes back.
 * showSonAttrView builds a second group of sub-package buttons for a package, checks the first
 * one, stores it in orderInfo.packageInfo and reprices the header. Touches reach the floating
 * customer-service button before the rest of the window.
 */
package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.activity.comment.adapter.CommentAdapter;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.activity.util.CustomerServiceButton;
import com.cmcc.wificity.area10088.soft.activity.util.GuideBottomView;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.area10088.soft.bean.phone.OrderPhoneInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail.PackageInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class PhoneDetailActivity extends BaseActivity {
    private static Bitmap placeholderBitmap;

    /**
     * Only starts an asynchronous detail load for phoneId; what is done with the result is left to
     * PhoneDetailCallback, which is given the calling activity.
     */
    public static void enterIn(BaseFragmentActivity fragActivity, String phoneId) {
        PhoneDetailCallback<ApiResponse<PhoneDetail>> callback = new PhoneDetailCallback<ApiResponse<PhoneDetail>>(fragActivity);
        AppFlags.getInstance().loadPhoneDetail(fragActivity, phoneId, callback);
    }

    /**
     * 动态设置GridView的高度
     * 
     * @param listView
     */
    public static void setGridViewHeightBasedOnChildren(GridView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 固定列宽，有多少列
        Class<?> gridClass = listView.getClass();
        // Both stay 0 if the reflective reads below fail.
        int col = 0;
        int space = 0;
        try {
            // getDeclaredField looks only at the exact runtime class, so these reads find
            // GridView's own fields only when the view is a plain GridView, not a subclass.
            Field field = gridClass.getDeclaredField("mRequestedNumColumns");
            field.setAccessible(true);
            col = (Integer) field.get(listView);
            field = gridClass.getDeclaredField("mRequestedHorizontalSpacing");
            field.setAccessible(true);
            space = (Integer) field.get(listView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int totalHeight = 0;// 总高度
        int n = 0;
        // 获取listview的每一个item
        View listItem = null;
        // Row count is the item count divided by columns, rounded up: 5 items in 3 columns gives 5
        // % 3 = 2 > 0, so 5 / 3 + 1 = 2 rows. n is reassigned on each test and keeps the row count
        // after the loop; item i's height stands in for row i's height.
        for (int i = 0; i < (n = (listAdapter.getCount()) % col > 0 ? (listAdapter.getCount()) / col + 1 : (listAdapter
                .getCount()) / col); i++) {
            listItem = listAdapter.getView(i, null, listView);
            // 获取item的高度和，即为总高度
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度，这里GridView最后一行，没有考虑到分割线的高度
        params.height = totalHeight + space * (n - 1);
        listView.setLayoutParams(params);
    }

    @ViewInject(id = R.id.detail_view_pager)
    private ViewPager imagePager;
    /**
     * Sized in bindPhoneData to the image count, never less than one.
     */
    WebImageView[] imageViews;

    @ViewInject(id = R.id.view_pager_indicator)
    GuideBottomView pagerIndicator;

    /**
     * Created with the activity at construction; it reads the pager data only after bindPhoneData
     * sets it as the adapter.
     */
    protected PagerAdapter imagePagerAdapter = new ImagePagerAdapter(this);

    @ViewInject(id = R.id.tv_phone_detail_desc_profile)
    private TextView descriptionText;
    @ViewInject(id = R.id.text_model)
    private TextView modelText;

    @ViewInject(id = R.id.tv_form_num)
    EditText quantityEdit;
    /**
     * Kept so a later bind can detach it before adding a new one.
     */
    private QuantityWatcher quantityWatcher;
    /**
     * 价格
     */
    @ViewInject(id = R.id.product_price_text)
    TextView priceText;
    @ViewInject(id = R.id.detail_rating_bar)
    private RatingBar ratingBar;
    /**
     * 评论数
     */
    @ViewInject(id = R.id.text_comment_count)
    private TextView commentCountText;

    @ViewInject(id = R.id.text_phone_stock)
    private TextView stockText;
    
    @ViewInject(id = R.id.text_sale_count)
    private TextView saleCountText;

    @ViewInject(id = R.id.text_more_info)
    private TextView detailLink;
    @ViewInject(id = R.id.text_distribution)
    private TextView distributionText;
    @ViewInject(id = R.id.btn_add_in_shop_cart)
    private Button orderButton;
    @ViewInject(id = R.id.btn_buy_now)
    private Button checkoutButton;
    /**
     * Set from the intent in onCreate or from a result in onActivityResult, and cleared in
     * onDestroy.
     */
    public PhoneDetail phoneDetail;

    @ViewInject(id = R.id.rg_phone_color)
    private RadioGroup colorGroup;
    @ViewInject(id = R.id.rg_phone_packages)
    private RadioGroup packageGroup;

    /* 商品赠品 **/
    @ViewInject(id = R.id.iv_gift_pro)
    private LinearLayout giftLayout;
    @ViewInject(id = R.id.tv_gift_tip)
    private TextView giftTipText;

    @ViewInject(id = R.id.gv_gift_pro)
    private GridView giftGrid;

    @ViewInject(id = R.id.ll_cart)
    private Button cartButton;
    @ViewInject(id = R.id.ll_chat)
    private Button chatButton;
    @ViewInject(id = R.id.ll_collect)
    private Button collectButton;
    @ViewInject(id = R.id.ll_comment)
    private Button commentButton;
    @ViewInject(id = R.id.btn_buy)
    private Button buyButton;
    @ViewInject(id = R.id.detail_contact_button)
    private Button contactButton;
    @ViewInject(id = R.id.detail_customer_service_button)
    private CustomerServiceButton customerServiceButton;
    @ViewInject(id = R.id.iv_recommended)
    private View recommendedLayout;
    @ViewInject(id = R.id.ll_new_phones)
    private LinearLayout newPhonesContainer;    

    @ViewInject(id = R.id.lv_comment_list)
    private ListView commentListView;

    /**
     * Order being built on this screen; replaced with a fresh instance when a refreshed detail
     * arrives.
     */
    OrderPhoneInfo orderInfo;
    /**
     * Result codes read in onActivityResult; the request code is not checked.
     */
    public static final int RESULT_CODE_REFRUSHED_CREATE_ORDER = 1;
    public static final int RESULT_CODE_REFRUSHED_SUBMIT_COMMENT_SUCCESS = 2;

    /**
     * Requires phoneDetail and orderInfo to be non-null and the injected views to be present; it
     * can run more than once, so the groups and containers it fills are cleared first.
     */
    final void bindPhoneData() {
        // Quantity restarts at 1 on every bind.
        orderInfo.num = 1;
        quantityEdit.setText(String.valueOf(orderInfo.num));

        // A null or empty image list is replaced by one empty entry, so the pager and indicator
        // always have at least one page; this changes phoneDetail itself.
        if (phoneDetail.imgs != null && phoneDetail.imgs.size() > 0) {
            imageViews = new WebImageView[phoneDetail.imgs.size()];
        } else {
            phoneDetail.imgs = new ArrayList<String>();
            phoneDetail.imgs.add("");
            imageViews = new WebImageView[1];
        }
        pagerIndicator.setCount(imageViews.length);
        pagerIndicator.setSelectedPointColor(getResources().getColor(R.color.top_title_bg));
        pagerIndicator.setRadius(ActivityUiUtils.dipToPx(getActivity(), 4));
        pagerIndicator.setSpace(ActivityUiUtils.dipToPx(getActivity(), 12));
        pagerIndicator.setNormalPointColor(Color.WHITE);
        pagerIndicator.updateWidth();

        ActivityUiUtils.bindDialogButtons(this, getWindow().getDecorView(), null);
        // 在线咨询按钮
        ConsultHelper consultHelper = new ConsultHelper(getActivity());
        // The consult button is bound to this phone's id.
        contactButton.setOnClickListener(new ConsultClickListener(consultHelper, phoneDetail.id));

        imagePager.setAdapter(imagePagerAdapter);
        imagePager.setOnPageChangeListener(new PagerChangeListener(this));

        modelText.setText(phoneDetail.model);
        descriptionText.setText(phoneDetail.description);
        // 显示价格
        priceText.setText(getPriceSpannableStringBuilder(phoneDetail, -1));
        // 评分
        ratingBar.setRating(phoneDetail.score * 5.0f / 10);
        commentCountText.setText("(已有" + phoneDetail.com_num + "人评分)");
        distributionText.setText("配送方式:" + phoneDetail.distribution);
        // Zero or a negative stock value shows as out of stock.
        if(phoneDetail.stock > 0){
            stockText.setText("库存:有货");            
        }else{
            stockText.setText("库存:无货");
        }
        saleCountText.setText("(已卖出" + phoneDetail.sale_num + "台)");
        // 购买
        OrderClickListener orderClickListener = new OrderClickListener(this);
        // Only one watcher stays attached; the earlier one is removed first. On a re-bind, the
        // setText above reaches the watcher added earlier.
        if (quantityWatcher != null) {
            quantityEdit.removeTextChangedListener(quantityWatcher);
        }
        quantityWatcher = new QuantityWatcher(this);
        quantityEdit.addTextChangedListener(quantityWatcher);
        orderButton.setOnClickListener(orderClickListener);
        checkoutButton.setOnClickListener(orderClickListener);
        // 更多信息
        detailLink.setOnClickListener(new MoreInfoClickListener(this));

        // 颜色选择
        if (phoneDetail.colors != null) {
            // The group is cleared whenever it has children, before new buttons are added.
            if (colorGroup.getChildCount() > 0) {
                colorGroup.removeAllViews();
            }

            for (PhoneDetail.ColorInfo colorInfo : phoneDetail.colors) {
                // The tag carries the ColorInfo, so a checked button can be mapped back to its
                // color.
                RadioButton checkButton = initAttrButtons(colorInfo.name, colorInfo);
                colorGroup.setOnCheckedChangeListener(new ColorCheckListener(this));
                colorGroup.addView(checkButton);
            }
        }

        // 套餐选择
        if (phoneDetail.packages != null) {
            // Cleared every time, so a re-bind never duplicates package buttons.
            packageGroup.removeAllViews();
            for (PhoneDetail.PackageInfo packageInfo : phoneDetail.packages) {
                RadioButton checkButton = initAttrButtons(packageInfo.name, packageInfo);
                // Packages that have their own sub-packages get a different check listener than
                // leaf packages.
                if (packageInfo.packages == null) {
                    checkButton.setOnCheckedChangeListener(new PackageCheckListener(this));
                } else {
                    checkButton.setOnCheckedChangeListener(new SubPackageCheckListener(this));
                }
                packageGroup.addView(checkButton);
            }
        }

        // 赠品
        if (phoneDetail.giftList != null && phoneDetail.giftList.size() > 0 && phoneDetail.giftNum > 0) {
            giftLayout.setVisibility(View.VISIBLE);
            giftTipText.setText("温馨提示 :您可以选择以下" + phoneDetail.giftList.size() + "商品中的" + phoneDetail.giftNum
                    + "个作为赠品。");
            GiftAdapter giftAdapter = new GiftAdapter(this);
            giftGrid.setAdapter(giftAdapter);
            // The adapter is set first so the height pass can measure its rows.
            setGridViewHeightBasedOnChildren(giftGrid);
        }

        // 最新评论
        if (phoneDetail.commentList != null && phoneDetail.commentList.size() > 0) {
            CommentAdapter adapter = new CommentAdapter(this, phoneDetail.commentList);
            commentListView.setAdapter(adapter);
            commentListView.setVisibility(View.VISIBLE);
            // The comment list is likewise given a height computed from its items.
            ActivityUiUtils.setListViewHeight(getActivity(), commentListView);
        }

        // 对其他商品的推荐
        if (phoneDetail.newTwoPhoneInfo != null && phoneDetail.newTwoPhoneInfo.size() > 0) {
            recommendedLayout.setVisibility(View.VISIBLE);
            // Decoded once and kept in a static field, so later binds and later instances reuse
            // the same bitmap.
            if (placeholderBitmap == null) {
                placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.goods_bg);
            }
            LinearLayout.LayoutParams ivParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            // One params object with a 4dp right margin is shared by every recommended item.
            ivParam.rightMargin = DisplayUtils2.dipToPx(getActivity(), 4.0f);
            
            // Cleared so that a re-bind does not add the items a second time.
            newPhonesContainer.removeAllViews();
            for (PhoneSimpleInfo newPhone : phoneDetail.newTwoPhoneInfo) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.recommended_phone_item, null);
                WebImageView imageview = (WebImageView) itemView.findViewById(R.id.iv_phone_image);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_phone_model);
                textView.setText(newPhone.model + '\n');
                
                LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) imageview
                        .getLayoutParams();
                // Each image box takes the placeholder's pixel size, so a loaded image is
                // center-cropped into the same frame.
                layoutParams.width = placeholderBitmap.getWidth();
                layoutParams.height = placeholderBitmap.getHeight();
                imageview.setLayoutParams(layoutParams);               
                imageview.setPadding(1, 1, 1, 1);
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageview.setImageBitmap(placeholderBitmap);
                // The placeholder stays visible until the asynchronous load replaces it.
                imageview.setURLAsync(newPhone.img_url);
                itemView.setOnClickListener(new NewPhoneClickListener(this, newPhone));
                itemView.setLayoutParams(ivParam);
                newPhonesContainer.addView(itemView);
            }
        } else {
            recommendedLayout.setVisibility(View.GONE);
        }

        buyButton.setOnClickListener(new BuyClickListener(this));
        commentButton.setText("商品评价(" + phoneDetail.com_num + ")");

        // A single listener instance is shared by the four bottom buttons.
        CommentTabClickListener listener = new CommentTabClickListener(this);
        cartButton.setOnClickListener(listener);
        chatButton.setOnClickListener(listener);
        collectButton.setOnClickListener(listener);
        commentButton.setOnClickListener(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With code 1, a result that carries a detail rebinds the screen with a new order, a
        // result with no data closes the screen, and data without a detail changes nothing. Code 2
        // reloads by id.
        switch (resultCode) {
        case RESULT_CODE_REFRUSHED_CREATE_ORDER:
            if (data != null) {
                // The refreshed detail is read from the result data.
                PhoneDetail newPhoneDetail = (PhoneDetail) IntentUtils.getExtra(data, "FLAG_PHONE_DETAIL");
                if (newPhoneDetail != null) {
                    phoneDetail = newPhoneDetail;
                    orderInfo = new OrderPhoneInfo();
                    bindPhoneData();
                }
            } else {
                finish();
            }
            break;
        case RESULT_CODE_REFRUSHED_SUBMIT_COMMENT_SUCCESS:
            // 加载新的评价、商品及价格
            AppFlags.getInstance().loadPhoneDetail(getActivity(), phoneDetail.id, phoneLoadListener);
            break;
        }
    }

    /**
     * Holds this activity; it is used by the comment-refresh reload.
     */
    private OnWebLoadListener<ApiResponse<PhoneDetail>> phoneLoadListener = new PhoneDetailLoadListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Android framework requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.phone_detail);
        // Created before bindPhoneData, which writes orderInfo.num.
        orderInfo = new OrderPhoneInfo();
        ActivityUiUtils.showBackButton(getActivity(), true);
        ActivityUiUtils.setTitleText(getActivity(), "4G优惠购机");

        customerServiceButton.setBaseActivity(this);

        // bindPhoneData dereferences this value directly, so the launching intent must carry a
        // detail.
        phoneDetail = (PhoneDetail) IntentUtils.getExtra(getIntent(), "FLAG_PHONE_DETAIL");

        bindPhoneData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        phoneDetail = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The customer-service button sees each event first. If it consumes the event, false is
        // returned and the event is not dispatched further. On ACTION_DOWN its coordinates are
        // recorded, then dispatch continues as usual.
        if (customerServiceButton != null) {
            if (customerServiceButton.handleTouchEvent(ev)) {
                return false;
            }

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                customerServiceButton.setTouchPoint((int) ev.getX(), (int) ev.getY());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the current price followed by the list price and styles only the list-price part,
     * which spans from currentPrice.length() to the end. For example, with low 1999, high 2499 and
     * list price 2999, a negative price gives "￥ 1999-2499  ￥ 2999" (numbers as the price format
     * renders them), and the second part is grey, 12dp and struck through.
     */
    public SpannableStringBuilder getPriceSpannableStringBuilder(PhoneDetail phoneDetail, float price) {
        SpannableStringBuilder priceSb = new SpannableStringBuilder();

        String currentPrice, listPrice;
        if (price < 0) {
            currentPrice = "￥ " + DisplayUtils2.getPriceFormat().format(phoneDetail.low_pre_price) + "-"
                    + DisplayUtils2.getPriceFormat().format(phoneDetail.high_pre_price) + "  ";

        } else {
            currentPrice = "￥ " + DisplayUtils2.getPriceFormat().format(price) + "  ";
        }
        listPrice = "￥ " + DisplayUtils2.getPriceFormat().format(phoneDetail.price);
        priceSb.append(currentPrice);
        priceSb.append(listPrice);
        int start = currentPrice.length();
        int end = currentPrice.length() + listPrice.length();
        priceSb.setSpan(new ForegroundColorSpan(0xff666666), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes the 12 a dp size rather than pixels.
        priceSb.setSpan(new AbsoluteSizeSpan(12, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSb.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSb;
    }

    public SpannableStringBuilder getSaleCountSpannableStringBuilder(int saleCount){
        SpannableStringBuilder sb = new SpannableStringBuilder();
        
        return sb;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Newest comments are requested again on every resume.
        ActivityUiUtils.loadNewestComments(this);
    }

    /**
     * Inflated with no parent, so layout params are set here: wrap-content width, 30dp height and
     * a 4dp left margin. The tag keeps the source object for the check listeners.
     */
    public RadioButton initAttrButtons(String title, Object tag) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(
                R.layout.buy_attr_radio_button_tpl, null);
        radioButton.setTag(tag);
        radioButton.setText(title);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                ActivityUiUtils.dipToPx(getActivity(), 30));
        params.leftMargin = ActivityUiUtils.dipToPx(getActivity(), 4);
        radioButton.setLayoutParams(params);
        return radioButton;
    }

    /**
     * Sub-package buttons are full width with a 4dp top margin, so they stack one per row.
     */
    public RadioButton initSonAttrButtons(String title, Object tag) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(
                R.layout.full_width_radio_button_tpl, null);
        radioButton.setTag(tag);
        radioButton.setText(title);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ActivityUiUtils.dipToPx(getActivity(), 4);
        radioButton.setLayoutParams(params);
        return radioButton;
    }

    /**
     * Shows the package description and, if the package has sub-packages, rebuilds their group.
     * The views are looked up on every call.
     */
    public void showSonAttrView(PhoneDetail.PackageInfo packageInfo) {
        View sonRootView = findViewById(R.id.ll_phone_pkg_tree);
        TextView sonDesc = (TextView) findViewById(R.id.tv_phone_pkg_desc);
        View sonPackageParent = findViewById(R.id.ll_phone_son_packages);
        RadioGroup sonPackageGroup = (RadioGroup) findViewById(R.id.rg_phone_son_packages);
        if (packageInfo.description == null) {
            sonRootView.setVisibility(View.GONE);
            sonDesc.setVisibility(View.GONE);
        } else {
            sonRootView.setVisibility(View.VISIBLE);
            sonDesc.setVisibility(View.VISIBLE);
            sonDesc.setText(packageInfo.description);
        }

        if (packageInfo.packages != null) {
            sonPackageParent.setVisibility(View.VISIBLE);
            sonPackageGroup.setVisibility(View.VISIBLE);
            // The first sub-package is checked by default, becomes orderInfo.packageInfo, and sets
            // the header to its single price.
            int defaultCheckIndex = 0, i = 0;
            sonPackageGroup.removeAllViews();
            for (PackageInfo sonPackageInfo : packageInfo.packages) {
                RadioButton radioButton = initSonAttrButtons(sonPackageInfo.description, sonPackageInfo);
                sonPackageGroup.addView(radioButton);

                // 默认选中第一个
                if (i == defaultCheckIndex) {
                    // On the first call the group has no listener yet, so this default check
                    // reaches none; the listener is attached after the loop.
                    radioButton.setChecked(true);
                    orderInfo.packageInfo = sonPackageInfo;
                    priceText.setText(getPriceSpannableStringBuilder(phoneDetail, orderInfo.packageInfo.price));
                }
                i++;
            }
            sonPackageGroup.setOnCheckedChangeListener(new SonPackageCheckListener(this));
        } else {
            // Without sub-packages the whole sub-package area is hidden.
            sonPackageParent.setVisibility(View.GONE);
            sonPackageGroup.setVisibility(View.GONE);
        }
    }

}
