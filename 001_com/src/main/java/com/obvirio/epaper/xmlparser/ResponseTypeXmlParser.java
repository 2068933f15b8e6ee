/*
 * Turns an XML response stream into an XmlResponse by walking the pull parser's events and acting
 * only on start tags, in document order. Attributes of a "response" tag fill the top-level status
 * fields, each "item" tag becomes an XmlResponseItem added to a local list, and "time" and "free"
 * tags set the interval and the free-time flag. The item list is attached to the response only
 * once the end of the document is reached. Any failure, including a null stream or a non-numeric
 * attribute, comes out as a RuntimeException.
 */
package com.obvirio.epaper.xmlparser;

import android.text.TextUtils;

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.xmlparser.data.XmlResponse;
import com.obvirio.epaper.xmlparser.data.XmlResponseItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ResponseTypeXmlParser extends XmlParser
{
	/**
	 * Element names are compared with equalsIgnoreCase, so "Item" or "ITEM" match as well as
	 * "item".
	 */
	private final String TAG_RESPONSE = "response";
	private final String TAG_ITEM = "item";
	private final String TAG_TIME = "time";
	private final String TAG_FREE = "free";

	private final String ATTR_SHOW_INFO = "show_info";
	private final String ATTR_PHONE_NUMBER = "phoneNum";
	private final String ATTR_RESULT = "result";
	private final String ATTR_TIME = "time";
	private final String ATTR_NAME = "name";
	private final String ATTR_PRODUCT_ID = "productId";
	private final String ATTR_PRODUCT_NAME = "productName";
	private final String ATTR_MSG_ID = "msgId";
	private final String ATTR_HREF = "href";
	private final String ATTR_VALUE = "value";
	private final String ATTR_UID = "user_id";
	private final String ATTR_FILE_SIZE = "filesize";
	private final String ATTR_SKIN_ID = "SkinId";
	private final String ATTR_BID = "bid";
	
	private final String ATTR_PT = "pt";
	private final String ATTR_REPEAT = "repeat";
	private final String ATTR_POINT = "point";
	
	private final String ATTR_VTYPE = "vType";

	private final String ATTR_TITLE = "title";
	private final String ATTR_UPDATE_TYPE = "updateType";
	private final String ATTR_INFO = "info";

	@Override
	public XmlResponse parse(final InputStream istream)
	{
		XmlPullParser parser = null;
		try
		{
			// A null stream raises a RuntimeException inside the try, so the catch below wraps it
			// a second time before rethrowing.
			if (istream == null)
			{
				throw new RuntimeException();
			}
			final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			parser.setInput(istream, null);
			final XmlResponse response = new XmlResponse();
			// Right after setInput the event is START_DOCUMENT, so the loop starts before the
			// first element and visits every token.
			int eventType = parser.getEventType();
			List<XmlResponseItem> items = new ArrayList<XmlResponseItem>();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					final String tagName = parser.getName();
					Log.i("---xml currentTag = " + tagName);
					// A second "response" tag would overwrite the fields set by the first, since
					// each branch calls the setters again.
					if (tagName.equalsIgnoreCase(TAG_RESPONSE))
					{
						response.setShow_info(parser.getAttributeValue(null, ATTR_SHOW_INFO));
						response.setPhoneNumber(parser.getAttributeValue(null, ATTR_PHONE_NUMBER));
						// A non-numeric result such as "ok" makes parseInt throw, which aborts the
						// whole parse; a missing result leaves the response code at its default.
						String result = parser.getAttributeValue(null, ATTR_RESULT);
						if (result != null)
						{
							int status = Integer.parseInt(result);
							response.setResponse_code(status);
						}
						// Unlike bid below, the user id is only set when present, so a missing
						// attribute keeps the XmlResponse default.
						String userId = parser.getAttributeValue(null, ATTR_UID);
						if (userId != null)
						{
							response.setUid(userId);
						}
						
						final String bid = parser.getAttributeValue(null, ATTR_BID);
						response.setBid(bid);
					}
					else if (tagName.equalsIgnoreCase(TAG_ITEM))
					{
						XmlResponseItem item = new XmlResponseItem();
						item.setMsgId(parser.getAttributeValue(null, ATTR_MSG_ID));
						item.setPaperTitle(parser.getAttributeValue(null, ATTR_NAME));
						// The same href attribute feeds both the paper URL here and the download
						// URL further down.
						item.setPaperUrl(parser.getAttributeValue(null, ATTR_HREF));
						item.setProductId(parser.getAttributeValue(null, ATTR_PRODUCT_ID));
						item.setProductName(parser.getAttributeValue(null, ATTR_PRODUCT_NAME));
						item.setPubTime(parser.getAttributeValue(null, ATTR_TIME));
						item.setInfo(parser.getAttributeValue(null, ATTR_INFO));
						// A missing or empty filesize is skipped, leaving the item's default; any
						// other non-numeric text throws.
						String tempSize = parser.getAttributeValue(null, ATTR_FILE_SIZE);
						if (!TextUtils.isEmpty(tempSize))
						{
							item.setFileSize(Long.parseLong(tempSize));
						}

						item.setTitle(parser.getAttributeValue(null, ATTR_TITLE));
						String updateType = parser.getAttributeValue(null, ATTR_UPDATE_TYPE);
						if (updateType != null)
						{
							item.setUpdateType(Integer.parseInt(updateType));
						}
						item.setDownloadUrl(parser.getAttributeValue(null, ATTR_HREF));
						// skin id
						String skinId = parser.getAttributeValue(null, ATTR_SKIN_ID);
						// A missing or empty SkinId gives 0; "7" gives 7.
						if(TextUtils.isEmpty(skinId))
						{
							item.setSkinId(0);
						}
						else
						{
							item.setSkinId(Integer.parseInt(skinId));
						}
						
						// pt, repeat and point are each set only when non-empty, so absent ones
						// keep the item's defaults.
						String pt = parser.getAttributeValue(null, ATTR_PT);
						if(!TextUtils.isEmpty(pt))
						{
							item.setPt(Integer.parseInt(pt));
						}
						
						String repeat = parser.getAttributeValue(null, ATTR_REPEAT);
						if(!TextUtils.isEmpty(repeat))
						{
							item.setRepeat(Integer.parseInt(repeat));
						}
						
						String point = parser.getAttributeValue(null, ATTR_POINT);
						if(!TextUtils.isEmpty(point))
						{
							item.setPoint(Integer.parseInt(point));
						}
						
						Log.d("*********************pt = " + pt + ", repeat = " + repeat + ", point = " + point );
						
						item.setvType(parser.getAttributeValue(null, ATTR_VTYPE));
						
						items.add(item);
					}
					else if (tagName.equalsIgnoreCase(TAG_TIME))
					{
						// An empty or missing value leaves the previous interval in place.
						String tempInterval = parser.getAttributeValue(null, ATTR_VALUE);
						if (!TextUtils.isEmpty(tempInterval))
						{
							response.setInterval(Long.parseLong(tempInterval));
						}
					}
					else if (tagName.equalsIgnoreCase(TAG_FREE))
					{
						String isFreeTime = parser.getAttributeValue(null, ATTR_VALUE);
						Log.i("---xml free = " + isFreeTime);
						// Any non-empty value, "0" included, sets in-free-time to true; only a
						// missing or empty value sets false.
						if(!TextUtils.isEmpty(isFreeTime))
						{
							response.setInFreeTime(true);
						}
						else
						{
							response.setInFreeTime(false);
						}
					}
					
				}
				// nextToken also reports comments, whitespace and other tokens, and the loop
				// ignores every event except START_TAG.
				eventType = parser.nextToken();
			}
			
			// If no item tags appear, the response gets an empty list rather than null.
			response.setElements(items);
			
			return response;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
