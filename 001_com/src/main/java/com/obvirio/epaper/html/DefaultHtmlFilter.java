package com.obvirio.epaper.html;

import com.obvirio.epaper.xeb.XebUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Points each image's block id (src="ID") at the cached block (baseUrl + ID), caps image widths
 * at the screen width and turns the XEB links into the reader's interact links. Without html,
 * only the body's content is kept.
 */
public class DefaultHtmlFilter implements HtmlFilter {
	private static final Pattern TAG = Pattern.compile("<(img|a)\\s[^>]*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern SRC = Pattern.compile("src=\"(\\d+)\"");
	private static final Pattern WIDTH = Pattern.compile("width=\"(\\d+)\"");
	private static final Pattern BODY = Pattern.compile("<body[^>]*>(.*)</body>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private String html;
	private String baseUrl;
	private int screenWidth;
	private final List<Integer> resources = new ArrayList<Integer>();

	@Override
	public void init(String html, String baseUrl, int screenWidth, int screenHeight) {
		this.html = html;
		this.baseUrl = baseUrl;
		this.screenWidth = screenWidth;
	}

	@Override
	public String filter(boolean withHtml) {
		resources.clear();
		StringBuffer out = new StringBuffer();
		Matcher m = TAG.matcher(html);
		while (m.find()) {
			String tag = m.group();
			if (m.group(1).equalsIgnoreCase("a")) {
				tag = XebUtil.buildInteractUrlProtocolFromHtml(tag);
			} else {
				Matcher src = SRC.matcher(tag);
				if (src.find()) {
					resources.add(Integer.valueOf(src.group(1)));
					tag = tag.substring(0, src.start()) + "src=\"" + baseUrl + src.group(1) + "\"" + tag.substring(src.end());
				}
				Matcher width = WIDTH.matcher(tag);
				if (screenWidth > 0 && width.find() && Integer.parseInt(width.group(1)) > screenWidth) {
					tag = tag.substring(0, width.start()) + "width=\"100%\"" + tag.substring(width.end());
				}
			}
			m.appendReplacement(out, Matcher.quoteReplacement(tag));
		}
		m.appendTail(out);
		String page = out.toString();
		if (!withHtml) {
			Matcher body = BODY.matcher(page);
			if (body.find()) {
				page = body.group(1);
			}
		}
		return page;
	}

	@Override
	public List<Integer> getResources() {
		return resources;
	}
}
