/*
 * Builds the road-section violation ranking screen: two tab headers with underlines above a
 * ViewPager holding two RankViews, one for the last 7 days and one for the last month. The tab
 * listeners and PageChangeListener use the package-visible fields pager, pages, tabs and lines
 * directly to sync highlighting and start loads. Only the first page loads here, and the second
 * loads when it is selected.
 */
package com.cmcc.wificity.violation.rank;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.weizhangchaxun.AppConfig;

import java.util.ArrayList;

/**
 * 
 * 违章路段排行主Activity
 *
 */
public class ViolationRankActivity extends WicityBaseCommenActivity {

	private Context context ;
	ViewPager pager;
	
	/**顶部点击标题*/
	TextView firstTab,secondTab;
	/**顶部界面下划线*/
	ImageView firstLine,secondLine;
	
	/**
	 * Titles in page order, so titles[0] labels pages[0].
	 */
	private  String[] tabTitles = new String[]{"最近7天","最近1月"};
	
	private ArrayList<View> pageViews;
	private RankPagerAdapter pagerAdapter;
	/**
	 * Index i holds the RankView for tab i. The listeners cast entries back to RankView, so only
	 * RankView instances belong here.
	 */
	View []pages = new View[2];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.violation_rank_main);
		firstTab = (TextView) findViewById(R.id.tab1);
		secondTab =(TextView) findViewById( R.id.tab2);
		firstLine = (ImageView) findViewById(R.id.line1);
		secondLine = (ImageView) findViewById(R.id.line2);
		firstTab.setOnClickListener(new FirstTabClickListener(this));
		secondTab.setOnClickListener(new SecondTabClickListener(this));
		ViolationDetailTopView topView = (ViolationDetailTopView)findViewById(R.id.violation_top_view);
		topView.setComTitle("违章路段排行");
		topView.setLeftImage(R.drawable.violation_tagicon_ranking84);
		
		pager = (ViewPager) findViewById(R.id.pager);
		pageViews = new ArrayList<View>();
		
		pages[0] = new RankView(this);
		pages[1] = new RankView(this);
		
		pageViews.add(pages[0]);
		pageViews.add(pages[1]);
		pagerAdapter = new RankPagerAdapter (pageViews,tabTitles);
		pager.setAdapter(pagerAdapter);
		// The pager does not report its initial page as selected, so the first period is loaded
		// explicitly right after this.
		pager.setOnPageChangeListener(new PageChangeListener(this));
		
		((RankView)pages[0]).selectPeriod(0);
		
		// 统计
		LocalPageCountUtil.sendLocalPage(context , AppConfig.appId ,
				LocalPageCountUtil.getUrlData(getClass().getName() , "" , "违章路段排行"));
	}
	


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	
}
