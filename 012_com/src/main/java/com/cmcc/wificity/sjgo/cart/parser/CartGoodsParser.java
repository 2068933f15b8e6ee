/*
 * Turns a cart JSON response into a ResultBean whose result is a map of grouped cart goods.
 * paserJSON hands the text to parseCartGoods, which reads status, msg and the data array, turns
 * each array element into a GoodsBean through parseGoodsBeans and parseGoodsBean, then buckets the
 * goods by store id, cross-border flag, merchant number and product type. parseGoodsBean fills one
 * bean from flat fields, from comma-separated strings made of bracketed id:name pieces, and from
 * two nested arrays for attribute groups and per-spec stock. No state is kept between calls; every
 * parse builds fresh objects.
 */
package com.cmcc.wificity.sjgo.cart.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsSPBean;
import com.cmcc.wificity.sjgo.goods.bean.TagBean;
import com.cmcc.wificity.sjgo.utils.DateParser;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <购物车商品数据解析类>
 */

public final class CartGoodsParser extends com.cylalix.afinal.a.a
{

    /**
     * 构造方法
     * 
     * @param context
     *            上下文
     * @param url
     *            请求地址
     */
    public CartGoodsParser(Context context, String url)
    {
        // Passes a fixed "utf-8" string and null on to the superclass constructor together with
        // the context and request address.
        super(context, url, "utf-8", null);
    }

    /**
     * 解析json
     */
    @Override
    protected final Object paserJSON(String json)
    {
        // Delegates to parseCartGoods, so the object returned here is always a ResultBean and
        // never null.
        return parseCartGoods(json);
    }

    /**
     * 解析购物车商品
     */
    private ResultBean parseCartGoods(String json)
    {
        // Created before any check so that empty input or malformed JSON still returns a
        // ResultBean, just with no code, message or result set on it.
        ResultBean resultBean = new ResultBean();
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the JSONObject
        // constructor.
        if (!TextUtils.isEmpty(json))
        {
            try
            {
                JSONObject jsonObj = new JSONObject(json);
                // optString gives "" for a missing key instead of throwing, so an absent status or
                // msg does not abort the parse.
                String code = jsonObj.optString("status");
                String msg = jsonObj.optString("msg");
                // optJSONArray gives null when "data" is missing or not an array; parseGoodsBeans
                // turns that into an empty list, which leaves the map empty.
                JSONArray goodsListArray = jsonObj.optJSONArray("data");
                List<GoodsBean> goodsList = parseGoodsBeans(goodsListArray);
                // Group keys join store id, kjg flag, merchant number and product type with
                // commas. Two goods with store "S1", kjg false, merchant "M9" and type "1" both
                // produce "S1,false,M9,1" and share one CartGoodsListBean. HashMap keeps no order,
                // so groups do not come out in response order.
                HashMap<String, CartGoodsListBean> goodsMap = new HashMap<String, CartGoodsListBean>();
                for (GoodsBean goodsBean : goodsList)
                {
                    // 渠道id,isKJG,商家编号，产品类型
                    if (!goodsMap.containsKey(new StringBuilder().append(goodsBean.getChannelId()).append(",")
                            .append(goodsBean.isKjg()).append(",").append(goodsBean.getMerchantNo()).append(",").append(goodsBean.getProductType()).toString()))
                    {

                        // The first good with a new key seeds the group; channel id and name are
                        // copied from that first good only.
                        CartGoodsListBean goodsListInfo = new CartGoodsListBean();
                        goodsListInfo.setChannel_id(goodsBean.getChannelId());
                        goodsListInfo.setChannel_name(goodsBean.getChannel());
                        List<GoodsBean> mGoods = new ArrayList<GoodsBean>();
                        mGoods.add(goodsBean);
                        goodsListInfo.setGoodsListBean(mGoods);
                        goodsMap.put(new StringBuilder().append(goodsBean.getChannelId()).append(",").append(goodsBean.isKjg()).append(",").append(goodsBean.getMerchantNo()).append(",")
                                .append(goodsBean.getProductType()).toString(), goodsListInfo);
                    }
                    else
                    {
                        // Later goods with the same key are appended to the existing group,
                        // keeping their response order within the group.
                        goodsMap.get(new StringBuilder().append(goodsBean.getChannelId()).append(",").append(goodsBean.isKjg()).append(",").append(goodsBean.getMerchantNo()).append(",")
                                .append(goodsBean.getProductType()).toString()).getGoodsListBean().add(goodsBean);
                    }

                }
                // Code, message and map are stored only after every element has parsed; a
                // JSONException anywhere above leaves all three unset.
                resultBean.setResult_code(code);
                resultBean.setResult_msg(msg);
                resultBean.setResult(goodsMap);
            }
            catch (JSONException e)
            {
                // The exception is only printed, so the caller receives the bean created at the
                // start with nothing filled in.
                e.printStackTrace();
            }
        }

        return resultBean;
    }

    /**
     * 解析GoodsBeanList
     */
    private List<GoodsBean> parseGoodsBeans(JSONArray jsonList)
    {

        List<GoodsBean> goodsBeanList = new ArrayList<GoodsBean>();
        if (jsonList != null)
        {
            // Elements are parsed in array order and every result is added, so the list has one
            // bean per array element.
            for (int i = 0; i < jsonList.length(); i++)
            {
                GoodsBean goodsBean = parseGoodsBean(jsonList.optJSONObject(i));
                goodsBeanList.add(goodsBean);
            }
        }
        return goodsBeanList;
    }

    /**
     * Builds one GoodsBean from a single cart item object. Scalar fields are copied with the opt
     * getters, which fall back to "" or 0 for missing keys. The list fields bill, both spec image
     * lists, tags, attribute list, attribute groups and spec stock list are always given a list,
     * empty when the source is missing or rejected.
     */
    private static GoodsBean parseGoodsBean(JSONObject json)
    {

        GoodsBean goodsBean = new GoodsBean();

        // 套餐列表
        String pl = json.optString("packageList");
        // When Validator rejects the text the setter is simply not called, unlike weight below,
        // which gets an explicit zero.
        if (!Validator.isNullLiteralOrEmpty(pl))
        {
            goodsBean.setPackageList(json.optString("packageList"));
        }

        // 商品重量
        String weight = json.optString("goodsWeight");
        if (!Validator.isNullLiteralOrEmpty(weight))
        {
            // The text was only used for the check; the number itself is read again with
            // optDouble. A rejected value sets 0.0 explicitly instead of relying on optDouble's
            // fallback.
            goodsBean.setGoodsWeight(json.optDouble("goodsWeight"));
        }
        else
        {
            goodsBean.setGoodsWeight(0.0);
        }

        goodsBean.setGrantfee(json.optString("grantfee"));
        goodsBean.setMerchantNo(json.optString("merchantno"));
        goodsBean.setMerchantName(json.optString("merchantname"));
        goodsBean.setProductType(json.optString("producttype"));
        goodsBean.setHascomment(json.optString("hascomment"));

        goodsBean.setAddCart(json.optString("addCart"));

        // 活动库存数量
        goodsBean.setActivityTotalNum(json.optLong("activityStockNumber"));

        // 活动类型
        goodsBean.setActivityType(json.optString("activityType"));

        goodsBean.setActId(json.optString("actId"));

        goodsBean.setCanCoupon(json.optString("canCoupon"));

        // optLong returns 0 when the key is missing, so an absent count is stored as zero.
        goodsBean.setInquantity(json.optLong("inquantity"));

        // 价格（应付金额）
        goodsBean.setOrderPrice(json.optDouble("price"));

        // 是否退货
        String salesReport = json.optString("returnSalesReport");
        if (!Validator.isNullLiteralOrEmpty(salesReport))
        {
            goodsBean.setReturnSalesReport(json.optString("returnSalesReport"));
        }

        // 退货说明
        String refundsNote = json.optString("refundsNote");
        if (!Validator.isNullLiteralOrEmpty(refundsNote))
        {
            goodsBean.setRefundsNote(json.optString("refundsNote"));
        }

        // 商品描述
        String goodsDesc = json.optString("goodsDesc");
        if (!Validator.isNullLiteralOrEmpty(goodsDesc))
        {
            goodsBean.setGoodsDesc(goodsDesc);
        }

        // 商家票据
        String apply = json.optString("bill");
        if (!Validator.isNullLiteralOrEmpty(apply))
        {
            // The bill string is split on commas and each piece kept as is; "a,,b" gives "a", ""
            // and "b", while String.split drops trailing empty pieces.
            String[] temps = apply.split(",");
            List<String> ts = new ArrayList<String>();
            for (int i = 0; i < temps.length; i++)
            {
                ts.add(temps[i]);
            }
            goodsBean.setBill(ts);
        }
        else
        {
            goodsBean.setBill(new ArrayList<String>());
        }

        goodsBean.setBrandName(json.optString("brandName"));

        // The item-level goodsExtid becomes the cargo id; each attributesNum entry below carries
        // its own goodsExtid as well.
        goodsBean.setCargoId(json.optString("goodsExtid"));

        // 渠道信息
        goodsBean.setChannel(json.optString("storeName"));
        // Store id is also the first part of the grouping key built in parseCartGoods.
        goodsBean.setChannelId(json.optString("storeId"));
        //店铺logo
        goodsBean.setChannelLogo(json.optString("storeLogo"));
        goodsBean.setChannelPhone(json.optString("storePhone"));

        // All three prices come from optDouble, which yields NaN when a key is missing or not
        // numeric.
        double activityPrice = json.optDouble("goodsActivityPrice");
        double price = json.optDouble("goodsVipPrice");
        double primitivePrice = json.optDouble("goodsPrice");
        goodsBean.setActivityPrice(activityPrice);
        goodsBean.setPrice(price);
        goodsBean.setPrimitivePrice(primitivePrice);

        // Any non-zero integer counts as joined; a missing key reads as 0 and so as false.
        boolean joinActivity = (json.optInt("joinActivity") != 0);
        goodsBean.setJoinActivity(joinActivity);
        // 计算折扣
        if (joinActivity)
        {
            // In an activity the discount is computed from the activity price and the original
            // price, and the price field is then overwritten with the activity price, replacing
            // the VIP price stored just above.
            goodsBean.setDiscount(DialogUtils2.formatRatio(activityPrice, primitivePrice));
            goodsBean.setPrice(activityPrice);
        }
        else
        {
            // Outside an activity the discount comes from the VIP price and the original price,
            // and the price field keeps the VIP price.
            goodsBean.setDiscount(DialogUtils2.formatRatio(price, primitivePrice));
        }

        // 活动货源结束时间
        String endTime = json.optString("endTime");
        if (!Validator.isNullLiteralOrEmpty(endTime))
        {
            // Parsed by DateParser with the 14-digit pattern yyyyMMddHHmmss; when the text is
            // rejected the end time is not set at all.
            goodsBean.setEndTime(DateParser.parseTimeMillis(endTime, "yyyyMMddHHmmss"));
        }

        // 是否包邮
        boolean freePost = (json.optInt("isFreeShipping") != 0);
        goodsBean.setFreePost(freePost);

        // 货源描述
        String goodsAbout = json.optString("goodsAbout");
        // A rejected description is replaced with a fixed placeholder text so the field is never
        // left empty.
        if (Validator.isNullLiteralOrEmpty(goodsAbout))
        {
            goodsAbout = "暂无";
        }
        goodsBean.setGoodsAbout(goodsAbout);

        // 商品规格的介绍图片
        String detailImages = json.optString("goodsSpecImages1");
        if (!Validator.isNullLiteralOrEmpty(detailImages))
        {
            // Same comma splitting as the bill field, one image entry per piece.
            String[] temps = detailImages.split(",");
            List<String> ts = new ArrayList<String>();
            for (int i = 0; i < temps.length; i++)
            {
                ts.add(temps[i]);
            }
            goodsBean.setGoodsSpecImages1(ts);
        }
        else
        {
            goodsBean.setGoodsSpecImages1(new ArrayList<String>());
        }

        // The second spec image list is parsed exactly like the first.
        String detailImages2 = json.optString("goodsSpecImages2");
        if (!Validator.isNullLiteralOrEmpty(detailImages2))
        {
            String[] temps = detailImages2.split(",");
            List<String> ts = new ArrayList<String>();
            for (int i = 0; i < temps.length; i++)
            {
                ts.add(temps[i]);
            }
            goodsBean.setGoodsSpecImages2(ts);
        }
        else
        {
            goodsBean.setGoodsSpecImages2(new ArrayList<String>());
        }

        // 商品id
        String goodsId = json.optString("goodsId");
        // The goods id is kept in a local because every spec entry in attributesNum copies it.
        goodsBean.setId(goodsId);

        // 商品图片
        goodsBean.setImageUrl(json.optString("goodsImage"));

        // 订单商品图片
        goodsBean.setOrderGoodsImg(json.optString("goodsImg"));

        // 是否是跨境购货源
        goodsBean.setKjg(json.optInt("imports") != 0);

        // 请求货源的时间
        String now = json.optString("now");
        // Uses the same timestamp pattern as the end time; left unset when the text is rejected.
        if (!Validator.isNullLiteralOrEmpty(now))
        {
            goodsBean.setNow(DateParser.parseTimeMillis(now, "yyyyMMddHHmmss"));
        }

        goodsBean.setPinkage(json.optString("pinkage"));

        goodsBean.setActivityGoodsEnum(json.optLong("activityGoodsEnum"));

        // 每人限购
        goodsBean.setQuota(json.optLong("activityLimitNumber"));

        // 商品总销量
        goodsBean.setSalesNum(json.optLong("quantity"));

        // 活动货源开始时间
        String startTime = json.optString("startTime");
        // Start time follows the same pattern and the same skip rule as end time and now.
        if (!Validator.isNullLiteralOrEmpty(startTime))
        {
            goodsBean.setStartTime(DateParser.parseTimeMillis(startTime, "yyyyMMddHHmmss"));
        }

        String tags = json.optString("tags");
        // 标签解析，格式为 [id:名称]
        if (!Validator.isNullLiteralOrEmpty(tags))
        {
            // Each tag piece must be longer than two characters; its first and last characters are
            // cut off and the rest split on ':'. "[7:New]" gives id "7" and name "New"; "[7]" has
            // one part and "[a:b:c]" has three, so both are dropped. Only pieces with exactly two
            // parts reach the list.
            String[] stags = tags.split(",");
            List<TagBean> mTagList = new ArrayList<TagBean>();
            for (int i = 0; i < stags.length; i++)
            {
                String tag = stags[i];
                if (tag.length() > 2)
                {
                    TagBean tagBean = new TagBean();
                    String[] tagParts = tag.substring(1, tag.length() - 1).split("\\:");
                    if (tagParts != null && tagParts.length == 2)
                    {
                        tagBean.setTagId(tagParts[0]);
                        tagBean.setTagName(tagParts[1]);
                        mTagList.add(tagBean);
                    }
                }
            }
            goodsBean.setTagListBean(mTagList);
        }
        else
        {
            goodsBean.setTagListBean(new ArrayList<TagBean>());
        }

        // 税率
        goodsBean.setTax(json.optDouble("taxRate"));
        goodsBean.setTitle(json.optString("goodsName"));

        // 库存
        goodsBean.setTotalNum(json.optLong("stockNumber"));

        String attribute = json.optString("attribute");

        // 规格属性，属性,值，解析
        if (!Validator.isNullLiteralOrEmpty(attribute))
        {
            // Each comma piece has the form [aid:aname]=[vid:vname]. "[1:Color]=[11:Red]" gives
            // aid "1", name "Color" and a single value with id "11" and name "Red". A left side of
            // two characters or fewer leaves aid and name unset; each piece yields at most one
            // value.
            String[] atts = attribute.split(",");
            List<GoodsAttrsBean> mList = new ArrayList<GoodsAttrsBean>();
            for (int i = 0; i < atts.length; i++)
            {
                String att = atts[i];
                if (!Validator.isNullLiteralOrEmpty(att))
                {
                    GoodsAttrsBean attrs = new GoodsAttrsBean();
                    String[] sides = att.split("=");
                    String aid = sides[0];
                    if (aid.length() > 2)
                    {
                        String[] idParts = aid.substring(1, aid.length() - 1).split("\\:");
                        attrs.setAid(idParts[0]);
                        if (idParts.length > 1)
                        {
                            attrs.setAname(idParts[1]);
                        }
                    }
                    // A piece without "=" gets an empty value text, which leads to the empty value
                    // list below.
                    String values = sides.length > 1 ? sides[1] : "";
                    if (values.length() > 2)
                    {
                        String[] valueParts = values.substring(1, values.length() - 1).split("\\:");
                        List<GoodsAttrsValuesBean> listbean = new ArrayList<GoodsAttrsValuesBean>();
                        GoodsAttrsValuesBean vbean = new GoodsAttrsValuesBean();
                        vbean.setValueId(valueParts[0]);
                        if (valueParts.length > 1)
                        {
                            vbean.setValueName(valueParts[1]);
                        }
                        listbean.add(vbean);
                        attrs.setGoodsAttrsValuesListBean(listbean);
                    }
                    else
                    {
                        attrs.setGoodsAttrsValuesListBean(new ArrayList<GoodsAttrsValuesBean>());
                    }
                    mList.add(attrs);
                }
            }
            goodsBean.setGoodsAttrBean(mList);
        }
        else
        {
            goodsBean.setGoodsAttrBean(new ArrayList<GoodsAttrsBean>());
        }

        // 属性分组，值去重
        JSONArray attributes = json.optJSONArray("attributes");

        // Each group object has akey, aname and a values string of "vid:vname" pieces without
        // brackets; akey is stored both as the key and as the aid.
        if (attributes != null && attributes.length() > 0)
        {
            List<GoodsAttrsBean> listbean = new ArrayList<GoodsAttrsBean>();
            for (int i = 0; i < attributes.length(); i++)
            {
                JSONObject attrGroup = attributes.optJSONObject(i);
                GoodsAttrsBean vbean = new GoodsAttrsBean();
                vbean.setAkey(attrGroup.optString("akey"));
                vbean.setAid(attrGroup.optString("akey"));
                vbean.setAname(attrGroup.optString("aname"));
                String values = attrGroup.optString("values");
                if (!Validator.isNullLiteralOrEmpty(values))
                {
                    String[] vs = values.split(",");
                    List<GoodsAttrsValuesBean> mlist = new ArrayList<GoodsAttrsValuesBean>();
                    for (int j = 0; j < vs.length; j++)
                    {
                        String vst = vs[j];
                        // The flag is reset for every value; a value id already in this group's
                        // list is skipped, so the first occurrence wins. "1:Red,2:Blue,1:Crimson"
                        // yields ids 1 and 2, with id 1 named Red. The check scans the list
                        // linearly for each value.
                        boolean flag = true;
                        if (!Validator.isNullLiteralOrEmpty(vst))
                        {
                            GoodsAttrsValuesBean gvb = new GoodsAttrsValuesBean();
                            String[] valueParts = vst.split("\\:");
                            String valueId = valueParts[0];
                            for (GoodsAttrsValuesBean b : mlist)
                            {
                                if (b.getValueId().equals(valueId))
                                {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag)
                            {
                                gvb.setValueId(valueId);
                                if (valueParts.length > 1)
                                {
                                    gvb.setValueName(valueParts[1]);
                                }
                                mlist.add(gvb);
                            }
                        }
                    }
                    // The value list is set only when the values text passes the check; otherwise
                    // this group's value list setter is never called.
                    vbean.setGoodsAttrsValuesListBean(mlist);
                }
                listbean.add(vbean);
            }
            goodsBean.setGoodsAttrsBean(listbean);
        }
        else
        {
            goodsBean.setGoodsAttrsBean(new ArrayList<GoodsAttrsBean>());
        }

        // Each attributesNum entry becomes one GoodsSPBean holding its goodsExtid, stock number
        // and an "av" string in the same bracketed form as the attribute field.
        JSONArray goodsSpList = json.optJSONArray("attributesNum");

        if (goodsSpList != null && goodsSpList.length() > 0)
        {
            List<GoodsSPBean> sbean = new ArrayList<GoodsSPBean>();
            for (int i = 0; i < goodsSpList.length(); i++)
            {
                GoodsSPBean gspBean = new GoodsSPBean();
                JSONObject tempJsonObject = goodsSpList.optJSONObject(i);
                gspBean.setGoodsExtid(tempJsonObject.optString("goodsExtid"));
                gspBean.setGoodsId(goodsId);
                gspBean.setNum(tempJsonObject.optLong("num"));
                String avs = tempJsonObject.optString("av");
                if (!Validator.isNullLiteralOrEmpty(avs))
                {
                    String[] avss = avs.split(",");
                    List<GoodsAttrsBean> attrList = new ArrayList<GoodsAttrsBean>();
                    for (int k = 0; k < avss.length; k++)
                    {
                        String att = avss[k];
                        if (!Validator.isNullLiteralOrEmpty(att))
                        {
                            GoodsAttrsBean attrs = new GoodsAttrsBean();
                            String[] sides = att.split("=");
                            String aid = sides[0];
                            // Within one entry, a piece whose aid has already been seen is skipped
                            // whole by the continue, value included. Pieces whose left side is too
                            // short get no aid and are not compared.
                            boolean flag = false;
                            if (aid.length() > 2)
                            {
                                String[] idParts = aid.substring(1, aid.length() - 1).split("\\:");
                                for (GoodsAttrsBean b : attrList)
                                {
                                    if (b.getAid().equals(idParts[0]))
                                    {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (flag)
                                {
                                    continue;
                                }
                                else
                                {
                                    attrs.setAid(idParts[0]);
                                    if (idParts.length > 1)
                                    {
                                        attrs.setAname(idParts[1]);
                                    }
                                }
                            }
                            String values = sides.length > 1 ? sides[1] : "";
                            if (values.length() > 2)
                            {
                                String[] valueParts = values.substring(1, values.length() - 1).split("\\:");
                                List<GoodsAttrsValuesBean> listbean = new ArrayList<GoodsAttrsValuesBean>();
                                GoodsAttrsValuesBean vbean = new GoodsAttrsValuesBean();
                                vbean.setValueId(valueParts[0]);
                                if (valueParts.length > 1)
                                {
                                    vbean.setValueName(valueParts[1]);
                                }
                                listbean.add(vbean);
                                attrs.setGoodsAttrsValuesListBean(listbean);
                            }
                            else
                            {
                                attrs.setGoodsAttrsValuesListBean(new ArrayList<GoodsAttrsValuesBean>());
                            }
                            attrList.add(attrs);
                        }
                    }
                    // The spec's attribute list is set only when the av text passes the check.
                    gspBean.setGoodsAttrsListBean(attrList);
                }
                sbean.add(gspBean);
            }
            goodsBean.setGoodsSPListBean(sbean);
        }
        else
        {
            goodsBean.setGoodsSPListBean(new ArrayList<GoodsSPBean>());
        }

        // Returned with every list field set, so callers can iterate them without null checks.
        return goodsBean;

    }

}
