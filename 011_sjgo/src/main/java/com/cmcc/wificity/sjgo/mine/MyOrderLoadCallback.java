/*
 * Turns a page of orders from the server into the grouped rows of MineFragment's expandable order
 * list. Each reply also updates the fragment's paging fields and the per-status count badges: the
 * summary sets pageNumber and initialPage and the page size sets pageOffset, which
 * OrderListRefreshListener reads to decide on pull-up loading. Every order becomes one
 * MyOrderFatherBean group appended to the shared orderFathers list, with one MyOrderChildBean per
 * goods item, and all groups are then expanded. An empty page hides the list and shows a message
 * chosen by orderState.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.View;
import android.widget.ExpandableListView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderCountBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderListData;
import com.cmcc.wificity.sjgo.mine.bean.OrderListResult;
import com.cmcc.wificity.sjgo.mine.bean.OrderSummary;
import com.cmcc.wificity.sjgo.mine.adapter.MyOrderListAdapter;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/***
 * 加载订单回调
 */
final class MyOrderLoadCallback implements com.cylalix.afinal.callback.ParseCallback {
    final MineFragment f;

     MyOrderLoadCallback(MineFragment f) {
        this.f = f;
    }

    @Override
	public void OnStart() {
        LoadingUtil.show(f.getActivity());
        // The pull-to-refresh header is closed as soon as the request starts, leaving the loading
        // overlay as the only progress shown.
        f.orderListView.onRefreshComplete();
    }

    @Override
	public void OnCancel() {
        LoadingUtil.dismiss();
        f.orderListView.onRefreshComplete();
    }

    @Override
    public void OnError(String arg0) {
        LoadingUtil.dismiss();
        f.orderListView.onRefreshComplete();
        // On failure the list keeps whatever it already held; only the generic service error
        // dialog appears.
        MessageDialog.create(f.getActivity(), f.getString(R.string.sjgo_mine_order_service_error_msg)).show();
    }


	@Override
    public void OnPaserComplete(Object arg0) {
        // The parser must deliver a non-null OrderListResult, since its code is read straight
        // away.
        OrderListResult listResult = (OrderListResult) arg0;
        f.favoriteEmptyText.setVisibility(View.GONE);
        LoadingUtil.dismiss();
        f.orderListView.onRefreshComplete();
        int code = listResult.code;
        String msg = listResult.msg;
        OrderListData data = listResult.data;
        // Success is the integer code 200; any other code shows the service error and leaves the
        // list untouched.
        if (listResult.code == 200) {
            String tokenId = data.tokenId;
            OrderSummary summary = data.summary;
            if (summary != null) {
                int total_record = summary.totalRecord;
                int page_now = summary.pageNow;
                // pageNow and totalPage feed pageNumber and initialPage, so a summary of page 2 of
                // 3 lets one more pull-up load page 3. Without a summary both fields keep their
                // earlier values.
                f.pageNumber = page_now;
                int page_offset = summary.pageOffset;
                int page_tmp = summary.totalPage;
                f.initialPage = page_tmp;
            }
            OrderCountBean countBean = data.counts;
            // Counts fill the five tab badges: all, awaiting payment, awaiting shipment, awaiting
            // receipt and awaiting comment.
            if (countBean != null) {
                int all_count = countBean.allCount;
                f.allCountText.setText(all_count + "");
                int waitpay_count = countBean.waitPayCount;
                f.waitPayCountText.setText(waitpay_count + "");
                int waitsend_count = countBean.waitSendCount;
                f.waitDeliverCountText.setText(waitsend_count + "");
                int waitreceive_count = countBean.waitReceiveCount;
                f.waitReceiveCountText.setText(waitreceive_count + "");
                int waitdiscuss_count = countBean.waitDiscussCount;
                f.waitCommentCountText.setText(waitdiscuss_count + "");
            }
            OrderBean[] orders = data.orders;
            if (orders != null && orders.length != 0) {
                f.orderEmptyText.setVisibility(View.GONE);
                // pageOffset holds this page's order count; a page shorter than pageSize, such as
                // 7 of 10, tells the pull-up listener that no further page exists.
                f.pageOffset = orders.length;
                for (int i = 0; i < orders.length; i++) {
                    MyOrderFatherBean orderFatherBean = new MyOrderFatherBean();
                    List<MyOrderChildBean> childList = new ArrayList<MyOrderChildBean>();
                    String soid = orders[i].soid;
                    String alipay_id = orders[i].alipayId;
                    String couponImage = orders[i].couponImage;
                    String payUrl = orders[i].payUrl;
                    double ordersum = orders[i].ordersum;
                    double taxprice = orders[i].taxprice;
                    double mallprice = orders[i].mallprice;
                    String storemobile = orders[i].storemobile;
                    String logisticsCompany = orders[i].logisticsCompany;
                    String logisticsNumber = orders[i].logisticsNumber;
                    String type = orders[i].type;
                    String url = orders[i].url;
                    String status = orders[i].status;
                    double transportation = orders[i].transportation;
                    String payway = orders[i].payway;
                    String storeId;
                    String storeName = "";
                    // totalCount sums item quantities, so goods with quantities 1 and 3 give the
                    // group a goods count of "4".
                    int totalCount = 0;
                    String goodsExtId;
                    String goodsId;
                    String goodsName;
                    double goodsPrice;
                    String goodsImage;
                    // Every child gets these same fixed size and colour strings; no per-item size
                    // or colour is read from the goods.
                    String goodsSize = "M";
                    String goodsColor = "红色";
                    long count;
                    GoodsBean[] goodsBeans = orders[i].goods;
                    // storeName is overwritten per item, so the group shows the channel of the
                    // order's last goods item; an empty goods array leaves a childless group with
                    // count "0" and an empty store name.
                    for (GoodsBean bean : goodsBeans) {
                        storeId = bean.getChannelId();
                        storeName = bean.getChannel();
                        goodsId = bean.getId();
                        goodsExtId = bean.getCargoId();
                        count = bean.getInquantity();
                        goodsPrice = bean.getOrderPrice();
                        goodsName = bean.getTitle();
                        goodsImage = bean.getOrderGoodsImg();
                        totalCount = (int) (totalCount + count);

                        MyOrderChildBean childBean = new MyOrderChildBean();
                        // Order-level fields such as payment id, pay URL, store phone and
                        // logistics data are copied into every child of the order, along with the
                        // goods fields read above.
                        childBean.setAlipay_id(alipay_id);
                        childBean.setPayway(payway);
                        childBean.setGoodsBean(bean);
                        childBean.setGoodsExtrId(goodsExtId);
                        childBean.setGoodsId(goodsId);
                        childBean.setGoodsName(goodsName);
                        childBean.setPayUrl(payUrl);
                        childBean.setStoremobile(storemobile);
                        childBean.setLogisticscompanycode(logisticsCompany);
                        childBean.setLogisticsnumber(logisticsNumber);
                        childBean.setType(type);
                        childBean.setUrl(url);
                        childBean.setGoodsPrice(goodsPrice);
                        childBean.setGoodsImage(goodsImage);
                        childBean.setStoreId(storeId);
                        childBean.setStoreName(storeName);
                        childBean.setGoodsSize(goodsSize);
                        childBean.setGoodsColor(goodsColor);
                        childBean.setCount(count);
                        childBean.setSOID(soid);
                        childBean.setHascomment(bean.getHascomment());
                        // status picks each child's label, button text and flag: "1" is awaiting
                        // payment with a pay button and flag 1, "3" awaiting shipment with a
                        // refund button and flag 3, "4" shipped with a logistics button and flag
                        // 4.
                        if (status.equals("1")) {
                            childBean.setState("待支付");
                            childBean.setBtn("付款");
                            childBean.setFlag(1);
                        } else if (status.equals("3")) {
                            // Only payway "8" drops the "paid" prefix; payways "7", "2" and all
                            // others read "paid, awaiting shipment".
                            if ("8".equals(payway)) {
                                childBean.setState("待发货");
                            } else if("7".equals(payway)) {
                                childBean.setState("已支付 待发货");
                            } else if("2".equals(payway)) {
                                childBean.setState("已支付 待发货");
                            }else {
                                childBean.setState("已支付 待发货");
                            }
                            childBean.setBtn("申请退款");
                            childBean.setFlag(3);
                        } else if (status.equals("93")) {
                            childBean.setState("实名认证未通过");
                            childBean.setBtn("申请退款");
                            childBean.setFlag(93);
                        } else if (status.equals("4")) {
                        	// Only payway "7" gets the "paid, shipped" label; every other payway
                        	// shows "shipped".
                        	if( !"8".equals(payway) && "7".equals(payway) ){
                        		childBean.setState("已支付 已发货");
                        	}else {
                        		childBean.setState("已发货");
                        	}
                            childBean.setBtn("查看物流");
                            childBean.setFlag(4);
                        } else if (status.equals("6")) {
                            childBean.setState("已退款");
                            childBean.setBtn("查看物流");
                            childBean.setFlag(6);
                        } else if ("-1".equals(status) || "71".equals(status)) {
                            childBean.setState("已取消订单");
                            childBean.setBtn("查看物流");
                            childBean.setFlag(6);
                        } else if ("0".equals(status)) {
                            childBean.setState("订单已过期");
                            childBean.setBtn("查看物流");
                            childBean.setFlag(6);
                        } else if ("92".equals(status)) {
                            childBean.setState("支付失败");
                            childBean.setBtn("查看物流");
                            childBean.setFlag(6);
                        } else if ("93".equals(status)) {
                            childBean.setState("订单审核失败");
                            childBean.setBtn("查看物流");
                            childBean.setFlag(6);
                        } else if ("94".equals(status)) {
                            childBean.setState("发货失败");
                            childBean.setBtn("查看物流");
                            childBean.setFlag(6);
                        } else {
                            childBean.setState("交易成功");
                            childBean.setBtn("查看物流");
                            childBean.setFlag(5);
                        }
                        childList.add(childBean);
                    }

                    orderFatherBean.setCouponImage(couponImage);
                    orderFatherBean.setChildList(childList);
                    orderFatherBean.setGoodsCount(String.valueOf(totalCount));
                    orderFatherBean.setStoreName(storeName);
                    orderFatherBean.setOrdersum(ordersum);
                    orderFatherBean.setTaxprice(taxprice);
                    orderFatherBean.setTransportation(transportation);
                    // The group total comes from DoubleUtil.add of ordersum and transportation,
                    // for example 99.5 and 10; taxprice is stored separately and is not part of
                    // this sum.
                    double counts = DoubleUtil.add(ordersum, transportation);
                    orderFatherBean.setTotalCount(counts);
                    // Groups are only appended here, so callers that want a fresh first page clear
                    // orderFathers before loading.
                    f.orderFathers.add(orderFatherBean);

                }
                // The adapter shown holds the whole accumulated list, so earlier pages stay
                // visible after a pull-up and the list keeps its place.
                f.orderAdapter.notifyDataSetChanged();
                // Every group, including those from earlier pages, is expanded so all goods rows
                // stay visible.
                int groupCount = f.orderAdapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    ((ExpandableListView) f.orderListView.getRefreshableView()).expandGroup(i);
                }
            } else {
                f.orderListView.setVisibility(View.GONE);
                // orderState picks the message: "1", "3" and "4" name their own order kind, and
                // any other state falls back to the completed-trade message.
                if (f.orderState.equals("1")) {
                    f.orderEmptyText.setText("对不起，您目前还没有没有待付款订单！");
                } else if (f.orderState.equals("3")) {
                    f.orderEmptyText.setText("对不起，您目前还没有没有待发货订单！");
                } else if (f.orderState.equals("4")) {
                    f.orderEmptyText.setText("对不起，您目前还没有没有待收货订单！");
                } else {
                    f.orderEmptyText.setText("对不起，您目前还没有没有交易成功订单！");
                }
                f.orderEmptyText.setVisibility(View.VISIBLE);
            }

        } else {
            MessageDialog.create(f.getActivity(), f.getString(R.string.sjgo_mine_order_service_error_msg)).show();
        }
    }
}
