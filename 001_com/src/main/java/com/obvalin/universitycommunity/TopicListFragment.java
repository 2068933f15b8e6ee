/*
 * Shows a paged, pull-to-refresh list of forum topics, optionally under an image carousel that
 * advances on its own, and gives users the server marks as managers per-row moderation tools.
 * onCreate fetches the forum list that the move-topic picker uses. onCreateView reads the
 * arguments, asks the server through checkUser whether the user is a manager, wires the list and,
 * when requested, the carousel, then starts the first load. loadTopics reads saved topics from the
 * local database for type "5" and otherwise posts a topicList request; both paths hand their rows
 * to the handler as message 1, which clears or appends to topicList and updates the footer.
 * Carousel entries arrive as message 2, and a timer thread posts message 4 every four seconds
 * until onDestroy sets destroyed; the network callbacks, that thread and the adapters share
 * topicList, categories, currentCategory and managerMode.
 */
package com.obvalin.universitycommunity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.DbHelper;
import com.obvalin.universitycommunity.common.MyViewPager;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.CategoryObject;
import com.obvalin.universitycommunity.model.ForumObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖子列表的fragment
 */
public final class TopicListFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so every instance shares it and any code can set it; onResume reloads page 0 while
     * it is true, and both onResume and the first onCreateView set it back to false.
     */
    public static boolean needRefresh = false;

    /**
     * Taken from the "type" argument. "5" makes loadTopics read saved rows from the local
     * database, "1" to "5" let the handler update hasMore and the footer, "3" and "4" add the user
     * ID to the request, "3" to "5" change the row layout, and "1" puts the forum name before each
     * title.
     */
    String topicType;

    /**
     * Taken from the "value" argument and sent as the "status" parameter of every topicList
     * request.
     */
    private String filterValue;

    /**
     * Sent as the "forumId" parameter; for the first request to carry it, setForumId must be
     * called before onCreateView runs.
     */
    String forumId;

    Context context;

    /**
     * Holds the signed-in user's ID, the debug ID in debug mode, or stays null; with a null ID the
     * saved-topic query looks for userId=0.
     */
    String userId;

    /**
     * Set in onCreateView before TopicAdapter is constructed, which derives its thumbWidth from
     * it.
     */
    private int screenWidth;

    /**
     * Zero-based page to request; the handler clears topicList before adding rows whenever this is
     * 0 at the moment message 1 arrives.
     */
    int pageIndex = 0;

    /**
     * Points at loadedTopics once onCreateView runs, so the adapter, the click listeners, the
     * popup menu and the handler all work on one list.
     */
    ArrayList<ResponseData> topicList = new ArrayList<ResponseData>();

    /**
     * Set by the handler from the size of the last page for types "1" to "5"; onCreateView hides
     * the footer when it is false.
     */
    boolean hasMore = true;

    boolean hasViewPager = false;

    /**
     * True while the first load or an onResume reload is in flight; handler message 1 resets it.
     */
    boolean loading;

    /**
     * Set by pull-to-refresh, but loadTopics clears it again at its start because it is already
     * true there.
     */
    boolean refreshing;

    XListView topicListView;

    /**
     * Survives repeated onCreateView calls on the same instance, so a re-created view shows the
     * rows loaded earlier without fetching them again.
     */
    private ArrayList<ResponseData> loadedTopics = new ArrayList<ResponseData>();

    /**
     * Shown in place of the list while the first load or an onResume reload runs; handler message
     * 1 hides it.
     */
    LinearLayout progressLayout;

    TopicAdapter topicAdapter;

    /**
     * Found in the list header only when hasViewPager is set; handler message 4 and
     * updatePagerViews use it.
     */
    MyViewPager viewPager;

    /**
     * Holds one dot per carousel page; each dot's ID is its page index plus one.
     */
    RadioGroup pointGroup;

    TextView imageTitleView;

    /**
     * Created once per instance and reused when the view is re-created, since it reads categories
     * directly.
     */
    private CategoryPagerAdapter pagerAdapter;

    /**
     * Carousel entries, each a CategoryObject; it starts as one empty placeholder while
     * loadIndexImages runs, and handler message 2 replaces them all when the response is not
     * empty.
     */
    ArrayList<ResponseData> categories = new ArrayList<ResponseData>();

    /* 当前显示的项索引 */
    int currentCategory = 0;

    private ImageLoader imageLoader;

    /**
     * Memory and disk caching for the carousel images, built in onCreate.
     */
    private DisplayImageOptions displayOptions;

    /**
     * From the "isAbleLongClick" argument; only when true does a long press on a row open the
     * remove popup.
     */
    private boolean longClickEnabled = false;

    /**
     * Time in milliseconds of the last handled topic load, 0 before any; shown as the list's
     * refresh time.
     */
    long lastRefreshTime = 0;

    /**
     * Compared with the size of each returned page to decide hasMore; the request sends a literal
     * 20, so the two must stay equal for a full page to be recognised.
     */
    int pageSize = 20;

    /**
     * True until the first onCreateView starts the initial load; later view re-creations reuse
     * loadedTopics instead.
     */
    private boolean firstLoad = true;

    /**
     * Carousel timer thread started in onCreateView; its loop runs until destroyed is true.
     */
    private Thread loadThread;

    /**
     * Set to true only when the checkUser reply's third entry is "true", and never set back here;
     * rows bound before that reply arrives show the tools only once they are bound again.
     */
    boolean managerMode = false;

    /**
     * Created in the first onCreate and reused otherwise; every outcome of the forums request
     * dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * Filled by the forums request in onCreate; forumAdapter wraps this same list.
     */
    public ArrayList<ResponseData> forums = new ArrayList<ResponseData>();

    ForumAdapter forumAdapter;

    /**
     * From the "hideTopicState" argument; when true, buildTitle adds no status icon for any
     * status.
     */
    private boolean hideTopicState;

    /**
     * The move-topic dialog, kept so the picker's item click can dismiss it.
     */
    Dialog dialog;

    /**
     * The picker list inside the move-topic dialog, replaced each time that dialog opens.
     */
    public ListView forumListView;

    /**
     * Set by onDestroy; the carousel thread checks it once per cycle, so it ends within one
     * four-second sleep.
     */
    boolean destroyed = false;

    /**
     * Prepares the image loader, shows a progress dialog and requests the list of all forums,
     * which is appended to forums for the move-topic picker.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
        // 数据加载提示进度框
        if (progressDialog == null) {
            // Back can cancel it but touches outside cannot, so the user can leave the wait before
            // the forums arrive.
            progressDialog = ProgressDialog.show(context, null, "数据加载中，请稍候……");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        } else {
            // Reached only when the field already holds a dialog, which is then reused with the
            // same message.
            progressDialog.setTitle(null);
            progressDialog.setMessage("数据加载中，请稍候……");
            progressDialog.show();
        }
        //取得所有的论坛信息
        MobileRequest request = new MobileRequest("forums");
        UcConnect connect = new UcConnect();
        // Each outcome dismisses the progress dialog; on success the finally block does it, even
        // for an empty response or a parse failure.
        connect.requestAsync(getActivity(), "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null,
            UcConnect.HttpMethod.POST, new UcConnectListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        MessageHint.showFadeMessage(getActivity(),
                            getString(R.string.uc_networkerror));
                        return;
                    }
                    JsonResultParser resolver = new JsonResultParser();
                    resolver.Parse(response);
                    // Collects the entries under the "forums" key; a null result leaves forums as
                    // it was.
                    ArrayList<ResponseData> result = resolver
                        .listValuesForKeys(Arrays
                            .asList("forums"));
                    if (result != null) {
                        forums.addAll(result);
                    }
                } catch (Throwable e) {
                    DebugLogger.logException(e);
                } finally {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onError(HttpResult callback) {
                MessageHint.showFadeMessage(getActivity(),
                    getString(R.string.uc_networkerror));
                dismissProgressDialog();
            }

            @Override
            public void onUnknownHost() {
                MessageHint.showFadeMessage(getActivity(),
                    getString(R.string.uc_networkerror));
                dismissProgressDialog();
            }

        });
        System.out.println("TopicListFragment论坛列表" + forums.size());
        // The adapter holds the same forums list, so forums the callback adds appear the next time
        // the picker opens.
        forumAdapter = new ForumAdapter(forums);
    }

    /**
     * Resolves the user, reads the arguments, checks manager rights with checkUser, builds the
     * list and its listeners, and starts the first load; with hasViewPager it also sets up the
     * carousel and its timer thread, otherwise it removes the carousel header.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //从UserInfoManager中取得当前用户的用户ID，如果为空且处于调试模式，使用固定的调试用户ID
        UserInfoObject currentUserInfo = UserInfoManager.getUserInfo(getActivity());
        // An empty userId counts as no user; with no user and no debug mode, userId keeps its
        // earlier value, which is null on a fresh instance.
        if (currentUserInfo != null && !"".equals(currentUserInfo.userId)) {
            userId = currentUserInfo.userId;
        } else if (UserInfoManager.debugMode) {
            userId = "40288a073d00a551013d00a5bcd10003";
        }
        // 取得屏幕宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        //取得参数
        topicType = getArguments().getString("type");
        // Like "type", these come from the arguments Bundle, which must be present; missing string
        // keys give null and missing boolean keys false, and a null type fails at the first
        // topicType.equals call.
        filterValue = getArguments().getString("value");
        hasViewPager = getArguments().getBoolean("hasViewPager");
        longClickEnabled = getArguments().getBoolean("isAbleLongClick");
        hideTopicState = getArguments().getBoolean("hideTopicState");

        
            // checkUser runs on every view creation; its only lasting effect is turning
            // managerMode on.
            String uid = userId;
            //请求checkUser接口--------------------------------------
            UcConnect connect = new UcConnect();
            MobileRequest request = new MobileRequest("checkUser");
            request.addParam("appCode", "CAMPUS");
            request.addParam("userId", uid);
            connect.requestAsync(getActivity(), "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null,
                UcConnect.HttpMethod.POST, new UcConnectListener() {

                @Override
                public void onSuccess(String response) {
                    try {
                        //判断返回内容空
                        if (TextUtils.isEmpty(response)) {
                            MessageHint.showFadeMessage(getActivity(),getString(R.string.uc_networkerror));
                            return;
                        }
                        //取出正确返回和权限内容
                        JsonResultParser resolver = new JsonResultParser();
                        resolver.Parse(response);
                        // The code then reads entries 0, 1 and 2 of the first result's listData as
                        // the authority, error and manager flags, in that order.
                        ArrayList<ResponseData> result=resolver.listValuesForKeys(Arrays.asList("authority","error"));
                        if (result!=null&&result.size()>0) {
                            //判断错误和权限
                            ResponseData authority=result.get(0).listData.get(0);
                            // "false" shows the no-authority hint and returns before the manager
                            // flag is read, leaving managerMode unchanged.
                            if (authority.data.equals("false")) {
                                MessageHint.showFadeMessage(getActivity(), getResources().getString(R.string.uc_noauthority));
                                return;
                            }
                            ResponseData error=result.get(0).listData.get(1);
                            // An error flag of "true" shows an unknown-error hint and also returns
                            // before the manager flag.
                            if (error.data.equals("true")) {
                                MessageHint.showFadeMessage(getActivity(), getResources().getString(R.string.uc_unknownerror));
                                return;
                            }
                        }
                        // 判断权限
                        ResponseData manager=result.get(0).listData.get(2);
                        // Only the exact string "true" turns the manager tools on; any other value
                        // leaves managerMode as it was.
                        if (manager.data.equals("true")) {
                            managerMode = true;
                        }

                    } catch (Throwable e) {
                        DebugLogger.logException(e);
                    }

                }

                @Override
                public void onUnknownHost() {
                    MessageHint.showFadeMessage(getActivity(),getString(R.string.uc_networkerror));
                }

                @Override
                public void onError(HttpResult callback) {
                    MessageHint.showFadeMessage(getActivity(),getString(R.string.uc_networkerror));
                }

            });
            
        
        View contentView = inflater.inflate(R.layout.uc_topiclistfragment, null);
        topicListView = (XListView) contentView.findViewById(R.id.listView_topiclistfragment);
        progressLayout = (LinearLayout) contentView.findViewById(R.id.llProgress_topiclistfragment);
        // 进入帖子详情
        topicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty list shows one placeholder row, and its clicks are ignored here.
                if (topicList.isEmpty()) {
                    return;
                }
                // Positions count header rows, so the item is read from the parent's adapter
                // rather than from topicList, and entries that are not topics are skipped.
                Object item = parent.getAdapter().getItem(position);
                if (item instanceof TopicObject) {
                    // Opens the detail with the topic's ID, its forum's ID and its status;
                    // forumObj must not be null here.
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    //传递帖子ID
                    intent.putExtra("id", ((TopicObject) item).id);
                    // the forum and status that a reply from the detail needs
                    intent.putExtra("forumId", ((TopicObject) item).forumObj.forumId);
                    intent.putExtra("status", ((TopicObject) item).status);
                    startActivity(intent);
                }
            }
        });
        // 长按弹出菜单
        if (longClickEnabled) {
            topicListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // id comes from TopicAdapter.getItemId, the topic's index, so anything outside
                    // topicList, including headers and the empty placeholder, is rejected and the
                    // press is not consumed.
                    if (id < 0 || id >= topicList.size()) {
                        return false;
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    showPopupMenu(view, id);
                    return true;
                }
            });
        }
        //显示查看更多（首次加载、没有帖子或没有更多时下面隐藏）
        topicListView.setPullLoadEnable(false);
        // Pull-down refresh asks for page 0, which the handler treats as a replacement; load-more
        // asks for the next page, which it appends.
        topicListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                refreshing = true;
                pageIndex = 0;
                loadTopics(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // The index is advanced before the request, and a failed request does not roll it
                // back, so the next load-more asks for the page after it.
                pageIndex++;
                loadTopics(pageIndex);
            }
        });
        // Reusing loadedTopics keeps the rows from an earlier view of this instance.
        topicList = loadedTopics;
        topicAdapter = new TopicAdapter(topicList);
        topicListView.setAdapter(topicAdapter);
        //是否第一次加载
        if (firstLoad) {
            // The first load hides the list behind progressLayout until handler message 1 arrives;
            // later view re-creations skip the request and show loadedTopics.
            topicListView.setVisibility(View.GONE);
            topicListView.footer.hide();
            progressLayout.setVisibility(View.VISIBLE);
            loading = true;
            loadTopics(0);
            needRefresh = false;
            firstLoad = false;
        } else if (loadedTopics.size() == 0) {
            // With nothing loaded on a re-created view, the footer is hidden as it is after an
            // empty page.
            topicListView.footer.hide();
        }

        // hasMore is false after a short or empty page, so a re-created view keeps the footer
        // hidden.
        if (!hasMore) {
            // 没有更多数据时隐藏footer
            topicListView.footer.hide();
        }
        //是否有幻灯片
        if (hasViewPager) {
            // The carousel lives in the list's own header view.
            View headerView = topicListView.headerViewPager;
            pointGroup = (RadioGroup) headerView.findViewById(R.id.rgSelectPoint_uc_xviewpager);
            viewPager = (MyViewPager) headerView.findViewById(R.id.viewPager_uc_xviewpager);
            // 解决与ListView的滑动冲突
            viewPager.setOnSimpleOnTouchListener(new MyViewPager.OnSimpleTouchListener() {
                @Override
                public void processAction(ViewGroup v, View movedView) {
                    // 滑动结束后短暂禁止ListView滑动
                    if (topicListView.getXState() == 0) {
                        // Scrolling is turned off only when the list's state reports 0, and a
                        // separate short-lived thread turns it back on after 100 ms.
                        topicListView.setEnableScoll(false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    DebugLogger.logException(e);
                                }
                                topicListView.setEnableScoll(true);
                            }
                        }).start();
                    }
                }
            });
            // Stays blank until updatePagerViews or a page change sets a title.
            imageTitleView = (TextView) headerView.findViewById(R.id.tvImageTitle_uc_xviewpager);
            imageTitleView.setText("");
            if (pagerAdapter == null) {
                pagerAdapter = new CategoryPagerAdapter();
            }
            viewPager.setAdapter(pagerAdapter);
            viewPager.setScrollEnable(true);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentCategory in step with manual swipes, so the timer advances from
                    // the page the user chose; the dot whose ID is position + 1 is checked to
                    // match.
                    currentCategory = position;
                    imageTitleView.setText(((CategoryObject) categories.get(position)).content);
                    RadioButton rb = (RadioButton) pointGroup.findViewById(position + 1);
                    rb.setChecked(true);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // With no entries yet, one empty placeholder gives the pager a page while
            // loadIndexImages fetches the real ones; an instance that already has entries only
            // rebuilds the dots.
            if (categories.isEmpty()) {
                // 先放一个空的占位项，再加载推荐内容
                CategoryObject category = new CategoryObject();
                categories.add(category);
                pagerAdapter.notifyDataSetChanged();
                loadIndexImages();
            } else {
                updatePagerViews();
            }
            //采用定时更新的方法
            loadThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    // 每4秒更换一张图片
                    final int DELAY = 4000;
                    // Each cycle advances currentCategory, wraps it to 0 at the page count and
                    // asks the handler to show it; with 3 pages the index runs 1, 2, 0, 1, and the
                    // first step happens before any sleep.
                    while (!destroyed) {
                        currentCategory++;
                        currentCategory = (currentCategory < pagerAdapter.getCount()) ? currentCategory : 0;
                        Message msg = new Message();
                        msg.what = 4;
                        handler.sendMessage(msg);
                        try {
                            Thread.sleep(DELAY);
                        } catch (InterruptedException e) {
                            DebugLogger.logException(e);
                        }
                    }
                }

            });
            loadThread.start();

        } else {
            // 隐藏ViewPager
            topicListView.removeHeaderView(topicListView.headerViewPager);
        }
        return contentView;
    }

    /**
     * Only flags the timer thread to end; nothing else is cancelled here.
     */
    @Override
    public final void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * While needRefresh is set, reloads page 0 behind the progress layout and clears the flag;
     * otherwise it shows the time of the last load.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (needRefresh) {
            System.out.println("aaaaaaaaaa");
            topicListView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            loading = true;
            // Page 0 makes the handler replace the list rather than append to it.
            pageIndex = 0;
            loadTopics(pageIndex);
            needRefresh = false;
        } else {
            // 加载刷新时间
            System.out.println(DateFormatUtil.formatDate(lastRefreshTime, "yyyy-MM-dd HH:mm:ss"));
            // Before any load, lastRefreshTime is 0 and is still formatted and shown.
            topicListView.setRefreshTime(DateFormatUtil.formatDate(lastRefreshTime, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Only stores the ID; it takes effect at the next loadTopics.
     */
    public final void setForumId(String forumId) {
        this.forumId = forumId;
    }

    /**
     * Receives results from the network callbacks, the local-database path and the timer thread: 1
     * carries a page of topics (obj may be null), 2 carries carousel entries, 4 asks to show page
     * currentCategory, and other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // 表示数据更新完毕
            case 1:
                // 显示数据，隐藏进度框
                ArrayList<ResponseData> result = (ArrayList<ResponseData>) msg.obj;
                // Every message 1, including error ones with no rows, shows the list, hides
                // progressLayout and ends the refresh and load-more indicators.
                topicListView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                // 数据刷新完毕
                topicListView.stopRefresh();
                // 表示加载完毕
                topicListView.stopLoadMore();
                // Uses the current pageIndex, so a reply while it is 0 replaces the list and any
                // later page is appended.
                if (pageIndex == 0) {
                    // 数据初始化或刷新
                    topicList.clear();
                }
                // Only types "1" to "5" update hasMore and the footer; other types leave both as
                // they were.
                if (topicType.equals("1") || topicType.equals("2") || topicType.equals("3") || topicType.equals("4") || topicType.equals("5")) {
                    // On a null or empty page the break skips the refresh time, the adapter
                    // notification and the reset of loading and refreshing.
                    if (result == null || result.size() == 0) {
                        // 没有更多数据
                        hasMore = false;
                        MessageHint.showFadeMessage(getActivity(), getString(R.string.uc_nodata));
                        topicListView.setPullLoadEnable(true);
                        break;
                    } else if (result.size() < pageSize) {
                        // A short page, for example 12 rows against pageSize 20, means there are
                        // no more pages; a full page of 20 keeps hasMore true.
                        hasMore = false;
                        topicListView.setPullLoadEnable(true);
                    } else {
                        hasMore = true;
                        topicListView.setPullLoadEnable(false);
                    }
                }
                // 刷新时间
                lastRefreshTime = System.currentTimeMillis();
                //重设置刷新时间
                topicListView.setRefreshTime(DateFormatUtil.formatDate(lastRefreshTime, "yyyy-MM-dd HH:mm:ss"));
                // Error messages carry a null obj, which adds nothing.
                if (result != null) {
                    topicList.addAll(result);
                }
                topicAdapter.notifyDataSetChanged();
                loading = false;
                refreshing = false;
                break;

            case 2:
                // 取得广告图片更新内容
                ArrayList<ResponseData> categoryList = (ArrayList<ResponseData>) msg.obj;
                // A null or empty list keeps the current entries, such as the placeholder, and the
                // dots are still rebuilt.
                if (categoryList != null && !categoryList.isEmpty()) {
                    categories.clear();
                    for (int i = 0; i < categoryList.size(); i++) {
                        CategoryObject category = new CategoryObject();
                        // Each entry is copied into a fresh CategoryObject through merge.
                        category.merge(categoryList.get(i));
                        categories.add(category);
                    }
                }
                updatePagerViews();
                break;

            // Posted by the timer thread; the pager moves to whatever currentCategory holds when
            // this runs.
            case 4:
                // 自动切换幻灯片
                viewPager.setCurrentItem(currentCategory);
                break;
            default:
                break;
            }
        }
    };

    /**
     * Checks for a missing or already closed dialog, so every request outcome can call this.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a small popup at the long-pressed row; tapping it removes that topic from the local
     * list only, and no request is sent.
     */
    private void showPopupMenu(View view, long id) {
        final PopupWindow window = new PopupWindow(context);
        View contentView = View.inflate(context, R.layout.uc_popupmenu, null);
        // Taken now, so the tap removes this object even if indices shift before it.
        final TopicObject topic = (TopicObject) topicList.get((int) id);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击后移除该帖子
                window.dismiss();
                topicList.remove(topic);
                topicAdapter.notifyDataSetChanged();
            }
        });
        // Setting a background drawable lets the popup react to outside touches and Back on older
        // Android versions.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setContentView(contentView);
        window.setAnimationStyle(R.style.uc_popupAnim);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Fixed at 60 by 60 pixels.
        window.setWidth(60);
        window.setHeight(60);
        // Offsets are taken from the row's bottom-left corner: for a 400 by 100 row the popup
        // appears 360 px to the right and 80 px up, over the row's right edge.
        window.showAsDropDown(view, (int) (view.getWidth() * 0.9), -(int) (view.getHeight() * 0.8));
    }

    /**
     * 加载要显示的帖子
     * @param pageIndex2 页码
     */
    private void loadTopics(int pageIndex2) {
        // 刷新和加载标志只能有一个为真
        if (refreshing || loading) {
            // Whenever either flag is set, only refreshing is cleared; loading stays as it is, and
            // nothing here skips a request already in flight.
            refreshing = false;
        }
        // Type "5" never contacts the server: it reads every saved row for the user, ignores the
        // page index and passes the rows on as message 1 at once.
        if (topicType.equals("5")) {//如果topicType值为“5”,从本地数据库加载帖子
            DbHelper FavoriteForum = new DbHelper(context);
            //如果userId不为空,查询该用户保存的帖子
            Cursor cursor;
            if (userId != null) {
                // Single quotes in the ID are doubled so the value stays one SQL string literal.
                cursor = FavoriteForum.queryRows("topic_info", null, "userId='" + userId.replace("'", "''") + "'", null, null);
            } else {
                //如果userId为空,查询未登录状态下保存的帖子
                cursor = FavoriteForum.queryRows("topic_info", null, "userId=0", null, null);
            }
            DebugLogger.logError("test", "cursor.getCount():" + cursor.getCount());
            // moveToFirst is followed by a count check, so an empty cursor skips the row loop.
            cursor.moveToFirst();
            ArrayList<ResponseData> ad_info = new ArrayList<ResponseData>();
            if (cursor.getCount() > 0) {
                do {
                    //将分离出的数据放进TopicObject（帖子对象）中
                    TopicObject cmob = new TopicObject();
                    // Each column is looked up by name on every row, so the saved table must hold
                    // all of them.
                    cmob.id = cursor.getString(cursor.getColumnIndex("id"));
                    cmob.title = cursor.getString(cursor.getColumnIndex("title"));
                    cmob.time = cursor.getString(cursor.getColumnIndex("time"));
                    cmob.topicText = cursor.getString(cursor.getColumnIndex("content"));
                    cmob.read = cursor.getString(cursor.getColumnIndex("read"));
                    cmob.comment = cursor.getString(cursor.getColumnIndex("comment"));
                    cmob.tagImage = cursor.getString(cursor.getColumnIndex("tagImage"));
                    cmob.status = cursor.getString(cursor.getColumnIndex("status"));

                    //将分离出的数据放进ForumObject（论坛对象）中
                    ForumObject forum = new ForumObject();
                    forum.forumName = cursor.getString(cursor.getColumnIndex("forumName"));
                    forum.forumId = cursor.getString(cursor.getColumnIndex("forumId"));

                    //将分离出的数据放进UserInfoObject（用户信息对象）中
                    UserInfoObject userinformation = new UserInfoObject();
                    // The saved "author" and "authorId" columns become the topic's user nickname
                    // and user ID.
                    userinformation.nickName = cursor.getString(cursor.getColumnIndex("author"));
                    userinformation.userId = cursor.getString(cursor.getColumnIndex("authorId"));

                    //将所有的对象嵌入帖子对象中
                    cmob.forumObj = forum;
                    cmob.userInfoObj = userinformation;
                    ad_info.add(cmob);
                } while (cursor.moveToNext());
            }
            // Both are closed before the message is sent, since the rows are already copied into
            // objects.
            cursor.close();
            FavoriteForum.close();
            //表示数据加载完毕 
            Message msg = new Message();
            msg.what = 1;
            msg.obj = ad_info;
            // Uses the same handler path as network results, so the list and footer update the
            // same way.
            handler.sendMessage(msg);
            return;
        }
        // 帖子请求接口
        MobileRequest request=new MobileRequest("topicList");
        // Each request sends the type, the filter as "status", the forum ID, the page index and a
        // page size of 20.
        request.addParam("topicType", topicType); 
        request.addParam("status", filterValue);
        request.addParam("forumId", forumId);
        request.addParam("pageIndex", pageIndex2);
        request.addParam("pageSize", 20);
        if (topicType.equals("3")||topicType.equals("4")||topicType.equals("5")) {
            request.addParam("userId", userId);
        }
        // 请求帖子接口
        UcConnect connect = new UcConnect();
        connect.requestAsync(getActivity(), "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null,
            UcConnect.HttpMethod.POST, new UcConnectListener() {

            @Override
            public void onSuccess(String response) {
                // An empty response posts no message, so the indicators and the loading flag stay
                // as they were.
                if (TextUtils.isEmpty(response)) {
                    MessageHint.showFadeMessage(getActivity(),getActivity().getString(R.string.uc_networkerror));
                    return;
                }
                try {
                    JsonResultParser resolver = new JsonResultParser();
                    resolver.Parse(response);

                    // The parsed list, possibly null, goes to the handler unchanged.
                    ArrayList<ResponseData> result = resolver.listValuesForKeys(Arrays.asList("topicList"));
                    //表示数据加载完毕
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    // A parse failure is only logged, and no message is posted.
                    DebugLogger.logException(e);
                }
            }

            @Override
            public void onError(HttpResult result) {
                // 数据加载出错
                MessageHint.showFadeMessage(getActivity(), getString(R.string.uc_networkerror));
                //表示数据更新
                Message msg = new Message();
                // Posting message 1 without rows still ends the loading indicators and, for types
                // "1" to "5", sets hasMore to false.
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void onUnknownHost() {
                MessageHint.showFadeMessage(getActivity(), getString(R.string.uc_networkerror));
                //表示数据更新
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }

        });

    }

    /**
     * Binds topics to list rows and shows one placeholder row when there are none; it keeps the
     * list it is given, so changes to topicList show after notifyDataSetChanged.
     */
    final class TopicAdapter extends BaseAdapter {
        final TopicListFragment fragment = TopicListFragment.this;

        private ArrayList<ResponseData> topics;

        /**
         * Nine tenths of the screen width, for example 648 for a width of 720.
         */
        private int thumbWidth = screenWidth * 9 / 10;

        private int titleMaxLength = 31;

        private int summaryMaxLength = 70;

        private boolean compactMode = false;

        public TopicAdapter(ArrayList<ResponseData> data) {
            topics = data;
        }

        @Override
        public final int getCount() {
            // 空数据替换为一个提示
            if (topics == null || topics.size() == 0) {
                return 1;
            }
            return topics.size();
        }

        @Override
        public final Object getItem(int position) {
            // With an empty list this would throw at the placeholder's position, so callers check
            // for emptiness first, as the item click listener does.
            return topics.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Row IDs are topic indices, which the long-click bounds check relies on.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (topics == null || topics.size() == 0) {
                view = View.inflate(context, R.layout.uc_response_error, null);
                TextView msgView = (TextView) view.findViewById(R.id.tvMsg_uc_response_error);
                msgView.setText("暂无数据！");
                // The footer is hidden whenever the placeholder is drawn.
                topicListView.footer.hide();
                // A null tag marks the placeholder so it is never reused as a topic row.
                view.setTag(null);
                return view;
            }
            // Only views tagged by this method are reused; any other convertView, such as the
            // placeholder, is replaced by a fresh row.
            if (convertView == null||convertView.getTag()==null) {
                view = View.inflate(context, R.layout.uc_topiclistitem, null);
                view.setTag("not null");
            } else {
                view = convertView;
            }
            TextView timeTextView = (TextView) view.findViewById(R.id.tvTime_topiclistitem);
            TextView titleTextView = (TextView) view.findViewById(R.id.tvTitle_topiclistitem);
            TextView authorTextView = (TextView) view.findViewById(R.id.tvAuthor_topiclistitem);
            TextView readTextView = (TextView) view.findViewById(R.id.tvRead_topiclistitem);
            TextView commentTextView = (TextView) view.findViewById(R.id.tvComment_topiclistitem);
            view.findViewById(R.id.ivPic_topiclistitem);
            view.findViewById(R.id.ivHot_topiclistitem);

            final TopicObject topic = (TopicObject) topics.get(position);

            // Records the most recently bound topic and position.
            TopicListFragment.this.currentTopic = topic;
            TopicListFragment.this.currentPosition = position;
            // 设置版主管理工具
            if (managerMode) {
                // Each of the five tool buttons carries the topic ID as its tag and sends clicks
                // to the fragment's onClick, which picks the action by view ID.
                LinearLayout bt1 = (LinearLayout) view.findViewById(R.id.uc_topiclist_managertools_bt1);
                LinearLayout bt2 = (LinearLayout) view.findViewById(R.id.uc_topiclist_managertools_bt2);
                LinearLayout bt3 = (LinearLayout) view.findViewById(R.id.uc_topiclist_managertools_bt3);
                LinearLayout bt4 = (LinearLayout) view.findViewById(R.id.uc_topiclist_managertools_bt4);
                LinearLayout bt5 = (LinearLayout) view.findViewById(R.id.uc_topiclist_managertools_bt5);
                bt1.setOnClickListener(TopicListFragment.this);
                bt1.setTag(topic.id);
                bt2.setOnClickListener(TopicListFragment.this);
                bt2.setTag(topic.id);
                bt3.setOnClickListener(TopicListFragment.this);
                bt3.setTag(topic.id);
                bt4.setOnClickListener(TopicListFragment.this);
                bt4.setTag(topic.id);
                bt5.setOnClickListener(TopicListFragment.this);
                bt5.setTag(topic.id);
                //显示版主管理
                View manager = view.findViewById(R.id.uc_topiclistitem_tool_bar);
                // The toolbar is shown or hidden on every bind, so recycled rows follow the
                // current managerMode.
                manager.setVisibility(View.VISIBLE);
            } else {
                View manager = view.findViewById(R.id.uc_topiclistitem_tool_bar);
                manager.setVisibility(View.GONE);
            }

            // Types "3", "4" and "5" show the forum name in place of the author and hide the read
            // and comment counts.
            if (topicType.equals("3") || topicType.equals("4") || topicType.equals("5")) {
                titleTextView.setText(buildTitle(topic));

                authorTextView.setText(topic.forumObj.forumName);
                // The last three characters of the time are dropped, so "12:30:45" shows as
                // "12:30"; the time must have at least three characters.
                timeTextView.setText(topic.time.substring(0, topic.time.length() - 3));
                timeTextView.setVisibility(View.VISIBLE);
                readTextView.setVisibility(View.GONE);
                commentTextView.setVisibility(View.GONE);

            } else {
                if (topicType.equals("1") && topic.forumObj != null && topic.forumObj.forumName != null) {
                    titleTextView.setText(buildTitle(topic));
                } else {
                    titleTextView.setText(buildTitle(topic));
                }

                // The author name is set only when both the user object and its nickname exist.
                if (topic.userInfoObj != null && topic.userInfoObj.nickName != null) {
                    authorTextView.setText(topic.userInfoObj.nickName);
                }
                readTextView.setText(topic.read);
                timeTextView.setText(topic.time.substring(0, topic.time.length() - 3));
                timeTextView.setVisibility(View.VISIBLE);
                commentTextView.setVisibility(View.VISIBLE);
                commentTextView.setText(topic.comment);
            }

            return view;
        }

        Html.ImageGetter imageGetter = new HtmlImageGetter(this);

    }

    /**
     * Maps full-width characters to ASCII: U+3000 (12288) becomes a space, and U+FF01 to U+FF5E
     * (65281 to 65374) move down by 65248, so a full-width 'A' (65313) becomes 'A' (65); all other
     * characters are kept.
     */
    private static String toHalfWidth(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }

    /**
     * Builds the styled title: converted to half width, prefixed with "[forum]" for type "1", then
     * followed by a picture marker and a status marker, each covered by an ImageSpan. Span
     * positions are counted from the end of the string, so the markers must stay last and in this
     * order.
     */
    public final SpannableStringBuilder buildTitle(TopicObject topic) {
        SpannableStringBuilder ssb = null;
        ArrayList<SpannableStringBuilder> result = new ArrayList<SpannableStringBuilder>();
        // The trailing space separates the title text from any marker.
        String title = topic.title + " ";
        title = toHalfWidth(title);
        Drawable picDrawable = getResources().getDrawable(R.drawable.uc_pic);
        picDrawable.setBounds(0, 2, picDrawable.getIntrinsicWidth(), picDrawable.getIntrinsicHeight());
        ImageSpan picImage = new ImageSpan(picDrawable, ImageSpan.ALIGN_BASELINE);
        Pattern picPattern = Pattern.compile("<ivPic>");

        // For type "1" the forum must be present; "Hi " in forum "News" becomes "[News]Hi  " with
        // the extra trailing space.
        if (topicType.equals("1")) {
            // 类型1在标题前显示板块名
            title = toHalfWidth("[" + topic.forumObj.forumName + "]" + title + " ");
        }
        // "<ivPic>" is 7 characters followed by a space, so it sits at length-8 up to length-1.
        if (topic.tagImage != null && !topic.tagImage.equals("0")) {
            title = title + "<ivPic>" + " ";
        }
        ssb = new SpannableStringBuilder(title);
        // Statuses null, "0", "1" and "4", or hideTopicState, get only the picture icon; any
        // status not handled below returns the plain text built just above with no icons.
        if (hideTopicState || topic.status == null || topic.status.equals("0") || topic.status.equals("1") || topic.status.equals("4")) {
            //正常   
            ssb = new SpannableStringBuilder(title);
            // Example: "Hi <ivPic> " has length 11, so the span covers 3 to 10, the marker itself;
            // further matches only set the same span over the same range again.
            Matcher mpic = picPattern.matcher(title);
            while (mpic.find()) {
                ssb.setSpan(picImage, title.length() - 8, title.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        } else if (topic.status.equals("2")) {// 置顶讨论
            // Status "2" appends "<ivTop>" after the picture marker: "Hi <ivPic> <ivTop>" has
            // length 18, so the picture span covers 3 to 10 and the top span 11 to 18, where 15 is
            // 7 + 1 + 7.
            Drawable topDrawable = getResources().getDrawable(R.drawable.uc_top);
            topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
            ImageSpan topImage = new ImageSpan(topDrawable, ImageSpan.ALIGN_BASELINE);
            title = title + "<ivTop>";
            ssb = new SpannableStringBuilder(title);
            Matcher mpic = picPattern.matcher(title);
            Pattern topPattern = Pattern.compile("<ivTop>");
            Matcher mtop = topPattern.matcher(title);
            while (mpic.find()) {
                ssb.setSpan(picImage, title.length() - 15, title.length() - 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }
            while (mtop.find()) {

                ssb.setSpan(topImage, title.length() - 7, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        } else if (topic.status.equals("3")) {// 精华讨论

            // Status "3" uses the same layout with "<ivJin>".
            Drawable jingDrawable = getResources().getDrawable(R.drawable.jinghua);
            jingDrawable.setBounds(0, 0, jingDrawable.getIntrinsicWidth(), jingDrawable.getIntrinsicHeight());
            ImageSpan jingImage = new ImageSpan(jingDrawable, ImageSpan.ALIGN_BASELINE);
            title = title + "<ivJin>";
            ssb = new SpannableStringBuilder(title);
            Matcher mpic = picPattern.matcher(title);
            Pattern jinPattern = Pattern.compile("<ivJin>");
            Matcher mjin = jinPattern.matcher(title);
            while (mpic.find()) {
                ssb.setSpan(picImage, title.length() - 15, title.length() - 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            while (mjin.find()) {

                ssb.setSpan(jingImage, title.length() - 7, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (topic.status.equals("5")) {// 热点讨论
            // Status "5" uses the same layout with "<ivHot>".
            Drawable hotDrawable = getResources().getDrawable(R.drawable.uc_hot);
            hotDrawable.setBounds(0, 0, hotDrawable.getIntrinsicWidth(), hotDrawable.getIntrinsicHeight());
            ImageSpan hotImage = new ImageSpan(hotDrawable, ImageSpan.ALIGN_BASELINE);
            title = title + "<ivHot>";
            ssb = new SpannableStringBuilder(title);
            Matcher mpic = picPattern.matcher(title);
            Pattern hotPattern = Pattern.compile("<ivHot>");
            Matcher mhot = hotPattern.matcher(title);
            while (mpic.find()) {
                ssb.setSpan(picImage, title.length() - 15, title.length() - 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            while (mhot.find()) {
                ssb.setSpan(hotImage, title.length() - 7, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (topic.status.equals("6")) {// 正在交易
            Drawable traDrawable = getResources().getDrawable(R.drawable.uc_graduation_trade_state_open);
            traDrawable.setBounds(0, 0, traDrawable.getIntrinsicWidth(), traDrawable.getIntrinsicHeight());
            // Status "6" is the one icon aligned to the bottom of the line rather than the
            // baseline.
            ImageSpan traImage = new ImageSpan(traDrawable, ImageSpan.ALIGN_BOTTOM);
            title = title + "<ivTra>";
            ssb = new SpannableStringBuilder(title);
            Matcher mpic = picPattern.matcher(title);
            Pattern traPattern = Pattern.compile("<ivTra>");
            Matcher mtra = traPattern.matcher(title);
            while (mpic.find()) {
                ssb.setSpan(picImage, title.length() - 15, title.length() - 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            while (mtra.find()) {
                ssb.setSpan(traImage, title.length() - 7, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (topic.status.equals("7")) {// 交易已结束
            // Status "7" uses the same layout with "<ivTcl>".
            Drawable tclDrawable = getResources().getDrawable(R.drawable.uc_graduation_trade_state_close);
            tclDrawable.setBounds(0, 0, tclDrawable.getIntrinsicWidth(), tclDrawable.getIntrinsicHeight());
            ImageSpan tclImage = new ImageSpan(tclDrawable, ImageSpan.ALIGN_BASELINE);
            title = title + "<ivTcl>";
            ssb = new SpannableStringBuilder(title);
            Matcher mpic = picPattern.matcher(title);
            Pattern tclPattern = Pattern.compile("<ivTcl>");
            Matcher mtcl = tclPattern.matcher(title);
            while (mpic.find()) {
                ssb.setSpan(picImage, title.length() - 15, title.length() - 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            while (mtcl.find()) {
                ssb.setSpan(tclImage, title.length() - 7, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // Never null, since ssb is set before the status checks.
        return ssb;
    }

    /**
     * Handles the manager toolbar: the first four buttons ask for confirmation and then send
     * status "2", "3", "4" or "5" for the tagged topic, and the fifth opens a forum picker and
     * sends "9" with the chosen forum's ID.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        // 管理工具
        case R.id.uc_topiclist_managertools_bt1:
            // The confirmation texts ask, in button order, about pinning, marking as essence,
            // muting the poster and deleting.
            String pinTopicId = (String) v.getTag();
            showConfirmDialog("2", "你确定要将这个帖子置顶吗？", pinTopicId, null);
            break;
        case R.id.uc_topiclist_managertools_bt2:
            String essenceTopicId = (String) v.getTag();
            showConfirmDialog("3", "你确定要给这个帖子加精吗？", essenceTopicId, null);
            break;
        case R.id.uc_topiclist_managertools_bt3:
            String muteTopicId = (String) v.getTag();
            showConfirmDialog("4", "你确定要禁言该发帖用户吗？", muteTopicId, null);
            break;
        case R.id.uc_topiclist_managertools_bt4:
            String deleteTopicId = (String) v.getTag();
            showConfirmDialog("5", "你确定要将这个帖子删除吗？", deleteTopicId, null);
            break;

        case R.id.uc_topiclist_managertools_bt5:

            final String moveTopicId = (String) v.getTag();
            AlertDialog.Builder call_Agreement = new AlertDialog.Builder(getActivity());
            //显示论坛
            LayoutInflater factory = getActivity().getLayoutInflater();
            View view = factory.inflate(R.layout.uc_publish_spinner, null);
            // The picker shows forumAdapter, so it lists whatever the forums request has added by
            // now; an empty list opens an empty picker.
            forumListView = (ListView) view.findViewById(R.id.lvForum_uc_forum_spinner);
            forumListView.setAdapter(forumAdapter);
            forumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ForumObject forum = ((ForumObject) forumListView.getAdapter().getItem(position));
                    // Sends "9" with the chosen forum, then closes the dialog through the dialog
                    // field.
                    updateTopicStatus("9", moveTopicId, forum.forumId);
                    dialog.dismiss();
                }
            });
            call_Agreement.setView(view);
            call_Agreement.setTitle("请选择目标板块");
            call_Agreement.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // Kept in the field so the item listener above can dismiss it.
            dialog = call_Agreement.create();
            dialog.show();
            break;
        // This case expects the tag to be a TopicObject, unlike the toolbar buttons, whose tags
        // are topic IDs.
        case R.id.ivHot_topiclistitem:
            final String normalTopicId = ((TopicObject) v.getTag()).id;
            showConfirmDialog("1", "你确定要把这个帖子置为普通状态吗?", normalTopicId, null);
            break;

        default:
            break;
        }
    }

    /**
     * Written by TopicAdapter.getView on each bind, together with currentTopic.
     */
    private int currentPosition;

    private TopicObject currentTopic;

    /**
     * Calls updateTopicStatus only from the positive button; cancelling does nothing.
     */
    public final void showConfirmDialog(final String status, String message, final String topicId, final String forumId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateTopicStatus(status, topicId, forumId);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Posts updateTopicApproval with the status, topic and forum; forumId is null for every action
     * except moving. The reply only shows a success or failure hint, and the list is not reloaded,
     * so rows keep their old state until the next load.
     */
    public final void updateTopicStatus(String status, String topicId, String forumId) {
        MobileRequest request = new MobileRequest("updateTopicApproval");
        request.addParam("appCode", "CAMPUS");
        request.addParam("status", status);
        request.addParam("topicId", topicId);
        request.addParam("forumId", forumId);
        UcConnect connect = new UcConnect();
        connect.requestAsync(getActivity(), "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null,
            UcConnect.HttpMethod.POST, new UcConnectListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    //判断返回内容空
                    if (TextUtils.isEmpty(response)) {
                        MessageHint.showFadeMessage(getActivity(), getString(R.string.uc_networkerror));
                        return;
                    }

                    JsonResultParser resolver = new JsonResultParser();
                    resolver.Parse(response);
                    ArrayList<ResponseData> result = resolver.listValuesForKeys(Arrays.asList("isSuccess"));
                    //判断是否操作成功
                    if (result != null && result.size() > 0) {
                        // The first entry under "isSuccess" decides: anything but "true" counts as
                        // failure, and a null or empty result shows no hint.
                        ResponseData authority = result.get(0).listData.get(0);
                        if (authority.data.equals("true")) {
                            MessageHint.showFadeMessage(getActivity(), getResources().getString(R.string.uc_success));
                        } else {
                            MessageHint.showFadeMessage(getActivity(), getResources().getString(R.string.uc_failed));
                        }
                    }
                } catch (Throwable e) {
                    DebugLogger.logException(e);
                }

            }

            @Override
            public void onUnknownHost() {
                MessageHint.showFadeMessage(getActivity(), getString(R.string.uc_networkerror));
            }

            @Override
            public void onError(HttpResult callback) {
                MessageHint.showFadeMessage(getActivity(), getString(R.string.uc_networkerror));

            }
        });
    }

    /**
     * Lists forum names for the move-topic picker over the shared forums list.
     */
    final class ForumAdapter extends BaseAdapter {
        private ArrayList<ResponseData> forumItems;

        public ForumAdapter(ArrayList<ResponseData> forums) {
            forumItems = forums;
        }

        @Override
        public final int getCount() {
            return forumItems.size();
        }

        @Override
        public final Object getItem(int position) {
            return forumItems.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View view, ViewGroup viewGroup) {
            // Any given view is recycled as it is.
            if (view == null) {
                view =  View.inflate(getActivity(), R.layout.uc_publish_listitem, null);
            }
            TextView titleView = (TextView) view.findViewById(R.id.tvTitle_uc_forumlistitem);
            // Text size 14 sp and fixed pixel padding, applied on every bind.
            titleView.setTextSize(14);
            titleView.setPadding(6, 12, 12, 6);
            ForumObject forum = (ForumObject) forumItems.get(position);
            titleView.setText(forum.forumName);
            return view;
        }
    }

    /**
     * Supplies one full-size image view per carousel entry, read straight from categories; the
     * view itself is the page key, which isViewFromObject compares by identity.
     */
    final class CategoryPagerAdapter extends PagerAdapter {
        final TopicListFragment fragment = TopicListFragment.this;
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return categories.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            final CategoryObject category = (CategoryObject) categories.get(position);
            ImageView view = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setBackgroundResource(R.drawable.uc_image_bg);
            // Added to the container here and removed again in destroyItem.
            container.addView(view, params);

            // The image loader fetches the picture with the fragment's caching options.
            imageLoader.displayImage(ImageUrlUtil.getImageUrl(category.path, 3), view, displayOptions, null);

            // Taps go to CategoryTopicClickListener with this entry.
            view.setOnClickListener(new CategoryTopicClickListener(this, category));

            return view;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Refreshes the pager from categories, moves to currentCategory, sets the title from the
     * current page and adds one dot per page to pointGroup.
     */
    public final void updatePagerViews() {
        // 更新ViewPager数据
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentCategory);

        // The title is read only when there is an entry to read it from.
        if (!categories.isEmpty()) {
            imageTitleView.setText(((CategoryObject) categories.get(viewPager.getCurrentItem())).content);
        }

        int radioButtonSize = context.getResources().getDimensionPixelSize(R.dimen.radioButton_size);
        // Example: with 3 pages and currentCategory 0, the dots get IDs 1, 2 and 3, the first is
        // checked and the others get a 6 px left margin; onPageSelected finds them by these IDs.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setButtonDrawable(R.drawable.uc_viewpager_selector);
            // Dots only show the position and ignore taps.
            button.setClickable(false);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(radioButtonSize, radioButtonSize);
            if (i != 0) {
                params.leftMargin = 6;
            }
            if (i == currentCategory) {
                button.setChecked(true);
            }
            pointGroup.addView(button, params);
        }
    }

    /**
     * Requests the carousel entries and passes the "indexImages" list, possibly null, to the
     * handler as message 2; network failures only show a hint and leave the placeholder page in
     * place.
     */
    public final void loadIndexImages() {
        // 请求首页图片接口
        MobileRequest request = new MobileRequest("queryIndexImage");
        UcConnect connect = new UcConnect();
        connect.requestAsync(getActivity(), "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null,
            UcConnect.HttpMethod.POST, new UcConnectListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        MessageHint.showFadeMessage(getActivity(),
                            getString(R.string.uc_networkerror));
                        return;
                    }

                    JsonResultParser resolver = new JsonResultParser();
                    resolver.Parse(response);
                    ArrayList<ResponseData> categoryList = resolver
                        .listValuesForKeys(Arrays
                            .asList("indexImages"));

                    // 更新首页图片
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = categoryList;
                    handler.sendMessage(msg);

                } catch (Throwable e) {
                    DebugLogger.logException(e);
                }

            }

            @Override
            public void onUnknownHost() {
                MessageHint.showFadeMessage(getActivity(), getString(R.string.uc_networkerror));
            }

            @Override
            public void onError(HttpResult callback) {
                MessageHint.showFadeMessage(getActivity(),
                    getString(R.string.uc_networkerror));
            }
        });

    }

    /**
     * Orders by the "time" key in reverse of ResponseData.compareTo, because the operands are
     * swapped.
     */
    private Comparator<ResponseData> topicComparator = new Comparator<ResponseData>() {
        @Override
        public int compare(ResponseData lhs, ResponseData rhs) {
            return rhs.compareTo(lhs, "time", 2, false);
        }
    };

}
