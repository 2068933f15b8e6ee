/*
 * Drives an expandable order list in which each group is a store-level MyOrderFatherBean and each
 * child is one purchased MyOrderChildBean. getGroupView shows the store name, item count and price
 * totals. getChildView shows item details and chooses which action buttons appear from the child's
 * flag, payway and type, and it attaches per-row listeners that receive this adapter. Those
 * listeners call back into the static helpers here to open a popup, dial a number or request an
 * Alipay signature. The popup they create is held in the shared popupWindow field.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.http.parser.RawStringParser;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.ViewHolderUtil;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public final class MyOrderListAdapter extends BaseExpandableListAdapter {
    
    Context context;                            // 上下文参数
    private List<MyOrderFatherBean> orders;       // 父类
    private View.OnClickListener clickListener;   // 点击事件
    /**
     * Set by createPopup and set to null by clearPopup, so only one popup is tracked at a time.
     */
    PopupWindow popupWindow;
    /**
     * 构造函数
     */
    public MyOrderListAdapter(Context context, List<MyOrderFatherBean> orders, View.OnClickListener clickListener) {
        this.context = context;
        this.orders = orders;
        this.clickListener = clickListener;
    }
    
    // 获取指定子类
    private MyOrderChildBean getChildBean(int groupPosition, int childPosition) {
        // The child list element is cast to MyOrderChildBean; both positions must be in range or
        // get throws IndexOutOfBoundsException.
        return (MyOrderChildBean) orders.get(groupPosition).getChildList().get(childPosition);
    }
    
    /**
     * For each attribute, appends its name and then ：value plus a newline for each of its values.
     * For an attribute Color with values red and blue this gives Color：red\n：blue\n, and the final
     * cut yields Color：red\n：blue. An empty attribute list returns the empty string.
     */
    private static String buildAttrsText(GoodsBean bean){
        String str = "";
        String lastStr = "";
        String resultStr = "";
        for(GoodsAttrsBean attrsBean : bean.getGoodsAttrBean()){

            lastStr = attrsBean.getAname();
            str +=lastStr;
            for(GoodsAttrsValuesBean valuesBean : attrsBean.getGoodsAttrsValuesListBean()){
                resultStr=valuesBean.getValueName();
                str +="："+resultStr+"\n";
            }
        }
        
        //去除最后一个"\n"
        if(!StringUtils.isEmpty(str)){
            // Drops the final character, which is the newline whenever the last attribute has at
            // least one value.
            str = str.substring(0, str.length()-1);
        }
        return str;
    }

    /**
     * 生成弹出窗口，两个按钮沿用触发视图的tag
     */
    static void createPopup(MyOrderListAdapter adapter, View view, MyOrderChildBean bean) {
        // The adapter's context must be an Activity; otherwise this cast throws
        // ClassCastException.
        View popupView = ((Activity) adapter.context).getLayoutInflater().inflate(R.layout.popup_order, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and true makes the
        // popup focusable.
        adapter.popupWindow = new PopupWindow(popupView, -2, -2, true);
        adapter.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View closeView = popupView.findViewById(R.id.popup_close);
        View confirmView = popupView.findViewById(R.id.popup_confirm);
        // Both buttons copy the triggering view's tag, so their listeners read the same tag that
        // the clicked view carried.
        closeView.setTag(view.getTag());
        closeView.setOnClickListener(new PopupCloseListener(adapter));
        confirmView.setTag(view.getTag());
        confirmView.setOnClickListener(new PopupConfirmListener(adapter, bean));
    }

    static void clearPopup(MyOrderListAdapter adapter, PopupWindow window) {
        adapter.popupWindow = null;
    }

    // 拨号
    static void dial(MyOrderListAdapter adapter, String phone) {
        // Hyphens are removed before the tel: URI is built, e.g. 400-123-4567 becomes
        // tel:4001234567. ACTION_DIAL opens the dialer with the number filled in and does not
        // place the call. phone must be non-null.
        Uri uri = Uri.parse("tel:" + phone.replace("-", ""));
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        ProxyActivity.getActivity(adapter.context).startActivity(intent);
    }

    // 请求支付宝签名
    static void requestPaySign(MyOrderListAdapter adapter, String goodsName, String storeName, double goodsPrice,
            String soid, String storeId) {
        // Posts the URL-encoded UTF-8 form built by buildSignEntity to a fixed HTTP endpoint and
        // hands the response to a PayCallback that holds this adapter.
        String url = "http://203.0.113.10:8082/ModernTaoPlugIn/order/signForAlipaySdk";
        RawStringParser rawStringParser = new RawStringParser(adapter.context, url);
        rawStringParser.setManagerListener(new PayCallback(adapter));
        // If encoding failed, buildSignEntity returns null, and that null is what startManager
        // receives.
        rawStringParser.startManager(buildSignEntity(goodsName, storeName, goodsPrice, soid, storeId),
                "application/x-www-form-urlencoded; charset=UTF-8");
    }
    
    // 获取指定父类
    public final MyOrderFatherBean getGroupBean(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The id is only the position within the group, which matches hasStableIds returning
        // false.
        return childPosition;
    }
    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // A recycled child view keeps the visibility from its last bind, so the defaults set below
        // are applied before the flag-specific branches change them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_myorder, parent, false);
        }

        MyOrderChildBean childBean = getChildBean(groupPosition, childPosition);
        String orderId = childBean.getSOID();
        WebImageView img = (WebImageView) ViewHolderUtil.get(convertView, R.id.goods_img); // 商品图片
        TextView name = (TextView) ViewHolderUtil.get(convertView, R.id.goods_name);       // 商品名称
        TextView count = (TextView) ViewHolderUtil.get(convertView, R.id.goods_count);     // 商品数量
        TextView conmmt = (TextView) ViewHolderUtil.get(convertView, R.id.goods_conmmt);   // 商品评论
        TextView price = (TextView) ViewHolderUtil.get(convertView, R.id.goods_price);     // 商品价格
        TextView attrTv = (TextView) ViewHolderUtil.get(convertView, R.id.goods_attr); // 属性
        
        GoodsBean goodsBean = childBean.getGoodsBean();
        // The trimmed text only decides visibility; the untrimmed text is what gets displayed.
        String attrStr = buildAttrsText(goodsBean).trim();
        if(StringUtils.isEmpty(attrStr)){
            attrTv.setVisibility(View.GONE);
        }else{
            attrTv.setVisibility(View.VISIBLE);
            attrTv.setText(buildAttrsText(goodsBean));
        }
        
        TextView stateTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_statue); // 订单状态
        Button primary = (Button) ViewHolderUtil.get(convertView, R.id.order_button_1); // 主要按钮
        LinearLayout otherLL = (LinearLayout) ViewHolderUtil.get(convertView, R.id.order_other_ll); // 其他按钮
        View split = ViewHolderUtil.get(convertView, R.id.order_other_split); // split
        Button workOrder = (Button) ViewHolderUtil.get(convertView, R.id.order_button_5);     // 工单按钮
        Button customerB = (Button) ViewHolderUtil.get(convertView, R.id.order_button_2);     // 客服按钮
        Button logistic = (Button) ViewHolderUtil.get(convertView, R.id.order_button_4);      // 物流按钮
        Button refundOrder = (Button) ViewHolderUtil.get(convertView, R.id.order_button_3);     // 退款按钮
        TextView commenteded = (TextView) ViewHolderUtil.get(convertView, R.id.order_commented); // 已评价

        img.setURLAsync(childBean.getGoodsImage());                       // 设置商品图片
        name.setText(childBean.getGoodsName());                               // 设置商品名称
        count.setText("" + childBean.getCount());                             // 设置商品数量
        price.setText("￥" + String.valueOf(childBean.getGoodsPrice()));          // 设置商品价格
        primary.setText(childBean.getBtn());                                   // 设置主要按钮文本
        stateTv.setText(childBean.getState());                                 // 设置主要状态文本
        // Defaults for each bind: the state text and refund button are visible, while the
        // customer-service, logistics, comment and commented views are hidden. The branches below
        // turn on what their flag needs.
        stateTv.setVisibility(View.VISIBLE);
        refundOrder.setVisibility(View.VISIBLE);
        customerB.setVisibility(View.GONE);
        logistic.setVisibility(View.GONE);
        conmmt.setVisibility(View.GONE);
        commenteded.setVisibility(View.GONE);
        // The flag picks the layout. 1 shows the work-order button and the primary button; for
        // payway 8 the primary button only shows, relabelled 查看物流, when both logistics fields are
        // non-blank. 3 shows primary unless payway is 8. 4 shows the logistics button tagged with
        // the child bean. 6 hides primary. Any other value shows primary unless payway is 8, and 5
        // also chooses between the comment button and the commented label.
        final int flag = childBean.getFlag();                                 // 获取取值
        if (flag == 1) {
            workOrder.setVisibility(View.VISIBLE);                            // 工单，设置可见
            workOrder.setOnClickListener(clickListener);
            // The work-order button carries the order id under the tag_orderid key so the shared
            // clickListener can read it.
            workOrder.setTag(R.id.tag_orderid, orderId);
            if ("8".equals(childBean.getPayway())) {
                primary.setVisibility(View.GONE);                             // 有物流信息时改为查看物流
                if (!StringUtils.isBlank(childBean.getLogisticscompanycode()) && !StringUtils.isBlank(childBean.getLogisticsnumber())) {
                    primary.setText("查看物流");
                    primary.setVisibility(View.VISIBLE);
                }
            } else {
                primary.setVisibility(View.VISIBLE);
            }

        } else if (flag == 3) {
            workOrder.setVisibility(View.GONE);
            if ("8".equals(childBean.getPayway())) {
                primary.setVisibility(View.GONE);
            } else {
                primary.setVisibility(View.VISIBLE);
            }
        } else if (flag == 4) {
            workOrder.setVisibility(View.GONE);
            logistic.setVisibility(View.VISIBLE);
            logistic.setTag(childBean);
            logistic.setOnClickListener(clickListener);
        } else if (flag == 6) {
            primary.setVisibility(View.GONE);
            workOrder.setVisibility(View.GONE);
        } else {
            primary.setVisibility(View.VISIBLE);
            if ("8".equals(childBean.getPayway())) {
                primary.setVisibility(View.GONE);
            } else {
                primary.setVisibility(View.VISIBLE);
            }

            workOrder.setVisibility(View.GONE);
            
            if (flag == 5) {
                // A hascomment of "0" shows the comment button; any other value, including null,
                // shows the already-commented label.
                if ("0".equals(childBean.getHascomment())) {                  // 为0时可评论
                    commenteded.setVisibility(View.GONE);
                    conmmt.setVisibility(View.VISIBLE);
                } else {
                    conmmt.setVisibility(View.GONE);
                    commenteded.setVisibility(View.VISIBLE);                  // 不可评论
                }
            } else {
                conmmt.setVisibility(View.GONE);                              // 其他不可评论
            }
        }

        String payUrl = childBean.getPayUrl();
        String goodsId = childBean.getStoreId();
        String payway = childBean.getPayway();
        String goodsName = childBean.getGoodsName();
        String storeName = childBean.getStoreName();
        double goodsPrice = childBean.getGoodsPrice();
        String soid = childBean.getSOID();

        // 最后一个数据
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            otherLL.setVisibility(View.VISIBLE);
            split.setVisibility(View.VISIBLE);
        } else {
            otherLL.setVisibility(View.GONE);
            split.setVisibility(View.GONE);

        }
        
        // Children of type "2" hide the extra row and its divider. If such a child has a non-empty
        // url, the row comes back showing only the customer-service button, and refund, primary,
        // work-order, logistics and the state text are hidden. A null type or any other type takes
        // the else branch and shows the row and divider.
        if("2".equalsIgnoreCase(childBean.getType()) && childBean.getType()!=null){
            otherLL.setVisibility(View.GONE);
            split.setVisibility(View.GONE);
            if(!StringUtils.isNullOrEmpty(childBean.getUrl())){
                otherLL.setVisibility(View.VISIBLE);
                refundOrder.setVisibility(View.GONE);
                primary.setVisibility(View.GONE);
                workOrder.setVisibility(View.GONE);
                logistic.setVisibility(View.GONE);
                stateTv.setVisibility(View.GONE);
                customerB.setVisibility(View.VISIBLE);
            }          
            
        }else{
            otherLL.setVisibility(View.VISIBLE);
            split.setVisibility(View.VISIBLE);
        }
        
        
        // The local goodsId, which holds the store id, goes into the listener's orderId parameter,
        // and orderId, which holds the SOID, goes into its goodsId parameter. The listener's
        // constructor crosses them back, so its goodsId field ends up with the store id. A new
        // listener on each bind captures this row's current values.
        primary.setOnClickListener(new OrderButtonListener(this, flag, payway, goodsName, storeName,
                goodsPrice, soid, goodsId, orderId, childBean, groupPosition, payUrl));

        MyOrderFatherBean fatherBean = getGroupBean(groupPosition);
        // The customer-service listener gets both the item and the group bean it belongs to.
        customerB.setOnClickListener(new OrderItemClickListener(this, childBean,fatherBean));
        
        //商品点击事件
        convertView.setOnClickListener(new GoodsClickListener(this,childBean));
        
        refundOrder.setOnClickListener(new PopupClickListener(this,childBean));

        // The comment button carries the child bean as its tag for the shared clickListener.
        conmmt.setTag(childBean);
        conmmt.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * 生成请求支付宝签名的表单
     */
    static StringEntity buildSignEntity(String goodsName, String storeName, double goodsPrice, String SOID, String storeId) {
        // Keys are sent exactly as written here. money is the double's default string, e.g. 12.5
        // gives "12.5" and 12 gives "12.0".
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("name", goodsName));
        nameValuePairs.add(new BasicNameValuePair("intruduction", storeName));
        nameValuePairs.add(new BasicNameValuePair("money", goodsPrice + ""));
        nameValuePairs.add(new BasicNameValuePair("orderId", SOID)); // 订单号
        nameValuePairs.add(new BasicNameValuePair("storeId", storeId)); // 商铺号
        StringEntity entity = null;
        try {
            // If UTF-8 encoding were rejected, the stack trace is printed and the method returns
            // null.
            entity = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Read from the group's child list on every call; the group position must be in range.
        return orders.get(groupPosition).getChildList().size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getGroupBean(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return orders.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_myorder, parent, false);
        }
        
        MyOrderFatherBean fatherBean = getGroupBean(groupPosition);

        TextView goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);     // 商品名称
        TextView goodsPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);   // 商品价格
        ImageView couponImage = (ImageView) convertView.findViewById(R.id.order_coupon);   // 优惠券
        
        // The header reads storeName(goodsCount), e.g. a store with 3 items shows Store(3);
        // String.valueOf turns a null name into "null".
        goodsName.setText(String.valueOf(fatherBean.getStoreName())+"("+fatherBean.getGoodsCount()+")");
        // This price line shows getTotalCount with the yuan sign in front.
        goodsPrice.setText("￥" + String.valueOf(fatherBean.getTotalCount()));

        TextView orderPrice = (TextView) convertView.findViewById(R.id.tv_order_price); // 商品总金额
        TextView taxPrice = (TextView) convertView.findViewById(R.id.tv_tax_price);     // 关税
        TextView freightPrice = (TextView) convertView.findViewById(R.id.tv_freight_price); // 运费
        
        orderPrice.setText("￥" + String.valueOf(fatherBean.getOrdersum()));      // 订单总金额
        taxPrice.setText("￥" + String.valueOf(fatherBean.getTaxprice()));        // 关税
        freightPrice.setText("￥" + String.valueOf(fatherBean.getTransportation()));  // 运费
        
        // The coupon icon is shown whenever the coupon image string is non-empty and hidden for
        // null or empty.
        if (StringUtils.isEmpty(fatherBean.getCouponImage())) {      // 是否显示优惠卷
            couponImage.setVisibility(View.GONE);
        } else {
            couponImage.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
