/*
 * Turns a pagetype XML response into a tree of XmlObject nodes rooted at an XmlPage, in a single
 * pass of a pull parser. Each recognized start tag builds a node from its attributes and pushes it
 * on a stack. The matching end tag pops that node and attaches it to the node beneath, which is
 * then pushed back. The attribute helpers turn missing, empty or malformed numbers into 0 instead
 * of failing. Any error during parsing comes out as a ParserException, while a null stream is
 * rejected with a RuntimeException.
 */
package com.obvirio.epaper.xmlparser;

import android.text.TextUtils;

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.xmlparser.data.XmlBlock;
import com.obvirio.epaper.xmlparser.data.XmlButton;
import com.obvirio.epaper.xmlparser.data.XmlCanal;
import com.obvirio.epaper.xmlparser.data.XmlClass;
import com.obvirio.epaper.xmlparser.data.XmlContentList;
import com.obvirio.epaper.xmlparser.data.XmlEntity;
import com.obvirio.epaper.xmlparser.data.XmlImage;
import com.obvirio.epaper.xmlparser.data.XmlItem;
import com.obvirio.epaper.xmlparser.data.XmlObject;
import com.obvirio.epaper.xmlparser.data.XmlOrder;
import com.obvirio.epaper.xmlparser.data.XmlPage;
import com.obvirio.epaper.xmlparser.data.XmlRecommend;
import com.obvirio.epaper.xmlparser.data.XmlText;

import java.io.InputStream;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 解析pagetype类型的xml数据
 * 在页面级别,其下有block,block下有item,或与其相平级的text,button,img
 * 
 *
 */
public class PageTypeXmlParser extends XmlParser {
	// 节点标签名称
	private final String TAG_PAGE = "page";
	private final String TAG_BLOCK = "block";
	private final String TAG_ITEM = "item";
	private final String TAG_TEXT = "text";
	private final String TAG_IMG = "img";
	private final String TAG_BUTTON = "button";
	private final String TAG_CONTENT_LIST = "content_list";
	private final String TAG_ORDER = "order";
	private final String TAG_CANAL = "canal";
	private final String TAG_CLASS = "class";
	private final String TAG_RECOMMEND = "recommend";
	private final String TAG_ENTITY = "entity";

	/**
	 * Same attribute name as ATTR_MEDIATYPE: a block reads "type" as its block type, while items
	 * and buttons read it as media type or button type.
	 */
	private final String ATTR_TYPE = "type";
	/**
	 * Read only from item tags, into the item's block type, and kept apart from the block tag's
	 * own "type" attribute.
	 */
	private final String ATTR_BLOCK_TYPE = "blocktype";
	// page标签的属性名
	private final String ATTR_RESULT = "result";
	private final String ATTR_SHOW_INFO = "show_info";
	private final String ATTR_LASTMODIFY = "lastmodify";
	// block的属性名
	private final String ATTR_TOPIC_BRIEF = "topicbrief";
	private final String ATTR_HREF = "href";
	// item的属性名
	private final String ATTR_LINK = "link";
	private final String ATTR_IMG = "img";
	private final String ATTR_PUBTIME = "pubtime";
	private final String ATTR_TOPIMG = "topimg";
	private final String ATTR_PN = "pn";
	private final String ATTR_ISTOP = "istop";
	// 通用属性
	private final String ATTR_TITLE = "title";
	// text的属性
	private final String ATTR_CATEGORYINFO = "info";
	// item标签的属性
	private final String ATTR_SUB_TITLE = "subtitle";
	private final String ATTR_SELECTED = "selected";
	// block和item的属性
	private final String ATTR_NUM = "num";
	private final String ATTR_TOTALNUM = "totalnum";
	private final String ATTR_ID = "id";
	private final String ATTR_PID = "pid";
	private final String ATTR_VPID = "vpid";
	// item和button的属性
	private final String ATTR_MEDIATYPE = "type";
	// text的属性
	private final String ATTR_VALUE = "value";
	// text的属性
	private final String ATTR_SIZE = "size";
	// img的属性
	private final String ATTR_SRC = "src";
	private final String ATTR_SHOW = "show";
	private final String ATTR_NAME = "name";
	// order的属性
	private final String ATTR_CLASSNUM = "classNum";
	// class的属性
	private final String ATTR_BUY_FACTOR = "buy_factor";
	private final String ATTR_FEE_TYPE = "fee_type";
	private final String ATTR_FEE_FACTOR = "fee_factor";
	private final String ATTR_BASE_PRICE = "base_price";
	// canal的属性
	private final String ATTR_SERVICEID = "serviceid";
	private final String ATTR_CANALSERVICEID = "canalServiceid";
	private final String ATTR_ORDER_CMD = "order_cmd";
	private final String ATTR_UNSUB_CMD = "unsub_cmd";
	private final String ATTR_FEE_PRICE = "fee_price";
	private final String ATTR_ATTACH_INFO = "attach_info";
	private final String ATTR_CONTENT_LIST_URL = "content_list_url";
	// content_list的属性
	private final String ATTR_URL = "url";
	private final String ATTR_CREATETIME = "createTime";
	private final String ATTR_POPULARIZE_WORD = "popularize_word";
	private final String ATTR_IS_SUBSCRIBE = "isSubscribe";
	// entity的属性
	private final String ATTR_IDS = "ids";

	// 用来解析Int型的属性
	private int parseIntAttributeValue(XmlPullParser parser, String attrName) {
		// Starts at 0, so a missing, empty or unparseable value yields 0. For example, "12" gives
		// 12, while "abc" or "99999999999" (beyond int range) throws NumberFormatException, which
		// is printed and swallowed, giving 0. Callers that give 0 a meaning, such as result or
		// isSubscribe, therefore treat malformed input like 0.
		int num = 0;
		try {
			String value = parser.getAttributeValue(null, attrName);
			if (value != null && !value.equals("")) {
				num = Integer.parseInt(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	// 用来解析浮点型属性
	private float parseFloatAttributeValue(XmlPullParser parser, String attrName) {
		// Follows the same rules as the int helper: missing, empty or non-numeric text such as
		// "1.5x" gives 0f, while "1.5" gives 1.5f.
		float num = 0f;
		try {
			String value = parser.getAttributeValue(null, attrName);
			if (value != null && !value.equals("")) {
				num = Float.parseFloat(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	// 是否为会入栈的子节点标签
	private boolean isPushedTag(String tag) {
		// Lists every tag the start-tag branch pushes except page. An end tag outside this list,
		// such as an unknown tag, must not pop, because its start tag pushed nothing and popping
		// would attach the wrong nodes to each other.
		String[] tags = { TAG_BLOCK, TAG_ITEM, TAG_TEXT, TAG_IMG, TAG_BUTTON,
				TAG_CONTENT_LIST, TAG_ORDER, TAG_CANAL, TAG_CLASS,
				TAG_RECOMMEND, TAG_ENTITY };
		for (String t : tags) {
			if (t.equalsIgnoreCase(tag)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public XmlPage parse(InputStream data) throws ParserException {
		XmlPage page = null;
		// A null stream fails fast with an unchecked RuntimeException rather than ParserException,
		// so callers catching only ParserException will not catch it.
		if (data == null) {
			throw new RuntimeException();
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			// A null encoding lets the pull parser detect the charset from the stream itself.
			parser.setInput(data, null);
			int event = parser.getEventType();

			// 使用一个栈结构来保存page以及下面的子节点,遇到子节点时,先PUSH到栈结构中,然后遇到end标签时,
			// 再pop并addElement到父节点中,直至page的末尾
			Stack<XmlObject> parseStack = new Stack<XmlObject>();
			// nextToken also reports text, comments and other tokens; they match no case below and
			// are skipped.
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT: {
					// Gives the result a default page, so a document with no page tag still
					// returns an empty XmlPage rather than null.
					page = new XmlPage();
					break;
				}

				case XmlPullParser.START_TAG: {
					String tag = parser.getName();
					// Tag names are matched case-insensitively here and in isPushedTag, so <Block>
					// and <BLOCK> are handled like <block>.
					if (tag.equalsIgnoreCase(TAG_PAGE)) {
						page = new XmlPage();
						int result = parseIntAttributeValue(parser,
								ATTR_RESULT);
						// A missing, empty or non-numeric result parses as 0 and so counts as
						// success; any other number, such as 1 or -1, is failure.
						if (result == 0)
							page.setResponse(XmlPage.RESPONSE_SUCCESS);
						else
							page.setResponse(XmlPage.RESPONSE_FAILURE);

						page.setShow_info(parser.getAttributeValue(null,
								ATTR_SHOW_INFO));
						page.setLastModify(parser.getAttributeValue(null,
								ATTR_LASTMODIFY));
						parseStack.push(page);
					} else if (tag.equalsIgnoreCase(TAG_BLOCK)) {
						XmlBlock block = new XmlBlock();
						// The block's type comes from the "type" attribute, not from "blocktype".
						block.setBlockType(parseIntAttributeValue(parser,
								ATTR_TYPE));
						block.setNum(parseIntAttributeValue(parser, ATTR_NUM));
						block.setTotalnum(parseIntAttributeValue(parser,
								ATTR_TOTALNUM));
						block.setTopicBrief(parser.getAttributeValue(null,
								ATTR_TOPIC_BRIEF));
						block.setTitle(parser.getAttributeValue(null,
								ATTR_TITLE));
						block.setHref(parser.getAttributeValue(null, ATTR_HREF));
						block.setId(parser.getAttributeValue(null, ATTR_ID));
						parseStack.push(block);
					} else if (tag.equalsIgnoreCase(TAG_ITEM)) {
						XmlItem item = new XmlItem();
						item.setTitle(parser.getAttributeValue(null, ATTR_TITLE));
						item.setSubTitle(parser.getAttributeValue(null,
								ATTR_SUB_TITLE));
						item.setLink(parser.getAttributeValue(null, ATTR_LINK));
						item.setHref(parser.getAttributeValue(null, ATTR_HREF));
						item.setMediaType(parseIntAttributeValue(parser,
								ATTR_MEDIATYPE));
						// id取值优先级: vpid > pid > id
						String vpid = parser.getAttributeValue(null, ATTR_VPID);
						String pid = parser.getAttributeValue(null, ATTR_PID);
						String id = parser.getAttributeValue(null, ATTR_ID);
						// TextUtils.isEmpty treats null and "" alike, so vpid="" with pid="7"
						// gives the id "7"; if all three are empty, the raw id value is stored,
						// possibly null.
						if (!TextUtils.isEmpty(vpid)) {
							item.setId(vpid);
						} else if (!TextUtils.isEmpty(pid)) {
							item.setId(pid);
						} else {
							item.setId(id);
						}
						// The mapping is inverted: a missing or 0 isSubscribe means subscribed,
						// and any other value such as 1 means not subscribed.
						item.setSubscribe(parseIntAttributeValue(parser,
								ATTR_IS_SUBSCRIBE) == 0 ? true : false);
						item.setNum(parseIntAttributeValue(parser, ATTR_NUM));
						// Here and for istop below, only positive values give true, so -1 or a
						// missing attribute gives false.
						item.setSelected(parseIntAttributeValue(parser,
								ATTR_SELECTED) > 0 ? true : false);
						item.setImg(parser.getAttributeValue(null, ATTR_IMG));
						item.setPubTime(parser.getAttributeValue(null,
								ATTR_PUBTIME));
						item.setProductName(parser.getAttributeValue(null,
								ATTR_PN));
						item.setTopImg(parser
								.getAttributeValue(null, ATTR_TOPIMG));
						item.setBlocktype(parseIntAttributeValue(parser,
								ATTR_BLOCK_TYPE));
						item.setTop(parseIntAttributeValue(parser, ATTR_ISTOP) > 0 ? true
								: false);
						item.setCreateTime(parser.getAttributeValue(null,
								ATTR_CREATETIME));
						item.setPopularize_word(parser.getAttributeValue(null,
								ATTR_POPULARIZE_WORD));
						item.setName(parser.getAttributeValue(null, ATTR_NAME));
						parseStack.push(item);
					} else if (tag.equalsIgnoreCase(TAG_BUTTON)) {
						XmlButton button = new XmlButton();
						int show = parseIntAttributeValue(parser, ATTR_SHOW);
						// Only exactly 1 shows the button; 2 or a missing attribute hides it.
						if (show == 1) {
							button.setShow(true);
						} else {
							button.setShow(false);
						}
						button.setButtonType(parseIntAttributeValue(parser,
								ATTR_MEDIATYPE));
						button.setHref(parser.getAttributeValue(null, ATTR_HREF));
						button.setName(parser.getAttributeValue(null, ATTR_NAME));
						parseStack.push(button);
					} else if (tag.equalsIgnoreCase(TAG_IMG)) {
						XmlImage img = new XmlImage();
						img.setSrc(parser.getAttributeValue(null, ATTR_SRC));
						img.setHref(parser.getAttributeValue(null, ATTR_HREF));
						parseStack.push(img);
					} else if (tag.equalsIgnoreCase(TAG_TEXT)) {
						XmlText text = new XmlText();
						text.setName(parser.getAttributeValue(null, ATTR_NAME));
						text.setText(parser.getAttributeValue(null, ATTR_VALUE));
						text.setHref(parser.getAttributeValue(null, ATTR_HREF));
						text.setSize(parser.getAttributeValue(null, ATTR_SIZE));
						text.setInfo(parser.getAttributeValue(null,
								ATTR_CATEGORYINFO));
						parseStack.push(text);
					} else if (tag.equalsIgnoreCase(TAG_RECOMMEND)) {
						XmlRecommend recommend = new XmlRecommend();
						Log.d("recommend push stack");
						parseStack.push(recommend);
					} else if (tag.equalsIgnoreCase(TAG_ORDER)) {
						XmlOrder order = new XmlOrder();
						int classNum = parseIntAttributeValue(parser,
								ATTR_CLASSNUM);
						order.setClassNum(classNum);
						Log.d("order class num == " + classNum);
						parseStack.push(order);
					} else if (tag.equalsIgnoreCase(TAG_CLASS)) {
						XmlClass contentClass = new XmlClass();
						int buyFactor = parseIntAttributeValue(parser,
								ATTR_BUY_FACTOR);
						int feeFactor = parseIntAttributeValue(parser,
								ATTR_FEE_FACTOR);
						int feeType = parseIntAttributeValue(parser,
								ATTR_FEE_TYPE);
						float basePrice = parseFloatAttributeValue(parser,
								ATTR_BASE_PRICE);

						Log.d("class buy_factor = " + buyFactor);
						Log.d("class fee_factor = " + feeFactor);
						Log.d("class fee_type = " + feeType);
						Log.d("class base_price = " + basePrice);

						contentClass.setBase_price(basePrice);
						contentClass.setBuy_factor(buyFactor);
						contentClass.setFee_factor(feeFactor);
						contentClass.setFee_type(feeType);
						contentClass.setContent_list_url(parser
								.getAttributeValue(null, ATTR_CONTENT_LIST_URL));
						parseStack.push(contentClass);
					} else if (tag.equalsIgnoreCase(TAG_CANAL)) {
						XmlCanal canal = new XmlCanal();
						// Unlike block and item ids, the canal id is parsed as an int, so a
						// non-numeric id becomes 0.
						int id = parseIntAttributeValue(parser, ATTR_ID);
						int serviceId = parseIntAttributeValue(parser,
								ATTR_SERVICEID);
						int feeFactor = parseIntAttributeValue(parser,
								ATTR_FEE_FACTOR);
						float feePrice = parseFloatAttributeValue(parser,
								ATTR_FEE_PRICE);

						Log.d("canal id = " + id);
						Log.d("canal serviceId = " + serviceId);
						Log.d("canal fee_factor = " + feeFactor);
						Log.d("canal fee_price = " + feePrice);

						canal.setId(id);
						canal.setServiceId(serviceId);
						canal.setCanal_serviceId(parser.getAttributeValue(null,
								ATTR_CANALSERVICEID));
						canal.setFee_factor(feeFactor);
						canal.setFee_price(feePrice);
						canal.setOrder_cmd(parser.getAttributeValue(null,
								ATTR_ORDER_CMD));
						canal.setUnsub_cmd(parser.getAttributeValue(null,
								ATTR_UNSUB_CMD));
						canal.setAttach_info(parser.getAttributeValue(null,
								ATTR_ATTACH_INFO));
						canal.setName(parser.getAttributeValue(null, ATTR_NAME));
						parseStack.push(canal);
					} else if (tag.equalsIgnoreCase(TAG_ENTITY)) {
						XmlEntity entity = new XmlEntity();
						entity.setIds(parser.getAttributeValue(null, ATTR_IDS));
						Log.d("entity ids = " + entity.getIds());
						parseStack.push(entity);
					} else if (tag.equalsIgnoreCase(TAG_CONTENT_LIST)) {
						XmlContentList contentList = new XmlContentList();
						contentList.setUrl(parser.getAttributeValue(null,
								ATTR_URL));
						parseStack.push(contentList);
					}
					break;
				}
				case XmlPullParser.END_TAG: {
					// 如果遇到结束标签,则把栈中的对象pop出来
					String tag = parser.getName();
					// On a closing tag of a recognized element other than page, and only when the stack holds at least two
					// entries, the top entry is popped as the child and the next one as its
					// parent. A page end tag pops nothing, so the page stays at the stack bottom.
					if (!tag.equalsIgnoreCase(TAG_PAGE) && isPushedTag(tag)
							&& parseStack.size() >= 2) {
						// Example for <page><block><item/></block></page>: the item end tag pops
						// the item and the block, adds the item to the block and pushes the block
						// back. The block end tag then adds the block to the page, leaving the
						// page alone on the stack.
						XmlObject child = parseStack.pop();
						XmlObject parent = parseStack.pop();
						// 按父节点类型
						if (parent.getType() == XmlObject.TYPE_BLOCK) {
							((XmlBlock) parent).addElement(child);
						} else if (parent.getType() == XmlObject.TYPE_ITEM) {
							((XmlItem) parent).addElement(child);
						} else if (parent.getType() == XmlObject.TYPE_PAGE) {
							((XmlPage) parent).addElement(child);
						} else if (parent.getType() == XmlObject.TYPE_RECOMMEND) {
							((XmlRecommend) parent).addElement(child);
						} else if (parent.getType() == XmlObject.TYPE_CLASS) {
							((XmlClass) parent).addElement(child);
						} else if (parent.getType() == XmlObject.TYPE_ORDER) {
							((XmlOrder) parent).addElement(child);
						}
						// Pushing the parent back keeps it open for more children until its own
						// end tag. If the parent is a text, img, button, canal, entity or
						// content_list node, none of the branches above matches, and the child is
						// not attached anywhere.
						parseStack.push(parent);
					}
					break;
				}
				}
				event = parser.nextToken();
			}
		} catch (Exception e) {
			// Every failure inside the parse, including malformed XML, is printed and rethrown as
			// a bare ParserException without the original cause or message.
			e.printStackTrace();
			throw new ParserException();
		}

		// The page was built in place as children were attached, so the stack is not consulted
		// here; if several page tags appear, the last one is returned.
		return page;
	}
}
