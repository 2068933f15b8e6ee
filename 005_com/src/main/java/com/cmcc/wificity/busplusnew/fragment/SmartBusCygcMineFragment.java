/*
 * Shows the signed-in user's profile header and four tabs: published topics, topics replied to,
 * private-message conversations, and activity notices. Each tab's list comes from a manager
 * request whose OnWebLoadListener fills the list when the reply arrives. currIndex records the
 * selected tab, and callbacks check it so a late reply for a tab no longer shown does not fill its
 * list. Unread message and notice counts live in noreadmsg and noreadstatus; they are refreshed
 * from server replies, lowered by mark-as-read calls, and rebroadcast with the
 * Tools.CYGC_COUNT_VALUE action. onCreateView must inflate root before onActivityCreated binds
 * views, loads the profile and selects the first tab.
 */
package com.cmcc.wificity.busplusnew.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusCYGCMainActivity;
import com.cmcc.wificity.busplusnew.SmartBusCygcMsgDetailActivity;
import com.cmcc.wificity.busplusnew.SmartBusCygcTopicDetailActivity;
import com.cmcc.wificity.busplusnew.adapter.CygcMsgListAdapter;
import com.cmcc.wificity.busplusnew.adapter.CygcStatusListAdapter;
import com.cmcc.wificity.busplusnew.adapter.CygcTopicListAdapter;
import com.cmcc.wificity.busplusnew.bean.CygcMsg;
import com.cmcc.wificity.busplusnew.bean.CygcMsgPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostStatus;
import com.cmcc.wificity.busplusnew.bean.CygcPostStatusPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcTopic;
import com.cmcc.wificity.busplusnew.bean.CygcTopicPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcTopicReplyBean;
import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.busplusnew.manager.CygcMsgListManager;
import com.cmcc.wificity.busplusnew.manager.CygcPostDetailManager;
import com.cmcc.wificity.busplusnew.manager.CygcStatusManager;
import com.cmcc.wificity.busplusnew.manager.CygcTopicListManager;
import com.cmcc.wificity.busplusnew.manager.CygcUserInfoManager;
import com.cmcc.wificity.busplusnew.manager.CygcUserPostStatusManager;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.AutoLoadSlideCutListView;
import com.cmcc.wificity.busplusnew.views.RoundImageView;
import com.cmcc.wificity.core.device.DateFormatUtil;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.AutoLoadPostListView;
import com.cmcc.wificity.core.views.CustomToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelvirex.plugin.support.v4.app.Fragment;

/**
 * Listens to all four tab radio buttons itself, so onCheckedChanged is where tab switching and
 * list loading start.
 */
public class SmartBusCygcMineFragment extends Fragment implements
		CompoundButton.OnCheckedChangeListener {
	private Activity mActivity;
	private ProgressDialog mProgressDialog;
	/**
	 * Set from getView() in onActivityCreated; the methods below never read it.
	 */
	private View mParent;
	private View root;
	private LinearLayout mypub_line;
	private LinearLayout mydiscuss_line;
	private LinearLayout mymsg_line;
	private LinearLayout mystatus_line;
	private RadioButton mypub_rb;
	private RadioButton mydiscuss_rb;
	private RadioButton mymsg_rb;
	private RadioButton mystatus_rb;
	RoundImageView user_icon;
	TextView user_nickname;
	TextView user_sign;
	ImageView mymsg_dot;
	ImageView mystatus_dot;
	Button msg_btn;
	AutoLoadPostListView user_pub_list;
	AutoLoadPostListView user_reply_list;
	AutoLoadSlideCutListView user_msg_list;
	AutoLoadPostListView user_status_list;
	/**
	 * Selected tab: 0 published topics, 1 replied topics, 2 private messages, 3 activity notices.
	 * It is set before each tab's request starts, and every list callback compares against it.
	 */
	int currIndex=0;
	
	private DisplayImageOptions options;
	
	/**
	 * isUserLoad and isListLoad let the profile request and the first published-topics request
	 * share one progress dialog; it is dismissed only after both have finished. Only
	 * userinfoListener and publishListener set them.
	 */
	boolean isUserLoad=false;
	boolean isListLoad=false;
	
	CygcUserInfoBean user;
	
	/**
	 * Unread counts shared by every callback that updates the red dots and sends the count
	 * broadcast; checkMsgStatus and checkStatus lower them by one per item marked read.
	 */
	int noreadmsg=0;
	int noreadstatus=0;
	
	//hard code
	private String base_userinfo_url=Tools.CYGC_IP+"/front/user/getUserInfoByID.action?userId=";
	
	String base_usertopic_url=Tools.CYGC_IP+"/client/user/userTopicListForBusMaster.action";
	String base_userreply_url=Tools.CYGC_IP+"/client/user/userReplyListForBusMaster.action";
	String base_usermsg_url=Tools.CYGC_IP+"/client/user/privmsgsGroupListForBusMaster.action";
	String base_userstate_url=Tools.CYGC_IP+"/client/user/information.action";
	
	/**
	 * Private-message switch state from the profile; the value "1" selects the highlighted button
	 * style, and operatePrivateMsg flips it after a successful request.
	 */
	String private_flag;
	
	/**
	 * Created fresh on each successful load of their tab; onReceive edits them in place and checks
	 * them for null first.
	 */
	CygcTopicListAdapter myPubAdapter;
	CygcTopicListAdapter myReAdapter;
	CygcStatusListAdapter statusAdapter;
	CygcMsgListAdapter msgAdapter;
	
	private OnWebLoadListener<CygcUserInfoBean> userinfoListener=new OnWebLoadListener<CygcUserInfoBean>() {

		@Override
		public void OnCancel() {

		}

		// Marks the profile load as finished even on failure, so the shared dialog can still close
		// once the list load also ends.
		@Override
		public void OnError(String result) {
			isUserLoad=true;
			if(isUserLoad&&isListLoad) {
				dismissDialog();
			}
			if(result!=null) {
				// The toast is skipped when the host activity is gone or finishing.
				if(getActivity()!=null&&!getActivity().isFinishing()){
					showToast(result);				
				}
			}
		}

		@Override
		public void OnPaserComplete(CygcUserInfoBean result) {
			// Counts as finished before the null check, so a null profile still lets the dialog
			// close.
			isUserLoad=true;
			if(isUserLoad&&isListLoad) {
				dismissDialog();
			}
			if(result!=null) {
				// All view updates run inside this try; an exception at any step skips the
				// remaining steps, including the broadcast, with no message.
				try {
					user=result;
					ImageLoader.getInstance().displayImage(result.getHeadimage(), user_icon, getImageOption());
					user_nickname.setText(result.getNickname());
					user_sign.setText(result.getSignature());
					
					private_flag=result.getPrivmsg_flag();
					
					if("1".equals(private_flag)) {
						msg_btn.setBackgroundResource(R.drawable.bus_new_cygc_highblue_bg);
						msg_btn.setText(R.string.cygc_closemsg_txt);
					} else {
						msg_btn.setBackgroundResource(R.drawable.bus_new_cygc_grey_bg);
						msg_btn.setText(R.string.cygc_openmsg_txt);
					}
					// The listener reads private_flag at click time rather than a captured value,
					// so after operatePrivateMsg toggles the flag the next click sends the other
					// action.
					msg_btn.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if("1".equals(private_flag)) {
								operatePrivateMsg("openPrivmsg.action");
							} else {
								operatePrivateMsg("closePrivmsg.action");
							}
						}
					});
					
					// A count above zero shows the dot; zero or a negative value hides it. The
					// same rule is used for the notice dot below.
					noreadmsg=result.getNew_privmsg_number();
					if(noreadmsg>0) {
						mymsg_dot.setVisibility(View.VISIBLE);
					} else {
						mymsg_dot.setVisibility(View.GONE);
					}
					
					noreadstatus=result.getDynamic_flag();
					if(noreadstatus>0) {
						mystatus_dot.setVisibility(View.VISIBLE);
					} else {
						mystatus_dot.setVisibility(View.GONE);
					}
					
					// Broadcasts both counts so other screens can show them; the extras use the
					// names noreadstatus and noreadmsg. The same broadcast is sent after each list
					// load and each mark-as-read.
					Intent i=new Intent(Tools.CYGC_COUNT_VALUE);
					i.putExtra("noreadstatus", noreadstatus);
					i.putExtra("noreadmsg", noreadmsg);
					getActivity().sendBroadcast(i);

				} catch (Exception e) {
				}

			} else {
				if(getActivity()!=null) {
					showToast("无此用户相关信息");
				}
			}
		}

		@Override
		public void OnStart() {
			// Starting the profile request shows the dialog; showDialog replaces any dialog
			// already on screen.
			showDialog();
		}
		
	};
	
	private OnWebLoadListener<CygcTopicPageBean> publishListener=new OnWebLoadListener<CygcTopicPageBean>() {

		@Override
		public void OnCancel() {
			dismissDialog();
		}

		@Override
		public void OnError(String result) {
			showToast(result);
			isListLoad=true;
			// When the user has already left tab 0, the dialog stays open here and is left for the
			// current tab's callbacks to close.
			if(isUserLoad&&isListLoad&&currIndex==0) {
				dismissDialog();
			}
		}

		@Override
		public void OnPaserComplete(CygcTopicPageBean result) {
			isListLoad=true;
			// The list is made visible only when both loads are done and tab 0 is still selected;
			// getMyPublish hid it before the request.
			if(isUserLoad&&isListLoad&&currIndex==0) {
				user_pub_list.setVisibility(View.VISIBLE);
				dismissDialog();
			}
			// A reply for tab 0 that arrives after switching tabs is dropped, so it cannot
			// overwrite another tab's view state.
			if(getActivity()!=null&&result!=null&&currIndex==0) {
				user_pub_list.setVisibility(View.VISIBLE);
				
				// A new adapter replaces any earlier one, so a refresh starts again from this
				// first page. The adapter also receives the list URL, the mode string "user" and
				// the user id.
				myPubAdapter=new CygcTopicListAdapter(getActivity(),result,base_usertopic_url,"user",false,Tools.getUserId());
				try {
					user_pub_list.setAdapter(myPubAdapter);
				} catch (Exception e) {
				}
				
				user_pub_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The item comes from the adapter the AdapterView itself reports, so
						// position is resolved against the same adapter the list used to lay out
						// its rows.
						Adapter ada=(Adapter)parent.getAdapter();
						CygcTopic topic=(CygcTopic) ada.getItem(position);
						if(topic!=null) {
							jumpDetail(topic);
						}
					}
				});
				// Topic list replies can carry the user's current unread counts; when present they
				// replace the stored counts and are rebroadcast.
				if(result.getUserInfo()!=null) {
					noreadmsg=result.getUserInfo().getNew_privmsg_number();
					if(noreadmsg>0) {
						mymsg_dot.setVisibility(View.VISIBLE);
					} else {
						mymsg_dot.setVisibility(View.GONE);
					}
					
					noreadstatus=result.getUserInfo().getDynamic_flag();
					if(noreadstatus>0) {
						mystatus_dot.setVisibility(View.VISIBLE);
					} else {
						mystatus_dot.setVisibility(View.GONE);
					}
					
					Intent i=new Intent(Tools.CYGC_COUNT_VALUE);
					i.putExtra("noreadstatus", noreadstatus);
					i.putExtra("noreadmsg", noreadmsg);
					getActivity().sendBroadcast(i);
				}
			}
		}

		@Override
		public void OnStart() {
			showDialog();			
		}

	};
	
	private OnWebLoadListener<CygcTopicPageBean> replyListener=new OnWebLoadListener<CygcTopicPageBean>() {

		@Override
		public void OnCancel() {
			dismissDialog();
		}

		@Override
		public void OnError(String result) {
			dismissDialog();
		}

		@Override
		public void OnPaserComplete(CygcTopicPageBean result) {
			// Unlike tab 0, this tab does not wait for the profile load; it closes the dialog as
			// soon as its own reply arrives while tab 1 is selected.
			if(currIndex==1) {
				user_reply_list.setVisibility(View.VISIBLE);
				dismissDialog();				
			}
			if(getActivity()!=null&&result!=null&&currIndex==1) {
				user_reply_list.setVisibility(View.VISIBLE);
				
				// Same adapter type as the published list, but built with the replied-topics URL.
				myReAdapter=new CygcTopicListAdapter(getActivity(),result,base_userreply_url,"user",false,Tools.getUserId());
				try {
					user_reply_list.setAdapter(myReAdapter);
				} catch (Exception e) {
				}
				
				user_reply_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Adapter ada=(Adapter)parent.getAdapter();
						CygcTopic topic=(CygcTopic) ada.getItem(position);
						if(topic!=null) {
							jumpDetail(topic);
						}
					}
				});
				if(result.getUserInfo()!=null) {
					noreadmsg=result.getUserInfo().getNew_privmsg_number();
					if(noreadmsg>0) {
						mymsg_dot.setVisibility(View.VISIBLE);
					} else {
						mymsg_dot.setVisibility(View.GONE);
					}
					
					noreadstatus=result.getUserInfo().getDynamic_flag();
					if(noreadstatus>0) {
						mystatus_dot.setVisibility(View.VISIBLE);
					} else {
						mystatus_dot.setVisibility(View.GONE);
					}
					
					Intent i=new Intent(Tools.CYGC_COUNT_VALUE);
					i.putExtra("noreadstatus", noreadstatus);
					i.putExtra("noreadmsg", noreadmsg);
					getActivity().sendBroadcast(i);
				}
			}
		}

		@Override
		public void OnStart() {
			showDialog();
		}

	};
	
	private OnWebLoadListener<CygcMsgPageBean> msgListener=new OnWebLoadListener<CygcMsgPageBean>() {

		@Override
		public void OnCancel() {
			dismissDialog();
		}

		@Override
		public void OnError(String result) {
			dismissDialog();
		}

		@Override
		public void OnPaserComplete(CygcMsgPageBean result) {
			// The dialog is closed even if the user has switched away from tab 2.
			dismissDialog();
			if(getActivity()!=null&&result!=null&&currIndex==2) {
				user_msg_list.setVisibility(View.VISIBLE);
				
				msgAdapter=new CygcMsgListAdapter(getActivity(),result,base_usermsg_url,Tools.getUserId());
				try {
					user_msg_list.setAdapter(msgAdapter);
				} catch (Exception e) {
				}
				// A swipe-to-delete first sends the server delete for that conversation, then
				// removes the row at once without waiting for the reply; a failed delete only
				// shows a toast from delete().
				user_msg_list.setRemoveListener(new AutoLoadSlideCutListView.RemoveListener() {
					
					@Override
					public void removeItem(AutoLoadSlideCutListView.RemoveDirection direction, int position) {
						CygcMsg msg=msgAdapter.getItem(position);
						delete(msg);
						msgAdapter.remove(msgAdapter.getItem(position));
					}
				});
				user_msg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Adapter ada=(Adapter)parent.getAdapter();
						CygcMsg msg=(CygcMsg) ada.getItem(position);
						if(msg!=null) {
							// A conversation is marked read only if it still has unread messages;
							// the detail screen opens either way, with the other user's id and
							// nickname as extras.
							if(msg.getNotRead()>0) {
								checkMsgStatus(msg);
							}
							Intent i=new Intent(getActivity(),SmartBusCygcMsgDetailActivity.class);
							i.putExtra("desUserId", msg.getUserId());
							i.putExtra("destUserName", msg.getNickname());
							startActivity(i);
						}
					}
				});
				if(result.getUserInfo()!=null) {
					noreadmsg=result.getUserInfo().getNew_privmsg_number();
					if(noreadmsg>0) {
						mymsg_dot.setVisibility(View.VISIBLE);
					} else {
						mymsg_dot.setVisibility(View.GONE);
					}
					
					noreadstatus=result.getUserInfo().getDynamic_flag();
					if(noreadstatus>0) {
						mystatus_dot.setVisibility(View.VISIBLE);
					} else {
						mystatus_dot.setVisibility(View.GONE);
					}
					
					Intent i=new Intent(Tools.CYGC_COUNT_VALUE);
					i.putExtra("noreadstatus", noreadstatus);
					i.putExtra("noreadmsg", noreadmsg);
					getActivity().sendBroadcast(i);
				}
			}
		}

		@Override
		public void OnStart() {
			showDialog();
		}

	};
	
	private OnWebLoadListener<CygcPostStatusPageBean> statusListener=new OnWebLoadListener<CygcPostStatusPageBean>() {

		@Override
		public void OnCancel() {
			dismissDialog();
		}

		@Override
		public void OnError(String result) {
			dismissDialog();
		}

		@Override
		public void OnPaserComplete(CygcPostStatusPageBean result) {
			// The status reply does not update the unread counts or send the broadcast; only
			// checkStatus changes noreadstatus for this tab.
			if(currIndex==3) {
				user_status_list.setVisibility(View.VISIBLE);
				dismissDialog();				
			}
			if(getActivity()!=null&&result!=null&&currIndex==3) {
				user_status_list.setVisibility(View.VISIBLE);
				
				statusAdapter=new CygcStatusListAdapter(getActivity(), result, base_userstate_url, Tools.getUserId());
				
				try {
					user_status_list.setAdapter(statusAdapter);
				} catch (Exception e) {
				}
				
				user_status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Adapter ada=(Adapter)parent.getAdapter();
						CygcPostStatus status=(CygcPostStatus) ada.getItem(position);
						// An isread value of "0" means unread, so the notice is marked read on the
						// server before its topic opens.
						if("0".equals(status.getIsread())) {
							checkStatus(status);
						}
						jumpStatusDetail(status);
					}
				});
			}
		}

		@Override
		public void OnStart() {
			showDialog();
		}

	};
	
	/**
	 * Marks one private conversation read on the server. A reply that is neither empty nor "0"
	 * counts as success; the count then drops by exactly one per conversation, however many
	 * messages it held. Example: noreadmsg 2 becomes 1 and the dot stays; 1 becomes 0 and the dot
	 * hides.
	 */
	final void checkMsgStatus(final CygcMsg msg) {
		if(getActivity()!=null) {
			String url=Tools.CYGC_IP+"/front/user/changePrivmsgByUser.action?userId="+Tools.getUserId()+"&suserId="+msg.getUserId();
			CygcStatusManager mStatusManager=new CygcStatusManager(getActivity(), url);
			mStatusManager.setManagerListener(new OnWebLoadListener<String>() {

				@Override
				public void OnCancel() {
					
				}

				@Override
				public void OnError(String result) {
				}

				@Override
				public void OnPaserComplete(String result) {
					if(!TextUtils.isEmpty(result)&&!"0".equals(result)) {
						noreadmsg--;
						if(noreadmsg>0) {
							mymsg_dot.setVisibility(View.VISIBLE);
						} else {
							mymsg_dot.setVisibility(View.GONE);
						}
						// Clearing notRead keeps a second tap on the same row from calling this
						// again, because the click handler checks getNotRead() > 0.
						msg.setNotRead(0);
						msgAdapter.notifyDataSetChanged();
						
						Intent i=new Intent(Tools.CYGC_COUNT_VALUE);
						i.putExtra("noreadstatus", noreadstatus);
						i.putExtra("noreadmsg", noreadmsg);
						getActivity().sendBroadcast(i);
					}
				}

				@Override
				public void OnStart() {
				}
				
			});
			mStatusManager.startManager();
		}
	}
	
	/**
	 * Marks one activity notice read, identified by topic id and operate id, and on success lowers
	 * noreadstatus by one. Success uses the same rule as checkMsgStatus: a reply that is neither
	 * empty nor "0".
	 */
	final void checkStatus(final CygcPostStatus status) {
		if(getActivity()!=null) {
			String url=Tools.CYGC_IP+"/front/user/changeInformation.action?userId="+Tools.getUserId()+"&topicId="+status.getTopicId()+"&operateId="+status.getOperateId();
			CygcStatusManager mStatusManager=new CygcStatusManager(getActivity(), url);
			mStatusManager.setManagerListener(new OnWebLoadListener<String>() {

				@Override
				public void OnCancel() {
				}

				@Override
				public void OnError(String result) {
				}

				@Override
				public void OnPaserComplete(String result) {
					if(!TextUtils.isEmpty(result)&&!"0".equals(result)) {
						noreadstatus--;
						if(noreadstatus>0) {
							mystatus_dot.setVisibility(View.VISIBLE);
						} else {
							mystatus_dot.setVisibility(View.GONE);
						}
						// Setting isread to "1" keeps later taps from calling this again, because
						// the click handler checks for "0".
						status.setIsread("1");
						statusAdapter.notifyDataSetChanged();
						
						Intent i=new Intent(Tools.CYGC_COUNT_VALUE);
						i.putExtra("noreadstatus", noreadstatus);
						i.putExtra("noreadmsg", noreadmsg);
						getActivity().sendBroadcast(i);
					}
				}

				@Override
				public void OnStart() {
				}
				
			});
			mStatusManager.startManager();
		}
	}
	
	/**
	 * Deletes every private message with the given user on the server. Only an exact "0" reply is
	 * reported as a failure; the row has already left the adapter by then and is not restored.
	 */
	final void delete(CygcMsg msg) {
		if(getActivity()!=null) {
			String url=Tools.CYGC_IP+"/client/user/deletePrivmsgsByUser.action?userId="+Tools.getUserId()+"&suserId="+msg.getUserId();
			CygcStatusManager mStatusManager=new CygcStatusManager(getActivity(), url);
			mStatusManager.setManagerListener(new OnWebLoadListener<String>() {

				@Override
				public void OnCancel() {
				}

				@Override
				public void OnError(String result) {
					showToast(result);
				}

				@Override
				public void OnPaserComplete(String result) {
					if(!TextUtils.isEmpty(result)&&"0".equals(result)) {
						showToast("删除失败");
					}
				}

				@Override
				public void OnStart() {
				}
				
			});
			mStatusManager.startManager();
		}
	}
	
	/**
	 * Applies broadcasts from other screens to the lists already loaded, with no new request. Only
	 * the adapter of the selected tab is touched, and only the first row whose topic id matches is
	 * changed before the loop breaks.
	 */
	public void onReceive(Intent intent) {
    	String action=intent.getAction();
    	// Item refresh copies the view and reply counts sent in the intent as they are; an empty
    	// topic id is ignored.
    	if(Tools.CYGC_ITEM_REFRESH.equals(action)) {
    		String topicid=intent.getStringExtra("topicid");
    		String views=intent.getStringExtra("views_count");
    		String replies=intent.getStringExtra("reply_count");
    		
    		if(!TextUtils.isEmpty(topicid)) {
    			if(currIndex==0&&myPubAdapter!=null) {
    				for(int i=0;i<myPubAdapter.getCount();i++) {
    					if(topicid.equals(myPubAdapter.getItem(i).getTopicId())) {
    						myPubAdapter.getItem(i).setTopicViews(views);
    						myPubAdapter.getItem(i).setTopicReplies(replies);
    						myPubAdapter.notifyDataSetChanged();
    						break;
    					}
    				}
    			}
    			
    			if(currIndex==1&&myReAdapter!=null) {
    				for(int i=0;i<myReAdapter.getCount();i++) {
    					if(topicid.equals(myReAdapter.getItem(i).getTopicId())) {
    						myReAdapter.getItem(i).setTopicViews(views);
    						myReAdapter.getItem(i).setTopicReplies(replies);
    						myReAdapter.notifyDataSetChanged();
    						break;
    					}
    				}
    			}
    		}
    	} else if(Tools.CYGC_DELETE_TOPIC.equals(action)) {
    		String topicid=intent.getStringExtra("topicid");
			if(currIndex==0&&myPubAdapter!=null) {
				for(int i=0;i<myPubAdapter.getCount();i++) {
					if(topicid.equals(myPubAdapter.getItem(i).getTopicId())) {
	    				myPubAdapter.remove(myPubAdapter.getItem(i));
						myPubAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
			
			if(currIndex==1&&myReAdapter!=null) {
				for(int i=0;i<myReAdapter.getCount();i++) {
					if(topicid.equals(myReAdapter.getItem(i).getTopicId())) {
	    				myReAdapter.remove(myReAdapter.getItem(i));
						myReAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
    	} else if(Tools.CYGC_DELETE_DISSCUSS.equals(action)) {
    		String topicid=intent.getStringExtra("topicid");
    		
			if(currIndex==1&&myReAdapter!=null) {
				for(int i=0;i<myReAdapter.getCount();i++) {
					if(topicid.equals(myReAdapter.getItem(i).getTopicId())) {
	    				myReAdapter.remove(myReAdapter.getItem(i));
						myReAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
    	} else if(Tools.CYGC_INSERT_DISSCUSS.equals(action)) {
    		String topicid=intent.getStringExtra("topicid");
    		String post=intent.getStringExtra("content");
    		
    		if(Tools.cygcUser!=null) {
    			CygcTopicReplyBean reply=new CygcTopicReplyBean();
    			reply.setPostText(post);
    			reply.setPostTime(DateFormatUtil.getCurrentTime());
    			reply.setHeadimage(Tools.cygcUser.getHeadimage());
    			reply.setNickname(Tools.cygcUser.getNickname());
    			
    			if(currIndex==0&&myPubAdapter!=null) {
    				for(int i=0;i<myPubAdapter.getCount();i++) {
    					if(topicid.equals(myPubAdapter.getItem(i).getTopicId())) {
    						myPubAdapter.getItem(i).getPostList().add(0, reply);
    						myPubAdapter.notifyDataSetChanged();
    						break;
    					}
    				}
    			}
    			
    			if(currIndex==1&&myReAdapter!=null) {
    				for(int i=0;i<myReAdapter.getCount();i++) {
    					if(topicid.equals(myReAdapter.getItem(i).getTopicId())) {
    						myReAdapter.getItem(i).getPostList().add(0, reply);
    						myReAdapter.notifyDataSetChanged();
    						break;
    					}
    				}
    			}
    		}
    	} else if(Tools.CYGC_INSERT_DISSCUSS2.equals(action)) {
    		String topicid=intent.getStringExtra("topicid");
    		String post=intent.getStringExtra("content");
    		
    		if(Tools.cygcUser!=null) {
    			CygcTopicReplyBean reply=new CygcTopicReplyBean();
    			reply.setPostText(post);
    			reply.setPostTime(DateFormatUtil.getCurrentTime());
    			reply.setHeadimage(Tools.cygcUser.getHeadimage());
    			reply.setNickname(Tools.cygcUser.getNickname());
    			
    			if(currIndex==0&&myPubAdapter!=null) {
    				for(int i=0;i<myPubAdapter.getCount();i++) {
    					if(topicid.equals(myPubAdapter.getItem(i).getTopicId())) {
    						myPubAdapter.getItem(i).getPostList().add(0, reply);
    						myPubAdapter.getItem(i).setTopicReplies((Integer.parseInt(myPubAdapter.getItem(i).getTopicReplies())+1)+"");
    						myPubAdapter.notifyDataSetChanged();
    						break;
    					}
    				}
    			}
    			
    			if(currIndex==1&&myReAdapter!=null) {
    				for(int i=0;i<myReAdapter.getCount();i++) {
    					if(topicid.equals(myReAdapter.getItem(i).getTopicId())) {
    						myReAdapter.getItem(i).getPostList().add(0, reply);
    						myReAdapter.getItem(i).setTopicReplies((Integer.parseInt(myReAdapter.getItem(i).getTopicReplies())+1)+"");
    						myReAdapter.notifyDataSetChanged();
    						break;
    					}
    				}
    			}
    		}
    	} else if(Tools.CYGC_INSERT_VIEWS.equals(action)) {
    		String topicid=intent.getStringExtra("topicid");
    		
			if(currIndex==0&&myPubAdapter!=null) {
				for(int i=0;i<myPubAdapter.getCount();i++) {
					if(topicid.equals(myPubAdapter.getItem(i).getTopicId())) {
						myPubAdapter.getItem(i).setTopicViews((Integer.parseInt(myPubAdapter.getItem(i).getTopicViews())+1)+"");
						myPubAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
			
			if(currIndex==1&&myReAdapter!=null) {
				for(int i=0;i<myReAdapter.getCount();i++) {
					if(topicid.equals(myReAdapter.getItem(i).getTopicId())) {
						myReAdapter.getItem(i).setTopicViews((Integer.parseInt(myReAdapter.getItem(i).getTopicViews())+1)+"");
						myReAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
    	}
	}
	
	/**
	 * Before opening a topic, requests its first post page (pageSize=1, page=1) only to learn
	 * which forum it belongs to. Topics in Tools.CYGC_FORUMID open in this module's detail
	 * activity. Others open one of the bulletin-board activities by class name, chosen by category
	 * "1", "2" or "3". The dialog spans the request.
	 */
	final void jumpDetail(final CygcTopic bean) {
		if(getActivity()!=null) {
			String params="?topicId="+bean.getTopicId()+"&pageSize=1"+"&page=1";
			String url=Tools.CYGC_IP+"/client/post/findPageInfo.action"+params;
			CygcPostDetailManager mPostDetailManager=new CygcPostDetailManager(getActivity(), url);
			mPostDetailManager.setManagerListener(new OnWebLoadListener<CygcPostBean>() {

				@Override
				public void OnCancel() {
					dismissDialog();
				}

				@Override
				public void OnError(String result) {
					dismissDialog();
					showToast(result);
				}

				@Override
				public void OnPaserComplete(CygcPostBean result) {
					dismissDialog();
					if(result!=null) {
						Intent i=new Intent();
						if(Tools.CYGC_FORUMID.equals(result.getFormid())) {
							i.setClass(getActivity(), SmartBusCygcTopicDetailActivity.class);
						} else {
							if("1".equals(bean.getTopicCategoryId())) {
								i.setClassName(getActivity(), "com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity");
							} else if("2".equals(bean.getTopicCategoryId())) {
								i.setClassName(getActivity(), "com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity");
							} else if("3".equals(bean.getTopicCategoryId())) {
								i.setClassName(getActivity(), "com.cmcc.wificity.bbs.activity.BBSActionDetailActivity");
							}
						}
						i.putExtra("topicid", bean.getTopicId());
						startActivity(i);
					} else {
						showToast("参数错误");
					}
				}

				@Override
				public void OnStart() {
					showDialog();
				}
				
			});
			mPostDetailManager.startManager();
		}
	}
	
	/**
	 * Works like jumpDetail for an activity notice, and also passes its operate id to the detail
	 * screen.
	 */
	final void jumpStatusDetail(final CygcPostStatus status) {
		if(getActivity()!=null) {
			String params="?topicId="+status.getTopicId()+"&pageSize=1"+"&page=1";
			String url=Tools.CYGC_IP+"/client/post/findPageInfo.action"+params;
			CygcPostDetailManager mPostDetailManager=new CygcPostDetailManager(getActivity(), url);
			mPostDetailManager.setManagerListener(new OnWebLoadListener<CygcPostBean>() {

				@Override
				public void OnCancel() {
					dismissDialog();
				}

				@Override
				public void OnError(String result) {
					dismissDialog();
					showToast(result);
				}

				@Override
				public void OnPaserComplete(CygcPostBean result) {
					dismissDialog();
					if(result!=null) {
						Intent i=new Intent();
						if(Tools.CYGC_FORUMID.equals(result.getFormid())) {
							i.setClass(getActivity(), SmartBusCygcTopicDetailActivity.class);
						} else {
							if("1".equals(status.getTopicCategoryId())) {
								i.setClassName(getActivity(), "com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity");
							} else if("2".equals(status.getTopicCategoryId())) {
								i.setClassName(getActivity(), "com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity");
							} else if("3".equals(status.getTopicCategoryId())) {
								i.setClassName(getActivity(), "com.cmcc.wificity.bbs.activity.BBSActionDetailActivity");
							}
						}
						String action=status.getOperateId();
						// For operate ids "4" and "5" the post id is also passed, so the detail
						// screen can locate that post.
						if("4".equals(action)||"5".equals(action)) {
							i.putExtra("postid", status.getPostId());
						}
						i.putExtra("topicid", status.getTopicId());
						i.putExtra("operateid", action);
						startActivity(i);
					} else {
						showToast("参数错误");
					}
				}

				@Override
				public void OnStart() {
					showDialog();
				}
				
			});
			mPostDetailManager.startManager();
		}
	}
	
	/**
	 * Requests the profile of the signed-in user; the id is appended straight to the query string,
	 * and the result goes to userinfoListener.
	 */
	public void loaddata() {
		CygcUserInfoManager manager=new CygcUserInfoManager(getActivity(), base_userinfo_url+Tools.getUserId());
		manager.setManagerListener(userinfoListener);
		manager.startManager();
	}
	
	/**
	 * Needs root to be inflated. It registers this fragment on all four tab buttons and binds the
	 * views that the callbacks update.
	 */
	private void initView() {
		user_icon = (RoundImageView) root.findViewById(R.id.user_icon);
		mypub_rb = (RadioButton) root.findViewById(R.id.mypub_rb);
		mydiscuss_rb = (RadioButton) root.findViewById(R.id.mydiscuss_rb);
		mymsg_rb = (RadioButton) root.findViewById(R.id.mymsg_rb);
		mystatus_rb = (RadioButton) root.findViewById(R.id.mystatus_rb);
		mypub_rb.setOnCheckedChangeListener(this);
		mydiscuss_rb.setOnCheckedChangeListener(this);
		mymsg_rb.setOnCheckedChangeListener(this);
		mystatus_rb.setOnCheckedChangeListener(this);
		mypub_line = (LinearLayout) root.findViewById(R.id.mypub_line);
		mydiscuss_line = (LinearLayout) root
				.findViewById(R.id.mydiscuss_line);
		mymsg_line = (LinearLayout) root.findViewById(R.id.mymsg_line);
		mystatus_line = (LinearLayout) root.findViewById(R.id.mystatus_line);
		mymsg_dot = (ImageView) root.findViewById(R.id.mymsg_dot);
		mystatus_dot = (ImageView) root.findViewById(R.id.mystatus_dot);
		
		user_nickname = (TextView) root.findViewById(R.id.user_nickname);
		user_sign = (TextView) root.findViewById(R.id.user_sign);
		msg_btn=(Button) root.findViewById(R.id.msg_btn);
		user_pub_list=(AutoLoadPostListView) root.findViewById(R.id.user_pub_list);
		user_reply_list=(AutoLoadPostListView) root.findViewById(R.id.user_reply_list);
		user_status_list=(AutoLoadPostListView) root.findViewById(R.id.user_status_list);
		user_msg_list=(AutoLoadSlideCutListView) root.findViewById(R.id.user_msg_list);
	}

	/**
	 * Hides the list until publishListener fills it; the request carries the user id and page
	 * argument 0.
	 */
	private void getMyPublish() {
		if(getActivity()!=null) {
			user_pub_list.setVisibility(View.GONE);
			
			CygcTopicListManager manager=new CygcTopicListManager(getActivity(), base_usertopic_url);
			manager.setManagerListener(publishListener);
			manager.startManager(HttpUtil.getUserPageEntity(Tools.getUserId(),0));
		}
	}
	
	/**
	 * Same as getMyPublish, with the replied-topics URL and replyListener.
	 */
	private void getMyReply() {
		if(getActivity()!=null) {
			user_reply_list.setVisibility(View.GONE);
			
			CygcTopicListManager manager=new CygcTopicListManager(getActivity(), base_userreply_url);
			manager.setManagerListener(replyListener);
			manager.startManager(HttpUtil.getUserPageEntity(Tools.getUserId(),0));
		}
	}
	
	/**
	 * Same pattern for private-message conversations, handled by msgListener.
	 */
	private void getMyMsg() {
		if(getActivity()!=null) {
			user_msg_list.setVisibility(View.GONE);
			
			CygcMsgListManager manager=new CygcMsgListManager(getActivity(), base_usermsg_url);
			manager.setManagerListener(msgListener);
			manager.startManager(HttpUtil.getUserPageEntity(Tools.getUserId(),0));
		}
	}
	
	/**
	 * The notice list uses a different manager and passes 1 as the page argument, where the other
	 * lists pass 0.
	 */
	private void getMyState() {
		if(getActivity()!=null) {
			user_status_list.setVisibility(View.GONE);
			
			CygcUserPostStatusManager manager=new CygcUserPostStatusManager(getActivity(), base_userstate_url);
			manager.setManagerListener(statusListener);
			manager.startManager(HttpUtil.getUserPageEntity(Tools.getUserId(),1));
		}
	}
	
	/**
	 * Sends the given action name as a path under /front/user/ for the current user. Only the
	 * reply "1" counts as success; it then flips private_flag and the button style. Example: flag
	 * "1" becomes "0" with the grey style and the open-message text.
	 */
	final void operatePrivateMsg(String params) {
		CygcStatusManager manager=new CygcStatusManager(getActivity(), Tools.CYGC_IP+"/front/user/"+params+"?userId="+Tools.getUserId());
		manager.setManagerListener(new OnWebLoadListener<String>() {

			@Override
			public void OnCancel() {
			}

			@Override
			public void OnError(String result) {
				showToast(result);
			}

			@Override
			public void OnPaserComplete(String result) {
				if("1".equals(result)) {
					if(getActivity()!=null) {
						showToast("操作成功");
						if("1".equals(private_flag)) {
							private_flag="0";
							msg_btn.setBackgroundResource(R.drawable.bus_new_cygc_grey_bg);
							msg_btn.setText(R.string.cygc_openmsg_txt);
						} else {
							private_flag="1";
							msg_btn.setBackgroundResource(R.drawable.bus_new_cygc_highblue_bg);
							msg_btn.setText(R.string.cygc_closemsg_txt);
						}
					}
				} else {
					if(getActivity()!=null) {
						showToast("操作失败");
					}
				}
			}

			@Override
			public void OnStart() {
			}
			
		});
		manager.startManager();
	}
	
	/**
	 * Does nothing once the fragment is detached, so late network callbacks can call it freely.
	 */
	final void showToast(String text) {
		if(getActivity() != null) {
			CustomToast.makeText(getActivity(), text).show();
		}
	}

	/**
	 * Any dialog already showing is closed first, so overlapping requests leave at most one on
	 * screen. The dialog can be cancelled with the back key.
	 */
	final void showDialog() {
		if(getActivity()!=null&&!getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				dismissDialog();
			}
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	/**
	 * Skipped while the activity is finishing. A dialog that is not showing is left alone, so
	 * extra calls from several callbacks are harmless.
	 */
	final void dismissDialog() {
		if(getActivity()!=null&&!getActivity().isFinishing()){
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}
	
	/**
	 * Builds the avatar display options once and reuses them. The default avatar is shown for an
	 * empty URI, on failure and while loading. RGB_565 uses two bytes per pixel instead of four,
	 * and images are cached in memory and on disk.
	 */
	final DisplayImageOptions getImageOption() {
		if (options == null) {
			options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.avatar_default)
			.showImageOnFail(R.drawable.avatar_default)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showStubImage(R.drawable.avatar_default)
			.cacheInMemory()
			.cacheOnDisc()
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		}
		return options;
	}

	/**
	 * The inflated view is kept and reused when the view is recreated. It is detached from any
	 * previous parent first, because a view that still has a parent cannot be added to a new one.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (root == null) {
			root = inflater.inflate(R.layout.bus_cygc_mine_layout, null);
		}
		ViewGroup parent = (ViewGroup) root.getParent();
		if (parent != null) {
			parent.removeView(root);
		}
		return root;
	}

	/**
	 * Views are bound before loaddata because its callbacks write to them. Checking the first tab
	 * goes through onCheckedChanged, which starts the published-topics load; setChecked notifies
	 * only when the state actually changes.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mParent = getView();
		initView();
		mActivity = getActivity();

		loaddata();
		
		mypub_rb.setChecked(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	/**
	 * Only the button becoming checked acts; the setChecked(false) calls on the other three call
	 * back here with isChecked false and are ignored. Each case shows its own list and underline,
	 * hides the other three, sets currIndex before starting its request so the listener's tab
	 * check passes, and logs a page visit.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.mypub_rb:
				mydiscuss_rb.setChecked(false);
				mymsg_rb.setChecked(false);
				mystatus_rb.setChecked(false);
				
				user_pub_list.setVisibility(View.VISIBLE);
				user_reply_list.setVisibility(View.GONE);
				user_status_list.setVisibility(View.GONE);
				user_msg_list.setVisibility(View.GONE);
				
				mypub_line.setVisibility(View.VISIBLE);
				mydiscuss_line.setVisibility(View.GONE);
				mymsg_line.setVisibility(View.GONE);
				mystatus_line.setVisibility(View.GONE);
				
				currIndex=0;
				getMyPublish();
				
				if(getActivity()!=null) {
					PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(SmartBusCYGCMainActivity.class.getName(), "", "我发布的"));
				}
				break;
			case R.id.mydiscuss_rb:
				mypub_rb.setChecked(false);
				mymsg_rb.setChecked(false);
				mystatus_rb.setChecked(false);
				
				user_reply_list.setVisibility(View.VISIBLE);
				user_pub_list.setVisibility(View.GONE);
				user_status_list.setVisibility(View.GONE);
				user_msg_list.setVisibility(View.GONE);
				
				mypub_line.setVisibility(View.GONE);
				mydiscuss_line.setVisibility(View.VISIBLE);
				mymsg_line.setVisibility(View.GONE);
				mystatus_line.setVisibility(View.GONE);
				
				currIndex=1;
				getMyReply();
				
				if(getActivity()!=null) {
					PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(SmartBusCYGCMainActivity.class.getName(), "", "我评论的"));
				}
				break;
				
			case R.id.mymsg_rb:
				mypub_rb.setChecked(false);
				mydiscuss_rb.setChecked(false);
				mystatus_rb.setChecked(false);
				
				user_pub_list.setVisibility(View.GONE);
				user_reply_list.setVisibility(View.GONE);
				user_status_list.setVisibility(View.GONE);
				user_msg_list.setVisibility(View.VISIBLE);
				
				mypub_line.setVisibility(View.GONE);
				mydiscuss_line.setVisibility(View.GONE);
				mymsg_line.setVisibility(View.VISIBLE);
				mystatus_line.setVisibility(View.GONE);
				
				currIndex=2;
				getMyMsg();
				
				if(getActivity()!=null) {
					PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(SmartBusCYGCMainActivity.class.getName(), "", "我的私信"));
				}
				break;
				
			case R.id.mystatus_rb:
				mypub_rb.setChecked(false);
				mydiscuss_rb.setChecked(false);
				mymsg_rb.setChecked(false);
				
				user_status_list.setVisibility(View.VISIBLE);
				user_pub_list.setVisibility(View.GONE);
				user_reply_list.setVisibility(View.GONE);
				user_msg_list.setVisibility(View.GONE);
				
				mypub_line.setVisibility(View.GONE);
				mydiscuss_line.setVisibility(View.GONE);
				mymsg_line.setVisibility(View.GONE);
				mystatus_line.setVisibility(View.VISIBLE);
				
				currIndex=3;
				getMyState();
				
				if(getActivity()!=null) {
					PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(SmartBusCYGCMainActivity.class.getName(), "", "我的动态"));
				}
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * Reloads the selected tab from its first page; tabs 0 to 2 are covered, and when currIndex is
	 * 3 nothing is requested.
	 */
	public void refreshdata() {
		if(currIndex==0) {
			getMyPublish();
		} else if(currIndex==1) {
			getMyReply();
		} else if(currIndex==2) {
			getMyMsg();
		}
	}
	
	/**
	 * Only shows or hides the two dots; the stored counts noreadmsg and noreadstatus stay
	 * unchanged, so later mark-as-read calls still start from them.
	 */
	public void refreshDot(int msg,int status) {
		if(msg>0) {
			mymsg_dot.setVisibility(View.VISIBLE);
		} else {
			mymsg_dot.setVisibility(View.GONE);
		}
		if(status>0) {
			mystatus_dot.setVisibility(View.VISIBLE);
		} else {
			mystatus_dot.setVisibility(View.GONE);
		}
	}
}
