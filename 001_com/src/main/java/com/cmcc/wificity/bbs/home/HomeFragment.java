/*
 * Builds the board's home screen: a header pager of top posts with page dots, a hot-post list, a
 * category list and a nested HotFocusFragment. onCreateView inflates one cached root view, and
 * onActivityCreated binds widgets and listeners from it before calling loadData. loadData requests
 * the main page only while mainPage is null and hands the response to HomeDataCallback. The
 * package-visible setters setupPager, setHotListAdapter and setCategoryAdapter fill the widgets
 * from lists of beans, and do nothing while the fragment is detached. Auto-scrolling pairs a Timer
 * task started by setupPager with AutoScrollHandler, which moves the pager to currentPage;
 * onDestroy cancels the task and the timer.
 */
package com.cmcc.wificity.bbs.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.activity.BBSPostActivity;
import com.cmcc.wificity.bbs.activity.SearchActivity;
import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.MainPageBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.MainPageRequest;
import com.cmcc.wificity.bbs.util.EmojiParser;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.widget.MyListView;
import com.cmcc.wificity.bbs.widget.WebImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BbsBaseFragment implements View.OnClickListener {
	   /**
	    * The attach and detach callbacks only forward to the base class.
	    */
	   public void onAttach(Activity activity) {
	       super.onAttach(activity);
	   }

	   public void onDetach() {
	       super.onDetach();
	   }
	   /**
	    * Tag for the debug log of category icon URLs in CategoryAdapter.
	    */
	   private static final String TAG = HomeFragment.class.getSimpleName();
		private String logTag = HomeFragment.class.getSimpleName();
	    /**
	     * 控制自动轮播
	     */
	    Timer timer = null;
	    /**
	     * timer and timerTask stay null unless setupPager received more than one post; onDestroy
	     * cancels and clears them.
	     */
	    TimerTask timerTask = null;

	    /**
	     * 主页数据
	     */
	    MainPageBean mainPage;

	    /**
	     * 轮播控件数据
	     */
	    List<PostBean> hotPosts, pagerPosts = new ArrayList<PostBean>();

	    /**
	     * Created with the fragment, so the handler binds to the looper of the thread that
	     * constructs the fragment, and its messages are handled on that thread.
	     */
	    Handler handler = new AutoScrollHandler(this);
	    
	   
	    ScrollView scrollView;

	    /** 头条帖子标题 */
	    TextView topicTitle;

	    /** 头帖滚动栏下面的小点点 */
	    private LinearLayout dotLayout;

	    /** layout中的view当前序号 */
	    int currentPage;

	    /** 头帖滚动栏 */
	    ViewPager pager;

	    /** 热门帖子 */
	    MyListView hotListView;

	    /** 分类 */
	    MyListView categoryListView;

	    /**
	     * onClick tells these three buttons apart by reference, so they must be the same objects
	     * that got this fragment as their click listener.
	     */
	    private ImageButton backButton;
	    private ImageButton searchButton;
	    private ImageButton writeButton;
	    /**更多热点*/

	    private LinearLayout hotLayout ;
	    
	    
	    
	    /**
	     * Rebuilds the dot row from scratch on each call: one dot per entry of hotPosts, with the
	     * dot at index page dark and the rest light. page counts real posts from 0, not pager
	     * positions; setupPager shows pager item 1 together with showDots(0). hotPosts must be set
	     * before the first call.
	     */
	    void showDots(int page) {
	        // A detached fragment has no activity to build the dot views with.
	        if (getActivity() == null) {
	            return;
	        }
	        dotLayout.removeAllViews();
	        for (int i = 0; i < hotPosts.size(); i++) {
	            LinearLayout dot = new LinearLayout(getActivity());
	            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	            // Layout margins are in pixels, so dots sit 4 px apart whatever the screen
	            // density.
	            lp.leftMargin = 2;
	            lp.rightMargin = 2;
	            dot.setLayoutParams(lp);
	            if (i == page) {
	                dot.setBackgroundResource(R.drawable.dot_dark);
	            } else {
	                dot.setBackgroundResource(R.drawable.dot_light);
	            }
	            dotLayout.addView(dot);
	        }
	    }

	    /**
	     * Starts the given activity with an explicit intent from this fragment's activity.
	     */
	    private void openActivity(Class<?> mClass) {
	        startActivity(new Intent(getActivity(), mClass));
	    }

	    /**
	     * A non-null mainPage suppresses the request, so repeat calls do nothing once it is set.
	     */
	    @Override
	    public final void loadData() {
	        // 如果mainPage == null，则重新拉取数据
	        if (mainPage == null) {
	            MainPageRequest request = new MainPageRequest(getActivity(),
	                    "http://203.0.113.10:8787/bbs_cms/client/top/top.action");
	            // The callback is attached before execute so the response has a receiver.
	            request.callback = new HomeDataCallback(this);
	            request.execute();
	        }
	    }

	    /** 设置热门帖子列表 */
	    void setHotListAdapter(List<PostBean> posts) {
	        // The adapter needs a context, so a detached fragment leaves the list as it is.
	        if (getActivity() != null) {
	            HotListAdapter adapter = new HotListAdapter(getActivity(), posts);
	            hotListView.setAdapter(adapter);
	        }
	    }

	    /** 设置分类列表 */
	    void setCategoryAdapter(List<CategoryBean> categories) {
	        if (getActivity() != null) {
	            CategoryAdapter adapter = new CategoryAdapter(getActivity(), categories);
	            categoryListView.setAdapter(adapter);
	        }
	    }

	    /** 初始化头帖滚动栏 */
	    void setupPager(List<PostBean> posts) {
	        // posts must hold at least one entry, since its last element is read first. Returns
	        // early while detached because each page view needs the activity as context.
	        if (getActivity() == null) {
	            return;
	        }
	        // 首尾各多放一页，用于循环滚动
	        pagerPosts.add(posts.get(posts.size() - 1));
	        if (posts.size() > 1) {
	            pagerPosts.addAll(posts);
	            pagerPosts.add(posts.get(0));
	        }
	        List<WebImageView> views = new ArrayList<WebImageView>();
	        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
	                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	        // Each page is a WebImageView that shows the default image until its URL loads, with a
	        // click listener bound to that page's post, so the copied end pages open the same post
	        // as their originals.
	        for (int i = 0; i < pagerPosts.size(); i++) {
	            PostBean bean = pagerPosts.get(i);
	            FragmentActivity activity = getActivity();
	            WebImageView image = new WebImageView(activity);
	            image.setLayoutParams(lp);
	            image.setScaleType(ImageView.ScaleType.FIT_XY);
	            image.setImageResource(R.drawable.icon_bbs_imgdefault);
	            image.setURLAsync(bean.getFilenameDisplay());
	            image.setClickable(true);
	            image.setOnClickListener(new PagerItemClickListener(this, bean));
	            views.add(image);
	        }
	        // The adapter holds these prebuilt views, so a page the pager destroys and
	        // re-instantiates is the same view object.
	        TopPagerAdapter adapter = new TopPagerAdapter(views);
	        pager.setAdapter(adapter);
	        // With one post the title is set here once, and there are no dots and no timer.
	        if (posts.size() == 1) {
	            topicTitle.setText(posts.get(0).getDesc());
	        }
	        if (posts.size() > 1) {
	            // Position 1 is the first real post, because position 0 holds the copy of the
	            // last; in the example the pager shows A and dot 0 is dark.
	            pager.setCurrentItem(1);
	            showDots(0);
	            // 每5秒自动翻页
	            timer = new Timer();
	            timerTask = new AutoScrollTask(this);
	            // The first run comes after 5000 ms and then every 5000 ms; a Timer runs its tasks
	            // on its own background thread, not on the UI thread.
	            timer.schedule(timerTask, 5000L, 5000L);
	        }
	    }

	    

	    /**
	     * 分类列表adapter
	     * 
	     */
	    final class CategoryAdapter extends ArrayAdapter<CategoryBean> {

	        /**
	         * Inflates the row layout in getView.
	         */
	        LayoutInflater inflater;

	        /**
	         * Passes resource id 0 because getView inflates its own row layout instead of using
	         * the ArrayAdapter default.
	         */
	        public CategoryAdapter(Context context, List<CategoryBean> objects) {
	            super(context, 0, objects);
	            inflater = LayoutInflater.from(context);
	        }

	        @Override
	        public final View getView(int position, View convertView, ViewGroup parent) {
	            CategoryBean bean = getItem(position);
	            CategoryViewHolder holder = null;
	            if (convertView == null) {
	                holder = new CategoryViewHolder();
	                convertView = inflater.inflate(R.layout.main_category_listitem, null);
	                holder.name = (TextView) convertView.findViewById(R.id.name);
	                holder.desc= (TextView) convertView.findViewById(R.id.desc);
	                holder.icon = (WebImageView) convertView.findViewById(R.id.icon);
	                convertView.setTag(holder);
	            } else {
	                holder = (CategoryViewHolder) convertView.getTag();
	            }

	            holder.name.setText(bean.getName());
	            // String.valueOf writes "null" for a missing URL instead of passing null to the
	            // log.
	            Log.d(TAG, String.valueOf(bean.getIconurl()));
	            // Every bind sets the icon URL again, so a recycled row switches to the current
	            // category's icon.
	            holder.icon.setURLAsync(bean.getIconurl());

	            holder.desc.setText(bean.getDesc());
	            return convertView;
	        }

	        /**
	         * Caches a category row's child views.
	         */
	        final class CategoryViewHolder {

	            WebImageView icon;

	            TextView name ;
	            
	            TextView desc;
	        }
	    }

	    /**
	     * Serves the prebuilt image views from setupPager by position. instantiateItem adds the
	     * view to the pager and returns the view itself as the page key, which is why
	     * isViewFromObject compares by identity and destroyItem can remove the key as a view.
	     */
	    final class TopPagerAdapter extends PagerAdapter {

	        public List<WebImageView> views;

	        public TopPagerAdapter(List<WebImageView> views) {
	            this.views = views;
	        }

	        @Override
	        public final void destroyItem(View container, int position, Object object) {
	            ((ViewPager) container).removeView((View) object);
	        }

	        @Override
	        public final void finishUpdate(View container) {
	        }

	        @Override
	        public final int getCount() {
	            return views.size();
	        }

	        @Override
	        public final Object instantiateItem(View container, int position) {
	            WebImageView v = views.get(position);
	            ((ViewPager) container).addView(v, 0);
	            return v;
	        }

	        @Override
	        public final boolean isViewFromObject(View view, Object object) {
	            return view == object;
	        }

	        @Override
	        public final void restoreState(Parcelable state, ClassLoader loader) {
	        }

	        /**
	         * No state is saved and restoreState does nothing, so this adapter keeps nothing
	         * across recreation.
	         */
	        @Override
	        public final Parcelable saveState() {
	            return null;
	        }

	        @Override
	        public final void startUpdate(View container) {
	        }
	    }

	    /**
	     * The root view is inflated once and kept in rootView, so its widgets keep their contents
	     * when the view is requested again. A view can have only one parent, so it is detached
	     * from its previous container before being returned.
	     */
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
	        if (rootView == null) {
	            rootView = inflater.inflate(R.layout.main_fragment, null);
	        }
	        ViewGroup parent = (ViewGroup) rootView.getParent();
	        if (parent != null) {
	            parent.removeView(rootView);
	        }
	        return rootView;
	    }

	    private View rootView;
	    
	    /**
	     * Looks up every widget from rootView and wires the listeners, then loads data; the
	     * lookups come first because the setters that display data use these fields.
	     */
	    public void onActivityCreated(Bundle savedInstanceState){
	        super.onActivityCreated(savedInstanceState);

	        backButton = (ImageButton)rootView.findViewById(R.id.back);
	        searchButton = (ImageButton)rootView.findViewById(R.id.search);
	        writeButton = (ImageButton)rootView.findViewById(R.id.write);
	        searchButton.setOnClickListener(this);
	        writeButton.setOnClickListener(this);
	        backButton.setOnClickListener(this);
	        
	        scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
	        topicTitle = (TextView) rootView.findViewById(R.id.topic_title);
	        dotLayout = (LinearLayout) rootView.findViewById(R.id.dotview);
	        pager = (ViewPager) rootView.findViewById(R.id.pager);
	        hotListView = (MyListView) rootView.findViewById(R.id.hotlistview);
	        categoryListView = (MyListView) rootView.findViewById(R.id.categorylistview);
	        categoryListView.setOnItemClickListener(new HomeCategoryItemClickListener(this));
	        hotListView.setOnItemClickListener(new HomePostItemClickListener(this));
	        pager.setOnPageChangeListener(new HeaderPageChangeListener(this));

	        loadData();
	        
	        /**热点 */
	        
	        hotLayout =  (LinearLayout) rootView.findViewById(R.id.hot_ll);
	        // The nested fragment is added only when hot_ll holds none, so running this method
	        // again with the reused view does not stack copies. commitAllowingStateLoss lets the
	        // commit run even after state was saved, with the risk that the add is lost if the
	        // activity is restored.
	        FragmentManager fm = getFragmentManager();
	        if (fm.findFragmentById(R.id.hot_ll) == null) {
	            HotFocusFragment focusFramgment = new HotFocusFragment();
	            FragmentTransaction transaction = fm.beginTransaction();
	            transaction.add(R.id.hot_ll,focusFramgment);
	            transaction.commitAllowingStateLoss();
	        }
	    }

	    @Override
	    public void onClick(View view) {
	        // Writing a post needs a login; without one the user is sent to the login screen and
	        // the post screen does not open.
	        if (view == writeButton) {// 发帖
	            if(!LoginSession.getInstance(getActivity()).isLoggedIn()){
					//未登录，跳转登录
					LoginRedirect.openLoginActivity(getActivity());
					return;
				}
	            openActivity(BBSPostActivity.class);

	        } else if (view == searchButton) {// 搜索
	            openActivity(SearchActivity.class);

	        } else if (view == backButton) { // 返回键
	            // getActivity returns null once the fragment is detached.
	            if (getActivity() != null) {
	                getActivity().finish();
	            }

	        }
	        
	    }

	    /**
	     * Cancels the task and the timer, which ends the timer's background thread, and clears
	     * both fields so a later pass skips them.
	     */
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // 停止自动轮播
	        if (timerTask != null) {
	            timerTask.cancel();
	            timerTask = null;
	        }
	        if (timer != null) {
	            timer.cancel();
	            timer = null;
	        }
	    }

	    /**
	     * Binds hot posts: rows 0 to 2 get their own flag and title colors, and the description is
	     * shown with emoji parsed.
	     */
	    final class HotListAdapter extends ArrayAdapter<PostBean> {

	        LayoutInflater inflater;

	        public HotListAdapter(Context context, List<PostBean> objects) {
	            super(context, 0, objects);
	            inflater = LayoutInflater.from(context);
	        }

	        /**
	         * Uses the same tag-based holder reuse as CategoryAdapter.
	         */
	        @Override
	        public final View getView(int position, View convertView, ViewGroup parent) {
	            PostBean bean = getItem(position);
	            HotViewHolder holder = null;
	            if (convertView == null) {
	                holder = new HotViewHolder();
	                convertView = inflater.inflate(R.layout.main_hot_listitem, null);
	                holder.name = (TextView) convertView.findViewById(R.id.name);
	                holder.content = (TextView) convertView.findViewById(R.id.content);
	                holder.leftFlag = convertView.findViewById(R.id.leftflag);
	                convertView.setTag(holder);
	            } else {
	                holder = (HotViewHolder) convertView.getTag();
	            }

	            // Only the first three rows get a flag color here.
	            if (position == 0) {
	                holder.leftFlag.setBackgroundColor(Color.parseColor("#FF7D00"));
	            } else if (position == 1) {
	                holder.leftFlag.setBackgroundColor(Color.parseColor("#FF4E53"));
	            } else if (position == 2) {
	                holder.leftFlag.setBackgroundColor(Color.parseColor("#FDA701"));
	            }

	            holder.name.setText(bean.getTopicTitle());
	            // A highlighted post ("1") uses its own topic color unless that is empty or the
	            // text "null"; in that case, as for any post that is not highlighted, the fallback
	            // #49A1D3 is used. Color.parseColor throws IllegalArgumentException for a
	            // malformed color string.
	            String topicIsHighLight = bean.getTopicIsHighlight();
	            String topicColor = bean.getTopicColor();
	            if("1".equals(topicIsHighLight)){//标题高亮
	            	if(TextUtils.isEmpty(topicColor) || "null".equals(topicColor)){
	            		topicColor = "#49A1D3";
	            		holder.name.setTextColor(Color.parseColor(topicColor));
	            	}else{
	            		holder.name.setTextColor(Color.parseColor(topicColor));
	            	}
	            }else{
	            	topicColor = "#49A1D3";
	            	holder.name.setTextColor(Color.parseColor(topicColor));
	            }
	            
	            // The first three rows then override the title color with their flag color,
	            // whatever the highlight says; for example, row 1 with topic color #00FF00 ends up
	            // #FF4E53.
	            if (position == 0) {
	                holder.name.setTextColor(Color.parseColor("#FF7D00"));
	            } else if (position == 1) {
	                holder.name.setTextColor(Color.parseColor("#FF4E53"));
	            } else if (position == 2) {
	                holder.name.setTextColor(Color.parseColor("#FDA701"));
	            }
	            String desc = bean.getDesc();
	            // Only a leading "\r\n\t" triggers the removal, but replace then drops every
	            // occurrence of that sequence anywhere in the text.
	            if(desc.startsWith("\r\n\t")){
	            	desc = desc.replace("\r\n\t", "");
	            }
	            // The pattern matches emoji codes [f00 to [f85, [em:1: to [em:30:, and [ke:N:
	            // where N is one or two digits, or 100 to 199. A parser failure is printed, and the
	            // row shows the plain text.
	            try {
					// Every \r, \n and \t is removed before parsing, so "ab\r\ncd" is parsed as
					// "abcd".
					holder.content.setText(EmojiParser.parseEmoji(getActivity(), desc.replaceAll("\r", "").replaceAll("\n", "").replaceAll("\t", ""),
							  "(\\[f[0-7][0-9])|(\\[f[8][0-5])|(\\[em:(([1-9])|((1|2)[0-9])|30):])|(\\[ke:((\\d{1,2}|[1]\\d{2})):])"));
				} catch (Exception e) {
					e.printStackTrace();
					// The fallback shows desc with only the "\r\n\t" removal applied, so it may
					// still hold single line breaks and tabs.
					holder.content.setText(desc);
				}
	            return convertView;
	        }

	        /**
	         * Caches a hot row's child views; leftFlag is a plain View used only for its
	         * background color.
	         */
	        final class HotViewHolder {

	            TextView name, content;

	            View leftFlag;
	        }

	    }

	   

}
