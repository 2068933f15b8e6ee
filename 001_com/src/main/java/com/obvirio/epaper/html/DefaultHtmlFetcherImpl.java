package com.obvirio.epaper.html;

import android.text.Html;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the content table: each {@code <h2>} names a category (its x_img attribute, if any, is
 * the block of the category's index image) and each {@code <a href="BLOCK">} after it is an
 * article of that category (title attribute: its summary).
 */
public class DefaultHtmlFetcherImpl implements IHtmlFetcher {
	private static final Pattern TAG = Pattern.compile(
			"<h2([^>]*)>(.*?)</h2>|<a\\s([^>]*)>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private final List<XebNaviNode> nodes = new ArrayList<XebNaviNode>();
	private final List<String> categories = new ArrayList<String>();
	private final Map<String, String> indexImgIds = new LinkedHashMap<String, String>();

	@Override
	public void init(byte[] data, String encoding) {
		String html;
		try {
			html = new String(data, encoding);
		} catch (UnsupportedEncodingException e) {
			html = new String(data);
		}
		String category = null;
		Matcher m = TAG.matcher(html);
		while (m.find()) {
			if (m.group(2) != null) {
				category = text(m.group(2));
				categories.add(category);
				String img = attr(m.group(1), "x_img");
				if (img != null) {
					indexImgIds.put(category, img);
				}
			} else if (category != null) {
				String href = attr(m.group(3), "href");
				try {
					nodes.add(new XebNaviNode(category, text(m.group(4)), attr(m.group(3), "title"),
							Integer.parseInt(href)));
				} catch (NumberFormatException e) {
					// a link that names no block is no entry
				}
			}
		}
	}

	/** Every entry, in document order. */
	public List<XebNaviNode> fetch() {
		return nodes;
	}

	@Override
	public List<String> getCategoryList() {
		return categories;
	}

	@Override
	public List<XebNaviNode> fetchByCategroy(String category) {
		List<XebNaviNode> list = new ArrayList<XebNaviNode>();
		for (XebNaviNode node : nodes) {
			if (node.getTitle().equals(category)) {
				list.add(node);
			}
		}
		return list;
	}

	/** The index image's block id of each category that has one. */
	public Map<String, String> getIndexImgIdList() {
		return indexImgIds;
	}

	static String attr(String attrs, String name) {
		Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(attrs);
		return m.find() ? m.group(1) : null;
	}

	private static String text(String html) {
		return Html.fromHtml(html).toString().trim();
	}
}
