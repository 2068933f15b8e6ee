/*
 * Drives an order confirmation screen: it collects receiver, region, invoice, ID card and coupon
 * input, shows shipping, tax and total, and submits the order. On creation it fills the form from
 * saved preferences and the session. It then starts requests for the region tree, tips, postage
 * notes, coupon activities and a filtered coupon list, each with a listener object built with this
 * fragment. buildOrderJson turns the current form and coupon state into the JSON body used by the
 * coupon check, temporary coupon, youth activity and order creation requests. refreshPrice
 * recomputes shipping, tax and the total from the goods, freightConfig and the two coupon amounts,
 * so those must be set before it runs. The package-visible static helpers take the fragment as an
 * argument and act on its fields, dialogs and activities.
 */
package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.home.BaseFragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.TipsActivity;
import com.cmcc.wificity.sjgo.adapter.ChoiceAdapter;
import com.cmcc.wificity.sjgo.adapter.CouponGalleryAdapter;
import com.cmcc.wificity.sjgo.adapter.PayTypeAdapter;
import com.cmcc.wificity.sjgo.address.AddressActivity;
import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.bean.ChoiceBean;
import com.cmcc.wificity.sjgo.bean.CouponBean;
import com.cmcc.wificity.sjgo.bean.FreightConfig;
import com.cmcc.wificity.sjgo.bean.LoginBean;
import com.cmcc.wificity.sjgo.bean.OrderGoodsBean;
import com.cmcc.wificity.sjgo.bean.OrderInfoBean;
import com.cmcc.wificity.sjgo.bean.PaymentBean;
import com.cmcc.wificity.sjgo.bean.RateConfig;
import com.cmcc.wificity.sjgo.bean.SideItemData;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.coupons.bean.RequestBean;
import com.cmcc.wificity.sjgo.coupons.bean.RequestGoodsBean;
import com.cmcc.wificity.sjgo.coupons.parser.CouponFilterRequest;
import com.cmcc.wificity.sjgo.goods.bean.CityCoupon;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsSPBean;
import com.cmcc.wificity.sjgo.goods.bean.ValidationCouponsBean;
import com.cmcc.wificity.sjgo.goods.bean.ValidationCouponsGoodsBean;
import com.cmcc.wificity.sjgo.response.AreaParser;
import com.cmcc.wificity.sjgo.response.PayUrlParser;
import com.cmcc.wificity.sjgo.response.PostageParser;
import com.cmcc.wificity.sjgo.response.LoginParser;
import com.cmcc.wificity.sjgo.parser.StoreResultParser;
import com.cmcc.wificity.sjgo.parser.TipsParser;
import com.cmcc.wificity.sjgo.utils.CryptoUtil;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.PreferenceUtil;
import com.cmcc.wificity.sjgo.utils.SessionManager;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.utils.ValidateUtil;
import com.cmcc.wificity.sjgo.view.ConfirmDialogHolder;
import com.cmcc.wificity.sjgo.view.CustomDialog;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cmcc.wificity.sjgo.view.MyGalleryLayout;
import com.cmcc.wificity.sjgo.view.MyHorizontalScrollView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.IntentHelper;
import com.cylalix.DigestUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/** 
 * 类说明  订单确认：展示快递信息，配送方式，优惠券，支付方式，生成订单，跳转到支付页面
 */
public final class CheckoutFragment extends BaseFragment implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	
	// 是否开发票
	private boolean invoiceRequired = false;

	TextView couponHintView;
	private TextView totalAmountView;
	private ImageView galleryLeftArrow;
	private ImageView galleryRightArrow;
	RelativeLayout addressLayout;
	private MyHorizontalScrollView galleryScroll;
	LinearLayout couponRowSecondary;
	LinearLayout couponRow;
	/**
	 * Quantity view owned by the host activity. It is null in cart mode (see setPayMode), and then
	 * each goods uses its own sales count in prices and request bodies.
	 */
	TextView quantityView;
	TextView provinceView;
	TextView cityView;
	TextView areaView;
	private TextView tempCouponView;
	TextView discountView;
	private TextView shippingFeeView;
	private TextView taxFeeView;
	Button submitButton;
	private CheckBox anonymousCheckBox;
	private EditText invoiceTitleInput;
	EditText receiverNameInput;
	private EditText detailAddressInput;
	private EditText idCardInput;
	EditText phoneInput;
	private RadioGroup payTypeGroup;
	private RadioGroup shipTypeGroup;
	private LinearLayout invoiceLayout;
	private LinearLayout shipLayout;
	private LinearLayout idCardLayout;
	private LinearLayout taxLayout;
	private LinearLayout postageLayout;
	TextView shipLabelView;
	/**
	 * Goods being checked out. Most code reads only the first entry for channel id, cross-border
	 * flag and coupon eligibility, so the list must not be empty.
	 */
	List<GoodsBean> goodsList;
	private TextView couponApplyView;
	/**
	 * Set once a coupon is accepted. buildOrderJson sends a typed or selected coupon code only
	 * when this is true, unless the caller forces the typed code.
	 */
	boolean couponApplied = false;
	CouponBean selectedCoupon;
	PopupWindow popupWindow;
	/**
	 * Address picked in AddressActivity. When it is null the order carries no receive address id,
	 * and the region fields come only from the views.
	 */
	private AddressBean selectedAddress;
	MyGalleryLayout galleryLayout;
	private ImageView addressArrowOne;
	private ImageView addressArrowTwo;
	private ImageView addressArrowThree;
	private ImageView addressArrowFour;
	private ImageView pickupArrow;
	/**
	 * Region tree keyed by code, with provinces at the top and cities and areas in each
	 * ChoiceBean's children maps. Region popups and restoreSavedRegion read it, so it must be
	 * loaded before a region view is tapped.
	 */
	HashMap<String, ChoiceBean> regionMap;
	/** 0，省；1，市；2，区 */
	int regionLevel = 0;
	/**
	 * Config id of the most recent loadTips request.
	 */
	int tipsConfId = 0;
	/** 下单辅助 */
	String orderId = "";
	/** 下单辅助 */
	String atUnit = "";
	/** 下单辅助 */
	private EditText couponCodeInput;
	/**
	 * Both coupon amounts are subtracted from the goods total in computeTotal, and before the
	 * free-shipping threshold check in refreshPrice.
	 */
	double couponDiscount = 0.0;
	double couponDeduction = 0.0;
	/** 下单辅助 */
	String orderMessage = "";
	TextView couponAmountView;
	/** 下单辅助 */
	String cityCouponCode = "";
	CityCoupon cityCoupon;
	/**
	 * Holds the shipping fee, the free-shipping threshold and the message shown from the postage
	 * row. refreshPrice and the postage tap read it directly, so it must be set before either
	 * runs.
	 */
	FreightConfig freightConfig;
	RateConfig rateConfig;
	/**
	 * Holder for the order confirm dialog. onClick dismisses confirmDialog.dialog for the confirm
	 * and cancel buttons, so it is only usable after showOrderConfirmDialog.
	 */
	ConfirmDialogHolder confirmDialog;
	/** pendingResult为后台返回的结果，点击支付按钮跳转到支付页面 */
	ResultBean pendingResult;

	/**
	 * A single tips listener serves every loadTips call; only tipsConfId tells which config was
	 * asked for last.
	 */
	private com.cylalix.afinal.a.d<ResultBean> tipsCallback = new TipsListener(this);
	
	/** 优惠券检测回调 */
	private com.cylalix.afinal.a.d<CouponBean> couponCallback = new CouponInfoListener(this);

	/** 快速登录回调 */
	private com.cylalix.afinal.a.d<LoginBean> loginCallback = new LoginListener(this);
	/**
	 * Activity entries. Both youth dialogs read only the first one, so they need a non-empty list.
	 */
	List<SideItemData> activityInfoList;
	private com.cylalix.afinal.a.d<ResultBean> postageCallback = new PostageListener(this);
	/**
	 * Store-specific goods. When set, the store id, the order item and the request goods lists use
	 * it together with the on-screen quantity instead of goodsList.
	 */
	private GoodsSPBean selectedStoreGoods;

    /**
     * Keeps a reference to the passed list without copying it. The list must hold at least one
     * goods before the view is created.
     */
    public CheckoutFragment(List<GoodsBean> list)
    {
        goodsList = list;
    }

    /** 青年手机活动：填写信息对话框 */
    static void showYouthApplyDialog(CheckoutFragment fragment)
    {
        // Opens the youth activity form pre-filled from the checkout form: region texts with their
        // tags, the receiver name and the phone. The title comes from the first activity entry.
        // The agreement checkbox listener receives the submit button. The submit listener receives
        // the two free-text inputs and the dialog.
        Dialog dialog = new Dialog(fragment.getActivity(), 2131296262);
        View view = LayoutInflater.from(fragment.getActivity()).inflate(2130903118, null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        SideItemData item = fragment.activityInfoList.get(0);
        TextView titleView = (TextView) view.findViewById(R.id.instructions_txt);
        TextView provinceText = (TextView) view.findViewById(R.id.provinceSpinner);
        TextView cityText = (TextView) view.findViewById(R.id.citySpinner);
        TextView areaText = (TextView) view.findViewById(R.id.areaSpinner);
        EditText addressInput = (EditText) view.findViewById(R.id.company_et);
        TextView nameText = (TextView) view.findViewById(R.id.name_txt);
        TextView phoneText = (TextView) view.findViewById(R.id.phone_txt);
        TextView agreementView = (TextView) view.findViewById(R.id.zfgz);
        EditText extraInput = (EditText) view.findViewById(R.id.des_et);
        Button button = (Button) view.findViewById(R.id.submitOrder);
        CheckBox agreeBox = (CheckBox) view.findViewById(R.id.checkBox);
        titleView.setText(item.title);
        provinceText.setText(fragment.provinceView.getText().toString());
        provinceText.setTag(fragment.provinceView.getTag());
        cityText.setText(fragment.cityView.getText().toString());
        cityText.setTag(fragment.cityView.getTag());
        areaText.setText(fragment.areaView.getText().toString());
        areaText.setTag(fragment.areaView.getTag());
        nameText.setText(fragment.receiverNameInput.getText().toString());
        phoneText.setText(fragment.phoneInput.getText().toString());
        // 下划线
        agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementView.setOnClickListener(new YouthAgreementClickListener(fragment));
        agreeBox.setOnCheckedChangeListener(new YouthAgreeCheckListener(fragment, button));
        button.setOnClickListener(new YouthSubmitClickListener(fragment, addressInput, extraInput, dialog));
    }

    static void openYouthPhoneShop(CheckoutFragment fragment)
    {
        // Opens a web intent through the proxy activity, then finishes the fragment's own activity
        // so the checkout screen does not stay behind.
        Activity activity = ProxyActivity.getProxyActivity(fragment.getActivity());
        SessionManager.getSession(fragment.getActivity());
        activity.startActivity(SessionManager.buildWebIntent("http://wap.koudaitong.com/v2/showcase/homepage?alias=17xo6ghls",
                "青年手机"));
        fragment.getActivity().finish();
    }

    static void finishAllActivities(CheckoutFragment fragment)
    {
        // Finishes every activity tracked in ActivityStack, skipping the loop when that list is
        // null, and then finishes this fragment's proxy activity.
        if (ActivityStack.activities != null) {
            for (int index = 0; index < ActivityStack.activities.size(); index++) {
                ActivityStack.activities.get(index).finish();
            }
        }
        ProxyActivity.getProxyActivity(fragment.getActivity()).finish();
    }

    /**
     * Builds the order JSON from the form. forceCoupon sends a typed coupon code even before it
     * has been applied. payType "0" maps to pay type 8 and any other value to 7. youth sets the
     * youth flag to "1". The shipping type, zip and memo are always the same fixed values.
     */
    final String buildOrderJson(boolean forceCoupon, String payType, boolean youth)
    {
        OrderInfoBean order = new OrderInfoBean();
        order.setVersion("1");
        if (selectedAddress != null) {
            order.setReceiveaddressid(selectedAddress.getId());
        }
        order.setCustomerName(SessionManager.getSession(getActivity()).getValue("username"));
        order.setCustomerPhoto(SessionManager.getSession(getActivity()).getValue("userlogourl"));
        if (anonymousCheckBox.isChecked()) {
            order.setIsAnonymous("1");
        } else {
            order.setIsAnonymous("0");
        }
        order.setOrderid(orderId);
        order.setReceiveZip("404100");
        // Region ids are read from the view tags, so a region must be chosen or restored first; a
        // null tag throws here.
        order.setProvinceid(provinceView.getTag().toString());
        order.setProvincename(provinceView.getText().toString());
        order.setCityid(cityView.getTag().toString());
        order.setCityname(cityView.getText().toString());
        order.setAreaid(areaView.getTag().toString());
        order.setAreaname(areaView.getText().toString());
        order.setAtunit(atUnit);
        order.setName(receiverNameInput.getText().toString());
        order.setPhone(phoneInput.getText().toString());
        order.setMessage(orderMessage);
        order.setDetailaddress(detailAddressInput.getText().toString());
        if (youth) {
            order.setYouthyn("1");
        } else {
            order.setYouthyn("0");
        }
        if (cityCoupon != null) {
            order.setCQCityCouponCode(cityCouponCode);
            order.setCQCityCouponAmt("" + cityCoupon.amount);
        }
        order.setCustomerID(SessionManager.getSession(getActivity()).getValue("user_userId"));
        if (invoiceRequired) {
            order.setInvoiceTitle(invoiceTitleInput.getText().toString());
            order.setInvoiceType(0);
        }
        order.setMemo("备注");
        order.setReceiveAddress("" + provinceView.getText() + cityView.getText() + areaView.getText()
                + detailAddressInput.getText().toString());
        // The area tag must parse as an integer. An empty tag, which restoreSavedRegion writes
        // when no area is found, makes parseInt throw NumberFormatException.
        order.setReceiveAreaSysNo(Integer.parseInt(areaView.getTag().toString()));
        order.setReceiveCellPhone(phoneInput.getText().toString());
        order.setReceiveContact(receiverNameInput.getText().toString());
        // The ID card is included only while its row is visible. onActivityCreated makes the row
        // visible for cross-border goods and for channel "155".
        if (idCardLayout.getVisibility() == View.VISIBLE) {
            order.setReceiveIDCard(idCardInput.getText().toString());
        }
        // The store code comes from the same source as the item list below: the store goods'
        // channel when set, otherwise the first goods' channel.
        if (selectedStoreGoods != null) {
            order.setStoreCode(selectedStoreGoods.getChannelId());
        } else {
            order.setStoreCode(goodsList.get(0).getChannelId());
        }
        // A typed code takes priority over a selected coupon. It is sent when applied or forced;
        // if it is typed but neither applied nor forced, no code is sent at all. A selected
        // gallery coupon is used only when the field is empty.
        if (!TextUtils.isEmpty(couponCodeInput.getText().toString())) {
            if (couponApplied) {
                order.setCouponCode(couponCodeInput.getText().toString());
            }
            if (forceCoupon) {
                order.setCouponCode(couponCodeInput.getText().toString());
            }
        } else if (selectedCoupon != null && couponApplied && selectedCoupon.getCouponCode() != null
                && !StringUtils.isBlank(selectedCoupon.getCouponCode())) {
            order.setCouponCode(selectedCoupon.getCouponCode());
        }
        if ("0".equals(payType)) {
            order.setPayTypeSysNo(8);
        } else {
            order.setPayTypeSysNo(7);
        }
        order.setShipTypeSysNo(6);
        List<OrderGoodsBean> items = new ArrayList<OrderGoodsBean>();
        // With store goods the order has one item at the on-screen quantity. Otherwise each goods
        // becomes an item. When a quantity view exists, its single value is used for every goods;
        // without one, each goods' sales count is cast to int.
        if (selectedStoreGoods != null) {
            OrderGoodsBean item = new OrderGoodsBean();
            item.setGoods_id(selectedStoreGoods.getGoodsId());
            item.setIntProductSysNo(selectedStoreGoods.getGoodsExtid());
            item.setIntQuantity(Integer.parseInt(quantityView.getText().toString()));
            items.add(item);
        } else {
            for (GoodsBean goods : goodsList) {
                OrderGoodsBean item = new OrderGoodsBean();
                item.setGoods_id(goods.getId());
                item.setIntProductSysNo(goods.getCargoId());
                if (quantityView != null) {
                    item.setIntQuantity(Integer.parseInt(quantityView.getText().toString()));
                } else {
                    item.setIntQuantity((int) goods.getSalesNum());
                }
                items.add(item);
            }
        }
        order.setItems(items);
        return JSON.toJSONString(order);
    }

    static void submitYouthInfo(CheckoutFragment fragment, Dialog dialog)
    {
        // Posts the youth order JSON with the coupon not forced, pay type "0" and the youth flag
        // on. Only an unsupported charset is caught, and in that case no request is started.
        PayUrlParser parser = new PayUrlParser(fragment.getActivity(),
                "http://203.0.113.1:8082/ModernTaoPlugIn/order/xqnInfo");
        parser.setManagerListener(new YouthInfoListener(fragment, dialog));
        try {
            parser.startManager(new StringEntity(fragment.buildOrderJson(false, "0", true), HTTP.UTF_8),
                    "application/json; charset=UTF-8");
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }

    /** 订单确认对话框 */
    static void showOrderConfirmDialog(CheckoutFragment fragment, ResultBean result)
    {
        // Creates the holder and stores it on the fragment first, because onClick later dismisses
        // the dialog through confirmDialog. The confirm, cancel and agreement views all route to
        // the fragment's onClick. The message is the result payload cast to String.
        fragment.confirmDialog = new ConfirmDialogHolder(fragment.getActivity());
        ConfirmDialogHolder holder = fragment.confirmDialog;
        CustomDialog dialog = new CustomDialog(holder.context, 2131296256);
        dialog.setContentView(2130903120);
        holder.messageView = (TextView) dialog.findViewById(R.id.pay_content_tv);
        holder.agreementView = (TextView) dialog.findViewById(R.id.tipView);
        holder.agreeCheckBox = (CheckBox) dialog.findViewById(R.id.agree_pay_provision_cb);
        holder.confirmButton = (Button) dialog.findViewById(R.id.text1);
        holder.cancelButton = (Button) dialog.findViewById(R.id.text2);
        holder.dialog = dialog;
        dialog.show();
        fragment.confirmDialog.agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(fragment));
        fragment.confirmDialog.confirmButton.setOnClickListener(fragment);
        fragment.confirmDialog.agreementView.setOnClickListener(fragment);
        fragment.confirmDialog.cancelButton.setOnClickListener(fragment);
        fragment.confirmDialog.messageView.setText((String) result.getResult());
    }

    static void createOrder(CheckoutFragment fragment, String payType, boolean youth)
    {
        // Posts the order built with the chosen pay type and youth flag. The create listener is
        // constructed with the same two values.
        PayUrlParser parser = new PayUrlParser(fragment.getActivity(),
                "http://203.0.113.1:8082/ModernTaoPlugIn/order/create");
        parser.setManagerListener(new OrderCreateListener(fragment, payType, youth));
        try {
            parser.startManager(new StringEntity(fragment.buildOrderJson(false, payType, youth), HTTP.UTF_8),
                    "application/json; charset=UTF-8");
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }

    static void showCouponGallery(CheckoutFragment fragment, List list)
    {
        // Gives the coupon list to the gallery through a new adapter, with the fragment passed as
        // the adapter's third argument.
        CouponGalleryAdapter adapter = new CouponGalleryAdapter(fragment.getActivity(), list, fragment);
        fragment.galleryLayout.setAdapter(adapter, fragment.getActivity());
    }

    /**
     * Adds the goods total, shipping and tax, subtracts both coupon amounts and clamps the result
     * at zero. Example: quantity 2 at price 50 gives 100; shipping "10" and tax "0" give 110;
     * coupons of 5 and 0 give 105, while coupons of 200 would give 0. The shipping and tax views
     * must already hold numbers, which refreshPrice writes before calling this.
     */
    private double computeTotal()
    {
        double goodsTotal = 0.0D;
        if(quantityView != null)
        {
        	//商品是打折商品
        	if(goodsList.get(0).isJoinActivity()){
        		goodsTotal = DoubleUtil.mul(Integer.parseInt(quantityView.getText().toString()),goodsList.get(0).getActivityPrice());
        	}else{ 
				goodsTotal = DoubleUtil.mul(Integer.parseInt(quantityView.getText().toString()),goodsList.get(0).getPrice());
        	}
        } else
        {
            goodsTotal = 0.0D;
            // Cart mode sums sales count times regular price over all goods; activity prices are
            // not used on this path.
            for(GoodsBean goods : goodsList)
            	goodsTotal = DoubleUtil.add(goodsTotal,DoubleUtil.mul(goods.getSalesNum(), goods.getPrice()));
        }
        double withShipping = DoubleUtil.add(goodsTotal, Double.parseDouble(shippingFeeView.getText().toString()));
        double withTax = DoubleUtil.add(withShipping, Double.parseDouble(taxFeeView.getText().toString()));
        double total = DoubleUtil.sub(withTax,DoubleUtil.add(couponDeduction, couponDiscount)); 
        if(total < 0.0D)total = 0.0D;
        return total;
    }

    /** 青年手机活动：提示对话框 */
    static void showYouthNoticeDialog(CheckoutFragment fragment, boolean flag)
    {
        // Shows the first activity entry's content with one button. The button's listener receives
        // the dialog and the caller's flag.
        Dialog dialog = new Dialog(fragment.getActivity(), 2131296262);
        View view = LayoutInflater.from(fragment.getActivity()).inflate(2130903119, null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView contentView = (TextView) view.findViewById(R.id.pay_sm);
        Button button = (Button) view.findViewById(R.id.submitOrder);
        contentView.setText(fragment.activityInfoList.get(0).content);
        button.setOnClickListener(new YouthNoticeClickListener(fragment, dialog, flag));
    }

    final void showMessage(String s)
    {
        // The single negative button has no listener, so tapping it only closes the dialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(s);
        builder.setNegativeButton("\u786E\u5B9A", null);
        builder.create().show();
    }

    private String buildRequestJson()
    {
        // Builds the coupon filter body: the user id plus one entry per goods with its product id
        // and count. Store goods give a single entry at the on-screen quantity.
        RequestBean request = new RequestBean();
        request.setUserid(SessionManager.getSession(getActivity()).getValue("user_userId"));
        List<RequestGoodsBean> list = new ArrayList<RequestGoodsBean>();
        RequestGoodsBean goodsItem;
        if(selectedStoreGoods != null)
        {
        	goodsItem = new RequestGoodsBean();
            goodsItem.setProductid(selectedStoreGoods.getGoodsExtid());
            goodsItem.setProductnum(quantityView.getText().toString());
            list.add(goodsItem);
        } else
        {
            RequestGoodsBean request_bean;
            // list.add sits in the loop's update clause, so each bean is added only after the body
            // has filled in its fields.
            for(Iterator<GoodsBean> it = goodsList.iterator(); it.hasNext(); list.add(request_bean))
            {
                GoodsBean goods = it.next();
                request_bean = new RequestGoodsBean();
                request_bean.setProductid(goods.getCargoId());
                if(quantityView != null)
                    request_bean.setProductnum(quantityView.getText().toString());
                else
                    request_bean.setProductnum((new StringBuilder()).append(goods.getSalesNum()).toString());
            }

        }
        request.setGoodslist(list);
        return JSON.toJSONString(request);
    }

    private String buildValidateCouponJson(String s)
    {
        // Uses the same goods entries as buildRequestJson, but wraps them with the coupon code to
        // validate instead of a user id.
        ValidationCouponsBean bean = new ValidationCouponsBean();
        bean.setCouponcode(s);
        List<ValidationCouponsGoodsBean> list = new ArrayList<ValidationCouponsGoodsBean>();
        ValidationCouponsGoodsBean goodsItem;
        if(selectedStoreGoods != null)
        {
        	goodsItem = new ValidationCouponsGoodsBean();
            goodsItem.setProductid(selectedStoreGoods.getGoodsExtid());
            goodsItem.setProductnum(quantityView.getText().toString());
            list.add(goodsItem);
        } else
        {
            for(Iterator<GoodsBean> it = goodsList.iterator(); it.hasNext(); list.add(goodsItem))
            {
                GoodsBean goods = it.next();
                goodsItem = new ValidationCouponsGoodsBean();
                goodsItem.setProductid(goods.getCargoId());
                if(quantityView != null)
                    goodsItem.setProductnum(quantityView.getText().toString());
                else
                    goodsItem.setProductnum((new StringBuilder()).append(goods.getSalesNum()).toString());
            }

        }
        bean.setGoodslist(list);
        return JSON.toJSONString(bean);
    }

    /**
     * Static entry to the private openPayment for callers that hold the fragment.
     */
    static void startPayment(CheckoutFragment fragment, ResultBean result)
    {
        fragment.openPayment(result);
    }

    /** 选择支付方式对话框 */
    static void showPayTypeDialog(CheckoutFragment fragment, List list)
    {
        // Lists the pay types in a dialog. Item taps go to a listener that holds the fragment and
        // the dialog.
        Dialog dialog = new Dialog(fragment.getActivity(), 2131296262);
        View view = LayoutInflater.from(fragment.getActivity()).inflate(2130903121, null);
        dialog.setContentView(view);
        ListView listView = (ListView) view.findViewById(R.id.pay_list);
        ((TextView) view.findViewById(R.id.title_name)).setText("请选择支付方式：");
        listView.setAdapter(new PayTypeAdapter(fragment.getActivity(), list));
        dialog.show();
        listView.setOnItemClickListener(new PayTypeItemClickListener(fragment, dialog));
    }

    final void fetchStoreId()
    {
        // Requests the store id for the channel of the store goods, or else of the first goods.
        // The submit handler calls this when the user is logged in.
        String url;
        if(selectedStoreGoods != null)
            url = (new StringBuilder("http://203.0.113.1:8082/ModernTaoPlugIn/store/getStoreId")).append("?storeId=").append(selectedStoreGoods.getChannelId()).toString();
        else
        	url = (new StringBuilder("http://203.0.113.1:8082/ModernTaoPlugIn/store/getStoreId")).append("?storeId=").append(goodsList.get(0).getChannelId()).toString();
        StoreResultParser parser = new StoreResultParser(getActivity(), url);
        parser.setManagerListener(new StoreIdListener(this));
        parser.startManager();
    }

    /** 用缓存的地区编码回填省、市、区 */
    static void restoreSavedRegion(CheckoutFragment fragment)
    {
        // Fills province, city and area from codes saved in preferences. Each level looks up its
        // saved code and falls back to the first key of that level's map when the code is missing.
        // A missing level ends the descent and leaves the lower views unchanged.
        LinkedHashMap<String, ChoiceBean> areaMap = null;
        PreferenceUtil.getInstance().getString("Pay_City", "");
        PreferenceUtil.getInstance().getString("Pay_Area", "");
        PreferenceUtil.getInstance().getString("Pay_Road", "");
        String cityCode = PreferenceUtil.getInstance().getString("Pay_City_code", "");
        String areaCode = PreferenceUtil.getInstance().getString("Pay_Area_code", "");
        String roadCode = PreferenceUtil.getInstance().getString("Pay_Road_code", "");
        // Nothing changes until the region tree has been loaded.
        if (fragment.regionMap != null) {
            LinkedHashMap<String, ChoiceBean> cityMap;
            // The code saved under Pay_City_code is looked up among the top-level entries,
            // Pay_Area_code among their children, and Pay_Road_code one level lower.
            if (fragment.regionMap.get(cityCode) == null) {
                cityMap = null;
            } else {
                cityMap = fragment.regionMap.get(cityCode).children;
            }
            ChoiceBean provinceBean = fragment.regionMap.get(cityCode);
            if (provinceBean == null) {
                // Fallback: when the saved code is not a key, the map's first key is used.
                // regionMap is a HashMap, so that first key follows hash order; the children maps
                // are LinkedHashMaps and keep insertion order.
                Iterator<String> iterator = fragment.regionMap.keySet().iterator();
                if (iterator.hasNext()) {
                    provinceBean = fragment.regionMap.get(iterator.next());
                    cityMap = provinceBean.children;
                }
            }
            // With no entry found, the text and the tag are both set to empty strings.
            fragment.provinceView.setText(provinceBean == null ? "" : provinceBean.name);
            fragment.provinceView.setTag(provinceBean == null ? "" : provinceBean.code);
            if (cityMap != null) {
                if (cityMap.get(areaCode) != null) {
                    areaMap = cityMap.get(areaCode).children;
                }
                ChoiceBean cityBean = cityMap.get(areaCode);
                if (cityBean == null) {
                    Iterator<String> iterator = cityMap.keySet().iterator();
                    if (iterator.hasNext()) {
                        cityBean = cityMap.get(iterator.next());
                        areaMap = cityBean.children;
                    }
                }
                fragment.cityView.setText(cityBean == null ? "" : cityBean.name);
                fragment.cityView.setTag(cityBean == null ? "" : cityBean.code);
                if (areaMap != null) {
                    ChoiceBean areaBean = areaMap.get(roadCode);
                    if (areaBean == null) {
                        Iterator<String> iterator = areaMap.keySet().iterator();
                        if (iterator.hasNext()) {
                            areaBean = areaMap.get(iterator.next());
                        }
                    }
                    fragment.areaView.setText(areaBean == null ? "" : areaBean.name);
                    fragment.areaView.setTag(areaBean == null ? "" : areaBean.code);
                }
            }
        }
    }

	private final void loadTips(int confId)
	{
		// Stores confId in the field before the request is sent. Startup asks for config 7 or 8
		// and the tax row asks for 4, always for the first goods' store.
		tipsConfId = confId;
		StringBuilder	tipsUrl = new StringBuilder();
		tipsUrl.append("http://203.0.113.1:8082/ModernTaoPlugIn/tips/getTips")
		.append("?confId=")
		.append(tipsConfId)
		.append("&storeId=")
		.append(goodsList.get(0).getChannelId());
		TipsParser tipsParser = new TipsParser(getActivity(), tipsUrl.toString());
		tipsParser.setManagerListener(tipsCallback);
		tipsParser.startManager();
	}

	private final void quickRegLogin()
	{
		// Sends a quick register-and-login request for the session phone. The phone is encrypted
		// with CryptoUtil.KEY, and the key field is the SHA-256 digest of that same ciphertext.
		// Any exception is printed and swallowed, and then no request is started.
		Activity proxyActivity = getActivity();
		LoginParser quickRegParser = new LoginParser(proxyActivity,
				"http://203.0.113.2:7079/aam/rpc");
		quickRegParser.setManagerListener(loginCallback);
		try {
			String phone = SessionManager.getSession(getActivity()).getPhone();
			JSONObject json = new JSONObject();
			json.put("method", "account.quickreglogin");
			JSONObject params = new JSONObject();
			String mobile = CryptoUtil.getInstance().encrypt(phone,
					CryptoUtil.KEY);
			params.put("phone", mobile);
			String key = DigestUtil.digest(CryptoUtil.getInstance().encrypt(phone,
					CryptoUtil.KEY), "SHA-256");
			params.put("key", key);
			json.put("params", params);
			String jsonString = json.toString();
			StringEntity entity = new StringEntity(jsonString, HTTP.UTF_8);
			quickRegParser.startManager(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 跳转到支付页面
	 */
	private final void openPayment(ResultBean orderResult)
	{
		// A null result only shows a toast and keeps the screen open. Otherwise the payload must
		// be a PaymentBean whose url is opened in a web intent through the proxy activity, after
		// which this activity finishes.
		if (orderResult == null) {
			showToast("下单失败");
			return;
		}
		Activity proxyActivity = ProxyActivity.getProxyActivity(getActivity());
		SessionManager.getSession(getActivity());
		Intent intent = SessionManager.buildWebIntent(
				((PaymentBean) orderResult.getResult()).url, "订单支付");
		proxyActivity.startActivity(intent);
		getActivity().finish();
	}

	private final void showRegionPopup(HashMap<String, ChoiceBean> regions)
	{
		// Builds the popup but does not show it; callers clear popupWindow, call this and then
		// call showAsDropDown. The list shows the map's values in its iteration order and binds
		// the adapter to the view for the current regionLevel. Any other level leaves the list
		// without an adapter.
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View popupView = inflater.inflate(com.cmcc.wificity.sjgo.R.layout.popup_checkout, null);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				com.cmcc.wificity.sjgo.R.drawable.bg_popup));
		ListView list = (ListView) popupView
				.findViewById(com.cmcc.wificity.sjgo.R.id.popup_list);
		List<ChoiceBean> dataList = new ArrayList<ChoiceBean>();
		Set<Map.Entry<String, ChoiceBean>> entrySet = regions.entrySet();
		for (Map.Entry<String, ChoiceBean> entry : entrySet) {
			dataList.add(entry.getValue());
		}
		if (regionLevel == 0) {
			list.setAdapter(new ChoiceAdapter(getActivity(), dataList,provinceView));
		} else if (regionLevel == 1) {
			list.setAdapter(new ChoiceAdapter(getActivity(), dataList,cityView));
		} else if (regionLevel == 2) {
			list.setAdapter(new ChoiceAdapter(getActivity(), dataList,
					areaView));
		}
		list.setOnItemClickListener(new RegionItemClickListener(this));
	}

	@Override
	public final void showToast(String s)
	{
		// Overrides the base toast so that it uses CustomToast.
		CustomToast.makeText(getActivity(), s).show();
	}

    public final void refreshPrice(boolean flag)
    { 
    	// Passing true clears the city coupon code and the fixed deduction. If a coupon was
    	// selected, it also clears that selection, its discount, the typed code and the applied
    	// flag.
    	if(flag)
        {
	        couponAmountView.setVisibility(View.GONE);
	        cityCouponCode = "";
	        couponDeduction = 0.0D;
	        if(selectedCoupon != null)
	        {
	        	selectedCoupon = null;
	        	couponDiscount = 0.0D;
	    		couponAmountView.setVisibility(View.GONE);
	    		couponCodeInput.setText("");
	            couponApplied = false;
	        }
        }
        if(quantityView != null)
        {
            // Quantity mode prices only the first goods at the on-screen count.
            GoodsBean goods = goodsList.get(0);
            double goodsTotal = 0.0D;
	        if(goods.isJoinActivity()){
	        	goodsTotal = DoubleUtil.mul(goods.getActivityPrice(),Integer.parseInt(quantityView.getText().toString()));
	        }else{
	        	goodsTotal = DoubleUtil.mul(goods.getPrice(),Integer.parseInt(quantityView.getText().toString()));
	        }
	        // Total weight is rounded up to a whole unit. For channel "155", up to 1 unit costs 6
	        // and each further unit costs 2.5. Example: weight 0.8 at quantity 3 gives 2.4, which
	        // rounds to 3, so shipping is 6 + 2.5 × 2 = 11.0.
	        double roundedWeight = Math.ceil(DoubleUtil.mul(goods.getGoodsWeight(),Integer.parseInt(quantityView.getText().toString())));
        	//是否免邮
			if(!goods.isFreePost())
	        {
	            if("155".equals(goods.getChannelId()) )
	            { 
	                if(roundedWeight <= 1.0D){
	                	shippingFeeView.setText("6");
	                }else{
	                	shippingFeeView.setText((new StringBuilder()).append(DoubleUtil.add(Integer.valueOf(6), DoubleUtil.mul(Double.valueOf(2.5D), Double.valueOf(DoubleUtil.sub(Double.valueOf(roundedWeight), Integer.valueOf(1)))))).toString());
	                	}
	            } else
	            { 
	                // Other channels compare the goods total after both coupons with
	                // freightConfig.threshold. Below the threshold the configured fee applies; at
	                // or above it, shipping is 0. Example: total 120 with coupons of 30 gives 90,
	                // which against a threshold of 99 is charged the fee.
	                double afterCoupons =  DoubleUtil.sub(goodsTotal, DoubleUtil.add(couponDiscount,couponDeduction));
					if(afterCoupons < freightConfig.threshold)
					{
	                	shippingFeeView.setText((new StringBuilder()).append(freightConfig.fee).toString());
					} else
	                { 
	                	shippingFeeView.setText("0");
	                }
	            }
	        } else
	        {
	        	shippingFeeView.setText("0");
	        }
	        // Cross-border goods show the tax row. The tax is the goods total times the goods' tax
	        // rate and is charged only when it exceeds 50. Example: 600 × 0.1 = 60 is shown, while
	        // 400 × 0.1 = 40 becomes 0.
	        if(goods.isKjg())
	        {
                taxLayout.setVisibility(View.VISIBLE);
                double goodsTax = DoubleUtil.mul(goodsTotal, goods.getTax());
                if (goodsTax > 50.0D) {
				taxFeeView.setText((new StringBuilder()).append(goodsTax).toString());
			} else {
				taxFeeView.setText("0");
			} 
	        } else{
	        	taxLayout.setVisibility(View.GONE);
	        }
        }
        else{
			// Cart mode totals price, weight and tax over all goods. One free-post goods makes the
			// whole order ship free, and a configured fee of zero also gives free shipping, even
			// for channel "155".
			boolean freePost = false;
			double totalPrice = 0;
			double weight = 0;
			double tax = 0;
        	for(GoodsBean goods : goodsList){
				if(goods.isFreePost())freePost = true ;
        		totalPrice = DoubleUtil.add(totalPrice,DoubleUtil.mul(goods.getPrice(), goods.getSalesNum()));
        		weight = DoubleUtil.add(weight,DoubleUtil.mul(goods.getGoodsWeight(), goods.getSalesNum()));
				tax = DoubleUtil.add(tax,DoubleUtil.mul(DoubleUtil.mul(goods.getPrice(), goods.getSalesNum()),goods.getTax() ));
        	}
        	double roundedWeight = Math.ceil(weight);
        	if(freightConfig.fee != 0.0D && !freePost){
        		// The channel check and the tax row use the first goods only, while the amounts
        		// cover all goods.
        		if("155".equals(goodsList.get(0).getChannelId()))
        		{ 
        			if(roundedWeight <= 1.0D){
        				shippingFeeView.setText("6");
        			}else{
        				shippingFeeView.setText((new StringBuilder()).append(DoubleUtil.add(Integer.valueOf(6), DoubleUtil.mul(Double.valueOf(2.5D), Double.valueOf(DoubleUtil.sub(Double.valueOf(roundedWeight), Integer.valueOf(1)))))).toString());
        			}
        		}else{
        			double afterCoupons =  DoubleUtil.sub(totalPrice, DoubleUtil.add(couponDiscount,couponDeduction));
					if(afterCoupons < freightConfig.threshold){
						shippingFeeView.setText((new StringBuilder()).append(freightConfig.fee).toString());
					} else{
						shippingFeeView.setText("0");
					}
        		}
        	}else
        	{
        		shippingFeeView.setText("0");
        	}
			if(goodsList.get(0).isKjg()){
				taxLayout.setVisibility(View.VISIBLE);
                if (tax > 50.0D) {
                	taxFeeView.setText((new StringBuilder()).append(tax).toString());
                } else {
                	taxFeeView.setText("0");
                } 
			}else{
				taxLayout.setVisibility(View.GONE);
			}
        }
        // Shows the total after a full-width currency sign and a space, using default
        // double-to-string formatting.
        totalAmountView.setText((new StringBuilder()).append("\uFFE5 ").append(computeTotal()).toString());
        // The coupon amount row is visible only when the coupon amounts sum to a non-zero value;
        // the hint row is hidden in both cases.
        if (DoubleUtil.add(Double.valueOf(couponDeduction), Double.valueOf(couponDiscount))
				.doubleValue() == 0) {
			couponAmountView.setVisibility(View.GONE);
			couponHintView.setVisibility(View.GONE);
		} else {
			couponAmountView.setVisibility(View.VISIBLE);
			couponHintView.setVisibility(View.GONE);
		}
    }
    
	public final void setSpGoods(GoodsSPBean data) {
		selectedStoreGoods = data;
	}

	/** From the cart: each goods keeps its own count, and the screen has no count of its own. */
	public final void setPayMode(boolean fromCart) {
		payMode = fromCart;
	}

	/**
	 * Read by onActivityCreated, so setPayMode must be called before the view is created.
	 */
	private boolean payMode;

    @Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Window window = getActivity().getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		anonymousCheckBox = (CheckBox) getView().findViewById(
                R.id.anonymousCheck);
		// The quantity view belongs to the host activity, not to this fragment's layout.
		quantityView = payMode ? null : (TextView) getRealBaseActivity().findViewById(
				R.id.goodsSum);
		invoiceLayout = (LinearLayout) getView().findViewById(
				R.id.invoiceLayout);
		shipLayout = (LinearLayout) getView().findViewById(R.id.deliverAddLayout);
		addressArrowOne = (ImageView) getView().findViewById(
				R.id.addressArrowOne);
		addressArrowTwo = (ImageView) getView().findViewById(
				R.id.addressArrowTwo);
		addressArrowThree = (ImageView) getView().findViewById(
				R.id.addressArrowThree);
		addressArrowFour = (ImageView) getView().findViewById(
				R.id.addressArrowFour);
		pickupArrow = (ImageView) getView().findViewById(R.id.pickupArrow);
		addressArrowOne.setOnClickListener(this);
		addressArrowTwo.setOnClickListener(this);
		addressArrowThree.setOnClickListener(this);
		addressArrowFour.setOnClickListener(this);
		addressLayout = (RelativeLayout) getView().findViewById(R.id.orderLayoutContent);
		galleryLeftArrow = (ImageView) getView().findViewById(R.id.addrleft);
		galleryRightArrow = (ImageView) getView().findViewById(R.id.addrright);
		galleryScroll = (MyHorizontalScrollView) getView().findViewById(R.id.addrScroll);
		galleryLayout = (MyGalleryLayout) getView().findViewById(R.id.gallery01);
		couponRow = (LinearLayout) getView().findViewById(R.id.couponTip);
		couponRowSecondary = (LinearLayout) getView().findViewById(R.id.couponTip02);
		tempCouponView = (TextView) getView().findViewById(R.id.youhuijuan_tips);
		tempCouponView.setOnClickListener(this);
		discountView = (TextView) getView().findViewById(R.id.discount_fee);
		shippingFeeView = (TextView) getView().findViewById(R.id.other_fee);
		taxFeeView = (TextView) getView().findViewById(R.id.tax_fee);
		invoiceTitleInput = (EditText) getView().findViewById(R.id.invoiceTitle);
		// Pre-fills these fields with the values the submit handler saved on an earlier checkout.
		invoiceTitleInput.setText(PreferenceUtil.getInstance().getString("Pay_FaPiaoTaiTou", ""));
		receiverNameInput = (EditText) getView().findViewById(R.id.receiverName);
		receiverNameInput.setText(PreferenceUtil.getInstance().getString("Pay_ShouHuoRen", ""));
		detailAddressInput = (EditText) getView().findViewById(R.id.detailAddress);
		detailAddressInput.setText(PreferenceUtil.getInstance().getString("Pay_Address", ""));
		idCardInput = (EditText) getView().findViewById(R.id.idCardInput);
		idCardInput.setText(PreferenceUtil.getInstance().getString("Pay_IDCardNum", ""));
		phoneInput = (EditText) getView().findViewById(R.id.phoneInput);
		// A session phone takes priority; the saved phone is used only when the session has none.
		if(StringUtils.isBlank(SessionManager.getSession(getActivity()).getPhone())){
			//session为空时，使用缓存记录
			phoneInput.setText(PreferenceUtil.getInstance().getString("Pay_PhoneNumber", ""));
		}else{
			//session不为空时，直接使用session记录
			phoneInput.setText(SessionManager.getSession(getActivity()).getPhone());
		}
		payTypeGroup = (RadioGroup) getView().findViewById(R.id.payType);
		payTypeGroup.setOnCheckedChangeListener(this);
		shipTypeGroup = (RadioGroup) getView().findViewById(R.id.sendType);
		shipTypeGroup.setOnCheckedChangeListener(this);
		((RadioButton)getView().findViewById(R.id.invoiceTypeNoInvoice)).setChecked(true);
		((RadioButton)getView().findViewById(R.id.payTypeTokenPay)).setChecked(true);
		provinceView = (TextView) getView().findViewById(R.id.provinceSpinner);
		cityView = (TextView) getView().findViewById(R.id.citySpinner);
		areaView = (TextView) getView().findViewById(R.id.areaSpinner);
		shipLabelView = (TextView) getView().findViewById(R.id.deliverAddTitle);
		couponApplyView = (TextView) getView().findViewById(R.id.couponApply);
		couponCodeInput = (EditText) getView().findViewById(R.id.couponCnt);
		couponApplyView.setOnClickListener(this);
		provinceView.setOnClickListener(this);
		cityView.setOnClickListener(this);
		areaView.setOnClickListener(this);
		idCardLayout = (LinearLayout) getView().findViewById(R.id.idCardLayout);
		// Cross-border goods need an ID card, so the ship address block and its arrow are hidden
		// and tips config 7 is loaded. Other goods show both and load config 8.
		if (goodsList.get(0).isKjg()) {
			idCardLayout.setVisibility(View.VISIBLE);
			shipLayout.setVisibility(View.GONE);
			pickupArrow.setVisibility(View.GONE);
			shipLabelView.setText(getResources().getText(R.string.receiver));
			loadTips(7);
		} else {
			idCardLayout.setVisibility(View.GONE);
			shipLayout.setVisibility(View.VISIBLE);
			pickupArrow.setVisibility(View.VISIBLE);
			shipLabelView.setText(getResources().getText(R.string.receiver_info));
			loadTips(8);
		}
		submitButton = (Button) getView().findViewById(R.id.submitOrder);
		submitButton.setOnClickListener(this);
		couponHintView = (TextView) getView().findViewById(R.id.couponTipInfo);
		totalAmountView = (TextView) getView().findViewById(R.id.totalPrice);
		couponAmountView = (TextView) getView().findViewById(R.id.couponPrice);
		couponAmountView.setVisibility(View.GONE);
		TextWatcher couponWatcher = new CouponTextWatcher(this);
		couponCodeInput.addTextChangedListener(couponWatcher);
		taxLayout = (LinearLayout) getView().findViewById(R.id.taxLayout);
		postageLayout = (LinearLayout) getView().findViewById(
				R.id.postageLayout);
		taxLayout.setOnClickListener(this);
		postageLayout.setOnClickListener(this);
		// Region tree request; its AreaListener is built with this fragment.
		String areaUrl=new StringBuilder()
		.append("http://203.0.113.1:8082/ModernTaoPlugIn/area/all").toString();
		AreaParser areaParser = new AreaParser(getActivity(), areaUrl);
		areaParser.setManagerListener(new AreaListener(this));
		areaParser.startManager();
		GoodsBean goods = goodsList.get(0);
		// Coupon rows: cross-border goods show the main row unless coupons are disallowed with
		// "0". Other goods hide both rows when disallowed, and otherwise request the activity
		// list.
		if (goods.isKjg()) {
			couponRow.setVisibility(View.VISIBLE);
			couponRowSecondary.setVisibility(View.GONE);
			if("0".equals(goods.getCanCoupon())){
				couponRow.setVisibility(View.GONE);
				couponRowSecondary.setVisibility(View.GONE);
			}
		} else {
			if("0".equals(goods.getCanCoupon())){
				couponRow.setVisibility(View.GONE);
				couponRowSecondary.setVisibility(View.GONE);
			}else{
				StringBuilder activityUrl = new StringBuilder().append("http://203.0.113.1:8082/ModernTaoPlugIn/temp/activity");
				com.cmcc.wificity.sjgo.parser.ActivityParser parser = new com.cmcc.wificity.sjgo.parser.ActivityParser(
						getActivity(), activityUrl.toString());
				parser.setManagerListener(new ActivityListener(this));
				parser.startManager();
			}
		}
		// Postage note request for the first goods' store.
		String storeId = goodsList.get(0).getChannelId();
		String postageUrl=
		new StringBuilder()
		.append("http://203.0.113.1:8082/ModernTaoPlugIn/store/postageNote")
		.append("?storeId=")
		.append(storeId).toString();
		PostageParser postageParser = new PostageParser(getActivity(),postageUrl);
		postageParser.setManagerListener(postageCallback);
		postageParser.startManager();
		// Filtered coupon list request built from the current goods; only a charset failure is
		// caught.
		CouponFilterRequest couponFilterRequest = new CouponFilterRequest(
				getActivity(), "http://203.0.113.1:8082/ModernTaoPlugIn/newcoupon/getConponFiltered");
		couponFilterRequest.setManagerListener(new CouponFilterListener(this));
		try {
			StringEntity entity = new StringEntity(buildRequestJson(),
					HTTP.UTF_8);
			couponFilterRequest.startManager(entity,
					"application/json; charset=UTF-8");
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		// Runs last, so for any channel other than "153" both coupon rows end up hidden, whatever
		// was set above.
		if (!"153".equals(goods.getChannelId())) {
			couponRow.setVisibility(View.GONE);
			couponRowSecondary.setVisibility(View.GONE);
		}
		// Channel "155" also shows the ID card row, which in turn puts the ID card into the order
		// JSON.
		if ("155".equals(goods.getChannelId())) {
			idCardLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Switches on resultCode, not requestCode. Code 100 carries the picked address, which
		// overwrites the region texts and tags and the receiver, address, phone, invoice and ID
		// card fields.
		switch (resultCode) {
		case 100:
			selectedAddress = (AddressBean) IntentHelper.getExtra(data, "address");
			if (selectedAddress != null) {
				provinceView.setText(selectedAddress
						.getProvinceName());
				provinceView.setTag(selectedAddress.getProvinceId());
				cityView.setText(selectedAddress.getCityName());
				cityView.setTag(selectedAddress.getCityId());
				areaView.setText(selectedAddress.getAreaName());
				areaView.setTag(selectedAddress.getAreaId());
				receiverNameInput.setText(selectedAddress
						.getUserName());
				detailAddressInput.setText(selectedAddress
						.getStreetName());
				phoneInput.setText(selectedAddress.getUserPhone());
				invoiceTitleInput.setText(selectedAddress.getInvoicename());
				idCardInput.setText(selectedAddress.getReceiveidcard());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Pay type changes are ignored. For the other group, only the two invoice ids change
		// invoiceRequired, and the invoice block is then shown or hidden to match.
		if (group == payTypeGroup) {
			
		} else {
			if (checkedId == R.id.invoiceTypeNoInvoice) {
				invoiceRequired = false;
			} else if (checkedId == R.id.invoiceTypeInvoice) {
				invoiceRequired = true;
			}
			if (invoiceRequired) {
				invoiceLayout.setVisibility(View.VISIBLE);
			} else {
				invoiceLayout.setVisibility(View.GONE);
			}
		}
	}

	// 提交订单，检查参数合理性
	@Override
	public final void onClick(View v) {
		// Handles taps on every view that registered this fragment as its listener, including the
		// confirm dialog's buttons.
		switch (v.getId()) {
		case R.id.provinceSpinner:
			// Setting regionLevel before showRegionPopup decides which view the chosen region is
			// written to.
			regionLevel = 0;
			popupWindow = null;
			showRegionPopup(regionMap);
			popupWindow.showAsDropDown(v);

			break;
		case R.id.citySpinner:
			regionLevel = 1;
			if(StringUtils.isBlank(provinceView.getText().toString())){
				CustomToast.makeText(getActivity(), "请选择省").show();
			}else{
				popupWindow = null;
				// Cities come from the chosen province's children, looked up by the province tag.
				showRegionPopup(regionMap.get(provinceView.getTag()
						.toString()).children);
				popupWindow.showAsDropDown(v);
			}
			break;
		case R.id.areaSpinner:
			regionLevel = 2;
			if(StringUtils.isBlank(provinceView.getText().toString())){
				CustomToast.makeText(getActivity(), "请选择省").show();
			}else{
				if(StringUtils.isBlank(cityView.getText().toString())){
					CustomToast.makeText(getActivity(), "请选择市").show();
				}else{
					popupWindow = null;
					// Areas come from the chosen city's children within the chosen province, with
					// both levels found by their tags.
					showRegionPopup(regionMap.get(provinceView.getTag().toString()).children.get(cityView.getTag().toString()).children);
					popupWindow.showAsDropDown(v);
				}
			}
			break;
		case R.id.couponApply:
			// The coupon check needs a receiver, a typed code and a full region, because the order
			// JSON sent with it reads those views. forceCoupon is true so the typed code is sent
			// before it has been applied.
			if (TextUtils.isEmpty(receiverNameInput.getText().toString())) {
				showToast("亲，收货人不能为空哦！");
				return;
			}
			if(TextUtils.isEmpty(couponCodeInput.getText().toString())){
				showToast("亲，优惠券编码不能为空哦！");
				return;
			}
			if (StringUtils.isBlank(provinceView.getText().toString())
					|| StringUtils.isBlank(cityView.getText().toString())
					|| StringUtils.isBlank(areaView.getText().toString())) {
				showToast("请先选择配送地区");
				return;
			}
			com.cmcc.wificity.sjgo.parser.CouponInfoParser parser = new com.cmcc.wificity.sjgo.parser.CouponInfoParser(
					getActivity(), "http://203.0.113.1:8082/ModernTaoPlugIn/coupon/couponInfo");
			parser.setManagerListener(couponCallback);
			try {
				StringEntity entity = new StringEntity(
						(new StringBuilder()).append(
								buildOrderJson(true, "1", false)).toString(),
						HTTP.UTF_8);
				parser.startManager(entity, "application/json; charset=UTF-8");
			} catch (java.nio.charset.UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			break;
		// Requests temporary coupons with the order JSON, without forcing the typed code into it.
		case R.id.youhuijuan_tips:
			if (StringUtils.isBlank(provinceView.getText().toString())
					|| StringUtils.isBlank(cityView.getText().toString())
					|| StringUtils.isBlank(areaView.getText().toString())) {
				showToast("请先选择配送地区");
				return;
			}
			com.cmcc.wificity.sjgo.parser.TempCouponParser tempCouponParser = new com.cmcc.wificity.sjgo.parser.TempCouponParser(
					getActivity(), "http://203.0.113.1:8082/ModernTaoPlugIn/temp/coupon");
			tempCouponParser.setManagerListener(new TempCouponListener(this));
			try {
				StringEntity entity = new StringEntity(buildOrderJson(false,
						"1", false), HTTP.UTF_8);
				tempCouponParser.startManager(entity,
						"application/json; charset=UTF-8");
			} catch (java.nio.charset.UnsupportedCharsetException e) {
				e.printStackTrace();
			}

			break; 
		case R.id.addressArrowOne:
		case R.id.addressArrowTwo:
		case R.id.addressArrowThree:
		case R.id.addressArrowFour:
			// Passes the current address, which may be null, under currentAddress. A picked
			// address comes back through onActivityResult.
			Intent data = new Intent(getActivity(), AddressActivity.class);
			IntentHelper.putExtra(data, "currentAddress", selectedAddress);
			startActivityForResult(data, 0);
			break;
		// Submit runs its checks in this order: region, stock, invoice title, receiver, detail
		// address, ID card where needed, then phone. The first failed check shows a message and
		// stops.
		case R.id.submitOrder:
			if (StringUtils.isBlank(provinceView.getText().toString())
					|| StringUtils.isBlank(cityView.getText().toString())
					|| StringUtils.isBlank(areaView.getText().toString())) {
				com.cmcc.wificity.sjgo.view.CustomToast.makeText(getActivity(),
						"请先选择配送地区").show();
				return;
			}
			if(quantityView != null){
				// Compares the on-screen count with the store goods stock, the activity stock for
				// activity goods, or the total stock. Example: a count of 3 against a stock of 2
				// is refused. Cart mode skips this check.
				int salesNum = Integer.parseInt(quantityView.getText().toString());
				//数量判断
				if(selectedStoreGoods!=null){ 
					if(selectedStoreGoods.getNum()<salesNum){
						com.cmcc.wificity.sjgo.view.CustomToast.makeText(getActivity(), R.string.no_store).show();
						return;
					}
				}else{
					if(goodsList.get(0).isJoinActivity()){
						if(goodsList.get(0).getActivityGoodsEnum()<salesNum){
							com.cmcc.wificity.sjgo.view.CustomToast.makeText(getActivity(), R.string.no_store).show();
							return;
						}
					}else{
						if(goodsList.get(0).getTotalNum()<salesNum){
							com.cmcc.wificity.sjgo.view.CustomToast.makeText(getActivity(), R.string.no_store).show();
							return;
						}
					}
				}
			}
			if (invoiceRequired) {
				if(TextUtils.isEmpty(invoiceTitleInput.getText().toString())){
					showToast("亲，发票抬头不能为空哦！");
					return;
				}
			}
			if (TextUtils.isEmpty(receiverNameInput.getText().toString())) {
				showToast("亲，收货人不能为空哦！");
				return;
			}
			if (TextUtils.isEmpty(detailAddressInput.getText().toString())) {
				showToast("亲，详细地址不能为空哦！");
				return;
			}
			if (goodsList.get(0).isKjg() || "155".equals(goodsList.get(0).getChannelId())) {
				if(TextUtils.isEmpty(idCardInput.getText().toString())){
					showToast("亲，身份证号不能为空哦！");
					return;
				}
				if(!ValidateUtil.isIdCard(idCardInput.getText().toString())){
					showToast("亲，不要调皮了，请填写正确的身份证号哦！");
					return;
				}
			}
			if(TextUtils.isEmpty(phoneInput.getText().toString())){
				showToast("亲，手机号不能为空哦！");
				return;
			}
			if(!StringUtils.isMobileNumber(phoneInput.getText().toString())){
				showToast("亲，不要调皮了，请填写正确的手机号哦！");
				return;
			}
			//保存订单候选信息
			PreferenceUtil.getInstance().putString("Pay_FaPiaoTaiTou",
					invoiceTitleInput.getText().toString());
			PreferenceUtil.getInstance().putString("Pay_ShouHuoRen",
					receiverNameInput.getText().toString());
			PreferenceUtil.getInstance().putString("Pay_Address",
					detailAddressInput.getText().toString());
			PreferenceUtil.getInstance().putString("Pay_IDCardNum",
					idCardInput.getText().toString());
			PreferenceUtil.getInstance().putString("Pay_PhoneNumber",
					phoneInput.getText().toString());
			// When logged in, the store id is fetched next. When not logged in but the session has
			// a phone, quick login runs. Otherwise the login screen opens with the typed phone.
			if(SessionManager.getSession(getActivity()).isLoggedIn()){
				fetchStoreId();
			}else{
				if(!"".equals(SessionManager.getSession(getActivity()).getPhone())){
					quickRegLogin();
				}else{
					SessionManager.getSession(getActivity());
					Intent intent = SessionManager.buildLoginIntent(phoneInput.getText().toString());
					ProxyActivity.getProxyActivity(getActivity()).startActivity(intent);
					submitButton.setClickable(true); 
				}
			}
			break;
		case R.id.taxLayout:
			// Tax tips use config id 4.
			loadTips(4);
			break;
		case R.id.postageLayout:
			// freightConfig must be loaded before the postage row is tapped.
			showMessage(freightConfig.message);
			break;
		case R.id.tipView:
			// Opens the pay agreement with config id 9 for the first goods' store.
			Intent tipsIntent = new Intent(getActivity(), TipsActivity.class);
			tipsIntent.putExtra("TITLE", "淘淘用户支付协议");
			tipsIntent.putExtra("CONFID", "9");
			tipsIntent.putExtra("storeId", goodsList.get(0).getChannelId());
			ProxyActivity.getProxyActivity(getActivity()).startActivity(tipsIntent);
			break;
        case R.id.text1:
        	// Confirm pays with the stored pendingResult; openPayment shows a toast if it is null.
        	confirmDialog.dialog.dismiss();
        	openPayment(pendingResult);
        	break;
        case R.id.text2:
        	// Cancel closes both the dialog and the checkout activity.
        	confirmDialog.dialog.dismiss();
        	getActivity().finish();
        	break;
		case R.id.couponselect:
	            // The tapped view's tag must be a NewCouponBean. Its code is validated against the
	            // current goods, and the listener is constructed with the same code.
	            String code = ((NewCouponBean)v.getTag()).getCouponCode();
	            com.cmcc.wificity.sjgo.parser.DiscountParser discountParser = new com.cmcc.wificity.sjgo.parser.DiscountParser(getActivity(), "http://203.0.113.1:8082/ModernTaoPlugIn/newcoupon/validateCoupon");
	            discountParser.setManagerListener(new ValidateCouponListener(this, code));
	            try
	            {
	                StringEntity entity = new StringEntity(buildValidateCouponJson(code), HTTP.UTF_8);
	                discountParser.startManager(entity, "application/json; charset=UTF-8");
	            }
	            catch(java.nio.charset.UnsupportedCharsetException e)
	            {
	                e.printStackTrace();
	            }
            break;
		default:
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates the layout without attaching it; the views are looked up later in
		// onActivityCreated.
		return inflater.inflate(R.layout.fragment_checkout, container, false);
	}
}
