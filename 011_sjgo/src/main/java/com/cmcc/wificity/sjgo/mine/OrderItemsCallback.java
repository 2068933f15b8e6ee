/*
 * Fills OrderDetailsActivity's goods list from an order-items response. When the code is "200" and
 * the list is non-null, it attaches a GoodsListAdapter built from that list. On cancel, error, a
 * null or non-200 result, or a null list, it instead sets the view found by a fixed id as the
 * list's empty view. No loading indicator is involved, so OnStart does nothing.
 */
package com.cmcc.wificity.sjgo.mine;

import com.cmcc.wificity.sjgo.adapter.GoodsListAdapter;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cylalix.afinal.parser.ParseCallback;

import java.util.List;

/**
 * 订单项回调类
 */
final class OrderItemsCallback
  implements ParseCallback
{
  final OrderDetailsActivity activity;

  OrderItemsCallback(OrderDetailsActivity paramOrderDetailsActivity)
  {
    this.activity = paramOrderDetailsActivity;
  }

  public final void OnCancel()
  {
    this.activity.goodsListView.setEmptyView(this.activity.findViewById(16908292));
  }

  public final void OnError(String error)
  {
    this.activity.goodsListView.setEmptyView(this.activity.findViewById(16908292));
  }

  public final void OnPaserComplete(Object paramObject)
  {
    ResultBean resultbean = (ResultBean)paramObject;
    if (resultbean == null || !"200".equals(resultbean.getResult_code()))
    {
      this.activity.goodsListView.setEmptyView(this.activity.findViewById(16908292));
      return;
    }

    List localList = (List)resultbean.getResult();
    if (localList == null)
    {
      this.activity.goodsListView.setEmptyView(this.activity.findViewById(16908292));
      return;
    }
    GoodsListAdapter localGoodsListAdapter = new GoodsListAdapter(this.activity.getActivity(), localList, true);
    this.activity.goodsListView.setAdapter(localGoodsListAdapter);
  }

  public final void OnStart()
  {
  }
}
