/*
 * Parses a tag page response into a ResultBean carrying a TagBean with the banner image and its
 * goods. The base parser calls paserJSON with the raw text, and status and msg become the result
 * code and message. The paging values and the goods array both come from data.pagination.
 */
package com.cmcc.wificity.sjgo.goods.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.TagBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.parser.BaseJsonParser;

import java.util.List;

import org.json.JSONObject;

/**
 * 商品详情页的TAG页面解析类
 */
public final class TagParser extends BaseJsonParser {

	public TagParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseTagDetail(json);
	}
	
	/**
	 * 解析TAG页面的JSON, 结果为一个TagBean,包含图片和商品列表
	 * @param json 需要解析的JSON文本
	 * @return ResultBean 包含分页信息及TagBean
	 */
	private static ResultBean parseTagDetail(String json) {
		ResultBean result = new ResultBean();
		// Empty input returns an empty ResultBean. Any exception, such as from a missing data or
		// pagination object, is printed and stops parsing with only the fields set so far.
		if(!Validator.isNullLiteralOrEmpty(json)) {
			try {
				JSONObject j = new JSONObject(json);
				String errorCode = j.optString("status");
				result.setResult_code(errorCode);
				String msg = j.optString("msg");
				result.setResult_msg(msg);
				JSONObject data = j.optJSONObject("data");
				TagBean tag = new TagBean();
				String img = data.optString("image");
				tag.setImg(img);
				JSONObject pageObj = data.optJSONObject("pagination");
				int currentPage = pageObj.optInt("page");
				
				result.setCurrentPage(currentPage);
				int pageSize = pageObj.optInt("pageSize");
				result.setPageSize(pageSize);
				int totalPage = pageObj.optInt("pageCount");
				result.setTotalPage(totalPage);
				int totalSize = pageObj.optInt("rowCount");
				result.setTotalSize(totalSize);
				// The goods array sits inside pagination, not beside it.
				List<GoodsBean> goodsList = GoodsParser.parseGoodsList(pageObj.optJSONArray("data"));
				tag.setGoodsListBean(goodsList);
				result.setResult(tag);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
