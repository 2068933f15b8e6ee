/*
 * Parses the home-page or goods-list response into a ResultBean whose result is an
 * IndexGoodsResult. That result holds a banner image, the hotsales goods and a second list. The
 * type given at construction picks the second list: 1 reads latest, and any other value reads
 * recommeded. Paging values come from hotsales.
 */
package com.cmcc.wificity.sjgo.goods.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.IndexGoodsResult;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.parser.BaseJsonParser;

import java.util.List;

import org.json.JSONObject;

/**
 * 首页跟商品列表接口的解析类
 */
public final class HomeParser extends BaseJsonParser {
	/**
	 * Fixed at construction and read on every parse to choose between the latest and recommeded
	 * blocks.
	 */
	private int type;
	public HomeParser(Context context, String url, int type) {
		super(context, url);
		this.type = type;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseHome(json);
	}
	
	/**
	 * 解析返回首页的JSON, 结果为一个IndexGoodsResult,包含图片和两个商品列表
	 * @param json 需要解析的JSON文本
	 * @return ResultBean 包含分页信息及首页需要的组合数据
	 */
	private ResultBean parseHome(String json) {
		ResultBean result = new ResultBean();
		if(!Validator.isNullLiteralOrEmpty(json)) {
			try {
				JSONObject j = new JSONObject(json);
				String result_code = j.optString("status");
				result.setResult_code(result_code);
				String result_msg = j.optString("msg");
				result.setResult_msg(result_msg);
				// data, hotsales and the chosen block are dereferenced without checks. If one is
				// missing, the resulting exception is caught below, leaving only status and msg
				// set.
				JSONObject data = j.optJSONObject("data");
				String img = data.optString("image");
				IndexGoodsResult group = new IndexGoodsResult();
				group.bannerUrl = img;
				JSONObject hotsales = data.optJSONObject("hotsales");
				List<GoodsBean> activeGoodsList = GoodsParser.parseGoodsList(hotsales.optJSONArray("data"));
				group.goodsList = activeGoodsList;
				// Paging describes the hotsales list only, not the second list.
				result.setCurrentPage(hotsales.optInt("page"));
				result.setPageSize(hotsales.optInt("pageSize"));
				result.setTotalPage(hotsales.optInt("pageCount"));
				result.setTotalSize(hotsales.optInt("rowCount"));
				
				if(type == 1) {
					JSONObject latest = data.optJSONObject("latest");
					List<GoodsBean> newGoodsList = GoodsParser.parseGoodsList(latest.optJSONArray("data"));
					group.recommendList = newGoodsList;
				} else {
					//推荐
					JSONObject recommeded = data.optJSONObject("recommeded");
					List<GoodsBean> popularGoodsList = GoodsParser.parseGoodsList(recommeded.optJSONArray("data"));
					group.recommendList = popularGoodsList;
				}
				result.setResult(group);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
