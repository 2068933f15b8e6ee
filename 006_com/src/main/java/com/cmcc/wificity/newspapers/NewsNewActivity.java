/*
 * A tabbed news screen that shows the user's selected news categories and a news list for the
 * current one. On each start it reads the selected categories from NewsCategoryDbHelper, seeding
 * the defaults when none exist. It then fills the TabPageIndicator titles and reselects the
 * category last shown, found by its cmsid, or else falls back to the first. showCategory stores
 * the cmsid on the host intent, puts a fresh NewsListFragment into the child container and records
 * a local page view for that category. Calls must come in order: a(Bundle) builds the touch
 * listener and b(Bundle) finds the views before onStart uses them.
 */
package com.cmcc.wificity.newspapers;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.db.NewsCategoryDbHelper;
import com.cmcc.wificity.newspapers.entity.NewsCategoryLocal;
import com.cmcc.wificity.newspapers.stats.NewsStatsKey;
import com.cmcc.wificity.newspapers.news.NewsListFragment;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.newspapers.views.TabPageIndicator;
import com.pelvirex.plugin.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class NewsNewActivity extends Fragment implements
				AdapterView.OnItemClickListener{
		
		/**
		 * Stays null until b(Bundle) runs; showCategory checks it so that no fragment is placed
		 * before then.
		 */
		com.pelvirex.plugin.support.v4.app.FragmentManager fragmentManager;
		GestureDetector gestureDetector;
		TabPageIndicator tabIndicator;
		private Button moreButton;
		
		private View rootView;
		
		/**
		 * currentCmsid and currentName persist across stop and start, so a restart reselects the
		 * same category when it is still in the list.
		 */
		String currentName;
		/**
		 * Replaced on every onStart with the current database selection, so editing categories
		 * elsewhere shows up on the next start.
		 */
		List<NewsCategoryLocal> categories = new ArrayList<NewsCategoryLocal>();
		
		String resDirUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/resDirChild/####";
		View.OnTouchListener touchListener;
		
		/**
		 * Static, so every instance shares it: true before the first onStart finishes and again
		 * after each onStop.
		 */
		public static boolean isStopped = true;

		/** Set when the category editor changed the selection. */
		public static boolean needReload = false;
		/**
		 * Inflates the screen layout with no parent view and returns it as the fragment's content.
		 */
		@Override
		public final View a(LayoutInflater inflater) {
			return inflater.inflate(R.layout.tytx_com_layout_news_new, null);
		}

		/**
		 * Replaced by a new NewsListFragment each time showCategory runs.
		 */
		Fragment currentFragment;
		String currentCmsid;
		boolean loaded = false;
		int currentPosition = 0;

		@Override
		public final void onStart() {
			super.onStart();
			// Re-read on every start rather than cached, so additions or removals in the database
			// take effect here.
			categories = NewsCategoryDbHelper.getInstance(f())
							.getSelectedCategories();
			// Treats a null result and an empty list alike; both lead to seeding the default
			// categories.
			if (categories == null || categories.size() <= 0) {
				// 创建默认栏目
				NewsCategoryDbHelper.getInstance(f())
						.initDefaultCategories(f());
				
				// Read again after seeding; if it is still empty, the title array is empty, item
				// stays -1 and no category is shown.
				categories = NewsCategoryDbHelper.getInstance(f())
						.getSelectedCategories();
			}
			// title[i] matches categories.get(i). If categories are [news_hot, news_car] and
			// currentCmsid is "news_car", item becomes 1.
			String title[] = new String[categories.size()];
			int item = -1;
			for (int i = 0; i < categories.size(); i++) {
				title[i] = categories.get(i).getName();
				// On the first start currentCmsid is null, so no category matches and item stays
				// -1, which picks the fallback below.
				if (categories.get(i).getCmsid().equals(currentCmsid)) {
					item = i;
				}
			}
			
			tabIndicator.setTitle(title);
			// A new listener is attached on every start, so it always refers to this fragment.
			tabIndicator
					.setOnTabChangeListener(new TabChangeListener(this));
			// When the old category is still present, only the tab selection is set here;
			// showCategory is not called directly on this path.
			if (item >= 0) {
				tabIndicator.setCurrentItem(item);
			} else {
				// Fallback: the first category becomes current, and its list is shown and counted
				// at once.
				if (categories != null && categories.size() > 0) {
					tabIndicator.setCurrentItem(0);
					currentCmsid = categories.get(0).getCmsid();
					currentName = categories.get(0).getName();
					showCategory(categories.get(0).getCmsid());
				}
			}
			// Cleared only after the tabs and content are set up.
			isStopped = false;
		}

		/**
		 * Adds nothing to the superclass behaviour.
		 */
		@Override
		public final void b() {
			super.b();
			
		}
		
		/**
		 * Builds the gesture and touch listeners before any view exists; showCategory later passes
		 * touchListener to each NewsListFragment.
		 */
		@Override
		public final void a(Bundle savedInstanceState) {
			super.a(savedInstanceState);
			
			gestureDetector = new GestureDetector(new GestureListener(this));
			touchListener = new TouchListener(this);
		}
		
		/**
		 * Needs the view from a(LayoutInflater) to exist, because getView() supplies the root used
		 * for every lookup below; onStart relies on tabIndicator being set here.
		 */
		@Override
		public final void b(Bundle savedInstanceState) {
			
			super.b(savedInstanceState);
			// The child manager nests the news list inside this fragment rather than in the host's
			// fragment stack.
			fragmentManager = getChildFragmentManager();
			
			rootView = getView();
			
			TextView titleView =  (TextView)rootView.findViewById(R.id.textview_titlebar_name);
			// Fixed title, whatever category is selected.
			titleView.setText("今日头条");
			// The back and more buttons each get a listener that holds a reference to this
			// fragment.
			ImageButton backButton = (ImageButton) rootView.findViewById(R.id.imagebutton_titlebar_back);
			backButton.setOnClickListener(new ImageButtonClickListener(this));
			tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.tpi_newspicture_title);
			moreButton = (Button) rootView.findViewById(R.id.btn_more);
			moreButton.setOnClickListener(new MoreClickListener(this));
		}
		
		@Override
		public final void onStop() {
			super.onStop();
			// Marks the screen as stopped for any code that reads the shared static flag.
			isStopped = true;
		}
		
		

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int postion,
				long arg3) {
		}
		
		
		/**
		 * 保存栏目cmsid到Activity的Intent
		 * @param cmsid
		 */
		protected final void putCmsidExtra(String cmsid) {
			// Saves the category under the key "cmsid" on the intent obtained via f(), replacing
			// any earlier value.
			f().getIntent().putExtra("cmsid", cmsid);
		}
		
		/**
		 * 显示新闻并发送本地统计
		 * @param cmsid
		 */
		protected final void showCategory(String cmsid) {
			// The extra is written before the new list fragment is created, so it is already in
			// place when that fragment is built and attached.
			putCmsidExtra(cmsid);
			// A new list fragment is made on every call, even for the same cmsid, and it receives
			// the shared touch listener.
			currentFragment = new NewsListFragment(touchListener);
			// Passes currentFragment and the layout_newsList container to the child fragment
			// manager. When the manager is still null the list is skipped, but the page view below
			// is still sent.
			if (fragmentManager != null) {
				fragmentManager.a().a(R.id.layout_newsList, currentFragment).b();
			}
			// Each known cmsid sends one page record named by the class name plus a Chinese label,
			// with an empty middle argument. For example, "news_car" yields the class name
			// followed by "汽车新闻页面". An unknown cmsid sends nothing. Because the constant is on the
			// left of equals, a null cmsid also just matches nothing.
			if("news_hot".equals(cmsid)) {
				//热点
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "热点新闻页面",
								"", "热点新闻页面"));
			} else if ("news_society".equals(cmsid)) {
				//社会
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "社会新闻页面",
								"", "社会新闻页面"));
			} else if ("news_entertainment".equals(cmsid)) {
				//娱乐
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "娱乐新闻页面",
								"", "娱乐新闻页面"));
			} else if ("movie".equals(cmsid)) {
				//电影
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "电影新闻页面",
								"", "电影新闻页面"));
			} else if ("news_tech".equals(cmsid)) {
				//科技
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "科技新闻页面",
								"", "科技新闻页面"));
			} else if ("digital".equals(cmsid)) {
				//数码
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "数码新闻页面",
								"", "数码新闻页面"));
			} else if ("news_car".equals(cmsid)) {
				//汽车
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "汽车新闻页面",
								"", "汽车新闻页面"));
			} else if ("news_sports".equals(cmsid)) {
				//体育
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "体育新闻页面",
								"", "体育新闻页面"));
			} else if ("news_finance".equals(cmsid)) {
				//财经
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "财经新闻页面",
								"", "财经新闻页面"));
			} else if ("news_military".equals(cmsid)) {
				//军事
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "军事新闻页面",
								"", "军事新闻页面"));
			} else if ("news_world".equals(cmsid)) {
				//国际
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "国际新闻页面",
								"", "国际新闻页面"));
			} else if ("news_fashion".equals(cmsid)) {
				//时尚
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "时尚新闻页面",
								"", "时尚新闻页面"));
			} else if ("marvel".equals(cmsid)) {
				//奇葩
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "奇葩新闻页面",
								"", "奇葩新闻页面"));
			} else if ("news_game".equals(cmsid)) {
				//游戏
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "游戏新闻页面",
								"", "游戏新闻页面"));
			} else if ("news_travel".equals(cmsid)) {
				//旅游
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "旅游新闻页面",
								"", "旅游新闻页面"));
			} else if ("news_baby".equals(cmsid)) {
				//育儿
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "育儿新闻页面",
								"", "育儿新闻页面"));
			} else if ("fitness".equals(cmsid)) {
				//瘦身
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "瘦身新闻页面",
								"", "瘦身新闻页面"));
			} else if ("news_regimen".equals(cmsid)) {
				//养生
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "养生新闻页面",
								"", "养生新闻页面"));
			} else if ("news_food".equals(cmsid)) {
				//美食
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "美食新闻页面",
								"", "美食新闻页面"));
			} else if ("news_history".equals(cmsid)) {
				//历史
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "历史新闻页面",
								"", "历史新闻页面"));
			} else if ("news_discovery".equals(cmsid)) {
				//探索
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "探索新闻页面",
								"", "探索新闻页面"));
			} else if ("news_story".equals(cmsid)) {
				//故事
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "故事新闻页面",
								"", "故事新闻页面"));
			} else if ("news_essay".equals(cmsid)) {
				//美文
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "美文新闻页面",
								"", "美文新闻页面"));
			} else if ("emotion".equals(cmsid)) {
				//情感
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "情感新闻页面",
								"", "情感新闻页面"));
			} else if ("headlines".equals(cmsid)) {
				//头条
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "头条新闻页面",
								"", "头条新闻页面"));
			} else if ("essay_joke".equals(cmsid)) {
				//段子
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "段子新闻页面",
								"", "段子新闻页面"));
			} else if ("essay_saying".equals(cmsid)) {
				//语录
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "语录新闻页面",
								"", "语录新闻页面"));
			} else if ("image_funny".equals(cmsid)) {
				//趣图
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "趣图新闻页面",
								"", "趣图新闻页面"));
			} else if ("image_ppmm".equals(cmsid)) {
				//美女
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "美女新闻页面",
								"", "美女新闻页面"));
			} else if ("image_wonderful".equals(cmsid)) {
				//美图
				LocalPageCountUtil.sendLocalPage(
						f(),
						NewsStatsKey.PAGE_KEY,
						LocalPageCountUtil.getUrlData(this.getClass().getName() + "美图新闻页面",
								"", "美图新闻页面"));
			}
		}
}
