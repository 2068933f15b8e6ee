package com.cmcc.wificity.newspapers.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcc.wificity.newspapers.entity.NewsListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The news list answer's rules: ads go before the item at their index, and only a "000000" answer is read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsListManagerTest {

	private static final String NEWS = "\"result\":[{\"ID\":\"a\",\"TITLE\":\"A\",\"DIGG_COUNT\":\"x\"},"
			+ "{\"ID\":\"b\",\"TITLE\":\"B\",\"THUMBLIST\":[{\"URLS\":\"u1\",\"WIDTH\":100},{\"URLS\":\"u2\",\"WIDTH\":121}]},"
			+ "{\"ID\":\"c\",\"TITLE\":\"C\"}]";

	private NewsListEntity parse(String json) {
		return (NewsListEntity) new NewsListManager(RuntimeEnvironment.getApplication(), "http://203.0.113.20:8010/x").paserJSON(json);
	}

	@Test
	public void putsEachAdBeforeTheItemAtItsIndexAndDropsTheOthers() {
		NewsListEntity list = parse("{\"code\":\"000000\"," + NEWS + ",\"advResult\":["
				+ "{\"ID\":\"ad1\",\"NAME\":\"one\",\"DISPLAYINDEX\":1},"
				+ "{\"ID\":\"ad2\",\"NAME\":\"none\"},"
				+ "{\"ID\":\"ad3\",\"NAME\":\"past\",\"DISPLAYINDEX\":9}]}");

		assertEquals(3, list.newsList.size());
		assertEquals(3, list.advList.size());
		assertEquals(4, list.allList.size());
		assertEquals("a", list.allList.get(0).ID);
		assertEquals("ad1", list.allList.get(1).advID);
		assertTrue(list.allList.get(1).isAdv);
		assertEquals("b", list.allList.get(2).ID);
		// A count that is no number reads as 0; one wide thumbnail makes a big picture.
		assertEquals(0, list.newsList.get(0).zan);
		assertTrue(list.newsList.get(1).isBigPictrue);
		assertEquals(2, list.newsList.get(1).imageUrls.size());
	}

	@Test
	public void withoutAdsAllListIsTheNewsList() {
		NewsListEntity list = parse("{\"code\":\"000000\"," + NEWS + "}");

		assertSame(list.newsList, list.allList);
	}

	@Test
	public void anotherCodeKeepsOnlyCodeAndMessage() {
		NewsListEntity list = parse("{\"code\":\"000001\",\"message\":\"该栏目暂无新闻\"," + NEWS + "}");

		assertEquals("000001", list.code);
		assertEquals("该栏目暂无新闻", list.message);
		assertTrue(list.newsList.isEmpty());
		assertTrue(list.allList.isEmpty());
	}

	@Test
	public void anErrorPageGivesNoList() {
		assertNull(parse("<html><body>502 Bad Gateway</body></html>"));
	}
}
