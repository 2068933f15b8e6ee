/*
 * Maps one goods JSON object, or an array of them, onto GoodsBean instances. parseGoods copies
 * scalar fields with the opt getters, turns comma-separated strings into lists, and decodes
 * bracketed id:name pairs for tags and attributes. parseGoodsList applies it to each array element
 * in order. Attributes arrive in three shapes: the attribute string, the attributes array, and the
 * attributesNum array of stock combinations. Each shape fills its own list on the bean. The class
 * keeps no state, so both methods can be called in any order.
 */
package com.cmcc.wificity.sjgo.goods.parser;

import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsSPBean;
import com.cmcc.wificity.sjgo.goods.bean.TagBean;
import com.cmcc.wificity.sjgo.utils.DateParser;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Validator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品解析类,也包括商品列表
 */
public final class GoodsParser {
	
	/**
	 * 解析JSONObject形式的商品详情
	 * @param j 商品的JSONObject
	 * @return GoodsBean
	 */
	public static GoodsBean parseGoods(JSONObject j) {
		// Missing keys fall back to the org.json defaults: an empty string for optString, 0 for
		// optLong and optInt, and NaN for optDouble. Fields without a guard below can therefore
		// receive those values.
		GoodsBean bean = new GoodsBean();
		String packageList = j.optString("packageList");
		// packageList is only set when present; otherwise the setter is never called.
		if(!Validator.isNullLiteralOrEmpty(packageList)) {
			bean.setPackageList(j.optString("packageList"));
		}
		String goodsWeight = j.optString("goodsWeight");
		// Checked as a string first because optDouble on a missing key yields NaN; this way a
		// missing weight is stored as 0.
		if(!Validator.isNullLiteralOrEmpty(goodsWeight)) {
			bean.setGoodsWeight(j.optDouble("goodsWeight"));
		} else {
			bean.setGoodsWeight(0);
		}
		
		//佣金设置
		bean.setGrantfee(j.optString("grantfee"));
		bean.setMerchantNo(j.optString("merchantno"));
		bean.setMerchantName(j.optString("merchantname"));
		bean.setProductType(j.optString("producttype"));
		bean.setHascomment(j.optString("hascomment"));
		bean.setAddCart(j.optString("addCart"));
		bean.setActivityTotalNum(j.optLong("activityStockNumber"));
		//活动产品-----活动类型
		bean.setActivityType(j.optString("activityType"));
		bean.setActId(j.optString("actId"));
		bean.setCanCoupon(j.optString("canCoupon"));
		bean.setInquantity(j.optLong("inquantity"));
		// price goes to orderPrice. goodsActivityPrice, goodsVipPrice and goodsPrice below fill
		// setActivityPrice, setPrice and setPrimitivePrice.
		bean.setOrderPrice(j.optDouble("price"));
		//退货说明
		String salesNote = j.optString("returnSalesReport");
		if(!Validator.isNullLiteralOrEmpty(salesNote)) {
			bean.setReturnSalesReport(j.optString("returnSalesReport"));
		}
		//退货原因
		String refundsNote = j.optString("refundsNote");
		if(!Validator.isNullLiteralOrEmpty(refundsNote)) {
			bean.setRefundsNote(j.optString("refundsNote"));
		}
		String goodsDesc = j.optString("goodsDesc");
		if(!Validator.isNullLiteralOrEmpty(goodsDesc)) {
			bean.setGoodsDesc(goodsDesc);
		}
		
		
		//以逗号分隔的列表
		String bill = j.optString("bill");
		// Comma-separated list: "a,b" becomes [a, b]. String.split drops trailing empty items, so
		// "a,b," gives the same two. A missing value yields an empty list rather than none.
		if(!Validator.isNullLiteralOrEmpty(bill)) {
			String[] temp = bill.split(",");
			List<String> list = new ArrayList<String>();
			for (int i = 0; i <temp.length ; i++) {
				list.add(temp[i]);
			}
			bean.setBill(list);
		} else {
			bean.setBill(new ArrayList<String>());
		}
		bean.setBrandName(j.optString("brandName"));
		bean.setCargoId(j.optString("goodsExtid"));
		bean.setChannel(j.optString("storeName"));
		bean.setChannelId(j.optString("storeId"));
		bean.setChannelLogo(j.optString("storeLogo"));
		bean.setChannelPhone(j.optString("storePhone"));
		// Unlike goodsWeight, these prices have no presence check, so a missing key is stored as
		// NaN and passed on to formatRatio.
		double goodsActivityPrice = j.optDouble("goodsActivityPrice");
		double goodsVipPrice = j.optDouble("goodsVipPrice");
		double goodsPrice = j.optDouble("goodsPrice");
	    bean.setActivityPrice(goodsActivityPrice);
		bean.setPrice(goodsVipPrice);
		bean.setPrimitivePrice(goodsPrice);
		int joinActivity = j.optInt("joinActivity");
		boolean joinActivityB = false;
		// Any nonzero joinActivity counts as joining, so 1 or 2 both give true; only 0 or a
		// missing key gives false.
		if(joinActivity != 0) {
			joinActivityB = true;
		}
		bean.setJoinActivity(joinActivityB);
		// In an activity, the activity price is compared with goodsPrice. Otherwise the VIP price
		// is compared with goodsPrice. Both go through DialogUtils2.formatRatio.
		if(joinActivityB) {
			String discount = DialogUtils2.formatRatio(goodsActivityPrice, goodsPrice);
			bean.setDiscount(discount);
		} else {
			String discount = DialogUtils2.formatRatio(goodsVipPrice, goodsPrice);
			bean.setDiscount(discount);
		}
		// Times use the fourteen-digit pattern yyyyMMddHHmmss; when the value is absent,
		// setEndTime is not called.
		String endTime = j.optString("endTime");
		if(!Validator.isNullLiteralOrEmpty(endTime)) {
			long endTimeLong = DateParser.parseTimeMillis(endTime, "yyyyMMddHHmmss");
		    bean.setEndTime(endTimeLong);
		}
		int isFreeShipping = j.optInt("isFreeShipping");
	    bean.setFreePost(isFreeShipping != 0);
	    String goodsAbout = j.optString("goodsAbout");
	    // An empty or missing description is replaced by the placeholder 暂无 before storing.
	    if(Validator.isNullLiteralOrEmpty(goodsAbout)) {
	    	goodsAbout = "暂无";
	    }
	    
		bean.setGoodsAbout(goodsAbout);
		//订单图片(data.goodsSpecImages1) 选中商品的图片1
		//产品详情图(data.goodsSpecImages2) 选中商品的图片2
		String goodsSpecImages1 = j.optString("goodsSpecImages1");
		// Same comma splitting as bill, with each item one image entry.
		if(!Validator.isNullLiteralOrEmpty(goodsSpecImages1)) {
			String[] temp = goodsSpecImages1.split(",");
			List<String> list = new ArrayList<String>();
			for (int i = 0; i <temp.length ; i++) {
				list.add(temp[i]);
			}
			bean.setGoodsSpecImages1(list);
		} else {
			bean.setGoodsSpecImages1(new ArrayList<String>());
		}
		
		String goodsSpecImages2 = j.optString("goodsSpecImages2");
		if(!Validator.isNullLiteralOrEmpty(goodsSpecImages2)) {
			String[] temp = goodsSpecImages2.split(",");
			List<String> list = new ArrayList<String>();
			for (int i = 0; i <temp.length ; i++) {
				list.add(temp[i]);
			}
			bean.setGoodsSpecImages2(list);
		} else {
			bean.setGoodsSpecImages2(new ArrayList<String>());
		}
		// Kept in a local because every GoodsSPBean built from attributesNum below reuses it.
		String goodsId = j.optString("goodsId");
		bean.setId(goodsId);
		bean.setImageUrl(j.optString("goodsImage"));
		bean.setOrderGoodsImg(j.optString("goodsImg"));
		// imports is read as a flag with the same nonzero rule as joinActivity and stored as kjg.
		int kjg = j.optInt("imports");
	    boolean kjgB = false;
	    if(kjg != 0) {
	    	kjgB = true;
	    }
		bean.setKjg(kjgB);
		//服务器当前时间
		String now = j.optString("now");
		// Server time, parsed with the same pattern, giving milliseconds on the same scale as
		// startTime and endTime.
		if(!Validator.isNullLiteralOrEmpty(now)) {
			long nowLong = DateParser.parseTimeMillis(now, "yyyyMMddHHmmss");
		    bean.setNow(nowLong);
		}
		bean.setPinkage(j.optString("pinkage"));
		bean.setActivityGoodsEnum(j.optLong("activityGoodsEnum"));
		//活动限购数量
		bean.setQuota(j.optLong("activityLimitNumber"));
		bean.setSalesNum(j.optLong("purchased"));
		
		String startTime = j.optString("startTime");
		if(!Validator.isNullLiteralOrEmpty(startTime)) {
			long startTimeLong = DateParser.parseTimeMillis(startTime, "yyyyMMddHHmmss");
			bean.setStartTime(startTimeLong);
		}
		
		
		/*解析标签*/
		String tag = j.optString("tags");
		// Tags look like [001:签名],[002:x]. Each item longer than two characters has its outer
		// brackets cut off and is split on the colon.
		if(!Validator.isNullLiteralOrEmpty(tag)) {
			String[] tagarray = tag.split(",");
			List<TagBean> tagBeanList = new ArrayList<TagBean>();
			for(int k=0;k<tagarray.length;k++){
				String tagstr = tagarray[k];
				// Items of two characters or fewer, such as [], cannot hold an id and name and are
				// skipped.
				if(tagstr.length()>2){
					TagBean tagBean = new TagBean();					
					//tagstr形式[001:签名],所以需要去掉两边的[]
					tagstr = tagstr.substring(1, tagstr.length()-1);
					//将"001:签名"再次切分
					String[] tagInsidearray = tagstr.split("\\:");
					// Only an exact id:name pair is kept. [001] gives one part and [a:b:c] gives
					// three, and both are dropped.
					if(tagInsidearray == null || tagInsidearray.length !=2){
						continue;
					}
					tagBean.setTagId(tagInsidearray[0]);
					tagBean.setTagName(tagInsidearray[1]);
					tagBeanList.add(tagBean);
				}
			}
			bean.setTagListBean(tagBeanList);
		} else {
			bean.setTagListBean(new ArrayList<TagBean>());
		}
		bean.setTax(j.optDouble("taxRate"));
		bean.setTitle(j.optString("goodsName"));
		bean.setTotalNum(j.optLong("stockNumber"));
		/*********属性的解析************/
		//[001:分量]=[002:轻盐]
		String attribute = j.optString("attribute");
		// Each comma item is one attribute with a single value. For example, [001:分量]=[002:轻盐]
		// gives aid 001, aname 分量, and one value with id 002 and name 轻盐.
		if(!Validator.isNullLiteralOrEmpty(attribute)) {
			String[] attrgroupstrarray = attribute.split(",");
			List<GoodsAttrsBean> goodsAttrsBeanList = new ArrayList<GoodsAttrsBean>();
			for(int m=0;m<attrgroupstrarray.length;m++){
				String attrgroupstr = attrgroupstrarray[m];
				if(Validator.isNullLiteralOrEmpty(attrgroupstr)) {
					continue;
				}
				
				GoodsAttrsBean goodsAttrsBean = new GoodsAttrsBean();
				//[001:分量]=[002:轻盐]再次切分使用=
				String[] attrInsidestrarray = attrgroupstr.split("=");
				String[] attrParts = null;
				String attrHalf = attrInsidestrarray[0];
				// When the attribute half is too short, the bean gets no aid or aname but is still
				// added, with whatever value the right half carries.
				if(attrHalf.length()>2){
					attrHalf = attrHalf.substring(1, attrHalf.length()-1);
					attrParts = attrHalf.split("\\:");
					//第一个就是属性的ID
					goodsAttrsBean.setAid(attrParts[0]);
					if(attrParts.length>1){
						goodsAttrsBean.setAname(attrParts[1]);//属性名称
					}
					
				}
				//attrInsidestrarray[1]形式[002:轻盐]
				String valueHalf = attrInsidestrarray.length > 1 ? attrInsidestrarray[1] : "";
				if(valueHalf.length()>2){
					valueHalf = valueHalf.substring(1, valueHalf.length()-1);
					//再一次按照:切割
					String[] attrvaluearray = valueHalf.split("\\:");
					
					List<GoodsAttrsValuesBean> goodsAttrsValuesBeans = new ArrayList<GoodsAttrsValuesBean>();
					GoodsAttrsValuesBean goodsAttrsValuesBean = new GoodsAttrsValuesBean();
					//第一个元素为属性的值的ID
					goodsAttrsValuesBean.setValueId(attrvaluearray[0]);
					//第二个元素为属性的值的名称
					if(attrvaluearray.length>1){
						goodsAttrsValuesBean.setValueName(attrvaluearray[1]);
					}
					goodsAttrsValuesBeans.add(goodsAttrsValuesBean);
					goodsAttrsBean.setGoodsAttrsValuesListBean(goodsAttrsValuesBeans);
				} else {
					goodsAttrsBean.setGoodsAttrsValuesListBean(new ArrayList<GoodsAttrsValuesBean>());
				}
				goodsAttrsBeanList.add(goodsAttrsBean);
			}
			bean.setGoodsAttrBean(goodsAttrsBeanList);
		} else {
			bean.setGoodsAttrBean(new ArrayList<GoodsAttrsBean>());
		}
		/*********属性的解析(数组形式)************/
		JSONArray attributes= j.optJSONArray("attributes");
		if(attributes != null && attributes.length() >0){
			int num = attributes.length();
			List<GoodsAttrsBean> goodsAttrsBeans = new ArrayList<GoodsAttrsBean>();
			for(int n=0;n<num;n++){
				JSONObject attrjson = attributes.optJSONObject(n);
				GoodsAttrsBean goodsAttrsBean = new GoodsAttrsBean();
				
				goodsAttrsBean.setAkey(attrjson.optString("akey"));
				//属性的ID取akey
				goodsAttrsBean.setAid(attrjson.optString("akey"));
				
				goodsAttrsBean.setAname(attrjson.optString("aname"));
				
				String valuesstr = attrjson.optString("values");
				// When values is empty, no value list is set on this attribute, unlike the string
				// form, which sets one in both branches.
				if(!Validator.isNullLiteralOrEmpty(valuesstr)) {
					String[] valuesarray = valuesstr.split(",");
					List<GoodsAttrsValuesBean> goodsAttrsValuesBeans = new ArrayList<GoodsAttrsValuesBean>();
					for(int o=0;o<valuesarray.length;o++){
						String valuestr = valuesarray[o];
						if(Validator.isNullLiteralOrEmpty(valuestr)) {
							continue;
						}
						//"001:密码"再次按照:切割
						String[] valuestrarray = valuestr.split("\\:");
						GoodsAttrsValuesBean goodsAttrsValuesBean = new GoodsAttrsValuesBean();
						//第一个元素为属性的值的ID
						goodsAttrsValuesBean.setValueId(valuestrarray[0]);
						if(valuestrarray.length>1){
							goodsAttrsValuesBean.setValueName(valuestrarray[1]);
						}
						//相同ID的属性值只保留一个
						boolean isExist = false;
						for (int p = 0; p < goodsAttrsValuesBeans.size(); p++) {
							GoodsAttrsValuesBean tempBean = goodsAttrsValuesBeans.get(p);
							if(tempBean.getValueId().equals(valuestrarray[0])) {
								isExist = true;
								break;
							}
						}
						
						if(!isExist) {
							goodsAttrsValuesBeans.add(goodsAttrsValuesBean);
						}
						
					}
					goodsAttrsBean.setGoodsAttrsValuesListBean(goodsAttrsValuesBeans);
				}
				goodsAttrsBeans.add(goodsAttrsBean);
			}
			bean.setGoodsAttrsBean(goodsAttrsBeans);
		} else {
			bean.setGoodsAttrsBean(new ArrayList<GoodsAttrsBean>());
		}
		
		// attributesNum lists stock combinations. Each object gives goodsExtid, a stock num, and
		// an av string in the same [id:name]=[id:name] format as attribute, collected into one
		// GoodsSPBean per object.
		JSONArray attributesNumList= j.optJSONArray("attributesNum");
		if(attributesNumList != null && attributesNumList.length() >0){
			int num = attributesNumList.length();
			List<GoodsSPBean> goodsSPBeans = new ArrayList<GoodsSPBean>();
			for(int n=0;n<num;n++){
				GoodsSPBean goods = new GoodsSPBean();
				JSONObject attrNumjson = attributesNumList.optJSONObject(n);
				goods.setGoodsExtid(attrNumjson.optString("goodsExtid"));
				goods.setGoodsId(goodsId);
				goods.setNum(attrNumjson.optLong("num"));
				
				String av = attrNumjson.optString("av");
				// When av is empty, the GoodsSPBean gets no attribute list.
				if(!Validator.isNullLiteralOrEmpty(av)) {
					String[] attrgroupstrarray = av.split(",");
					List<GoodsAttrsBean> goodsAttrsBeanList = new ArrayList<GoodsAttrsBean>();
					for(int m=0;m<attrgroupstrarray.length;m++){
						String attrgroupstr = attrgroupstrarray[m];
						if(Validator.isNullLiteralOrEmpty(attrgroupstr)) {
							continue;
						}
						
						GoodsAttrsBean goodsAttrsBean = new GoodsAttrsBean();
						//[001:分量]=[002:轻盐]再次切分使用=
						String[] attrInsidestrarray = attrgroupstr.split("=");
						String[] attrParts = null;
						String attrHalf = attrInsidestrarray[0];
						if(attrHalf.length()>2){
							attrHalf = attrHalf.substring(1, attrHalf.length()-1);
							attrParts = attrHalf.split("\\:");
							//第一个就是属性的ID,已有相同ID的属性时跳过
							boolean haveAttr = false;
							// Within one combination, an attribute id seen earlier causes the
							// whole item to be skipped, value included. So [1:a]=[2:x],[1:a]=[3:y]
							// keeps only value 2.
							for (int i = 0; i < goodsAttrsBeanList.size(); i++) {
								GoodsAttrsBean temBean = goodsAttrsBeanList.get(i);
								if(temBean.getAid().equals(attrParts[0])) {
									haveAttr = true;
									break;
								}
							}
							if(haveAttr) {
								continue;
							} else {
								goodsAttrsBean.setAid(attrParts[0]);
							}
							
							if(attrParts.length>1){
								goodsAttrsBean.setAname(attrParts[1]);//属性名称
							}
							
						}
						//attrInsidestrarray[1]形式[002:轻盐]
						String valueHalf = attrInsidestrarray.length > 1 ? attrInsidestrarray[1] : "";
						if(valueHalf.length()>2){
							valueHalf = valueHalf.substring(1, valueHalf.length()-1);
							//再一次按照:切割
							String[] attrvaluearray = valueHalf.split("\\:");
							
							List<GoodsAttrsValuesBean> goodsAttrsValuesBeans = new ArrayList<GoodsAttrsValuesBean>();
							GoodsAttrsValuesBean goodsAttrsValuesBean = new GoodsAttrsValuesBean();
							//第一个元素为属性的值的ID
							goodsAttrsValuesBean.setValueId(attrvaluearray[0]);
							//第二个元素为属性的值的名称
							if(attrvaluearray.length>1){
								goodsAttrsValuesBean.setValueName(attrvaluearray[1]);
							}
							goodsAttrsValuesBeans.add(goodsAttrsValuesBean);
							goodsAttrsBean.setGoodsAttrsValuesListBean(goodsAttrsValuesBeans);
						} else {
							goodsAttrsBean.setGoodsAttrsValuesListBean(new ArrayList<GoodsAttrsValuesBean>());
						}
						goodsAttrsBeanList.add(goodsAttrsBean);
					}
					goods.setGoodsAttrsListBean(goodsAttrsBeanList);
				}
				goodsSPBeans.add(goods);
			}
			//每一个属性组合放到一个对象中
			bean.setGoodsSPListBean(goodsSPBeans);
		} else {
			bean.setGoodsSPListBean(new ArrayList<GoodsSPBean>());
		}

		return bean;
	}
	
	/**
	 * 解析一个商品列表JSONArray
	 * @param list 商品列表的JSONArray
	 * @return List<GoodsBean>
	 */
	public static List<GoodsBean> parseGoodsList(JSONArray list) {
		// A null array yields an empty list. Elements are parsed in array order, so the result has
		// one GoodsBean per element at the same index.
		List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
		if (list!= null) {
			for (int i = 0; i < list.length(); i++) {
				JSONObject j = list.optJSONObject(i);
				GoodsBean goods = parseGoods(j);
				goodsList.add(goods);
			}
		}
		return goodsList;
	}
}
