/*
 * Binds a paged list of forum topics to rows and loads further pages through the
 * AutoLoadPostAdapter base. The constructor stores the first page bean and decides whether more
 * data exists; for each further load, buildUrl and buildHttpEntity form the request and
 * loadMoreItem parses the reply, replaces the stored bean and returns its topics. getView fills
 * each row, nesting a CygcTopicGridAdapter for pictures and a CygcTopicReplyListAdapter for up to
 * five replies; both read mContext and gridOptions from this adapter. Click handlers open user,
 * image, reply and detail screens, share text, and call doPraise, which chains two requests to add
 * a like.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusCYGCListReplyActivity;
import com.cmcc.wificity.busplusnew.SmartBusCygcShowImgActivity;
import com.cmcc.wificity.busplusnew.SmartBusCygcTopicDetailActivity;
import com.cmcc.wificity.busplusnew.SmartBusCygcUserInfoActivity;
import com.cmcc.wificity.busplusnew.bean.CygcPostBean;
import com.cmcc.wificity.busplusnew.bean.CygcTopic;
import com.cmcc.wificity.busplusnew.bean.CygcTopicPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcTopicReplyBean;
import com.cmcc.wificity.busplusnew.manager.CygcPostDetailManager;
import com.cmcc.wificity.busplusnew.manager.CygcStatusManager;
import com.cmcc.wificity.busplusnew.manager.CygcTopicListManager;
import com.cmcc.wificity.busplusnew.utils.ExpressionUtil;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.RoundImageView;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.AutoLoadPostAdapter;
import com.cmcc.wificity.core.views.CustomToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelvirex.plugin.ProxyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;

public class CygcTopicListAdapter extends AutoLoadPostAdapter<CygcTopic> {
	/**
	 * Request code passed when the reply screen is opened for a result, so the starting activity
	 * can tell that result apart; it is public and not final.
	 */
	public static int REPLY_REQUEST_CODE = 9;
	/**
	 * Latest parsed page; its page number is the base for the next request, and every successful
	 * parse in loadMoreItem replaces it.
	 */
	private CygcTopicPageBean entity;
	/**
	 * Only forwarded to the list-page request body in buildHttpEntity.
	 */
	private boolean isHot;
	private String baseurl;
	/**
	 * "list" or "user" picks the request body in buildHttpEntity and, with "list", the fixed forum
	 * id sent to the reply screen; any other value makes buildHttpEntity return null.
	 */
	String type;
	/**
	 * Only used for "user" page requests.
	 */
	private String userId;
	/**
	 * Avatar options: the default face is shown while loading, for an empty URI and on failure;
	 * RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
	 */
	private DisplayImageOptions options;
	DisplayImageOptions gridOptions;
	// item views are cached per position instead of recycling convertView
	WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	Context mContext;

	public CygcTopicListAdapter(Context context, CygcTopicPageBean bean,
			String baseurl, String type, boolean isHot, String userId) {
		super(context, bean.getTopiclist());
		this.mContext = context;
		this.entity = bean;
		this.isHot = isHot;
		this.baseurl = baseurl;
		this.type = type;
		this.userId = userId;
		mInflater = LayoutInflater.from(context);
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_face_ic)
				.showImageOnFail(R.drawable.default_face_ic)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.default_face_ic).cacheInMemory()
				.cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
		// Picture options, shared by the pinned-topic image and every thumbnail in
		// CygcTopicGridAdapter.
		gridOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.cygc_grid_default_round)
				.showImageOnFail(R.drawable.cygc_grid_default_round)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.cygc_grid_default_round)
				.cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		// A full first page is taken to mean more may follow: if the page size were 10, 10 topics
		// enable auto-loading and 7, or a null list, disable it.
		if (bean.getTopiclist() != null
				&& bean.getTopiclist().size() >= Tools.CYGC_LIST_PAGESIZE) {
			setHasMoreData(true);
		} else
			setHasMoreData(false);
	}

	@Override
	public String buildUrl() {
		return baseurl;
	}

	@Override
	public HttpEntity buildHttpEntity(int page) {
		// The page argument is not used; the next page is the stored bean's page plus one, with a
		// null or empty page counting as 1, so an empty page requests 2 and "3" requests 4. A
		// non-numeric page throws NumberFormatException.
		int currpage = 1;
		if (entity.getPage() != null && !"".equals(entity.getPage()))
			currpage = Integer.parseInt(entity.getPage());
		currpage = currpage + 1;
		// Only "list" and "user" types produce a body.
		if ("list".equals(type))
			return HttpUtil.getTopicListPageEntity(isHot, currpage);
		if ("user".equals(type))
			return HttpUtil.getUserPageEntity(userId, currpage);
		return null;
	}

	@Override
	public List<CygcTopic> loadMoreItem(String result) {
		CygcTopicPageBean currentpage = CygcTopicListManager
				.parseResult(result);
		List<CygcTopic> list;
		if (currentpage != null) {
			entity = currentpage;
			if (Integer.parseInt(currentpage.getPage()) < Integer
					.parseInt(currentpage.getTotalPage()))
				setHasMoreData(true);
			else
				setHasMoreData(false);
			list = currentpage.getTopiclist();
		} else {
			list = new ArrayList<CygcTopic>();
		}
		return list;
	}

	/**
	 * Created in the constructor and used only by getView.
	 */
	private LayoutInflater mInflater;

	@Override
	public View getView(final int i, View convertView, ViewGroup parent) {
		final CygcTopic item = getItem(i);
		CygcTopicHolderView holder;
		// The list's recycled view is discarded in favour of this position's own cached row; null
		// means the position has no entry in the weak map, so a new row is inflated.
		convertView = map.get(i);
		if (convertView == null) {
			holder = new CygcTopicHolderView();
			convertView = mInflater.inflate(R.layout.cygc_topic_item, null);
			holder.user_icon = (RoundImageView) convertView
					.findViewById(R.id.item_user_icon);
			holder.user_nickname = (TextView) convertView
					.findViewById(R.id.item_user_nickname);
			holder.time = (TextView) convertView.findViewById(R.id.item_topic_time);
			holder.top_img = (ImageView) convertView
					.findViewById(R.id.item_top_img);
			holder.content = (TextView) convertView
					.findViewById(R.id.item_content);
			holder.topic_imgs = (GridView) convertView
					.findViewById(R.id.item_topic_imgs);
			holder.count = (TextView) convertView.findViewById(R.id.item_count);
			holder.zan = (TextView) convertView.findViewById(R.id.item_zan);
			holder.discuss = (TextView) convertView
					.findViewById(R.id.item_discuss);
			holder.share = (TextView) convertView.findViewById(R.id.item_share);
			holder.del_btn = (Button) convertView
					.findViewById(R.id.item_del_btn);
			holder.ll_zan = (LinearLayout) convertView
					.findViewById(R.id.item_ll_zan);
			holder.ll_discuss = (LinearLayout) convertView
					.findViewById(R.id.item_ll_discuss);
			holder.ll_share = (LinearLayout) convertView
					.findViewById(R.id.item_ll_share);
			holder.ll_reply = (LinearLayout) convertView
					.findViewById(R.id.item_ll_reply);
			holder.tv_reply = (TextView) convertView
					.findViewById(R.id.item_reply_tv);
			holder.reply_list = (ListView) convertView
					.findViewById(R.id.item_reply_list);
			convertView.setTag(holder);
		} else {
			holder = (CygcTopicHolderView) convertView.getTag();
		}
		// A pinned topic ("1") shows only a bold title in the nickname slot and its first picture
		// as a banner, hiding avatar, time, content and grid. The else branch does not undo these
		// visibility and typeface changes, so this relies on each position keeping its own row.
		if ("1".equals(item.getIsTop())) {
			holder.user_icon.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			holder.topic_imgs.setVisibility(View.GONE);
			holder.content.setVisibility(View.GONE);
			// Without pictures, top_img keeps whatever visibility it already had.
			if (item.getPiclist() != null && item.getPiclist().size() > 0) {
				holder.top_img.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						item.getPiclist().get(0), holder.top_img, gridOptions);
			}
			holder.user_nickname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			holder.user_nickname.setText(item.getTopicTitle());
		} else {
			ImageLoader.getInstance().displayImage(item.getHeadimage(),
					holder.user_icon, options);
			holder.user_nickname.setText(item.getNickname());
			holder.time.setText(item.getPostTime());
			ExpressionUtil.showFace(mContext, holder.content,
					item.getPostText());
			// A new grid adapter is set on every bind; without pictures the grid keeps its current
			// visibility.
			if (item.getPiclist() != null && item.getPiclist().size() > 0) {
				holder.topic_imgs.setVisibility(View.VISIBLE);
				holder.topic_imgs.setAdapter(new CygcTopicGridAdapter(this, mContext,
						item.getPiclist()));
				// A thumbnail tap opens the image viewer with all picture URLs, the tapped index
				// and the topic id. The cast to ArrayList throws ClassCastException if the bean
				// returns another List type.
				holder.topic_imgs
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent(mContext,
										SmartBusCygcShowImgActivity.class);
								intent.putExtra("FLAG_APPLY_STYLE",
										android.R.style.Theme_NoTitleBar);
								intent.putStringArrayListExtra("urls",
										(ArrayList<String>) item.getPiclist());
								intent.putExtra("positon", position);
								intent.putExtra("topicid", item.getTopicId());
								ProxyActivity.getRemoteActivity(mContext)
										.startActivity(intent);
							}
						});
			}

		}
		// Appending "" turns the int count into text; doPraise later parses this text back into a
		// number.
		holder.zan.setText(item.getPraiseCount() + "");
		holder.discuss.setText(item.getTopicReplies());
		holder.count.setText(item.getTopicViews());
		// Opens the user info screen only when the topic's author differs from Tools.getUserId(),
		// so the current user's own avatar does nothing.
		holder.user_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Tools.getUserId().equals(item.getUserId())
						&& item.getUserId() != null) {
					Intent intent = new Intent(mContext,
							SmartBusCygcUserInfoActivity.class);
					intent.putExtra("userId", item.getUserId());
					ProxyActivity.getRemoteActivity(mContext).startActivity(
							intent);
				}
			}
		});

		// Captured so the like handler updates this row's counter.
		final TextView zan = holder.zan;
		holder.zan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				doPraise(i, item.getTopicId(), zan);
			}
		});
		// Sends the topic title plus a forum link carrying the topic id as plain text, addressed
		// to one fixed external app's share screen and wrapped in a chooser. Any exception while
		// building or starting the intent is printed and otherwise ignored.
		holder.share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(Intent.ACTION_SEND);
					ComponentName comp = new ComponentName("com.tencent.mm",
							"com.tencent.mm.ui.tools.ShareToTimeLineUI");
					intent.setComponent(comp);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
					intent.putExtra(
							Intent.EXTRA_TEXT,
							item.getTopicTitle()
									+ ",http://bbs.forum.example:8788/wormbbs/post/com/init.action?topicId="
									+ item.getTopicId());
					ProxyActivity.getRemoteActivity(mContext).startActivity(
							Intent.createChooser(intent, "选择分享"));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Replying needs the stored "is_login" flag; without it the login screen opens with a
		// "please log in first" toast. Otherwise the reply screen opens for a result, with the
		// fixed Tools.CYGC_FORUMID for "list" type and the topic's own forum id for other types.
		holder.tv_reply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!BaseConfig.getInstance2().getBoolean("is_login", false)) {
					Intent intent = new Intent();
					intent.setClassName(mContext,
							"com.cmcc.wificity.activity.WicityValidationLoginActivity");
					ProxyActivity.getRemoteActivity(mContext).startActivity(
							intent);
					CustomToast.makeText(mContext, "请先登录后操作").show();
				} else {
					Intent intent = new Intent(mContext,
							SmartBusCYGCListReplyActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_LiveMap);
					intent.putExtra("topicId", item.getTopicId());
					intent.putExtra("topicPostId", item.getTopicPostId());
					intent.putExtra("topicTitle", item.getTopicTitle());
					if ("list".equals(type))
						intent.putExtra("formid", Tools.CYGC_FORUMID);
					else
						intent.putExtra("formid", item.getForumId());
					ProxyActivity.getRemoteActivity(mContext)
							.startActivityForResult(intent, REPLY_REQUEST_CODE);
				}
			}
		});

		// At most the first five replies are shown: with 8 replies, subList(0, 5) passes indices 0
		// to 4 as a view of the topic's list. A null post list leaves the reply list's previous
		// adapter and listener in place.
		if (item.getPostList() != null) {
			if (item.getPostList().size() > 5)
				holder.reply_list
						.setAdapter(new CygcTopicReplyListAdapter(this, mContext, item
								.getPostList().subList(0, 5), item.getTopicId()));
			else
				holder.reply_list.setAdapter(new CygcTopicReplyListAdapter(this, mContext, item
						.getPostList(), item.getTopicId()));
			// The reply is read from the parent's adapter, so the tapped index always matches the
			// shortened list; the detail screen gets its post id, operateid "4" and the topic id.
			holder.reply_list
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							CygcTopicReplyBean bean = (CygcTopicReplyBean) parent
									.getAdapter().getItem(position);
							Intent intent = new Intent(mContext,
									SmartBusCygcTopicDetailActivity.class);
							intent.putExtra("postid", bean.getPostId());
							intent.putExtra("operateid", "4");
							intent.putExtra("topicid", item.getTopicId());
							ProxyActivity.getRemoteActivity(mContext)
									.startActivity(intent);
						}
					});
		}
		// Stored after binding so the next call for position i returns this row.
		map.put(i, convertView);
		return convertView;
	}

	/**
	 * Likes the topic at row i in two requests. If not logged in, the login screen opens with a
	 * toast. Otherwise the first request fetches page 1 of the topic's posts with page size 1, and
	 * the topic id of the parsed CygcPostBean is sent as postId in the praise request along with
	 * the current user id. A null bean or a first-request error shows "operation failed"; errors
	 * in the second request are silent.
	 */
	final void doPraise(final int i, String id, final TextView view) {
		if (!BaseConfig.getInstance2().getBoolean("is_login", false)) {
			Intent intent = new Intent();
			intent.setClassName(mContext,
					"com.cmcc.wificity.activity.WicityValidationLoginActivity");
			ProxyActivity.getRemoteActivity(mContext).startActivity(intent);
			CustomToast.makeText(mContext, "请先登录后操作").show();
		} else {
			String url = Tools.CYGC_IP + "/client/post/findPageInfo.action?"
					+ "topicId=" + id + "&pageSize=1" + "&page=" + 1;
			CygcPostDetailManager manager = new CygcPostDetailManager(mContext,
					url);
			manager.setManagerListener(new OnWebLoadListener<CygcPostBean>() {
				@Override
				public void OnPaserComplete(CygcPostBean entity) {
					if (entity != null) {
						CygcStatusManager manager = new CygcStatusManager(
								mContext, Tools.CYGC_IP
										+ "/front/user/praise.action?" + "postId="
										+ entity.getTopicId() + "&userId="
										+ Tools.getUserId());
						manager.setManagerListener(new OnWebLoadListener<String>() {

							@Override
							public void OnPaserComplete(String result) {
								// Only the reply "1" counts as success: a counter showing "12"
								// becomes 13, both in the view and in the topic's praiseCount, so
								// a later rebind shows the same value. Any other reply leaves the
								// count unchanged without a message.
								if ("1".equals(result)) {
									int number = Integer.parseInt(view
											.getText().toString()) + 1;
									view.setText(number + "");
									// Uses the position captured when the row was bound.
									CygcTopic item = getItem(i);
									item.setPraiseCount(number);
								}
							}

							@Override
							public void OnError(String errmsg) {
							}

							@Override
							public void OnCancel() {
							}

							@Override
							public void OnStart() {
							}
						});
						manager.startManager();
					} else {
						CustomToast.makeText(mContext, "操作失败").show();
					}
				}

				@Override
				public void OnError(String errmsg) {
					CustomToast.makeText(mContext, "操作失败").show();
				}

				@Override
				public void OnCancel() {
				}

				@Override
				public void OnStart() {
				}
			});
			manager.startManager();
		}
	}
}
